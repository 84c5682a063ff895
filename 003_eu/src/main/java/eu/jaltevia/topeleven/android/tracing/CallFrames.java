package eu.jaltevia.topeleven.android.tracing;

import java.util.ArrayDeque;

/**
 * The traced calls running on each thread, innermost on top. Every traced method enters a frame
 * with its arguments (the first is the object it runs on) and exits it in finally; the trackers
 * read the innermost frame's arguments back.
 */
public final class CallFrames {

    static final CallFrames CURRENT = new CallFrames();

    private final ThreadLocal<ArrayDeque<Object[]>> frames = new ThreadLocal<ArrayDeque<Object[]>>() {
        @Override
        protected ArrayDeque<Object[]> initialValue() {
            return new ArrayDeque<Object[]>();
        }
    };

    private CallFrames() {
    }

    public void enter(Object... args) {
        frames.get().push(args == null ? new Object[0] : args);
    }

    public void exit() {
        frames.get().poll();
    }

    public void push(Object... args) {
        enter(args);
    }

    public void pop() {
        exit();
    }

    boolean isActive() {
        return !frames.get().isEmpty();
    }

    /** Argument i of the innermost frame, or null outside any frame. */
    Object argument(int i) {
        Object[] frame = frames.get().peek();
        return frame == null || i >= frame.length ? null : frame[i];
    }
}
