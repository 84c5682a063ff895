/*
 * Builds Envelope10 by mutating one fresh Envelope10 that create() puts in message; buildPartial
 * returns that same instance and clears the field, so each builder yields at most one message.
 * mergeEnvelope copies only the fields whose presence flags are set in the source, and
 * mergeFromStream reads tags in a loop, routing field 1 to setCount and field 2 through a nested
 * Preferences builder. The short-named overrides at the top only forward to these named methods.
 */
package app.proto;

public final class EnvelopeBuilder10 extends com.google.a.bh<EnvelopeBuilder10>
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
	 * The message under construction; it becomes null once buildPartial has run, which is how
	 * reuse of the builder is detected.
	 */
	private Envelope10 message;
	private EnvelopeBuilder10()
	{
	}
	static EnvelopeBuilder10 create()
	{
		EnvelopeBuilder10 result = new EnvelopeBuilder10();
		result.message = new Envelope10();
		return result;
	}
	protected Envelope10 getMessageInternal()
	{
		return message;
	}
	public EnvelopeBuilder10 cloneBuilder()
	{
		return create().mergeEnvelope(message);
	}
	public com.google.a.an g()
	{
		return Envelope10.getDescriptor();
	}
	public boolean k()
	{
		return message.b();
	}
	public Envelope10 buildChecked()
	{
		// The null test lets a repeated buildChecked skip validation and reach buildPartial, which
		// then reports the reuse with IllegalStateException.
		if (message != null && (!k()))
		{
			throw a(message);
		}
		return buildPartial();
		
	}
	/**
	 * Used by Envelope10.parseFrom; it throws a(message).a() where buildChecked throws a(message),
	 * and it has no null test of its own.
	 */
	final Envelope10 buildStrict()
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
	public Envelope10 buildPartial()
	{
		if (message == null)
		{
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Envelope10 result = message;
		message = null;
		return result;
		
	}
	public EnvelopeBuilder10 mergeFromMessage(com.google.a.br other)
	{
		return other instanceof Envelope10 ? mergeEnvelope((Envelope10)other) : 
			(EnvelopeBuilder10)super.b(other);
	}
	public EnvelopeBuilder10 mergeEnvelope(Envelope10 other)
	{
		// Identity check against the shared default: merging the default is a no-op, and
		// b(other.c_()) is not called for it.
		if (other == Envelope10.getDefaultInstance())
		{
			return this;
		}
		else
		{
			if (other.isEnabled())
			{
				setCount(other.getCount());
			}
			// mergeHeader combines with a non-default header already present instead of replacing
			// it.
			if (other.hasHeaderField())
			{
				mergeHeader(other.getHeader());
			}
			b(other.c_());
			return this;
			
		}
	}
	public EnvelopeBuilder10 mergeFromStream(com.google.a.f stream, com.google.a.bd extensionRegistry)
	{
		com.google.a.ca unknownFields = com.google.a.bz.a(d_());
		while (true)
		{
			// Tags follow the wire-format key (field << 3) | wire type: 8 is field 1 with type 0
			// (varint) and 18 is field 2 with type 2 (length-delimited).
			int tag = stream.v();
			switch (tag)
			{
				// tag 0 marks the end of the input
				case 0:
					c(unknownFields.a());
					return this;
					
				case 8:
					setCount(stream.j());
					break;
					
				case 18:
					// The sub-builder is seeded with the current header, so a header that appears
					// twice in the input is merged with the earlier one before setHeader stores
					// the result.
					RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
					if (hasHeaderField())
					{
						subBuilder.mergeRecord(getHeader());
					}
					stream.a(subBuilder, extensionRegistry);
					setHeader(subBuilder.buildTarget());
					break;
					
				default:
					// Other tags go to the inherited a(...); when it returns false, reading stops
					// and unknownFields.a() is passed to c, as on tag 0.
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
	 * Setting enabled here means an explicit 0 is still written by Envelope10.a(stream).
	 */
	public EnvelopeBuilder10 setCount(int value)
	{
		message.enabled = true;
		message.count = value;
		return this;
	}
	public boolean hasHeaderField()
	{
		return message.hasHeaderField();
	}
	public Preferences getHeader()
	{
		return message.getHeader();
	}
	public EnvelopeBuilder10 setHeader(Preferences value)
	{
		// Rejecting null keeps header non-null for getHeader and for the write and size paths.
		if (value == null)
		{
			throw new NullPointerException();
		}
		message.hasHeader = true;
		message.header = value;
		return this;
	}
	public EnvelopeBuilder10 mergeHeader(Preferences other)
	{
		// With no header yet, or only the shared default, other is stored by reference; otherwise
		// the current header is copied into a builder, other is merged on top, and the built
		// result replaces it.
		if (!message.hasHeaderField() || (message.header == Preferences.getDefault()))
		{
			message.header = other;
		}
		else
		{
			message.header = Preferences.copyToBuilder(message.header).mergeRecord(other).buildTarget();
		}
		message.hasHeader = true;
		return this;
	}
}
