/*
 * On tap, closes the given dialog with a cancelled result, setting the result before finish so it
 * is in place when the dialog closes.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import android.view.View;

import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;

/** Leaves an editor without a result. */
class BackClickListener implements View.OnClickListener {

	private final BaseDialog2 dialog;

	BackClickListener(BaseDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.setResult(BaseDialog2.RESULT_CANCELED);
		dialog.finish();
	}
}
