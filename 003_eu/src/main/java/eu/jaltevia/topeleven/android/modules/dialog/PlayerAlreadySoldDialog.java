/*
 * Shows an alert under the scout-not-available title and text, with the player's name from the
 * playerName extra filled into the text. onCreate builds the dialog only while a session is
 * active. It finishes at once when there is no session or no name. Its single back button uses a
 * listener that adds nothing to GreatButtonListener.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class PlayerAlreadySoldDialog extends BaseDialog2 {

	private static final String TAG = PlayerAlreadySoldDialog.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			super.onCreate(savedInstanceState);
			if (!AppSession.isSessionActive()) {
				finish();
			} else {
				Resources res = getResources();

				setHeaderTitle(res.getString(R.string.Alert_scout_not_available_title));

				String message = res.getString(R.string.Alert_scout_not_available_text);
				// The name is the only value the message needs, so without it the dialog logs an
				// error and finishes before any message or button is set.
				String playerName = getIntent().getStringExtra("playerName");
				if (playerName == null) {
					Log.e(TAG, "Player does not have a name!");
					finish();
					return;
				}
				setMessage(StringFormatter.format(message, new Object[] { playerName }));

				setActionButton(ActionBarButton.BACK, new ScoutAlertBackListener(this));
			}
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	static final class ScoutAlertBackListener extends GreatButtonListener {
		ScoutAlertBackListener(PlayerAlreadySoldDialog dialog) {
			super(dialog);
		}
	}
}
