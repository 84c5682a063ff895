/*
 * Holds a list of Config4 entries and is built through ItemSetBuilder. The write pass sends each
 * entry with number 1 in list order, and the size pass sums the same entries and caches the
 * result. Because b() returns true, a set with no entries still builds.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ItemSet2 extends com.google.a.bg
{
	ItemSet2()
	{
	}

	private static final ItemSet2 defaultInstance =
			new ItemSet2();
	static
	{
		MetricsProto2.getFileDescriptor();
		MetricsProto2.registerAllExtensions();
	}

	public static ItemSet2 getDefaultInstance() {
		return defaultInstance;
	}
	public ItemSet2 getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static final com.google.a.an
	getDescriptor() {
		return MetricsProto2.meterDescriptor;
	}

	@Override
	protected com.google.a.bl
	q() {
		return MetricsProto2.meterAccessors;
	}

	/**
	 * Defaults to the shared empty list. Builders put their own ArrayList in place on the first
	 * add or merge.
	 */
	List<Config4> items = Collections.emptyList();
	public List<Config4> getItemsList() { return items; }


	@Override
	public final boolean b() {
		return true;
	}

	@Override
	public void a(com.google.a.g output) {
		for (Config4 element : getItemsList()) {
			output.e(1, element);
		}
		c_().a(output);
	}

	private int memoizedSize = -1;
	@Override
	public int a() {
		int size = memoizedSize;
		// -1 marks a size not yet computed. Once computed, the total is returned as stored.
		if (size != -1) return size;

		size = 0;
		for (Config4 element : getItemsList()) {
			size += com.google.a.g
					.c(1, element);
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	public static ItemSet2 parseFrom(byte[] data) {
		// Parses through ItemSetBuilder and finishes with buildStrict, whose check passes because
		// b() is true.
		return ((ItemSetBuilder) ItemSet2
						.newBuilder().a(data)).buildStrict();
	}
	public static ItemSetBuilder newBuilder() {
		return ItemSetBuilder.create();
	}
	/**
	 * Here toBuilder copies this message's entries into the new builder, while t() returns an
	 * empty one.
	 */
	public ItemSetBuilder toBuilder() { return ItemSet2.newBuilderFrom(this); }
	public static ItemSetBuilder
	newBuilderFrom(ItemSet2 prototype) {
		return (ItemSetBuilder) newBuilder().mergeItemSet(prototype);
	}
	public ItemSetBuilder toBuilderCopy() {
		return ItemSet2.newBuilderFrom(this);
	}

	public com.google.a.bs t() {
		return newBuilder();
	}

	public com.google.a.br u() {
		return getDefaultInstanceForType();
	}

	public com.google.a.bu v() {
		return toBuilderCopy();
	}
}
