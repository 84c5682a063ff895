package eu.jaltevia.topeleven.android.modules.registration;

/** Where a registration hint's arrow points and where its bubble sits, in the hint overlay's terms. */
public enum Placement {
    CENTER(HintAnimation.Direction.CENTER), EAST(HintAnimation.Direction.EAST), NORTH(HintAnimation.Direction.NORTH),
    SOUTH(HintAnimation.Direction.SOUTH), WEST(HintAnimation.Direction.WEST);

    final HintAnimation.Direction direction;

    Placement(HintAnimation.Direction direction) {
        this.direction = direction;
    }
}
