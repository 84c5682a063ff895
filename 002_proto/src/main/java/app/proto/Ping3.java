/*
 * Message type with no declared fields: writing and sizing cover only c_(), and the size is cached
 * after the first a() call. Here toBuilder() returns an empty builder from newBuilder(), while
 * copyToBuilder() merges this instance into a new PingBuilder3; t() uses the first and v() the
 * second. parseFrom finishes with buildStrict.
 */
package app.proto;

public final class Ping3 extends com.google.a.bg
{
	private static final Ping3 DEFAULT_INSTANCE = new Ping3();
	static
	{
		ProtoDescriptors6.getDescriptor();
		ProtoDescriptors6.initialize();
	}
	// Bridge overrides for the library's message interfaces
	public com.google.a.bs t()
	{
		return toBuilder();
	}
	public com.google.a.br u()
	{
		return getDefaultInstanceForType();
	}
	public com.google.a.bu v()
	{
		return copyToBuilder();
	}

	Ping3()
	{
	}
	public static Ping3 getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}
	public Ping3 getDefaultInstanceForType()
	{
		return DEFAULT_INSTANCE;
	}
	public static final com.google.a.an getDescriptor()
	{
		return ProtoDescriptors6.type20Descriptor;
	}
	protected com.google.a.bl q()
	{
		return ProtoDescriptors6.type20AccessorTable;
	}
	/**
	 * Constant true, so PingBuilder3's build checks never throw for this type.
	 */
	public final boolean b()
	{
		return true;
	}
	public void a(com.google.a.g stream)
	{
		c_().a(stream);
	}
	/**
	 * -1 marks the size as not yet computed.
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
		size += c_().a();
		memoizedSize = size;
		return size;
	}
	
	public static Ping3 parseFrom(byte[] bytes)
	{
		return ((PingBuilder3)newBuilder().a(bytes)).buildStrict();
	}
	public static PingBuilder3 newBuilder()
	{
		return PingBuilder3.create();
	}
	/**
	 * Does not carry this instance's content; copyToBuilder is the path that does.
	 */
	public PingBuilder3 toBuilder()
	{
		return newBuilder();
	}
	public static PingBuilder3 newBuilderFrom(Ping3 prototype)
	{
		return newBuilder().mergePing(prototype);
	}
	public PingBuilder3 copyToBuilder()
	{
		return newBuilderFrom(this);
	}
}
