/*
 * Gathers the entry points that traced code calls. Static enter/exit pairs forward to the shared
 * CallFrames.CURRENT, instance methods log listener and destroy events at debug level under the
 * tag "TraceRegistry", and each nested class holds either more forwarders to those frames or a
 * per-thread ScopeDepth counter. Many differently named methods do the same thing, so any of them
 * reaches the same frames or counter. Tracer, ActivityLeakTracker and ActivityTracker subclass
 * CallStack, TraceState, Scope and DestroyScope, and through static inheritance share their frames
 * and counters.
 */
package eu.jaltevia.topeleven.android.tracing;

import android.util.Log;

import eu.jaltevia.topeleven.android.tracking.EventTracker;

/**
 * Traces the calls of the screens and logs what they do with their listeners and when they are
 * destroyed. The nested classes are the frames and scopes that the traced methods enter and exit.
 */
public class TraceRegistry {

    private static final String TAG = TraceRegistry.class.getSimpleName();
    private static final TraceRegistry INSTANCE = new TraceRegistry();

    /**
     * callTrace is the same object as CallFrames.CURRENT, so entering through this field or
     * through any forwarder here touches the same frames.
     */
    public static final CallFrames callTrace = CallFrames.CURRENT;
    /**
     * destroyScope is a ScopeDepth of its own, distinct from the counter inside DestroyScope, so
     * entering one leaves the other's isNested unchanged.
     */
    public static final ScopeDepth destroyScope = new ScopeDepth();

    /**
     * The listener and destroy methods are instance methods, so they are reached through this one
     * shared instance, which holds no state of its own.
     */
    public static TraceRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * getTracker and getEventTracker both return the single EventTracker instance, so either name
     * gives the same object.
     */
    public static EventTracker getTracker() {
        return EventTracker.getInstance();
    }

    public static EventTracker getEventTracker() {
        return EventTracker.getInstance();
    }

    /**
     * enter and enterMethod push the same way, and exit and exitMethod pop. A traced body must
     * pair them on every path, including when it throws, because all traced code shares these
     * frames.
     */
    public static void enter(Object... args) {
        CallFrames.CURRENT.enter(args);
    }

    public static void exit() {
        CallFrames.CURRENT.exit();
    }

    public static void enterMethod(Object... args) {
        CallFrames.CURRENT.enter(args);
    }

    public static void exitMethod() {
        CallFrames.CURRENT.exit();
    }

    /**
     * onListenerAdded, listenerAdded, trackRegister and trackListenerAdded all write the same
     * line, so the log does not show which name was called.
     */
    public void onListenerAdded(Object requestType, Object listener, Object owner, Object manager) {
        log("listener added", requestType, listener, owner, manager);
    }

    /**
     * onListenerRemoved, listenerRemoved, trackUnregister and trackListenerRemoved likewise write
     * the same "listener removed" line.
     */
    public void onListenerRemoved(Object requestType, Object listener, Object owner, Object manager) {
        log("listener removed", requestType, listener, owner, manager);
    }

    public void listenerAdded(Object requestType, Object listener, Object owner, Object manager) {
        log("listener added", requestType, listener, owner, manager);
    }

    public void listenerRemoved(Object requestType, Object listener, Object owner, Object manager) {
        log("listener removed", requestType, listener, owner, manager);
    }

    public void trackRegister(Object requestType, Object listener, Object owner, Object manager) {
        log("listener added", requestType, listener, owner, manager);
    }

    public void trackUnregister(Object requestType, Object listener, Object owner, Object manager) {
        log("listener removed", requestType, listener, owner, manager);
    }

    public void trackListenerAdded(Object requestType, Object listener, Object owner, Object manager) {
        log("listener added", requestType, listener, owner, manager);
    }

    public void trackListenerRemoved(Object requestType, Object listener, Object owner, Object manager) {
        log("listener removed", requestType, listener, owner, manager);
    }

    /**
     * onActivityDestroyed, onDestroyed, activityDestroyed and trackActivityDestroyed log an
     * identical line. String concatenation prints a null activity as "destroyed null".
     */
    public void onActivityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    public void onDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    public void activityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    public void trackActivityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    /**
     * release, record and verify only log, each with its own verb, and none of them keeps a
     * reference to the activity.
     */
    public void release(Object activity) {
        Log.d(TAG, "released " + activity);
    }

    public void record(Object activity) {
        Log.d(TAG, "recorded " + activity);
    }

    public void verify(Object activity) {
        Log.d(TAG, "verified " + activity);
    }

    /**
     * Builds "event: type listener of owner on manager" from each argument's toString. For
     * example, ("listener added", "T", l, o, m) gives "listener added: T l of o on m". A null
     * argument appears as "null".
     */
    private static void log(String event, Object requestType, Object listener, Object owner, Object manager) {
        Log.d(TAG, event + ": " + requestType + " " + listener + " of " + owner + " on " + manager);
    }

    /** The frame of the traced method running now; its arguments are read back by index. */
    public static class CallTracer {
        /**
         * enter and alter both push, and exit, leave and save all pop. So alter pushes a frame
         * exactly as enter does, and save pops exactly as exit does.
         */
        public static void enter(Object... args) { CallFrames.CURRENT.enter(args); }
        public static void exit() { CallFrames.CURRENT.exit(); }
        public static void leave() { CallFrames.CURRENT.exit(); }
        public static void alter(Object... args) { CallFrames.CURRENT.enter(args); }
        public static void save() { CallFrames.CURRENT.exit(); }
        /**
         * All five is* methods return CallFrames.CURRENT.isActive().
         */
        public static boolean isEnabled() { return CallFrames.CURRENT.isActive(); }
        public static boolean isActive() { return CallFrames.CURRENT.isActive(); }
        public static boolean isTracing() { return CallFrames.CURRENT.isActive(); }
        public static boolean isTracking() { return CallFrames.CURRENT.isActive(); }
        public static boolean isEnableEventTracing() { return CallFrames.CURRENT.isActive(); }
        /**
         * All six getters read argument i of the current frame, so index i names the same slot
         * whichever getter is used.
         */
        public static Object getArgument(int i) { return CallFrames.CURRENT.argument(i); }
        public static Object getArg(int i) { return CallFrames.CURRENT.argument(i); }
        public static Object getTarget(int i) { return CallFrames.CURRENT.argument(i); }
        public static Object getTracked(int i) { return CallFrames.CURRENT.argument(i); }
        public static Object getTracedObject(int i) { return CallFrames.CURRENT.argument(i); }
        public static Object getCaller(int i) { return CallFrames.CURRENT.argument(i); }
    }

    /**
     * push and pop map onto enter and exit of the shared frames. Tracer.CallStack inherits these
     * statics, so calls through either class name reach the same frames.
     */
    public static class CallStack {
        public static void push(Object... args) { CallFrames.CURRENT.enter(args); }
        public static void pop() { CallFrames.CURRENT.exit(); }
        public static boolean isEnabled() { return CallFrames.CURRENT.isActive(); }
        public static boolean isActive() { return CallFrames.CURRENT.isActive(); }
        public static boolean isTracing() { return CallFrames.CURRENT.isActive(); }
        public static Object get(int i) { return CallFrames.CURRENT.argument(i); }
        public static Object getArgument(int i) { return CallFrames.CURRENT.argument(i); }
    }

    /**
     * The shortest set of forwarders: one name for each of push, pop, query and argument read.
     */
    public static class Frames {
        public static void enter(Object... args) { CallFrames.CURRENT.enter(args); }
        public static void exit() { CallFrames.CURRENT.exit(); }
        public static boolean isActive() { return CallFrames.CURRENT.isActive(); }
        public static Object argument(int i) { return CallFrames.CURRENT.argument(i); }
    }

    /**
     * logFuncStart pushes and logFuncFinish pops, just as enter and exit do.
     */
    public static class TraceInstance {
        public static void logFuncStart(Object... args) { CallFrames.CURRENT.enter(args); }
        public static void logFuncFinish() { CallFrames.CURRENT.exit(); }
    }

    /**
     * Adds nothing. Its inherited statics are the top-level Tracer's, including the same calls and
     * depth fields, so Tracer.depth and TraceRegistry.Tracer.depth are one counter.
     */
    public static class Tracer extends eu.jaltevia.topeleven.android.tracing.Tracer {
    }

    /**
     * One per-thread counter with many names. begin, enter, enterScope, push and pause each add
     * one; end, exit, exitScope, pop and resume each subtract one; all seven queries test for a
     * count above zero. Mixing names still moves the single count: begin, then push, then end
     * leaves it at 1, so isPaused and every other query return true until one more decrement.
     * Tracer.TraceState inherits this same counter.
     */
    public static class TraceState {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void begin() { DEPTH.enter(); }
        public static void end() { DEPTH.exit(); }
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static void enterScope() { DEPTH.enter(); }
        public static void exitScope() { DEPTH.exit(); }
        public static void push() { DEPTH.enter(); }
        public static void pop() { DEPTH.exit(); }
        public static void pause() { DEPTH.enter(); }
        public static void resume() { DEPTH.exit(); }
        public static boolean isActive() { return DEPTH.isNested(); }
        public static boolean isOpen() { return DEPTH.isNested(); }
        public static boolean isNested() { return DEPTH.isNested(); }
        public static boolean isInScope() { return DEPTH.isNested(); }
        public static boolean isTracking() { return DEPTH.isNested(); }
        public static boolean isInProgress() { return DEPTH.isNested(); }
        public static boolean isPaused() { return DEPTH.isNested(); }
    }

    /**
     * enter and begin raise the count, and exit and end lower it. All three queries read that one
     * value, which ActivityTracker.DestroyScope also shares; the destroyScope field above is a
     * different counter.
     */
    public static class DestroyScope {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static void begin() { DEPTH.enter(); }
        public static void end() { DEPTH.exit(); }
        public static boolean isNested() { return DEPTH.isNested(); }
        public static boolean isActive() { return DEPTH.isNested(); }
        public static boolean isHandled() { return DEPTH.isNested(); }
    }

    /**
     * Its own counter, shared with ActivityLeakTracker.Scope, which inherits these statics.
     */
    public static class Scope {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isNested() { return DEPTH.isNested(); }
        public static boolean isOpen() { return DEPTH.isNested(); }
    }

    /**
     * begin and enter are interchangeable, as are end and exit, on a counter no other class
     * touches.
     */
    public static class TraceScope {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void begin() { DEPTH.enter(); }
        public static void end() { DEPTH.exit(); }
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isOpen() { return DEPTH.isNested(); }
        public static boolean isActive() { return DEPTH.isNested(); }
    }

    /**
     * An independent counter, so being nested here says nothing about DestroyScope or
     * destroyScope.
     */
    public static class DestroyGuard {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isNested() { return DEPTH.isNested(); }
        public static boolean isActive() { return DEPTH.isNested(); }
    }

    /**
     * leave is the decrement. Calling it with no matching enter takes the count below zero, and
     * isNested then stays false until enough enters bring it above zero again.
     */
    public static class NestedScope {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void leave() { DEPTH.exit(); }
        public static boolean isNested() { return DEPTH.isNested(); }
    }
}
