/*
 * Builds Timestamp3 by mutating one fresh Timestamp3 held in message until buildPartial returns it
 * and nulls the field. mergeTimestamp copies value only when the source's enabled flag is set, and
 * mergeFromStream reads tag 8 into setValue and sends other nonzero tags to the inherited a(...).
 * The short overrides at the top forward to the named methods.
 */
package app.proto;

public final class TimestampBuilder3 extends com.google.a.bh<TimestampBuilder3>
{
	// Bridge overrides for the library's builder interfaces
	public com.google.a.b a(com.google.a.f stream, com.google.a.bd extensionRegistry)
	{
		return mergeFromStream(stream, extensionRegistry);
	}
	@Override
	public com.google.a.b b(com.google.a.br from)
	{
		return mergeFromMessage(from);
	}
	public com.google.a.bu b(com.google.a.f stream, com.google.a.bd extensionRegistry)
	{
		return mergeFromStream(stream, extensionRegistry);
	}

	public com.google.a.bs c(com.google.a.br builder)
	{
		return mergeFromMessage(builder);
	}
	protected com.google.a.bg l()
	{
		return getMessageInternal();
	}
	public com.google.a.bt m()
	{
		return buildChecked();
	}
	public com.google.a.br n()
	{
		return buildChecked();
	}
	public com.google.a.bh o()
	{
		return cloneBuilder();
	}

	/**
	 * The Timestamp3 under construction; null after buildPartial, which is how reuse is detected.
	 */
	private Timestamp3 message;
	private TimestampBuilder3()
	{
	}
	static TimestampBuilder3 create()
	{
		TimestampBuilder3 result = new TimestampBuilder3();
		result.message = new Timestamp3();
		return result;
	}
	protected Timestamp3 getMessageInternal()
	{
		return message;
	}
	public TimestampBuilder3 cloneBuilder()
	{
		return create().mergeTimestamp(message);
	}
	public com.google.a.an g()
	{
		return Timestamp3.getDescriptor();
	}
	public boolean k()
	{
		return message.b();
	}
	public Timestamp3 buildChecked()
	{
		// The null test lets a reused builder skip validation and reach buildPartial's
		// IllegalStateException.
		if (message != null && (!k()))
		{
			throw a(message);
		}
		return buildPartial();
		
	}
	/**
	 * Used by Timestamp3.parseFrom; throws a(message).a() on failure instead of a(message).
	 */
	final Timestamp3 buildStrict()
	{
		if (!k())
		{
			throw a(message).a();
		}
		else
		{
			return buildPartial();
		}
	}
	public Timestamp3 buildPartial()
	{
		if (message == null)
		{
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Timestamp3 result = message;
		message = null;
		return result;
		
	}
	public TimestampBuilder3 mergeFromMessage(com.google.a.br other)
	{
		return other instanceof Timestamp3 ? mergeTimestamp((Timestamp3)other) : 
			(TimestampBuilder3)super.b(other);
	}
	public TimestampBuilder3 mergeTimestamp(Timestamp3 other)
	{
		// Merging the shared default returns immediately without touching value.
		if (other == Timestamp3.getDefaultInstance())
		{
			return this;
		}
		else
		{
			// A source with enabled false leaves this builder's value and flag untouched, so an
			// unset source never clears a set value.
			if (other.isEnabled())
			{
				setValue(other.getValue());
			}
			b(other.c_());
			return this;
			
		}
	}
	public TimestampBuilder3 mergeFromStream(com.google.a.f stream, com.google.a.bd extensionRegistry)
	{
		com.google.a.ca unknownFields = com.google.a.bz.a(d_());
		while (true)
		{
			int tag = stream.v();
			// Tag 8 is field 1 with wire type 0, so value arrives as a varint; a repeated tag 8
			// overwrites the earlier value.
			switch (tag)
			{
				// tag 0 marks the end of the input
				case 0:
					c(unknownFields.a());
					return this;
					
				case 8:
					setValue(stream.x());
					break;
					
				default:
					// Unknown tags go to a(...); a false result stops reading after
					// unknownFields.a() is passed to c.
					if (a(stream, unknownFields, extensionRegistry, tag) == false)
					{
						c(unknownFields.a());
						return this;
					}
					break;
					
			}
		}
	}
	/**
	 * Sets enabled too, so an explicit 0 is still written by Timestamp3.a(stream).
	 */
	public TimestampBuilder3 setValue(long value)
	{
		message.enabled = true;
		message.value = value;
		return this;
	}
}
