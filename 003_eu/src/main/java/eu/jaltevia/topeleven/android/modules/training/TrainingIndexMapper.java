package eu.jaltevia.topeleven.android.modules.training;

/**
 * Turns the running count of skill points a box has taken into the row that gets the next one:
 * the points go round the five attributes of a box.
 */
public final class TrainingIndexMapper {

	/** Attributes in a box. */
	public static final int ATTRIBUTES = 5;

	private TrainingIndexMapper() {
	}

	public static int map(int count) {
		return count % ATTRIBUTES;
	}
}
