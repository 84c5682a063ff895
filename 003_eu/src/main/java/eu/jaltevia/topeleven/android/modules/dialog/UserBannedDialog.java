/*
 * Shows the banned-user message under the no-connection title and wires both the X and OK buttons
 * to listeners built on ExitAppListener. It skips the session check, so it shows even when no
 * session is active.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.res.Resources;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

public class UserBannedDialog extends BaseDialog2 {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			super.onCreate(savedInstanceState);
			Resources res = getResources();
			setHeaderTitle(res.getString(R.string.LoaderPopup_no_connection_title));

			setMessage(res.getString(R.string.Alert_banned_user_mobile));
			setActionButton(ActionBarButton.X, new BannedXListener(this));
			setActionButton(ActionBarButton.OK, new BannedOkListener(this));
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Both constructors ignore the dialog argument and call ExitAppListener's no-argument
	 * constructor.
	 */
	static final class BannedXListener extends ExitAppListener {
		BannedXListener(UserBannedDialog dialog) {
		}
	}

	static final class BannedOkListener extends ExitAppListener {
		BannedOkListener(UserBannedDialog dialog) {
		}
	}
}
