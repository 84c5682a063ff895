/*
 * Message holding a list of int handler ids in dirtyHandlers, filled by HandlerListBuilder. a()
 * passes each element to output.h under field number 1, in list order, then makes the trailing
 * c_().a(output) call. With an empty list, only that trailing call happens. The size method caches
 * its total in memoizedSize.
 */
package app.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class HandlerList extends com.google.a.bg {
    private static final HandlerList DEFAULT_INSTANCE = new HandlerList();
    /**
     * Starts as the shared immutable empty list. HandlerListBuilder swaps in an ArrayList before
     * its first add and wraps that list as unmodifiable on build.
     */
    List<Integer> dirtyHandlers = Collections.emptyList();
    private int memoizedSize = -1;

    static {
        ProtoDescriptors4.getDescriptor();
        ProtoDescriptors4.init();
    }

    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilderInstance();
    }

    HandlerList() {
    }

    public static HandlerList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public HandlerList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors4.handlerListDescriptor;
    }

    @Override
    protected com.google.a.bl q() {
        return ProtoDescriptors4.handlerListFieldAccessors;
    }

    public List<Integer> getDirtyHandlersList() {
        return this.dirtyHandlers;
    }

    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output)
            throws IOException {
        Iterator localIterator = getDirtyHandlersList().iterator();
        while (localIterator.hasNext()) {
            Integer element = (Integer) localIterator.next();
            output.h(1, element.intValue());
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // For [5, 300] the total is g.c(5) + g.c(300) + 2, before the c_() part is added.
        for (Integer element : getDirtyHandlersList()) {
            size += com.google.a.g.c(element.intValue());
        }
        // one tag byte per element
        size = 0 + size + 1 * getDirtyHandlersList().size();
        size += c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static HandlerList parseFrom(byte[] data)
            throws com.google.a.ab {
        return ((HandlerListBuilder) HandlerList.newBuilder().a(data)).buildChecked();
    }

    public static HandlerListBuilder newBuilder() {
        return HandlerListBuilder.create();
    }

    /**
     * Returns an empty builder; toBuilderInstance is the method that copies the current elements.
     */
    public HandlerListBuilder toBuilder() {
        return newBuilder();
    }

    public static HandlerListBuilder newBuilderFrom(
            HandlerList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public HandlerListBuilder toBuilderInstance() {
        return newBuilderFrom(this);
    }
}
