/*
 * Message holding one optional long, timestamp, whose presence is tracked by flagSet.
 * FlagLongBuilder fills a fresh instance by writing these fields directly and hands it out on
 * build; parseFrom drives that builder over a byte array. Writing and sizing emit field 1 only
 * when flagSet is true, and the size is cached.
 */
package app.proto;

public final class FlagLong
        extends com.google.a.bg {
    boolean flagSet;
    long timestamp     = 0L;
    /**
     * -1 means not yet computed; any other value is the cached size.
     */
    private int                 memoizedSize = -1;

    // Library entry points, delegating to the typed implementations below.
    public com.google.a.bs t() {
        return startBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilderCopy();
    }

    public boolean hasFlag() {
        return flagSet;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Always true, so FlagLongBuilder.k() always passes for this type.
     */
    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output)
             {
        if (hasFlag()) {
            output.f(1, getTimestamp());
        }
        c_().a(output);
    }

    /**
     * Example: with flagSet false and c_().a() returning 0, size is 0 and 0 is cached, so later
     * calls skip the recount; the cache relies on fields not changing after the first call.
     */
    public int a() {
        int size = memoizedSize;
        if (size == -1) {
            size = 0;
            if (hasFlag()) {
                size += com.google.a.g.c(1, getTimestamp());
            }
            size += c_().a();
            memoizedSize = size;
        }
        return size;
    }

    /**
     * Runs the builder's inherited a over the bytes, then buildOrThrow.
     */
    public static FlagLong parseFrom(byte[] messageData) {
        return newBuilder().a(messageData)
                .buildOrThrow();
    }

    private static final FlagLong defaultInstance;

    FlagLong() {
    }

    public static FlagLong getDefaultInstance() {
        return defaultInstance;
    }

    public FlagLong getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorTable.flagLongDescriptor;
    }

    protected com.google.a.bl q() {
        return DescriptorTable.flagLongAccessors;
    }

    static {
        // Assigned before DescriptorTable is touched; builders' mergeMessage compares against this
        // exact instance by identity.
        defaultInstance = new FlagLong();
        DescriptorTable.getFileDescriptor();
        DescriptorTable.initialize();
    }

    public static FlagLongBuilder newBuilder() {
        return FlagLongBuilder.newBuilder();
    }

    public FlagLongBuilder startBuilder() {
        return newBuilder();
    }

    public static FlagLongBuilder newBuilderFrom(FlagLong other) {
        return newBuilder().mergeMessage(other);
    }

    public FlagLongBuilder toBuilderCopy() {
        return newBuilderFrom(this);
    }

}
