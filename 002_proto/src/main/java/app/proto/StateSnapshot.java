/*
 * Immutable snapshot holding a list of handler ids (field 1), an optional Preferences header
 * (field 2), an optional flag (field 3) and a count (field 4), with its data filled in by
 * StateSnapshotBuilder. Each single-valued field has its own has-flag, and a(g) and
 * computeSerializedSize check the same flags in the same field order. Only the count is required:
 * b() reports the snapshot initialized only when hasCount is set, so build and parseFrom reject a
 * snapshot without it. a() caches the size after its first computation.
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

public final class StateSnapshot extends bg {
    private static final StateSnapshot defaultInstance;

    /**
     * -1 flags an uncomputed size.
     */
    private int memoizedSize = -1;

    Preferences header = Preferences.getDefault();

    /**
     * Meaningful only when hasCount is set; otherwise it reads as 0.
     */
    int count;

    boolean hasHeader;

    boolean hasFlag;

    List<Integer> dirtyHandlers = Collections.emptyList();

    boolean hasCount;

    /**
     * hasFlag tells an explicit false apart from a flag that was never set.
     */
    boolean flag;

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
        // Count is the one required field, so a snapshot with ids, header and flag but no count
        // still fails the builder's k() check.
        return hasCount;
    }

    @Override
    protected bl q() {
        return ProtoDescriptors4.snapshotFieldAccessors;
    }

    /**
     * Fields go out in number order 1 to 4, each single-valued one only when its flag is set,
     * followed by the unknown fields.
     */
    @Override
    public void a(g output) {
        for (Integer element : getDirtyHandlersList()) {
            output.h(1, element);
        }
        if (hasHeader()) {
            output.e(2, getHeader());
        }
        if (hasFlag()) {
            output.b(3, getFlag());
        }
        if (hasCount()) {
            output.h(4, getCount());
        }
        c_().a(output);
    }

    public static StateSnapshot parseFrom(byte[] data) {
        return ((StateSnapshotBuilder) newBuilder().a(data)).buildChecked();
    }

    StateSnapshot() {}

    public List<Integer> getDirtyHandlersList() {
        return dirtyHandlers;
    }

    public static StateSnapshotBuilder newBuilder() {
        return StateSnapshotBuilder.create();
    }

    public StateSnapshotBuilder newBuilderInstance() {
        return newBuilder();
    }

    static {
        StateSnapshot defaultInstance2 = new StateSnapshot();
        defaultInstance = defaultInstance2;

        ProtoDescriptors4.getDescriptor();
        ProtoDescriptors4.init();
    }

    public static StateSnapshot getDefaultInstance() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors4.snapshotDescriptor;
    }

    @Override
    public int a() {
        int size = memoizedSize;
        if (size == -1) {
        	size = computeSerializedSize();
            memoizedSize = size;
        }
        return size;
    }

    public static StateSnapshotBuilder builderFrom(StateSnapshot prototype) {
        return newBuilder().mergeFromState(prototype);
    }

    public int getCount() {
        return count;
    }

    public StateSnapshot getDefaultInstanceForType() {
        return defaultInstance;
    }

    public StateSnapshotBuilder toBuilder() {
        return builderFrom(this);
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean getFlag() {
        return flag;
    }

    public Preferences getHeader() {
        return header;
    }

    public boolean hasFlag() {
        return hasFlag;
    }

    public boolean hasCount() {
        return hasCount;
    }

	private int computeSerializedSize() {
		int dataSize = 0;
		for (int element : getDirtyHandlersList()) {
		    dataSize += g.c(element);
		}
		// One tag byte per id, since tag 8 for field 1 fits in a byte: two ids add 2 bytes on top
		// of their values.
		int size2 = dataSize + (getDirtyHandlersList().size() * 1);
		if (hasHeader()) {
		    size2 += g.c(2, getHeader());
		}
		if (hasFlag()) {
		    size2 += g.a(3, getFlag());
		}
		if (hasCount()) {
		    size2 += g.c(4, getCount());
		}
		return size2 + c_().a();
	}
}
