/*
 * Defines a protobuf message with a repeated int list dirtyHandlers at field 1, an optional
 * Preferences header at field 2 and an optional int count at field 3. HandlerStateBuilder writes
 * these package-private fields directly and makes the list unmodifiable at build time. The writer
 * emits one field-1 entry per list element in list order, then the flagged header and count. a()
 * mirrors that walk and caches the total.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class HandlerState extends com.google.a.bg {
    private static final HandlerState defaultInstance = new HandlerState();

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

    public static HandlerState getDefaultInstance() {
        return defaultInstance;
    }

    public HandlerState getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder.descriptor7;
    }

    // Field accessor table.
    protected com.google.a.bl q() {
        return DescriptorHolder.accessorTable7;
    }

    /**
     * Stays the shared Collections.emptyList() until the builder adds a value. Duplicates are
     * kept, since every add appends.
     */
    List<Integer> dirtyHandlers = Collections.emptyList();

    public List<Integer> getDirtyHandlersList() {
        return this.dirtyHandlers;
    }

    boolean hasHeader;

    /**
     * The constructor sets this to Preferences.getDefault(), so getHeader is non-null before any
     * header is set.
     */
    Preferences header;

    public boolean hasHeader() {
        return this.hasHeader;
    }

    public Preferences getHeader() {
        return this.header;
    }

    boolean hasCount;

    int count = 0;

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    private int memoizedSerializedSize;

    // No required fields.
    public final boolean b() {
        return true;
    }

    // Writes the set fields.
    public void a(com.google.a.g output) {
        for (Integer handler : this.getDirtyHandlersList()) {
            output.h(1, handler);
        }

        // Written only when flagged, so a header left at the constructor's default is omitted.
        if (this.hasHeader()) {
            output.e(2, this.getHeader());
        }

        if (this.hasCount()) {
            output.h(3, this.getCount());
        }

        this.c_().a(output);
    }

    // Encoded size, computed once and cached.
    public int a() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize == -1) {
            serializedSize = 0;

            // For each element, g.c receives the value alone with no field number. The tag cost is
            // added in bulk below, one byte each, since field 1's varint tag is 8, which is under
            // 128. Example: three elements add their value sizes plus 3.
            for (Integer handler : this.getDirtyHandlersList()) {
                serializedSize += com.google.a.g.c(handler.intValue());
            }

            // One tag byte per repeated element.
            serializedSize = serializedSize + this.getDirtyHandlersList().size() * 1;
            if (this.hasHeader()) {
                serializedSize += com.google.a.g.c(2, this.getHeader());
            }

            if (this.hasCount()) {
                serializedSize += com.google.a.g.c(3, this.getCount());
            }

            serializedSize += this.c_().a();
            this.memoizedSerializedSize = serializedSize;
        }

        return serializedSize;
    }

    public static HandlerState parseFrom(byte[] bytes) {
        // b() is always true, so buildStrict's required-field throw cannot fire for this type.
        return ((HandlerStateBuilder) newBuilder().a(bytes)).buildStrict();
    }

    public static HandlerStateBuilder newBuilder() {
        return HandlerStateBuilder.create();
    }

    public HandlerStateBuilder newBuilderForType() {
        return newBuilder();
    }

    public static HandlerStateBuilder newBuilder(HandlerState prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public HandlerStateBuilder toBuilder() {
        return newBuilder(this);
    }

    HandlerState() {
        // The constructor leaves dirtyHandlers as the empty singleton, count 0 and both flags
        // false. -1 marks the size as not yet computed.
        this.header = Preferences.getDefault();
        this.memoizedSerializedSize = -1;
    }

    static {
        DescriptorHolder.getDescriptor();
        DescriptorHolder.initDescriptors();
    }
}
