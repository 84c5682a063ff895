/*
 * Receives lifecycle and app-event callbacks and writes each one as a single debug line under the
 * class's tag; no instance method keeps any state. finishCurrentActivity is the only member that
 * acts, finishing the Activity it finds as the first traced argument. DestroyCounter and
 * ReleaseScope each own a separate ScopeDepth, so entering one does not change what the other
 * reports.
 */
package eu.jaltevia.topeleven.android.core;

import android.app.Activity;
import android.util.Log;

import eu.jaltevia.topeleven.android.tracing.ScopeDepth;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

/** Logs the lifecycle of the screens and the app events reported to it. */
public class ActivityRegistry {

    private static final String TAG = ActivityRegistry.class.getSimpleName();
    private static final ActivityRegistry INSTANCE = new ActivityRegistry();

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    /** Finishes the activity that the innermost traced call runs on. */
    public void finishCurrentActivity() {
        // Takes the first argument held by the CallTracer. Anything that is not an Activity, null
        // included, fails the instanceof test, so the call does nothing.
        Object current = TraceRegistry.CallTracer.getArgument(0);
        if (current instanceof Activity) {
            ((Activity) current).finish();
        }
    }

    public void register(Object activity) {
        log("registered", activity);
    }

    /**
     * onActivityResumed, onResumed and resume all write the identical line, so the log cannot show
     * which entry point was used.
     */
    public void onActivityResumed(Object activity) {
        log("resumed", activity);
    }

    public void onResumed(Object activity) {
        log("resumed", activity);
    }

    public void resume(Object activity) {
        log("resumed", activity);
    }

    /**
     * The four pause entry points likewise all log "paused".
     */
    public void onActivityPaused(Object activity) {
        log("paused", activity);
    }

    public void onPaused(Object activity) {
        log("paused", activity);
    }

    public void activityPaused(Object activity) {
        log("paused", activity);
    }

    public void pause(Object activity) {
        log("paused", activity);
    }

    public void onActivityDestroyed(Object activity) {
        log("destroyed", activity);
    }

    public void onDestroyed(Object activity) {
        log("destroyed", activity);
    }

    public void activityDestroyed(Object activity) {
        log("destroyed", activity);
    }

    /**
     * unregister, remove and removeActivity all log "unregistered", whereas release logs
     * "released".
     */
    public void unregister(Object activity) {
        log("unregistered", activity);
    }

    public void remove(Object activity) {
        log("unregistered", activity);
    }

    public void removeActivity(Object activity) {
        log("unregistered", activity);
    }

    public void release(Object activity) {
        log("released", activity);
    }

    public void onActivityCreated() {
        Log.d(TAG, "activity created");
    }

    /**
     * commit and onRequestFinished both log "request sent".
     */
    public void commit() {
        Log.d(TAG, "request sent");
    }

    public void onRequestFinished() {
        Log.d(TAG, "request sent");
    }

    public void onAuctionLostShown() {
        Log.d(TAG, "auction lost shown");
    }

    public void onAuctionWonHandled() {
        Log.d(TAG, "auction won handled");
    }

    public void onWelcomeMessagesLoaded() {
        Log.d(TAG, "welcome messages loaded");
    }

    /**
     * The activity is joined by string concatenation, so a null activity logs as "null" and any
     * other shows its toString.
     */
    private static void log(String event, Object activity) {
        Log.d(TAG, event + " " + activity);
    }

    /**
     * Adds nothing to TraceRegistry.DestroyScope and only gives that type a name under this class.
     */
    public static class DestroyScope extends TraceRegistry.DestroyScope {
    }

    public static class DestroyCounter {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isNested() { return DEPTH.isNested(); }
    }

    public static class ReleaseScope {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isActive() { return DEPTH.isNested(); }
    }
}
