/*
 * Message holding a list of integer handler ids and an optional Preferences header.
 * HandlerState4Builder3 is the only place the package-private fields are filled: it writes into
 * one instance and then hands that instance out. parseFrom runs bytes through a fresh builder and
 * buildStrict. A shared default instance stands for the empty message. The static block calls into
 * ProtoDescriptors5 when the class initializes, so getDescriptor and q can return its descriptor2
 * and accessor2.
 */
package app.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class HandlerState4 extends com.google.a.bg
{
	private static final HandlerState4 defaultInstance = new HandlerState4();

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

	HandlerState4()
	{
	}

	public static HandlerState4 getDefaultInstance()
	{
		return defaultInstance;
	}

	public HandlerState4 getDefaultInstanceForType()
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
		return ProtoDescriptors5.descriptor2;
	}

	@Override
	protected com.google.a.bl q()
	{
		return ProtoDescriptors5.accessor2;
	}

	/**
	 * hasHeader, not a null check, decides whether the header is written, because header starts as
	 * Preferences.getDefault() from the initializer below.
	 */
	boolean hasHeader;
	Preferences header;
	public boolean isHeaderSet() {return hasHeader;}
	public Preferences getHeader() { return this.header; }

	/**
	 * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the first
	 * add and wraps it unmodifiable when it builds.
	 */
	List<Integer> dirtyHandlers = Collections.emptyList();
	public List<Integer> getDirtyHandlersList() { return this.dirtyHandlers; }

	{
		this.header = Preferences.getDefault();
	}

	@Override
	public final boolean b()
	{
		// No fields are checked here, so a builder's k() is true whenever it still holds a result.
		return true;
	}

	/**
	 * -1 means the size has not been computed yet; a() stores its first total here and returns it
	 * on later calls.
	 */
	private int memoizedSize = -1;

	@Override
	public void a (final com.google.a.g output)
		throws IOException
	{
		// Handlers are emitted before the header, and a() adds their sizes in the same order.
		for (final java.lang.Integer dirtyHandler : this.getDirtyHandlersList())
		{
			output.h (1, dirtyHandler);
		}

		if (this.isHeaderSet())
		{
			output.e (2, this.getHeader());
		}
		this.c_().a (output);
	}

	@Override
	public int a()
	{
		int size = this.memoizedSize;
		if (size != -1) return size;

		size = 0;

		for (final java.lang.Integer dirtyHandler : this.getDirtyHandlersList())
		{
			size += com.google.a.g.c (dirtyHandler);
		}

		// Each list entry costs its own value size plus one more; for example, handlers [3, 7] add
		// c(3) + c(7) + 2.
		size += 1 * this.getDirtyHandlersList().size();

		if (this.isHeaderSet())
		{
			size += com.google.a.g.c (2, this.getHeader());
		}

		size += this.c_().a();
		this.memoizedSize = size;
		return size;
	}

	public static HandlerState4 parseFrom (final byte[] data)
		throws com.google.a.aq
	{
		return HandlerState4.newBuilder().a (data).buildStrict();
	}

	public static HandlerStateBuilder3 newBuilder()
	{
		return HandlerStateBuilder3.newBuilder();
	}

	/**
	 * Returns an empty builder, not one seeded from this message; newBuilderFromThis is the
	 * copying variant.
	 */
	public HandlerStateBuilder3 toBuilderInternal()
	{
		return HandlerState4.newBuilder();
	}

	public static HandlerStateBuilder3 newBuilderFrom (final HandlerState4 prototype)
	{
		return HandlerState4.newBuilder().mergeFromState (prototype);
	}

	public HandlerStateBuilder3 newBuilderFromThis()
	{
		return HandlerState4.newBuilderFrom (this);
	}
}
