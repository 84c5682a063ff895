package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config7;
import app.proto.Snapshot8;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.registration.NationalityChoices;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.validation.PlayerValidator;

/**
 * Dialog activity for editing a player's first name, last name, nationality and number. The edits
 * are returned to the caller as a result intent.
 */
public class ChangePlayerDataDialog extends BaseDialog2 {
	private static final String logTag = ChangePlayerDataDialog.class.getSimpleName();

	private EditText firstNameEdit;
	private EditText lastNameEdit;
	private Spinner nationalitySpinner;
	EditText numberEdit;
	private Button saveButton;

	Snapshot8 player;
	Config7 playerInfo;

	NationalityChoices nationalityAdapter;

	private View.OnFocusChangeListener focusListener = new FocusListener(this);
	private TextWatcher textWatcher = new TextChangeListener(this);
	private AdapterView.OnItemSelectedListener spinnerListener = new SpinnerSelectionListener(this);

	/**
	 * The "safety" extra is required; onCreate finishes without it. The result comes back to the
	 * caller with startNumber as the request code.
	 */
	public static void start(BaseActivity context, long playerId, int startNumber) {
		Intent intent = new Intent(context, ChangePlayerDataDialog.class);
		intent.putExtra("safety", true);
		intent.putExtra("playerId", playerId);
		context.startActivityForResult(intent, startNumber);
	}

	/**
	 * parseInt throws NumberFormatException unless the number field holds an integer, so call this
	 * only once isInputValid passes. Both names are trimmed.
	 */
	final void returnResult() {
		Object[] traceArgs = { this };
		// exitMethod runs in finally, so enter and exit stay paired even when the body throws.
		TraceRegistry.enterMethod(traceArgs);
		try {
			Intent intent = new Intent();

			intent.putExtra("firstName", firstNameEdit.getText().toString().trim());
			intent.putExtra("lastName", lastNameEdit.getText().toString().trim());
			intent.putExtra("nationality", nationalityAdapter.getSelectedNationality());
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
			// When request 1 returns OK, this dialog finishes with the current field values.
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

			// Without an active session, the activity finishes before any UI is set up.
			if (!AppSession.isSessionActive()) {
				finish();
			} else if (!getIntent().hasExtra("safety")) {
				Log.e(logTag, "did you start me with show()?");
				finish();
			} else {
				// A missing playerId extra looks up id 0.
				player = SquadManager.getInstance().getPlayer(getIntent().getLongExtra("playerId", 0));
				if (player == null) {
					Log.e(logTag, "player is null");
					finish();
				} else {
					playerInfo = player.getHeader();

					setTitle(getResources().getString(R.string.CustomizePlayer_title));

					setContentLayout(R.layout.change_player_data);
					bindViews();
					setupButtons();

					setInputFilters();

					nationalityAdapter = new NationalityAdapter(this, this, nationalitySpinner);
					nationalitySpinner.setAdapter(nationalityAdapter);
					nationalitySpinner.setOnItemSelectedListener(spinnerListener);

					firstNameEdit.addTextChangedListener(textWatcher);
					lastNameEdit.addTextChangedListener(textWatcher);
					numberEdit.addTextChangedListener(textWatcher);

					firstNameEdit.setOnFocusChangeListener(focusListener);
					lastNameEdit.setOnFocusChangeListener(focusListener);
					numberEdit.setOnFocusChangeListener(focusListener);

					// Fields are seeded only on first creation; after recreation the views keep
					// their restored state.
					if (savedInstanceState == null) {
						firstNameEdit.setText(playerInfo.getName());
						lastNameEdit.setText(playerInfo.getLabel());
						numberEdit.setText(String.valueOf(player.getNumber()));
						nationalitySpinner.setSelection(nationalityAdapter.getSelectedIndex());
					}

					// Needs saveButton from setupButtons and nationalityAdapter, both set above.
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
			// Save is enabled whenever any field differs from the stored data. Text is compared
			// untrimmed, so trailing spaces count as a change.
			if (firstNameEdit.getText().toString().equals(playerInfo.getName())
					&& lastNameEdit.getText().toString().equals(playerInfo.getLabel())
					&& numberEdit.getText().toString().equals(String.valueOf(player.getNumber()))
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
			// Names are capped at 16 characters after the custom filter.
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
			// Tokens are read once here; the listener and the label keep this value.
			int tokens = eventBus.getGameState().getTokens();

			addButton(ActionBarButton.X, new CloseClickListener(this));

			addItem(ActionBarItem.TOKENS, null);

			addButton(ActionBarButton.SAVE, new SaveClickListener(this, eventBus, tokens));

			addButtonWithItem(ActionBarButton.SAVE, ActionBarItem.TOKENS, tokens, null, 0);

			// Looked up only after the SAVE buttons have been added.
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
			// Empty, non-numeric or out-of-int-range text is logged and yields false instead of
			// throwing.
			result = PlayerValidator.isNumberInRange(Integer.parseInt(number));
		} catch (NumberFormatException e) {
			Log.e(logTag, String.valueOf(e.getMessage()));
		} finally {
			TraceRegistry.exitMethod();
		}
		return result;
	}
}
