/*
 * Runs the emblem editor screen. Once the emblem options arrive from ClubShopManager, or come back
 * from saved state, restoreState builds one adapter per part and picks the chosen items, and
 * showPanel swaps the open panel into controlPanel. Panels are coded 0 main, 1 colours, 2 pattern,
 * 3 shape, 4 symbol and 5 symbol colour. showingPanel holds the open one, selectedItems the
 * committed choice per part, and selectedItem or tempColor1/tempColor2 the open panel's pending
 * choice. The nested listeners either commit pending choices (PanelClickListener) or drop them
 * (CloseClickListener), and each starts a PanelLoadTask that redraws the preview. OK on the main
 * panel starts a purchase dialog with request code 1, and onActivityResult turns its RESULT_OK
 * answer into this screen's own result.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import app.proto.Limits2;
import app.proto.Config3;
import app.proto.Envelope3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.AdapterView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.CustomImageView;
import eu.jaltevia.topeleven.android.modules.ListenerOwner;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.clubshop.ClubShopManager;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.CustomizationAdapter;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.CustomizationType;
import eu.jaltevia.topeleven.android.modules.clubshop.customization.CustomizationPresenter;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ColorPaletteView;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.tracking.ActivityTracker;
import eu.jaltevia.topeleven.android.tracking.LifecycleTracker;
import eu.jaltevia.topeleven.android.tracking.ListenerTracker;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import java.util.HashMap;
import java.util.List;
import java.util.ArrayList;

public class CustomizeEmblemDialog extends BaseDialog2 {

	final static String tag = CustomizeEmblemDialog.class.getSimpleName();

	ActionBarView actionBar;
	private FrameLayout controlPanel;
	ScrollView mainPanel;
	private LinearLayout colorPanel;
	CustomImageView preview;

	Button backButton, closeButton;
	private Button okButton;
	private RelativeLayout symbolColorButton;

	private Animation fadeInAnimation;
	Animation fadeOutAnimation;

	/**
	 * Code of the open panel. 0, or any code outside 1 to 5, makes showPanel show the main panel.
	 */
	int showingPanel;
	/**
	 * Pending pick of the open grid panel. Null means no pick yet, and the show method for that
	 * panel then seeds it with the committed item.
	 */
	Limits2 selectedItem;

	// Color selection
	private List<Integer> colors;
	ColorPaletteView primaryPalette, secondaryPalette;
	/**
	 * Committed colours. They go into the result and into every preview except the colour panel's.
	 */
	int primaryColor, secondaryColor;
	/**
	 * Pending colours of the colour panel. The presenter callback writes them, and they are copied
	 * into the committed pair only when OK is pressed on that panel.
	 */
	int tempColor1, tempColor2;

	private View.OnClickListener mainButtonListener, colorButtonListener;

	// Patterns
	private List<Limits2> patterns;
	private GridView patternGrid;
	private CustomizationAdapter patternAdapter;
	private View.OnClickListener patternButtonListener;

	// Shapes
	private List<Limits2> shapes;
	private GridView shapeGrid;
	private CustomizationAdapter shapeAdapter;
	private View.OnClickListener shapeButtonListener;

	// Symbols
	private List<Limits2> symbols;
	private GridView symbolGrid;
	private CustomizationAdapter symbolAdapter;
	private View.OnClickListener symbolButtonListener;

	// Symbol colors
	private List<Limits2> symbolColors;
	private GridView symbolColorGrid;
	private CustomizationAdapter symbolColorAdapter;
	private View.OnClickListener symbolColorButtonListener;

	// Selected items, keyed by panel: 2 pattern, 3 shape, 4 symbol, 5 symbol color
	HashMap<Integer, Limits2> selectedItems = new HashMap<Integer, Limits2>();

	/**
	 * One flag per non-main panel, at index panel minus 1, set by showPanel. MainButtonListener
	 * reports whether all five are set.
	 */
	boolean[] visited = new boolean[5];

	private CustomizationPresenter presenter;

	/**
	 * Passed with the options request and removed from the manager in onDestroy, so the same
	 * instance must be used for both.
	 */
	ModuleListener resultListener;

	public CustomizeEmblemDialog() {
		// Runs before onCreate, so the presenter already exists when showColorPanel later binds
		// the palettes to it.
		presenter = new CustomizationPresenter(new PresenterCallback(this, getHandler()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CallTracer.enter(new Object[] {this});

		try {
			super.onCreate(savedInstanceState);

			// Without a session the screen closes at once, and the finally block still closes the
			// trace.
			if (!AppSession.isInitialized()) {
				finish();
				return;
			}

			String title = getResources().getString(R.string.DlgEmblemEditor_create_emblem);

			setDialogTitle(title);
			setDialogContent(R.layout.customize_dialog);
			actionBar = getActionBarView();
			controlPanel = (FrameLayout)findViewById(R.id.customize_control_panel);
			preview = (CustomImageView)findViewById(R.id.customize_preview);

			// setup animations
			fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.customization_fade_in);
			// Both animations are shared by every panel, and their listeners lock OK while a panel
			// animates.
			fadeInAnimation.setAnimationListener(new FadeInListener(this));



			fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.customization_fade_out);
			fadeOutAnimation.setAnimationListener(new FadeOutListener(this));

			setActionButtonListener(ActionBarButton.BACK, new BackClickListener(this));
			backButton = getActionButton(ActionBarButton.BACK);

			actionBar.addButton(ActionBarButton.X);
			closeButton = actionBar.getButton(ActionBarButton.X);
			// Close is shown only while a sub-panel is open. The show methods reveal it, and the
			// commit and close listeners hide it again.
			closeButton.setVisibility(View.GONE);
			closeButton.setOnClickListener(new CloseClickListener(this));

			setActionButtonListener(ActionBarButton.HELP, new HelpClickListener(this));
			setActionBarItem(ActionBarItem.TOKENS, null);

			addActionButton(ActionBarButton.OK, null);
			okButton = actionBar.getButton(ActionBarButton.OK);

			// Must exist before the request or the re-registration below, because both hand this
			// instance to the manager.
			resultListener = new CustomizationResultListener(this, getHandler());

			// Progress stays up until restoreState hides it, or until the error callback does.
			showProgress();

			if(savedInstanceState == null) {
				InitTask task = new InitTask(this);
				task.execute();
			} else {
				// The earlier options request is still in flight, so the new listener is
				// registered for its answer instead of sending another. The SUCCESS callback then
				// calls restoreState with null.
				if (ClubShopManager.getInstance().isLoading()) {
					ClubShopManager clubShopManager = ClubShopManager.getInstance();
					RequestType requestType = RequestType.GET_EMBLEM_CUSTOMIZATIONS;
					ModuleListener listener = resultListener;
					clubShopManager.addListener(requestType, listener);
					// report the registration to the listener tracker
					if (CallTracer.isEnabled()) {
						// The owner is the first traced argument, which is the dialog passed to
						// enter above.
						ListenerTracker.getInstance().onListenerAdded(requestType, listener,
								(ListenerOwner)CallTracer.getArgument(0), clubShopManager);
					}
				} else {
					restoreState(savedInstanceState);
				}
			}
		} finally {
			CallTracer.exit();
		}
	}

	@Override
	protected void onDestroy() {
		CallTracer.enter(new Object[] {this});

		try {
			LifecycleTracker.getInstance().onActivityDestroyed(this);

			// only the outermost destroy scope reports the activity to the trackers
			ListenerTracker.CleanupScope.enter();
			try {
				ActivityTracker.DestroyScope.enter();
				try {
					super.onDestroy();
					// Unregistering keeps the manager from calling back into this dialog after it
					// is destroyed.
					if (resultListener != null) {
						ClubShopManager clubShopManager = ClubShopManager.getInstance();
						RequestType requestType = RequestType.GET_EMBLEM_CUSTOMIZATIONS;
						ModuleListener listener = resultListener;
						clubShopManager.removeListener(requestType, listener);
						if (CallTracer.isEnabled()) {
							ListenerTracker.getInstance().onListenerRemoved(requestType, listener,
									(ListenerOwner)CallTracer.getArgument(0), clubShopManager);
						}
					}
				} finally {
					ActivityTracker.DestroyScope.exit();
				}
			} finally {
				ListenerTracker.CleanupScope.exit();
			}

			if (!ActivityTracker.DestroyScope.isActive()) {
				ActivityTracker.getInstance().onDestroyed(this);
			}

			if (!ListenerTracker.CleanupScope.isActive()) {
				ListenerTracker.getInstance().onDestroyed(this);
			}
		} finally {
			CallTracer.exit();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		CallTracer.enter(new Object[] {this});

		try {
			super.onSaveInstanceState(savedInstanceState);

			// A part id is saved only when it has been chosen. For a missing key, restoreState
			// falls back to that part's default id.
			if (selectedItems.containsKey(2)) {
				savedInstanceState.putInt("patternID", selectedItems.get(2).getFirst());
			}

			if (selectedItems.containsKey(3)) {
				savedInstanceState.putInt("shapeID", selectedItems.get(3).getFirst());
			}

			if (selectedItems.containsKey(4)) {
				savedInstanceState.putInt("symbolID", selectedItems.get(4).getFirst());
			}

			if (selectedItems.containsKey(5)) {
				savedInstanceState.putInt("symbolColorID", selectedItems.get(5).getFirst());
			}

			savedInstanceState.putInt("primaryColor", primaryColor);
			savedInstanceState.putInt("secondaryColor", secondaryColor);
			savedInstanceState.putInt("showingPanel", showingPanel);

			// Only the open panel's pending choice is kept: both pending colours for panel 1, or
			// the pending item's id for a grid panel that has one.
			if (showingPanel == 1) {
				savedInstanceState.putInt("tempColor1", tempColor1);
				savedInstanceState.putInt("tempColor2", tempColor2);
			} else if (showingPanel != 0 && selectedItem != null) {
				savedInstanceState.putInt("tempID", selectedItem.getFirst());
			}

			if (visited != null) {
				savedInstanceState.putBooleanArray("visited", visited);
			}
		} finally {
			CallTracer.exit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CallTracer.enter(new Object[] {this});

		try {
			// Request 1 is the purchase dialog started by MainButtonListener. Only its OK answer
			// ends this screen; anything else goes to the base class.
			if (requestCode == 1 && resultCode == RESULT_OK) {
				// Same sum as on the main panel's OK button, and the symbol colour adds nothing.
				// For example, shape 100, pattern 50 and symbol 0 give 150.
				int price = selectedItems.get(3).getSecond() +
						selectedItems.get(2).getSecond() +
						selectedItems.get(4).getSecond();
	
				Intent intent = new Intent();
				intent.putExtra("primaryColor", primaryColor);
				intent.putExtra("secondaryColor", secondaryColor);
				intent.putExtra("shapeId", selectedItems.get(3).getFirst());
				intent.putExtra("patternId", selectedItems.get(2).getFirst());
				intent.putExtra("symbolId", selectedItems.get(4).getFirst());
				intent.putExtra("symbolColorId", selectedItems.get(5).getFirst());
				intent.putExtra("price", price);
				// The result holds only committed colours and ids, never a pending choice.
				setResult(RESULT_OK, intent);
				finish();
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Pushes the committed emblem into every grid adapter except the one for panel, so 0 or 1
	 * refreshes all four. Keys 2 to 5 must all be in selectedItems, or getFirst is called on null.
	 */
	private void refreshAdaptersExcept(int panel) {
		CallTracer.enter(new Object[] {this});

		try {
			if (panel != 2) {
				patternAdapter.setEmblem(primaryColor, secondaryColor,
						selectedItems.get(3).getFirst(),
						selectedItems.get(2).getFirst(),
						selectedItems.get(4).getFirst(),
						selectedItems.get(5).getFirst());
			}
	
			if (panel != 3) {
				shapeAdapter.setEmblem(primaryColor, secondaryColor,
						selectedItems.get(3).getFirst(),
						selectedItems.get(2).getFirst(),
						selectedItems.get(4).getFirst(),
						selectedItems.get(5).getFirst());
			}
	
			if (panel != 4) {
				symbolAdapter.setEmblem(primaryColor, secondaryColor,
						selectedItems.get(3).getFirst(),
						selectedItems.get(2).getFirst(),
						selectedItems.get(4).getFirst(),
						selectedItems.get(5).getFirst());
			}
	
			if (panel != 5) {
				symbolColorAdapter.setEmblem(primaryColor, secondaryColor,
						selectedItems.get(3).getFirst(),
						selectedItems.get(2).getFirst(),
						selectedItems.get(4).getFirst(),
						selectedItems.get(5).getFirst());
			}
		} finally {
			CallTracer.exit();
		}
	}

	final void showPanel() {
		CallTracer.enter(new Object[] {this});

		try {
			switch (showingPanel) {
				case 1: showColorPanel(); break;
				case 2: showPatternPanel(); break;
				case 3: showShapePanel(); break;
				case 4: showSymbolPanel(); break;
				case 5: showSymbolColorPanel(); break;
				default: showMainPanel(); break;
			}

			// The main panel is not tracked. Codes 1 to 5 mark visited[0] to visited[4].
			if (showingPanel > 0 && showingPanel - 1 < visited.length) {
				visited[showingPanel - 1] = true;
			}
		} finally {
			CallTracer.exit();
		}
	}

	private void showColorPanel() {
		CallTracer.enter(new Object[] {this});

		try {
			// The views and the OK listener are built on the first visit only and reused after
			// that.
			if (colorPanel == null) {
				LayoutInflater inflater = getLayoutInflater();
				colorPanel = (LinearLayout)inflater.inflate(R.layout.customize_panel_colors, null);

				primaryPalette = (ColorPaletteView)colorPanel.findViewById(R.id.customize_color_primary);
				secondaryPalette = (ColorPaletteView)colorPanel.findViewById(R.id.customize_color_secondary);

				presenter.bindPalettes(primaryPalette, secondaryPalette);

				colorButtonListener = new PanelClickListener(this, 1);
			}

			// Each palette gets its own pending colour first and the other palette's colour
			// second.
			primaryPalette.setColors(colors, tempColor1, tempColor2);
			secondaryPalette.setColors(colors, tempColor2, tempColor1);
	
			controlPanel.removeAllViews();
			controlPanel.addView(colorPanel);
	
			colorPanel.startAnimation(fadeInAnimation);
	
			closeButton.setVisibility(View.VISIBLE);
			// OK on this panel commits the pending colours through PanelClickListener for panel 1.
			okButton.setOnClickListener(colorButtonListener);
		} finally {
			CallTracer.exit();
		}
	}

	private void showMainPanel() {
		CallTracer.enter(new Object[] {this});

		try {
			if (mainPanel == null) {
				LayoutInflater inflater = getLayoutInflater();
				// Built once. Each part button opens its panel through a MainMenuClickListener
				// carrying that panel's code.
				mainPanel = (ScrollView)inflater.inflate(R.layout.customize_emblem_panel_main, null);
	
				// set up button listeners
				((RelativeLayout)mainPanel.findViewById(R.id.customize_emblem_main_button_color)).setOnClickListener(
						new MainMenuClickListener(this, 1));
	
				((RelativeLayout)mainPanel.findViewById(R.id.customize_emblem_main_button_pattern)).setOnClickListener(
						new MainMenuClickListener(this, 2));
	
				((RelativeLayout)mainPanel.findViewById(R.id.customize_emblem_main_button_shape)).setOnClickListener(
						new MainMenuClickListener(this, 3));
	
				((RelativeLayout)mainPanel.findViewById(R.id.customize_emblem_main_button_symbol)).setOnClickListener(
						new MainMenuClickListener(this, 4));
	
				symbolColorButton = (RelativeLayout)mainPanel.findViewById(R.id.customize_emblem_main_button_symbolcolor);
				symbolColorButton.setOnClickListener(new MainMenuClickListener(this, 5));
	
				mainButtonListener = new MainButtonListener(this);
			}

			// The symbol colour button is enabled unless the committed symbol has id 1.
			symbolColorButton.setEnabled(selectedItems.get(4).getFirst() != 1);

			controlPanel.removeAllViews();
			controlPanel.addView(mainPanel);

			mainPanel.startAnimation(fadeInAnimation);

			// set price button
			int price = selectedItems.get(3).getSecond() +
					selectedItems.get(2).getSecond() +
					selectedItems.get(4).getSecond();

			// The OK button shows the price of the committed emblem, and it is recomputed each
			// time the main panel returns.
			actionBar.setButtonText(ActionBarButton.OK, ActionBarItem.TOKENS, price);

			backButton.setVisibility(View.VISIBLE);
			// OK here starts the purchase rather than committing a panel.
			okButton.setOnClickListener(mainButtonListener);
		} finally {
			CallTracer.exit();
		}
	}

	private void showPatternPanel() {
		CallTracer.enter(new Object[] {this});

		try {
			// Inflated on the first visit. Its item clicks set the pending pick for panel 2, and
			// its OK listener commits it.
			if (patternGrid == null) {
				LayoutInflater inflater = getLayoutInflater();
				patternGrid = (GridView)inflater.inflate(R.layout.customize_panel_grid, null);
	
				patternGrid.setAdapter(patternAdapter);
				patternGrid.setOnItemClickListener(new GridItemClickListener(this, 2));
	
				patternButtonListener = new PanelClickListener(this, 2);
			}

			// A pick restored from the bundle is kept. Otherwise the committed pattern becomes the
			// pending one.
			if (selectedItem == null) {
				selectedItem = selectedItems.get(2);
			}

			// The grid draws its options on the committed emblem, not on the pending pick.
			patternAdapter.setEmblem(primaryColor, secondaryColor,
					selectedItems.get(3).getFirst(),
					selectedItems.get(2).getFirst(),
					selectedItems.get(4).getFirst(),
					selectedItems.get(5).getFirst());

			controlPanel.removeAllViews();
			controlPanel.addView(patternGrid);

			patternGrid.startAnimation(fadeInAnimation);
	
			closeButton.setVisibility(View.VISIBLE);
			okButton.setOnClickListener(patternButtonListener);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Same flow as showPatternPanel, keyed on panel 3.
	 */
	private void showShapePanel() {
		CallTracer.enter(new Object[] {this});

		try {
			if (shapeGrid == null) {
				LayoutInflater inflater = getLayoutInflater();
				shapeGrid = (GridView)inflater.inflate(R.layout.customize_panel_grid, null);
	
				shapeGrid.setAdapter(shapeAdapter);
				shapeGrid.setOnItemClickListener(new GridItemClickListener(this, 3));
	
				shapeButtonListener = new PanelClickListener(this, 3);
			}

			// Keeps a restored pick, otherwise starts from the committed shape.
			if (selectedItem == null) {
				selectedItem = selectedItems.get(3);
			}

			shapeAdapter.setEmblem(primaryColor, secondaryColor,
					selectedItems.get(3).getFirst(),
					selectedItems.get(2).getFirst(),
					selectedItems.get(4).getFirst(),
					selectedItems.get(5).getFirst());

			controlPanel.removeAllViews();
			controlPanel.addView(shapeGrid);

			shapeGrid.startAnimation(fadeInAnimation);
	
			closeButton.setVisibility(View.VISIBLE);
			okButton.setOnClickListener(shapeButtonListener);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Same flow as showPatternPanel, keyed on panel 4.
	 */
	private void showSymbolPanel() {
		CallTracer.enter(new Object[] {this});

		try {
			if (symbolGrid == null) {
				LayoutInflater inflater = getLayoutInflater();
				symbolGrid = (GridView)inflater.inflate(R.layout.customize_panel_grid, null);
	
				symbolGrid.setAdapter(symbolAdapter);
				symbolGrid.setOnItemClickListener(new GridItemClickListener(this, 4));
	
				symbolButtonListener = new PanelClickListener(this, 4);
			}

			if (selectedItem == null) {
				selectedItem = selectedItems.get(4);
			}

			symbolAdapter.setEmblem(primaryColor, secondaryColor,
					selectedItems.get(3).getFirst(),
					selectedItems.get(2).getFirst(),
					selectedItems.get(4).getFirst(),
					selectedItems.get(5).getFirst());

			controlPanel.removeAllViews();
			controlPanel.addView(symbolGrid);

			symbolGrid.startAnimation(fadeInAnimation);
	
			closeButton.setVisibility(View.VISIBLE);
			okButton.setOnClickListener(symbolButtonListener);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Same flow as showPatternPanel, keyed on panel 5. It is reached only from the symbol colour
	 * button, which the main panel may disable.
	 */
	private void showSymbolColorPanel() {
		CallTracer.enter(new Object[] {this});

		try {
			if (symbolColorGrid == null) {
				LayoutInflater inflater = getLayoutInflater();
				symbolColorGrid = (GridView)inflater.inflate(R.layout.customize_panel_grid, null);

				symbolColorGrid.setAdapter(symbolColorAdapter);
				symbolColorGrid.setOnItemClickListener(new GridItemClickListener(this, 5));

				symbolColorButtonListener = new PanelClickListener(this, 5);
			}

			if (selectedItem == null) {
				selectedItem = selectedItems.get(5);
			}

			symbolColorAdapter.setEmblem(primaryColor, secondaryColor,
					selectedItems.get(3).getFirst(),
					selectedItems.get(2).getFirst(),
					selectedItems.get(4).getFirst(),
					selectedItems.get(5).getFirst());

			controlPanel.removeAllViews();
			controlPanel.addView(symbolColorGrid);

			symbolColorGrid.startAnimation(fadeInAnimation);
	
			closeButton.setVisibility(View.VISIBLE);
			okButton.setOnClickListener(symbolColorButtonListener);
		} finally {
			CallTracer.exit();
		}
	}

	/**
	 * Returns the view for a panel code, or null when that panel has not been built yet. Codes
	 * outside 1 to 5 give the main panel.
	 */
	final ViewGroup getPanel(int panel) {
		CallTracer.enter(new Object[] {this});

		try {
			switch (panel) {
				case 1: return colorPanel;
				case 2: return patternGrid;
				case 3: return shapeGrid;
				case 4: return symbolGrid;
				case 5: return symbolColorGrid; 
				default: return mainPanel;
			}
		} finally {
			CallTracer.exit();
		}
	}
	
	/**
	 * Builds the editor from the manager's lists. A null bundle starts from defaults, otherwise
	 * the state written by onSaveInstanceState is used. The colour list must not be empty, and
	 * each list must contain the ids being looked up.
	 */
	private void restoreState(Bundle savedInstanceState) {
		CallTracer.enter(new Object[] {this});

		try {
			ClubShopManager clubShopManager = ClubShopManager.getInstance();

			colors = clubShopManager.getColors();
			patterns = clubShopManager.getPatterns();
			shapes = clubShopManager.getShapes();
			symbols = clubShopManager.getSymbols();
			symbolColors = clubShopManager.getSymbolColors();

			// setup adapters
			patternAdapter = new CustomizationAdapter(this, CustomizationType.PATTERN, patterns);
			shapeAdapter = new CustomizationAdapter(this, CustomizationType.SHAPE, shapes);
			symbolAdapter = new CustomizationAdapter(this, CustomizationType.SYMBOL, symbols);
			symbolColorAdapter = new CustomizationAdapter(this, CustomizationType.SYMBOL_COLOR, symbolColors);

			// Defaults used when there is no bundle, or when the bundle lacks a key.
			int patternID = 9;
			int shapeID = 2;
			int symbolColorID = 1;
			int symbolID = 1;

			if (savedInstanceState == null) {
				showingPanel = 0;
				// First and last palette colour. With a single colour both are the same, and an
				// empty list throws here.
				primaryColor = colors.get(0);
				secondaryColor = colors.get(colors.size() - 1);
				tempColor1 = primaryColor;
				tempColor2 = secondaryColor;
			} else {
				// Restores which panels were seen, so the check in MainButtonListener carries over
				// recreation.
				visited = savedInstanceState.getBooleanArray("visited");

				showingPanel = savedInstanceState.getInt("showingPanel");

				primaryColor = savedInstanceState.getInt("primaryColor");
				secondaryColor = savedInstanceState.getInt("secondaryColor");

				patternID = savedInstanceState.getInt("patternID", 9);
				shapeID = savedInstanceState.getInt("shapeID", 2);
				symbolColorID = savedInstanceState.getInt("symbolColorID", 1);
				symbolID = savedInstanceState.getInt("symbolID", 1);

				if (showingPanel == 1) {
					tempColor1 = savedInstanceState.getInt("tempColor1");
					tempColor2 = savedInstanceState.getInt("tempColor2");
				} else if (showingPanel != 0) {
					// A missing tempID reads as 0. If no item has that id, selectedItem stays null
					// and the panel's show method seeds it with the committed item.
					int itemID = savedInstanceState.getInt("tempID");
	
					List<Limits2> list = null;

					switch (showingPanel) {
						case 2: list = patterns; break;
						case 3: list = shapes; break;
						case 4: list = symbols; break;
						case 5: list = symbolColors; break;
						default: break;
					}

					for (Limits2 item : list) {
						if (item.getFirst() == itemID) {
							selectedItem = item;
							break;
						}
					}
				}

				// Hidden while restoring. If the main panel is shown below, showMainPanel makes it
				// visible again.
				backButton.setVisibility(View.GONE);
			}

			// find selected items by their ids
			for (Limits2 item : patterns) {
				if (item.getFirst() == patternID) {
					selectedItems.put(2, item);
					break;
				}
			}

			for (Limits2 item : shapes) {
				if (item.getFirst() == shapeID) {
					selectedItems.put(3, item);
					break;
				}
			}

			for (Limits2 item : symbols) {
				if (item.getFirst() == symbolID) {
					selectedItems.put(4, item);
					break;
				}
			}

			for (Limits2 item : symbolColors) {
				if (item.getFirst() == symbolColorID) {
					selectedItems.put(5, item);
					break;
				}
			}

			// show the panel and set up the state
			showPanel();
			PanelLoadTask panelTask = new PanelLoadTask(this);
			panelTask.execute(showingPanel);
			refreshAdaptersExcept(showingPanel);
			hideProgress();
		} finally {
			CallTracer.exit();
		}
	}

	/** Loads the emblem options; the answer goes to resultListener. */
	static final class InitTask {
		private final CustomizeEmblemDialog dialog;

		InitTask(CustomizeEmblemDialog dialog) {
			this.dialog = dialog;
		}

		void execute() {
			// Sends an empty default message, and the answer arrives through resultListener's
			// callbacks.
			ClubShopManager.getInstance().sendRequest(RequestType.GET_EMBLEM_CUSTOMIZATIONS, Envelope3.getDefaultInstance(), dialog.resultListener);
		}
	}

	/** The emblem options: the editor is set up from them, or closes when they can't be had. */
	static final class CustomizationResultListener extends ModuleListener {
		private final CustomizeEmblemDialog dialog;

		CustomizationResultListener(CustomizeEmblemDialog dialog, Handler handler) {
			super(RequestType.GET_EMBLEM_CUSTOMIZATIONS, handler);
			this.dialog = dialog;
		}

		@Override
		public ModuleListener clone() {
			// The copy is tied to the same dialog and uses the handler of the inherited
			// moduleUser.
			return new CustomizationResultListener(dialog, moduleUser.getHandler());
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					// The adapter check stops a second build when restoreState has already set up
					// the editor.
					if (dialog.patternAdapter == null) {
						dialog.restoreState(null);
					}
				}
			}));
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					// On failure the progress is dropped, the not-possible dialog opens and this
					// screen closes without setting a result.
					dialog.hideProgress();
					dialog.startActivity(new Intent(dialog, ActionNotPossibleDialog.class));
					dialog.finish();
				}
			}));
			return callbacks;
		}
	}

	/** Shows in the preview the emblem being made, with the open panel's pending choice. */
	static final class PanelLoadTask extends AsyncTask<Integer, Void, Bitmap> {
		private final CustomizeEmblemDialog dialog;

		PanelLoadTask(CustomizeEmblemDialog dialog) {
			this.dialog = dialog;
		}

		private int part(int panel, int key) {
			// Uses the pending item when key is the open panel and a pick exists, otherwise the
			// committed one. For example, with panel 3 open, pending shape id 5 and committed id
			// 2, key 3 gives 5, while keys 2, 4 and 5 give committed ids.
			Limits2 choice = panel == key && dialog.selectedItem != null ? dialog.selectedItem : dialog.selectedItems.get(key);
			return choice.getFirst();
		}

		@Override
		protected Bitmap doInBackground(Integer... panel) {
			// Panel 1 previews the pending colours, and every other code uses the committed ones.
			// This runs off the UI thread and reads the dialog's fields directly.
			int p = panel[0];
			return BitmapLoader.loadEmblem(Config3.newBuilder()
					.setPrimaryColor(p == 1 ? dialog.tempColor1 : dialog.primaryColor)
					.setSecondaryColor(p == 1 ? dialog.tempColor2 : dialog.secondaryColor)
					.setPatternId(part(p, 2)).setShapeId(part(p, 3)).setSymbolId(part(p, 4)).setSymbolColorId(part(p, 5)).build());
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// Runs on the UI thread, so the preview view can be set here.
			dialog.preview.setImageBitmap(bitmap);
		}
	}

	/** A part chosen on the main panel opens its panel. */
	static final class MainMenuClickListener implements View.OnClickListener {
		private final CustomizeEmblemDialog dialog;
		private final int panel;

		MainMenuClickListener(CustomizeEmblemDialog dialog, int panel) {
			this.dialog = dialog;
			this.panel = panel;
		}

		@Override
		public void onClick(View v) {
			// Pending state is reset from the committed state before the panel shows, so a pick
			// that was earlier closed is not reused.
			dialog.showingPanel = panel;
			dialog.selectedItem = null;
			dialog.tempColor1 = dialog.primaryColor;
			dialog.tempColor2 = dialog.secondaryColor;
			dialog.showPanel();
			// The preview starts from the committed emblem, because selectedItem was just cleared.
			new PanelLoadTask(dialog).execute(panel);
		}
	}

	/** An option tapped in a grid panel is the pending choice. */
	static final class GridItemClickListener implements AdapterView.OnItemClickListener {
		private final CustomizeEmblemDialog dialog;
		private final int panel;

		GridItemClickListener(CustomizeEmblemDialog dialog, int panel) {
			this.dialog = dialog;
			this.panel = panel;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Only the pending pick changes, and selectedItems stays as it is until OK.
			dialog.selectedItem = (Limits2) parent.getItemAtPosition(position);
			new PanelLoadTask(dialog).execute(panel);
		}
	}

	/**
	 * The chosen colours are the pending ones of the colour panel. The callback is made in the
	 * dialog's constructor, before onCreate makes its handler, so the handler is taken when the
	 * colours change.
	 */
	static final class PresenterCallback implements CustomizationPresenter.Listener {
		private final CustomizeEmblemDialog dialog;

		PresenterCallback(CustomizeEmblemDialog dialog, Handler handler) {
			this.dialog = dialog;
		}

		@Override
		public void onColorsChanged(final int primaryColor, final int secondaryColor) {
			// Posted to the dialog's handler, so the fields change and the task starts on that
			// handler's thread rather than the caller's.
			dialog.getHandler().post(new Runnable() {
				@Override
				public void run() {
					dialog.tempColor1 = primaryColor;
					dialog.tempColor2 = secondaryColor;
					// Panel 1 makes the preview use the new pending colours.
					new PanelLoadTask(dialog).execute(1);
				}
			});
		}
	}

	/** OK on a panel takes its pending choice and goes back to the main panel. */
	static final class PanelClickListener implements View.OnClickListener {
		private final CustomizeEmblemDialog dialog;
		private final int panel;

		PanelClickListener(CustomizeEmblemDialog dialog, int panel) {
			this.dialog = dialog;
			this.panel = panel;
		}

		@Override
		public void onClick(View v) {
			// Colours commit from the pending pair. A grid panel commits its pick only when one
			// exists.
			if (panel == 1) {
				dialog.primaryColor = dialog.tempColor1;
				dialog.secondaryColor = dialog.tempColor2;
			} else if (dialog.selectedItem != null) {
				dialog.selectedItems.put(panel, dialog.selectedItem);
			}
			// Cleared before the preview task, so part() reads only committed ids.
			dialog.selectedItem = null;
			dialog.closeButton.setVisibility(View.GONE);
			// All four grids take the newly committed emblem.
			dialog.refreshAdaptersExcept(0);
			dialog.showingPanel = 0;
			dialog.showPanel();
			// Panel 0 matches no part key, so the preview shows the committed emblem.
			new PanelLoadTask(dialog).execute(0);
		}
	}

	/** X on a panel drops its pending choice and goes back to the main panel. */
	static final class CloseClickListener implements View.OnClickListener {
		private final CustomizeEmblemDialog dialog;

		CloseClickListener(CustomizeEmblemDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// Nothing is committed. The pending colours are left as they are, but
			// MainMenuClickListener resets them before the colour panel opens again.
			dialog.selectedItem = null;
			dialog.showingPanel = 0;
			dialog.closeButton.setVisibility(View.GONE);
			dialog.showPanel();
			new PanelLoadTask(dialog).execute(0);
		}
	}

	/** OK on the main panel asks to buy the emblem; the answer comes back as request 1. */
	static final class MainButtonListener implements View.OnClickListener {
		private final CustomizeEmblemDialog dialog;

		MainButtonListener(CustomizeEmblemDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			boolean visitedAll = true;
			// The result is true only if all five panels were opened at least once.
			for (boolean seen : dialog.visited) {
				visitedAll &= seen;
			}
			// The flag goes to the purchase dialog, and request code 1 routes its answer to
			// onActivityResult.
			dialog.startActivityForResult(new Intent(dialog, BuyShopItemDialog.class).putExtra("visitedAllTabs", visitedAll), 1);
		}
	}

	static final class HelpClickListener extends ShopItemHelpListener {
		HelpClickListener(CustomizeEmblemDialog dialog) {
			super(dialog);
		}
	}

	/** No taps on OK while a panel fades in. */
	static class FadeInListener extends OkButtonLock {
		private final CustomizeEmblemDialog dialog;

		FadeInListener(CustomizeEmblemDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		Button okButton() {
			// Read at call time, so the lock acts on the OK button found in onCreate.
			return dialog.okButton;
		}
	}

	/** No taps on OK while a panel fades out. */
	static final class FadeOutListener extends FadeInListener {
		FadeOutListener(CustomizeEmblemDialog dialog) {
			super(dialog);
		}
	}
}
