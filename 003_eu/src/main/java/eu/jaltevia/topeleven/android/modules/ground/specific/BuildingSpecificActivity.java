/*
 * Shows the units of one ground building type as a horizontal list of columns, and lets the user
 * build the next unit or speed up the one under construction. onCreate checks the login and the
 * type extra, sizes the columns to the screen, and binds an adapter to the manager's units. It
 * then restores or computes the scroll position and registers one listener with the ground manager
 * for three request types. Dialog results return through onActivityResult under request codes 1
 * and 2. The activity takes the listener off one request type and asks the manager to act; the
 * listener's callbacks then reload the list or show a refusal dialog, and register for all three
 * types again. A RefreshThread started in onCreate redraws the list while a unit is being built,
 * and onDestroy quits it and unregisters the listener.
 */
package eu.jaltevia.topeleven.android.modules.ground.specific;

import app.proto.Options2;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.HorizontalListView;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.core.SessionManager.SessionState;
import eu.jaltevia.topeleven.android.tracing.Tracer;
import eu.jaltevia.topeleven.android.tracing.Tracer.TraceTool;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.ground.BuildingType;
import eu.jaltevia.topeleven.android.modules.ground.GroundManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.utils.RefreshThread;

import java.util.List;

/**
 * Management activity for the units of one ground building type.
 */

public class BuildingSpecificActivity extends BaseActivity {

	/**
	 * Shared manager that holds the unit data and the listener registrations for every request
	 * below.
	 */
	final GroundManager groundManager = GroundManager.getInstance();

	/**
	 * Current unit list for groundUnitType, replaced by reloadData; ItemClickListener indexes it
	 * by click position, so it must be the same list the adapter draws.
	 */
	List<Options2> units;

	protected UnitListAdapter adapter;

	/**
	 * Decoded from the "unitType" intent extra; when it is null, onCreate finishes before anything
	 * else is set up.
	 */
	BuildingType groundUnitType;

	/**
	 * Stays null when onCreate returns early, which is why onDestroy checks it before
	 * unregistering.
	 */
	private ModuleListener listener;
	
	private RefreshThread refreshThread;

	/**
	 * The three request types are always registered and unregistered together, except for the
	 * single-type unregister before a buy or speed-up.
	 */
	private final static RequestType[] requestTypes = new RequestType[] {
			RequestType.BUY_GROUND_UNIT, RequestType.GET_GROUND_UNITS,
			RequestType.SPEED_UP_BUILDING };

	private static final String TAG = BuildingSpecificActivity.class
			.getSimpleName();

	private HorizontalListView unitList;

	private ActionBarView actionBar;

	/**
	 * Number of whole columns that fit the padded screen width, clamped to at least 1.
	 */
	private int visibleColumns;
	
	/**
	 * Static, so the arrow dimensions are read from resources once and then shared by every later
	 * instance.
	 */
	private static boolean arrowSizeLoaded;
	
	private static int arrowWidth;
	
	private static int arrowHeight;
	
	private static int arrowMargin;
	
	/**
	 * Register to listen to data cahnges
	 */
	private void registerListener() {
		TraceTool.enter(this);
		try {
			listener = new UnitListener(this, getHandler());

			// We can only register if data is ready.
			if (groundManager.isReady()) {
				groundManager.register(requestTypes, listener);
				// Re-reads the units after registering, so the list shows the manager's data even
				// if it changed after onCreate fetched it.
				reloadData();
			}
		} finally {
			TraceTool.exit();
		}
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		TraceTool.enter(this);
		try {
			switch (requestCode) {
			// Result of BuildUnitDialog, which ItemClickListener opens with request code 1.
			case 1:

				if (resultCode == RESULT_OK) {
					// While the header reports enabled, the build is not carried out and
					// ActionNotPossibleDialog opens instead.
					if (!EventBus.getInstance().getHeader().isEnabled()) {
						reloadData();
						

						// The id comes back in the result data; -1 is used when the extra is
						// absent.
						int unitId = data.getIntExtra(
								"unitId", -1);

						Options2 unit = groundManager.getUnit(unitId);

						// Removes the listener from the buy type before the manager acts; the
						// success or error callback registers it for all three types again.
						groundManager.unregister(RequestType.BUY_GROUND_UNIT,
								listener);
						// Records the unregister in the event tracker only while tracing is
						// active.
						if (TraceTool.isActive()) {
							Tracer.getEventTracker().traceUnregister(
									RequestType.BUY_GROUND_UNIT, listener,
									(BaseActivity) TraceTool.getArgument(0),
									groundManager);
						}
						groundManager.notifyUnit(unit, listener);
					} else {
						startActivity(new Intent(this,
								ActionNotPossibleDialog.class));
					}
				}
				break;
			// Result of SpeedUpUnitDialog, opened with request code 2; it follows the same pattern
			// for the speed-up type.
			case 2:
				if (resultCode == RESULT_OK) {
					if (!EventBus.getInstance().getHeader().isEnabled()) {
						reloadData();
						groundManager.unregister(RequestType.SPEED_UP_BUILDING,
								listener);
						if (TraceTool.isActive()) {
							Tracer.getEventTracker().traceUnregister(
									RequestType.SPEED_UP_BUILDING, listener,
									(BaseActivity) TraceTool.getArgument(0),
									groundManager);
						}
						groundManager.refresh(listener);
					} else {
						startActivity(new Intent(this,
								ActionNotPossibleDialog.class));
					}
				}
				break;
			}
		} finally {
			TraceTool.exit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TraceTool.enter(this);
		try {
			super.onCreate(savedInstanceState);
			// Finishing here leaves listener, refreshThread and unitList null; onDestroy and
			// onSaveInstanceState both check for that.
			if (!AppSession.isLoggedIn()) {
				finish();
				return;
			}

			setContentView(R.layout.ground_building_specific);

			// A missing extra passes 0 to fromId; a null result means the id matched no known
			// type.
			groundUnitType = BuildingType.fromId((getIntent().getIntExtra(
					"unitType", 0)));

			if (groundUnitType == null) {
				Log.w(TAG, "Unknown unit type");
				finish();
				return;
			}

			Resources resources = getResources();
			Display display = getWindowManager().getDefaultDisplay();

			// Padding is taken off both sides, for example 800 px wide with 16 px padding gives
			// 768 px.
			int screenWidth = display.getWidth()
					- (2 * resources
							.getDimensionPixelSize(R.dimen.ground_background_padding));
			int splitterWidth = resources
					.getDimensionPixelSize(R.dimen.building_specific_list_divider_width);

			// With a child width of 240 px, 768 / 240 gives 3 columns by integer division.
			visibleColumns = screenWidth
					/ resources
							.getDimensionPixelSize(R.dimen.building_specific_activity_child_width);

			// A screen narrower than one child gives 0, which would divide by zero when the child
			// width is set below.
			if (visibleColumns == 0) {
				visibleColumns = 1;
			}
			// Started before the adapter is built, because the adapter's constructor adds its
			// refresher to this thread.
			refreshThread = new RefreshThread();
			refreshThread.start();
			units = groundManager.getUnits(groundUnitType);

			unitList = (HorizontalListView) findViewById(R.id.ground_building_specific_horizontal_list);

			adapter = new UnitListAdapter(this, units, refreshThread);
			unitList.setAdapter(adapter);

			// The dividers between columns are subtracted before sharing out the width, for
			// example (768 − 2 × 8) / 3 = 250 px for each child.
			unitList.setChildWidth((screenWidth - ((visibleColumns - 1) * splitterWidth))
					/ visibleColumns);

			// On re-creation the saved first visible position is restored and no arrows are shown;
			// on first creation scrollToCurrent chooses the position and the arrows.
			if (savedInstanceState != null) {
				unitList.setSelection(savedInstanceState
						.getInt("savedIndex"));

			} else {
				scrollToCurrent();
			}

			setupActionBar();
			setupListItemClick();

			// Registration comes last, so that reloadData finds the adapter already built.
			registerListener();

		} finally {
			TraceTool.exit();
		}
	}

	@Override
	protected void onDestroy() {
		TraceTool.enter(this);
		try {
			ActivityRegistry.getInstance().unregister(this);

			// Tracing and session state are paused around super.onDestroy and the cleanup, and
			// resumed in finally blocks even if a step throws.
			Tracer.TraceState.pause();
			try {
				SessionState.pause();
				try {
					super.onDestroy();

					if (listener != null) {
					groundManager.unregister(requestTypes, listener);
				}
				
				if (refreshThread != null) {
					refreshThread.quit();
				}
				} finally {
					SessionState.resume();
				}

			} finally {
				Tracer.TraceState.resume();
			}

			// The session and the tracker release this activity only when the state is still not
			// paused after the resumes above.
			if (!SessionState.isPaused()) {
				SessionManager.getInstance().release(this);
			}

			if (!Tracer.TraceState.isPaused()) {
				Tracer.getEventTracker().release(this);
			}
		} finally {
			TraceTool.exit();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		TraceTool.enter(this);
		try {
			super.onSaveInstanceState(outState);
			// Null when onCreate finished early; the position is saved under the key that onCreate
			// reads back.
			if (unitList != null) {
				outState.putInt("savedIndex", unitList.getFirstFullyVisibleViewPosition());
	
			}
		} finally {
			TraceTool.exit();
		}
	}

	/**
	 * Scroll to the current unit and show arrows for the directions that can
	 * still be scrolled.
	 */
	private void scrollToCurrent() {
		TraceTool.enter(this);
		try {
			boolean leftArrow = false;
			boolean rightArrow = false;
			int index = 0;

			// With no more units than columns, everything fits on screen: the index stays 0 and no
			// arrows are shown.
			if (units.size() > visibleColumns) {
				if (units.size() > 0) {
					// Walks back from the last unit to the last one whose getEighth() is 1,
					// stopping at index 0 if none is found.
					int firstQueued = units.size() - 1;
					while ((firstQueued > 0)
							&& (units.get(firstQueued).getEighth() != 1))
						firstQueued--;
					index = firstQueued;
				}

				// The index is clamped so that the last screen is full. With 10 units, 3 columns
				// and a match at 8, 11 ≥ 10 gives index 7, a left arrow and no right arrow. A
				// match at 2 keeps index 2 and shows both arrows.
				if (units.size() <= (index + visibleColumns)) {
					index = units.size() - visibleColumns;
				} else {
					rightArrow = true;
				}

				if (index != 0) {
					leftArrow = true;
				}
			}

			if (leftArrow) {
				showArrow(-1);
			}

			if (rightArrow) {
				showArrow(1);
			}

			unitList.setSelection(index);
		} finally {
			TraceTool.exit();
		}
	}

	/**
	 * Helper function to setup action bar.
	 */
	private void setupActionBar() {
		TraceTool.enter(this);
		try {
			actionBar = (ActionBarView) findViewById(R.id.ground_building_specific_action_bar);

			actionBar.addCurrency(ActionBarItem.MONEY);
			actionBar.addCurrency(ActionBarItem.TOKENS);

			actionBar.getButton(ActionBarButton.BACK).setOnClickListener(
					new BackClickListener(this));

			actionBar.getButton(ActionBarButton.HELP).setOnClickListener(
					new HelpClickListener(this));
		} finally {
			TraceTool.exit();
		}
	}

	/**
	 * Show animated arrow that informs users that they can scroll in that
	 * direction.
	 * 
	 * @param direction
	 *            -1 for left or 1 for right
	 */
	private void showArrow(int direction) {

		TraceTool.enter(this);
		try {
			// Dimensions are loaded on the first arrow only and reused afterwards through the
			// static fields.
			if (!arrowSizeLoaded) {
				Resources resources = getResources();
				arrowWidth = resources
						.getDimensionPixelSize(R.dimen.building_specific_arrow_width);

				arrowHeight = resources
						.getDimensionPixelSize(R.dimen.building_specific_arrow_height);

				arrowMargin = resources
						.getDimensionPixelSize(R.dimen.building_specific_arrow_margin);

				arrowSizeLoaded = true;
			}

			ImageView view = new ImageView(BuildingSpecificActivity.this);
			view.setScaleType(ScaleType.FIT_XY);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					arrowWidth, arrowHeight);

			// The margin is applied on both sides, so the arrow sits the same distance from
			// whichever edge it is aligned to.
			params.setMargins(arrowMargin, 0, arrowMargin,0);

			params.addRule(RelativeLayout.CENTER_VERTICAL);
			switch (direction) {
			case -1:
				view.setImageResource(R.drawable.messages_left_arrow);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			case 1:
				view.setImageResource(R.drawable.messages_right_arrow);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
			default:
				Log.w(TAG, "Unknown arrow type");
				break;
			}

			view.setLayoutParams(params);

			RelativeLayout listContainer = (RelativeLayout) findViewById(R.id.ground_building_specific_container);
			listContainer.addView(view);

			// Fades from fully opaque to transparent over 2000 ms; ArrowAnimationListener then
			// removes the view.
			Animation alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setDuration(2000);

			alphaAnimation.setAnimationListener(new ArrowAnimationListener(
					BuildingSpecificActivity.this, listContainer, view));

			view.startAnimation(alphaAnimation);

		} finally {
			TraceTool.exit();
		}

	}
	
	/**
	 * Set the on click listener for list items.
	 */
	private void setupListItemClick(){
		TraceTool.enter(this);
		try {
			unitList.setOnItemClickListener(new ItemClickListener(this));
		} finally {
			TraceTool.exit();
		}
	}

	/** The units as the manager holds them now. */
	final void reloadData() {
		// The field and the adapter get the same list, so click positions match the drawn columns;
		// the adapter is null only before onCreate builds it.
		units = groundManager.getUnits(groundUnitType);
		if (adapter != null) {
			adapter.setUnits(units);
		}
	}

	/** Statuses of the server's refusals that have a dialog of their own. */
	static final int NOT_ENOUGH_MONEY = 10, NOT_ENOUGH_TOKENS = 11;

	/** A ground answer shows the units again; a refusal shows why. */
	static final class UnitListener extends ModuleListener {
		private final BuildingSpecificActivity activity;

		UnitListener(BuildingSpecificActivity activity, android.os.Handler handler) {
			super(null, handler);
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			return new UnitListener(activity, moduleUser.getHandler());
		}

		@Override
		public List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					activity.reloadData();
					// the listener was taken off the type it sent; it listens to all again
					activity.groundManager.register(requestTypes, activity.listener);
				}
			}));
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.ERROR,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					// The result is compared as an Integer; any other value, including null, leads
					// to ActionNotPossibleDialog.
					Object status = answer.getResult();
					Class<?> dialog = Integer.valueOf(NOT_ENOUGH_TOKENS).equals(status) ? eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog.class
							: Integer.valueOf(NOT_ENOUGH_MONEY).equals(status) ? eu.jaltevia.topeleven.android.modules.dialog.NotEnoughCashDialog.class
							: ActionNotPossibleDialog.class;
					activity.startActivity(new Intent(activity, dialog));
					activity.groundManager.register(requestTypes, activity.listener);
				}
			}));
			return callbacks;
		}
	}

	/** One column a unit: its name, level, price and build days, or the days left or that it stands. */
	static final class UnitListAdapter extends android.widget.BaseAdapter {
		private final BuildingSpecificActivity activity;
		private List<Options2> units;

		UnitListAdapter(BuildingSpecificActivity activity, List<Options2> units, RefreshThread refreshThread) {
			this.activity = activity;
			this.units = units;
			// The refresher redraws only while some unit is under construction, so idle lists are
			// not rebuilt on every tick.
			refreshThread.addRefresher(new Runnable() {
				@Override
				public void run() {
					if (getCurrentUpgrade() != null) {
						notifyDataSetChanged();
					}
				}
			});
		}

		/**
		 * Returns the first unit with a positive getSixth(), taken here as days left to build, or
		 * null if there is none.
		 */
		final Options2 getCurrentUpgrade() {
			for (Options2 unit : units) {
				if (unit.getSixth() > 0) {
					return unit;
				}
			}
			return null;
		}

		void setUnits(List<Options2> units) {
			this.units = units;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return units.size();
		}

		@Override
		public Options2 getItem(int position) {
			return units.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the unit's getSecond(), the same value ItemClickListener sends as
			// "unitId".
			return units.get(position).getSecond();
		}

		@Override
		public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
			// A recycled view is reused only if it is a TextView; otherwise a new one is made.
			android.widget.TextView view = convertView instanceof android.widget.TextView ? (android.widget.TextView) convertView
					: new android.widget.TextView(activity);
			Options2 unit = getItem(position);
			Resources res = activity.getResources();
			StringBuilder text = new StringBuilder(eu.jaltevia.topeleven.android.modules.ground.slide.SlideControlBinder.unitName(activity, unit));
			text.append('\n').append(res.getString(R.string.Level)).append(' ').append(unit.getThird());
			// A nonzero getSeventh() shows a check mark. Otherwise a positive getSixth() shows the
			// days left, for example "Level 2" then "days left: 3". Otherwise the price from
			// getFourth() and the build time from getFifth() are shown, as in "Price: 500" and "4
			// d".
			if (unit.getSeventh() != 0) {
				text.append('\n').append('\u2713');
			} else if (unit.getSixth() > 0) {
				text.append('\n').append(res.getString(R.string.FrmGround_days_left)).append(": ").append(unit.getSixth());
			} else {
				text.append('\n').append(res.getString(R.string.Price)).append(": ").append(unit.getFourth());
				text.append('\n').append(unit.getFifth()).append(" d");
			}
			view.setText(text);
			return view;
		}
	}

	/**
	 * A tap on the unit being built offers to speed it up (request 2); on the next unit to build,
	 * to build it (request 1).
	 */
	static final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
		private final BuildingSpecificActivity activity;

		ItemClickListener(BuildingSpecificActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
			Options2 unit = activity.units.get(position);
			// The building's own state gives its current level; with no state the first level
			// counts as next.
			Options2 built = activity.groundManager.getBuildingState(activity.groundUnitType);
			// For a building at level 3, only an unbuilt unit whose getThird() is 4 opens the
			// build dialog.
			int next = built == null ? 1 : built.getThird() + 1;
			Class<?> dialog;
			int request;
			if (unit.getSixth() > 0) {
				dialog = eu.jaltevia.topeleven.android.modules.ground.dialogs.SpeedUpUnitDialog.class;
				request = 2;
			} else if (unit.getSeventh() == 0 && unit.getThird() == next) {
				dialog = eu.jaltevia.topeleven.android.modules.ground.dialogs.BuildUnitDialog.class;
				request = 1;
			} else {
				// Any other tap, such as a built unit or one further ahead, does nothing.
				return;
			}
			Intent intent = new Intent(activity, dialog);
			intent.putExtra("unitId", unit.getSecond());
			// The request code selects the matching case in onActivityResult.
			activity.startActivityForResult(intent, request);
		}
	}

	static final class BackClickListener implements android.view.View.OnClickListener {
		private final BuildingSpecificActivity activity;

		BackClickListener(BuildingSpecificActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			// Finishing leads to onDestroy, which unregisters the listener and quits the refresh
			// thread.
			activity.finish();
		}
	}

	static final class HelpClickListener implements android.view.View.OnClickListener {
		private final BuildingSpecificActivity activity;

		HelpClickListener(BuildingSpecificActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			// Opens the help screen under the "ground" key.
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "ground");
		}
	}

	/** A faded arrow leaves the list's container. */
	static final class ArrowAnimationListener implements Animation.AnimationListener {
		private final RelativeLayout container;
		private final ImageView arrow;

		ArrowAnimationListener(BuildingSpecificActivity activity, RelativeLayout container, ImageView arrow) {
			this.container = container;
			this.arrow = arrow;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Hidden at once so the faded arrow does not reappear before it is removed.
			arrow.setVisibility(android.view.View.GONE);
			// The removal is posted to run after this animation callback returns, not inside it.
			container.post(new Runnable() {
				@Override
				public void run() {
					container.removeView(arrow);
				}
			});
		}
	}
}
