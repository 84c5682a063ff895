/*
 * Builder for Pong holding one fresh Pong from create(); buildPartial returns it and sets message
 * to null, so a second build throws IllegalStateException. Pong has no declared fields, so
 * mergePong only passes other.c_() to b and mergeFromStream routes every nonzero tag through the
 * inherited a(...). The short overrides at the top just forward to the named methods.
 */
package app.proto;

public final class PongBuilder extends com.google.a.bh<PongBuilder>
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
	 * The Pong being built; null once buildPartial has handed it out.
	 */
	private Pong message;
	private PongBuilder()
	{
	}
	static PongBuilder create()
	{
		PongBuilder result = new PongBuilder();
		result.message = new Pong();
		return result;
	}
	protected Pong getMessageInternal()
	{
		return message;
	}
	/**
	 * Creates a new builder and merges the current message into it.
	 */
	public PongBuilder cloneBuilder()
	{
		return create().mergePong(message);
	}
	public com.google.a.an g()
	{
		return Pong.getDescriptor();
	}
	public boolean k()
	{
		return message.b();
	}
	public Pong buildChecked()
	{
		// Skipping validation when message is null leaves buildPartial to report the reuse.
		if (message != null && (!k()))
		{
			throw a(message);
		}
		return buildPartial();
		
	}
	final Pong buildStrict()
	{
		// Used by Pong.parseFrom; on failure it throws a(message).a() rather than a(message).
		if (!k())
		{
			throw a(message).a();
		}
		else
		{
			return buildPartial();
		}
	}
	public Pong buildPartial()
	{
		if (message == null)
		{
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Pong result = message;
		message = null;
		return result;
		
	}
	public PongBuilder mergeFromMessage(com.google.a.br other)
	{
		return other instanceof Pong ? mergePong((Pong)other) : 
			(PongBuilder)super.b(other);
	}
	public PongBuilder mergePong(Pong other)
	{
		// Merging the shared default instance returns without calling b.
		if (other == Pong.getDefaultInstance())
		{
			return this;
		}
		else
		{
			b(other.c_());
			return this;
			
		}
	}
	public PongBuilder mergeFromStream(com.google.a.f stream, com.google.a.bd extensionRegistry)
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
					
				// Every nonzero tag arrives here; reading stops when a(...) returns false, after
				// unknownFields.a() is passed to c.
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
