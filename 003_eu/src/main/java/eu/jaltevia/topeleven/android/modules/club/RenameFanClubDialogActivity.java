/*
 * Lets the player edit the fan club name and, on save, passes the field and the result key
 * "fanClub" to a shared save listener. onCreate inflates the same rename layout used for the club
 * name and fills the field with the stored fan club name. It then adds a focus listener, filters
 * and a watcher, creates the buttons inline and sets the first save-button state. Each edit
 * re-runs updateSaveButtonState, which needs saveButton to be set first. Unlike the club rename,
 * no token cost is shown on save.
 */
package eu.jaltevia.topeleven.android.modules.club;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.dialog.ResultClickListener;

/**
 * Dialog implementation for renaming the FanClub.
 */
public class RenameFanClubDialogActivity extends BaseDialog2 {

    /**
     * Read by the save listener when it is built and by updateSaveButtonState.
     */
    EditText nameEdit;
    /**
     * Stays null until the SAVE button is fetched in onCreate; the watcher relies on that having
     * happened.
     */
    private Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // CallTracer.exit sits in finally, so it runs even after the early finish() return.
        Object[] os = {this};
    	CallTracer.enter(os);
        try {
            super.onCreate(savedInstanceState);

            //closing dialog if the session expired
            if (!AppSession.isSessionValid()) {
                // Exits before any view or listener exists for this instance.
                finish();
                return;
            }

            //inflating the content view
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reuses the rename layout; the label and title set below are what make it the fan
            // club version.
            View dialogView = inflater.inflate(R.layout.rename_dialog, null);

            setDialogContent(dialogView);

            //referencing child views
            nameEdit = (EditText) findViewById(R.id.rename_dialog_text_edit);

            //setting the initial text for the edit field
            if (savedInstanceState == null) {
                // Skipped on recreation, so the EditText keeps the user's restored, unsaved text.
                nameEdit.setText(ClubManager.getInstance().getFanClubName());
            }

            //setting the content of the FanClub text
            final TextView nameLabel = (TextView) findViewById(R.id.rename_dialog_text_label);
            nameLabel.setText(getResources().getString(R.string.FrmClub_fan_club));
            setDialogTitle(getResources().getString(R.string.RenameFunClubPopup_title));

            nameEdit.setOnFocusChangeListener(new RenameFanClubFocusListener(this));

            //setting the filters for the edit field
            nameEdit.setFilters(new InputFilter[] { new RenameFanClubNameFilter(this), new InputFilter.LengthFilter(32) });
            // Attached after setText, so the initial fill does not reach updateSaveButtonState
            // before saveButton is assigned.
            nameEdit.addTextChangedListener(new RenameFanClubTextWatcher(this));

            //setting up the buttons
            setButtonListener(ActionBarButton.SAVE, new RenameFanClubSaveClickListener(this));
            // Must be assigned before updateSaveButtonState runs at the end of onCreate.
            saveButton = getButton(ActionBarButton.SAVE);
            // Close reports RESULT_CANCELED.
            setButtonListener(ActionBarButton.X, new RenameFanClubCloseClickListener(this));

            // With the stored name still in the field, save starts disabled on a fresh start.
            updateSaveButtonState();
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Updates the state of the save button
     */
    protected final void updateSaveButtonState() {
        Object[] os = {this};
    	CallTracer.enter(os);
        try {
            //committing is possible if the FanClub name has actually changed 
        	final String fanClubName = ClubManager.getInstance().getFanClubName();
        	final String editName = nameEdit.getText().toString().trim();
        	// Example: with the stored name "Ultras", the input " Ultras " trims to an equal
        	// string, so save stays disabled. Blank input trims to "" and stays disabled. "Ultras
        	// North" enables save.
        	final boolean fanClubNameDiff = editName.length() > 0 && !fanClubName.equals(editName);
            boolean enabledDefault = false;
            enabledDefault  = fanClubNameDiff;
            // Enabled only for a non-empty name that differs from the stored one.
            saveButton.setEnabled(enabledDefault);
        } finally {
            CallTracer.exit();
        }
    }

    /** Returns the new fan club name to the screen that sends the rename. */
    static final class RenameFanClubSaveClickListener extends ClubDialogHelpers.NameSaveClickListener {
        RenameFanClubSaveClickListener(RenameFanClubDialogActivity activity) {
            // "fanClub" is the key under which the caller reads the new name back.
            super(activity, "fanClub", activity.nameEdit);
        }
    }

    static final class RenameFanClubCloseClickListener extends ResultClickListener {
        RenameFanClubCloseClickListener(RenameFanClubDialogActivity activity) {
            super(activity, RESULT_CANCELED);
        }
    }

    static final class RenameFanClubTextWatcher extends ClubDialogHelpers.SaveStateListener {
        private final RenameFanClubDialogActivity activity;

        RenameFanClubTextWatcher(RenameFanClubDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        void changed() {
            // Each edit re-checks whether the fan club name differs from the stored one.
            activity.updateSaveButtonState();
        }
    }

    static final class RenameFanClubFocusListener extends ClubDialogHelpers.KeyboardFocusListener {
        RenameFanClubFocusListener(RenameFanClubDialogActivity activity) {
            super(activity);
        }
    }

    /** A fan club name keeps letters, digits, spaces, dots, dashes and apostrophes. */
    static final class RenameFanClubNameFilter extends ClubDialogHelpers.NameFilter {
        RenameFanClubNameFilter(RenameFanClubDialogActivity activity) {
        }
    }
}
