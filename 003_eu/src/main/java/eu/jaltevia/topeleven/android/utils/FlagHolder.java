package eu.jaltevia.topeleven.android.utils;

import android.graphics.drawable.BitmapDrawable;

/** A view showing a country flag, set once the flag is loaded. */
public interface FlagHolder {
	/** Sets the flag; on the UI thread. */
	void setFlag(BitmapDrawable flag);

	/** Sets the flag from a loading thread. */
	default void setFlagAsync(BitmapDrawable flag) {
		setFlag(flag);
	}

	default void setFlagImage(BitmapDrawable flag) {
		setFlag(flag);
	}
}
