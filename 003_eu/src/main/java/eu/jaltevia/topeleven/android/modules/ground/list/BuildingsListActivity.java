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

/**
 * Lists the ground buildings and listens for buy, speed-up and unit-list responses while the
 * activity exists.
 */
public class BuildingsListActivity extends BaseActivity {

    /**
     * The same array must be passed to both registerListener and unregisterListener so that every
     * action is removed again.
     */
    private static final RequestType[] ACTIONS = new RequestType[]{RequestType.BUY_GROUND_UNIT, RequestType.SPEED_UP_BUILDING, RequestType.GET_GROUND_UNITS};

    /**
     * The order of this array is the order of the rows in the list.
     */
    static final BuildingType[] BUILDING_TYPES = new BuildingType[] { BuildingType.STADIUM, BuildingType.SEATS, BuildingType.PITCH,
    															BuildingType.LIGHTS, BuildingType.SCOREBOARD, BuildingType.AMBULANCE,
    															BuildingType.UTILITIES, BuildingType.PARKING, BuildingType.TRAINING, BuildingType.YOUTH };

    private ListView listView;

    BuildingsAdapter adapter;

    private ModuleListener listener;

    private ActionBarView actionBar;

    private void registerListener() {
    	TraceInstanceHooks.enter(new Object[] { this });
    	try {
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
        // Shows the error alert once. Removing the extra means later reads of this intent no
        // longer trigger it.
        if (getIntent().getBooleanExtra("crash", false)) {
        	showAlert(getResources().getString(R.string.Alert_ground_error), 1);
        	getIntent().removeExtra("crash");
        }
		listView.setOnItemClickListener(new BuildingClickListener(this));

        setupActionBar();
        // Registered only after the views and adapter exist. If onCreate exits early, this never
        // runs and listener stays null.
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
        // The listener is null when onCreate finished early for a logged-out session.
        if (listener != null) {
            GroundManager.getInstance().unregisterListener(ACTIONS, listener);
        }
    		} finally {
    			LifecycleTrace.LifecycleDepth.exit();
    		}
    	} finally {
    		MethodTrace.CallDepth.exit();
    	}
    	// Reports are sent only once these depth counters are back at the outermost level.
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

        boolean ground = getIntent().getBooleanExtra("ground", false);

        BackClickListener clickListener = new BackClickListener(this);

        // The "ground" extra decides whether HOME or BACK gets the back listener.
        if (ground)
            actionBar.getButton(ActionBarButton.HOME).setOnClickListener(clickListener);
        else
            actionBar.getButton(ActionBarButton.BACK).setOnClickListener(clickListener);

        actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));

        actionBar.addCurrency(ActionBarItem.MONEY);
        actionBar.addCurrency(ActionBarItem.TOKENS);
    	} finally {
    		TraceInstanceHooks.exit();
    	}
    }

}
