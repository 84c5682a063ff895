/*
 * Flag holds one optional int, value, and marks it as set in enabled. It writes, sizes and parses
 * that field through overridden hooks. parseFrom runs bytes through a new FlagBuilder and finishes
 * with buildOrThrow, and toBuilderSelf starts a builder by merging this instance in. A single
 * DEFAULT_INSTANCE is created when the class loads.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Flag extends bg {
    private static final Flag DEFAULT_INSTANCE;
    /**
     * FlagBuilder.setValue sets this to true. When it is false, value is left out of the output
     * and the size, even if value is non-zero.
     */
    boolean enabled;
    /**
     * Stays -1 until a() stores the computed size; later calls return the stored size.
     */
    private int memoizedSize = -1;
    int value = 0;

    static {
        // The default instance is assigned before the DependencyDescriptors calls run.
        Flag flag = new Flag();
        DEFAULT_INSTANCE = flag;
        DependencyDescriptors.getFileDescriptor();
        DependencyDescriptors.init();
    }

    public bs t() {
        return toBuilder();
    }

    public br u() {
        return getFlagDefault();
    }

    public bu v() {
        return toBuilderSelf();
    }

    Flag() {
    }

    public static Flag defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Flag getFlagDefault() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return DependencyDescriptors.descriptor24;
    }

    protected bl q() {
        return DependencyDescriptors.accessorTable24;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getValue() {
        return this.value;
    }

    public final boolean b() {
        return true;
    }

    /**
     * Field 1 is written only when enabled is true, and then c_().a(output) runs.
     */
    public void a(g output) {
        if (isEnabled()) {
            output.h(1, getValue());
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            // Example: with enabled false this is 0 + c_().a(); with it true, g.c(1, value) is
            // added.
            size = (isEnabled() ? 0 + g.c(1, getValue()) : 0) + c_().a();
            this.memoizedSize = size;
        }
        return size;
    }

    public static Flag parseFrom(byte[] input) {
        return newFlagBuilder().a(input).buildOrThrow();
    }

    public static FlagBuilder newFlagBuilder() {
        return FlagBuilder.newBuilder();
    }

    /**
     * Gives back a blank builder, not a copy; use toBuilderSelf to start from this instance.
     */
    public FlagBuilder toBuilder() {
        return newFlagBuilder();
    }

    public static FlagBuilder mergeFlag(Flag prototype) {
        return newFlagBuilder().mergeFlag(prototype);
    }

    public FlagBuilder toBuilderSelf() {
        return mergeFlag(this);
    }
}
