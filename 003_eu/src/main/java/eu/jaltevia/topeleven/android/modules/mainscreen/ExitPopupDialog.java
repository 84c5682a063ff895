/*
 * Asks the user to confirm leaving the app. With no logged-in session the dialog closes at once;
 * otherwise it shows the exit text and registers itself as the positive button's listener, whose
 * click records an analytics event and exits. Both methods wrap their work in TraceRegistry enter
 * and exit calls, with exit in finally so it runs even when the body throws.
 */
package eu.jaltevia.topeleven.android.modules.mainscreen;

import android.os.Bundle;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.analytics.AnalyticsEvent;
import eu.jaltevia.topeleven.android.analytics.AnalyticsTracker;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;

public class ExitPopupDialog extends BaseDialog implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] arguments = new Object[] {this};
        TraceRegistry.CallTracer.enter(arguments);
        try {
            super.onCreate(savedInstanceState);
            // finish runs before any text is set, so a logged-out user never sees the prompt.
            if (AppSession.isLoggedIn() == false) {
                finish();
            } else {
                setTitle(getResources().getString(R.string.Confirm_exit));
                setMessage(getResources().getString(R.string.Confirm_exit_text));
                setPositiveButton(this);
            }
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    @Override
    public void onClick(View v) {
        Object[] arguments = new Object[] {this};
        TraceRegistry.CallTracer.enter(arguments);
        try {
            AnalyticsTracker.getInstance().track(AnalyticsEvent.EXIT_CLICKED);
            // do exit
            AppSession.exitApp();
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

}
