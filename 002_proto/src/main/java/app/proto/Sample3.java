/*
 * Holds two optional int fields, count (field 1) and index (field 2), each as a has-flag plus a
 * value filled in by SampleBuilder3. a(output) writes only the flagged fields in field order and
 * then the c_() data. a() sums the same fields and caches the result.
 */
package app.proto;

public final class Sample3 extends com.google.a.bg {
	private static final Sample3 DEFAULT_INSTANCE = new Sample3();
	// Make sure the descriptors of this file are set up before the message is used.
	static {
		ProtoDescriptors3.getDescriptor();
		ProtoDescriptors3.assignDescriptors();
	}

	Sample3() {
	}

	public com.google.a.bs t() {
		return createBuilder();
	}

	public com.google.a.br u() {
		return getDefaultInstanceForType();
	}

	public com.google.a.bu v() {
		return toBuilder();
	}

	public static Sample3 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Sample3 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final com.google.a.an getDescriptor() {
		return ProtoDescriptors3.descriptor7;
	}

	protected com.google.a.bl q() {
		return ProtoDescriptors3.accessorTable7;
	}

	/**
	 * The flag is separate from count, so a count set to 0 still counts as present and is written.
	 */
	boolean hasCount;

	int count = 0;

	public boolean hasCount() {
		return hasCount;
	}

	public int getCount() {
		return count;
	}

	boolean hasIndex;

	int index = 0;

	public boolean hasIndex() {
		return hasIndex;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Returns true unconditionally; SampleBuilder3's k() forwards here, so its build checks never
	 * throw.
	 */
	public final boolean b() {
		return true;
	}

	public void a(com.google.a.g output) {
		if (hasCount()) {
			output.h(1, getCount());
		}
		if (hasIndex()) {
			output.h(2, getIndex());
		}
		c_().a(output);
	}

	/**
	 * -1 until the first a() call; after that the cached total is returned without rereading the
	 * fields.
	 */
	private int memoizedSize = -1;

	public int a() {
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (hasCount()) {
			size += com.google.a.g.c(1, getCount());
		}
		if (hasIndex()) {
			size += com.google.a.g.c(2, getIndex());
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	public static Sample3 parseFrom(byte[] data) {
		return ((SampleBuilder3) newBuilder().a(data)).buildChecked();
	}

	public static SampleBuilder3 newBuilder() {
		return SampleBuilder3.newBuilder();
	}

	public SampleBuilder3 createBuilder() {
		return newBuilder();
	}

	public static SampleBuilder3 newBuilderFrom(Sample3 prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public SampleBuilder3 toBuilder() {
		return newBuilderFrom(this);
	}
}
