/*
 * Same layout as Checkpoint4 but bound to the type5 descriptors: an optional long timestamp
 * written with number 1 and an optional int count written with number 2, each guarded by a
 * presence flag. Serializing and sizing visit the flagged fields in that order and then c_(). The
 * size is cached in memoizedSize after the first a() call. SnapshotBuilder9 fills the fields
 * directly and hands over the finished instance.
 */
package app.proto;

public final class Snapshot10 extends com.google.a.bg {
    /**
     * Initialized before the static block, so it exists before the ProtoDescriptors6 setup runs.
     */
    private static final Snapshot10 defaultInstance = new Snapshot10();
    boolean hasTimestamp;
    long timestamp;
    boolean hasCount;
    int count;
    /**
     * -1 is the "not computed" marker. Once a() sets it, it is never reset.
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

    Snapshot10() {
        this.timestamp = 0;
        this.count = 0;
        this.memoizedSize = -1;
    }

    public static Snapshot10 getDefaultInstance() {
        return defaultInstance;
    }

    public Snapshot10 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors6.type5Descriptor;
    }

    protected com.google.a.bl q() {
        return ProtoDescriptors6.type5AccessorTable;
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

    public final boolean b() {
        // Fixed true, so SnapshotBuilder9's checks never reject a message.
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
            // With neither flag set, size stays 0 and the total is c_().a().
            size = 0 + com.google.a.g.c(1, this.getTimestamp());
        }
        if (this.hasCount()) {
            size += com.google.a.g.c(2, this.getCount());
        }
        final int total = size + this.c_().a();
        this.memoizedSize = total;
        return total;
    }

    public static Snapshot10 parseFrom(final byte[] array) {
        // Parses with a new builder and takes its message via buildPartialInternal.
        return ((SnapshotBuilder9)newBuilder().a(array)).buildPartialInternal();
    }

    public static SnapshotBuilder9 newBuilder() {
        return SnapshotBuilder9.create();
    }

    public SnapshotBuilder9 newBuilderForType() {
        return newBuilder();
    }

    public static SnapshotBuilder9 newBuilderFrom(Snapshot10 snapshot10) {
        return newBuilder().mergeFrom(snapshot10);
    }

    public SnapshotBuilder9 toBuilder() {
        return newBuilderFrom(this);
    }
}
