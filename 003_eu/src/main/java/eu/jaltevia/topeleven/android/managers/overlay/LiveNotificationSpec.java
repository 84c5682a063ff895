package eu.jaltevia.topeleven.android.managers.overlay;

/** What a live notification shows: its layout and the dimension giving its height. */
public class LiveNotificationSpec {
	private final int layoutId;
	private final int heightDimenId;

	public LiveNotificationSpec(int layoutId, int heightDimenId) {
		this.layoutId = layoutId;
		this.heightDimenId = heightDimenId;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public int getHeightDimenId() {
		return heightDimenId;
	}
}
