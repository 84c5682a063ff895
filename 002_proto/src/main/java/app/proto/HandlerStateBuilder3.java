/*
 * Builds HandlerState4 messages by mutating one private result object and handing it out on build.
 * Values arrive through addDirtyHandler and setHeader/mergeHeader, by copying another message in
 * mergeFromState, or by reading tags from a stream in mergeFromStream. The bridge overrides at the
 * top route the base class's calls into these methods. Every build variant ends in buildUnchecked,
 * which freezes the handler list and clears result, so a second build throws
 * IllegalStateException.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class HandlerStateBuilder3 extends com.google.a.bh<HandlerStateBuilder3>
{

	// Library bridge overrides; they forward to the typed methods below.
	@Override
	public com.google.a.b a (com.google.a.f input, com.google.a.bd extensionRegistry)
		throws IOException
	{
		return mergeFromStream (input, extensionRegistry);
	}

	@Override
	public com.google.a.b b (com.google.a.br message)
	{
		return mergeFromMessage (message);
	}

	@Override
	public com.google.a.bu b (com.google.a.f input, com.google.a.bd extensionRegistry)
		throws IOException
	{
		return mergeFromStream (input, extensionRegistry);
	}

	@Override
	public com.google.a.bs c (com.google.a.br message)
	{
		return mergeFromMessage (message);
	}

	@Override
	protected com.google.a.bg l()
	{
		return getResult();
	}

	@Override
	public com.google.a.bt m()
	{
		return validateAndBuild();
	}

	@Override
	public com.google.a.br n()
	{
		return validateAndBuild();
	}
	@Override
	public com.google.a.bh o()
	{
		return clone();
	}

	private HandlerStateBuilder3()
	{
	}

	/**
	 * This is the only way to get a builder with result ready; the private constructor leaves
	 * result null.
	 */
	static HandlerStateBuilder3 newBuilder()
	{
		HandlerStateBuilder3 builder = new HandlerStateBuilder3();
		builder.result = new HandlerState4();
		return builder;
	}

	private HandlerState4 result;

	protected HandlerState4 getResult()
	{
		return result;
	}

	@Override
	public HandlerStateBuilder3 clone()
	{
		// The copy goes through mergeFromState, so the clone gets its own ArrayList of handlers
		// rather than sharing result's list.
		return HandlerStateBuilder3.newBuilder().mergeFromState (result);
	}

	@Override
	public com.google.a.an g()
	{
		return HandlerState4.getDescriptor();
	}

	@Override
	public boolean k()
	{
		// HandlerState4.b() returns true, so this is true whenever result is non-null.
		return result.b();
	}

	public HandlerState4 validateAndBuild()
	{
		// The null guard lets an already-built builder reach buildUnchecked and its
		// IllegalStateException instead of calling k() on a null result.
		if (result != null && !k())
			throw a (result);

		return buildUnchecked();
	}

	final HandlerState4 buildStrict()
		throws com.google.a.aq
	{
		if (!k())
			throw a (result).a();

		return buildUnchecked();
	}

	public HandlerState4 buildUnchecked()
	{
		if (result == null)
			throw new IllegalStateException (
			        "build() has already been called on this Builder.");

		// The shared empty list is left as is. Any list built up by addDirtyHandler is wrapped, so
		// the handed-out message cannot be changed through getDirtyHandlersList.
		if (result.dirtyHandlers != Collections.EMPTY_LIST)
		{
			result.dirtyHandlers = Collections.unmodifiableList (result.dirtyHandlers);
		}

		final HandlerState4 temp = result;
		// Clearing result makes the builder single-use; the returned object is no longer reachable
		// from here.
		result = null;
		return temp;
	}

	public HandlerStateBuilder3 mergeFromMessage (com.google.a.br message)
	{
		if (message instanceof HandlerState4)
		{
			return mergeFromState ((HandlerState4)message);
		}

		super.b (message);
		return this;
	}

	public HandlerStateBuilder3 mergeFromState (HandlerState4 other)
	{

		// Merging the default instance changes nothing, so it is skipped by identity.
		if (other == HandlerState4.getDefaultInstance()) return this;

		// Handler lists append rather than replace: merging [1, 2] into a builder holding [5]
		// gives [5, 1, 2].
		if (!other.dirtyHandlers.isEmpty())
		{
			if (result.dirtyHandlers.isEmpty())
			{
				result.dirtyHandlers = new ArrayList<Integer>();
			}

			result.dirtyHandlers.addAll (other.dirtyHandlers);
		}

		// The header is combined through mergeHeader rather than overwritten.
		if (other.isHeaderSet())
		{
			this.mergeHeader (other.getHeader());
		}

		this.b (other.c_());
		return this;
	}

	public HandlerStateBuilder3 mergeFromStream (final com.google.a.f input, final com.google.a.bd extensionRegistry)
		throws IOException
	{

		final com.google.a.ca unknownFields = com.google.a.bz.a (this.d_());

		while (true)
		{
			// The loop runs until a zero tag or a tag the default branch declines. Both exits
			// store the collected unknownFields through c before returning.
			final int tag = input.v();

			switch (tag)
			{
			case 0:

				this.c (unknownFields.a());

				return this;

			case 8:

				addDirtyHandler (input.j());
				break;

			case 18:

				{
					final RecordBuilder2 builder = Preferences.newBuilderInstance();
					// Pre-loading the current header means a header that appears twice in the
					// input is merged into one value instead of the later one replacing it.
					if (hasHeader()) builder.mergeRecord (getHeader());
					input.a (builder, extensionRegistry);
					setHeader (builder.buildTarget());
					break;
				}

			default:

				if (!a (input, unknownFields, extensionRegistry, tag))
				{
					this.c (unknownFields.a());

					return this;
				}

				break;
			}
		}
	}

	public HandlerStateBuilder3 addDirtyHandler (final int value)
	{
		// The starting list is the immutable empty list, so the first add swaps in a fresh
		// ArrayList before adding.
		if (result.dirtyHandlers.isEmpty())
		{
			result.dirtyHandlers = new ArrayList<Integer>();
		}
		result.dirtyHandlers.add (value);
		return this;
	}

	public boolean hasHeader() { return result.isHeaderSet(); }
	public Preferences getHeader() { return result.getHeader(); }
	public HandlerStateBuilder3 setHeader (final Preferences value)
	{
		if (value == null) throw new NullPointerException();

		result.hasHeader = true;
		result.header = value;
		return this;
	}

	public HandlerStateBuilder3 mergeHeader (final Preferences value)
	{
		// With no header yet, or with the shared default object, the incoming value is taken
		// as-is. Otherwise the value is merged into a builder made from the current header.
		if (result.isHeaderSet() && result.header != Preferences.getDefault())
		{
			result.header
			        = Preferences.copyToBuilder (result.header)
			                .mergeRecord (value)
			                .buildTarget();
		}
		else
		{
			result.header = value;
		}
		result.hasHeader = true;
		return this;
	}
}
