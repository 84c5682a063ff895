package eu.jaltevia.topeleven.android.instrument.trace;

import eu.jaltevia.topeleven.android.tracing.ScopeDepth;

/** How many destroys with listener tracking run on this thread. */
public class ListenerAspectDepth {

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
