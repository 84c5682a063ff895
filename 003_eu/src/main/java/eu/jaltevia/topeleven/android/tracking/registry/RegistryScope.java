package eu.jaltevia.topeleven.android.tracking.registry;

import eu.jaltevia.topeleven.android.tracing.ScopeDepth;

/** How many destroys with registry tracking run on this thread. */
public class RegistryScope {

    private static final ScopeDepth DEPTH = new ScopeDepth();

    public static void enter() {
        DEPTH.enter();
    }

    public static void exit() {
        DEPTH.exit();
    }

    public static boolean isActive() {
        return DEPTH.isNested();
    }
}
