package eu.jaltevia.topeleven.android.debug.trace;

import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;

/** Enters and exits the frame of a traced method. */
public class MethodTracer {

    public static void enter(Object... args) {
        CallTracer.enter(args);
    }

    public static void exit() {
        CallTracer.exit();
    }
}
