/*
 * Immutable message holding a list of integer handler ids as field 1 and an optional Preferences
 * header as field 2, with its data filled in by DirtyHandlersMessageBuilder. parseFrom runs the
 * bytes through a new builder and buildChecked, and toBuilder copies an instance back into a
 * builder through mergeFromHandlers. Writing in a(g) and sizing in a() walk the same fields in the
 * same order, and the size is cached in memoizedSize. The package-private fields are set by the
 * builder, never by this class.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;
import java.util.List;

public final class DirtyHandlersMessage extends bg {
    private static final DirtyHandlersMessage defaultInstance;

    /**
     * -1 marks the size as not yet computed; a real size is never negative, so the marker can't be
     * mistaken for a cached value.
     */
    private int memoizedSize = -1;

    Preferences header = Preferences.getDefault();

    /**
     * Presence flag for field 2: while false, getHeader returns the shared default and both a(g)
     * and a() leave field 2 out.
     */
    boolean hasHeader;

    /**
     * Starts as the shared immutable empty list; the builder swaps in an ArrayList before its
     * first add.
     */
    List<Integer> dirtyHandlers = Collections.emptyList();

    // Bridges for the library's message interfaces.
    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    @Override
    public final boolean b() {
        // No field is required, so the builder's k() check always passes for this message.
        return true;
    }

    @Override
    protected bl q() {
        return ProtoDescriptors4.layoutFieldAccessors;
    }

    /**
     * Each id goes out as its own field 1 entry, then the header if present, then the kept unknown
     * fields; a() must count exactly these in the same way or the cached size disagrees with the
     * written bytes.
     */
    @Override
    public void a(g output) {
        for (Integer element : getDirtyHandlersList()) {
            output.h(1, element);
        }
        if (hasHeader()) {
            output.e(2, getHeader());
        }
        c_().a(output);
    }

    public static DirtyHandlersMessage parseFrom(byte[] data) {
        return ((DirtyHandlersMessageBuilder) newBuilder().a(data)).buildChecked();
    }

    DirtyHandlersMessage() {}

    public List<Integer> getDirtyHandlersList() {
        return dirtyHandlers;
    }

    public static DirtyHandlersMessageBuilder newBuilder() {
        return DirtyHandlersMessageBuilder.create();
    }

    public DirtyHandlersMessageBuilder newBuilderInstance() {
        return newBuilder();
    }

    static {
        DirtyHandlersMessage defaultInstance2 = new DirtyHandlersMessage();
        defaultInstance = defaultInstance2;

        // Touching ProtoDescriptors4 here runs its setup as this class loads, since getDescriptor
        // and q read static fields from it.
        ProtoDescriptors4.getDescriptor();
        ProtoDescriptors4.init();
    }

    public static DirtyHandlersMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors4.layoutDescriptor;
    }

    @Override
    public int a() {
        int size = memoizedSize;
        if (size == -1) {
            int dataSize = 0;
            for (int element : getDirtyHandlersList()) {
                dataSize += g.c(element);
            }
            // Every id carries its own field 1 tag, and that tag (8) fits in one byte, hence
            // size() * 1: three ids add 3 bytes on top of their values' sizes, and an empty list
            // adds nothing.
            size = dataSize + (getDirtyHandlersList().size() * 1);
            if (hasHeader()) {
                size += g.c(2, getHeader());
            }
            size += c_().a();
            memoizedSize = size;
        }
        return size;
    }

    public static DirtyHandlersMessageBuilder builderFrom(DirtyHandlersMessage prototype) {
        return newBuilder().mergeFromHandlers(prototype);
    }

    public Preferences getHeader() {
        return header;
    }

    public DirtyHandlersMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public DirtyHandlersMessageBuilder toBuilder() {
        return builderFrom(this);
    }

    public boolean hasHeader() {
        return hasHeader;
    }
}
