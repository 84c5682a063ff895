/*
 * Count holds one optional int, count, with its presence kept apart in present. The overridden
 * hooks write it out and report its size, and parseFrom reads it from bytes by running them
 * through a fresh CountBuilder that ends with buildOrThrow. toBuilderSelf starts a builder by
 * merging this instance in. One shared DEFAULT_INSTANCE is made when the class loads and is
 * returned by both default getters.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Count extends bg {
    private static final Count DEFAULT_INSTANCE;
    /**
     * -1 means the size has not been computed yet; a() fills it on its first call and returns the
     * stored value after that.
     */
    private int memoizedSize = -1;
    /**
     * CountBuilder.setCount sets this to true; while it is false, count is left out of both the
     * output and the size.
     */
    boolean present;
    int count = 0;

    static {
        // DEFAULT_INSTANCE is assigned before the two DependencyDescriptors calls run during class
        // initialization.
        Count count = new Count();
        DEFAULT_INSTANCE = count;
        DependencyDescriptors.getFileDescriptor();
        DependencyDescriptors.init();
    }

    public bs t() {
        return toBuilder();
    }

    public br u() {
        return getCountDefault();
    }

    public bu v() {
        return toBuilderSelf();
    }

    Count() {
    }

    public static Count defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Count getCountDefault() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return DependencyDescriptors.descriptor18;
    }

    protected bl q() {
        return DependencyDescriptors.accessorTable18;
    }

    public boolean isPresent() {
        return this.present;
    }

    public int getCount() {
        return this.count;
    }

    public final boolean b() {
        return true;
    }

    /**
     * Field 1 is written only when present is true, so a count of 0 that was explicitly set is
     * still written; c_().a(output) always runs afterwards.
     */
    public void a(g output) {
        if (isPresent()) {
            output.h(1, getCount());
        }
        c_().a(output);
    }

    /**
     * Example: with present false the result is just c_().a(); with it true, g.c(1, count) is
     * added to that.
     */
    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            int size2 = 0;
            if (isPresent()) {
                size2 = 0 + g.c(1, getCount());
            }
            this.memoizedSize = size2 + c_().a();
            return this.memoizedSize;
        }
        return size;
    }

    public static Count parseFrom(byte[] input) {
        return newCountBuilder().a(input).buildOrThrow();
    }

    public static CountBuilder newCountBuilder() {
        return CountBuilder.newBuilder();
    }

    /**
     * Returns an empty builder; toBuilderSelf is the one that starts from this instance's values.
     */
    public CountBuilder toBuilder() {
        return newCountBuilder();
    }

    public static CountBuilder mergeCount(Count prototype) {
        return newCountBuilder().mergeCount(prototype);
    }

    public CountBuilder toBuilderSelf() {
        return mergeCount(this);
    }
}
