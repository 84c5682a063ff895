package eu.jaltevia.topeleven.android.tracking.calls;

import eu.jaltevia.topeleven.android.tracing.ScopeDepth;

/** How many destroys with listener tracking run on this thread. */
public class ListenerDestroyScope {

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
