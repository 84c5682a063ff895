package eu.jaltevia.topeleven.android.modules.registration;

/** What a registration hint's bubble is placed against: its arrow or the field it points at. */
public enum PointerType {
    ARROW(HintAnimation.ReferenceType.ARROW), VIEW(HintAnimation.ReferenceType.VIEW);

    final HintAnimation.ReferenceType reference;

    PointerType(HintAnimation.ReferenceType reference) {
        this.reference = reference;
    }
}
