/*
 * Confirms starting construction of one ground unit after BaseUnitDialog's setup. The dialog
 * closes itself when nobody is logged in or no unit is loaded. Otherwise it shows the unit's money
 * cost and picks a message: a warning that goods stop being generated for an ambulance or youth
 * unit above level 1 or a training unit above level 2, and for any other unit the plain text with
 * the days the construction takes. Confirming hands the unit's id back to the caller.
 */
package eu.jaltevia.topeleven.android.modules.ground.dialogs;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.ground.BuildingType;
import eu.jaltevia.topeleven.android.tracing.MethodTrace.TraceInstanceHooks;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class BuildUnitDialog extends BaseUnitDialog {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing enter is paired with exit in the finally block, so every path out, including the
		// early finish() returns, closes the trace.
		TraceInstanceHooks.enter(new Object[] { this });
		try {
		super.onCreate(savedInstanceState);

		// finish() only schedules closing, so each early exit also needs return to keep the rest
		// of onCreate from running.
		if (!AppSession.isLoggedIn()) {
			finish();
			return;
		}
		
		// Every later line reads unit, so a missing unit must end the dialog here rather than
		// throw further down.
		if (unit == null) {
			Log.e(TAG, "Unknown unit id");
			finish();
			return;
		}

		// getFourth() is what the dialog shows as the money price.
		setCurrencyAmount(ActionBarItem.MONEY, unit.getFourth());
		showCurrency(ActionBarItem.MONEY);
		setConfirmListener(new BuildClickListener(this));

		int type = unit.getFirst();
		int days = unit.getFifth();
		int level = unit.getThird();
		String text = "";
		
		Resources res = getResources();
		// The level thresholds differ by building. For example, a training unit at level 2 falls
		// through to the plain construction-days text, while an ambulance at level 2 gets the
		// warning.
		if ((type == BuildingType.AMBULANCE.getId()) && (level > 1)) {
			text = res.getString(R.string.DlgUpgrades_alert_stop_generating_goods_text); 
					
			String building_name = res.getString(R.string.Ambulance);
			String heal_item = res.getString(R.string.Treatments);
			// The item name is passed twice because the template takes four arguments: building,
			// item, days, item.
			text = StringFormatter.format(text, building_name, heal_item,
					days, heal_item);
		}else if ((type == BuildingType.TRAINING.getId()) && (level > 2)) {
			text = res.getString(R.string.DlgUpgrades_alert_stop_generating_goods_text);
			String building_name = res.getString(R.string.Training);
			String training_item = res.getString(R.string.Rests);
			text = StringFormatter.format(text, building_name, training_item,
					days, training_item);
		} else if ((type == BuildingType.YOUTH.getId()) && (level > 1)) {
			text = res.getString(R.string.DlgUpgrades_alert_stop_generating_goods_text);
			String building_name = res.getString(R.string.Youth);
			String heal_item = res.getString(R.string.Young_players);
			text = StringFormatter.format(text, building_name, heal_item,
					days, heal_item);
		} else {
			text = res.getString(R.string.DlgStartConstruction_text_with_days_it_will_take);
			text = StringFormatter.format(text, new Object[] { days });
		}

		setDialogTitle(getResources().getString(R.string.DlgStartConstruction_title));

		TextView textView = (TextView) findViewById(R.id.ground_popup_text);
		textView.setText(text);
		// Lets text longer than the popup's text view be scrolled instead of cut off.
		textView.setMovementMethod(new ScrollingMovementMethod());
		} finally {
			TraceInstanceHooks.exit();
		}
	}

	/** Confirms: the unit's screen builds it, told by request 1's result. */
	static final class BuildClickListener implements android.view.View.OnClickListener {
		private final BuildUnitDialog dialog;

		BuildClickListener(BuildUnitDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			android.content.Intent result = new android.content.Intent();
			// getSecond() is what goes back to the caller as "unitId".
			result.putExtra("unitId", dialog.unit.getSecond());
			dialog.setResult(RESULT_OK, result);
			dialog.finish();
		}
	}
}
