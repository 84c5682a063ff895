/*
 * Shows the sponsor's daily bonus to a logged-in player. It shows a progress picture chosen by the
 * count of consecutive login days, plus the media sponsor's picture loaded in the background.
 * onCreate builds the body from an inflated layout and starts LoadSponsorImageTask, whose result
 * goes into the sponsorImage field once it arrives. OK only closes the dialog.
 */
package eu.jaltevia.topeleven.android.modules.finances.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.debug.trace.MethodTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.introduction.LoginBonusManager;

public class FinancesDailyBonusDialog extends BaseDialog2 {
	
	private static final String logTag = FinancesDailyBonusDialog.class.getSimpleName();
	
	/**
	 * Kept as a field because the background task sets its picture after onCreate has returned.
	 */
	ImageView sponsorImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		MethodTracer.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);
			// A logged-out session closes the dialog before any layout or manager access.
			if (!AppSession.isLoggedIn()) {
				finish();
				return;
			}
			setTitle(getResources().getString(R.string.FrmFinances_sponsor_daily_bonus));
			
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.finances_daily_bonus, null);
	
			ImageView dailyBonusProgress = (ImageView) layout.findViewById(R.id.finances_daily_bonus_progress); 
			sponsorImage = (ImageView) layout.findViewById(R.id.finances_daily_bonus_sponsor);
			
			int loginDays = LoginBonusManager.getInstance().getConsecutiveLoginDays();
			Log.d(logTag, "consecutive login days: " + loginDays);
			int resId = 0;
			// Counts 1 to 3 map to pictures 1 to 3, and 0 maps to picture 4. Any other count
			// leaves resId at 0.
			switch (loginDays) {
	        case 0: resId = R.drawable.finances_daily_bonus_4; break;
	        case 1: resId = R.drawable.finances_daily_bonus_1; break;
	        case 2: resId = R.drawable.finances_daily_bonus_2; break;
	        case 3: resId = R.drawable.finances_daily_bonus_3; break;
	        }
	
			dailyBonusProgress.setImageResource(resId);
			
			setBodyView(layout);
			setBodyPadding(0, 30, 0, 0);
			addButton(ActionBarButton.OK, new DailyBonusOkListener(this));
			
			LoadSponsorImageTask task = new LoadSponsorImageTask(this);
			task.execute();
		} finally {
			MethodTracer.exit();
		}
	}

	static final class DailyBonusOkListener implements View.OnClickListener {
		private final FinancesDailyBonusDialog dialog;

		DailyBonusOkListener(FinancesDailyBonusDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.finish();
		}
	}

	/** The media sponsor's picture. */
	static final class LoadSponsorImageTask extends android.os.AsyncTask<Void, Void, android.graphics.Bitmap> {
		private final FinancesDailyBonusDialog dialog;

		LoadSponsorImageTask(FinancesDailyBonusDialog dialog) {
			this.dialog = dialog;
		}

		/**
		 * Starts the task with no parameters, since doInBackground takes none.
		 */
		final void execute() {
			super.execute();
		}

		@Override
		protected android.graphics.Bitmap doInBackground(Void... params) {
			// Runs off the main thread. With no media sponsor nothing is loaded and the layout's
			// own picture stays. The key is limit times 10 plus retry, so limit 3 and retry 2 give
			// 32.
			app.proto.Profile2 sponsor = eu.jaltevia.topeleven.android.modules.finances.FinancesManager.getInstance().getMediaSponsor();
			return sponsor == null ? null : eu.jaltevia.topeleven.android.utils.BitmapLoader.loadBitmap("sponsor", sponsor.getLimit() * 10 + sponsor.getRetry());
		}

		@Override
		protected void onPostExecute(android.graphics.Bitmap picture) {
			// Runs on the main thread. A skipped or failed load leaves the image as it was.
			if (picture != null) {
				dialog.sponsorImage.setImageBitmap(picture);
			}
		}
	}
}
