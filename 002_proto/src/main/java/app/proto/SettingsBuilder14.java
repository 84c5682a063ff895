/*
 * Builds Settings6 messages by writing straight into one private result object, then handing that
 * object out once. Each setter stores a value and raises its paired flag on result: timestamp with
 * enabled, name with verbose, label with secure, level with cached, and count with flagged.
 * mergeFromSettings copies only flagged values from another message. mergeFromStream feeds the
 * same setters from a tag stream. The overrides at the top route the base class's calls to these
 * methods.
 */
package app.proto;

import java.io.IOException;

public final class SettingsBuilder14 extends com.google.a.bh<SettingsBuilder14>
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

	private SettingsBuilder14()
	{
	}

	static SettingsBuilder14 newBuilder()
	{
		SettingsBuilder14 builder = new SettingsBuilder14();
		// The private constructor leaves result null, so this factory is where every builder gets
		// its target object.
		builder.result = new Settings6();
		return builder;
	}

	private Settings6 result;

	protected Settings6 getResult()
	{
		return result;
	}

	public SettingsBuilder14 clone()
	{
		// Copies only the values whose flag is set on result into the new builder's own Settings6.
		return newBuilder().mergeFromSettings (result);
	}

	@Override
	public com.google.a.an g()
	{
		return Settings6.getDescriptor();
	}

	@Override
	public boolean k()
	{
		return result.b();
	}

	public Settings6 validateAndBuild()
	{
		// The null guard lets an already-built builder reach buildUnchecked and its
		// IllegalStateException instead of calling k() on a null result.
		if (result != null && !k())
			throw a (result);

		return buildUnchecked();
	}

	final Settings6 buildStrict()
		throws com.google.a.aq
	{
		if (!k())
			throw a (result).a();

		return buildUnchecked();
	}

	public Settings6 buildUnchecked()
	{
		if (result == null)
			throw new IllegalStateException (
			        "build() has already been called on this Builder.");

		Settings6 temp = result;
		// Clearing result makes the builder single-use; a second build throws
		// IllegalStateException.
		result = null;
		return temp;
	}

	public SettingsBuilder14 mergeFromMessage (com.google.a.br message)
	{
		if (message instanceof Settings6)
		{
			return mergeFromSettings ((Settings6)message);
		}

		super.b (message);
		return this;
	}

	public SettingsBuilder14 mergeFromSettings (Settings6 other)
	{

		// Merging the default instance is skipped by identity, since it would change nothing.
		if (other == Settings6.getDefaultInstance()) return this;

		// Flags on other decide what is copied. For example, an other with only verbose set copies
		// its name and leaves every other value on this builder as it was.
		if (other.getEnabled())
		{
			setTimestamp (other.getTimestamp());
		}

		if (other.getVerbose())
		{
			setName (other.getName());
		}

		if (other.getSecure())
		{
			setLabel (other.getLabel());
		}

		// The cached flag carries level into setCount, and flagged carries count into setLimit,
		// matching where those setters store.
		if (other.getCached())
		{
			setCount (other.getLevel());
		}

		if (other.getFlagged())
		{
			setLimit (other.getCount());
		}

		this.b (other.c_());
		return this;
	}

	public SettingsBuilder14 mergeFromStream (final com.google.a.f input, final com.google.a.bd extensionRegistry)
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

			case 18:

				{
					// Strings go through setName and setLabel, which reject null with a
					// NullPointerException.
					final java.lang.String e = input.u();
					{
						setName (e);
					}
					break;
				}

			case 26:

				{
					final java.lang.String e = input.u();
					{
						setLabel (e);
					}
					break;
				}

			case 32:

				setCount (input.j());
				break;

			case 40:

				setLimit (input.j());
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

	public SettingsBuilder14 setTimestamp (final long value)
	{
		result.enabled = true;
		result.timestamp = value;
		return this;
	}

	public SettingsBuilder14 setName (final java.lang.String value)
	{
		// Null is rejected before the flag is raised, so a failed call leaves result untouched.
		if (value == null) throw new NullPointerException();

		result.verbose = true;
		result.name = value;
		return this;
	}

	public SettingsBuilder14 setLabel (final java.lang.String value)
	{
		if (value == null) throw new NullPointerException();

		result.secure = true;
		result.label = value;
		return this;
	}

	public SettingsBuilder14 setCount (final int value)
	{
		result.cached = true;
		result.level = value;
		return this;
	}

	public SettingsBuilder14 setLimit (final int value)
	{
		result.flagged = true;
		result.count = value;
		return this;
	}
}
