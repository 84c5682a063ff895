/*
 * Builder for Ping3 that owns one fresh Ping3 from create() until buildPartial hands it out and
 * nulls message, after which buildPartial throws IllegalStateException. Since Ping3 declares no
 * fields, merging only passes other.c_() to b, and mergeFromStream sends every nonzero tag to the
 * inherited a(...). The short overrides at the top forward to the named methods.
 */
package app.proto;

public final class PingBuilder3 extends com.google.a.bh<PingBuilder3>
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
	 * Null after buildPartial; that null is the reuse signal checked in buildPartial.
	 */
	private Ping3 message;
	private PingBuilder3()
	{
	}
	static PingBuilder3 create()
	{
		PingBuilder3 result = new PingBuilder3();
		result.message = new Ping3();
		return result;
	}
	protected Ping3 getMessageInternal()
	{
		return message;
	}
	public PingBuilder3 cloneBuilder()
	{
		// A new builder with the current message merged in, so the two builders evolve
		// independently afterwards.
		return create().mergePing(message);
	}
	public com.google.a.an g()
	{
		return Ping3.getDescriptor();
	}
	public boolean k()
	{
		return message.b();
	}
	public Ping3 buildChecked()
	{
		// The null test lets a reused builder skip validation and reach buildPartial's
		// IllegalStateException.
		if (message != null && (!k()))
		{
			throw a(message);
		}
		return buildPartial();
		
	}
	final Ping3 buildStrict()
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
	public Ping3 buildPartial()
	{
		if (message == null)
		{
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Ping3 result = message;
		message = null;
		return result;
		
	}
	public PingBuilder3 mergeFromMessage(com.google.a.br other)
	{
		return other instanceof Ping3 ? mergePing((Ping3)other) : 
			(PingBuilder3)super.b(other);
	}
	public PingBuilder3 mergePing(Ping3 other)
	{
		// Identity check: merging the shared default changes nothing.
		if (other == Ping3.getDefaultInstance())
		{
			return this;
		}
		else
		{
			b(other.c_());
			return this;
			
		}
	}
	public PingBuilder3 mergeFromStream(com.google.a.f stream, com.google.a.bd extensionRegistry)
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
					
				// With no declared fields, every tag other than 0 lands here; a false result from
				// a(...) ends reading after unknownFields.a() is passed to c.
				default:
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
