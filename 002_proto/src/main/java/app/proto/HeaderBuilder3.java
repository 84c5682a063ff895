/*
 * Builds Header3 messages by mutating the one Header3 held in result, through the setters, through
 * mergeSettings with another message, or through mergeFromStream over encoded input. newBuilder is
 * the only method here that creates result, and both Header3.newBuilderInstance and copyBuilder go
 * through it. Each setter raises the presence flag that a(output) and mergeSettings test. A build
 * call hands result out, which ends the builder's use.
 */
package app.proto;

/**
 * Builder for Header3. It owns result until buildUnchecked nulls it, after which setters and
 * copyBuilder fail.
 */
public final class HeaderBuilder3 extends com.google.a.bh<HeaderBuilder3> {
	private Header3 result;

	public com.google.a.b a(com.google.a.f input,
			com.google.a.bd extensionRegistry) {
		return this.mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.b b(com.google.a.br other) {
		return this.mergeFromAny(other);
	}

	public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return this.mergeFromStream(input, extensionRegistry);
	}

	public com.google.a.bs c(com.google.a.br other) {
		return this.mergeFromAny(other);
	}

	protected com.google.a.bg l() {
		return this.getResult();
	}

	public com.google.a.bt m() {
		return this.build();
	}

	public com.google.a.br n() {
		return this.build();
	}

	public com.google.a.bh o() {
		return this.copyBuilder();
	}

	private HeaderBuilder3() {
		
	}

	static HeaderBuilder3 newBuilder() {
		HeaderBuilder3 builder = new HeaderBuilder3();
		builder.result = new Header3();
		return builder;
	}

	protected Header3 getResult() {
		return this.result;
	}

	public HeaderBuilder3 copyBuilder() {
		return HeaderBuilder3.newBuilder().mergeSettings(this.result);
	}

	public com.google.a.an g() {
		return Header3.getDescriptor();
	}

	public boolean k() {
		return this.result.b();
	}

	public Header3 build() {
		// On a builder already built, result is null, so the check is skipped and buildUnchecked
		// throws IllegalStateException; k() always returns true here, so this throw never fires.
		if ((this.result != null) && (!this.k())) {
			throw this.a(this.result);
		}

		return this.buildUnchecked();
	}

	final Header3 buildOrThrow() {
		// A second call reaches k() with result null and fails with a NullPointerException before
		// buildUnchecked's own check.
		if (!this.k()) {
			throw this.a(this.result).a();
		}

		return this.buildUnchecked();
	}

	/**
	 * Header3 has no repeated fields, so, unlike ProfileBuilder, there is nothing to freeze before
	 * handing it out.
	 */
	public Header3 buildUnchecked() {
		if (this.result == null) {
			throw new IllegalStateException(
					"build() has already been called on this Builder.");
		}
		Header3 built = this.result;
		this.result = null;
		return built;
	}

	public HeaderBuilder3 mergeFromAny(com.google.a.br other) {
		HeaderBuilder3 merged;
		if ((other instanceof Header3)) {
			merged = this.mergeSettings(((Header3) other));
		} else {
			super.b(other);
			merged = this;
		}

		return merged;
	}

	public HeaderBuilder3 mergeSettings(Header3 other) {
		// Only fields whose flag is set in other are copied, flag and value together; for example
		// other.isEnabled() gates copying strict through setVerbose. Fields set here but unset in
		// other keep their values.
		if (other != Header3.getDefaultInstance()) {
			if (other.isActive()) {
				this.setActive(other.isVerbose());
			}
			if (other.isLocked()) {
				this.setTimestamp(other.getTimestamp());
			}
			if (other.hasHeader()) {
				this.setOffset(other.getOffset());
			}
			if (other.hasFooter()) {
				this.setCount(other.getCount());
			}
			if (other.isEnabled()) {
				this.setVerbose(other.isStrict());
			}
			this.b(other.c_());
		}

		return this;
	}

	public HeaderBuilder3 mergeFromStream(com.google.a.f input,
			com.google.a.bd extensionRegistry) {
		com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

		while (true) {
			int tag = input.v();
			// Case labels are the field number times 8, matching the numbers a(output) writes: 8
			// is field 1 and 40 is field 5. A repeated tag calls its setter again, so the last
			// value read wins.
			switch (tag) {
			case 0: {
				// Tag 0 marks the end of the input.
				this.c(unknownFields.a());
				return this;
			}
			case 8: {
				this.setActive(input.c());
				break;
			}
			case 16: {
				this.setTimestamp(input.x());
				break;
			}
			case 24: {
				this.setOffset(input.x());
				break;
			}
			case 32: {
				this.setCount(input.j());
				break;
			}
			case 40: {
				this.setVerbose(input.c());
				break;
			}
			default: {
				// Unknown tags are kept; a false result ends the message.
				if (!this.a(input, unknownFields, extensionRegistry, tag)) {
					this.c(unknownFields.a());
					return this;
				}

				break;
			}
			}
		}
	}

	public HeaderBuilder3 setActive(boolean value) {
		// Marks field 1 present and stores value, so isActive reports true even when value is
		// false.
		this.result.active = true;
		this.result.verbose = value;
		return this;
	}

	public HeaderBuilder3 setTimestamp(long value) {
		this.result.locked = true;
		this.result.timestamp = value;
		return this;
	}

	public HeaderBuilder3 setOffset(long value) {
		this.result.hasHeaderFlag = true;
		this.result.offset = value;
		return this;
	}

	public HeaderBuilder3 setCount(int value) {
		this.result.hasFooterFlag = true;
		this.result.count = value;
		return this;
	}

	public HeaderBuilder3 setVerbose(boolean value) {
		this.result.enabled = true;
		this.result.strict = value;
		return this;
	}
}
