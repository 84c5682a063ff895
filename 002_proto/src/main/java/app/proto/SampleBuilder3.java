/*
 * Fills one owned Sample3 through setters, mergeFrom and the stream parser, then hands it over in
 * buildPartial and forgets it, so each builder builds once. mergeFromStream reads tags until tag 0
 * or until the superclass handler rejects a tag.
 */
package app.proto;

public final class SampleBuilder3 extends com.google.a.bh<SampleBuilder3> {
	/**
	 * Null once built; later setter calls dereference it and fail.
	 */
	private Sample3 message;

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

	private SampleBuilder3() {
	}

	static SampleBuilder3 newBuilder() {
		SampleBuilder3 builder = new SampleBuilder3();
		builder.message = new Sample3();
		return builder;
	}

	protected Sample3 getMessage() {
		return message;
	}

	public SampleBuilder3 copy() {
		return newBuilder().mergeFrom(message);
	}

	public com.google.a.an g() {
		return Sample3.getDescriptor();
	}

	public boolean k() {
		return message.b();
	}

	public Sample3 buildValidated() {
		if ((message != null) && !k()) {
			throw a(message);
		}
		return buildPartial();
	}

	final Sample3 buildChecked() {
		if (!k()) {
			throw a(message).a();
		}
		return buildPartial();
	}

	public Sample3 buildPartial() {
		// A second build lands here. buildValidated skips its k() call when message is null, so it
		// reaches this exception too.
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Sample3 result = message;
		message = null;
		return result;
	}

	public SampleBuilder3 mergeFromMessage(com.google.a.br other) {
		if (other instanceof Sample3) {
			return mergeFrom((Sample3) other);
		} else {
			super.b(other);
			return this;
		}
	}

	public SampleBuilder3 mergeFrom(final Sample3 other) {
		// The shared default is skipped by identity. Otherwise each field set in other overwrites:
		// count 2 merged with count 9 gives 9, and an unset index in other leaves index as it is.
		if (other == Sample3.getDefaultInstance()) {
			return this;
		}
		if (other.hasCount()) {
			setCount(other.getCount());
		}
		if (other.hasIndex()) {
			setIndex(other.getIndex());
		}
		b(other.c_());
		return this;
	}

	public SampleBuilder3 mergeFromStream(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
		final com.google.a.ca unknownFieldsBuilder = com.google.a.bz
				.a(d_());
		while (true) {
			int tag = input.v();
			switch (tag) {
			// Tag 0 means end of input. This exit and the one in default both pass the collected
			// unknown fields to c before returning.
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
			// Tag 8 is field 1 as a varint (1 << 3 | 0) and tag 16 is field 2 (2 << 3 | 0); a
			// repeated field keeps its last value.
			case 8: {
				setCount(input.j());
				break;
			}
			case 16: {
				setIndex(input.j());
				break;
			}
			}
		}
	}

	public SampleBuilder3 setCount(final int value) {
		message.hasCount = true;
		message.count = value;
		return this;
	}

	public SampleBuilder3 setIndex(final int value) {
		message.hasIndex = true;
		message.index = value;
		return this;
	}
}
