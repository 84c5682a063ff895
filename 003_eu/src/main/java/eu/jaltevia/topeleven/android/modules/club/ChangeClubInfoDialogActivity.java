package eu.jaltevia.topeleven.android.modules.club;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.content.Intent;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.dialog.ResultClickListener;
import eu.jaltevia.topeleven.android.modules.registration.CountrySpinnerAdapter;

/**
 * Dialog for changing the club details - country and home city.
 */
public class ChangeClubInfoDialogActivity extends BaseDialog2 {

    private Spinner countriesSpinner;
    EditText homeCityEdit;
    CountrySpinnerAdapter countryAdapter;
    private Button saveButton;
    /**
     * Created with the activity but attached to the edit field only after its initial text is set,
     * so filling in the stored home city does not trigger it.
     */
    private TextWatcher homeCityWatcher = new HomeCityWatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] os = {this};
        // Every traced method pairs enter with exit in a finally block, so the trace stays
        // balanced on early return and on exceptions.
        CallTracer.enter(os);
        try {
            super.onCreate(savedInstanceState);

            //closing dialog if session expired
            if (!AppSession.isSessionValid()) {
                // Returning here leaves the views, the adapter and the save button unassigned, so
                // nothing below may run for an expired session.
                finish();
                return;
            }

            //inflating the content view
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.change_club_details_dialog, null);

            setDialogContent(dialogView);

            //referencing child views
            countriesSpinner = (Spinner) findViewById(R.id.change_club_details_countries_spinner);
            homeCityEdit = (EditText) findViewById(R.id.change_club_details_home_city);
            homeCityEdit.setOnFocusChangeListener(new HomeCityFocusListener(this));

            //setting input filters for the edit field
            homeCityEdit.setFilters(new InputFilter[] { new CityInputFilter(this), new InputFilter.LengthFilter(32) });

            //setting the dialog title
            setDialogTitle(getResources().getString(R.string.FrmClub_club_details));

            //setting the initial home city value for the edit field
            if (savedInstanceState == null) {
                if (homeCityEdit != null) {
                    // Only on first creation; after recreation the field's own saved state
                    // supplies the text.
                    homeCityEdit.setText(ClubManager.getInstance().getHomeCity());
                }
            }

            //watching the home city for changes
            homeCityEdit.addTextChangedListener(homeCityWatcher);

            //creating the countries adapter
            countryAdapter = new CountrySpinnerAdapter(this, countriesSpinner);
            countriesSpinner.setAdapter(countryAdapter);
            countriesSpinner.setOnItemSelectedListener(createCountrySelectedListener());

            //setting the content of the spinner
            countryAdapter.refresh();

            //setting up the buttons
            setupDialogButtons();

            //updating the save button state
            updateSaveButtonState();
        } finally {
            CallTracer.exit();
        }
    }

    private AdapterView.OnItemSelectedListener createCountrySelectedListener() {
        Object[] os = {this};
        CallTracer.enter(os);
        try {
            return (new CountrySelectedListener(this));
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Enables the save button only when the country or the home city has changed.
     */
    protected final void updateSaveButtonState() {
        Object[] os = {this};
        CallTracer.enter(os);
        try {
            boolean isButtonEnabled = false;
            ClubManager clubManager = ClubManager.getInstance();
            //can only press save if something has changed
            final boolean countryChanged = countryAdapter.getSelectedCountryId() != clubManager.getCountryId();
            // Only the edited text is trimmed. A stored city "Paris" against a typed "Paris  "
            // counts as unchanged, so spaces around the name alone never enable save.
            final boolean homeCityChanged = !clubManager.getHomeCity().equals(homeCityEdit.getText().toString().trim());
            isButtonEnabled = countryChanged || homeCityChanged;
            // saveButton is assigned in setupDialogButtons, so this must only run after that
            // method.
            saveButton.setEnabled(isButtonEnabled);
        } finally {
            CallTracer.exit();
        }
    }

    /**
    * Creates and adds the buttons (save and close) to the dialog.
    */
    private void setupDialogButtons() {
        Object[] os = {this};
        CallTracer.enter(os);
        try {
            setButtonListener(ActionBarButton.SAVE, new SaveClickListener(this));
            // Fetched after its listener is set. updateSaveButtonState dereferences this field.
            saveButton = getButton(ActionBarButton.SAVE);
            setButtonListener(ActionBarButton.X, new CloseClickListener(this));
        } finally {
            CallTracer.exit();
        }
    }

    /** Returns the chosen country and home city to the screen that sends the change. */
    static final class SaveClickListener implements View.OnClickListener {
        private final ChangeClubInfoDialogActivity activity;

        SaveClickListener(ChangeClubInfoDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent result = new Intent();
            result.putExtra("countryId", activity.countryAdapter.getSelectedCountryId());
            result.putExtra("homeCity", activity.homeCityEdit.getText().toString().trim());
            activity.setResult(RESULT_OK, result);
            activity.finish();
        }
    }

    static final class CloseClickListener extends ResultClickListener {
        CloseClickListener(ChangeClubInfoDialogActivity activity) {
            super(activity, RESULT_CANCELED);
        }
    }

    static final class CountrySelectedListener extends ClubDialogHelpers.SaveStateListener {
        private final ChangeClubInfoDialogActivity activity;

        CountrySelectedListener(ChangeClubInfoDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        void changed() {
            // the first selection can come while onCreate sets the spinner up, before the buttons
            // exist; onCreate updates the save button itself once they do
            if (activity.saveButton != null) {
                activity.updateSaveButtonState();
            }
        }
    }

    static final class HomeCityWatcher extends ClubDialogHelpers.SaveStateListener {
        private final ChangeClubInfoDialogActivity activity;

        HomeCityWatcher(ChangeClubInfoDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        void changed() {
            activity.updateSaveButtonState();
        }
    }

    static final class HomeCityFocusListener extends ClubDialogHelpers.KeyboardFocusListener {
        HomeCityFocusListener(ChangeClubInfoDialogActivity activity) {
            super(activity);
        }
    }

    /** A city name keeps letters, digits, spaces, dots, dashes and apostrophes. */
    static final class CityInputFilter extends ClubDialogHelpers.NameFilter {
        CityInputFilter(ChangeClubInfoDialogActivity activity) {
        }
    }
}
