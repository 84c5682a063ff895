package eu.jaltevia.topeleven.android.instrument.trace;

import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;

/** The frame of the traced method running now; its arguments are read back by index. */
public class TraceInstrument {

    public static void start(Object... args) {
        CallTracer.enter(args);
    }

    public static void end() {
        CallTracer.exit();
    }

    public static boolean isTracing() {
        return CallTracer.isTracing();
    }

    public static Object getArgument(int i) {
        return CallTracer.getArgument(i);
    }
}
