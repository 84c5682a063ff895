/*
 * Message holding a list of Metrics under field number 1. Writing emits each item in list order,
 * then delegates to c_(); the size sums the same per-item sizes and is cached in memoizedSize.
 * Builders are RecordBatchBuilder instances, and parseFrom and the copy methods route through
 * them.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ItemList2
        extends com.google.a.bg {
    /**
     * Starts as the immutable shared empty list, so an unfilled message has no items and callers
     * cannot add to it through getItems.
     */
    List<Metrics> items = Collections.emptyList();

    private int                     memoizedSize             = - 1;

    // Library entry points, delegating to the typed implementations below.
    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public com.google.a.br u() {
        return getSelf();
    }

    public com.google.a.bu v() {
        return toBuilderCopy();
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<Metrics> getItems() {
        return items;
    }

    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output)
             {
        for (Metrics current : getItems()) {
            output.e(1, current);
        }
        c_().a(output);
    }

    /**
     * An empty list contributes 0, so the size is just c_().a(); the -1 sentinel is replaced on
     * the first call and the stored value reused after.
     */
    public int a() {
        int size = memoizedSize;
        if (size == - 1) {
            size = 0;
            for (Metrics current : getItems()) {
                size += com.google.a.g.c(1, current);
            }
            size += c_().a();
            memoizedSize = size;
        }
        return size;
    }

    /**
     * Uses buildChecked, where FlagLong.parseFrom uses buildOrThrow.
     */
    public static ItemList2 parseFrom(byte[] messageData) {
        return newBuilder().a(messageData)
                           .buildChecked();
    }

    private static final ItemList2 defaultInstance;

    ItemList2() {
    }

    public static ItemList2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the shared default instance rather than this; u() exposes it to the library.
     */
    public ItemList2 getSelf() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorTable.itemListDescriptor;
    }

    protected com.google.a.bl q() {
        return DescriptorTable.itemListAccessors;
    }

    static {
        // Created before DescriptorTable is touched, so getDefaultInstance is usable once class
        // initialization finishes.
        defaultInstance = new ItemList2();
        DescriptorTable.getFileDescriptor();
        DescriptorTable.initialize();
    }

    public static RecordBatchBuilder newBuilder() {
        return RecordBatchBuilder.create();
    }

    public RecordBatchBuilder newBuilderForType() {
        return newBuilder();
    }

    public static RecordBatchBuilder newBuilderFrom(ItemList2 other) {
        return newBuilder().mergeFromRecordBatch(other);
    }

    public RecordBatchBuilder toBuilderCopy() {
        return newBuilderFrom(this);
    }
}
