/*
 * Asks the player to confirm, with a title, a message and up to two buttons, and reports the
 * answer through the activity result for the caller's request code. show writes the strings and
 * the optional button flags into the intent. onCreate reads them back, adding X for
 * RESULT_CANCELED and OK for RESULT_OK.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.Tracer;

/**
 * Confirmation popup. Has the title, message, Ok and Cancel buttons.
 */
public class ConfirmationDialog extends BaseDialog2 {

    /**
     * Starts the confirmation dialog for a result with the given request code.
     * Optionally turn on/off the buttons.
     *
     * @param showCancel
     *            defaults to true. Display the cancel button
     * @param showConfirm
     *            defaults to true. Display the ok button
     */
    public static void show(Activity activity, String title, String message, int requestCode) {
        // This overload sets no button extras, so the defaults of true in onCreate show both
        // buttons.
        Intent intent = new Intent(activity, ConfirmationDialog.class);

        intent.putExtra("title", title);
        intent.putExtra("message", message);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The parameters come as showCancel, then showConfirm, while the extras are written as
     * "confirmButton", then "cancelButton". Each key still gets its own flag.
     */
    public static void show(Activity activity, String title, String message, int requestCode, boolean showCancel, boolean showConfirm) {
        Intent intent = new Intent(activity, ConfirmationDialog.class);

        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("confirmButton", showConfirm);
        intent.putExtra("cancelButton", showCancel);
        activity.startActivityForResult(intent, requestCode);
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

            // A missing extra counts as true, so a dialog started without flags shows both
            // buttons, while passing false for both leaves no button at all.
            boolean ok = getIntent().getBooleanExtra("confirmButton", true);
            boolean cancel = getIntent().getBooleanExtra("cancelButton", true);

            // Title and message are set just as they were read, null included, with no null checks
            // like those in AlertPopupDialog.
            setTitle(getIntent().getStringExtra("title"));
            setMessage(getIntent().getStringExtra("message"));
            if (cancel)
                addButton(ActionBarButton.X, new ConfirmationCancelListener(this));
            if (ok)
                addButton(ActionBarButton.OK, new BubbleAnchor(this));
        } finally {
            Tracer.calls.exit();
        }
    }

    static final class ConfirmationCancelListener extends ResultClickListener {
        ConfirmationCancelListener(ConfirmationDialog dialog) {
            super(dialog, RESULT_CANCELED);
        }
    }

    /** Confirms: the caller gets RESULT_OK. */
    static final class BubbleAnchor extends ResultClickListener {
        BubbleAnchor(ConfirmationDialog dialog) {
            super(dialog, RESULT_OK);
        }
    }
}
