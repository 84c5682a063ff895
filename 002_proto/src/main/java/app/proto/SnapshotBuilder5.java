/*
 * Fills one owned Snapshot6 and releases it once through buildPartial. Scalars from mergeFrom or
 * the parser overwrite earlier values. header is merged field by field when it is already present
 * and not the shared default, so two partial headers combine. mergeFromStream loops over tags
 * until tag 0 or until the superclass handler stops it.
 */
package app.proto;

public final class SnapshotBuilder5 extends com.google.a.bh<SnapshotBuilder5> {
	private Snapshot6 message;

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

	private SnapshotBuilder5() {
	}

	static SnapshotBuilder5 newBuilder() {
		SnapshotBuilder5 builder = new SnapshotBuilder5();
		builder.message = new Snapshot6();
		return builder;
	}

	protected Snapshot6 getMessage() {
		return message;
	}

	public SnapshotBuilder5 copy() {
		return newBuilder().mergeFrom(message);
	}

	public com.google.a.an g() {
		return Snapshot6.getDescriptor();
	}

	public boolean k() {
		return message.b();
	}

	public Snapshot6 buildValidated() {
		// Testing message for null first lets a second build reach buildPartial's
		// IllegalStateException.
		if ((message != null) && !k()) {
			throw a(message);
		}
		return buildPartial();
	}

	final Snapshot6 buildChecked() {
		if (!k()) {
			throw a(message).a();
		}
		return buildPartial();
	}

	public Snapshot6 buildPartial() {
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Snapshot6 result = message;
		message = null;
		return result;
	}

	public SnapshotBuilder5 mergeFromMessage(com.google.a.br other) {
		if (other instanceof Snapshot6) {
			return mergeFrom((Snapshot6) other);
		} else {
			super.b(other);
			return this;
		}
	}

	public SnapshotBuilder5 mergeFrom(final Snapshot6 other) {
		// Merging the shared default changes nothing, so it returns early by identity.
		if (other == Snapshot6.getDefaultInstance()) {
			return this;
		}
		if (other.hasCount()) {
			setCount(other.getCount());
		}
		// header goes through mergeHeader rather than setHeader, so a header already set here is
		// combined with the one from other, not replaced.
		if (other.hasHeader()) {
			mergeHeader(other.getHeader());
		}
		b(other.c_());
		return this;
	}

	public SnapshotBuilder5 mergeFromStream(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
		final com.google.a.ca unknownFieldsBuilder = com.google.a.bz
				.a(d_());
		while (true) {
			int tag = input.v();
			switch (tag) {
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
			// Tag 8 is field 1 as a varint (1 << 3 | 0); the last occurrence wins.
			case 8: {
				setCount(input.j());
				break;
			}
			// Tag 18 is field 2, length-delimited (2 << 3 | 2). The existing header seeds the
			// sub-builder, so repeated occurrences merge.
			case 18: {
				final RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
				if (hasHeader()) {
					subBuilder.mergeRecord(getHeader());
				}
				input.a(subBuilder, extensionRegistry);
				setHeader(subBuilder.buildTarget());
				break;
			}
			}
		}
	}

	public SnapshotBuilder5 setCount(final int value) {
		message.hasCount = true;
		message.count = value;
		return this;
	}

	public boolean hasHeader() {
		return message.hasHeader();
	}

	public Preferences getHeader() {
		return message.getHeader();
	}

	public SnapshotBuilder5 setHeader(final Preferences value) {
		// Rejecting null keeps hasHeader from reporting a field with no value.
		if (value == null) {
			throw new NullPointerException();
		}
		message.hasHeader = true;
		message.header = value;
		return this;
	}

	public SnapshotBuilder5 mergeHeader(final Preferences value) {
		// A header that is unset or still the shared default is replaced by value; otherwise a
		// copy of it is merged with value.
		if (message.hasHeader() && (message.header != Preferences.getDefault())) {
			message.header = Preferences.copyToBuilder(message.header).mergeRecord(value).buildTarget();
		} else {
			message.header = value;
		}
		message.hasHeader = true;
		return this;
	}
}
