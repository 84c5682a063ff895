/*
 * Shows a popup saying the guest club is already linked, with the user's name and picture, and
 * lets the user keep the guest club or switch to the social network login. start stores the name
 * and picture in static fields and then launches the activity, and onCreate reads them back to
 * fill the layout. start must therefore set the data before the activity is created. finish clears
 * the statics however the popup closes, including the early exit for a missing session.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;

public class GhostAlreadyLinkedPopup extends BaseDialog {

	private static final String TAG = GhostAlreadyLinkedPopup.class.getSimpleName();
	/**
	 * Static so that onCreate can read what start passed without Intent extras; the values live
	 * until clearStaticData runs.
	 */
	private static String userName;
	private static Bitmap userPicture;

	public static void clearStaticData() {
		Log.d(TAG, "cleared static data");
		userName = null;
		userPicture = null;
	}

	public static void start(Context context, String userName, Bitmap userPicture) {
		GhostAlreadyLinkedPopup.userName = userName;
		GhostAlreadyLinkedPopup.userPicture = userPicture;

		Intent intent = new Intent(context, GhostAlreadyLinkedPopup.class);
		context.startActivity(intent);
	}

	@Override
	public void finish() {
		TraceRegistry.CallTracer.enter(this);
		try {
			super.finish();
			clearStaticData();
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		TraceRegistry.CallTracer.enter(this);
		try {
			super.onCreate(bundle);

			if (!AppSession.isReady()) {
				finish();
				return;
			}

			Resources resources = getResources();

			setTitleText(resources.getString(R.string.Facebookless_club_registered_title));

			// With attachToRoot false, the view takes its layout params from the container but is
			// only added to the screen by setContent below.
			ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.ghost_already_linked, getContainer(), false);

			int imageSize = resources.getDimensionPixelSize(R.dimen.linking_popup_picture_size);

			TextView userNameView = (TextView) contentView.findViewById(R.id.user_name);
			userNameView.setText(userName);
			// The picture is drawn above the name as a compound drawable; setBounds is required
			// because setCompoundDrawables draws with the bounds as given, here a square of
			// linking_popup_picture_size pixels.
			Drawable drawable = new BitmapDrawable(getResources(), userPicture);
			drawable.setBounds(0, 0, imageSize, imageSize);
			userNameView.setCompoundDrawables(null, drawable, null, null);

			setContent(contentView);

			setNegativeListener(new AutoAssignClickListener(this));
			setPositiveListener(new TrainingStretchClickListener(this));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/** Stays with the guest club. */
	static final class AutoAssignClickListener extends GreatButtonListener {
		AutoAssignClickListener(GhostAlreadyLinkedPopup dialog) {
			super(dialog);
		}
	}

	/** Plays the club of the Facebook account instead. */
	static final class TrainingStretchClickListener implements android.view.View.OnClickListener {
		private final GhostAlreadyLinkedPopup dialog;

		TrainingStretchClickListener(GhostAlreadyLinkedPopup dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Finishing first clears the static data before the social network login starts.
			dialog.finish();
			ServiceLocator.getInstance().loginWithSocialNetwork();
		}
	}
}
