package eu.jaltevia.topeleven.android.overlay;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

/**
 * A layer over the whole window of an activity, in which views are placed by screen position
 * for animations that cross the activity's own layout. It takes no touches.
 */
public class OverlayLayout extends AbsoluteLayout {

	public OverlayLayout(Activity activity) {
		super(activity);
	}

	/** The window of the layer: full screen, translucent, not focusable or touchable. */
	public static WindowManager.LayoutParams createLayoutParams() {
		return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);
	}
}
