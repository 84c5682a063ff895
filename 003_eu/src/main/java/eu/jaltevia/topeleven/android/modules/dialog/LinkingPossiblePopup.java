/*
 * Offers to link accounts by showing the social network user and the club side by side, each with
 * its picture, and lets the user log in with the social network or close the popup. start puts the
 * two names and two pictures into static fields before launching the activity, onCreate reads them
 * into the layout, and finish clears them however the popup ends. The back key is swallowed, so
 * only the two buttons can close the popup.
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
import android.view.View;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;

public class LinkingPossiblePopup extends BaseDialog {

	private static final String TAG = LinkingPossiblePopup.class.getSimpleName();
	/**
	 * Set by start and read by onCreate; they are shared by every instance, so a second call to
	 * start before the first popup is created replaces the values.
	 */
	private static String userName, clubName;
	private static Bitmap userPicture, clubPicture;

	public static void clearStaticData() {
		Log.d(TAG, "cleared static data");
		userName = clubName = null;
		userPicture = clubPicture = null;
	}

	public static void start(Context context, String userName, String clubName, Bitmap userPicture, Bitmap clubPicture) {
		LinkingPossiblePopup.userName = userName;
		LinkingPossiblePopup.clubName = clubName;
		LinkingPossiblePopup.userPicture = userPicture;
		LinkingPossiblePopup.clubPicture = clubPicture;

		Intent intent = new Intent(context, LinkingPossiblePopup.class);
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
	public void onBackPressed() {
		TraceRegistry.CallTracer.enter(this);
		try {
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		TraceRegistry.CallTracer.enter(this);
		try {
			super.onCreate(bundle);

			if (!AppSession.isReady()) {
				finish();
				return;
			}

			Resources resources = getResources();

			setTitleText(resources.getString(R.string.linking_is_possible));

			View contentView = LayoutInflater.from(this).inflate(R.layout.linking_possible, getContainer(), false);
			TextView userNameTextView = (TextView) contentView.findViewById(R.id.user_name);
			TextView clubNameTextView = (TextView) contentView.findViewById(R.id.club_name);

			// Both pictures get the same square size in pixels; the bounds are required because
			// setCompoundDrawables draws each drawable with its bounds as set.
			int imageSize = resources.getDimensionPixelSize(R.dimen.linking_popup_picture_size);

			// Each name gets its picture drawn above it, the user's first and then the club's,
			// both read from the statics that start set.
			userNameTextView.setText(userName);
			Drawable drawable = new BitmapDrawable(resources, userPicture);
			drawable.setBounds(0, 0, imageSize, imageSize);
			userNameTextView.setCompoundDrawables(null, drawable, null, null);

			clubNameTextView.setText(clubName);
			drawable = new BitmapDrawable(resources, clubPicture);
			drawable.setBounds(0, 0, imageSize, imageSize);
			clubNameTextView.setCompoundDrawables(null, drawable, null, null);

			setContent(contentView);

			setPositiveListener(new ExperienceClickListener(this));
			setNegativeListener(new LinkingPopupCloseClickListener(this));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/** Plays the club that the Facebook account has. */
	static final class ExperienceClickListener implements android.view.View.OnClickListener {
		private final LinkingPossiblePopup dialog;

		ExperienceClickListener(LinkingPossiblePopup dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Finishing first clears the static data before the social network login starts.
			dialog.finish();
			ServiceLocator.getInstance().loginWithSocialNetwork();
		}
	}

	/**
	 * Adds nothing to GreatButtonListener; it is the popup's negative button.
	 */
	static final class LinkingPopupCloseClickListener extends GreatButtonListener {
		LinkingPopupCloseClickListener(LinkingPossiblePopup dialog) {
			super(dialog);
		}
	}
}
