package eu.jaltevia.topeleven.android.modules.registration;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.club.ManagerDetailsActivity;

/** Changes the club's home city; the country stays. */
public class ClubDetailsDialog extends FieldDialog {

    public ClubDetailsDialog(ManagerDetailsActivity activity) {
        super(activity, R.string.FrmClub_city);
    }

    /** Shows the club's city as it is now. */
    public void refresh() {
        field.setText(ClubManager.getInstance().getHomeCity());
    }

    @Override
    void save(String city) {
        ClubManager club = ClubManager.getInstance();
        club.changeCityAndCountry(club.getCountryId(), city, null);
    }
}
