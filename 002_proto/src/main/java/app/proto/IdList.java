/*
 * Message holding a repeated list of int ids, each written as its own entry under field number 1,
 * followed by c_(). There is no presence flag, so an empty list writes nothing of its own. The
 * size is summed once and cached in memoizedSize, and building goes through RootListBuilder via
 * newBuilder and mergeMessage.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class IdList extends com.google.a.bg
{
	private static final IdList DEFAULT_INSTANCE = new IdList();
	static
	{
		ProtoDescriptors6.getDescriptor();
		ProtoDescriptors6.initialize();
	}
	// Bridge overrides for the library's message interfaces
	public com.google.a.bs t()
	{
		return newBuilderForType();
	}
	public com.google.a.br u()
	{
		return getDefaultInstanceForType();
	}
	public com.google.a.bu v()
	{
		return toBuilder();
	}

	IdList()
	{
	}
	public static IdList getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}
	public IdList getDefaultInstanceForType()
	{
		return DEFAULT_INSTANCE;
	}
	public static final com.google.a.an getDescriptor()
	{
		return ProtoDescriptors6.type8Descriptor;
	}
	protected com.google.a.bl q()
	{
		return ProtoDescriptors6.type8AccessorTable;
	}
	/**
	 * Starts as the shared immutable Collections.emptyList(); getIdsList returns this field itself
	 * rather than a copy.
	 */
	List<Integer> ids = Collections.emptyList();
	public List<Integer> getIdsList()
	{
		return ids;
	}
	public int getIdsCount()
	{
		return ids.size();
	}
	public final boolean b()
	{
		return true;
	}
	public void a(com.google.a.g stream)
	{
		for (int id : getIdsList())
		{
			stream.h(1, id);
		}
		c_().a(stream);
	}
	/**
	 * -1 marks the size as not computed; after the first a() call the stored total is returned
	 * unchanged.
	 */
	private int memoizedSize = -1;
	public int a()
	{
		int size = memoizedSize;
		if (size != -1)
		{
			return size;
		}
		size = 0;
		// Element sizes are summed separately from the per-element tag cost added below; for field
		// 1 with wire type 0 the key is 8, which fits in one varint byte.
		int dataSize = 0;
		for (int id : getIdsList())
		{
			dataSize += com.google.a.g.c(id);
		}
		size += dataSize;
		// one tag byte per element
		size += 1 * getIdsList().size();
		size += c_().a();
		memoizedSize = size;
		return memoizedSize;
	}
	
	public static IdList parseFrom(byte[] bytes)
	{
		// Parsing ends in buildChecked, whose check cannot fail here because b() always returns
		// true.
		return ((RootListBuilder)newBuilder().a(bytes)).buildChecked();
	}
	public static RootListBuilder newBuilder()
	{
		return RootListBuilder.newBuilder();
	}
	public RootListBuilder newBuilderForType()
	{
		return newBuilder();
	}
	public RootListBuilder toBuilder()
	{
		return newBuilderFrom(this);
	}
	public static RootListBuilder newBuilderFrom(IdList prototype)
	{
		// Merges the prototype into a fresh RootListBuilder, so toBuilder yields a builder
		// carrying this list's contents.
		return newBuilder().mergeMessage(prototype);
	}
}
