/*
 * Prefills the field with the club's current name when built; on OK the trimmed non-empty text
 * goes to ClubManager.renameClub with null as its second argument.
 */
package eu.jaltevia.topeleven.android.modules.registration;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.club.ManagerDetailsActivity;

/** Renames the club. */
public class ClubNameDialog extends FieldDialog {

    public ClubNameDialog(ManagerDetailsActivity activity) {
        super(activity, R.string.RenameClubPopup_title);
        // Filled only here, so a dialog kept for later still shows the name it was built with.
        field.setText(ClubManager.getInstance().getClubName());
    }

    @Override
    void save(String name) {
        ClubManager.getInstance().renameClub(name, null);
    }
}
