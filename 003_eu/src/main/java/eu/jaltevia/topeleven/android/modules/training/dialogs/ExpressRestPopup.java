/*
 * Confirmation popup that asks whether to rest all players, and shows how many rests that takes.
 * It must be opened through show, which adds the "safety" extra that onCreate checks for; onCreate
 * also closes at once if AppSession is not ready. While it is open, a RestAllCallback registered
 * with SquadManager for both restTypes refreshes the rest counter, and onDestroy removes it.
 * Confirming returns RESULT_OK to the caller only when the EventBus header's limit covers the
 * current rest count; otherwise NotEnoughBoostersDialog opens and the popup stays.
 */
package eu.jaltevia.topeleven.android.modules.training.dialogs;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ClickGuard;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationPopupDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughBoostersDialog;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.tracking.ActivityMonitor;
import eu.jaltevia.topeleven.android.monitor.LifecycleCollector;
import eu.jaltevia.topeleven.android.monitor.TraceCollector;
import eu.jaltevia.topeleven.android.tracing.LifecycleTrace.LifecycleDepth;
import eu.jaltevia.topeleven.android.monitor.trace.TraceDepth;
import eu.jaltevia.topeleven.android.tracing.Tracer;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.Collections;
import java.util.List;

/**
 * Confirmation popup used for express resting of players.
 */
public class ExpressRestPopup extends ConfirmationPopupDialog implements View.OnClickListener {
    private static final String logTag = ExpressRestPopup.class.getSimpleName();
    /**
     * The request types the callback is registered and unregistered under. Both calls use this
     * same array, so they match.
     */
    private static final RequestType[] restTypes = { RequestType.AUCTION_SCOUT_BUY_PLAYER, RequestType.GET_SQUAD_BROADCAST };

    /**
     * Starts at 0 and is only changed by updateRestCount.
     */
    private int restCount;
    private ModuleListener callback;

    /**
     * The extra's value is not read; onCreate only checks that the key exists.
     */
    public static void show(BaseActivity caller, int requestCode) {
        Intent intent = new Intent(caller, ExpressRestPopup.class);
        intent.putExtra("safety", "safety");
        caller.startActivityForResult(intent, requestCode);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] os = {this};
        Tracer.enter(os);
        try {
            Resources res;

            super.onCreate(savedInstanceState);

            // Checked right after super.onCreate. The popup closes before any listener is
            // registered, so callback can still be null when onDestroy runs.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            if (!getIntent().getExtras().containsKey("safety")) {
                Log.e(logTag, "Did you start me with show?");
                finish();
                return;
            }

            res = getResources();
            setPopupTitle(res.getString(R.string.Rest_All_Popup_Title));
            setPopupMessage(res.getString(R.string.Rest_All_Popup_Text));
            showCounter(ActionBarItem.RESTS);
            callback = new RestAllCallback(this, getHandler());
            // Registered only after all the checks above have passed; the count is then read once,
            // and later refreshed by each successful callback.
            SquadManager.getInstance().addListener(restTypes, callback);
            updateRestCount();
        } finally {
            Tracer.leave();
        }
    }

    @Override
    protected void onResume() {
        Object[] os = {this};
        Tracer.enter(os);
        try {
            try {
                super.onResume();
                // A new ClickGuard is set on every resume. ActivityMonitor is told about the
                // resume even if super.onResume throws.
                setClickGuard(new ClickGuard(this));
            } finally {
                ActivityMonitor.getInstance().onResumed(this);
            }
        } finally {
            Tracer.leave();
        }
    }

    @Override
    protected void onDestroy() {
        Object[] os = {this};
        Tracer.enter(os);
        try {
            ActivityMonitor.getInstance().onDestroyStarted(this);
            // Each depth counter is entered before super.onDestroy and exited in a finally block,
            // so nested destroy calls can be told apart from the outermost one.
            TraceDepth.enter();
            try {
                LifecycleDepth.enter();
                try {
                    super.onDestroy();
                    // Uses the same array as addListener in onCreate, so both request types are
                    // unregistered.
                    SquadManager.getInstance().removeListener(restTypes, callback);
                } finally {
                    LifecycleDepth.exit();
                }
            } finally {
                TraceDepth.exit();
            }
            // only the outermost onDestroy reports to the collectors
            if (!LifecycleDepth.isNested()) {
                LifecycleCollector.getInstance().onActivityDestroyed(this);
            }
            if (!TraceDepth.isNested()) {
                TraceCollector.getInstance().onActivityDestroyed(this);
            }
        } finally {
            Tracer.leave();
        }
    }

    @Override
    public void onClick(View v) {
        Object[] os = {this};
        Tracer.enter(os);
        try {
            EventBus etcenter;
            etcenter = EventBus.getInstance();
            // Example: limit 5 with restCount 5 confirms; restCount 6 opens
            // NotEnoughBoostersDialog instead.
            if (etcenter.getHeader().getFormat().getLimit() >= restCount) {
                setResult(RESULT_OK);
                finish();
            } else {
                NotEnoughBoostersDialog.show(this, ActionBarItem.RESTS);
            }
        } finally {
            Tracer.leave();
        }
    }

    final void updateRestCount() {
        int newRestCount;
        Object[] os = {this};
        Tracer.enter(os);
        try {
            SquadManager sm;

            sm = SquadManager.getInstance();
            newRestCount = sm.getRestCount();

            // setCounter is only called when the count changes; a first reading of 0 equals the
            // initial field value, so the counter is not set.
            if (newRestCount != restCount) {
                setCounter(ActionBarItem.RESTS, newRestCount);
                restCount = newRestCount;
            }
        } finally {
            Tracer.leave();
        }
    }

    /** A changed squad changes how many players need a rest. */
    static final class RestAllCallback extends ModuleListener {
        private final ExpressRestPopup popup;

        RestAllCallback(ExpressRestPopup popup, Handler handler) {
            // Built with GET_SQUAD_BROADCAST, although onCreate registers it for both restTypes.
            super(RequestType.GET_SQUAD_BROADCAST, handler);
            this.popup = popup;
        }

        @Override
        public ModuleListener clone() {
            return new RestAllCallback(popup, moduleUser.getHandler());
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            // Only the SUCCESS outcome is handled; it re-reads the rest count from SquadManager.
            return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    popup.updateRestCount();
                }
            }));
        }
    }
}
