package eu.jaltevia.topeleven.android.modules.club;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.dialog.ResultClickListener;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.modules.registration.NationalityChoices;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;

/**
 * Dialog used for changing manager details - nationality and manager name.
 */
public class ChangeManagerInfoDialogActivity extends BaseDialog2 {

	/**
	 * Request code for the purchase dialog. Only this code with RESULT_OK is handled in
	 * onActivityResult; any other result goes to the base class.
	 */
	private static final int REQUEST_PURCHASE_DIALOG = 1;
    private Spinner nationalitySpinner;
	NationalityChoices nationalityAdapter;
    EditText nameEdit;
    private Button nameHintButton;
    // ActionBarButton.SAVE
    private Button saveButton;
    /**
     * Snapshot taken from the account session in onCreate. Its name is the baseline for detecting
     * a changed manager name.
     */
    ManagerInfo managerInfo;
    private TextWatcher nameWatcher = new ManagerNameWatcher(this);
    private View.OnFocusChangeListener nameFocusListener = new ManagerFocusListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] os = {this};
    	CallTracer.enter(os);
        try {
            super.onCreate(savedInstanceState);

            //closing dialog if the session expired
            if (!AppSession.isSessionValid()) {
                finish();
                return;
            }

            //inflating the content view
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.spinner_dialog, null);

            setDialogContent(dialogView);

            //setting the dialog title
            Resources resources = getResources();
            setDialogTitle(resources.getString(R.string.FrmClub_manager));

            AccountSession accountSession = ServiceLocator.getInstance().getAccountSession();

            nameEdit = (EditText) findViewById(R.id.change_name);

            //setting the initial name value for the edit field
            managerInfo = accountSession.getManagerInfo();

            //setting the content of the edit field
            if (savedInstanceState == null) {
                // Only on first creation; a recreated activity keeps the text from the field's
                // saved state.
                nameEdit.setText(managerInfo.getName());
            }

            // When the name cannot be changed, the name row keeps the visibility the layout gives
            // it, and no watcher or filter is attached.
            if (accountSession.canChangeManagerName()) {
                findViewById(R.id.change_name_row_container).setVisibility(View.VISIBLE);
                if (!ClubManager.getInstance().isManagerNameEditable()) {
                    // Editing is blocked and a hint button is shown instead. With no watcher
                    // attached, the save button then follows only the nationality.
                    nameEdit.setEnabled(false);
                    nameHintButton = (Button) findViewById(R.id.change_name_hint);
                    nameHintButton.setVisibility(View.VISIBLE);
                    nameHintButton.setOnClickListener(new NameHintClickListener(this, resources));
                } else {
                    nameEdit.addTextChangedListener(nameWatcher);
                    nameEdit.setOnFocusChangeListener(nameFocusListener);
                    // The watcher, focus listener and filters are attached after the initial text
                    // is set. The stored name therefore neither fires the watcher nor passes
                    // through these filters. Typed names are capped at 32 characters.
                    nameEdit.setFilters(new InputFilter[] { new ManagerNameFilter(this), new InputFilter.LengthFilter(32) });
                }
            }

            //referencing child views
            nationalitySpinner = (Spinner) findViewById(R.id.spinner_dialog_spinner);

            //creating the nationalities adapter
            nationalityAdapter = new ManagerNationalityAdapter(this, this, nationalitySpinner);
            nationalitySpinner.setAdapter(nationalityAdapter);
            nationalitySpinner.setOnItemSelectedListener(createNationalitySelectedListener());
            nationalitySpinner.setSelection(nationalityAdapter.getSelectedPosition());

            //setting up the buttons
            setupDialogButtons();

            //updating the save button state
            updateSaveButtonState();
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] os = {this};
    	CallTracer.enter(os);
        try {
            // A completed purchase returns the current selections at once and closes the dialog.
            if (requestCode == REQUEST_PURCHASE_DIALOG && resultCode == RESULT_OK) {
                returnResult();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } finally {
            CallTracer.exit();
        }
    }

	/**
	 * Method returns an <code>AdapterView.OnItemSelectedListener</code> for dealing with
	 * events related to the nationalities spinner.
	 * 
	 * @return A <code>AdapterView.OnItemSelectedListener</code> for dealing with
	 *         various nationality picking situations.
	 */
    private AdapterView.OnItemSelectedListener createNationalitySelectedListener() {
        Object[] os = {this};
    	CallTracer.enter(os);
        try {
	    	return (new NationalitySelectedListener(this));
        } finally {
        	CallTracer.exit();
        }
    }

    /**
     * Updates the state of the save button based on the selected nationality,
     * as well as the entered manager name.
     */
    final void updateSaveButtonState() {
        Object[] os = {this};
    	CallTracer.enter(os);
        try {
            boolean enabledDefault = false;
            //can only commit the changes if the nationality or the manager name
            //differs from the current one
            final boolean nationalityChanged = nationalityAdapter.getSelectedNationalityId() != ClubManager.getInstance().getNationalityId();
            // The name is trimmed before comparing, matching what returnResult sends. Nationality
            // is checked against ClubManager, while the name is checked against managerInfo.
            final boolean nickNameChanged = !nameEdit.getText().toString().trim().equals(managerInfo.getName());
            enabledDefault = nickNameChanged || nationalityChanged;
            saveButton.setEnabled(enabledDefault);
        } finally {
            CallTracer.exit();
        }
    }


    /**
     * Returns a result of the dialog to the owner
     */
    final void returnResult() {
        Object[] os = {this};
        CallTracer.enter(os);
        try {
            Intent returnIntent = new Intent();
            //setting the return intent content, which are the nationality id and manager name
            returnIntent.putExtra("nationalityId", nationalityAdapter.getSelectedNationalityId());
            returnIntent.putExtra("ghostName", nameEdit.getText().toString().trim());
            setResult(RESULT_OK, returnIntent);
            // setResult comes before finish so the result is delivered as the activity closes.
            finish();
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Creates and adds the buttons (save and close) to the dialog. Also
     * attaches the listeners to those buttons.
     */
    private void setupDialogButtons() {
        Object[] os = {this};
        CallTracer.enter(os);
        try {
            setButtonListener(ActionBarButton.SAVE, new ManagerSaveClickListener(this));
            // Assigned here before updateSaveButtonState first runs, since that method
            // dereferences it.
            saveButton = getButton(ActionBarButton.SAVE);
            setButtonListener(ActionBarButton.X, new ManagerCloseClickListener(this));
        } finally {
            CallTracer.exit();
        }
    }

    static final class ManagerSaveClickListener implements View.OnClickListener {
        private final ChangeManagerInfoDialogActivity activity;

        ManagerSaveClickListener(ChangeManagerInfoDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.returnResult();
        }
    }

    static final class ManagerCloseClickListener extends ResultClickListener {
        ManagerCloseClickListener(ChangeManagerInfoDialogActivity activity) {
            super(activity, RESULT_CANCELED);
        }
    }

    /** The name can't be edited for free: asks to buy the change, answered with REQUEST_PURCHASE_DIALOG. */
    static final class NameHintClickListener implements View.OnClickListener {
        private final ChangeManagerInfoDialogActivity activity;
        private final Resources resources;

        NameHintClickListener(ChangeManagerInfoDialogActivity activity, Resources resources) {
            this.activity = activity;
            this.resources = resources;
        }

        @Override
        public void onClick(View v) {
            ConfirmationDialog.show(activity, resources.getString(R.string.FrmClub_manager),
                    resources.getString(R.string.ClubShop_AreYouSure_Buy), REQUEST_PURCHASE_DIALOG);
        }
    }

    static final class NationalitySelectedListener extends ClubDialogHelpers.SaveStateListener {
        private final ChangeManagerInfoDialogActivity activity;

        NationalitySelectedListener(ChangeManagerInfoDialogActivity activity) {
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

    static final class ManagerNameWatcher extends ClubDialogHelpers.SaveStateListener {
        private final ChangeManagerInfoDialogActivity activity;

        ManagerNameWatcher(ChangeManagerInfoDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        void changed() {
            activity.updateSaveButtonState();
        }
    }

    static final class ManagerFocusListener extends ClubDialogHelpers.KeyboardFocusListener {
        ManagerFocusListener(ChangeManagerInfoDialogActivity activity) {
            super(activity);
        }
    }

    /** A manager name keeps letters, digits, spaces, dots, dashes and apostrophes. */
    static final class ManagerNameFilter extends ClubDialogHelpers.NameFilter {
        ManagerNameFilter(ChangeManagerInfoDialogActivity activity) {
        }
    }

    /** The nationalities, starting at the manager's one. */
    static final class ManagerNationalityAdapter extends NationalityChoices {
        ManagerNationalityAdapter(ChangeManagerInfoDialogActivity activity, Context context, Spinner spinner) {
            super(context, spinner);
        }

        @Override
        protected int getCurrentNationalityId() {
            return ClubManager.getInstance().getNationalityId();
        }
    }
}
