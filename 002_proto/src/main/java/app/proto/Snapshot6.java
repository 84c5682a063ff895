/*
 * Holds an optional int count (field 1) and an optional Preferences header (field 2), each as a
 * has-flag plus a value written by SnapshotBuilder5. header starts as Preferences.getDefault(), so
 * getHeader returns that default while hasHeader is false. a(output) and a() both walk the present
 * fields in field order, and a() caches its total.
 */
package app.proto;

public final class Snapshot6 extends com.google.a.bg {
	private static final Snapshot6 DEFAULT_INSTANCE = new Snapshot6();
	// Make sure the descriptors of this file are set up before the message is used.
	static {
		ProtoDescriptors3.getDescriptor();
		ProtoDescriptors3.assignDescriptors();
	}

	Snapshot6() {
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

	public static Snapshot6 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Snapshot6 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final com.google.a.an getDescriptor() {
		return ProtoDescriptors3.descriptor8;
	}

	protected com.google.a.bl q() {
		return ProtoDescriptors3.accessorTable8;
	}

	boolean hasCount;

	int count = 0;

	public boolean hasCount() {
		return hasCount;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Presence is tracked apart from header, so the default header is not written unless the
	 * builder marks it present.
	 */
	boolean hasHeader;

	Preferences header = Preferences.getDefault();

	public boolean hasHeader() {
		return hasHeader;
	}

	public Preferences getHeader() {
		return header;
	}

	/**
	 * Returns true unconditionally, so SnapshotBuilder5's build checks never throw.
	 */
	public final boolean b() {
		return true;
	}

	public void a(com.google.a.g output) {
		if (hasCount()) {
			output.h(1, getCount());
		}
		if (hasHeader()) {
			output.e(2, getHeader());
		}
		c_().a(output);
	}

	/**
	 * -1 marks not computed; once a() has stored a total, later field changes are not reflected in
	 * it.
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
		if (hasHeader()) {
			size += com.google.a.g.c(2, getHeader());
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	public static Snapshot6 parseFrom(byte[] data) {
		return ((SnapshotBuilder5) newBuilder().a(data)).buildChecked();
	}

	public static SnapshotBuilder5 newBuilder() {
		return SnapshotBuilder5.newBuilder();
	}

	public SnapshotBuilder5 createBuilder() {
		return newBuilder();
	}

	public static SnapshotBuilder5 newBuilderFrom(Snapshot6 prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public SnapshotBuilder5 toBuilder() {
		return newBuilderFrom(this);
	}
}
