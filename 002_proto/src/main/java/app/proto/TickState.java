/*
 * Holds one optional timestamp, and its active flag decides whether the timestamp is sent to
 * output and counted in the size. It is built through TickStateBuilder. Because b() returns true,
 * a tick with no timestamp still builds and parses.
 */
package app.proto;

public final class TickState extends com.google.a.bg
{
    TickState()
    {
    }

    private static final TickState defaultInstance =
            new TickState();
    static
    {
        MetricsProto2.getFileDescriptor();
        MetricsProto2.registerAllExtensions();
    }

    public static TickState getDefaultInstance() {
        return defaultInstance;
    }
    public TickState getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an
    getDescriptor() {
        return MetricsProto2.bucketDescriptor;
    }

    @Override
    protected com.google.a.bl
    q() {
        return MetricsProto2.bucketAccessors;
    }

    boolean active;
    public boolean getActive() { return active; }
    long timestamp = 0L;
    public long getTimestamp() { return timestamp; }


    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public void a(com.google.a.g output) {
        if (getActive()) {
            output.f(1, getTimestamp());
        }
        c_().a(output);
    }

    private int memoizedSize = -1;
    @Override
    public int a() {
        int size = memoizedSize;
        // -1 marks a size not yet computed. The first total is stored and reused on later calls.
        if (size != -1) return size;

        size = 0;
        if (getActive()) {
            size += com.google.a.g.c(1, getTimestamp());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static TickState parseFrom(byte[] data) {
        // Ends with buildStrict, whose check passes because b() is true, so input that never
        // carries tag 8 still gives a TickState.
        return ((TickStateBuilder) TickState
                        .newBuilder().a(data)).buildStrict();
    }
    public static TickStateBuilder newBuilder() {
        return TickStateBuilder.create();
    }
    /**
     * toBuilder returns an empty builder, while toBuilderCopy carries the timestamp over when it
     * is set.
     */
    public TickStateBuilder toBuilder() { return newBuilder(); }
    public static TickStateBuilder
    newBuilderFrom(TickState prototype) {
        return (TickStateBuilder) newBuilder().mergeTickState(prototype);
    }
    public TickStateBuilder toBuilderCopy() {
        return TickState.newBuilderFrom(this);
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
