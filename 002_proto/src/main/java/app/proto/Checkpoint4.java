/*
 * Holds an optional long timestamp and an optional int count, each with a presence flag that
 * CheckpointBuilder3 sets directly. Serializing writes only the flagged fields, timestamp with
 * number 1 and then count with number 2, followed by c_(). a() computes the matching size once and
 * caches it. Instances come from newBuilder or parseFrom, and a shared default instance with no
 * flags set stands for the empty message.
 */
package app.proto;

public final class Checkpoint4 extends com.google.a.bg {
    /**
     * Java runs this field initializer before the static block below, so the default instance
     * exists before the ProtoDescriptors6 calls run.
     */
    private static final Checkpoint4 defaultInstance = new Checkpoint4();
    boolean hasTimestamp;
    long timestamp;
    boolean hasCount;
    int count;
    /**
     * -1 means not yet computed. a() stores the total here on its first call, and nothing in this
     * class resets it.
     */
    private int memoizedSize;

    static {
        ProtoDescriptors6.getDescriptor();
        ProtoDescriptors6.initialize();
    }

    // Base-class overrides that delegate to the typed methods below.
    public com.google.a.bs t() {
        return this.newBuilderForType();
    }

    public com.google.a.br u() {
        return this.getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return this.toBuilder();
    }

    Checkpoint4() {
        this.timestamp = 0;
        this.count = 0;
        this.memoizedSize = -1;
    }

    public static Checkpoint4 getDefaultInstance() {
        return defaultInstance;
    }

    public Checkpoint4 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors6.type1Descriptor;
    }

    protected com.google.a.bl q() {
        return ProtoDescriptors6.type1AccessorTable;
    }

    public boolean hasTimestamp() {
        return this.hasTimestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Always true, so the checks in CheckpointBuilder3.build and buildPartialInternal never reject
     * a Checkpoint4.
     */
    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output) {
        if (this.hasTimestamp()) {
            output.f(1, this.getTimestamp());
        }
        if (this.hasCount()) {
            output.h(2, this.getCount());
        }
        this.c_().a(output);
    }

    public int a() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if (this.hasTimestamp()) {
            // Unset fields add nothing, so a message with neither flag set sizes to c_().a()
            // alone.
            size = 0 + com.google.a.g.c(1, this.getTimestamp());
        }
        if (this.hasCount()) {
            size += com.google.a.g.c(2, this.getCount());
        }
        final int total = size + this.c_().a();
        this.memoizedSize = total;
        return total;
    }

    public static Checkpoint4 parseFrom(final byte[] array) {
        // Uses a fresh builder and finishes with buildPartialInternal, which takes that builder's
        // message.
        return ((CheckpointBuilder3)newBuilder().a(array)).buildPartialInternal();
    }

    public static CheckpointBuilder3 newBuilder() {
        return CheckpointBuilder3.create();
    }

    public CheckpointBuilder3 newBuilderForType() {
        return newBuilder();
    }

    public static CheckpointBuilder3 newBuilderFrom(final Checkpoint4 message) {
        return newBuilder().mergeFrom(message);
    }

    public CheckpointBuilder3 toBuilder() {
        return newBuilderFrom(this);
    }
}
