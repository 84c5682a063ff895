/*
 * Accumulates a Report4 in place and releases it once. newBuilder pairs the builder with a new
 * Report4, and setters, merges and the stream parser write into its package-private fields.
 * buildPartial then returns it and drops the reference. Merging overwrites scalars, appends to the
 * list, and merges header and state field by field when they are already set. copy runs through
 * mergeFrom, so the duplicate gets its own list.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class ReportBuilder2 extends com.google.a.bh<ReportBuilder2> {
	/**
	 * Null after buildPartial; every accessor and setter dereferences it, so the builder cannot be
	 * reused.
	 */
	private Report4 message;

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

	private ReportBuilder2() {
	}

	static ReportBuilder2 newBuilder() {
		ReportBuilder2 builder = new ReportBuilder2();
		builder.message = new Report4();
		return builder;
	}

	protected Report4 getMessage() {
		return message;
	}

	public ReportBuilder2 copy() {
		return newBuilder().mergeFrom(message);
	}

	public com.google.a.an g() {
		return Report4.getDescriptor();
	}

	public boolean k() {
		return message.b();
	}

	public Report4 buildValidated() {
		// The null test lets a repeat call reach buildPartial's IllegalStateException rather than
		// fail inside k().
		if ((message != null) && !k()) {
			throw a(message);
		}
		return buildPartial();
	}

	final Report4 buildChecked() {
		if (!k()) {
			throw a(message).a();
		}
		return buildPartial();
	}

	public Report4 buildPartial() {
		if (message == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		// The built message must not expose a mutable list.
		if (message.dirtyHandlers != Collections.EMPTY_LIST) {
			message.dirtyHandlers = Collections.unmodifiableList(message.dirtyHandlers);
		}
		Report4 result = message;
		message = null;
		return result;
	}

	public ReportBuilder2 mergeFromMessage(com.google.a.br other) {
		if (other instanceof Report4) {
			return mergeFrom((Report4) other);
		} else {
			super.b(other);
			return this;
		}
	}

	public ReportBuilder2 mergeFrom(final Report4 other) {
		// Identity check only: merging the shared default is a no-op, and any other empty message
		// gives the same result through the field checks.
		if (other == Report4.getDefaultInstance()) {
			return this;
		}
		if (other.hasHeader()) {
			mergeHeader(other.getHeader());
		}
		if (!other.dirtyHandlers.isEmpty()) {
			// The empty list may be the immutable shared one, so it is replaced first; merging [4,
			// 5] then [6] into an empty builder yields [4, 5, 6].
			if (message.dirtyHandlers.isEmpty()) {
				message.dirtyHandlers = new ArrayList<Integer>();
			}
			message.dirtyHandlers.addAll(other.dirtyHandlers);
		}
		if (other.hasState()) {
			mergeState(other.getState());
		}
		if (other.hasCounter()) {
			// A set counter overwrites: a builder counter of 3 merged with 7 becomes 7.
			setCounter(other.getCounter());
		}
		b(other.c_());
		return this;
	}

	public ReportBuilder2 mergeFromStream(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
		final com.google.a.ca unknownFieldsBuilder = com.google.a.bz
				.a(d_());
		while (true) {
			// Tags are field << 3 | wire type; 0 marks the end of input.
			int tag = input.v();
			switch (tag) {
			case 0: {
				c(unknownFieldsBuilder.a());
				return this;
			}
			default: {
				// Unknown tags go to the superclass a(...), and a false result ends parsing the
				// same way as tag 0.
				if (!a(input, unknownFieldsBuilder, extensionRegistry, tag)) {
					c(unknownFieldsBuilder.a());
					return this;
				}
				break;
			}
			// Field 1, length-delimited (1 << 3 | 2 = 10). Loading the existing header first makes
			// repeated occurrences merge rather than replace.
			case 10: {
				final RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
				if (hasHeader()) {
					subBuilder.mergeRecord(getHeader());
				}
				input.a(subBuilder, extensionRegistry);
				setHeader(subBuilder.buildTarget());
				break;
			}
			// Field 2 as a varint (2 << 3 | 0 = 16); each occurrence appends one value.
			case 16: {
				addDirtyHandler(input.j());
				break;
			}
			case 26: {
				final CountersBuilder subBuilder2 = Counters.newBuilder();
				if (hasState()) {
					subBuilder2.mergeFrom(getState());
				}
				input.a(subBuilder2, extensionRegistry);
				setState(subBuilder2.buildPartial());
				break;
			}
			// Field 4 (4 << 3 | 0 = 32); the last occurrence wins.
			case 32: {
				setCounter(input.j());
				break;
			}
			}
		}
	}

	public boolean hasHeader() {
		return message.hasHeader();
	}

	public Preferences getHeader() {
		return message.getHeader();
	}

	public ReportBuilder2 setHeader(final Preferences value) {
		if (value == null) {
			throw new NullPointerException();
		}
		message.hasHeader = true;
		message.header = value;
		return this;
	}

	public ReportBuilder2 mergeHeader(final Preferences value) {
		// Only a present, non-default header is merged through a copy. Otherwise value replaces
		// it, as it would for a field that was never set.
		if (message.hasHeader() && (message.header != Preferences.getDefault())) {
			message.header = Preferences.copyToBuilder(message.header).mergeRecord(value).buildTarget();
		} else {
			message.header = value;
		}
		message.hasHeader = true;
		return this;
	}

	public ReportBuilder2 addDirtyHandler(final int value) {
		if (message.dirtyHandlers.isEmpty()) {
			message.dirtyHandlers = new ArrayList<Integer>();
		}
		message.dirtyHandlers.add(value);
		return this;
	}

	public boolean hasState() {
		return message.hasState();
	}

	public Counters getState() {
		return message.getState();
	}

	public ReportBuilder2 setState(final Counters value) {
		if (value == null) {
			throw new NullPointerException();
		}
		message.hasState = true;
		message.state = value;
		return this;
	}

	public ReportBuilder2 mergeState(final Counters value) {
		if (message.hasState() && (message.state != Counters.getDefaultInstance())) {
			message.state = Counters.newBuilderFrom(message.state).mergeFrom(value).buildPartial();
		} else {
			message.state = value;
		}
		message.hasState = true;
		return this;
	}

	public ReportBuilder2 setCounter(final int value) {
		message.hasCounter = true;
		message.counter = value;
		return this;
	}
}
