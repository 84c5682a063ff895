/*
 * Holds an optional timestamp and an optional Preferences header. Each is guarded by its own flag
 * in both the write pass and the size pass. It is built through TimedStateBuilder. The size pass
 * mirrors the write pass field by field and caches its total, and b() returns true.
 */
package app.proto;

public final class TimedState extends com.google.a.bg
{
    TimedState()
    {
    }

    private static final TimedState defaultInstance =
            new TimedState();
    static
    {
        MetricsProto2.getFileDescriptor();
        MetricsProto2.registerAllExtensions();
    }

    public static TimedState getDefaultInstance() {
        return defaultInstance;
    }
    public TimedState getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an
    getDescriptor() {
        return MetricsProto2.sampleDescriptor;
    }

    @Override
    protected com.google.a.bl
    q() {
        return MetricsProto2.sampleAccessors;
    }

    /**
     * The timestamp reads as 0 when unset, so timestampSet, not the value, decides whether it is
     * written.
     */
    long timestamp = 0L;
    boolean timestampSet;
    public boolean getTimestampSet() { return timestampSet; }
    public long getTimestamp() { return timestamp; }
    boolean headerSet;
    public boolean getHeaderSet() { return headerSet; }
    /**
     * An unset header reads as Preferences.getDefault(), never null, but headerSet stays false
     * so it is not written.
     */
    Preferences header = Preferences.getDefault();
    public Preferences getHeader() { return header; }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public void a(com.google.a.g output) {
        if (getTimestampSet()) {
            output.f(1, getTimestamp());
        }
        if (getHeaderSet()) {
            output.e(2, getHeader());
        }
        c_().a(output);
    }

    private int memoizedSize = -1;
    @Override
    public int a() {
        int size = memoizedSize;
        // -1 marks a size not yet computed. The first total is kept and returned on later calls.
        if (size != -1) return size;

        size = 0;
        if (getTimestampSet()) {
            size += com.google.a.g.c(1, getTimestamp());
        }
        if (getHeaderSet()) {
            size += com.google.a.g.c(2, getHeader());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static TimedState parseFrom(byte[] data) {
        // Ends with buildStrict, whose check passes because b() is true.
        return ((TimedStateBuilder) TimedState
                        .newBuilder().a(data)).buildStrict();
    }
    public static TimedStateBuilder newBuilder() {
        return TimedStateBuilder.create();
    }
    /**
     * toBuilder returns an empty builder, while toBuilderCopy merges this state's flagged fields
     * into the new one.
     */
    public TimedStateBuilder toBuilder() { return newBuilder(); }
    public static TimedStateBuilder
    newBuilderFrom(TimedState prototype) {
        return (TimedStateBuilder) newBuilder().mergeTimedState(prototype);
    }
    public TimedStateBuilder toBuilderCopy() {
        return TimedState.newBuilderFrom(this);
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
