/*
 * Builds a Stats6 the same way as the other builders here: setters write straight into the owned
 * message and set its has-flag, and buildPartial releases it once. The parser and mergeFrom handle
 * three scalars: id (int, tag 8), count (long, tag 16) and size (int, tag 24). Each one overwrites
 * any earlier value.
 */
package app.proto;

public final class StatsBuilder5 extends com.google.a.bh<StatsBuilder5> {
	private Stats6 message;

	public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.b b(com.google.a.br other) {
		return mergeFromMessage(other);
	}

	public com.google.a.bu b(com.google.a.f input, final com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	public com.google.a.bs c(com.google.a.br other) {
		return mergeFromMessage(other);
	}

	protected com.google.a.bg l() {
		return getMessage();
	}

	public com.google.a.bt m() {
		return buildValidated();
	}

	public com.google.a.br n() {
		return buildValidated();
	}

	public com.google.a.bh o() {
		return copy();
	}

	private StatsBuilder5() {
	}

	static StatsBuilder5 newBuilder() {
		StatsBuilder5 builder = new StatsBuilder5();
		builder.message = new Stats6();
		return builder;
	}

	protected Stats6 getMessage() {
		return message;
	}

	public StatsBuilder5 copy() {
		return newBuilder().mergeFrom(message);
	}

	public com.google.a.an g() {
		return Stats6.getDescriptor();
	}

	/**
	 * Completeness comes from Stats6.b(), and its result decides whether buildValidated and
	 * buildChecked throw.
	 */
	public boolean k() {
		return message.b();
	}

	public Stats6 buildValidated() {
		if ((message != null) && !k()) {
			throw a(message);
		}
		return buildPartial();
	}

	final Stats6 buildChecked() {
		if (!k()) {
			throw a(message).a();
		}
		return buildPartial();
	}

	public Stats6 buildPartial() {
		// Set to null on the first build, so a second build throws here and later setters fail.
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Stats6 result = message;
		message = null;
		return result;
	}

	public StatsBuilder5 mergeFromMessage(com.google.a.br other) {
		if (other instanceof Stats6) {
			return mergeFrom((Stats6) other);
		} else {
			super.b(other);
			return this;
		}
	}

	public StatsBuilder5 mergeFrom(final Stats6 other) {
		// The shared default is skipped by identity. For any other message, count 5 merged with
		// count 8 gives 8, and fields unset in other leave this builder's values alone.
		if (other == Stats6.getDefaultInstance()) {
			return this;
		}
		if (other.hasId()) {
			setId(other.getId());
		}
		if (other.hasCount()) {
			setCount(other.getCount());
		}
		if (other.hasSize()) {
			setSize(other.getSize());
		}
		b(other.c_());
		return this;
	}

	public StatsBuilder5 mergeFromStream(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
		final com.google.a.ca unknownFieldsBuilder = com.google.a.bz
				.a(d_());
		while (true) {
			int tag = input.v();
			switch (tag) {
			// Tag 0 is end of input. It and a false result from the superclass handler both finish
			// by passing the collected unknown fields to c.
			case 0: {
				c(unknownFieldsBuilder.a());
				return this;
			}
			default: {
				if (!a(input, unknownFieldsBuilder, extensionRegistry, tag)) {
					c(unknownFieldsBuilder.a());
					return this;
				}
				break;
			}
			case 8: {
				setId(input.j());
				break;
			}
			// Field 2 as a varint (2 << 3 | 0 = 16), read with x() instead of j() to feed the long
			// setter.
			case 16: {
				setCount(input.x());
				break;
			}
			case 24: {
				setSize(input.j());
				break;
			}
			}
		}
	}

	public StatsBuilder5 setId(final int value) {
		message.hasId = true;
		message.id = value;
		return this;
	}

	public StatsBuilder5 setCount(final long value) {
		message.hasCount = true;
		message.count = value;
		return this;
	}

	public StatsBuilder5 setSize(final int value) {
		message.hasSize = true;
		message.size = value;
		return this;
	}
}
