/*
 * Message with an optional long timestamp and an optional int count. Each field is paired with a
 * has-flag that alone decides whether the value is written. Serialization in a(output) and size in
 * a() visit the fields in the same order, and the size is cached after the first call. Builders
 * come from ConfigBuilder12 and are used by parseFrom, newBuilder and the prototype copy. The
 * static block calls ProtoDescriptors5 at class initialization, and descriptor1 and accessor1 are
 * served from it.
 */
package app.proto;

import java.io.IOException;

public final class Heartbeat5 extends com.google.a.bg
{
	private static final Heartbeat5 defaultInstance = new Heartbeat5();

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

	Heartbeat5()
	{
	}

	public static Heartbeat5 getDefaultInstance()
	{
		return defaultInstance;
	}

	public Heartbeat5 getDefaultInstanceForType()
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
		return ProtoDescriptors5.descriptor1;
	}

	@Override
	protected com.google.a.bl q()
	{
		return ProtoDescriptors5.accessor1;
	}

	/**
	 * A timestamp of 0 with hasTimestamp false is not written at all, while an explicit 0 with the
	 * flag set is.
	 */
	boolean hasTimestamp;
	long timestamp = 0;
	public boolean isTimestampSet() {return hasTimestamp;}
	public long getTimestamp() { return this.timestamp; }
	/**
	 * The same flag rule applies to count: only hasCount decides whether count is emitted and
	 * counted in a().
	 */
	boolean hasCount;
	int count = 0;
	public boolean isCountSet() {return hasCount;}
	public int getCount() { return this.count; }

	@Override
	public final boolean b()
	{
		return true;
	}

	/**
	 * -1 means the size has not been computed yet. a() fills it on its first call and returns the
	 * stored value afterwards.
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

		if (this.isCountSet())
		{
			output.h (2, this.getCount());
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

		if (this.isCountSet())
		{
			size += com.google.a.g.c (2, this.getCount());
		}
		size += this.c_().a();
		this.memoizedSize = size;
		return size;
	}

	public static Heartbeat5 parseFrom (final byte[] data)
		throws com.google.a.aq
	{
		return Heartbeat5.newBuilder().a (data).buildChecked();
	}

	public static ConfigBuilder12 newBuilder()
	{
		return ConfigBuilder12.newConfigBuilder();
	}

	/**
	 * Returns an empty builder, not one seeded from this message; newBuilderFromThis copies the
	 * fields.
	 */
	public ConfigBuilder12 toBuilderInternal()
	{
		return Heartbeat5.newBuilder();
	}

	public static ConfigBuilder12 newBuilderFrom (final Heartbeat5 prototype)
	{
		return Heartbeat5.newBuilder().mergeConfig (prototype);
	}

	public ConfigBuilder12 newBuilderFromThis()
	{
		return Heartbeat5.newBuilderFrom (this);
	}
}
