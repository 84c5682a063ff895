/*
 * Builds Status2 messages by mutating one private result object and handing it out once. Scalars
 * are set by setters, the header by setHeader or mergeHeader, and handlers are appended by
 * addDirtyHandler. mergeFromStatus copies another message through those same methods, and
 * mergeFromStream feeds them from a tag stream. The bridge overrides at the top route the base
 * class's calls here. buildUnchecked freezes the handler list and clears result, so a builder
 * yields one message and a second build throws IllegalStateException.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class StatusBuilder2 extends com.google.a.bh<StatusBuilder2>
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

	private StatusBuilder2()
	{
	}

	static StatusBuilder2 newBuilder()
	{
		StatusBuilder2 builder = new StatusBuilder2();
		// The private constructor leaves result null, so this factory is where a builder gets its
		// target.
		builder.result = new Status2();
		return builder;
	}

	private Status2 result;

	protected Status2 getResult()
	{
		return result;
	}

	public StatusBuilder2 clone()
	{
		// The copy goes through mergeFromStatus, so the clone gets its own handler ArrayList and
		// flagged values.
		return newBuilder().mergeFromStatus (result);
	}

	@Override
	public com.google.a.an g()
	{
		return Status2.getDescriptor();
	}

	@Override
	public boolean k()
	{
		// Status2.b() returns true, so this is true whenever result is non-null.
		return result.b();
	}

	public Status2 validateAndBuild()
	{
		// The null guard lets an already-built builder reach buildUnchecked's
		// IllegalStateException rather than calling k() on null.
		if (result != null && !k())
			throw a (result);

		return buildUnchecked();
	}

	final Status2 buildStrict()
		throws com.google.a.aq
	{
		if (!k())
			throw a (result).a();

		return buildUnchecked();
	}

	public Status2 buildUnchecked()
	{
		if (result == null)
			throw new IllegalStateException (
			        "build() has already been called on this Builder.");

		// The shared empty list is kept as is. A list grown by addDirtyHandler is wrapped, so the
		// built message's list cannot be modified through its getter.
		if (result.dirtyHandlers != Collections.EMPTY_LIST)
		{
			result.dirtyHandlers = Collections.unmodifiableList (result.dirtyHandlers);
		}

		Status2 temp = result;
		// Clearing result makes the builder single-use.
		result = null;
		return temp;
	}

	public StatusBuilder2 mergeFromMessage (com.google.a.br message)
	{
		if (message instanceof Status2)
		{
			return mergeFromStatus ((Status2)message);
		}

		super.b (message);
		return this;
	}

	public StatusBuilder2 mergeFromStatus (Status2 other)
	{

		// Merging the default instance is a no-op, skipped by identity.
		if (other == Status2.getDefaultInstance()) return this;

		// Flagged scalars overwrite: merging a count of 4 into a builder holding 9 leaves 4, while
		// an unflagged count on other leaves 9.
		if (other.isTimestampSet())
		{
			setTimestamp (other.getTimestamp());
		}

		if (other.isCountSet())
		{
			setCount (other.getCount());
		}

		if (other.isLimitSet())
		{
			setLimit (other.getLimit());
		}

		// The header is combined through mergeHeader rather than replaced.
		if (other.isHeaderSet())
		{
			this.mergeHeader (other.getHeader());
		}

		// Handlers append: merging [1, 2] into a builder holding [5] gives [5, 1, 2].
		if (!other.dirtyHandlers.isEmpty())
		{
			if (result.dirtyHandlers.isEmpty())
			{
				result.dirtyHandlers = new ArrayList<Integer>();
			}

			result.dirtyHandlers.addAll (other.dirtyHandlers);
		}

		if (other.isPrioritySet())
		{
			setPriority (other.getPriority());
		}

		this.b (other.c_());
		return this;
	}

	public StatusBuilder2 mergeFromStream (final com.google.a.f input, final com.google.a.bd extensionRegistry)
		throws IOException
	{

		final com.google.a.ca unknownFields = com.google.a.bz.a (this.d_());

		while (true)
		{
			// The loop ends on a zero tag or on a tag the default branch declines. Both exits
			// store unknownFields through c before returning.
			final int tag = input.v();

			switch (tag)
			{
			case 0:

				this.c (unknownFields.a());

				return this;

			case 8:

				setTimestamp (input.x());
				break;

			case 16:

				setCount (input.j());
				break;

			case 24:

				setLimit (input.j());
				break;

			case 34:

				{
					final RecordBuilder2 builder = Preferences.newBuilderInstance();
					// Pre-loading the current header makes a repeated header in the input merge
					// into one value.
					if (hasHeader()) builder.mergeRecord (getHeader());
					input.a (builder, extensionRegistry);
					setHeader (builder.buildTarget());
					break;
				}

			case 40:

				addDirtyHandler (input.j());
				break;

			case 48:

				setPriority (input.j());
				break;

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

	public StatusBuilder2 setTimestamp (final long value)
	{
		result.hasTimestamp = true;
		result.timestamp = value;
		return this;
	}

	public StatusBuilder2 setCount (final int value)
	{
		result.hasCount = true;
		result.count = value;
		return this;
	}

	public StatusBuilder2 setLimit (final int value)
	{
		result.hasLimit = true;
		result.limit = value;
		return this;
	}

	public boolean hasHeader() { return result.isHeaderSet(); }
	public Preferences getHeader() { return result.getHeader(); }
	public StatusBuilder2 setHeader (final Preferences value)
	{
		// Null is rejected before hasHeader is raised, so a failed call leaves result as it was.
		if (value == null) throw new NullPointerException();

		result.hasHeader = true;
		result.header = value;
		return this;
	}

	public StatusBuilder2 mergeHeader (final Preferences value)
	{
		// With no header yet, or with the shared default object, value is taken as-is. Otherwise
		// it is merged into a builder made from the current header, and the built result replaces
		// the header.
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

	public StatusBuilder2 addDirtyHandler (final int value)
	{
		// The starting list is immutable, so the first add swaps in a fresh ArrayList.
		if (result.dirtyHandlers.isEmpty())
		{
			result.dirtyHandlers = new ArrayList<Integer>();
		}
		result.dirtyHandlers.add (value);
		return this;
	}

	public StatusBuilder2 setPriority (final int value)
	{
		result.hasPriority = true;
		result.priority = value;
		return this;
	}
}
