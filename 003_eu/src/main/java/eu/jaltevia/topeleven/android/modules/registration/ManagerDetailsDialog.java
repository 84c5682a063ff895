/*
 * Lets the manager rename himself in a one-field dialog: refresh fills the field with the name the
 * account session holds, and save sends the typed name to the club.
 */
package eu.jaltevia.topeleven.android.modules.registration;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.club.ManagerDetailsActivity;

/** Changes the manager's name; the nationality stays. */
public class ManagerDetailsDialog extends FieldDialog {

    public ManagerDetailsDialog(ManagerDetailsActivity activity) {
        super(activity, R.string.FrmClub_manager);
    }

    /** Shows the manager's name as it is now. */
    public void refresh() {
        field.setText(ServiceLocator.getInstance().getAccountSession().getManagerInfo().getName());
    }

    @Override
    void save(String name) {
        ClubManager club = ClubManager.getInstance();
        // The name goes through the nationality change, with the current nationality id passed
        // back so the nationality stays as it is.
        club.changeNationality(club.getNationalityId(), name, null);
    }
}
