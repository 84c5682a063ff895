/*
 * Inflates the layout named by a LiveNotificationSpec into a FrameLayout and sizes itself from
 * resources: one width shared by every live notification and a height chosen by the spec.
 */
package eu.jaltevia.topeleven.android.gui.livenotification;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.managers.overlay.LiveNotificationSpec;

public class LiveNotificationView extends FrameLayout {

	private LiveNotificationSpec notificationSpec;

	public LiveNotificationView(Context context, LiveNotificationSpec notificationSpec) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(notificationSpec.getLayoutId(), this);
		// The spec is kept only for onMeasure, which reads its height dimension on every pass.
		this.notificationSpec = notificationSpec;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The normal pass runs first so children are measured, then its own size is overridden,
		// ignoring the parent's constraints.
		setMeasuredDimension(getResources().getDimensionPixelSize(R.dimen.live_notification_width),
				getResources().getDimensionPixelSize(notificationSpec.getHeightDimenId()));
	}
}
