/*
 * Lists the ten ground building types, one row each, showing the building's name, its level and,
 * for the building being upgraded, the days left. Tapping a row opens BuildingSpecificActivity for
 * that building type. onCreate registers a BuildingsListener with GroundManager for three request
 * types, and onDestroy unregisters it. Every successful answer to those requests redraws the rows
 * from GroundManager's current state. The action bar shows either back or home (both close the
 * screen), a help button, and the money and token counters.
 */
package eu.jaltevia.topeleven.android.modules.ground.list;

import android.os.Bundle;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ground.BuildingType;
import eu.jaltevia.topeleven.android.modules.ground.GroundManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.tracing.ActivityTracer;
import eu.jaltevia.topeleven.android.tracing.LifecycleTrace;
import eu.jaltevia.topeleven.android.tracing.MethodTrace;
import eu.jaltevia.topeleven.android.tracing.MethodTrace.TraceInstanceHooks;

public class BuildingsListActivity extends BaseActivity {

    /**
     * The same array instance is passed to both registerListener and unregisterListener, so both
     * calls cover the same request types.
     */
    private static final RequestType[] ACTIONS = new RequestType[]{RequestType.BUY_GROUND_UNIT, RequestType.SPEED_UP_BUILDING, RequestType.GET_GROUND_UNITS};

    /**
     * Row order comes from this array. The adapter and the click listener both index it by
     * position, so rows and taps always refer to the same building.
     */
    static final BuildingType[] BUILDING_TYPES = new BuildingType[] { BuildingType.STADIUM, BuildingType.SEATS, BuildingType.PITCH,
    															BuildingType.LIGHTS, BuildingType.SCOREBOARD, BuildingType.AMBULANCE,
    															BuildingType.UTILITIES, BuildingType.PARKING, BuildingType.TRAINING, BuildingType.YOUTH };

    private ListView listView;

    /**
     * Package-visible so BuildingsListener can refresh it from its callback.
     */
    BuildingsAdapter adapter;

    /**
     * Kept so onDestroy can unregister the exact instance. It stays null when onCreate returns
     * early for a logged-out session.
     */
    private ModuleListener listener;

    private ActionBarView actionBar;

    private void registerListener() {
    	TraceInstanceHooks.enter(new Object[] { this });
    	try {
        // The listener is built with the activity's handler.
        listener = new BuildingsListener(this, getHandler());
        GroundManager.getInstance().registerListener(ACTIONS, listener);
    	} finally {
    		TraceInstanceHooks.exit();
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	TraceInstanceHooks.enter(new Object[] { this });
    	try {
        super.onCreate(savedInstanceState);

        if (!AppSession.isLoggedIn()) {
			finish();
			return;
		}
        
        setContentView(R.layout.ground_buildings_list);

        listView = (ListView) findViewById(R.id.ground_buildings_list);

        adapter = new BuildingsAdapter(BUILDING_TYPES, this);
        listView.setAdapter(adapter);
        // The alert shows once. Removing the extra means any later read of this intent finds no
        // crash flag.
        if (getIntent().getBooleanExtra("crash", false)) {
        	showAlert(getResources().getString(R.string.Alert_ground_error), 1);
        	getIntent().removeExtra("crash");
        }
		listView.setOnItemClickListener(new BuildingClickListener(this));

        setupActionBar();
        // Registration comes after the adapter is created, so any answer that arrives finds an
        // adapter to notify.
        registerListener();
		} finally {
			TraceInstanceHooks.exit();
		}
    }

    @Override
    protected void onDestroy() {
    	TraceInstanceHooks.enter(new Object[] { this });
    	try {
    	ActivityTracer.getInstance().onActivityDestroyed(this);
    	// Nested call-depth tracking around the destroy callback; reports are sent only from the outermost call
    	MethodTrace.CallDepth.enter();
    	try {
    		LifecycleTrace.LifecycleDepth.enter();
    		try {
        super.onDestroy();
        // Skips unregistering when onCreate ended before registerListener ran.
        if (listener != null) {
            GroundManager.getInstance().unregisterListener(ACTIONS, listener);
        }
    		} finally {
    			LifecycleTrace.LifecycleDepth.exit();
    		}
    	} finally {
    		MethodTrace.CallDepth.exit();
    	}
    	if (!LifecycleTrace.LifecycleDepth.isNested()) {
    		LifecycleTrace.getInstance().report(this);
    	}
    	if (!MethodTrace.CallDepth.isNested()) {
    		MethodTrace.getInstance().report(this);
    	}
    	} finally {
    		TraceInstanceHooks.exit();
    	}
    }

    private void setupActionBar() {
    	TraceInstanceHooks.enter(new Object[] { this });
    	try {
        actionBar = (ActionBarView) findViewById(R.id.action_bar);

        // The "ground" extra chooses which bar button closes the screen. Both finish the activity
        // through the same listener.
        boolean ground = getIntent().getBooleanExtra("ground", false);

        BackClickListener clickListener = new BackClickListener(this);

        if (ground)
            actionBar.getButton(ActionBarButton.HOME).setOnClickListener(clickListener);
        else
            actionBar.getButton(ActionBarButton.BACK).setOnClickListener(clickListener);
        // The layout gives the bar both; the one not wired doesn't show.
        actionBar.hideButton(ground ? ActionBarButton.BACK : ActionBarButton.HOME);

        actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));

        // Money is added before tokens.
        actionBar.addCurrency(ActionBarItem.MONEY);
        actionBar.addCurrency(ActionBarItem.TOKENS);
    	} finally {
    		TraceInstanceHooks.exit();
    	}
    }

    /** A row a building: its highest built unit (or its first) and level, and the unit in progress. */
    static final class BuildingsAdapter extends android.widget.BaseAdapter {
        private final BuildingType[] types;
        private final BuildingsListActivity activity;

        BuildingsAdapter(BuildingType[] types, BuildingsListActivity activity) {
            this.types = types;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return types.length;
        }

        @Override
        public BuildingType getItem(int position) {
            return types[position];
        }

        @Override
        public long getItemId(int position) {
            // A row's id is its building type id, not its position.
            return types[position].getId();
        }

        @Override
        public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
            // A recycled view is reused only if it is a TextView; any other view is replaced with
            // a new one.
            android.widget.TextView view = convertView instanceof android.widget.TextView ? (android.widget.TextView) convertView
                    : new android.widget.TextView(activity);
            GroundManager ground = GroundManager.getInstance();
            BuildingType type = types[position];
            // The name comes from the built unit if there is one, otherwise the type's first unit.
            // With no units at all, the enum constant's name is used instead.
            app.proto.Options2 built = ground.getBuildingState(type);
            java.util.List<app.proto.Options2> units = ground.getUnits(type);
            app.proto.Options2 shown = built != null ? built : units.isEmpty() ? null : units.get(0);
            StringBuilder text = new StringBuilder(shown == null ? type.name()
                    : eu.jaltevia.topeleven.android.modules.ground.slide.SlideControlBinder.unitName(activity, shown));
            // A building with no built unit shows level 0.
            text.append("  ").append(activity.getResources().getString(R.string.Level)).append(' ').append(built == null ? 0 : built.getThird());
            app.proto.Options2 upgrade = ground.getCurrentUpgrade();
            // Days left appear only on the row whose type id matches the current upgrade's
            // getFirst(). For example, an upgrade with getSixth() of 4 on that building appends
            // the days-left label, a colon and 4.
            if (upgrade != null && upgrade.getFirst() == type.getId()) {
                text.append("  ").append(activity.getResources().getString(R.string.FrmGround_days_left)).append(": ").append(upgrade.getSixth());
            }
            view.setText(text);
            return view;
        }
    }

    /** A building opens its units. */
    static final class BuildingClickListener implements android.widget.AdapterView.OnItemClickListener {
        private final BuildingsListActivity activity;

        BuildingClickListener(BuildingsListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
            android.content.Intent intent = new android.content.Intent(activity,
                    eu.jaltevia.topeleven.android.modules.ground.specific.BuildingSpecificActivity.class);
            // The extra carries the building type id under the key "unitType".
            intent.putExtra("unitType", BUILDING_TYPES[position].getId());
            activity.startActivity(intent);
        }
    }

    /** Any ground answer shows the rows again. */
    static final class BuildingsListener extends ModuleListener {
        private final BuildingsListActivity activity;

        BuildingsListener(BuildingsListActivity activity, android.os.Handler handler) {
            // The callbacks come from getModuleCallbacks, so no first argument is passed to the
            // parent.
            super(null, handler);
            this.activity = activity;
        }

        @Override
        public ModuleListener clone() {
            // The copy keeps the same activity and reuses the handler of the original's
            // moduleUser.
            return new BuildingsListener(activity, moduleUser.getHandler());
        }

        @Override
        public java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
            // Only a SUCCESS callback is listed, so a failed request leaves the rows as they were.
            java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
            callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
                    new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
                @Override
                public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
                    // Makes the list call getView again, and each row re-reads the building state,
                    // units and current upgrade from GroundManager.
                    activity.adapter.notifyDataSetChanged();
                }
            }));
            return callbacks;
        }
    }

    static final class BackClickListener implements android.view.View.OnClickListener {
        private final BuildingsListActivity activity;

        BackClickListener(BuildingsListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            // Back and home behave the same here: both just close this screen.
            activity.finish();
        }
    }

    static final class HelpClickListener implements android.view.View.OnClickListener {
        private final BuildingsListActivity activity;

        HelpClickListener(BuildingsListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            // Opens help on the "ground" topic.
            eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "ground");
        }
    }
}
