package eu.jaltevia.topeleven.android.modules.ground.dialogs;

import android.os.Bundle;
import android.widget.TextView;

import app.proto.Options2;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.modules.ground.GroundManager;

/**
 * A confirmation about a ground unit, the one whose id the "unitId" extra carries (null when
 * it is unknown). The text goes into the ground_popup_text view.
 */
public abstract class BaseUnitDialog extends BaseDialog {
	protected static final String TAG = BaseUnitDialog.class.getSimpleName();

	protected Options2 unit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		unit = GroundManager.getInstance().getUnit(getIntent().getIntExtra("unitId", -1));
		TextView text = new TextView(this);
		text.setId(R.id.ground_popup_text);
		setContent(text);
	}
}
