/*
 * Displays a caller-supplied title and message in a popup started as a new activity. show packs
 * the two strings into the intent's "title" and "message" extras, and onCreate reads them back
 * under the same keys once the base dialog is set up.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.tracing.Tracer;

/**
 * Alert popup showing a title and a message.
 */
public class AlertPopupDialog extends BaseDialog {
    /**
     * Raises an alert dialog on top of the current activity.
     */
    public static void show(Activity activity, String title, String description) {
        // Started with startActivity rather than for a result, so the caller gets no answer back.
        Intent intent = new Intent(activity, AlertPopupDialog.class);
        intent.putExtra("title", title);
        intent.putExtra("message", description);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {this};
        Tracer.calls.enter(args);
        try {
            super.onCreate(savedInstanceState);

            if (!AppSession.isLoggedIn()) {
                finish();
                return;
            }

            String title = getIntent().getStringExtra("title");
            // A missing extra leaves that part of the dialog as the base class set it, instead of
            // passing null on.
            if (title != null) {
                setTitle(title);
            }

            String description = getIntent().getStringExtra("message");
            if (description != null) {
                setMessage(description);
            }
        } finally {
            Tracer.calls.exit();
        }
    }
}
