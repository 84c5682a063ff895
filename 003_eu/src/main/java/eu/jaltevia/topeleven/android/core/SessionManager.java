/*
 * Logs session-related callbacks under its own tag and holds several static nesting counters. Each
 * instance method only writes one debug line and tracks nothing. destroyScope, SessionState,
 * SessionScope and Session each own a distinct ScopeDepth, so calls on one never change what
 * another reports.
 */
package eu.jaltevia.topeleven.android.core;

import android.util.Log;

import eu.jaltevia.topeleven.android.tracing.ScopeDepth;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

/** Logs the screens that end their part of the session. */
public class SessionManager {

    private static final String TAG = SessionManager.class.getSimpleName();
    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * Public and shared by every caller, and separate from the DEPTH fields of the nested classes.
     */
    public static final ScopeDepth destroyScope = new ScopeDepth();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void register(Object activity) {
        log("registered", activity);
    }

    public void record(Object activity) {
        log("recorded", activity);
    }

    /**
     * onActivityDestroyed, onDestroyed and activityDestroyed all write the same "destroyed" line.
     */
    public void onActivityDestroyed(Object activity) {
        log("destroyed", activity);
    }

    public void onDestroyed(Object activity) {
        log("destroyed", activity);
    }

    public void activityDestroyed(Object activity) {
        log("destroyed", activity);
    }

    public void onSessionEnd(Object activity) {
        log("session ended", activity);
    }

    public void unregisterActivity(Object activity) {
        log("unregistered", activity);
    }

    public void release(Object activity) {
        log("released", activity);
    }

    private static void log(String event, Object activity) {
        Log.d(TAG, event + " " + activity);
    }

    /**
     * Scope, DestroyScope and DestroyGuard add nothing to their TraceRegistry bases and only give
     * those types names under this class.
     */
    public static class Scope extends TraceRegistry.Scope {
    }

    public static class DestroyScope extends TraceRegistry.DestroyScope {
    }

    public static class DestroyGuard extends TraceRegistry.DestroyGuard {
    }

    /**
     * Every method works on one DEPTH. begin, enter, enterCritical, lock and pause call
     * DEPTH.enter, while end, exit, leave, exitCritical, unlock and resume call DEPTH.exit.
     * Because of this, mixed names such as lock then end still pair one enter with one exit, and
     * all eight queries return the same isNested result.
     */
    public static class SessionState {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void begin() { DEPTH.enter(); }
        public static void end() { DEPTH.exit(); }
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static void leave() { DEPTH.exit(); }
        public static void enterCritical() { DEPTH.enter(); }
        public static void exitCritical() { DEPTH.exit(); }
        public static void lock() { DEPTH.enter(); }
        public static void unlock() { DEPTH.exit(); }
        /**
         * pause maps to DEPTH.enter and resume to DEPTH.exit, so isPaused reads the same shared
         * depth as isLocked and isCritical.
         */
        public static void pause() { DEPTH.enter(); }
        public static void resume() { DEPTH.exit(); }
        public static boolean isActive() { return DEPTH.isNested(); }
        public static boolean isOpen() { return DEPTH.isNested(); }
        public static boolean isNested() { return DEPTH.isNested(); }
        public static boolean isCritical() { return DEPTH.isNested(); }
        public static boolean isLocked() { return DEPTH.isNested(); }
        public static boolean isPaused() { return DEPTH.isNested(); }
        public static boolean isInProgress() { return DEPTH.isNested(); }
    }

    public static class SessionScope {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void begin() { DEPTH.enter(); }
        public static void end() { DEPTH.exit(); }
        public static boolean isOpen() { return DEPTH.isNested(); }
    }

    public static class Session {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enterScope() { DEPTH.enter(); }
        public static void exitScope() { DEPTH.exit(); }
        public static boolean isInScope() { return DEPTH.isNested(); }
    }
}
