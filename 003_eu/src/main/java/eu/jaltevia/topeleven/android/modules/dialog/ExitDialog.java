/*
 * A confirmation dialog for leaving the game, shown only while the session is connected and closed
 * at once otherwise. Its three action-bar buttons work as follows: BACK cancels, the AUTO_ASSIGN
 * slot is relabelled as logout and opens the logout popup, and EXIT confirms. The back key only
 * closes the dialog.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;
import android.widget.Button;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.mainscreen.LogoutPopupDialog;

public class ExitDialog extends DialogActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a live session the dialog finishes before setting any text or buttons.
        if (!AppSession.isConnected()) {
            finish();
        } else {
            // Text and listeners
            String dialogTitle = this.getResources().getString(R.string.Confirm_exit);
            setTitle(dialogTitle);

            String message = this.getResources().getString(R.string.Confirm_exit_or_logout);
            setMessage(message);

            // Cancel button
            setButtonListener(ActionBarItem.BACK, new ExitCancelListener(this));

            //Logout button
            setButtonListener(ActionBarItem.AUTO_ASSIGN, new ExitLogoutListener(this));
            // The AUTO_ASSIGN button is reused for logout, with the same trailing space that
            // setTitle adds to titles.
            Button logoutButton = getButton( ActionBarItem.AUTO_ASSIGN );
            String logoutTitle = this.getResources().getString(R.string.logout);
            logoutButton.setText(logoutTitle + " ");
            
            // Exit Confirmation Button
            setButtonListener(ActionBarItem.EXIT, new ExitConfirmListener(this));
        }
    }

    /**
     * Registering EXIT last made its listener the one DialogActivity runs on back, so without this
     * override the back key would confirm the exit.
     */
    @Override
    public void onBackPressed() {
        // the back key just closes the dialog
        finish();
    }

    static final class ExitCancelListener extends GreatButtonListener {
        ExitCancelListener(ExitDialog dialog) {
            super(dialog);
        }
    }

    /** Asks to confirm the logout. */
    static final class ExitLogoutListener implements android.view.View.OnClickListener {
        private final ExitDialog dialog;

        ExitLogoutListener(ExitDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // The popup is started before this dialog finishes, so this dialog does not stay
            // behind it.
            dialog.startActivity(new android.content.Intent(dialog, LogoutPopupDialog.class));
            dialog.finish();
        }
    }

    static final class ExitConfirmListener extends ExitAppListener {
        ExitConfirmListener(ExitDialog dialog) {
        }
    }
}
