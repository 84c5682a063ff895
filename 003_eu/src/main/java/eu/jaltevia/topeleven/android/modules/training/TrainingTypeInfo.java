/*
 * Holds two int ids fixed at construction; getTitleResId and getImageResId return the same values
 * as the public final fields.
 */
package eu.jaltevia.topeleven.android.modules.training;

/**
 * A training type's name and image.
 */
public class TrainingTypeInfo {
	public final int nameResId;
	public final int imageResId;

	public TrainingTypeInfo(int nameResId, int imageResId) {
		this.nameResId = nameResId;
		this.imageResId = imageResId;
	}

	public int getTitleResId() {
		return nameResId;
	}

	public int getImageResId() {
		return imageResId;
	}
}
