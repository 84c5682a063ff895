/*
 * Tells the user the squad is full for an auction, with a header, a message and a back button. It
 * is built only while a session is active and finishes at once otherwise. The back button's
 * listener adds nothing to GreatButtonListener.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

public class SquadFullAlertDialog extends BaseDialog2 {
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
				setHeaderTitle(getResources().getString(R.string.Alert_auctions_squad_full_title));

				setMessage(getResources().getString(R.string.Alert_auctions_squad_full_body));
				setActionButton(ActionBarButton.BACK, new SquadFullBackListener(this));
			}
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	static final class SquadFullBackListener extends GreatButtonListener {
		SquadFullBackListener(SquadFullAlertDialog dialog) {
			super(dialog);
		}
	}
}
