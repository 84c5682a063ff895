/*
 * Lets the manager rename the stadium for a token price read from the model's config, and returns
 * the new name to the calling screen. The edit field starts with the current name. Typing passes
 * through two input filters: one keeps only allowed characters, the other caps the name at 32
 * characters. A text watcher enables OK only for a trimmed name that is non-empty and differs from
 * the starting name. The confirm listener repeats that check before returning the name with
 * RESULT_OK.
 */
package eu.jaltevia.topeleven.android.modules.ground.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.modules.ground.GroundManager;
import eu.jaltevia.topeleven.android.modules.model.Model;
import eu.jaltevia.topeleven.android.tracing.MethodTrace.TraceInstanceHooks;

public class RenameStadiumDialog extends BaseDialog {

	/**
	 * Read by RenameButtonListener when OK is pressed.
	 */
	EditText nameEdit;

	/**
	 * The stadium name when the dialog opened. Both the watcher and the confirm listener compare
	 * the typed text against it, so an unchanged name is never returned.
	 */
	String currentName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TraceInstanceHooks.enter(new Object[] { this });
		try {
		super.onCreate(savedInstanceState);

		if (!AppSession.isLoggedIn()) {
			finish();
			return;
		}
		
		setDialogTitle(getResources().getString(R.string.RenameStadiumPopup_title));

		int price = Model.getModel().getConfig().getRenameStadiumPrice();

		showCurrency(ActionBarItem.TOKENS);
		setCurrencyAmount(ActionBarItem.TOKENS, price);
		setConfirmListener(new RenameButtonListener(this));
		setCancelButtonVisible(false);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.ground_rename_stadium, null);
		// Captured before the field is filled, so comparisons use the stored name and not whatever
		// the user types.
		currentName = GroundManager.getInstance().getStadiumName();
		nameEdit = (EditText) layout.findViewById(R.id.ground_rename_text_edit);
		nameEdit.setText(currentName);
		// The watcher is added after setText, so filling in the current name does not fire
		// afterTextChanged. The OK button keeps its initial state until the first edit.
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		// Filters run in array order: disallowed characters are dropped first, then the
		// 32-character limit applies to what remains. For example, pasting "North-End!" yields
		// "North-End".
		nameEdit.setFilters(new InputFilter[] { new NameInputFilter(this), new InputFilter.LengthFilter(32) });

		// The same price value shown on the token counter fills the label's format argument.
		String text = getResources().getString(R.string.RenameStadiumPopup_price_in_tokens, price);
		TextView textView = (TextView) layout.findViewById(R.id.ground_rename_text_label);
		textView.setText(text);

		setContentLayout(layout);
		} finally {
			TraceInstanceHooks.exit();
		}
	}

	/** Keeps letters, digits, spaces and the marks names use. */
	static final class NameInputFilter implements InputFilter {
		NameInputFilter(RenameStadiumDialog dialog) {
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
			StringBuilder kept = new StringBuilder();
			for (int i = start; i < end; i++) {
				char c = source.charAt(i);
				// isLetterOrDigit accepts letters and digits of any script. Besides those, only
				// space, period, hyphen and apostrophe are allowed.
				if (Character.isLetterOrDigit(c) || c == ' ' || c == '.' || c == '-' || c == '\'') {
					kept.append(c);
				}
			}
			// For example, typing "A#b" keeps "Ab": its 2 characters differ from the source's 3,
			// so "Ab" replaces the input.
			return kept.length() == end - start ? null : kept;
		}
	}

	/** Renaming is offered only for a new, not blank name. */
	static final class NameTextWatcher implements android.text.TextWatcher {
		private final RenameStadiumDialog dialog;

		NameTextWatcher(RenameStadiumDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(android.text.Editable s) {
			// Trimming makes "Arena " count as equal to a current name of "Arena", which leaves OK
			// disabled.
			String name = s.toString().trim();
			android.view.View ok = dialog.getButton(eu.jaltevia.topeleven.android.gui.ActionBarButton.OK);
			// getButton may yield null, and without a button there is nothing to enable.
			if (ok != null) {
				ok.setEnabled(name.length() > 0 && !name.equals(dialog.currentName));
			}
		}
	}

	/** The ground screen renames the stadium, told by request 1's result with the name. */
	static final class RenameButtonListener implements android.view.View.OnClickListener {
		private final RenameStadiumDialog dialog;

		RenameButtonListener(RenameStadiumDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			String name = dialog.nameEdit.getText().toString().trim();
			// The click handler checks again on its own, so an empty or unchanged name never
			// leaves the dialog, whatever the button's enabled state is.
			if (name.length() == 0 || name.equals(dialog.currentName)) {
				return;
			}
			android.content.Intent result = new android.content.Intent();
			// The returned name is already trimmed.
			result.putExtra("stadiumName", name);
			dialog.setResult(RESULT_OK, result);
			dialog.finish();
		}
	}
}
