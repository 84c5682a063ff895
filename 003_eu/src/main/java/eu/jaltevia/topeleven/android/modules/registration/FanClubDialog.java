/*
 * Prefills the field with the fan club's current name when built; on OK the trimmed non-empty text
 * goes to ClubManager.changeFanClubName with null as its second argument.
 */
package eu.jaltevia.topeleven.android.modules.registration;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.club.ManagerDetailsActivity;

/** Renames the club's fan club. */
public class FanClubDialog extends FieldDialog {

    public FanClubDialog(ManagerDetailsActivity activity) {
        super(activity, R.string.RenameFunClubPopup_title);
        // Filled only in the constructor, unlike ClubDetailsDialog, which has refresh to read the
        // value again.
        field.setText(ClubManager.getInstance().getFanClubName());
    }

    @Override
    void save(String name) {
        ClubManager.getInstance().changeFanClubName(name, null);
    }
}
