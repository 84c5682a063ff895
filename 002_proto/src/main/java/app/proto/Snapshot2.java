/*
 * Holds a required int id, a repeated list of ints, an optional nested Preferences header, an
 * optional boolean and an optional long, written as fields 1 to 5. Each scalar field pairs a value
 * with a has flag. The list has no flag and is written only when it is non-empty. SnapshotBuilder2
 * fills these package-private fields and freezes the list on build, and parseFrom decodes bytes
 * through it, failing unless id is set. The encoded size is computed once and cached in
 * memoizedSize.
 */
package app.proto;

public final class Snapshot2 extends com.google.a.bg {
    private static final Snapshot2 defaultInstance = new Snapshot2();

    static {
        ProtoDescriptors.initialize();
        ProtoDescriptors.getDescriptor();
    }

    // Library-typed accessors that delegate to the typed ones below
    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    Snapshot2() {
    }

    public static Snapshot2 getDefaultInstance() {
        return defaultInstance;
    }

    public Snapshot2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors.messageDescriptor14;
    }

    protected com.google.a.bl q() {
        return ProtoDescriptors.messageAccessorTable14;
    }

    boolean hasId;
    int id = 0;

    public boolean hasId() {
        return hasId;
    }

    public int getId() {
        return id;
    }

    /**
     * Starts as the shared immutable empty list. SnapshotBuilder2 swaps in an ArrayList on the
     * first add and wraps it as unmodifiable on build, so callers of getDirtyHandlersList cannot
     * change a built message.
     */
    java.util.List<Integer> dirtyHandlers =
            java.util.Collections.emptyList();

    public java.util.List<Integer> getDirtyHandlersList() {
        return dirtyHandlers;
    }

    boolean hasHeader;
    /**
     * While unset, the header reads as Preferences.getDefault() rather than null, and hasHeader
     * tells the two cases apart.
     */
    Preferences header = Preferences.getDefault();

    public boolean hasHeader() {
        return hasHeader;
    }

    public Preferences getHeader() {
        return header;
    }

    boolean hasFlush;
    boolean flush = false;

    public boolean hasFlush() {
        return hasFlush;
    }

    public boolean getFlush() {
        return flush;
    }

    boolean hasTimestamp;
    long timestamp = 0L;

    public boolean hasTimestamp() {
        return hasTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    // Only the id is required
    public final boolean b() {
        return hasId;
    }

    public void a(com.google.a.g output) {
        if (hasId()) {
            output.h(1, getId());
        }
        // Each list element is written as its own field 2 entry, in list order. An empty list
        // writes nothing.
        for (int element : getDirtyHandlersList()) {
            output.h(2, element);
        }
        if (hasHeader()) {
            output.e(3, getHeader());
        }
        if (hasFlush()) {
            output.b(4, getFlush());
        }
        if (hasTimestamp()) {
            output.e(5, getTimestamp());
        }
        c_().a(output);
    }

    private int memoizedSize = -1;

    public int a() {
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (hasId()) {
            size += com.google.a.g.c(1, getId());
        }
        {
            // Each element costs its value bytes plus one key byte, because tag 16 fits in a
            // single byte. For three elements, the key bytes add 3 on top of the summed value
            // sizes.
            int dataSize = 0;
            for (int element : getDirtyHandlersList()) {
                dataSize += com.google.a.g.c(element);
            }
            size += dataSize;
            size += 1 * getDirtyHandlersList().size();
        }
        if (hasHeader()) {
            size += com.google.a.g.c(3, getHeader());
        }
        if (hasFlush()) {
            size += com.google.a.g.a(4, getFlush());
        }
        if (hasTimestamp()) {
            size += com.google.a.g.b(5, getTimestamp());
        }
        size += c_().a();
        // Stored only after every field has been counted, so a partial sum is never cached.
        memoizedSize = size;
        return size;
    }

    /**
     * Fails with the checked exception when the decoded message has no id, through
     * SnapshotBuilder2.buildParsed.
     */
    public static Snapshot2 parseFrom(byte[] data)
            throws com.google.a.ac {
        return ((SnapshotBuilder2) newBuilder().a(data))
                .buildParsed();
    }

    public static SnapshotBuilder2 newBuilder() {
        return SnapshotBuilder2.create();
    }

    public SnapshotBuilder2 newBuilderForType() {
        return newBuilder();
    }

    public static SnapshotBuilder2 newBuilder(Snapshot2 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public SnapshotBuilder2 toBuilder() {
        return newBuilder(this);
    }
}
