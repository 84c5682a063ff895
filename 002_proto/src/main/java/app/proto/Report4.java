/*
 * Holds an optional Preferences header (field 1), a repeated int list (field 2), an optional
 * Counters state (field 3) and an optional int counter (field 4). Each optional field is a
 * has-flag plus a default-initialized value, and ReportBuilder2 sets both directly. a(output)
 * writes the present fields in field order and then the c_() data. a() totals the same fields and
 * caches the sum.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Report4 extends com.google.a.bg {
	private static final Report4 DEFAULT_INSTANCE = new Report4();
	// Make sure the descriptors of this file are set up before the message is used.
	static {
		ProtoDescriptors3.getDescriptor();
		ProtoDescriptors3.assignDescriptors();
	}

	Report4() {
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

	public static Report4 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Report4 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final com.google.a.an getDescriptor() {
		return ProtoDescriptors3.descriptor6;
	}

	protected com.google.a.bl q() {
		return ProtoDescriptors3.accessorTable6;
	}

	/**
	 * Presence is tracked apart from header, so a header set to the default value still counts as
	 * present and is written.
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
	 * Starts as the shared immutable empty list. Builders swap in an ArrayList before the first
	 * add, and buildPartial wraps a non-empty list as unmodifiable.
	 */
	List<Integer> dirtyHandlers = Collections.emptyList();

	public List<Integer> getDirtyHandlersList() {
		return dirtyHandlers;
	}

	boolean hasState;

	Counters state = Counters.getDefaultInstance();

	public boolean hasState() {
		return hasState;
	}

	public Counters getState() {
		return state;
	}

	boolean hasCounter;

	int counter = 0;

	public boolean hasCounter() {
		return hasCounter;
	}

	public int getCounter() {
		return counter;
	}

	/**
	 * Returns true unconditionally, so the builders' k() checks never throw for this type.
	 */
	public final boolean b() {
		return true;
	}

	public void a(com.google.a.g output) {
		if (hasHeader()) {
			output.e(1, getHeader());
		}
		for (int value : getDirtyHandlersList()) {
			output.h(2, value);
		}
		if (hasState()) {
			output.e(3, getState());
		}
		if (hasCounter()) {
			output.h(4, getCounter());
		}
		c_().a(output);
	}

	/**
	 * -1 means not yet computed. After the first a() call the stored total is returned as is,
	 * without rereading the fields.
	 */
	private int memoizedSize = -1;

	public int a() {
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (hasHeader()) {
			size += com.google.a.g.c(1, getHeader());
		}
		int dirtyHandlersSize = 0;
		for (int value : getDirtyHandlersList()) {
			dirtyHandlersSize += com.google.a.g.c(value);
		}
		size += dirtyHandlersSize;
		// Adds one byte per element for the field 2 tag, 16, which fits in a single varint byte;
		// three elements add 3.
		size += (1 * getDirtyHandlersList().size());

		if (hasState()) {
			size += com.google.a.g.c(3, getState());
		}
		if (hasCounter()) {
			size += com.google.a.g.c(4, getCounter());
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	public static Report4 parseFrom(byte[] data) {
		return ((ReportBuilder2) newBuilder().a(data)).buildChecked();
	}

	public static ReportBuilder2 newBuilder() {
		return ReportBuilder2.newBuilder();
	}

	public ReportBuilder2 createBuilder() {
		return newBuilder();
	}

	public static ReportBuilder2 newBuilderFrom(Report4 prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ReportBuilder2 toBuilder() {
		return newBuilderFrom(this);
	}
}
