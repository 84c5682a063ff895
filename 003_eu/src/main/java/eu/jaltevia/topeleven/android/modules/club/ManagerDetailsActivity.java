/*
 * Shows the current manager's club profile (club name, manager, nationality, city and country,
 * founding date, fan club, emblem and jerseys) and, when started for registration, walks the user
 * through filling it in with a hint overlay. onCreate finds the views, fills the text from
 * ClubManager and the account session, and starts ClubLoadTask, which builds the image bitmaps off
 * the UI thread and then shows them. Tapping a row opens an edit dialog with a request code from 1
 * to 4; onActivityResult sends that change to ClubManager with a ChangeListener, which on answer
 * refreshes the row or shows a refusal dialog. registrationStep indexes tabOrder to pick which row
 * the hint points at. Listeners added to clubData in onCreate are removed in onDestroy.
 */
package eu.jaltevia.topeleven.android.modules.club;

import app.proto.Config3;
import app.proto.Headers;
import app.proto.Profile2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.os.AsyncTask;
import android.os.Handler;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.CustomImageView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.localization.ExternalResources;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.modules.finances.FinancesManager;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.modules.registration.ClubDetailsDialog;
import eu.jaltevia.topeleven.android.modules.registration.ClubNameDialog;
import eu.jaltevia.topeleven.android.modules.registration.FanClubDialog;
import eu.jaltevia.topeleven.android.modules.registration.ManagerDetailsDialog;
import eu.jaltevia.topeleven.android.modules.registration.Placement;
import eu.jaltevia.topeleven.android.modules.registration.PointerType;
import eu.jaltevia.topeleven.android.modules.registration.RegistrationHint;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.core.SessionManager.SessionState;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.TraceState;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.StringFormatter;
import eu.jaltevia.topeleven.android.gui.SlideListener;
import eu.jaltevia.topeleven.android.gui.SlideView;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopCategory;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;

import java.text.DateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

public class ManagerDetailsActivity extends BaseActivity {

	/**
	 * Indexed by registrationStep; each value is a case in showRegistrationHint: 0 means no hint,
	 * 1 club name, 2 manager, 3 club details, 4 fan club, 5 the OK button.
	 */
	private static final int[] defaultTabOrder = new int[] { 0, 1, 2, 3, 4, 5 };

	/**
	 * Same steps with the manager row before the club name: registrationStep 1 maps to 2 and step
	 * 2 maps to 1. It is chosen in onCreate when ServiceLocator reports the alternate order.
	 */
	private static final int[] alternateTabOrder = new int[] { 0, 2, 1, 3, 4, 5 };

	private static final String logTag = ManagerDetailsActivity.class
			.getSimpleName();

	/**
	 * The answers the registration listener waits for, so that the wizard can move on; onDestroy
	 * removes the listener with the same array.
	 */
	static final RequestType[] renameRequestTypes = new RequestType[] {
			RequestType.RENAME_CLUB, RequestType.RENAME_FAN_CLUB,
			RequestType.CHANGE_CLUB_USER_INFO };

	private TabbedSlideView tabs;

	ActionBarView actionBar;

	private LinearLayout clubNameLayout;

	private LinearLayout detailsLayout;

	private LinearLayout fanClubLayout;

	private RelativeLayout clubDetailsLayout;

	private RelativeLayout mainLayout;

	private Button okButton;

	private TabbedSlideView clubTabs;

	private CustomImageView emblemImage;

	private RelativeLayout jerseyBox;

	private CustomImageView homeJerseyImage;

	private CustomImageView awayJerseyImage;

	ClubManager clubData;

	private ImageView clubNationalityFlag;

	private TextView clubNameLabel;

	private TextView managerLabel;

	private TextView nationalityLabel;

	private TextView clubDetailsLabel;

	private TextView countryLabel;

	private TextView cityLabel;

	private TextView foundedLabel;

	private TextView fanClubLabel;

	TextView clubNameText;

	TextView managerNameText;

	TextView nationalityText;

	TextView clubNationalityText;

	TextView clubCityText;

	private TextView clubFoundedText;

	TextView fanClubText;

	private ImageView managerImage;

	private ImageView nationalityFlag;

	/**
	 * Swapped for alternateTabOrder in onCreate; registrationStep must stay within 0 to 5 to index
	 * it.
	 */
	private int[] tabOrder = defaultTabOrder;

	/**
	 * Position in tabOrder, not a step value; it is saved in onSaveInstanceState under
	 * "registrationProgress" and restored in onCreate.
	 */
	private int registrationStep;

	private Button.OnClickListener homeClickListener;

	private Button.OnClickListener helpClickListener;

	private String nationalityName;

	private String countryName;

	private Bitmap nationalityFlagBitmap;

	private Bitmap countryFlag;

	private Bitmap emblemBitmap;

	private Bitmap emblemOverlay;

	private Bitmap fanClubBadge;

	private Bitmap awayJerseyBitmap;

	private Bitmap homeJerseyBitmap;

	/**
	 * Created lazily by showRegistrationHint and dismissed in onDestroy; TrainingTimerTask uses a
	 * non-null value to tell whether a hint is showing.
	 */
	private RegistrationHint registrationHint;

	/**
	 * The pending image load; reloadData and onDestroy cancel it, and registerRenameListener
	 * treats a non-null value as a load still running.
	 */
	private ClubLoadTask loadTask;

	private FinancesManager financeData;

	private ModuleListener renameListener;

	/**
	 * Called at the end of onCreate, after loadTask has been set, so the loading state is shown
	 * only when a load has started. The listener it registers is a DelayedStartRunnable, which
	 * advances the wizard when the server accepts a change.
	 */
	private void registerRenameListener() {
		CallTracer.enter(new Object[] { this });
		try {
			// Only while registering: shows the loading state while the load task runs and
			// subscribes to the rename results.
			if (clubData.isRegistering()) {
				if (loadTask != null) {
					showLoading();
				}
				renameListener = new DelayedStartRunnable(this,
						getCallbackHandler());
				clubData.addListener(renameRequestTypes, renameListener);
			}
		} finally {
			CallTracer.exit();
		}
	}

	private ModuleListener updateListener;

	/**
	 * Broadcasts that mean the club's look changed; HomeClickListener reloads the images for each
	 * of them.
	 */
	private static final RequestType[] jerseyUpdateTypes = new RequestType[] {
			RequestType.EMBLEM_UPDATED, RequestType.JERSEY_AWAY_UPDATED,
			RequestType.JERSEY_HOME_UPDATED };

	/**
	 * Runs on ClubLoadTask's background thread, or on the UI thread when the activity is restored.
	 * It only fills the bitmap fields; refreshImages must be called afterwards to put them on
	 * screen. Each image part is loaded only when its source data is non-null, so a missing jersey
	 * or emblem keeps the previous bitmap.
	 */
	final void loadImages() {
		Headers homeJerseyHeaders;
		Headers awayJerseyHeaders;
		Config3 emblemConfig;
		Profile2 profile;

		CallTracer.enter(new Object[] { this });
		try {
			homeJerseyHeaders = clubData.getHomeJerseyHeaders();
			awayJerseyHeaders = clubData.getAwayJerseyHeaders();
			emblemConfig = clubData.getEmblemConfig();
			profile = financeData.getProfile();

			if (homeJerseyHeaders != null) {
				homeJerseyBitmap = BitmapLoader.loadJersey(homeJerseyHeaders);
			}

			if (awayJerseyHeaders != null) {
				awayJerseyBitmap = BitmapLoader.loadJersey(awayJerseyHeaders);
			}

			if (emblemConfig != null) {
				emblemBitmap = BitmapLoader.loadEmblem(emblemConfig);
				emblemOverlay = BitmapLoader.loadEmblemOverlay(emblemConfig);
			}

			// The fan club badge is chosen from the finance profile's count, not from club data.
			if (profile != null) {
				fanClubBadge = BitmapLoader.loadFanClubBadge(profile.getCount());
			}

			nationalityFlagBitmap = BitmapLoader.loadFlag(clubData
					.getNationalityId());
			countryFlag = BitmapLoader.loadFlag(clubData.getCountryId());
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Must run before setLabelTexts, which writes into these labels.
	 */
	private void findLabels() {
		CallTracer.enter(new Object[] { this });
		try {
			clubNameLabel = (TextView) findViewById(R.id.manager_details_club_name_label);
			managerLabel = (TextView) findViewById(R.id.manager_details_label);
			nationalityLabel = (TextView) findViewById(R.id.manager_details_nationality_label);
			clubDetailsLabel = (TextView) findViewById(R.id.manager_details_club_details_label);
			countryLabel = (TextView) findViewById(R.id.manager_details_country_label);
			cityLabel = (TextView) findViewById(R.id.manager_details_city_label);
			foundedLabel = (TextView) findViewById(R.id.manager_details_founded_label);
			fanClubLabel = (TextView) findViewById(R.id.manager_details_fanclub_label);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Both clubTabs and tabs are bound to the same tab view id.
	 */
	private void findViews() {
		CallTracer.enter(new Object[] { this });
		try {
			clubTabs = (TabbedSlideView) findViewById(R.id.manager_club_tabs);
			clubNameLayout = (LinearLayout) findViewById(R.id.manager_details_club_name);
			detailsLayout = (LinearLayout) findViewById(R.id.manager_details_layout);
			fanClubLayout = (LinearLayout) findViewById(R.id.manager_details_fanclub);
			clubDetailsLayout = (RelativeLayout) findViewById(R.id.manager_details_club_details_layout);
			mainLayout = (RelativeLayout) findViewById(R.id.manager_details_main_layout);
			tabs = (TabbedSlideView) findViewById(R.id.manager_club_tabs);
			clubNameText = (TextView) findViewById(R.id.manager_details_club_name_text);
			managerNameText = (TextView) findViewById(R.id.manager_details_name);
			nationalityText = (TextView) findViewById(R.id.manager_details_nationality_text);
			clubNationalityText = (TextView) findViewById(R.id.manager_details_club_nationality_text);
			clubCityText = (TextView) findViewById(R.id.manager_details_club_city_text);
			clubFoundedText = (TextView) findViewById(R.id.manager_details_club_founded_text);
			fanClubText = (TextView) findViewById(R.id.manager_details_fanclub_text);
			managerImage = (ImageView) findViewById(R.id.manager_details_image);

			nationalityFlag = (ImageView) findViewById(R.id.manager_details_nationality_image);
			clubNationalityFlag = (ImageView) findViewById(R.id.manager_details_club_nationality_image);

			emblemImage = (CustomImageView) findViewById(R.id.club_info_emblem_image);
			homeJerseyImage = (CustomImageView) findViewById(R.id.club_info_jersey_image_home);
			awayJerseyImage = (CustomImageView) findViewById(R.id.club_info_jersey_image_away);
			jerseyBox = (RelativeLayout) findViewById(R.id.club_info_jersey_box);

			actionBar = (ActionBarView) findViewById(R.id.manager_details_action_bar);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Advances the wizard one position when the step the user finished is the one currently shown.
	 * Example: with the default order and registrationStep 1, tabOrder[1] is 1, so
	 * onStepClicked(1) moves to position 2 and shows the manager hint. The final step 5 is never
	 * advanced past; it ends only through the OK button.
	 */
	public void onStepClicked(int step) {
		CallTracer.enter(new Object[] { this });
		try {
			int currentStep = tabOrder[registrationStep];
			// A step that doesn't match the current one is only logged, so duplicate or late
			// answers can't skip a step.
			if (currentStep == step && currentStep != 5) {
				registrationStep++;
				showRegistrationHint();
			} else if (currentStep != step) {
				// ignore
				Log.w(logTag, "Multiple clicks occured!");
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Points the hint overlay at the view for the current step and rebinds that view's click to
	 * its registration dialog opener. It is called again after a slide, after back and after a
	 * restore, so each case sets up the hint in full.
	 */
	private void showRegistrationHint() {
		CallTracer.enter(new Object[] { this });
		try {
			// The overlay is added full screen to mainLayout only once, and only when the current
			// step has a hint; position 0 in normal mode never creates it.
			if (registrationHint == null && tabOrder[registrationStep] != 0) {
				registrationHint = new RegistrationHint(this);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT);
				mainLayout.addView(registrationHint, params);
			}
			// The hint is only non-null here for steps 1 to 5; for 0 the default branch does
			// nothing.
			switch (tabOrder[registrationStep]) {
			case 1: // club name
				clubNameLayout
						.setOnClickListener(new ClubNameClickListener(this));
				registrationHint.setView(clubNameLayout);
				registrationHint.setArrowDirection(Placement.NORTH);
				registrationHint.setArrows(Placement.CENTER, PointerType.ARROW,
						Placement.SOUTH, PointerType.ARROW);
				registrationHint
						.setMessage(getResources()
								.getString(
										R.string.Registration_hint_enter_club_name));
				registrationHint
						.setMaskDrawable(getResources()
								.getDrawable(
										R.drawable.manager_details_registration_small_box_mask));
				break;
			case 2: // manager details
				detailsLayout.setOnClickListener(new HelpClickListener(this));
				registrationHint.setView(detailsLayout);
				registrationHint.setArrowDirection(Placement.WEST);
				registrationHint.setArrows(Placement.EAST, PointerType.ARROW,
						Placement.CENTER, PointerType.ARROW);
				registrationHint
						.setMessage(getResources()
								.getString(
										R.string.Registration_hint_enter_manager_details_mobile));
				registrationHint
						.setMaskDrawable(getResources()
								.getDrawable(
										R.drawable.manager_details_registration_large_box_mask));
				break;
			case 3: // club details
				clubDetailsLayout
						.setOnClickListener(new TeamIntensityClickListener(
								this));
				registrationHint.setView(clubDetailsLayout);
				registrationHint.setArrowDirection(Placement.EAST);
				registrationHint.setArrows(Placement.WEST, PointerType.ARROW,
						Placement.CENTER, PointerType.ARROW);
				registrationHint
						.setMessage(getResources()
								.getString(
										R.string.Registration_hint_enter_club_details_mobile));
				registrationHint
						.setMaskDrawable(getResources()
								.getDrawable(
										R.drawable.manager_details_registration_large_box_mask));
				break;
			case 4: // fan club name
				registrationHint.setVisibility(View.VISIBLE);
				fanClubLayout
						.setOnClickListener(new AutoAssignClickListener(this));
				registrationHint.setView(fanClubLayout);
				registrationHint.setArrowDirection(Placement.EAST);
				registrationHint.setArrows(Placement.WEST, PointerType.ARROW,
						Placement.CENTER, PointerType.ARROW);
				registrationHint
						.setMessage(getResources()
								.getString(
										R.string.Registration_hint_enter_fan_club_name_mobile));
				registrationHint
						.setMaskDrawable(getResources()
								.getDrawable(
										R.drawable.manager_details_registration_small_box_mask));
				break;
			case 5: // ok button click
			{
				// OK is moved out of the action bar and onto mainLayout, bottom right, at the
				// action bar's height, so that the overlay in mainLayout can point at it. okButton
				// exists only in registration mode, where setupActionBar creates it.
				okButton.setOnClickListener(new TrainingStretchClickListener(
						this));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				actionBar.removeView(okButton);
				okButton.setHeight(actionBar.getHeight());
				// Removing it from mainLayout first lets this case run more than once; adding a
				// view that already has a parent throws in Android.
				mainLayout.removeView(okButton);
				mainLayout.addView(okButton, params);
				registrationHint.setVisibility(View.VISIBLE);
				registrationHint.setView(okButton);
				registrationHint.setArrowDirection(Placement.SOUTH);
				registrationHint.setArrows(Placement.WEST, PointerType.ARROW,
						Placement.NORTH, PointerType.VIEW);
				registrationHint.setMessage(getResources().getString(
						R.string.Registration_finished_subtitle_mobile));
				registrationHint.setMaskDrawable(null);
			}
				break;
			default:
				break;
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Needs homeClickListener and helpClickListener, so it runs after setClickListeners. In normal
	 * mode the bar has home, help and a fans amount; while registering it has back and OK.
	 */
	private void setupActionBar() {
		CallTracer.enter(new Object[] { this });
		try {
			if (!clubData.isInRegistrationMode()) {
				Button button = actionBar.addButton(ActionBarButton.HOME);
				button.setOnClickListener(homeClickListener);
				button = actionBar.addButton(ActionBarButton.HELP);
				button.setOnClickListener(helpClickListener);

				TextView currencyField = actionBar
						.addCurrency(ActionBarItem.FANS);
				// The amount comes from the EventBus singleton's header, formatted by
				// AmountFormatter.
				currencyField.setText(AmountFormatter.format(EventBus
						.getInstance().getHeader().getPadding().getInterval()));
			} else {
				Button backButton = actionBar.addButton(ActionBarButton.BACK);
				backButton.setOnClickListener(homeClickListener);
				okButton = actionBar.addButton(ActionBarButton.OK);
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Called by SquadBroadcastListener once a club rename succeeds.
	 */
	public void refreshClubName() {
		CallTracer.enter(new Object[] { this });
		try {
			clubNameText.setText(clubData.getClubName());
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Called by FanClubRenameListener once a fan club rename succeeds.
	 */
	public void refreshFanClub() {
		CallTracer.enter(new Object[] { this });
		try {
			fanClubText.setText(clubData.getFanClubName());
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Each label gets its localized string followed by a colon and padding spaces, whose count
	 * differs per label.
	 */
	private void setLabelTexts() {
		CallTracer.enter(new Object[] { this });
		try {
			clubNameLabel.setText(getResources().getString(
					R.string.FrmClub_club_name)
					+ ": ");
			managerLabel.setText(getResources().getString(
					R.string.FrmClub_manager)
					+ ": ");
			nationalityLabel.setText(getResources().getString(
					R.string.FrmClub_nationality)
					+ ":  ");
			clubDetailsLabel.setText(getResources().getString(
					R.string.FrmClub_club_details)
					+ ": ");
			countryLabel.setText(getResources().getString(
					R.string.FrmClub_country)
					+ ":     ");
			cityLabel.setText(getResources().getString(R.string.FrmClub_city)
					+ ": ");
			foundedLabel.setText(getResources().getString(
					R.string.FrmClub_founded)
					+ ": ");
			fanClubLabel.setText(getResources().getString(
					R.string.FrmClub_fan_club)
					+ ": ");
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Creates the home and help listeners used later by setupActionBar. Outside registration mode
	 * each row opens its edit dialog; while registering, the rows get their listeners from
	 * showRegistrationHint one step at a time instead.
	 */
	private void setClickListeners() {
		CallTracer.enter(new Object[] { this });
		try {
			homeClickListener = new TrainingCardioClickListener(this);
			helpClickListener = new TrainingMatchClickListener(this);

			if (!clubData.isInRegistrationMode()) {
				clubNameLayout
						.setOnClickListener(new ExperienceClickListener(this));
				fanClubLayout
						.setOnClickListener(new GreenButtonClickListener(this));
				detailsLayout
						.setOnClickListener(new FocusChangedListener(this));
				clubDetailsLayout
						.setOnClickListener(new RestAllClickListener(this));
			}

			// The jersey box and the emblem open the club shop in every mode.
			jerseyBox.setOnClickListener(new AnimationState(this));
			((RelativeLayout) findViewById(R.id.club_info_emblem))
					.setOnClickListener(new SkillPointsListener(this));
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Must run before populateDetails, which prints these cached names.
	 */
	public void loadNames() {
		CallTracer.enter(new Object[] { this });
		try {
			nationalityName = StringFormatter.getNationalityName(this,
					clubData.getNationalityId());
			countryName = StringFormatter.getCountryName((Context) this,
					clubData.getCountryId());
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Reads club text from clubData and the manager's name and avatar from the account session.
	 * Without manager info the name is left as it was and the default drawable is shown.
	 */
	public void populateDetails() {
		CallTracer.enter(new Object[] { this });
		try {
			AccountSession accBase = ServiceLocator.getInstance()
					.getAccountSession();
			clubNameText.setText(clubData.getClubName());
			if (accBase.getManagerInfo() != null) {
				managerNameText.setText(accBase.getManagerInfo().getName() + " ");
			}
			nationalityText.setText(" " + nationalityName + " ");
			clubNationalityText.setText(countryName);
			clubCityText.setText(clubData.getCityName());
			// getFoundedTime is passed to Date, so it is read as milliseconds since the epoch and
			// printed in the default locale's date style.
			clubFoundedText.setText(DateFormat.getDateInstance()
					.format(new Date(clubData.getFoundedTime())));
			fanClubText.setText(clubData.getFanClubName());
			ManagerInfo managerInfo = accBase.getManagerInfo();
			Bitmap bitmap = null;
			if (managerInfo != null) {
				bitmap = managerInfo.getAvatar();
			}
			if (bitmap != null) {
				managerImage.setImageBitmap(bitmap);

			} else {
				managerImage.setImageResource(R.drawable.jaltevia);
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Request codes 1 to 4 match the DialogOpener subclasses. Each accepted result shows the
	 * loading state and sends the change; the listener passed along hides it again when the answer
	 * arrives. A cancelled dialog sends nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		CallTracer.enter(new Object[] { this });
		try {
			switch (requestCode) {
			case 1:
				if (resultCode == RESULT_OK) {
					showLoading();
					String clubName = data.getStringExtra("clubName");
					clubData.renameClub(clubName,
							new SquadBroadcastListener(this, getCallbackHandler()));
				}
				break;
			case 2:
				if (resultCode == RESULT_OK) {
					showLoading();
					// A missing extra gives nationality id 0.
					int nationalityId = data.getIntExtra("nationalityId", 0);
					String ghostName = data.getStringExtra("ghostName");
					clubData.changeNationality(nationalityId, ghostName, new MatchProgressListener(this, getCallbackHandler()));
				}
				break;
			case 3:
				if (resultCode == RESULT_OK) {
					showLoading();
					// A missing extra gives country id 0.
					int countryId = data.getIntExtra("countryId", 0);
					String city = data.getStringExtra("homeCity");
					clubData.changeCityAndCountry(countryId, city, new ExpressRestListener(this, getCallbackHandler()));
				}
				break;
			case 4:
				if (resultCode == RESULT_OK) {
					showLoading();
					String fanClub = data.getStringExtra("fanClub");
					clubData.changeFanClubName(fanClub, new FanClubRenameListener(this, getCallbackHandler()));
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Leaves the screen with RESULT_CANCELED outside registration (position maps to 0) or at the
	 * first registration position; otherwise it steps the wizard back one. Example: at
	 * registrationStep 3 it goes to 2 and shows that step's hint again.
	 */
	@Override
	public void onBackPressed() {
		CallTracer.enter(new Object[] { this });
		try {
			if (tabOrder[registrationStep] == 0 || registrationStep <= 1) {
				setResult(RESULT_CANCELED);
				finish();
			} else {
				registrationStep--;
				showRegistrationHint();
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * The order of the setup calls matters: labels before their texts, views before the listeners
	 * that bind to them, names before populateDetails, and setClickListeners before
	 * setupActionBar.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		CallTracer.enter(new Object[] { this });
		try {
			super.onCreate(savedInstanceState);
			// Without a session there is no club data to show, so the activity closes before any
			// view is set up.
			if (!AppSession.isLoggedIn()) {
				finish();
				return;
			}
			setContentView(R.layout.manager_details);
			clubData = ClubManager.getInstance();
			financeData = FinancesManager.getInstance();

			findLabels();
			setLabelTexts();
			findViews();

			loadNames();
			setClickListeners();
			populateDetails();
			setupActionBar();

			// While registering, the tabs can't be slid, so the user stays on the view the hint
			// points at.
			if (clubData.isInRegistrationMode()) {
				tabs.setSlideEnabled(false);
			}
			tabs.addListener(new TrainingTimerTask(this));

			// Chosen after the views are set up but before the first showRegistrationHint, which
			// reads tabOrder.
			if (ServiceLocator.getInstance().isAlternateOrder()) {
				tabOrder = alternateTabOrder;
			}

			// On a fresh start the images load in the background; on a restore they are loaded
			// right here on the UI thread and shown at once, and the saved tab and step are
			// reapplied.
			if (savedInstanceState == null) {
				if (getIntent().getBooleanExtra(
						"startedForRegistration", false)) {
					// Starts at position 1, the first registration step; 0 is the plain profile
					// view with no hint.
					registrationStep = 1;
				} else {
					registrationStep = 0;
				}
				showRegistrationHint();
				loadTask = new ClubLoadTask(this);
				loadTask.execute();
			} else {
				registrationStep = savedInstanceState
						.getInt("registrationProgress");
				loadImages();
				tabs = (TabbedSlideView) findViewById(R.id.manager_club_tabs);
				tabs.setActiveTab(savedInstanceState
						.getInt("activeTab", 0));
				refreshImages();
				showRegistrationHint();
			}
			// Runs after loadTask is set so that a running load shows the loading state.
			registerRenameListener();

			// broadcast listener for updating jersey and emblem
			updateListener = new HomeClickListener(this, getCallbackHandler());
			clubData.addListener(jerseyUpdateTypes, updateListener);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Ids match the request codes; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		CallTracer.enter(new Object[] { this });
		try {
			Dialog dialog = null;
			switch (id) {
			case 1:
				dialog = new ClubNameDialog(this);
				break;
			case 2:
				dialog = new ManagerDetailsDialog(this);
				break;
			case 3:
				dialog = new ClubDetailsDialog(this);
				break;
			case 4:
				dialog = new FanClubDialog(this);
				break;
			}
			return dialog;
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Cancels the load, removes the hint and unsubscribes both listeners inside the nested
	 * SessionState and TraceState scopes. clubData is null when onCreate returned early with no
	 * session.
	 */
	@Override
	protected void onDestroy() {
		CallTracer.enter(new Object[] { this });
		try {
			ActivityRegistry.getInstance().unregister(this);
			TraceState.begin();
			try {
				SessionState.begin();
				try {
					super.onDestroy();
					// With the task cancelled, AsyncTask skips onPostExecute, so refreshImages and
					// hideLoading don't run on a destroyed activity.
					if (loadTask != null) {
						loadTask.cancel(true);
					}
					if (registrationHint != null) {
						registrationHint.dismiss();
						registrationHint = null;
					}
					if (clubData != null) {
						clubData.removeListener(renameRequestTypes, renameListener);
						clubData.removeListener(jerseyUpdateTypes, updateListener);
					}
				} finally {
					SessionState.end();
				}
			} finally {
				TraceState.end();
			}
			// release tracking state once no call is nested any more
			if (!SessionState.isNested()) {
				SessionManager.getInstance().release(this);
			}
			if (!TraceState.isNested()) {
				TraceRegistry.getInstance().release(this);
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Ids 2 and 3 are refreshed each time they are shown, so they reflect current data; ids 1 and
	 * 4 are only built once in onCreateDialog.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		CallTracer.enter(new Object[] { this });
		try {
			switch (id) {
			case 2:
				ManagerDetailsDialog details = (ManagerDetailsDialog) dialog;
				details.refresh();
				break;
			case 3:
				ClubDetailsDialog clubDetails = (ClubDetailsDialog) dialog;
				clubDetails.refresh();
				break;
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * The registry registration sits in a finally so it happens even if super.onResume throws;
	 * onDestroy unregisters it.
	 */
	@Override
	protected void onResume() {
		CallTracer.enter(new Object[] { this });
		try {
			try {
				super.onResume();
				if (clubTabs != null) {
					clubTabs.invalidate();
				}
			} finally {
				ActivityRegistry.getInstance().register(this);
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * The keys written here are the ones onCreate reads on restore.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		CallTracer.enter(new Object[] { this });
		try {
			super.onSaveInstanceState(outState);
			if (tabs != null) {
				outState.putInt("activeTab", tabs.getCurrentViewIndex());
			}
			outState.putInt("registrationProgress", registrationStep);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Starts a fresh image load; a previous one is cancelled first, so only the newest load's
	 * onPostExecute updates the screen.
	 */
	public void reloadData() {
		CallTracer.enter(new Object[] { this });
		try {
			if (loadTask != null) {
				loadTask.cancel(true);
			}
			loadTask = new ClubLoadTask(this);
			loadTask.execute();
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Shows the bitmaps loaded by loadImages. A jersey whose header's getFourth() is true is shown
	 * unchanged; any other jersey gets the emblem and badge drawn on it by composeEmblem.
	 */
	final void refreshImages() {
		CallTracer.enter(new Object[] { this });
		try {
			emblemImage.setImageBitmap(emblemBitmap);
			Headers homeJerseyHeaders = clubData.getHomeJerseyHeaders();
			Headers awayJerseyHeaders = clubData.getAwayJerseyHeaders();
			boolean hasNumberHome = homeJerseyHeaders != null
					&& homeJerseyHeaders.getFourth();
			boolean hasNumberAway = awayJerseyHeaders != null
					&& awayJerseyHeaders.getFourth();

			homeJerseyImage.setImageBitmap(composeEmblem(homeJerseyBitmap,
					hasNumberHome));
			awayJerseyImage.setImageBitmap(composeEmblem(awayJerseyBitmap,
					hasNumberAway));

			nationalityFlag.setImageBitmap(nationalityFlagBitmap);
			clubNationalityFlag.setImageBitmap(countryFlag);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Returns a new bitmap of the jersey's size with emblemOverlay and fanClubBadge drawn on it.
	 * When skipEmblem is true, the jersey is null, or neither overlay is loaded, the jersey bitmap
	 * itself is returned.
	 */
	private Bitmap composeEmblem(Bitmap jerseyBitmap, boolean skipEmblem) {
		CallTracer.enter(new Object[] { this });
		try {
			if (skipEmblem || jerseyBitmap == null) {
				return jerseyBitmap;
			}
			if (emblemOverlay == null && fanClubBadge == null) {
				return jerseyBitmap;
			}

			// The jersey is drawn first at its own size so the overlays land on top of it.
			Bitmap result = ExternalResources.createBitmapSafely(
					jerseyBitmap.getWidth(), jerseyBitmap.getHeight());
			float width = result.getWidth();
			float height = result.getHeight();

			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(jerseyBitmap, new Matrix(), null);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);

			// scale the emblem to 15% of the jersey width
			if (emblemOverlay != null) {
				Matrix matrix = new Matrix();
				// Example: for a 200 px wide jersey and an 80 px overlay, scale is 30 / 80 = 0.375
				// and the emblem is placed at x 120, a quarter of the way down.
				float scale = (width * 0.15f / emblemOverlay.getWidth());
				matrix.setScale(scale, scale);
				matrix.postTranslate(width * 0.6f, height * 0.25f);
				canvas.drawBitmap(emblemOverlay, matrix, paint);
			}
			// scale the badge to 50% of the jersey width
			if (fanClubBadge != null) {
				Matrix matrix = new Matrix();
				float newSize = width * 0.5f;
				float scale = 1.0f;
				// A badge within 4 px of half the jersey width keeps scale 1 and is not resized.
				// Example: width 200 gives newSize 100; a 98 px badge stays at 98, while a 60 px
				// badge is scaled by 100 / 60.
				if (newSize - 4.0f > fanClubBadge.getWidth()
						|| newSize + 4.0f < fanClubBadge.getWidth()) {
					scale = width * 0.5f / fanClubBadge.getWidth();
					matrix.setScale(scale, scale);
				}
				// x is (200 - 100) / 2 = 50 for a 200 px jersey; y places the scaled badge 45% of
				// the way into the leftover height.
				matrix.postTranslate((width - newSize) / 2.0f, (height - scale
						* fanClubBadge.getHeight())
						* 0.45f);
				canvas.drawBitmap(fanClubBadge, matrix, paint);
			}

			return result;
		} finally {
			CallTracer.exit();
		}
	}

	/** The server's refusal status for a change the manager can't pay for. */
	static final int NOT_ENOUGH_TOKENS = 11;

	/** Opens one of the change dialogs; its result comes back under the same code. */
	static class DialogOpener implements View.OnClickListener {
		private final ManagerDetailsActivity activity;
		private final Class<?> dialog;
		private final int requestCode;

		DialogOpener(ManagerDetailsActivity activity, Class<?> dialog, int requestCode) {
			this.activity = activity;
			this.dialog = dialog;
			this.requestCode = requestCode;
		}

		@Override
		public void onClick(View v) {
			activity.startActivityForResult(new Intent(activity, dialog), requestCode);
		}
	}

	/** Club name row. */
	static final class ExperienceClickListener extends DialogOpener {
		ExperienceClickListener(ManagerDetailsActivity activity) {
			super(activity, RenameClubDialogActivity.class, 1);
		}
	}

	/** Manager row. */
	static final class FocusChangedListener extends DialogOpener {
		FocusChangedListener(ManagerDetailsActivity activity) {
			super(activity, ChangeManagerInfoDialogActivity.class, 2);
		}
	}

	/** Club details row. */
	static final class RestAllClickListener extends DialogOpener {
		RestAllClickListener(ManagerDetailsActivity activity) {
			super(activity, ChangeClubInfoDialogActivity.class, 3);
		}
	}

	/** Fan club row. */
	static final class GreenButtonClickListener extends DialogOpener {
		GreenButtonClickListener(ManagerDetailsActivity activity) {
			super(activity, RenameFanClubDialogActivity.class, 4);
		}
	}

	/** Registration step 1: the club name. */
	static final class ClubNameClickListener extends DialogOpener {
		ClubNameClickListener(ManagerDetailsActivity activity) {
			super(activity, RenameClubDialogActivity.class, 1);
		}
	}

	/** Registration step 2: the manager. */
	static final class HelpClickListener extends DialogOpener {
		HelpClickListener(ManagerDetailsActivity activity) {
			super(activity, ChangeManagerInfoDialogActivity.class, 2);
		}
	}

	/** Registration step 3: the club details. */
	static final class TeamIntensityClickListener extends DialogOpener {
		TeamIntensityClickListener(ManagerDetailsActivity activity) {
			super(activity, ChangeClubInfoDialogActivity.class, 3);
		}
	}

	/** Registration step 4: the fan club. */
	static final class AutoAssignClickListener extends DialogOpener {
		AutoAssignClickListener(ManagerDetailsActivity activity) {
			super(activity, RenameFanClubDialogActivity.class, 4);
		}
	}

	/** Registration step 5: OK ends the registration. */
	static final class TrainingStretchClickListener implements View.OnClickListener {
		private final ManagerDetailsActivity activity;

		TrainingStretchClickListener(ManagerDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.setResult(RESULT_OK);
			activity.finish();
		}
	}

	/** Home, or back while registering. */
	static final class TrainingCardioClickListener implements View.OnClickListener {
		private final ManagerDetailsActivity activity;

		TrainingCardioClickListener(ManagerDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.onBackPressed();
		}
	}

	/**
	 * Opens help at the club page.
	 */
	static final class TrainingMatchClickListener implements View.OnClickListener {
		private final ManagerDetailsActivity activity;

		TrainingMatchClickListener(ManagerDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("url", "/club.htm"));
		}
	}

	/** The jerseys or the emblem are changed in the club shop. */
	static class ShopOpener implements View.OnClickListener {
		private final ManagerDetailsActivity activity;
		private final ShopCategory category;

		ShopOpener(ManagerDetailsActivity activity, ShopCategory category) {
			this.activity = activity;
			this.category = category;
		}

		@Override
		public void onClick(View v) {
			ShopActivity.startWithCategory(activity, category);
		}
	}

	/**
	 * Jersey box: opens the shop at the jersey category.
	 */
	static final class AnimationState extends ShopOpener {
		AnimationState(ManagerDetailsActivity activity) {
			super(activity, ShopCategory.JERSEYS);
		}
	}

	/**
	 * Emblem: opens the shop at the emblem category.
	 */
	static final class SkillPointsListener extends ShopOpener {
		SkillPointsListener(ManagerDetailsActivity activity) {
			super(activity, ShopCategory.EMBLEMS);
		}
	}

	/** A slide moves the views the registration hint points at, so the hint is placed again. */
	static final class TrainingTimerTask implements SlideListener {
		private final ManagerDetailsActivity activity;

		TrainingTimerTask(ManagerDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSlideFinished(SlideView view, int index) {
			if (activity.registrationHint != null) {
				activity.showRegistrationHint();
			}
		}
	}

	/** Loads the jerseys, emblem and flags off the UI thread and shows them. */
	static final class ClubLoadTask extends AsyncTask<Void, Void, Void> {
		private final ManagerDetailsActivity activity;

		ClubLoadTask(ManagerDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			activity.loadImages();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			activity.refreshImages();
			activity.hideLoading();
		}
	}

	/**
	 * The answer to a change this screen sent: on success the changed part is shown again, on a
	 * refusal the dialog that tells why.
	 */
	abstract static class ChangeListener extends ModuleListener {
		final ManagerDetailsActivity activity;

		ChangeListener(RequestType type, ManagerDetailsActivity activity, Handler handler) {
			super(type, handler);
			this.activity = activity;
		}

		/**
		 * Runs on the success path after the loading state is hidden.
		 */
		abstract void onChanged(SerializableReturnObject answer);

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideLoading();
					onChanged(answer);
				}
			}));
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideLoading();
					// Only an Integer result equal to NOT_ENOUGH_TOKENS shows the token dialog;
					// any other result, including null, shows ActionNotPossibleDialog.
					boolean tokens = Integer.valueOf(NOT_ENOUGH_TOKENS).equals(answer.getResult());
					activity.startActivity(new Intent(activity, tokens ? NotEnoughTokensDialog.class : ActionNotPossibleDialog.class));
				}
			}));
			return callbacks;
		}
	}

	static final class SquadBroadcastListener extends ChangeListener {
		SquadBroadcastListener(ManagerDetailsActivity activity, Handler handler) {
			super(RequestType.RENAME_CLUB, activity, handler);
		}

		@Override
		void onChanged(SerializableReturnObject answer) {
			activity.refreshClubName();
		}

		@Override
		public ModuleListener clone() {
			return new SquadBroadcastListener(activity, moduleUser.getHandler());
		}
	}

	static final class FanClubRenameListener extends ChangeListener {
		FanClubRenameListener(ManagerDetailsActivity activity, Handler handler) {
			super(RequestType.RENAME_FAN_CLUB, activity, handler);
		}

		@Override
		void onChanged(SerializableReturnObject answer) {
			activity.refreshFanClub();
		}

		@Override
		public ModuleListener clone() {
			return new FanClubRenameListener(activity, moduleUser.getHandler());
		}
	}

	/** Nationality or manager name changed: names and the flag are shown again. */
	static class MatchProgressListener extends ChangeListener {
		MatchProgressListener(ManagerDetailsActivity activity, Handler handler) {
			super(RequestType.CHANGE_CLUB_USER_INFO, activity, handler);
		}

		@Override
		void onChanged(SerializableReturnObject answer) {
			// Names are reloaded before populateDetails prints them, and reloadData fetches the
			// flag images again.
			activity.loadNames();
			activity.populateDetails();
			activity.reloadData();
		}

		@Override
		public ModuleListener clone() {
			return new MatchProgressListener(activity, moduleUser.getHandler());
		}
	}

	/** Country or home city changed: names and the flag are shown again. */
	static final class ExpressRestListener extends MatchProgressListener {
		ExpressRestListener(ManagerDetailsActivity activity, Handler handler) {
			super(activity, handler);
		}
	}

	/** While registering, each change that the server takes completes its step of the wizard. */
	static final class DelayedStartRunnable extends ChangeListener {
		DelayedStartRunnable(ManagerDetailsActivity activity, Handler handler) {
			// Registered in registerRenameListener for all three rename types, so the request type
			// of each answer is read in onChanged.
			super(null, activity, handler);
		}

		@Override
		void onChanged(SerializableReturnObject answer) {
			activity.populateDetails();
			int step = activity.tabOrder[activity.registrationStep];
			RequestType type = answer.getRequestType();
			// Maps the answer to the step it completes: a club rename completes step 1, a fan club
			// rename step 4, and any other type steps 2 or 3. Example: at step 3, a
			// CHANGE_CLUB_USER_INFO answer calls onStepClicked(3) and moves on to the fan club
			// hint.
			boolean done = type == RequestType.RENAME_CLUB ? step == 1
					: type == RequestType.RENAME_FAN_CLUB ? step == 4 : step == 2 || step == 3;
			if (done) {
				activity.onStepClicked(step);
			}
		}

		@Override
		public ModuleListener clone() {
			return new DelayedStartRunnable(activity, moduleUser.getHandler());
		}
	}

	/** A new emblem or jersey of the club: the images are loaded again. */
	static final class HomeClickListener extends ModuleListener {
		private final ManagerDetailsActivity activity;

		HomeClickListener(ManagerDetailsActivity activity, Handler handler) {
			// Subscribed in onCreate for the types in jerseyUpdateTypes; only success answers are
			// handled.
			super(null, handler);
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			return new HomeClickListener(activity, moduleUser.getHandler());
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.reloadData();
				}
			}));
			return callbacks;
		}
	}
}
