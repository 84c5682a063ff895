/*
 * Builder for EmptyMessage6, following the same pattern as the other builders here: create()
 * supplies one fresh EmptyMessage6, setters and merges act on it, and buildPartial hands it out
 * and nulls message. The target has no declared fields, so merging only passes other.c_() to b and
 * mergeFromStream treats every nonzero tag through the inherited a(...). The short overrides at
 * the top forward to the named methods.
 */
package app.proto;

public final class Summary3 extends com.google.a.bh<Summary3>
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
	 * The EmptyMessage6 under construction; null once buildPartial has returned it.
	 */
	private EmptyMessage6 message;
	private Summary3()
	{
	}
	static Summary3 create()
	{
		Summary3 result = new Summary3();
		result.message = new EmptyMessage6();
		return result;
	}
	protected EmptyMessage6 getMessageInternal()
	{
		return message;
	}
	/**
	 * A fresh builder with the current message merged in; the original builder is left unchanged.
	 */
	public Summary3 cloneBuilder()
	{
		return create().mergeEmptyMessage(message);
	}
	public com.google.a.an g()
	{
		return EmptyMessage6.getDescriptor();
	}
	public boolean k()
	{
		return message.b();
	}
	public EmptyMessage6 buildChecked()
	{
		// With message null the check is skipped, so buildPartial raises IllegalStateException for
		// a reused builder.
		if (message != null && (!k()))
		{
			throw a(message);
		}
		return buildPartial();
		
	}
	/**
	 * Throws a(message).a() on failure, where buildChecked throws a(message).
	 */
	final EmptyMessage6 buildStrict()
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
	/**
	 * Returns the owned instance itself and drops the builder's reference, so later calls cannot
	 * modify what was returned.
	 */
	public EmptyMessage6 buildPartial()
	{
		if (message == null)
		{
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		EmptyMessage6 result = message;
		message = null;
		return result;
		
	}
	public Summary3 mergeFromMessage(com.google.a.br other)
	{
		// EmptyMessage6 instances take the typed path; any other message goes to the inherited b.
		return other instanceof EmptyMessage6 ? mergeEmptyMessage((EmptyMessage6)other) : 
			(Summary3)super.b(other);
	}
	public Summary3 mergeEmptyMessage(EmptyMessage6 other)
	{
		// Identity check: merging the shared default is a no-op.
		if (other == EmptyMessage6.getDefaultInstance())
		{
			return this;
		}
		else
		{
			b(other.c_());
			return this;
			
		}
	}
	public Summary3 mergeFromStream(com.google.a.f stream, com.google.a.bd extensionRegistry)
	{
		com.google.a.ca unknownFields = com.google.a.bz.a(d_());
		while (true)
		{
			int tag = stream.v();
			switch (tag)
			{
				// tag 0 marks the end of the input
				case 0:
					c(unknownFields.a());
					return this;
					
				default:
					// With no declared fields, each nonzero tag is handed to a(...); a false
					// result ends the loop after unknownFields.a() is passed to c.
					if (a(stream, unknownFields, extensionRegistry, tag) == false)
					{
						c(unknownFields.a());
						return this;
					}
					break;
					
			}
		}
	}
}
