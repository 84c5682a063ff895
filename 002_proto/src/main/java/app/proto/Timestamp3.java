/*
 * Message with a single long value under field number 1, whose presence is tracked by the enabled
 * flag that TimestampBuilder3.setValue sets. a(stream) writes value through stream.f only when
 * enabled, then c_(); a() sums the same terms once and caches them. parseFrom uses a fresh
 * TimestampBuilder3 and finishes with buildStrict.
 */
package app.proto;

public final class Timestamp3 extends com.google.a.bg
{
	private static final Timestamp3 DEFAULT_INSTANCE = new Timestamp3();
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

	Timestamp3()
	{
	}
	public static Timestamp3 getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}
	public Timestamp3 getDefaultInstanceForType()
	{
		return DEFAULT_INSTANCE;
	}
	public static final com.google.a.an getDescriptor()
	{
		return ProtoDescriptors6.type7Descriptor;
	}
	protected com.google.a.bl q()
	{
		return ProtoDescriptors6.type7AccessorTable;
	}
	/**
	 * Presence flag for value: a(stream), a() and mergeTimestamp skip value when this is false.
	 */
	boolean enabled;
	public boolean isEnabled()
	{
		return enabled;
	}
	/**
	 * Stays 0 until setValue runs; with enabled false the 0 is neither written nor merged.
	 */
	long value = 0L;
	public long getValue()
	{
		return value;
	}
	public final boolean b()
	{
		return true;
	}
	public void a(com.google.a.g stream)
	{
		if (isEnabled())
		{
			stream.f(1, getValue());
		}
		c_().a(stream);
	}
	/**
	 * -1 marks the size as not computed; the first a() call stores the total and later calls reuse
	 * it.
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
		if (isEnabled())
		{
			size += com.google.a.g.c(1, getValue());
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}
	
	/**
	 * The builder's inherited a(bytes) fills a fresh message, then buildStrict finishes it.
	 */
	public static Timestamp3 parseFrom(byte[] bytes)
	{
		return ((TimestampBuilder3)newBuilder().a(bytes)).buildStrict();
	}
	public static TimestampBuilder3 newBuilder()
	{
		return TimestampBuilder3.create();
	}
	public TimestampBuilder3 newBuilderForType()
	{
		return newBuilder();
	}
	public TimestampBuilder3 toBuilder()
	{
		return newBuilderFrom(this);
	}
	public static TimestampBuilder3 newBuilderFrom(Timestamp3 prototype)
	{
		return newBuilder().mergeTimestamp(prototype);
	}
}
