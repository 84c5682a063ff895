/*
 * Message with a single optional long timestamp whose has-flag alone decides whether it is
 * written. a(output) and a() check that flag the same way, and a() caches its total after the
 * first call. TickBuilder fills the package-private fields; parseFrom runs bytes through it and
 * buildStrict. The static block calls ProtoDescriptors5 at class initialization, and descriptor3
 * and accessor3 are served from it.
 */
package app.proto;

import java.io.IOException;

public final class Tick2 extends com.google.a.bg
{
	private static final Tick2 defaultInstance = new Tick2();

	// Library bridge overrides; they forward to the typed methods below.
	@Override
	public com.google.a.bs t()
	{
		return this.toBuilderInternal();
	}

	@Override
	public com.google.a.br u()
	{
		return this.getDefaultInstanceForType();
	}

	@Override
	public com.google.a.bu v()
	{
		return this.newBuilderFromThis();
	}

	Tick2()
	{
	}

	public static Tick2 getDefaultInstance()
	{
		return defaultInstance;
	}

	public Tick2 getDefaultInstanceForType()
	{
		return defaultInstance;
	}

	static
	{
		ProtoDescriptors5.getDescriptor();
		ProtoDescriptors5.ensureInit();
	}

	public static final com.google.a.an getDescriptor()
	{
		return ProtoDescriptors5.descriptor3;
	}

	@Override
	protected com.google.a.bl q()
	{
		return ProtoDescriptors5.accessor3;
	}

	/**
	 * A timestamp of 0 with the flag false is not written, while an explicit 0 set through the
	 * builder is.
	 */
	boolean hasTimestamp;
	long timestamp = 0;
	public boolean isTimestampSet() {return hasTimestamp;}
	public long getTimestamp() { return this.timestamp; }

	@Override
	public final boolean b()
	{
		// Nothing is checked, so TickBuilder.k() is true whenever its result is non-null.
		return true;
	}

	/**
	 * -1 means the size has not been computed yet; a() fills this on its first call.
	 */
	private int memoizedSize = -1;

	@Override
	public void a (final com.google.a.g output)
		throws IOException
	{
		if (this.isTimestampSet())
		{
			output.f (1, this.getTimestamp());
		}
		this.c_().a (output);
	}

	@Override
	public int a()
	{
		int size = this.memoizedSize;
		if (size != -1) return size;

		size = 0;

		if (this.isTimestampSet())
		{
			size += com.google.a.g.c (1, this.getTimestamp());
		}
		size += this.c_().a();
		this.memoizedSize = size;
		return size;
	}

	public static Tick2 parseFrom (final byte[] data)
		throws com.google.a.aq
	{
		return Tick2.newBuilder().a (data).buildStrict();
	}

	public static TickBuilder newBuilder()
	{
		return TickBuilder.newBuilder();
	}

	/**
	 * Returns an empty builder, not one seeded from this message.
	 */
	public TickBuilder toBuilderInternal()
	{
		return Tick2.newBuilder();
	}

	public static TickBuilder newBuilderFrom (final Tick2 prototype)
	{
		return Tick2.newBuilder().mergeFromTick (prototype);
	}

	public TickBuilder newBuilderFromThis()
	{
		return Tick2.newBuilderFrom (this);
	}
}
