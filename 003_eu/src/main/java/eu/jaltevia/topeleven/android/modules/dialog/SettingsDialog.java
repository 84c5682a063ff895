/*
 * Lets the user change language, sounds, vibration, and match and transfer notifications, then
 * hands the choice back to the caller. Every setting is kept twice: the original value loaded in
 * onCreate, and the current value flipped by the listeners. hasChanges compares the two to enable
 * Save. Both copies and the flag bitmap are saved and restored across recreation, and onResume
 * restyles every toggle from the current values. A LocaleLoadTask fetches the current locale's
 * flag on a background thread. Save stores the toggles and returns the language choice in the
 * result intent.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.protocol.requests.Language;
import eu.jaltevia.topeleven.android.tracking.ActivityMonitor;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.LogoutPopupDialog;
import eu.jaltevia.topeleven.android.utils.ActivityUtils;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

public final class SettingsDialog extends BaseDialog2 {
	private static final String TAG = SettingsDialog.class.getSimpleName();

	/**
	 * White at alpha 127 of 255, about half transparent, used for the text of disabled toggles and
	 * their labels.
	 */
	final private static int disabledTextColor = Color.argb(127, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE));

	
	/**
	 * Each toggle button is paired with the label beside it, and styleToggleButton dims the label
	 * together with the button.
	 */
	private TextView vibrationsLabel;
	private Button vibrationsButton;

	private TextView soundsLabel;
	private Button soundsButton;

	private TextView matchNotificationsLabel;
	private Button matchNotificationsButton;
	
	private TextView transferNotificationsLabel;
	private Button transferNotificationsButton;
	
	// Original settings (before user made any changes)
	// They're used to check whether any changes were made
	private int originalLocaleCode;
	/**
	 * Set only in onCreate or restored from saved state and never written by the listeners, so
	 * they stay the baseline for hasChanges.
	 */
	private boolean originalSoundSetting;
	private boolean originalVibrationSetting;
	private boolean originalMatchNotificationSetting;
	private boolean originalTransferNotificationSetting;
	
	// Current settings (set by user)
	int localeCode;
	boolean soundEnabled;
	boolean vibrationEnabled;
	boolean matchNotificationEnabled;
	boolean transferNotificationEnabled;
	
	/**
	 * Package-private so the nested static listener and task classes, which hold only a dialog
	 * reference, can reach them.
	 */
	ImageButton languageButton;
	Button saveButton;
	/**
	 * Tasks are never cancelled; each one checks on completion whether its locale is still the
	 * current one.
	 */
	LocaleLoadTask localeLoadTask;
	/**
	 * Flag for the current locale, or null until a LocaleLoadTask delivers one; it is saved with
	 * the instance state so recreation can skip reloading it.
	 */
	Bitmap flag;
	
	/**
	 * Determine whether settings were changed by the user
	 * 
	 * Check all new (current) settings against original (initial) settings.
	 * 
	 * @return True if user changed any of the settings, false if no settings were changed.
	 */
	final boolean hasChanges() {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			return	originalSoundSetting != soundEnabled
					|| originalLocaleCode != localeCode
					|| originalMatchNotificationSetting != matchNotificationEnabled
					|| originalTransferNotificationSetting != transferNotificationEnabled
					|| originalVibrationSetting != vibrationEnabled;
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}
	 
	/**
	 * Determine whether the locale was changed by the user.
	 * 
	 * Check new (current) locale against original (initial) locale.
	 * 
	 * @return True if user changed locale, false if locale was not changed.
	 */
	final boolean isLocaleChanged() {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			return originalLocaleCode != localeCode;
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent selectedLocale) {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			Log.d(TAG, "received result with code " + resultCode);
	        // Request code 1 is the one LanguageChangeListener uses; a cancelled choice leaves
	        // localeCode and the flag unchanged.
	        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
	        	// English_GB's code is the fallback when the result carries no locale extra.
	        	localeCode = selectedLocale.getIntExtra("locale", Language.English_GB.getCode());
				// The new task captures the new localeCode, so a task still running for the
				// previous locale drops its result when it completes.
				localeLoadTask = new LocaleLoadTask(this);
				localeLoadTask.execute(null);
	        }
	    }
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			super.onCreate(savedInstanceState);
			if (!AppSession.isSessionActive()) {
				finish();
			} else {
				Resources res = getResources();
			
				// Load current settings
				localeCode = ActivityUtils.getLocaleCode(this);
				soundEnabled = ActivityUtils.isSoundEnabled(this);
				vibrationEnabled = ActivityUtils.isVibrationEnabled(this);
				matchNotificationEnabled = ActivityUtils.isMatchNotificationEnabled(this);
				transferNotificationEnabled = ActivityUtils.isTransferNotificationEnabled(this);
				
				// Save original settings
				originalLocaleCode = localeCode;
				originalSoundSetting =  soundEnabled;
				originalVibrationSetting = vibrationEnabled;
				originalMatchNotificationSetting = matchNotificationEnabled;
				originalTransferNotificationSetting = transferNotificationEnabled;
				
		
				setHeaderTitle(res.getString(R.string.Settings));
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.settings, null);
				setBodyLayout(layout);
				
				languageButton = (ImageButton) findViewById(R.id.settings_language_change);
				languageButton.setOnClickListener(new LanguageChangeListener(this));
				
				vibrationsLabel = (TextView) findViewById(R.id.settings_vibrations);
				vibrationsButton = (Button)findViewById(R.id.settings_vibrations_change);
				// The boolean passed to each toggle listener is not stored; every listener reads
				// and flips the dialog's own field instead.
				vibrationsButton.setOnClickListener(new VibrationToggleListener(this, vibrationEnabled));
				
				soundsLabel = (TextView) findViewById(R.id.settings_sounds);
				soundsButton = (Button)findViewById(R.id.settings_sounds_change);
				soundsButton.setOnClickListener(new SoundToggleListener(this, soundEnabled));
		
				matchNotificationsLabel = (TextView) findViewById(R.id.settings_match_notifications);
				matchNotificationsButton = (Button)findViewById(R.id.settings_match_notifications_change);
				matchNotificationsButton.setOnClickListener(new MatchNotificationToggleListener(this, matchNotificationEnabled));
				
				transferNotificationsLabel = (TextView) findViewById(R.id.settings_transfer_notifications);
				transferNotificationsButton = (Button)findViewById(R.id.settings_transfer_notifications_change);
				transferNotificationsButton.setOnClickListener(new TransferNotificationToggleListener(this, transferNotificationEnabled));

				((TextView) findViewById(R.id.settings_language)).append(" ");
				((TextView) findViewById(R.id.settings_sounds)).append(" ");
				((TextView) findViewById(R.id.settings_vibrations)).append(" ");
				((TextView) findViewById(R.id.settings_match_notifications)).append(" ");
				((TextView) findViewById(R.id.settings_transfer_notifications)).append(" ");

				setActionButton(ActionBarButton.HOME, new HomeButtonListener(this));
				setActionButton(ActionBarButton.HELP, new HelpButtonListener(this));
				setActionButton(ActionBarButton.TODAY, new TodayButtonListener(this));
				// The TODAY action slot is reused as a logout button with its own text, and
				// TodayButtonListener opens the logout popup.
				getActionButton(ActionBarButton.TODAY).setText(res.getString(R.string.logout) + " ");
				setActionButton(ActionBarButton.SAVE, new SaveButtonListener(this));
				// Kept so the toggles and the flag task can enable or disable Save as values
				// change.
				saveButton = getActionButton(ActionBarButton.SAVE);
	
				// Loads the flag for the locale read above; until it arrives, flag stays null and
				// onResume sets no image.
				localeLoadTask = new LocaleLoadTask(this);
				localeLoadTask.execute();
			}
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			// Runs after onCreate has already loaded the stored settings into both copies; the
			// saved values replace them, so unsaved toggles and the original baseline survive
			// recreation.
			super.onRestoreInstanceState(savedState);
			
			// Current settings
			localeCode = savedState.getInt("localeCode");
			soundEnabled = savedState.getBoolean("soundSetting");
			vibrationEnabled = savedState.getBoolean("vibrationSetting");
			matchNotificationEnabled = savedState.getBoolean("matchNotificationSetting");
			transferNotificationEnabled = savedState.getBoolean("transferNotificationSetting");
			
			// Initial settings
			originalLocaleCode = savedState.getInt("oldLocaleCode");
			originalSoundSetting = savedState.getBoolean("oldSoundSetting");
			originalVibrationSetting = savedState.getBoolean("oldVibrationSetting");
			originalMatchNotificationSetting = savedState.getBoolean("oldMatchNotificationSetting");
			originalTransferNotificationSetting = savedState.getBoolean("oldTransferNotificationSetting");
			
			// A null flag means no load finished before saving, so a task is started for the
			// restored localeCode. The task started in onCreate captured the stored locale, and
			// its result is dropped if that locale differs.
			flag = (Bitmap)savedState.getParcelable("flag");
			if (flag == null) {
				localeLoadTask = new LocaleLoadTask(this);
				localeLoadTask.execute();
			}
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}
	
	@Override
	protected void onResume() {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			try {
				super.onResume();
				
				if (!AppSession.isSessionActive()) {
					finish();
				}
				else {
					// Sets whatever flag is known now, possibly null; a task that completes later
					// replaces it.
					languageButton.setImageBitmap(flag);

					styleToggleButton(soundsButton, soundsLabel, soundEnabled);
					styleToggleButton(vibrationsButton, vibrationsLabel, vibrationEnabled);
					// The notification buttons are enabled or disabled before styling, because
					// styleToggleButton chooses its look from button.isEnabled().
					boolean notificationsAllowed = ActivityUtils.areNotificationsAvailable(this);
					matchNotificationsButton.setEnabled(notificationsAllowed);
					styleToggleButton(matchNotificationsButton, matchNotificationsLabel, matchNotificationEnabled);
					transferNotificationsButton.setEnabled(notificationsAllowed);
					styleToggleButton(transferNotificationsButton, transferNotificationsLabel, transferNotificationEnabled);

					// hasChanges compares current against original values, so after recreation
					// Save stays enabled for unsaved toggles.
					saveButton.setEnabled(hasChanges());
				}
			}
			finally {
				// Inside an inner finally, so the monitor hears of the resume even when the
				// session has ended or the restyling throws.
				ActivityMonitor.getInstance().onActivityResumed(this);
			}
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			super.onSaveInstanceState(outState);
			
			// Current settings
			outState.putInt("localeCode", localeCode);
			outState.putBoolean("soundSetting", soundEnabled);
			outState.putBoolean("vibrationSetting", vibrationEnabled);
			outState.putBoolean("matchNotificationSetting", matchNotificationEnabled);
			outState.putBoolean("transferNotificationSetting", transferNotificationEnabled);
			
			// Initial settings
			outState.putInt("oldLocaleCode", originalLocaleCode);
			outState.putBoolean("oldSoundSetting", originalSoundSetting);
			outState.putBoolean("oldVibrationSetting", originalVibrationSetting);
			outState.putBoolean("oldMatchNotificationSetting", originalMatchNotificationSetting);
			outState.putBoolean("oldTransferNotificationSetting", originalTransferNotificationSetting);
			
			// Bitmap is Parcelable, so the loaded flag can be saved and restore can skip reloading
			// it when it is present.
			outState.putParcelable("flag", flag);
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}
	
	/**
	 * Restyles a toggle from two inputs: button.isEnabled() chooses full or dimmed styling, and
	 * enabled chooses ON or OFF text and drawable. For example, an enabled button with enabled
	 * false shows OFF with settings_btn_off at full opacity. A disabled button with enabled true
	 * shows ON with settings_btn_on_saturate at alpha 127. A null label is skipped.
	 */
	static void styleToggleButton(Button button, TextView label, boolean enabled) {
		Resources r = button.getResources();
		if (button.isEnabled()) {
			if (null != label) {
				label.setTextColor(Color.WHITE);
			}
			button.setShadowLayer(1, 1, 1, Color.BLACK);
			button.setTextColor(Color.WHITE);
			button.getBackground().setAlpha(255);
			String text;
			Drawable dr;
			if (enabled) {
				text = "ON";
				dr = r.getDrawable(R.drawable.settings_btn_on);
			} else {
				text = "OFF";
				dr = r.getDrawable(R.drawable.settings_btn_off);
			}
			button.setText(text);
			button.setCompoundDrawablesWithIntrinsicBounds(null, null,
					dr, null);
		} else {
			if (null != label) {
				label.setTextColor(disabledTextColor);				
			}
			button.setShadowLayer(0, 0, 0, Color.BLACK);
			button.setTextColor(disabledTextColor);	
			// mutate gives this button's background its own state, so lowering its alpha does not
			// carry over to other drawables loaded from the same resource.
			button.getBackground().mutate().setAlpha(127);
			String text;
			Drawable dr;
			if (enabled) {
				text = "ON";
				dr = r.getDrawable(R.drawable.settings_btn_on_saturate);
			} else {
				text = "OFF";
				dr = r.getDrawable(R.drawable.settings_btn_off_saturate);
			}
			// Only the dimmed drawable is faded; the full styling uses the drawable as loaded.
			dr.setAlpha(127);
			button.setText(text);
			button.setCompoundDrawablesWithIntrinsicBounds(null, null,
					dr, null);
		}
	}

	/** Opens the choice of language; its answer comes back under request code 1. */
	static final class LanguageChangeListener implements android.view.View.OnClickListener {
		private final SettingsDialog dialog;

		LanguageChangeListener(SettingsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// The chosen language comes back in onActivityResult as the locale extra.
			dialog.startActivityForResult(new Intent(dialog, ChooseLanguageDialog.class), 1);
		}
	}

	/** Each toggle flips its setting, shows it and enables Save while anything differs. */
	static final class SoundToggleListener implements android.view.View.OnClickListener {
		private final SettingsDialog dialog;

		SoundToggleListener(SettingsDialog dialog, boolean enabled) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Flipping the dialog's own field keeps hasChanges, onResume, Save and saved state all
			// reading the same value.
			dialog.soundEnabled = !dialog.soundEnabled;
			styleToggleButton(dialog.soundsButton, dialog.soundsLabel, dialog.soundEnabled);
			dialog.saveButton.setEnabled(dialog.hasChanges());
		}
	}

	static final class VibrationToggleListener implements android.view.View.OnClickListener {
		private final SettingsDialog dialog;

		VibrationToggleListener(SettingsDialog dialog, boolean enabled) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			dialog.vibrationEnabled = !dialog.vibrationEnabled;
			styleToggleButton(dialog.vibrationsButton, dialog.vibrationsLabel, dialog.vibrationEnabled);
			dialog.saveButton.setEnabled(dialog.hasChanges());
		}
	}

	static final class MatchNotificationToggleListener implements android.view.View.OnClickListener {
		private final SettingsDialog dialog;

		MatchNotificationToggleListener(SettingsDialog dialog, boolean enabled) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Clicks arrive only while the button is enabled, and onResume ties that to
			// ActivityUtils.areNotificationsAvailable.
			dialog.matchNotificationEnabled = !dialog.matchNotificationEnabled;
			styleToggleButton(dialog.matchNotificationsButton, dialog.matchNotificationsLabel, dialog.matchNotificationEnabled);
			dialog.saveButton.setEnabled(dialog.hasChanges());
		}
	}

	static final class TransferNotificationToggleListener implements android.view.View.OnClickListener {
		private final SettingsDialog dialog;

		TransferNotificationToggleListener(SettingsDialog dialog, boolean enabled) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			dialog.transferNotificationEnabled = !dialog.transferNotificationEnabled;
			styleToggleButton(dialog.transferNotificationsButton, dialog.transferNotificationsLabel,
					dialog.transferNotificationEnabled);
			dialog.saveButton.setEnabled(dialog.hasChanges());
		}
	}

	/**
	 * Stores the settings. A new language is only handed back: the main screen switches to it,
	 * which needs the texts loaded and the server told.
	 */
	static final class SaveButtonListener implements android.view.View.OnClickListener {
		private final SettingsDialog dialog;

		SaveButtonListener(SettingsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			ActivityUtils.saveSettings(dialog, dialog.soundEnabled, dialog.vibrationEnabled,
					dialog.matchNotificationEnabled, dialog.transferNotificationEnabled);
			Intent result = new Intent();
			// languageChanged tells the caller whether newLanguage differs from the locale in use
			// when the dialog opened; newLanguage is sent either way.
			result.putExtra("languageChanged", dialog.isLocaleChanged());
			result.putExtra("newLanguage", dialog.localeCode);
			dialog.setResult(RESULT_OK, result);
			dialog.finish();
		}
	}

	/** Leaves without saving. */
	static final class HomeButtonListener extends ResultClickListener {
		HomeButtonListener(SettingsDialog dialog) {
			// ResultClickListener is given RESULT_CANCELED, so the caller can tell this exit apart
			// from Save's RESULT_OK.
			super(dialog, RESULT_CANCELED);
		}
	}

	static final class HelpButtonListener implements android.view.View.OnClickListener {
		private final SettingsDialog dialog;

		HelpButtonListener(SettingsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			HelpActivity.show(dialog, "settings");
		}
	}

	/** The logout button: asks to confirm the logout. */
	static final class TodayButtonListener implements android.view.View.OnClickListener {
		private final SettingsDialog dialog;

		TodayButtonListener(SettingsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Started without a result request, so this dialog does not learn the outcome of the
			// logout popup.
			dialog.startActivity(new Intent(dialog, LogoutPopupDialog.class));
		}
	}

	/** Loads the flag of the chosen language off the main thread, for the language button. */
	static final class LocaleLoadTask {
		private final SettingsDialog dialog;
		private final int localeCode;

		LocaleLoadTask(SettingsDialog dialog) {
			this.dialog = dialog;
			// Captures the locale at creation, because the dialog field may change again before
			// the load ends.
			this.localeCode = dialog.localeCode;
		}

		/**
		 * Both overloads do the same; the argument of execute(Object) is ignored.
		 */
		void execute() {
			execute(null);
		}

		void execute(Object unused) {
			Thread loader = new Thread() {
				@Override
				public void run() {
					// Loading runs on the worker thread, and views are touched only in the
					// runnable posted to the dialog's handler.
					final Bitmap flag = BitmapLoader.loadFlag(localeCode);
					dialog.getHandler().post(new Runnable() {
						@Override
						public void run() {
							// A newer language pick has replaced this one, so this stale flag is
							// dropped and the later task sets the button.
							if (localeCode != dialog.localeCode) {
								return;
							}
							dialog.flag = flag;
							dialog.languageButton.setImageBitmap(flag);
							// Recomputed here because a language pick changes localeCode before
							// its flag arrives.
							dialog.saveButton.setEnabled(dialog.hasChanges());
						}
					});
				}
			};
			// A daemon thread does not keep the process alive if the dialog goes away during the
			// load.
			loader.setDaemon(true);
			loader.start();
		}
	}
}
