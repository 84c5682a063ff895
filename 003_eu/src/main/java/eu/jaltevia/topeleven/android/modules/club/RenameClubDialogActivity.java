/*
 * Lets the player edit the club name and, on save, hands the field and the result key "clubName"
 * to a shared save listener. onCreate builds the view, fills the field with the stored club name
 * and attaches a focus listener, input filters and a text watcher. It then creates the buttons and
 * sets the first save-button state. Every later edit re-runs updateSaveButtonState, which relies
 * on saveButton having been assigned in setupDialogButtons.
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
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.dialog.ResultClickListener;

/**
 * Club renaming dialog implementation.
 */
public class RenameClubDialogActivity extends BaseDialog2 {

	/**
	 * Read by the save listener when it is built and by updateSaveButtonState on every check.
	 */
	EditText nameEdit;
    /**
     * Null until setupDialogButtons assigns it, so updateSaveButtonState must not run before that
     * call.
     */
    private Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each method here pairs CallTracer.enter with CallTracer.exit in a finally block, so exit
        // still runs on the early return below or when a call throws.
        Object[] os = {this};
    	CallTracer.enter(os);
        try {
            super.onCreate(savedInstanceState);

            //closing dialog if session expired
            if (!AppSession.isSessionValid()) {
                // Returns before any view, listener or button is created for this instance.
                finish();
                return;
            }

            //inflating the content view
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.rename_dialog, null);

            setDialogContent(dialogView);
            setDialogTitle(getResources().getString(R.string.RenameClubPopup_title));


            //referencing child views
            nameEdit = (EditText) findViewById(R.id.rename_dialog_text_edit);
            TextView nameLabel = (TextView) findViewById(R.id.rename_dialog_text_label);

            //setting the initial text for the edit field
            if (savedInstanceState == null) {
                // Only on a fresh start: on recreation the EditText restores the user's unsaved
                // text, which this would overwrite. The filters are attached later, so the stored
                // name is not cut to 16 characters here.
                nameEdit.setText(ClubManager.getInstance().getClubName());
            }

            //setting the label text
            nameLabel.setText(getResources().getString(R.string.FrmClub_club_name));

            nameEdit.setOnFocusChangeListener(new RenameClubFocusListener(this));

            //setting the filters for the edit field
            nameEdit.setFilters(new InputFilter[] { new ClubNameFilter(this), new InputFilter.LengthFilter(16) });


            // Added only after setText, so filling in the stored name does not call
            // updateSaveButtonState while saveButton is still null.
            nameEdit.addTextChangedListener(new RenameClubTextWatcher(this));

            setupDialogButtons();

            // On a fresh start the field holds the stored name, so save begins disabled.
            updateSaveButtonState();
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Updates the state of the save button.
     */
    protected final void updateSaveButtonState() {
        Object[] os = {this};
        CallTracer.enter(os);
        try {
            //can only commit if the name has changed
            final String nameText = nameEdit.getText().toString().trim();
            final String clubName = ClubManager.getInstance().getClubName();
            boolean enabledDefault = false;
            // Example: with the stored name "Eagles", the input "  Eagles " trims to "Eagles" and
            // leaves save disabled. Input of only spaces trims to "" and also stays disabled.
            // "Eagles FC" enables save. The match is case sensitive, so "eagles" counts as a
            // change.
            final boolean nameChanged = nameText.length() > 0 && !nameText.equals(clubName);
            enabledDefault = nameChanged;
            saveButton.setEnabled(enabledDefault);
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
            setButtonListener(ActionBarButton.SAVE, new RenameClubSaveClickListener(this));
            // Fetched right after its listener is set, so that updateSaveButtonState has a button
            // to toggle.
            saveButton = getButton(ActionBarButton.SAVE);
            setButtonListener(ActionBarButton.X, new RenameClubCloseClickListener(this));
            setItemListener(ActionBarItem.TOKENS, null);

            //showing the token cost on the save button if the rename is not free
            if (!EventBus.getInstance().getClubInfo().isRenameFree()) {
                // Only when the rename is not free is the ClubManager rename cost shown as a token
                // price on the save button; a free rename shows no cost.
                getDialogActionBar().setItemCost(ActionBarButton.SAVE, ActionBarItem.TOKENS, ClubManager.getInstance().getRenameCost());
            }
            
        } finally {
            CallTracer.exit();
        }

    }

    /** Returns the new name to the screen that sends the rename. */
    static final class RenameClubSaveClickListener extends ClubDialogHelpers.NameSaveClickListener {
        RenameClubSaveClickListener(RenameClubDialogActivity activity) {
            // The key "clubName" names the value the caller reads back from the result.
            super(activity, "clubName", activity.nameEdit);
        }
    }

    /**
     * Registers RESULT_CANCELED as the outcome of the close button.
     */
    static final class RenameClubCloseClickListener extends ResultClickListener {
        RenameClubCloseClickListener(RenameClubDialogActivity activity) {
            super(activity, RESULT_CANCELED);
        }
    }

    static final class RenameClubTextWatcher extends ClubDialogHelpers.SaveStateListener {
        private final RenameClubDialogActivity activity;

        RenameClubTextWatcher(RenameClubDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        void changed() {
            // Any text change re-checks whether save may be pressed.
            activity.updateSaveButtonState();
        }
    }

    static final class RenameClubFocusListener extends ClubDialogHelpers.KeyboardFocusListener {
        RenameClubFocusListener(RenameClubDialogActivity activity) {
            super(activity);
        }
    }

    /** A club name keeps letters, digits, spaces, dots, dashes and apostrophes. */
    static final class ClubNameFilter extends ClubDialogHelpers.NameFilter {
        ClubNameFilter(RenameClubDialogActivity activity) {
        }
    }
}
