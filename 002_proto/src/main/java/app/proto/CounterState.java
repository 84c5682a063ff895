/*
 * Holds an optional timestamp and an optional level, each with its own presence flag, and is
 * filled only through CounterStateBuilder, which starts from a fresh instance and hands it over. A
 * shared default instance and a static block run MetricsProto2 setup before any descriptor is
 * read. The write pass sends each field to output only when its flag is set. The size pass mirrors
 * those same checks and caches the total.
 */
package app.proto;

public final class CounterState extends com.google.a.bg
{
    CounterState()
    {
    }

    private static final CounterState defaultInstance =
            new CounterState();
    static
    {
        MetricsProto2.getFileDescriptor();
        MetricsProto2.registerAllExtensions();
    }

    public static CounterState getDefaultInstance() {
        return defaultInstance;
    }
    public CounterState getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an
    getDescriptor() {
        return MetricsProto2.histogramDescriptor;
    }

    @Override
    protected com.google.a.bl
    q() {
        return MetricsProto2.histogramAccessors;
    }

    boolean active;
    public boolean getActive() { return active; }
    long timestamp = 0L;
    public long getTimestamp() { return timestamp; }
    boolean levelSet;
    public boolean getLevelSet() { return levelSet; }
    int level = 0;
    public int getLevel() { return level; }


    // initialized only once the timestamp has been set
    @Override
    public final boolean b() {
        // Because completeness follows the active flag, a state with no timestamp fails the
        // builder checks. For example, parseFrom on bytes that never carry tag 8 throws instead of
        // returning a state.
        return active;
    }

    @Override
    public void a(com.google.a.g output) {
        if (getActive()) {
            output.f(1, getTimestamp());
        }
        if (getLevelSet()) {
            output.h(2, getLevel());
        }
        c_().a(output);
    }

    /**
     * A value of -1 means the size has not been computed yet. The first call to a() stores its
     * total here, and later calls return it without walking the fields again.
     */
    private int memoizedSize = -1;
    @Override
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (getActive()) {
            size += com.google.a.g.c(1, getTimestamp());
        }
        if (getLevelSet()) {
            size += com.google.a.g.c(2, getLevel());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static CounterState parseFrom(byte[] data) {
        // Parses into a fresh builder and finishes with buildStrict, so input without a timestamp
        // is rejected rather than returned.
        return ((CounterStateBuilder) CounterState
                        .newBuilder().a(data)).buildStrict();
    }
    public static CounterStateBuilder newBuilder() {
        return CounterStateBuilder.create();
    }
    /**
     * toBuilder gives an empty builder, while toBuilderCopy carries this state's flagged fields
     * over.
     */
    public CounterStateBuilder toBuilder() { return newBuilder(); }
    public static CounterStateBuilder
    newBuilderFrom(CounterState prototype) {
        return (CounterStateBuilder) newBuilder().mergeCounterState(prototype);
    }
    public CounterStateBuilder toBuilderCopy() {
        return CounterState.newBuilderFrom(this);
    }

    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilderCopy();
    }
}
