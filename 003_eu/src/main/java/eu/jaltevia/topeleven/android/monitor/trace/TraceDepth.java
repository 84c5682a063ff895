package eu.jaltevia.topeleven.android.monitor.trace;

import eu.jaltevia.topeleven.android.tracing.ScopeDepth;

/** How many traced destroys of the screens run on this thread. */
public class TraceDepth {

    private static final ScopeDepth DEPTH = new ScopeDepth();

    public static void enter() {
        DEPTH.enter();
    }

    public static void exit() {
        DEPTH.exit();
    }

    public static boolean isNested() {
        return DEPTH.isNested();
    }
}
