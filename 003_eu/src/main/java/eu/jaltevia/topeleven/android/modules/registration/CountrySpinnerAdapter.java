package eu.jaltevia.topeleven.android.modules.registration;

import android.widget.Spinner;

import eu.jaltevia.topeleven.android.modules.club.ChangeClubInfoDialogActivity;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;

/** The countries a club can be in; the spinner starts at the club's own country. */
public class CountrySpinnerAdapter extends NationalityChoices {

    public CountrySpinnerAdapter(ChangeClubInfoDialogActivity activity, Spinner spinner) {
        super(activity, spinner);
    }

    @Override
    protected int getCurrentNationalityId() {
        return ClubManager.getInstance().getCountryId();
    }

    /** Shows the countries again and selects the club's country. */
    public void refresh() {
        notifyDataSetChanged();
        spinner.setSelection(getSelectedPosition());
    }

    public int getSelectedCountryId() {
        return getSelectedNationalityId();
    }
}
