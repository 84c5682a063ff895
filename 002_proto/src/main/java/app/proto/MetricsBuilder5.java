/*
 * Builds Telemetry2 by mutating one fresh Telemetry2 created in create(); buildPartial seals the
 * repeated values list and hands the message out, clearing the builder. The message has a long
 * timestamp, three ints (count, limit, offset), a repeated long values list and a boolean stored
 * in active, each scalar with its own has-flag. mergeMetrics copies only flagged scalars and
 * appends values, while mergeFromStream decodes six varint tags into the same setters. The
 * short-named overrides at the top forward to these named methods.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class MetricsBuilder5 extends com.google.a.bh<MetricsBuilder5>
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
	 * The message under construction; null after buildPartial, which then rejects further builds
	 * with IllegalStateException.
	 */
	private Telemetry2 message;
	private MetricsBuilder5()
	{
	}
	static MetricsBuilder5 create()
	{
		MetricsBuilder5 result = new MetricsBuilder5();
		result.message = new Telemetry2();
		return result;
	}
	protected Telemetry2 getMessageInternal()
	{
		return message;
	}
	public MetricsBuilder5 cloneBuilder()
	{
		return create().mergeMetrics(message);
	}
	public com.google.a.an g()
	{
		return Telemetry2.getDescriptor();
	}
	public boolean k()
	{
		return message.b();
	}
	public Telemetry2 buildChecked()
	{
		// The null test lets a repeated buildChecked skip validation and fall through to
		// buildPartial's reuse error.
		if (message != null && (!k()))
		{
			throw a(message);
		}
		return buildPartial();
		
	}
	final Telemetry2 buildStrict()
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
	public Telemetry2 buildPartial()
	{
		if (message == null)
		{
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		// Identity comparison with Collections.EMPTY_LIST: an untouched list is left alone, any
		// other list is wrapped in an unmodifiable view before the message leaves the builder.
		if (message.values != Collections.EMPTY_LIST)
		{
			message.values = Collections.unmodifiableList(message.values);
		}
		Telemetry2 result = message;
		message = null;
		return result;
		
	}
	public MetricsBuilder5 mergeFromMessage(com.google.a.br other)
	{
		return other instanceof Telemetry2 ? mergeMetrics((Telemetry2)other) : 
			(MetricsBuilder5)super.b(other);
	}
	public MetricsBuilder5 mergeMetrics(Telemetry2 other)
	{
		// Merging the shared default instance is a no-op.
		if (other == Telemetry2.getDefaultInstance())
		{
			return this;
		}
		else
		{
			if (other.hasTimestamp())
			{
				setTimestamp(other.getTimestamp());
			}
			if (other.hasCount())
			{
				setCount(other.getCount());
			}
			if (other.hasLimit())
			{
				setLimit(other.getLimit());
			}
			if (other.hasOffset())
			{
				setOffset(other.getOffset());
			}
			// Repeated values are appended, not replaced: merging [3] into a builder holding [1,
			// 2] gives [1, 2, 3].
			if (!other.values.isEmpty())
			{
				// An empty list is swapped for a fresh ArrayList before addAll, so a shared empty
				// default is never written to.
				if (message.values.isEmpty())
				{
					message.values = new ArrayList<Long>();
				}
				message.values.addAll(other.values);
			}
			if (other.hasEnabled())
			{
				setEnabled(other.getEnabled());
			}
			b(other.c_());
			return this;
			
		}
	}
	public MetricsBuilder5 mergeFromStream(com.google.a.f stream, com.google.a.bd extensionRegistry)
	{
		com.google.a.ca unknownFields = com.google.a.bz.a(d_());
		while (true)
		{
			int tag = stream.v();
			// Tags 8, 16, 24, 32, 40 and 48 are fields 1 to 6 with wire type 0, so every value
			// arrives as a varint.
			switch (tag)
			{
				// tag 0 marks the end of the input
				case 0:
					c(unknownFields.a());
					return this;
					
				case 8:
					setTimestamp(stream.x());
					break;
					
				case 16:
					setCount(stream.j());
					break;
					
				case 24:
					setLimit(stream.j());
					break;
					
				case 32:
					setOffset(stream.j());
					break;
					
				case 40:
					// Each tag-40 entry carries one element, so three such entries append three
					// values in input order.
					addValue(stream.x());
					break;
					
				case 48:
					setEnabled(stream.c());
					break;
					
				default:
					// Unrecognised tags go to the inherited a(...); a false result ends the loop
					// after unknownFields.a() is passed to c.
					if (a(stream, unknownFields, extensionRegistry, tag) == false)
					{
						c(unknownFields.a());
						return this;
					}
					break;
					
			}
		}
	}
	public MetricsBuilder5 setTimestamp(long value)
	{
		message.timestamp = value;
		message.hasTimestamp = true;
		return this;
	}
	public MetricsBuilder5 setCount(int value)
	{
		message.hasCount = true;
		message.count = value;
		return this;
	}
	public MetricsBuilder5 setLimit(int value)
	{
		message.hasLimit = true;
		message.limit = value;
		return this;
	}
	public MetricsBuilder5 setOffset(int value)
	{
		message.hasOffset = true;
		message.offset = value;
		return this;
	}
	/**
	 * Same empty-list swap as in mergeMetrics; after the first add the list is a private ArrayList
	 * that later calls grow in place.
	 */
	public MetricsBuilder5 addValue(long value)
	{
		if (message.values.isEmpty())
		{
			message.values = new ArrayList<Long>();
		}
		message.values.add(value);
		return this;
	}
	/**
	 * The value lands in the active field, with hasEnabled as its presence flag.
	 */
	public MetricsBuilder5 setEnabled(boolean value)
	{
		message.hasEnabled = true;
		message.active = value;
		return this;
	}
}
