/*
 * Shows a title and message with a close control and a row of currency buttons, and is started for
 * a result. show turns each ActionBarItem into its name for the "currencies" extra, and onCreate
 * maps the names back through ActionBarItem.byName, adding the buttons in the same order. Closing
 * sets RESULT_CANCELED.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.tracing.Tracer;

/**
 * Similar to {@link ConfirmationDialog}, this dialog shows the close button and
 * the requested currency buttons.
 */
public class ConfirmationPopupDialog extends BaseDialog {
    public static void show(Activity activity, String title, String message, int requestCode) {
        // Passing no items means no "currencies" extra is written, so onCreate adds no currency
        // buttons.
        show(activity, title, message, requestCode, null);
    }

    public static void show(Activity activity, String title, String message, int requestCode, ActionBarItem itemsToDisplay[]) {
        Intent intent = new Intent(activity, ConfirmationPopupDialog.class);

        intent.putExtra("title", title);
        intent.putExtra("message", message);

        if (itemsToDisplay != null) {
            // Items travel in the intent as a string array of names. nCurrency moves in step with
            // the loop, so for items A and B the names land at indexes 0 and 1.
            String[] currencies = new String[itemsToDisplay.length];
            int nCurrency = 0;
            for (ActionBarItem abi : itemsToDisplay) {
                currencies[nCurrency] = abi.getName();
                ++nCurrency;
            }
            intent.putExtra("currencies", currencies);
        }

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

            Intent intent = getIntent();
            String title = intent.getStringExtra("title");
            String message = intent.getStringExtra("message");

            if (title != null) {
                setTitle(title);
            }

            if (message != null) {
                setMessage(message);
            }

            addCloseListener(new AnchorReference(this));

            String currencies[] = intent.getStringArrayExtra("currencies");
            if (currencies != null) {
                for (String currency : currencies) {
                    // Each name is turned back into its item through byName, so show and onCreate
                    // depend on getName and byName agreeing.
                    addCurrencyButton(ActionBarItem.byName.get(currency));
                }
            }
        } finally {
            Tracer.calls.exit();
        }
    }

    static final class AnchorReference extends ResultClickListener {
        AnchorReference(ConfirmationPopupDialog dialog) {
            super(dialog, RESULT_CANCELED);
        }
    }
}
