/*
 * Message with optional timestamp, count, limit, header and priority, plus a repeated list of
 * integer handler ids. Every optional value has a has-flag that alone decides whether it is
 * written. a(output) emits fields numbered 1 to 6 in order, and a() sums their sizes in the same
 * order and caches the total. StatusBuilder2 fills the package-private fields; parseFrom feeds
 * bytes through it and buildStrict. The static block calls ProtoDescriptors5 at class
 * initialization, and descriptor4 and accessor4 come from it.
 */
package app.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Status2 extends com.google.a.bg
{
	private static final Status2 defaultInstance = new Status2();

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

	Status2()
	{
	}

	public static Status2 getDefaultInstance()
	{
		return defaultInstance;
	}

	public Status2 getDefaultInstanceForType()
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
		return ProtoDescriptors5.descriptor4;
	}

	@Override
	protected com.google.a.bl q()
	{
		return ProtoDescriptors5.accessor4;
	}

	boolean hasTimestamp;
	/**
	 * A scalar left at 0 with its flag false is skipped entirely; setting the flag makes even 0
	 * get written.
	 */
	long timestamp = 0;
	public boolean isTimestampSet() {return hasTimestamp;}
	public long getTimestamp() { return this.timestamp; }
	boolean hasCount;
	int count = 0;
	public boolean isCountSet() {return hasCount;}
	public int getCount() { return this.count; }
	boolean hasLimit;
	int limit = 0;
	public boolean isLimitSet() {return hasLimit;}
	public int getLimit() { return this.limit; }
	boolean hasHeader;
	/**
	 * header starts as Preferences.getDefault() from the initializer below, so getHeader never
	 * returns null. isHeaderSet is what tells set from unset.
	 */
	Preferences header;
	public boolean isHeaderSet() {return hasHeader;}
	public Preferences getHeader() { return this.header; }
	/**
	 * Shared immutable empty list until StatusBuilder2 adds an entry and swaps in an ArrayList.
	 */
	List<Integer> dirtyHandlers = Collections.emptyList();
	public List<Integer> getDirtyHandlersList() { return this.dirtyHandlers; }
	boolean hasPriority;
	int priority = 0;
	public boolean isPrioritySet() {return hasPriority;}
	public int getPriority() { return this.priority; }

	{
		this.header = Preferences.getDefault();
	}

	@Override
	public final boolean b()
	{
		// Nothing is checked, so StatusBuilder2.k() is true whenever its result is non-null.
		return true;
	}

	/**
	 * -1 means not yet computed; a() caches its first total here.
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

		if (this.isLimitSet())
		{
			output.h (3, this.getLimit());
		}

		if (this.isHeaderSet())
		{
			output.e (4, this.getHeader());
		}

		// Each handler is emitted as its own field 5 entry, in list order, between the header and
		// the priority.
		for (final java.lang.Integer dirtyHandler : this.getDirtyHandlersList())
		{
			output.h (5, dirtyHandler);
		}

		if (this.isPrioritySet())
		{
			output.h (6, this.getPriority());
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

		if (this.isLimitSet())
		{
			size += com.google.a.g.c (3, this.getLimit());
		}

		if (this.isHeaderSet())
		{
			size += com.google.a.g.c (4, this.getHeader());
		}

		for (final java.lang.Integer dirtyHandler : this.getDirtyHandlersList())
		{
			size += com.google.a.g.c (dirtyHandler);
		}

		// Adds one per entry on top of each value's own size. For example, handlers [1, 2, 300]
		// add c(1) + c(2) + c(300) + 3.
		size += 1 * this.getDirtyHandlersList().size();

		if (this.isPrioritySet())
		{
			size += com.google.a.g.c (6, this.getPriority());
		}

		size += this.c_().a();
		this.memoizedSize = size;
		return size;
	}

	public static Status2 parseFrom (final byte[] data)
		throws com.google.a.aq
	{
		return Status2.newBuilder().a (data).buildStrict();
	}

	public static StatusBuilder2 newBuilder()
	{
		return StatusBuilder2.newBuilder();
	}

	/**
	 * Returns an empty builder; newBuilderFromThis is the copying variant.
	 */
	public StatusBuilder2 toBuilderInternal()
	{
		return Status2.newBuilder();
	}

	public static StatusBuilder2 newBuilderFrom (final Status2 prototype)
	{
		return Status2.newBuilder().mergeFromStatus (prototype);
	}

	public StatusBuilder2 newBuilderFromThis()
	{
		return Status2.newBuilderFrom (this);
	}
}
