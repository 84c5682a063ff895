/*
 * Message with four repeated int fields, numbered 1 to 4, each kept as a List<Integer> that starts
 * as the immutable empty list. IntListsBuilder fills the package-private lists and hands the
 * instance over; a(g) then writes every element under its field number, and a() totals the size
 * once and caches it. The static block forces AppProto to initialize, since the descriptor and
 * accessor table come from its static fields.
 */
package app.proto;

import java.util.List;

public final class IntLists extends com.google.a.bg {
	IntLists() {
	}

	private static final IntLists defaultInstance = new IntLists();

	public static IntLists getDefaultInstance() {
		return defaultInstance;
	}

	public IntLists getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static final com.google.a.an getDescriptor() {
		return AppProto.intListsDescriptor;
	}

	@Override
	protected com.google.a.bl q() {
		return AppProto.intListsAccessorTable;
	}

	/**
	 * Package-private so IntListsBuilder can swap in an ArrayList and later an unmodifiable view;
	 * the immutable empty default must never be added to directly.
	 */
	List<java.lang.Integer> firstValues = java.util.Collections.emptyList();

	public List<java.lang.Integer> getFirstValuesList() {
		return firstValues;
	}

	List<java.lang.Integer> secondValues = java.util.Collections.emptyList();

	public List<java.lang.Integer> getSecondValuesList() {
		return secondValues;
	}

	List<java.lang.Integer> thirdValues = java.util.Collections.emptyList();

	public List<java.lang.Integer> getThirdValuesList() {
		return thirdValues;
	}

	List<java.lang.Integer> fourthValues = java.util.Collections.emptyList();

	public List<java.lang.Integer> getFourthValuesList() {
		return fourthValues;
	}

	/**
	 * Returns true for every instance, so IntListsBuilder.k() accepts any contents.
	 */
	@Override
	public final boolean b() {
		return true;
	}

	/**
	 * Writes the lists in field order 1 to 4, each element in list order, then has c_() write
	 * itself to out.
	 */
	@Override
	public void a(com.google.a.g out) {
		for (java.lang.Integer element : getFirstValuesList()) {
			out.h(1, element);
		}
		for (java.lang.Integer element : getSecondValuesList()) {
			out.h(2, element);
		}
		for (java.lang.Integer element : getThirdValuesList()) {
			out.h(3, element);
		}
		for (java.lang.Integer element : getFourthValuesList()) {
			out.h(4, element);
		}
		c_().a(out);
	}

	/**
	 * -1 means not yet computed; the first a() call stores its total here, so the lists must not
	 * change after that call.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int a() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		{
			int dataSize = 0;
			for (java.lang.Integer element : getFirstValuesList()) {
				dataSize += com.google.a.g.c(element);
			}
			size += dataSize;
			// Adds one per element on top of the g.c sizes; e.g. three elements sized 1, 1 and 2
			// by g.c give 4 + 3 = 7.
			size += 1 * getFirstValuesList().size();
		}
		{
			int dataSize = 0;
			for (java.lang.Integer element : getSecondValuesList()) {
				dataSize += com.google.a.g.c(element);
			}
			size += dataSize;
			size += 1 * getSecondValuesList().size();
		}
		{
			int dataSize = 0;
			for (java.lang.Integer element : getThirdValuesList()) {
				dataSize += com.google.a.g.c(element);
			}
			size += dataSize;
			size += 1 * getThirdValuesList().size();
		}
		{
			int dataSize = 0;
			for (java.lang.Integer element : getFourthValuesList()) {
				dataSize += com.google.a.g.c(element);
			}
			size += dataSize;
			size += 1 * getFourthValuesList().size();
		}
		size += c_().a();
		memoizedSerializedSize = size;
		return size;
	}

	public static IntLists parseFrom(byte[] data) {
		return ((IntListsBuilder) newBuilder().a(data)).buildChecked();
	}

	public static IntListsBuilder newBuilder() {
		return IntListsBuilder.create();
	}

	public IntListsBuilder newBuilderForType() {
		return newBuilder();
	}

	public static IntListsBuilder newBuilderFrom(IntLists prototype) {
		return newBuilder().mergeFromIntLists(prototype);
	}

	public IntListsBuilder toBuilder() {
		return newBuilderFrom(this);
	}

	static {
		AppProto.getDescriptor();
		AppProto.registerAllExtensions();
	}

	@Override
	public com.google.a.bs t() {
		return newBuilderForType();
	}

	@Override
	public com.google.a.br u() {
		return getDefaultInstanceForType();
	}

	@Override
	public com.google.a.bu v() {
		return toBuilder();
	}
}
