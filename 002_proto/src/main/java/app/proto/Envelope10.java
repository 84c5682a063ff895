/*
 * Message with an int count under field number 1 and a Preferences header under field number 2,
 * each guarded by its own presence flag (enabled for count, hasHeader for header).
 * EnvelopeBuilder10 writes these package-private fields directly and then hands the instance out.
 * a(stream) emits only the fields whose flag is set, followed by c_(), and a() adds one size term
 * per present field and caches the total. parseFrom passes the bytes through a fresh builder and
 * finishes with buildStrict.
 */
package app.proto;

public final class Envelope10 extends com.google.a.bg
{
	private static final Envelope10 DEFAULT_INSTANCE = new Envelope10();
	/**
	 * Static initializers run in textual order, so DEFAULT_INSTANCE already exists when
	 * ProtoDescriptors6.getDescriptor() and initialize() are called here.
	 */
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

	Envelope10()
	{
	}
	public static Envelope10 getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}
	public Envelope10 getDefaultInstanceForType()
	{
		return DEFAULT_INSTANCE;
	}
	public static final com.google.a.an getDescriptor()
	{
		return ProtoDescriptors6.type19Descriptor;
	}
	protected com.google.a.bl q()
	{
		return ProtoDescriptors6.type19AccessorTable;
	}
	/**
	 * enabled is the presence flag for count: setCount sets both, and a(stream), a() and
	 * mergeEnvelope test it before reading count.
	 */
	boolean enabled;
	public boolean isEnabled()
	{
		return enabled;
	}
	int count = 0;
	public int getCount()
	{
		return count;
	}
	boolean hasHeader;
	/**
	 * header starts as the shared Preferences.getDefault() instance, so getHeader() returns that
	 * default while hasHeader is false; mergeHeader compares against this identity to choose
	 * between replacing and merging.
	 */
	Preferences header = Preferences.getDefault();
	public boolean hasHeaderField()
	{
		return hasHeader;
	}
	public Preferences getHeader()
	{
		return header;
	}
	/**
	 * Always true, so the checks in buildChecked and buildStrict never reach their throw for this
	 * type.
	 */
	public final boolean b()
	{
		return true;
	}
	public void a(com.google.a.g stream)
	{
		if (isEnabled())
		{
			stream.h(1, getCount());
		}
		if (hasHeaderField())
		{
			stream.e(2, getHeader());
		}
		c_().a(stream);
	}
	/**
	 * -1 means "not computed yet"; the first a() call stores the total and later calls return it,
	 * so a size taken before a field changes would be stale.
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
			size += com.google.a.g.c(1, getCount());
		}
		if (hasHeaderField())
		{
			size += com.google.a.g.c(2, getHeader());
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}
	
	/**
	 * Bytes go through the builder's inherited a(bytes) and the result is finished with
	 * buildStrict, not buildChecked.
	 */
	public static Envelope10 parseFrom(byte[] bytes)
	{
		return ((EnvelopeBuilder10)newBuilder().a(bytes)).buildStrict();
	}
	public static EnvelopeBuilder10 newBuilder()
	{
		return EnvelopeBuilder10.create();
	}
	public EnvelopeBuilder10 newBuilderForType()
	{
		return newBuilder();
	}
	public EnvelopeBuilder10 toBuilder()
	{
		return newBuilderFrom(this);
	}
	public static EnvelopeBuilder10 newBuilderFrom(Envelope10 prototype)
	{
		return newBuilder().mergeEnvelope(prototype);
	}
}
