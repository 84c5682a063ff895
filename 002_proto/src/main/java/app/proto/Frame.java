/*
 * Holds two int fields, each paired with a flag that records whether it was set, and writes them
 * as fields 1 and 2. Instances come from FrameBuilder, which writes the package-private fields
 * directly. parseFrom runs the bytes through a fresh builder and buildParsed, which rejects input
 * that lacks either field. The encoded size is computed once and cached.
 */
package app.proto;

public final class Frame extends com.google.a.bg {
    /**
     * Created before the static block below runs, because static initializers execute in source
     * order. It has no fields set, and FrameBuilder.mergeFrom compares against it by identity.
     */
    private static final Frame defaultInstance = new Frame();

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

    Frame() {
    }

    public static Frame getDefaultInstance() {
        return defaultInstance;
    }

    public Frame getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors.messageDescriptor10;
    }

    protected com.google.a.bl q() {
        return ProtoDescriptors.messageAccessorTable10;
    }

    /**
     * Each value is paired with a has flag so that an explicit 0 differs from unset: after
     * setFirst(0), hasFirst is true and field 1 is written, while an untouched Frame writes
     * nothing for it.
     */
    boolean hasFirst;
    int first = 0;

    public boolean hasFirst() {
        return hasFirst;
    }

    public int getFirst() {
        return first;
    }

    boolean hasSecond;
    int second = 0;

    public boolean hasSecond() {
        return hasSecond;
    }

    public int getSecond() {
        return second;
    }

    // Both fields must be set
    public final boolean b() {
        return hasFirst
                && hasSecond;
    }

    /**
     * Writes only the fields whose flag is set, in field-number order 1 then 2, and then passes
     * output on to c_().a.
     */
    public void a(com.google.a.g output) {
        if (hasFirst()) {
            output.h(1, getFirst());
        }
        if (hasSecond()) {
            output.h(2, getSecond());
        }
        c_().a(output);
    }

    /**
     * -1 means not yet computed, because 0 is a real size for a Frame with nothing set. The cache
     * relies on the message not changing after its size is first read.
     */
    private int memoizedSize = -1;

    public int a() {
        int size = memoizedSize;
        if (size != -1)
            return size;

        // Adds one term for each set field, using the same conditions a(output) uses when writing.
        size = 0;
        if (hasFirst()) {
            size += com.google.a.g.c(1, getFirst());
        }
        if (hasSecond()) {
            size += com.google.a.g.c(2, getSecond());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * Throws the declared exception if either field is absent, because buildParsed checks b()
     * before it releases the message.
     */
    public static Frame parseFrom(byte[] data)
            throws com.google.a.ac {
        return ((FrameBuilder) newBuilder().a(data))
                .buildParsed();
    }

    public static FrameBuilder newBuilder() {
        return FrameBuilder.create();
    }

    public FrameBuilder newBuilderForType() {
        return newBuilder();
    }

    public static FrameBuilder newBuilder(Frame prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public FrameBuilder toBuilder() {
        return newBuilder(this);
    }
}
