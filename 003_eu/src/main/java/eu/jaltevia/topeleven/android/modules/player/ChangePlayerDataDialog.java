/*
 * Lets the manager change a player's first name, last name, nationality and shirt number, and
 * hands them back to the caller in a result intent. It is opened through start(), which marks the
 * intent with the safety extra and the player id. onCreate finishes at once without an active
 * session or that extra, or when the player is not found. The Save button is enabled only while
 * some field differs from the stored data, and the text, focus and spinner listeners recheck this
 * on every change. The dialog's instance methods each wrap their body in TraceRegistry enter and
 * exit calls, exiting in a finally block.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config7;
import app.proto.Snapshot8;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.registration.NationalityChoices;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.validation.PlayerValidator;

public class ChangePlayerDataDialog extends BaseDialog2 {
	private static final String logTag = ChangePlayerDataDialog.class.getSimpleName();

	private EditText firstNameEdit;
	private EditText lastNameEdit;
	private Spinner nationalitySpinner;
	EditText numberEdit;
	private Button saveButton;

	Snapshot8 player;
	/**
	 * The player's header: its name, label and level are the stored first name, last name and
	 * nationality that the fields are compared against.
	 */
	Config7 playerInfo;

	NationalityChoices nationalityAdapter;

	private View.OnFocusChangeListener focusListener = new FocusListener(this);
	private TextWatcher textWatcher = new TextChangeListener(this);
	private AdapterView.OnItemSelectedListener spinnerListener = new SpinnerSelectionListener(this);

	/**
	 * startNumber becomes the request code under which the caller gets the edited data back.
	 */
	public static void start(BaseActivity context, long playerId, int startNumber) {
		Intent intent = new Intent(context, ChangePlayerDataDialog.class);
		// onCreate refuses to run without this extra.
		intent.putExtra("safety", true);
		intent.putExtra("playerId", playerId);
		context.startActivityForResult(intent, startNumber);
	}

	final void returnResult() {
		Object[] traceArgs = { this };
		TraceRegistry.enterMethod(traceArgs);
		try {
			Intent intent = new Intent();

			intent.putExtra("firstName", firstNameEdit.getText().toString().trim());
			intent.putExtra("lastName", lastNameEdit.getText().toString().trim());
			intent.putExtra("nationality", nationalityAdapter.getSelectedNationality());
			// Both paths reach here only after isInputValid passed, so parseInt receives a number
			// that already parsed once.
			intent.putExtra("number", Integer.parseInt(numberEdit.getText().toString().trim()));

			setResult(Activity.RESULT_OK, intent);

			finish();
		} finally {
			TraceRegistry.exitMethod();
		}
	}

	private void bindViews() {
		Object[] traceArgs = { this };
		TraceRegistry.enterMethod(traceArgs);
		try {
			firstNameEdit = (EditText) findViewById(R.id.first_name_edit);
			lastNameEdit = (EditText) findViewById(R.id.last_name_edit);
			nationalitySpinner = (Spinner) findViewById(R.id.nationality_edit);
			numberEdit = (EditText) findViewById(R.id.number_edit);
		} finally {
			TraceRegistry.exitMethod();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Object[] traceArgs = { this };
		TraceRegistry.enterMethod(traceArgs);
		try {
			switch (requestCode) {
			// Request 1 is the confirmation opened by SaveClickListener; only its OK result saves
			// the data.
			case 1:
				if (resultCode == RESULT_OK) {
					returnResult();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
			}
		} finally {
			TraceRegistry.exitMethod();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Object[] traceArgs = { this };
		TraceRegistry.enterMethod(traceArgs);
		try {
			super.onCreate(savedInstanceState);

			if (!AppSession.isSessionActive()) {
				finish();
			} else if (!getIntent().hasExtra("safety")) {
				Log.e(logTag, "did you start me with show()?");
				finish();
			} else {
				// A missing playerId extra defaults to 0.
				player = SquadManager.getInstance().getPlayer(getIntent().getLongExtra("playerId", 0));
				if (player == null) {
					Log.e(logTag, "player is null");
					finish();
				} else {
					// Set before the adapter is built, since NationalityAdapter reads it for the
					// starting nationality.
					playerInfo = player.getHeader();

					setTitle(getResources().getString(R.string.CustomizePlayer_title));

					setContentLayout(R.layout.change_player_data);
					// Views are bound only after the content layout is set. setupButtons must run
					// before updateSaveButton because it assigns saveButton.
					bindViews();
					setupButtons();

					setInputFilters();

					nationalityAdapter = new NationalityAdapter(this, this, nationalitySpinner);
					nationalitySpinner.setAdapter(nationalityAdapter);
					nationalitySpinner.setOnItemSelectedListener(spinnerListener);

					// Listeners are attached before the fields are filled, so each setText below
					// also runs updateSaveButton; saveButton exists by then.
					firstNameEdit.addTextChangedListener(textWatcher);
					lastNameEdit.addTextChangedListener(textWatcher);
					numberEdit.addTextChangedListener(textWatcher);

					firstNameEdit.setOnFocusChangeListener(focusListener);
					lastNameEdit.setOnFocusChangeListener(focusListener);
					numberEdit.setOnFocusChangeListener(focusListener);

					// Only a fresh start fills the fields from the player, so a recreated activity
					// keeps the text its views restored.
					if (savedInstanceState == null) {
						firstNameEdit.setText(playerInfo.getName());
						lastNameEdit.setText(playerInfo.getLabel());
						numberEdit.setText(String.valueOf(player.getCount()));
						nationalitySpinner.setSelection(nationalityAdapter.getSelectedIndex());
					}

					updateSaveButton();
				}
			}
		} finally {
			TraceRegistry.exitMethod();
		}
	}

	final void updateSaveButton() {
		Object[] traceArgs = { this };
		TraceRegistry.enterMethod(traceArgs);
		try {
			// Compares the raw, untrimmed text, so a trailing space counts as a change and enables
			// Save, even though the saved value is trimmed.
			if (firstNameEdit.getText().toString().equals(playerInfo.getName())
					&& lastNameEdit.getText().toString().equals(playerInfo.getLabel())
					&& numberEdit.getText().toString().equals(String.valueOf(player.getCount()))
					&& nationalityAdapter.getSelectedNationality() == playerInfo.getLevel()) {
				saveButton.setEnabled(false);
			} else {
				saveButton.setEnabled(true);
			}
		} finally {
			TraceRegistry.exitMethod();
		}
	}

	private void setInputFilters() {
		Object[] traceArgs = { this };
		TraceRegistry.enterMethod(traceArgs);
		try {
			// The character filter runs before the 16-character length limit.
			firstNameEdit.setFilters(new InputFilter[] { new FirstNameFilter(this), new InputFilter.LengthFilter(16) });
			lastNameEdit.setFilters(new InputFilter[] { new LastNameFilter(this), new InputFilter.LengthFilter(16) });
			numberEdit.setFilters(new InputFilter[] { new GameApp(this) });
		} finally {
			TraceRegistry.exitMethod();
		}
	}

	private void setupButtons() {
		Object[] traceArgs = { this };
		TraceRegistry.enterMethod(traceArgs);
		try {
			EventBus eventBus = EventBus.getInstance();
			// The token count is read once here and handed to SaveClickListener, which checks that
			// copy on every click.
			int tokens = eventBus.getGameState().getTokens();

			addButton(ActionBarButton.X, new CloseClickListener(this));

			addItem(ActionBarItem.TOKENS, null);

			addButton(ActionBarButton.SAVE, new SaveClickListener(this, eventBus, tokens));

			// saveButton is looked up only after the buttons have been added.
			addButtonWithItem(ActionBarButton.SAVE, ActionBarItem.TOKENS, tokens, null, 0);

			saveButton = findButton(ActionBarButton.SAVE);
		} finally {
			TraceRegistry.exitMethod();
		}
	}

	final boolean isInputValid() {
		boolean valid = false;
		Object[] traceArgs = { this };
		TraceRegistry.enterMethod(traceArgs);
		try {
			// The trimmed values are checked, and the && chain stops at the first check that
			// fails.
			if (PlayerValidator.isFirstNameValid(firstNameEdit.getText().toString().trim())
					&& PlayerValidator.isLastNameValid(lastNameEdit.getText().toString().trim())
					&& isNumberValid(numberEdit.getText().toString().trim()) && nationalityAdapter.isValidSelection()) {
				valid = true;
			}
		} finally {
			TraceRegistry.exitMethod();
		}
		return valid;
	}

	final boolean isNumberValid(String number) {
		boolean result = false;
		Object[] traceArgs = { this };
		TraceRegistry.enterMethod(traceArgs);
		try {
			// An empty or non-numeric string throws NumberFormatException, which is logged and
			// gives false.
			result = PlayerValidator.isNumberInRange(Integer.parseInt(number));
		} catch (NumberFormatException e) {
			Log.e(logTag, String.valueOf(e.getMessage()));
		} finally {
			TraceRegistry.exitMethod();
		}
		return result;
	}

	/** The nationalities to choose from, starting at the player's. */
	static final class NationalityAdapter extends NationalityChoices {
		private final ChangePlayerDataDialog dialog;

		NationalityAdapter(ChangePlayerDataDialog dialog, android.content.Context context, Spinner spinner) {
			super(context, spinner);
			this.dialog = dialog;
		}

		@Override
		protected int getCurrentNationalityId() {
			return dialog.playerInfo.getLevel();
		}
	}

	/** Keeps the characters a name may hold: letters, spaces, hyphens and apostrophes. */
	abstract static class NameFilter implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			StringBuilder kept = new StringBuilder();
			for (int i = start; i < end; i++) {
				char c = source.charAt(i);
				if (Character.isLetter(c) || c == ' ' || c == '-' || c == '\'') {
					kept.append(c);
				}
			}
			return kept.length() == end - start ? null : kept;
		}
	}

	static final class FirstNameFilter extends NameFilter {
		/**
		 * The dialog argument is not used.
		 */
		FirstNameFilter(ChangePlayerDataDialog dialog) {
		}
	}

	static final class LastNameFilter extends NameFilter {
		LastNameFilter(ChangePlayerDataDialog dialog) {
		}
	}

	/** Keeps the shirt number to two digits. */
	static final class GameApp implements InputFilter {
		GameApp(ChangePlayerDataDialog dialog) {
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			StringBuilder kept = new StringBuilder();
			for (int i = start; i < end; i++) {
				if (Character.isDigit(source.charAt(i))) {
					kept.append(source.charAt(i));
				}
			}
			int room = 2 - (dest.length() - (dend - dstart));
			if (kept.length() > room) {
				// Math.max prevents a negative length when dest already holds more than two
				// characters outside the replaced range.
				kept.setLength(Math.max(0, room));
			}
			return kept.length() == end - start ? null : kept;
		}
	}

	/** Any change of a field decides again whether there is something to save. */
	static final class TextChangeListener implements TextWatcher {
		private final ChangePlayerDataDialog dialog;

		TextChangeListener(ChangePlayerDataDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only afterTextChanged acts; the other two callbacks are empty.
			dialog.updateSaveButton();
		}
	}

	static final class FocusListener implements View.OnFocusChangeListener {
		private final ChangePlayerDataDialog dialog;

		FocusListener(ChangePlayerDataDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Gaining and losing focus both trigger the recheck.
			dialog.updateSaveButton();
		}
	}

	static final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
		private final ChangePlayerDataDialog dialog;

		SpinnerSelectionListener(ChangePlayerDataDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// onNothingSelected leaves the button as it is.
			dialog.updateSaveButton();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	static final class CloseClickListener implements View.OnClickListener {
		private final ChangePlayerDataDialog dialog;

		CloseClickListener(ChangePlayerDataDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// Finishes without setResult, so the caller receives the default cancelled result.
			dialog.finish();
		}
	}

	/**
	 * Saves valid input: at once while the change is free, else after the manager confirms paying
	 * for it (request 1), which needs tokens.
	 */
	static final class SaveClickListener implements View.OnClickListener {
		private final ChangePlayerDataDialog dialog;
		private final EventBus eventBus;
		private final int tokens;

		SaveClickListener(ChangePlayerDataDialog dialog, EventBus eventBus, int tokens) {
			this.dialog = dialog;
			this.eventBus = eventBus;
			this.tokens = tokens;
		}

		@Override
		public void onClick(View v) {
			if (!dialog.isInputValid()) {
				dialog.showShortToast(dialog.getString(R.string.Player_Action_Not_Possible));
			} else if (eventBus.getGameState().isRenameFree()) {
				dialog.returnResult();
			} else if (tokens <= 0) {
				dialog.startActivity(new Intent(dialog, NotEnoughTokensDialog.class));
			} else {
				// Request code 1 matches the case in onActivityResult that calls returnResult on
				// an OK result.
				ConfirmationDialog.show(dialog, dialog.getString(R.string.CustomizePlayer_title),
						dialog.getString(R.string.ClubShop_AreYouSure_Use), 1);
			}
		}
	}
}
