/*
 * Immutable message carrying only a list of integer handler ids as repeated field 1, with builds
 * going through IntListBuilder2. parseFrom runs the bytes through a new builder and buildVerified,
 * and toBuilder copies an instance back via mergeFromIntList. a(g) writes each id as its own field
 * 1 entry followed by the unknown fields, and a() caches the matching size from
 * computeSerializedSize.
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

public final class HandlerIdsMessage extends bg {
    private static final HandlerIdsMessage defaultInstance;

    /**
     * -1 means not computed yet; any computed size is zero or more, so the marker is unambiguous.
     */
    private int memoizedSize = -1;

    /**
     * Shared immutable empty list until a builder supplies its own list.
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
        // With no required field the message always counts as initialized.
        return true;
    }

    @Override
    protected bl q() {
        return ProtoDescriptors4.handlerListFieldAccessors;
    }

    /**
     * The write order here must match computeSerializedSize, or the cached size will disagree with
     * the bytes written.
     */
    @Override
    public void a(g output) {
        for (Integer element : getDirtyHandlersList()) {
            output.h(1, element);
        }
        c_().a(output);
    }

    public static HandlerIdsMessage parseFrom(byte[] data) {
        return ((IntListBuilder2)newBuilder().a(data)).buildVerified();
    }

    HandlerIdsMessage() {}

    public List<Integer> getDirtyHandlersList() {
        return dirtyHandlers;
    }

    public static IntListBuilder2 newBuilder() {
        return IntListBuilder2.create();
    }

    public IntListBuilder2 newBuilderInstance() {
        return newBuilder();
    }

    static {
        HandlerIdsMessage defaultInstance2 = new HandlerIdsMessage();
        defaultInstance = defaultInstance2;

        ProtoDescriptors4.getDescriptor();
        ProtoDescriptors4.init();
    }

    public static HandlerIdsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors4.handlerListDescriptor;
    }

    @Override
    public int a() {
        int size = memoizedSize;
        if (size == -1) {
            // Computed on the first call and reused on every later one.
            size = computeSerializedSize();
            memoizedSize = size;
        }
        return size;
    }

    public static IntListBuilder2 builderFrom(HandlerIdsMessage prototype) {
        return newBuilder().mergeFromIntList(prototype);
    }

    public HandlerIdsMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public IntListBuilder2 toBuilder() {
        return builderFrom(this);
    }

	private int computeSerializedSize() {
		int size;
		int dataSize = 0;
		for (int element : getDirtyHandlersList()) {
		    dataSize += g.c(element);
		}
		// Each id has its own one-byte tag (8, for field 1), so five ids add 5 bytes beyond their
		// values, and an empty list leaves only the unknown fields' size.
		size = dataSize + (getDirtyHandlersList().size() * 1);
		return size + c_().a();
	}
}
