/*
 * Runs a jersey editor. Once the club shop has the colour and pattern options, it shows a main
 * panel whose OK button carries the price, plus a colour panel and a pattern panel. Each sub-panel
 * keeps a pending choice in the temp fields until its own OK copies it into primaryColor,
 * secondaryColor or selectedPattern. showPanel swaps the right panel into controlPanel according
 * to showingPanel (0 main, 1 colours, 2 patterns), and each panel switch or pending change starts
 * an AsyncTask that renders the preview. OK on the main panel opens BuyShopItemDialog as request
 * 0; a successful return passes the committed choice back to the caller.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import app.proto.Limits2;
import app.proto.Envelope3;
import app.proto.Headers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.CustomImageView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.RequestCallback;
import eu.jaltevia.topeleven.android.modules.clubshop.ClubShopManager;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.PatternAdapter;
import eu.jaltevia.topeleven.android.modules.clubshop.customization.CustomizationPresenter;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ColorPaletteView;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.tracking.ActivityMonitor;
import eu.jaltevia.topeleven.android.tracking.EventTracker;
import eu.jaltevia.topeleven.android.tracking.ObjectRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.DestroyScope;
import eu.jaltevia.topeleven.android.tracking.registry.RegistryScope;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import java.util.List;
import java.util.ArrayList;

public class CustomizeJerseyDialog extends BaseDialog2 {
	
	/**
	 * Values of showingPanel; showPanel treats any other value, normally 0, as the main panel.
	 */
	private static final int				COLORS		= 1;
	private static final int				PATTERNS	= 2;
	
	LinearLayout							mainPanel;
	LinearLayout							colorPanel;
	GridView								patternGrid;
	private FrameLayout						controlPanel;
	private Button							okButton;
	Button									backButton;
	Button									closeButton;
	
	CustomImageView							preview;
	
	private List<Integer>					colors;
	private List<Limits2>				patterns;
	ColorPaletteView						primaryPalette;
	ColorPaletteView						secondaryPalette;
	PatternAdapter							patternAdapter;
	
	private Animation						fadeInAnimation;
	Animation								fadeOutAnimation;
	
	/**
	 * Built at field initialisation, before onCreate runs; it is only wired to the palettes when
	 * showColorPanel first inflates them.
	 */
	private CustomizationPresenter			presenter	= new CustomizationPresenter(new GreenButtonClickListener(this, getCallbackHandler()));
	
	ActionBarView							actionBar;
	
	int										primaryColor;
	int										secondaryColor;
	
	private AdapterView.OnItemClickListener	patternItemClickListener	= new MatchProgressListener(this);
	
	/**
	 * Which panel is open; it is saved across recreation and decides which temp values are stored.
	 */
	int										showingPanel;
	
	/**
	 * Pending choices of the open sub-panel; open() resets them to the committed values and the
	 * sub-panel's OK copies them over.
	 */
	Limits2							tempPattern;
	Limits2							selectedPattern;
	int										tempColor1;
	int										tempColor2;
	
	/**
	 * Index 0 is set once the colour panel has been shown and index 1 once the pattern panel has;
	 * MainPanelClickListener reports both as visitedAllTabs.
	 */
	boolean									visited[]					= { false, false };
	
	private View.OnClickListener			mainClickListener;
	
	private View.OnClickListener			colorClickListener;
	
	private View.OnClickListener			patternClickListener;
	
	/**
	 * Created in onCreate and shared by the first request, the re-registration after recreation
	 * and the removal in onDestroy.
	 */
	RequestCallback							jerseyCallback;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CallTracer.enter(new Object[] { this });
		try {
			// Request 0 is the buy dialog opened from the main panel; on RESULT_OK the committed
			// pattern id, both colours and the pattern's second value (sent as price) go back to
			// the opener and the editor closes. Any other result is passed to the base class.
			if ((requestCode == 0) && (resultCode == RESULT_OK)) {
				Intent returnIntent = new Intent();
				returnIntent.putExtra("patternId", selectedPattern.getFirst());
				returnIntent.putExtra("primaryColor", primaryColor);
				returnIntent.putExtra("secondaryColor", secondaryColor);
				returnIntent.putExtra("price", selectedPattern.getSecond());
				setResult(RESULT_OK, returnIntent);
				CustomizeJerseyDialog.this.finish();
			} else{
				super.onActivityResult(requestCode, resultCode, data);
			}
		} finally {
			CallTracer.exit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CallTracer.enter(new Object[] { this });
		try {
			super.onCreate(savedInstanceState);
			// Without a session the editor closes before any layout or request is made.
			if (!AppSession.isLoggedIn()) {
				finish();
				return;
			}
			setDialogTitle(getResources().getString(R.string.DlgShirtsEditor_create_and_modify_jersey));
			setDialogLayout(R.layout.customize_dialog);

			actionBar = getActionBarView();
			controlPanel = (FrameLayout) findViewById(R.id.customize_control_panel);
			preview = (CustomImageView) findViewById(R.id.customize_preview);

			fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.customization_fade_in);
			// Both animation listeners lock the OK button while a panel fades.
			fadeInAnimation.setAnimationListener(new FocusChangedListener(this));
			fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.customization_fade_out);
			fadeOutAnimation.setAnimationListener(new TeamIntensityClickListener(this));

			addActionButton(ActionBarButton.BACK, new BackClickListener(this));
			backButton = getActionButton(ActionBarButton.BACK);

			closeButton = actionBar.addButton(ActionBarButton.X);
			// The X button is hidden on the main panel; showColorPanel and showPatternPanel show
			// it and back() hides it again.
			closeButton.setVisibility(View.GONE);
			closeButton.setOnClickListener(new RestAllClickListener(this));

			addActionButton(ActionBarButton.HELP, new AnimationState(this));
			addActionItem(ActionBarItem.TOKENS, null);
			// OK starts without a listener; each panel binds its own when it is shown.
			addActionButton(ActionBarButton.OK, null);
			okButton = getActionButton(ActionBarButton.OK);

			// Must exist before the request below, because BroadcastListener hands this callback
			// to the shop.
			jerseyCallback = new SkillPointsListener(this, getCallbackHandler());

			initActionBar();

			// A fresh start asks the shop for the options and builds the editor in the success
			// callback. On recreation, if the shop still has that request in flight, the callback
			// is registered again and its success builds the editor through restoreState(null),
			// from defaults. Otherwise the bundle is restored against the shop's stored lists.
			if (savedInstanceState == null) {
				new BroadcastListener(this).execute();
			} else {
				ClubShopManager m = ClubShopManager.getInstance();
				if (m.isPending()) {
					m.addListener(RequestType.GET_JERSEY_CUSTOMIZATIONS, jerseyCallback);
					if (CallTracer.isTracing())
						EventTracker.getInstance().request(RequestType.GET_JERSEY_CUSTOMIZATIONS, jerseyCallback,
								(BaseActivity) CallTracer.getCaller(0), m);
				}else{
					restoreState(savedInstanceState);
				}
			}
		} finally {
			CallTracer.exit();
		}
	}

	@Override
	protected void onDestroy() {
		CallTracer.enter(new Object[] { this });
		try {
			ActivityMonitor.getInstance().onDestroyed(this);
			DestroyScope.enter();
			try {
				RegistryScope.enter();
				try {
					super.onDestroy();

					// The callback refers to this dialog, so it is taken off the shop here to keep
					// a late answer from reaching a destroyed editor.
					if (jerseyCallback != null) {
						ClubShopManager m = ClubShopManager.getInstance();
						m.removeListener(RequestType.GET_JERSEY_CUSTOMIZATIONS, jerseyCallback);

						if (CallTracer.isTracing())
							EventTracker.getInstance().cancel(RequestType.GET_JERSEY_CUSTOMIZATIONS, jerseyCallback,
									(BaseActivity) CallTracer.getCaller(0), m);
					}
				} finally {
					RegistryScope.exit();
				}
			} finally {
				DestroyScope.exit();
			}
			// only the outermost onDestroy releases the tracked instance
			if (!RegistryScope.isActive()) {
				ObjectRegistry.getInstance().release(this);
			}
			// The tracker likewise lets go of this instance only when no destroy scope is still
			// open.
			if (!DestroyScope.isActive()) {
				EventTracker.getInstance().release(this);
			}
		} finally {
			CallTracer.exit();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		CallTracer.enter(new Object[] { this });
		try {
			super.onSaveInstanceState(outState);
			// When no pattern is selected, no id is written and restoreState falls back to its
			// default id.
			if (selectedPattern != null) {
				outState.putInt("patternID", selectedPattern.getFirst());
			}
			outState.putInt("primaryColor", primaryColor);
			outState.putInt("secondaryColor", secondaryColor);
			outState.putInt("showingPanel", showingPanel);
			// Only the open sub-panel's pending values are saved, since open() resets them
			// whenever a sub-panel is entered.
			if (showingPanel == COLORS) {
				outState.putInt("tempColor1", tempColor1);
				outState.putInt("tempColor2", tempColor2);
			} else if (showingPanel == PATTERNS) {
				outState.putInt("tempID", tempPattern.getFirst());
			}
			if (visited != null)
				outState.putBooleanArray("visited", visited);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Builds the editor from the shop's stored colours and patterns. With a null bundle it starts
	 * on the main panel with the first colour as primary and the last as secondary; for example
	 * colours [A, B, C] give primary A and secondary C. With a bundle it reloads the committed and
	 * pending choices.
	 */
	private void restoreState(Bundle savedInstanceState) {
		CallTracer.enter(new Object[] { this });
		try {

			ClubShopManager d = ClubShopManager.getInstance();
			colors = d.getColors();
			patterns = d.getPatterns();

			patternAdapter = new PatternAdapter(this, patterns);
			// default pattern id
			int patternId = 12;

			if (savedInstanceState == null) {
				showingPanel = 0;
				primaryColor = colors.get(0);
				secondaryColor = colors.get(colors.size() - 1);
				tempColor1 = primaryColor;
				tempColor2 = secondaryColor;
			} else {
				// Only stays hidden if a sub-panel is restored, because showMainPanel makes the
				// back button visible again.
				backButton.setVisibility(View.GONE);
				visited = savedInstanceState.getBooleanArray("visited");
				showingPanel = savedInstanceState.getInt("showingPanel");
				primaryColor = savedInstanceState.getInt("primaryColor");
				secondaryColor = savedInstanceState.getInt("secondaryColor");
				patternId = savedInstanceState.getInt("patternID", 12);
				if (showingPanel == COLORS) {
					tempColor1 = savedInstanceState.getInt("tempColor1");
					tempColor2 = savedInstanceState.getInt("tempColor2");
				} else if (showingPanel == PATTERNS) {
					int patternTempId = savedInstanceState.getInt("tempID");
					// The pending pattern is matched by id in the fresh list. If nothing matches,
					// tempPattern stays null and showPatternPanel falls back to selectedPattern.
					for (Limits2 pId : patterns) {
						if (pId.getFirst() == patternTempId) {
							tempPattern = pId;
							break;
						}
					}
				}
			}

			// The committed pattern is found by id, either the restored one or the default.
			for (Limits2 i : patterns) {
				if (i.getFirst() == patternId) {
					selectedPattern = i;
					break;
				}
			}

			// The panel is shown before the preview task starts, so the preview is rendered for
			// the panel that is open.
			showPanel();

			new AutoAssignClickListener(this).execute(showingPanel);

			// The grid thumbnails are drawn in the committed colours, not the pending ones.
			patternAdapter.setColors(primaryColor, secondaryColor);

			hideProgressBar();
		} finally {
			CallTracer.exit();
		}
	}

	private void showColorPanel() {
		CallTracer.enter(new Object[] { this });
		try {
			// Inflated once and reused; later visits only refresh the palette colours.
			if (colorPanel == null) {
				LayoutInflater inflater = getLayoutInflater();
				colorPanel = (LinearLayout) inflater.inflate(R.layout.customize_panel_colors, null);
				primaryPalette = (ColorPaletteView) colorPanel.findViewById(R.id.customize_color_primary);
				secondaryPalette = (ColorPaletteView) colorPanel.findViewById(R.id.customize_color_secondary);

				presenter.bindPalettes(primaryPalette, secondaryPalette);

				colorClickListener = new ExpressRestListener(this);
			}

			// Each palette gets the full list, its own pending colour and the other palette's
			// pending colour.
			primaryPalette.setColors(colors, tempColor1, tempColor2);
			secondaryPalette.setColors(colors, tempColor2, tempColor1);

			// Clearing first keeps exactly one panel inside controlPanel.
			controlPanel.removeAllViews();
			controlPanel.addView(colorPanel);
			colorPanel.startAnimation(fadeInAnimation);

			// On this panel, OK commits the pending colours instead of buying.
			okButton.setOnClickListener(colorClickListener);
			closeButton.setVisibility(View.VISIBLE);
		} finally {
			CallTracer.exit();
		}
	}

	private void showMainPanel() {
		CallTracer.enter(new Object[] { this });
		try {
			if (mainPanel == null) {
				LayoutInflater inflater = getLayoutInflater();
				mainPanel = (LinearLayout) inflater.inflate(R.layout.customize_jersey_panel_main, null);

				RelativeLayout colorsButton = (RelativeLayout) mainPanel
						.findViewById(R.id.customize_jersey_main_button_color);
				colorsButton.setOnClickListener(new ColorOptionClickListener(this));

				RelativeLayout patternsButton = (RelativeLayout) mainPanel
						.findViewById(R.id.customize_jersey_main_button_pattern);
				patternsButton.setOnClickListener(new PatternOptionClickListener(this));
				mainClickListener = new MainPanelClickListener(this);
			}

			controlPanel.removeAllViews();
			controlPanel.addView(mainPanel);
			mainPanel.startAnimation(fadeInAnimation);

			// The OK button shows the selected pattern's second value with the tokens item; this
			// reads selectedPattern, so one must already be set.
			actionBar.setButtonText(ActionBarButton.OK, ActionBarItem.TOKENS, selectedPattern.getSecond());
			backButton.setVisibility(View.VISIBLE);
			okButton.setOnClickListener(mainClickListener);
		} finally {
			CallTracer.exit();
		}
	}

	final void showPanel() {
		CallTracer.enter(new Object[] { this });
		try {
			switch (showingPanel) {
				case COLORS:
					showColorPanel();
					break;
				case PATTERNS:
					showPatternPanel();
					break;
				default:
					showMainPanel();
					break;
			}
			// Marks the sub-panel as seen: showingPanel 1 sets visited[0] and 2 sets visited[1].
			// The length check skips any index past the end of the array.
			if (showingPanel > 0) {
				if (showingPanel - 1 < visited.length)
					visited[showingPanel - 1] = true;
			}
		} finally {
			CallTracer.exit();
		}
	}

	private void showPatternPanel() {
		CallTracer.enter(new Object[] { this });
		try {
			// The grid and its listeners are created on first use and reused afterwards.
			if (patternGrid == null) {
				LayoutInflater inflater = getLayoutInflater();
				patternGrid = (GridView) inflater.inflate(R.layout.customize_panel_grid, null);
				patternGrid.setAdapter(patternAdapter);
				patternGrid.setOnItemClickListener(patternItemClickListener);
				patternClickListener = new HomeClickListener(this);
			}

			// Until a pattern is tapped, the pending pattern is the committed one, so OK keeps the
			// current choice.
			if (tempPattern == null) {
				tempPattern = selectedPattern;
			}

			// Recolours the thumbnails, since the colours may have been committed since the grid
			// was last shown.
			patternAdapter.setColors(primaryColor, secondaryColor);

			controlPanel.removeAllViews();
			controlPanel.addView(patternGrid);
			patternGrid.startAnimation(fadeInAnimation);

			closeButton.setVisibility(View.VISIBLE);
			okButton.setOnClickListener(patternClickListener);
		} finally {
			CallTracer.exit();
		}
	}

	/** Loads the jersey options; the answer goes to jerseyCallback. */
	static final class BroadcastListener {
		private final CustomizeJerseyDialog dialog;

		BroadcastListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		/**
		 * Sends the default instance of Envelope3 as the request body.
		 */
		void execute() {
			ClubShopManager.getInstance().sendRequest(RequestType.GET_JERSEY_CUSTOMIZATIONS, Envelope3.getDefaultInstance(), dialog.jerseyCallback);
		}
	}

	/** The jersey options: the editor is set up from them, or closes when they can't be had. */
	static final class SkillPointsListener extends RequestCallback {
		private final CustomizeJerseyDialog dialog;

		SkillPointsListener(CustomizeJerseyDialog dialog, Handler handler) {
			super(RequestType.GET_JERSEY_CUSTOMIZATIONS, handler);
			this.dialog = dialog;
		}

		@Override
		public ModuleListener clone() {
			// The copy shares the same dialog and takes its handler from moduleUser.
			return new SkillPointsListener(dialog, moduleUser.getHandler());
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					// A non-null patternAdapter shows the editor is already built, so a repeated
					// success does not rebuild it.
					if (dialog.patternAdapter == null) {
						dialog.restoreState(null);
					}
				}
			}));
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					// When the options cannot be had, the user sees ActionNotPossibleDialog and
					// the editor closes.
					dialog.hideProgressBar();
					dialog.startActivity(new Intent(dialog, ActionNotPossibleDialog.class));
					dialog.finish();
				}
			}));
			return callbacks;
		}
	}

	/** Shows in the preview the jersey being made, with the open panel's pending choice. */
	static final class AutoAssignClickListener extends AsyncTask<Integer, Void, Bitmap> {
		private final CustomizeJerseyDialog dialog;

		AutoAssignClickListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		protected Bitmap doInBackground(Integer... panel) {
			// The panel argument chooses the inputs. COLORS uses the pending colours; PATTERNS
			// uses tempPattern if one is set; everything else uses the committed values. With no
			// pattern at all, id 0 is sent. For example, execute(0) on the main panel renders
			// selectedPattern in primaryColor and secondaryColor.
			boolean colors = panel[0] == COLORS;
			Limits2 pattern = panel[0] == PATTERNS && dialog.tempPattern != null ? dialog.tempPattern : dialog.selectedPattern;
			return BitmapLoader.loadJersey(Headers.newBuilder().setPatternId(pattern == null ? 0 : pattern.getFirst())
					.setPrimaryColor(colors ? dialog.tempColor1 : dialog.primaryColor)
					.setSecondaryColor(colors ? dialog.tempColor2 : dialog.secondaryColor).build());
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// onPostExecute runs on the UI thread, so the preview view can be set here.
			dialog.preview.setImageBitmap(bitmap);
		}
	}

	/** Opens a panel from the main one. */
	static void open(CustomizeJerseyDialog dialog, int panel) {
		// The sub-panel starts from the committed choice, so earlier pending values are discarded.
		dialog.showingPanel = panel;
		dialog.tempPattern = null;
		dialog.tempColor1 = dialog.primaryColor;
		dialog.tempColor2 = dialog.secondaryColor;
		dialog.showPanel();
		new AutoAssignClickListener(dialog).execute(panel);
	}

	/** Goes back to the main panel. */
	static void back(CustomizeJerseyDialog dialog) {
		// Clearing tempPattern makes the next pattern-panel visit start from selectedPattern
		// again.
		dialog.tempPattern = null;
		dialog.showingPanel = 0;
		dialog.closeButton.setVisibility(View.GONE);
		dialog.showPanel();
		new AutoAssignClickListener(dialog).execute(0);
	}

	static final class ColorOptionClickListener implements View.OnClickListener {
		private final CustomizeJerseyDialog dialog;

		ColorOptionClickListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			open(dialog, COLORS);
		}
	}

	static final class PatternOptionClickListener implements View.OnClickListener {
		private final CustomizeJerseyDialog dialog;

		PatternOptionClickListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			open(dialog, PATTERNS);
		}
	}

	/** OK on the colour panel takes the chosen colours. */
	static final class ExpressRestListener implements View.OnClickListener {
		private final CustomizeJerseyDialog dialog;

		ExpressRestListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.primaryColor = dialog.tempColor1;
			dialog.secondaryColor = dialog.tempColor2;
			// Recolours the pattern thumbnails before returning to the main panel.
			dialog.patternAdapter.setColors(dialog.primaryColor, dialog.secondaryColor);
			back(dialog);
		}
	}

	/** OK on the pattern panel takes the chosen pattern. */
	static final class HomeClickListener implements View.OnClickListener {
		private final CustomizeJerseyDialog dialog;

		HomeClickListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// A null tempPattern leaves the committed pattern as it was.
			if (dialog.tempPattern != null) {
				dialog.selectedPattern = dialog.tempPattern;
			}
			back(dialog);
		}
	}

	/** X on a panel drops its pending choice. */
	static final class RestAllClickListener implements View.OnClickListener {
		private final CustomizeJerseyDialog dialog;

		RestAllClickListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			back(dialog);
		}
	}

	/** A pattern tapped in the grid is the pending choice. */
	static final class MatchProgressListener implements AdapterView.OnItemClickListener {
		private final CustomizeJerseyDialog dialog;

		MatchProgressListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Only the preview changes here; selectedPattern changes on OK.
			dialog.tempPattern = dialog.patternAdapter.getItem(position);
			new AutoAssignClickListener(dialog).execute(PATTERNS);
		}
	}

	/**
	 * The chosen colours are the pending ones of the colour panel. The listener is made with the
	 * dialog, before onCreate makes its handler, so the handler is taken when the colours change.
	 */
	static final class GreenButtonClickListener implements CustomizationPresenter.Listener {
		private final CustomizeJerseyDialog dialog;

		GreenButtonClickListener(CustomizeJerseyDialog dialog, Handler handler) {
			this.dialog = dialog;
		}

		@Override
		public void onColorsChanged(final int primaryColor, final int secondaryColor) {
			// Posting to the dialog's handler runs the update and the new preview task on the
			// thread that handler belongs to.
			dialog.getCallbackHandler().post(new Runnable() {
				@Override
				public void run() {
					dialog.tempColor1 = primaryColor;
					dialog.tempColor2 = secondaryColor;
					new AutoAssignClickListener(dialog).execute(COLORS);
				}
			});
		}
	}

	/** OK on the main panel asks to buy the jersey; the answer comes back as request 0. */
	static final class MainPanelClickListener implements View.OnClickListener {
		private final CustomizeJerseyDialog dialog;

		MainPanelClickListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// A null visited array counts as all visited; otherwise both sub-panels must have been
			// shown at least once.
			boolean visitedAll = dialog.visited == null || (dialog.visited[0] && dialog.visited[1]);
			dialog.startActivityForResult(new Intent(dialog, BuyShopItemDialog.class).putExtra("visitedAllTabs", visitedAll), 0);
		}
	}

	static final class AnimationState extends ShopItemHelpListener {
		AnimationState(CustomizeJerseyDialog dialog) {
			super(dialog);
		}
	}

	/** No taps on OK while a panel fades in. */
	static class FocusChangedListener extends OkButtonLock {
		private final CustomizeJerseyDialog dialog;

		FocusChangedListener(CustomizeJerseyDialog dialog) {
			this.dialog = dialog;
		}

		/**
		 * The button is read from the dialog on each call, so the lock gets the one assigned in
		 * onCreate.
		 */
		@Override
		Button okButton() {
			return dialog.okButton;
		}
	}

	/** No taps on OK while a panel fades out. */
	static final class TeamIntensityClickListener extends FocusChangedListener {
		/**
		 * Same locking as the fade-in listener, used as the listener of fadeOutAnimation.
		 */
		TeamIntensityClickListener(CustomizeJerseyDialog dialog) {
			super(dialog);
		}
	}
}
