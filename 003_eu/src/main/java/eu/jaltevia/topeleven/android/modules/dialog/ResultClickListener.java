package eu.jaltevia.topeleven.android.modules.dialog;

import android.app.Activity;
import android.view.View;

/** A dialog button that closes the dialog with a result for the screen that opened it. */
public class ResultClickListener implements View.OnClickListener {
	private final Activity dialog;
	private final int result;

	public ResultClickListener(Activity dialog, int result) {
		this.dialog = dialog;
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		dialog.setResult(result);
		dialog.finish();
	}
}
