/*
 * Holds one message with two optional long fields, start (1) and end (2), and an optional nested
 * Checkpoint (3), each paired with a presence flag that CacheRangeBuilder sets. a(output) writes
 * the flagged fields and then the unknown fields, and a() adds up the same pieces and caches the
 * total in memoizedSize. parseFrom decodes through CacheRangeBuilder and buildOrThrow.
 */
package app.proto;

public final class CacheRange extends com.google.a.bg {
    private static final CacheRange DEFAULT_INSTANCE;
    /**
     * The flags are needed because 0 is a valid start or end and cannot mark a value as unset.
     */
    boolean hasEnd;
    boolean hasOptions;
    boolean hasStart;
    long end;
    Checkpoint options;
    long start;
    private int memoizedSize;

    static {
        DEFAULT_INSTANCE = new CacheRange();
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    // Bridges for the library's generic message signatures.
    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return buildPartial();
    }

    CacheRange() {
        this.start = 0;
        this.end = 0;
        // Starts as Checkpoint's default instance, so getOptions returns an empty message rather
        // than null before a value is set.
        this.options = Checkpoint.getDefaultInstance();
        this.memoizedSize = -1;
    }

    public static CacheRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public CacheRange getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return ProviderRegistry.descriptor22;
    }

    protected com.google.a.bl q() {
        return ProviderRegistry.accessorTable22;
    }

    public boolean hasStart() {
        return this.hasStart;
    }

    public long getStart() {
        return this.start;
    }

    public boolean hasEnd() {
        return this.hasEnd;
    }

    public long getEnd() {
        return this.end;
    }

    public boolean hasOptions() {
        return this.hasOptions;
    }

    public Checkpoint getOptions() {
        return this.options;
    }

    /**
     * Always true: the options sub-message is not checked, so the initialization check in
     * CacheRangeBuilder always passes.
     */
    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output) {
        if (hasStart()) {
            output.f(1, getStart());
        }
        if (hasEnd()) {
            output.f(2, getEnd());
        }
        if (hasOptions()) {
            output.e(3, getOptions());
        }
        c_().a(output);
    }

    // Serialized size, memoized after the first call.
    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Same field order as a(output): 1, 2, 3, then the unknown fields.
        if (hasStart()) {
            size = 0 + com.google.a.g.c(1, getStart());
        }
        if (hasEnd()) {
            size += com.google.a.g.c(2, getEnd());
        }
        if (hasOptions()) {
            size += com.google.a.g.c(3, getOptions());
        }
        size += c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static CacheRange parseFrom(byte[] data) {
        // Merges the bytes into a fresh builder and finishes with buildOrThrow, which hands the
        // message over because b() is true.
        return ((CacheRangeBuilder) newBuilder().a(data)).buildOrThrow();
    }

    public static CacheRangeBuilder newBuilder() {
        return CacheRangeBuilder.create();
    }

    public CacheRangeBuilder toBuilder() {
        return newBuilder();
    }

    public static CacheRangeBuilder toBuilderFrom(CacheRange prototype) {
        // Copies prototype's present fields into an empty builder; when prototype is the default
        // instance, the builder is left empty.
        return newBuilder().mergeFromRange(prototype);
    }

    public CacheRangeBuilder buildPartial() {
        return toBuilderFrom(this);
    }
}
