/*
 * Shows a fixed title and message from resources with a single EXIT button. Because EXIT is a
 * close-type item, DialogActivity also runs the same listener when the back key is pressed.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;

/**
 * Dialog displayed for an invalid server response
 */
public class InvalidServerResponseDialog extends DialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitle(getResources().getString(R.string.Invalid_response_title));
        setMessage(getResources().getString(R.string.Invalid_response_message));

        setButtonListener(ActionBarItem.EXIT, new InvalidResponseExitListener(this));

    }

    static final class InvalidResponseExitListener extends ExitAppListener {
        InvalidResponseExitListener(InvalidServerResponseDialog dialog) {
        }
    }
}
