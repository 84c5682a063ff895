/*
 * Holds a repeated integer list as field 1, together with the size and serialization hooks that
 * its base class calls. DirtyHandlerListBuilder fills instances by writing to the package-private
 * dirtyHandlers field directly. parseFrom sends bytes through a fresh builder and then
 * buildChecked. Writing emits every element under field number 1 and then the result of c_(). The
 * serialized size is computed on the first call and cached in memoizedSize.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class DirtyHandlerList extends com.google.a.bg {

    /**
     * Shared empty instance returned by both default-instance getters. The builder's mergeFrom
     * compares against it by identity and skips it.
     */
    private static final DirtyHandlerList defaultInstance = new DirtyHandlerList();

    // repeated dirtyHandlers = 1
    List<Integer> dirtyHandlers = Collections.emptyList();

    /**
     * -1 means the size has not been computed yet. a() stores its result here, so later calls
     * return the cached value without walking the list again.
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
     * Package-private, so messages come from the builder's create() or the default instance. The
     * list starts as the shared empty list.
     */
    DirtyHandlerList() {}

    public static DirtyHandlerList getDefaultInstance() {
        return defaultInstance;
    }

    public DirtyHandlerList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder.descriptor4;
    }
    @Override
    protected com.google.a.bl q() {
        return DescriptorHolder.accessorTable4;
    }

    /**
     * Returns the field itself, not a copy. After a builder's buildPartial it is a read-only
     * wrapper, or the shared empty list if nothing was added.
     */
    public List<Integer> getDirtyHandlersList() {
        return dirtyHandlers;
    }

    /**
     * Reports true without inspecting anything. The builder's k() forwards here, so its build
     * methods never take their throw branch.
     */
    public final boolean b() {
        return true;
    }

    /**
     * output.h is called once per element with field number 1, in list order, so order and
     * duplicates are kept. c_()'s output is written after all elements.
     */
    public void a(final com.google.a.g output) {
        for (final int memberIndexId : getDirtyHandlersList()) output.h(1, memberIndexId);
        c_().a(output);
    }

    /**
     * Adds each element's length from com.google.a.g.c, plus one byte per element for the tag.
     * Field 1 with wire type 0 gives tag 8, which fits in a single varint byte. Example: three
     * values each sized 1 give 3 + 3 = 6, plus c_().a().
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
     * Errors from a(bytes) or from buildChecked propagate to the caller.
     */
    public static DirtyHandlerList parseFrom(byte[] bytes) {
        return newBuilder().a(bytes).buildChecked();
    }

    public static DirtyHandlerListBuilder newBuilder() {
        return DirtyHandlerListBuilder.create();
    }

    public DirtyHandlerListBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Appends the prototype's elements into the new builder's own ArrayList, so the builder never
     * shares the prototype's list.
     */
    public static DirtyHandlerListBuilder newBuilderFrom(final DirtyHandlerList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public DirtyHandlerListBuilder toBuilder() {
        return newBuilderFrom(this);
    }

}
