package eu.jaltevia.topeleven.android.tracing;

/**
 * How many calls on this thread are inside one kind of scope. A traced method enters the scope
 * around its body and, once out of it, asks whether an outer call is still inside: a nested call
 * leaves the tracker notification to the outer one.
 */
public final class ScopeDepth {

    private final ThreadLocal<int[]> depth = new ThreadLocal<int[]>() {
        @Override
        protected int[] initialValue() {
            return new int[1];
        }
    };

    public void enter() {
        depth.get()[0]++;
    }

    public void exit() {
        depth.get()[0]--;
    }

    public boolean isNested() {
        return depth.get()[0] > 0;
    }

    public boolean isActive() {
        return isNested();
    }
}
