/*
 * Settings3 carries two optional ints, level and limit, each with its own has-flag. It writes and
 * sizes them in field order through overridden hooks. Building and parsing go through PairBuilder:
 * parseFrom runs bytes through a new PairBuilder and ends with buildOrThrow, and startBuilder sets
 * one up with mergeMessage(prototype). A single DEFAULT_INSTANCE is made when the class loads.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Settings3 extends bg {
    private static final Settings3 DEFAULT_INSTANCE;
    /**
     * This is -1 until a() first computes the size, and after that it holds the total.
     */
    private int memoizedSize = -1;
    /**
     * The flags are kept apart from the values. So level 0 with hasLevel true is written, while
     * level 0 with hasLevel false is not.
     */
    boolean hasLevel;
    boolean hasLimit;
    int level = 0;
    int limit = 0;

    static {
        // DEFAULT_INSTANCE is assigned before the two DependencyDescriptors calls run during class
        // initialization.
        Settings3 settings = new Settings3();
        DEFAULT_INSTANCE = settings;
        DependencyDescriptors.getFileDescriptor();
        DependencyDescriptors.init();
    }

    public bs t() {
        return toBuilder();
    }

    public br u() {
        return getSettingsDefault();
    }

    public bu v() {
        return toBuilderSelf();
    }

    Settings3() {
    }

    public static Settings3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Settings3 getSettingsDefault() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return DependencyDescriptors.descriptor10;
    }

    protected bl q() {
        return DependencyDescriptors.accessorTable10;
    }

    public boolean isLevelSet() {
        return this.hasLevel;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean isLimitSet() {
        return this.hasLimit;
    }

    public int getLimit() {
        return this.limit;
    }

    public final boolean b() {
        return true;
    }

    /**
     * Field 1 (level) is written before field 2 (limit), each only when its flag is set, and then
     * c_().a(output) runs.
     */
    public void a(g output) {
        if (isLevelSet()) {
            output.h(1, getLevel());
        }
        if (isLimitSet()) {
            output.h(2, getLimit());
        }
        c_().a(output);
    }

    /**
     * Example: with only limit set this gives g.c(2, limit) + c_().a(); with neither set it gives
     * just c_().a(). The total is stored so that later calls skip the work.
     */
    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            int size2 = 0;
            if (isLevelSet()) {
                size2 = 0 + g.c(1, getLevel());
            }
            if (isLimitSet()) {
                size2 += g.c(2, getLimit());
            }
            this.memoizedSize = size2 + c_().a();
            return this.memoizedSize;
        }
        return size;
    }

    /**
     * The builder's a(input) result is finished with buildOrThrow, so the returned Settings3 comes
     * from the new builder, not from this class.
     */
    public static Settings3 parseFrom(byte[] input) {
        return newSettingsBuilder().a(input).buildOrThrow();
    }

    public static PairBuilder newSettingsBuilder() {
        return PairBuilder.newBuilder();
    }

    /**
     * Returns an empty PairBuilder; toBuilderSelf is the one that starts from this instance.
     */
    public PairBuilder toBuilder() {
        return newSettingsBuilder();
    }

    public static PairBuilder startBuilder(Settings3 prototype) {
        return newSettingsBuilder().mergeMessage(prototype);
    }

    public PairBuilder toBuilderSelf() {
        return startBuilder(this);
    }
}
