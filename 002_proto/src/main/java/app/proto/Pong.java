/*
 * Message type with no declared fields: a(stream) writes only c_() and a() caches that size in
 * memoizedSize. toBuilder() gives an empty PongBuilder, and copyToBuilder() merges this instance
 * into a new one; t() and v() use these respectively. parseFrom runs the bytes through a fresh
 * builder and finishes with buildStrict.
 */
package app.proto;

public final class Pong extends com.google.a.bg
{
	private static final Pong DEFAULT_INSTANCE = new Pong();
	/**
	 * Runs after DEFAULT_INSTANCE is created, since static initializers execute in textual order.
	 */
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

	Pong()
	{
	}
	public static Pong getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}
	public Pong getDefaultInstanceForType()
	{
		return DEFAULT_INSTANCE;
	}
	public static final com.google.a.an getDescriptor()
	{
		return ProtoDescriptors6.type18Descriptor;
	}
	protected com.google.a.bl q()
	{
		return ProtoDescriptors6.type18AccessorTable;
	}
	/**
	 * Always true, so PongBuilder's build checks cannot fail for this type.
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
	 * -1 means the size has not been computed yet.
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
	
	public static Pong parseFrom(byte[] bytes)
	{
		return ((PongBuilder)newBuilder().a(bytes)).buildStrict();
	}
	public static PongBuilder newBuilder()
	{
		return PongBuilder.create();
	}
	/**
	 * Returns a fresh builder without this instance's content; copyToBuilder keeps it.
	 */
	public PongBuilder toBuilder()
	{
		return newBuilder();
	}
	public static PongBuilder newBuilderFrom(Pong prototype)
	{
		return newBuilder().mergePong(prototype);
	}
	public PongBuilder copyToBuilder()
	{
		return newBuilderFrom(this);
	}
}
