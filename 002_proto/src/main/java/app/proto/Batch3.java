/*
 * Defines a protobuf message with one repeated field, items, holding IntMessage values at field
 * number 1. BatchBuilder4 fills the package-private items field and releases the finished object
 * from buildPartial, and parseFrom runs bytes through such a builder. The writer and a() both walk
 * getItemsList in order. a() keeps its total in memoizedSerializedSize, so later calls skip the
 * walk.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Batch3 extends com.google.a.bg {
    /**
     * This is built before the static block below runs, because static initializers execute in
     * source order. BatchBuilder4.mergeFrom compares against this exact object.
     */
    private static final Batch3 defaultInstance = new Batch3();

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

    public static Batch3 getDefaultInstance() {
        return defaultInstance;
    }

    public Batch3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder.descriptor19;
    }

    // Field accessor table.
    protected com.google.a.bl q() {
        return DescriptorHolder.accessorTable19;
    }

    /**
     * Starts as the shared Collections.emptyList(). The builder swaps in an ArrayList on the first
     * add, and buildPartial wraps that list in an unmodifiable view.
     */
    List<IntMessage> items = Collections.emptyList();

    public List<IntMessage> getItemsList() {
        return this.items;
    }

    /**
     * -1 marks the size as not yet computed; a real size is zero or more, so the two cannot
     * collide.
     */
    private int memoizedSerializedSize;

    // No required fields.
    public final boolean b() {
        return true;
    }

    // Writes the set fields.
    public void a(com.google.a.g output) {
        for (IntMessage item : this.getItemsList()) {
            output.e(1, item);
        }

        this.c_().a(output);
    }

    // Encoded size, computed once and cached.
    public int a() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize == -1) {
            serializedSize = 0;

            for (IntMessage item : this.getItemsList()) {
                serializedSize += com.google.a.g.c(1, item);
            }

            serializedSize += this.c_().a();
            this.memoizedSerializedSize = serializedSize;
        }

        return serializedSize;
    }

    public static Batch3 parseFrom(byte[] bytes) {
        return ((BatchBuilder4) newBuilder().a(bytes)).buildStrict();
    }

    public static BatchBuilder4 newBuilder() {
        return BatchBuilder4.create();
    }

    public BatchBuilder4 newBuilderForType() {
        return newBuilder();
    }

    public static BatchBuilder4 newBuilder(Batch3 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public BatchBuilder4 toBuilder() {
        return newBuilder(this);
    }

    Batch3() {
        this.memoizedSerializedSize = -1;
    }

    static {
        DescriptorHolder.getDescriptor();
        DescriptorHolder.initDescriptors();
    }
}
