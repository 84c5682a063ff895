/*
 * Message with one repeated integer list as field 1, stored in dirtyIndices and read through
 * getDirtyHandlersList. DirtyIndexListBuilder fills instances by writing that package-private
 * field directly. parseFrom runs bytes through a fresh builder and buildChecked. Writing emits
 * each element under field 1 and then c_()'s output. The computed size is cached in memoizedSize
 * after the first call.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class DirtyIndexList extends com.google.a.bg {

    /**
     * Returned by both default-instance getters. The builder's mergeFrom skips it by identity.
     */
    private static final DirtyIndexList defaultInstance = new DirtyIndexList();

    // repeated field 1
    List<Integer> dirtyIndices = Collections.emptyList();

    /**
     * -1 means the size has not been computed yet. After the first a() call the stored value is
     * returned as is.
     */
    private int memoizedSize = -1;

    static {
        // Make sure the descriptors are initialized
        DescriptorHolder.getDescriptor();
        DescriptorHolder.initDescriptors();
    }

    // Overrides of the base message methods, delegating to the typed versions below
    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    /**
     * Package-private: instances come from DirtyIndexListBuilder.create() or from the default
     * instance. The list begins as the shared empty list.
     */
    DirtyIndexList() {}

    public static DirtyIndexList getDefaultInstance() {
        return defaultInstance;
    }

    public DirtyIndexList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder.descriptor6;
    }
    @Override
    protected com.google.a.bl q() {
        return DescriptorHolder.accessorTable6;
    }

    /**
     * Returns dirtyIndices itself, not a copy. It is read-only once a builder has built this
     * message.
     */
    public List<Integer> getDirtyHandlersList() {
        return dirtyIndices;
    }

    /**
     * Always true, so the builder's build and buildChecked never reach their throw branch.
     */
    public final boolean b() {
        return true;
    }

    /**
     * One output.h call per element, with field number 1 and in list order. Duplicates and order
     * therefore survive a round trip.
     */
    public void a(final com.google.a.g output) {
        for (final int memberIndexId : getDirtyHandlersList()) output.h(1, memberIndexId);
        c_().a(output);
    }

    /**
     * Tag 8 (field 1, wire type 0) is a single byte, so each element costs its com.google.a.g.c
     * length plus 1. Example: values sized 1 and 2 give 3 + 2 = 5, before adding c_().a(). An
     * empty list contributes 0.
     */
    public int a() {
        if (memoizedSize != -1) return memoizedSize;

        int dataSize = 0;

        for (final int memberIndexId : getDirtyHandlersList()) dataSize += com.google.a.g.c(memberIndexId);
        int size = 0 + dataSize;
        size += 1*getDirtyHandlersList().size();
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * Builds through a new builder. Exceptions from a(bytes) or buildChecked reach the caller.
     */
    public static DirtyIndexList parseFrom(byte[] bytes) {
        return newBuilder().a(bytes).buildChecked();
    }

    public static DirtyIndexListBuilder newBuilder() {
        return DirtyIndexListBuilder.create();
    }

    public DirtyIndexListBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The new builder receives its own ArrayList holding the prototype's elements.
     */
    public static DirtyIndexListBuilder newBuilderFrom(final DirtyIndexList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public DirtyIndexListBuilder toBuilder() {
        return newBuilderFrom(this);
    }

}
