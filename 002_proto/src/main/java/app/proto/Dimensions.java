/*
 * Defines a protobuf message with three int fields, width, height and depth, at field numbers 1 to
 * 3, each paired with a has-flag that DimensionsBuilder sets. Unlike the other messages here, b()
 * reports true only when all three flags are set. As a result, buildStrict, and through it
 * parseFrom, rejects input that lacks any of them. Output and size calculation visit the fields in
 * number order and count only flagged ones.
 */
package app.proto;

public final class Dimensions extends com.google.a.bg {
    private static final Dimensions defaultInstance = new Dimensions();

    // Bridges for the protobuf runtime's method names.
    public com.google.a.bs t() {
        return this.newBuilderForType();
    }

    public com.google.a.br u() {
        return this.getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return this.toBuilder();
    }

    public static Dimensions getDefaultInstance() {
        return defaultInstance;
    }

    public Dimensions getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder.descriptor8;
    }

    // Field accessor table.
    protected com.google.a.bl q() {
        return DescriptorHolder.accessorTable8;
    }

    boolean hasWidth;

    /**
     * Zero is just the unset value. hasWidth, not the number, tells whether a width of 0 was
     * actually set.
     */
    int width = 0;

    public boolean hasWidth() {
        return this.hasWidth;
    }

    public int getWidth() {
        return this.width;
    }

    boolean hasHeight;

    int height = 0;

    public boolean hasHeight() {
        return this.hasHeight;
    }

    public int getHeight() {
        return this.height;
    }

    boolean hasDepth;

    int depth = 0;

    public boolean hasDepth() {
        return this.hasDepth;
    }

    public int getDepth() {
        return this.depth;
    }

    /**
     * -1 is the not-computed sentinel; a real size is never negative.
     */
    private int memoizedSerializedSize = -1;

    // All three fields are required.
    public final boolean b() {
        // Example: after setWidth(4) and setHeight(2) alone, hasDepth is false, so this returns
        // false.
        return this.hasWidth && this.hasHeight && this.hasDepth;
    }

    // Writes the set fields.
    public void a(com.google.a.g output) {
        if (this.hasWidth()) {
            output.h(1, this.getWidth());
        }

        if (this.hasHeight()) {
            output.h(2, this.getHeight());
        }

        if (this.hasDepth()) {
            output.h(3, this.getDepth());
        }

        this.c_().a(output);
    }

    // Encoded size, computed once and cached.
    public int a() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize == -1) {
            serializedSize = 0;
            if (this.hasWidth()) {
                serializedSize += com.google.a.g.c(1, this.getWidth());
            }

            if (this.hasHeight()) {
                serializedSize += com.google.a.g.c(2, this.getHeight());
            }

            if (this.hasDepth()) {
                serializedSize += com.google.a.g.c(3, this.getDepth());
            }

            serializedSize += this.c_().a();
            this.memoizedSerializedSize = serializedSize;
        }

        return serializedSize;
    }

    public static Dimensions parseFrom(byte[] bytes) {
        // Bytes carrying only tags 8 and 16 leave hasDepth false, so parsing ends in buildStrict's
        // throw rather than returning a partial message.
        return ((DimensionsBuilder) newBuilder().a(bytes)).buildStrict();
    }

    public static DimensionsBuilder newBuilder() {
        return DimensionsBuilder.create();
    }

    public DimensionsBuilder newBuilderForType() {
        return newBuilder();
    }

    public static DimensionsBuilder newBuilder(Dimensions prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public DimensionsBuilder toBuilder() {
        return newBuilder(this);
    }

    Dimensions() {
    }

    static {
        // Runs after defaultInstance above has been constructed, because static initializers
        // execute in source order.
        DescriptorHolder.getDescriptor();
        DescriptorHolder.initDescriptors();
    }
}
