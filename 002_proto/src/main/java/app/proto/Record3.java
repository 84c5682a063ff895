/*
 * Carries one record: optional id, kind, timestamp, width, height, depth, level and enabled, plus
 * a repeated list of Value items. Each scalar has a has-flag, so a set zero or false is still
 * encoded. RecordBuilder6 fills the package-private fields and releases the object in finishBuild.
 * a(g) writes the set fields in field-number order 1 to 9, and a() computes the matching byte
 * count once and caches it.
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

public final class Record3 extends bg {
	
	private static final Record3 DEFAULT_INSTANCE = new Record3();

	// Makes sure the descriptors of this file are set up before first use.
	static {
		FileDescriptors2.getDescriptor();
		FileDescriptors2.internalForceInit();
	}

	// Library-facing entry points that forward to the typed methods below.
	public bs t() {
		return newBuilderForThis();
	}

	public br u() {
		return getDefaultInstanceForType();
	}

	public bu v() {
		return toBuilder();
	}

	Record3() {}

	public static Record3 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Record3 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final an getDescriptor() {
		return FileDescriptors2.metricsDescriptor;
	}

	protected bl q() {
		return FileDescriptors2.metricsFieldAccessorTable;
	}

	public boolean hasId() {
		return hasId;
	}

	boolean hasId;
	int id = 0;

	public int getId() {
		return id;
	}

	public boolean hasKind() {
		return hasKind;
	}

	boolean hasKind;
	int kind = 0;

	public int getKind() {
		return kind;
	}

	public boolean hasTimestamp() {
		return hasTimestamp;
	}

	boolean hasTimestamp;
	/**
	 * The only 64-bit field here; a(g) passes it to output.f and the builder reads it from stream
	 * tag 24.
	 */
	long timestamp = 0L;

	public long getTimestamp() {
		return timestamp;
	}

	public boolean hasWidth() {
		return hasWidth;
	}

	boolean hasWidth;
	int width = 0;

	public int getWidth() {
		return width;
	}

	public boolean hasHeight() {
		return hasHeight;
	}

	boolean hasHeight;
	int height = 0;

	public int getHeight() {
		return height;
	}

	public boolean hasDepth() {
		return hasDepth;
	}

	boolean hasDepth;
	int depth = 0;

	public int getDepth() {
		return depth;
	}

	public boolean hasLevel() {
		return hasLevel;
	}

	boolean hasLevel;
	int level = 0;

	public int getLevel() {
		return level;
	}

	public List<Value> getItemsList() {
		return items;
	}

	/**
	 * Goes straight to List.get, so an index outside 0..size-1, including any index on the empty
	 * default list, throws IndexOutOfBoundsException.
	 */
	public Value getItems(int index) {
		return items.get(index);
	}

	/**
	 * Starts as the shared immutable empty list; RecordBuilder6 replaces it on the first add and
	 * wraps it unmodifiable in finishBuild.
	 */
	List<Value> items = Collections.emptyList();

	public boolean hasEnabled() {
		return hasEnabled;
	}

	boolean hasEnabled;
	/**
	 * hasEnabled separates an explicit false from an unset field, since both read as false here.
	 */
	boolean enabled = false;

	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * Always true, so RecordBuilder6's k() check never rejects a Record3.
	 */
	public final boolean b() {
		return true;
	}

	public void a(g output) {
		if (hasId()) {
			output.h(1, getId());
		}
		if (hasKind()) {
			output.h(2, getKind());
		}
		if (hasTimestamp()) {
			output.f(3, getTimestamp());
		}
		if (hasWidth()) {
			output.h(4, getWidth());
		}
		if (hasHeight()) {
			output.h(5, getHeight());
		}
		if (hasDepth()) {
			output.h(6, getDepth());
		}
		if (hasLevel()) {
			output.h(7, getLevel());
		}
		// Items are written as field 8 between level and enabled to keep field-number order; an
		// empty list writes nothing.
		for (Value element : getItemsList()) {
			output.e(8, element);
		}
		if (hasEnabled()) {
			output.b(9, getEnabled());
		}
		c_().a(output);
	}

	/**
	 * -1 means not computed; a() fills it in once and returns it from then on.
	 */
	private int memoizedSize = -1;

	public int a() {
		int size = memoizedSize;
		if (size != -1)
			return size;

		// Example: with only width = 10 and enabled = true set, the size is g.c(4, 10) + g.a(9,
		// true) + c_().a().
		size = 0;
		if (hasId()) {
			size += g.c(1, getId());
		}
		if (hasKind()) {
			size += g.c(2, getKind());
		}
		if (hasTimestamp()) {
			size += g.c(3, getTimestamp());
		}
		if (hasWidth()) {
			size += g.c(4, getWidth());
		}
		if (hasHeight()) {
			size += g.c(5, getHeight());
		}
		if (hasDepth()) {
			size += g.c(6, getDepth());
		}
		if (hasLevel()) {
			size += g.c(7, getLevel());
		}
		for (Value element : getItemsList()) {
			size += g.c(8, element);
		}
		if (hasEnabled()) {
			size += g.a(9, getEnabled());
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	public static Record3 parseFrom(byte[] data) {
		return ((RecordBuilder6) newBuilder().a(data)).buildStrict();
	}

	public static RecordBuilder6 newBuilder() {
		return RecordBuilder6.create();
	}

	public RecordBuilder6 newBuilderForThis() {
		return newBuilder();
	}

	/**
	 * The prototype's fields are merged into a fresh builder, so the copy has its own items list.
	 */
	public static RecordBuilder6 builderFrom(Record3 prototype) {
		return newBuilder().mergeRecord(prototype);
	}

	public RecordBuilder6 toBuilder() {
		return builderFrom(this);
	}
}
