/*
 * Holds a repeated list of Metrics written as field 1. New instances start with the shared empty
 * list, and RecordListBuilder2 fills the list and then wraps it as unmodifiable when building. The
 * serializer and the cached size walk the same list in the same order, then add what c_()
 * contributes. builderFrom copies an existing message into a new builder, while toBuilder returns
 * an empty one.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

/**
 * RecordList2 - Message holding a list of Metrics.
 */
public final class RecordList2 extends com.google.a.bg {

    /**
     * The shared empty message; RecordListBuilder2.mergeRecordList treats it, by identity, as a
     * source that changes nothing.
     */
    private static final RecordList2 DEFAULT_INSTANCE = new RecordList2();
    /**
     * -1 means not yet computed; a() fills it on first use and returns it on every later call.
     */
    private int memoizedSize;

    /**
     * List<Metrics> records
     */
    List<Metrics> records;

    static { DescriptorTable.getFileDescriptor();DescriptorTable.initialize(); }
    RecordList2() {

        // Starts as the shared empty list, which builders replace with an ArrayList before adding,
        // because the empty list rejects additions.
        records = Collections.emptyList();
        memoizedSize = -1;
    }

    /**
     * com.google.a.an getDescriptor()
     */
    public static final com.google.a.an getDescriptor() {
        return DescriptorTable.pairDescriptor;
    }

    /**
     * List<Metrics> getRecordsList()
     */
    public List<Metrics> getRecordsList() {
        return records;
    }

    /**
     * No required fields, so always initialized.
     */
    public final boolean b() {
        return true;
    }

    /**
     * RecordList2 defaultInstance()
     */
    public RecordList2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * RecordListBuilder2 newBuilderInstance()
     */
    public static RecordListBuilder2 newBuilderInstance() {
        return RecordListBuilder2.create();
    }

    public com.google.a.bs t() {
        return toBuilder();
    }

    /**
     * RecordListBuilder2 toBuilder()
     */
    public RecordListBuilder2 toBuilder() {
        // Returns a fresh empty builder, not one holding this message's records; toBuilderFromThis
        // is the variant that copies them.
        return newBuilderInstance();
    }

    /**
     * Serializes the records followed by the unknown fields.
     */
    public void a(com.google.a.g output) {
        // Each record is written with field number 1, in list order, before the c_() part.
        for (Metrics item : getRecordsList()) {
            output.e(1, item);
        }
        c_().a(output);
    }

    /**
     * Serialized size, computed once and cached.
     */
    public int a() {
        int size = memoizedSize;
        // A cached size is returned without walking the list again.
        if (size != -1) return size;
        size = 0;
        for (Metrics item : getRecordsList()) {
            size += com.google.a.g.c(1, item);
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * RecordList2 parseFrom(byte[] bs)
     */
    public static RecordList2 parseFrom(byte[] bs) {
        // b() returns true for this type, so the initialization check in buildStrict cannot fail
        // here.
        return ((RecordListBuilder2) newBuilderInstance()
                .a(bs)).buildStrict();
    }

    /**
     * RecordListBuilder2 builderFrom(RecordList2 src)
     */
    public static RecordListBuilder2 builderFrom(RecordList2 src) {
        // Goes through mergeRecordList, so the new builder gets its own ArrayList that holds the
        // same Metrics objects.
        return RecordList2.newBuilderInstance()
                                          .mergeRecordList(src);
    }

    /**
     * RecordListBuilder2 toBuilderFromThis()
     */
    public RecordListBuilder2 toBuilderFromThis() {
        return builderFrom(this);
    }

    /**
     * RecordList2 getDefaultInstance()
     */
    public static RecordList2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Field accessor table of this message type.
     */
    protected com.google.a.bl q() {
        return DescriptorTable.pairAccessors;
    }

    @Override
    public com.google.a.br u() {
        return defaultInstance();
    }

    @Override
    public com.google.a.bu v() {
        return toBuilderFromThis();
    }

}
