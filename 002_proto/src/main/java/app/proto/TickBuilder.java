/*
 * Builds Tick2 messages by writing into one private result object and handing it out once. The
 * timestamp arrives through setTimestamp, by copying another Tick2 in mergeFromTick, or by reading
 * tags in mergeFromStream. The bridge overrides at the top route the base class's calls to these
 * methods. buildUnchecked clears result, so a second build throws IllegalStateException.
 */
package app.proto;

import java.io.IOException;

public final class TickBuilder extends com.google.a.bh<TickBuilder>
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

	private TickBuilder()
	{
	}

	static TickBuilder newBuilder()
	{
		TickBuilder builder = new TickBuilder();
		builder.result = new Tick2();
		return builder;
	}

	private Tick2 result;

	protected Tick2 getResult()
	{
		return result;
	}

	public TickBuilder clone()
	{
		// Copies result through mergeFromTick, so only a flagged timestamp is carried into the new
		// builder.
		return newBuilder().mergeFromTick (result);
	}

	@Override
	public com.google.a.an g()
	{
		return Tick2.getDescriptor();
	}

	@Override
	public boolean k()
	{
		// Tick2.b() returns true, so this is true whenever result is non-null.
		return result.b();
	}

	public Tick2 validateAndBuild()
	{
		// The null guard lets a used builder reach buildUnchecked's IllegalStateException instead
		// of calling k() on null.
		if (result != null && !k())
			throw a (result);

		return buildUnchecked();
	}

	final Tick2 buildStrict()
		throws com.google.a.aq
	{
		if (!k())
			throw a (result).a();

		return buildUnchecked();
	}

	public Tick2 buildUnchecked()
	{
		if (result == null)
			throw new IllegalStateException (
			        "build() has already been called on this Builder.");

		Tick2 temp = result;
		// Clearing result makes the builder single-use.
		result = null;
		return temp;
	}

	public TickBuilder mergeFromMessage (com.google.a.br message)
	{
		if (message instanceof Tick2)
		{
			return mergeFromTick ((Tick2)message);
		}

		super.b (message);
		return this;
	}

	public TickBuilder mergeFromTick (Tick2 other)
	{

		// Merging the default instance is skipped by identity.
		if (other == Tick2.getDefaultInstance()) return this;

		// A flagged timestamp on other overwrites this builder's value; an unflagged one leaves it
		// unchanged.
		if (other.isTimestampSet())
		{
			setTimestamp (other.getTimestamp());
		}

		this.b (other.c_());
		return this;
	}

	public TickBuilder mergeFromStream (final com.google.a.f input, final com.google.a.bd extensionRegistry)
		throws IOException
	{

		final com.google.a.ca unknownFields = com.google.a.bz.a (this.d_());

		while (true)
		{
			// The loop ends on a zero tag or on a tag the default branch declines. Both exits
			// store unknownFields through c first.
			final int tag = input.v();

			switch (tag)
			{
			case 0:

				this.c (unknownFields.a());

				return this;

			case 8:

				setTimestamp (input.x());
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

	public TickBuilder setTimestamp (final long value)
	{
		result.hasTimestamp = true;
		result.timestamp = value;
		return this;
	}
}
