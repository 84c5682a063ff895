/*
 * Toggle holds one optional int, state, with its presence recorded in present. It writes, sizes
 * and parses that field through overridden hooks. parseFrom runs bytes through a fresh
 * ToggleBuilder and finishes with buildOrThrow, and toBuilderSelf starts a builder by merging this
 * instance in. One DEFAULT_INSTANCE is made when the class loads and is returned by both default
 * getters.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Toggle extends bg {
    private static final Toggle DEFAULT_INSTANCE;
    /**
     * This is -1 until a() stores the computed size, and later calls reuse it.
     */
    private int memoizedSize = -1;
    /**
     * ToggleBuilder.setState sets this to true; while it is false, state is left out of the
     * output, the size and merges.
     */
    boolean present;
    int state = 0;

    static {
        // The default instance is assigned before the DependencyDescriptors calls run.
        Toggle toggle = new Toggle();
        DEFAULT_INSTANCE = toggle;
        DependencyDescriptors.getFileDescriptor();
        DependencyDescriptors.init();
    }

    public bs t() {
        return toBuilder();
    }

    public br u() {
        return getToggleDefault();
    }

    public bu v() {
        return toBuilderSelf();
    }

    Toggle() {
    }

    public static Toggle defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Toggle getToggleDefault() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return DependencyDescriptors.descriptor22;
    }

    protected bl q() {
        return DependencyDescriptors.accessorTable22;
    }

    public boolean isPresent() {
        return this.present;
    }

    public int getState() {
        return this.state;
    }

    public final boolean b() {
        return true;
    }

    /**
     * Field 1 is written only when present is true, so an explicitly set state of 0 is still
     * written; c_().a(output) follows.
     */
    public void a(g output) {
        if (isPresent()) {
            output.h(1, getState());
        }
        c_().a(output);
    }

    /**
     * Example: with present false this is just c_().a(); with present true, g.c(1, state) is
     * added.
     */
    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            int size2 = 0;
            if (isPresent()) {
                size2 = 0 + g.c(1, getState());
            }
            this.memoizedSize = size2 + c_().a();
            return this.memoizedSize;
        }
        return size;
    }

    public static Toggle parseFrom(byte[] input) {
        return newToggleBuilder().a(input).buildOrThrow();
    }

    public static ToggleBuilder newToggleBuilder() {
        return ToggleBuilder.newBuilder();
    }

    /**
     * Returns an empty builder rather than a copy; toBuilderSelf starts from this instance's
     * state.
     */
    public ToggleBuilder toBuilder() {
        return newToggleBuilder();
    }

    public static ToggleBuilder mergeToggle(Toggle prototype) {
        return newToggleBuilder().mergeToggle(prototype);
    }

    public ToggleBuilder toBuilderSelf() {
        return mergeToggle(this);
    }
}
