/*
 * Holds one optional int, count, whose presence flag is named enabled; FlagBuilder5 sets both
 * together. a(output) writes count as field 1 only when enabled, a() caches the matching size, and
 * b() accepts every instance.
 */
package app.proto;

public final class Flag5 extends com.google.a.bg {
    private static final Flag5 defaultInstance = new Flag5();

    // Make sure the descriptors are loaded before use.
    static {
        DescriptorHolder2.getDescriptor();
        DescriptorHolder2.initialize();
    }

    @Override
    public com.google.a.bs t() {
        return toBuilder();
    }

    @Override
    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.bu v() {
        return copyBuilder();
    }

    public static Flag5 getDefaultInstance() {
        return defaultInstance;
    }

    public Flag5 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder2.extraDescriptor;
    }

    @Override
    protected com.google.a.bl q() {
        return DescriptorHolder2.extraAccessorTable;
    }

    /**
     * Presence flag for count. It becomes true once setCount has run, even with a count of 0, and
     * isEnabled reports this flag rather than a separate on/off value.
     */
    boolean enabled;

    int count = 0;

    Flag5() {}

    public boolean isEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public void a(final com.google.a.g output) {
        if (isEnabled()) {
            output.h(1, getCount());
        }
        c_().a(output);
    }

    private int memoizedSize = -1;

    /**
     * The first call computes and stores the size, and later calls reuse it. This works because
     * the builder no longer touches the object after takeResult.
     */
    @Override
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if (isEnabled()) {
            size += com.google.a.g.c(1, getCount());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Flag5 parseFrom(final byte[] data) {
        // Casts the base builder back to FlagBuilder5 so that buildChecked can run. Since b()
        // returns true here, that check cannot fail.
        return ((FlagBuilder5) newBuilder().a(data)).buildChecked();
    }

    public static FlagBuilder5 newBuilder() {
        return FlagBuilder5.create();
    }

    public FlagBuilder5 toBuilder() {
        return newBuilder();
    }

    public static FlagBuilder5 newBuilderFrom(final Flag5 prototype) {
        return newBuilder().mergeFlag(prototype);
    }

    public FlagBuilder5 copyBuilder() {
        return newBuilderFrom(this);
    }
}
