/*
 * Confirms a successful registration with a message built from the manager's first and last name
 * and the club name, and offers one OK button.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;

public class RegisterDialog extends DialogActivity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session must already hold a manager profile, because its names are read without a
        // null check.
        ManagerInfo user = ServiceLocator.getInstance().getSession().getManagerProfile();

        String title = getResources().getString(R.string.Register_success_title);

        setTitle(title); 
                
        String msg = getResources().getString(R.string.Register_success_message, user.getFirstName() + " " + user.getLastName(), ClubManager.getInstance().getClubName());

        setMessage(msg);

        // OK is not a close-type item, so the back key keeps the default activity behaviour.
        setButtonListener(ActionBarItem.OK, new RegisterOkListener(this));
        
    }

    static final class RegisterOkListener extends GreatButtonListener {
        RegisterOkListener(RegisterDialog dialog) {
            super(dialog);
        }
    }
}
