/*
 * Asks the manager to confirm a training before it is scheduled. onCreate looks up the thresholds
 * and display info for the type in the trainingId extra, inflates the confirm layout and fills in
 * the gain, fatigue and duration texts. The cancel and OK buttons only set RESULT_CANCELED or
 * RESULT_OK and finish, so the starting activity acts on the choice through its result.
 * ConfirmImageGetter supplies the icon for the img tag embedded in the gain text.
 */
package eu.jaltevia.topeleven.android.modules.training.dialogs;

import app.proto.Thresholds;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.training.TrainingTypeInfo;
import eu.jaltevia.topeleven.android.modules.training.TrainingView;
import eu.jaltevia.topeleven.android.tracing.EventTracerManager;

public class TrainingConfirmDialog extends BaseDialog2 {
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			super.onCreate(savedInstanceState);

			if (!AppSession.isInitialized()) {
				finish();
				return;
			}

			Intent intent = getIntent();
			// A missing extra gives type 0, which is passed as is to both SquadManager and
			// TrainingView.
			int type = intent.getIntExtra("trainingId", 0);

			Thresholds thresholds = SquadManager.getInstance().getTraining(type);

			// These three values are shown as the gain percentage, the fatigue percentage and the
			// duration in milliseconds.
			int gain = thresholds.getError();
			int fatigue = thresholds.getCritical();
			int time = thresholds.getLimit();
			
			TrainingTypeInfo tti = TrainingView.getTrainingType(type);

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.training_confirm, null);

			ImageView image = (ImageView) vg.findViewById(R.id.training_confirm_image);
			TextView tvGain = (TextView) vg.findViewById(R.id.training_confirm_gain);
			TextView tvFatigue = (TextView) vg.findViewById(R.id.training_confirm_fatigue);
			TextView tvTime = (TextView) vg.findViewById(R.id.training_confirm_time);

			Resources res = getResources();

			setDialogTitle(res.getString(tti.getTitleResId()));
			image.setImageResource(tti.getImageResId());

			// The percentage is wrapped in green font markup followed by an img tag. Html.fromHtml
			// asks ConfirmImageGetter for that tag's drawable, so the icon appears right after the
			// number.
			String gainedString = res.getString(R.string.FrmTraining_dialog_gain_description,
					"<font color=\"#00ff00\">" + gain + "%</><img src=\"skillPoint\"/>");
			Spanned gainedText = Html.fromHtml( "<html>" + gainedString + "</html>",
					new ConfirmImageGetter(this), null);
			tvGain.setText(gainedText);

			String fatigueString = res.getString(R.string.FrmTraining_dialog_condition_description,
					"<font color=\"#ff0066\">" + fatigue + "%</>");
			// No image getter is passed here, since the fatigue markup holds no img tag.
			Spanned fatigueText = Html.fromHtml( "<html>" + fatigueString + "</html>");
			tvFatigue.setText(fatigueText);
			
			// durations are in milliseconds; below one hour they are shown in minutes
			String timeString;
			// Both branches use integer division, which truncates: 150,000 ms shows as 2 minutes,
			// and 5,400,000 ms (90 minutes) shows as 1 hour.
			if (time < 1 * 60 * 60 * 1000) {
				timeString = res.getString(R.string.FrmTraining_dialog_time_description_m, time / (60 * 1000));
			} else {
				timeString = res.getString(R.string.FrmTraining_dialog_time_description_h, time / (60 * 60 * 1000));
			}
			tvTime.setText(timeString);

			setDialogContent(vg);

			int padding = res.getDimensionPixelSize(R.dimen.training_confirm_dialog_padding);
			setContentPadding(padding, padding, padding, padding);
			
			// X cancels and OK confirms; either way the dialog closes and its result tells the
			// caller which button was pressed.
			addButton(ActionBarButton.X, new ConfirmCancelListener(this));
			addButton(ActionBarButton.OK, new ConfirmOkListener(this));
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}

	static final class ConfirmCancelListener implements View.OnClickListener {
		private final TrainingConfirmDialog dialog;

		ConfirmCancelListener(TrainingConfirmDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.setResult(RESULT_CANCELED);
			dialog.finish();
		}
	}

	/** The training is confirmed: the caller schedules it. */
	static final class ConfirmOkListener implements View.OnClickListener {
		private final TrainingConfirmDialog dialog;

		ConfirmOkListener(TrainingConfirmDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.setResult(RESULT_OK);
			dialog.finish();
		}
	}

	/** The skill point icon in the gain text, as high as the text. */
	static final class ConfirmImageGetter implements Html.ImageGetter {
		private final TrainingConfirmDialog dialog;

		ConfirmImageGetter(TrainingConfirmDialog dialog) {
			this.dialog = dialog;
		}

		/**
		 * Ignores source and returns the skill point icon at its intrinsic width and height for
		 * each img tag. The bounds must be set, because a drawable with empty bounds draws nothing
		 * inside the text.
		 */
		@Override
		public Drawable getDrawable(String source) {
			Drawable icon = dialog.getResources().getDrawable(R.drawable.action_bar_skill_points_icon);
			icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
			return icon;
		}
	}
}
