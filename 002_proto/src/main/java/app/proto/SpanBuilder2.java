package app.proto;

/**
 * Owns one mutable Span2 made in create(), fills it through setters, merges or stream reads, and
 * hands it out once from buildUnchecked, after which the builder holds null. Object fields merge
 * into their current value when one is set and is not the default instance; int fields are
 * overwritten. buildChecked and buildPartial run the k() check before the hand-off, and the
 * com.google.a.* overrides at the top forward to these typed methods.
 */
public final class SpanBuilder2 extends com.google.a.bh<SpanBuilder2> {
	private Span2 span;

	public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.b b(com.google.a.br args) {
		return mergeFromMessage(args);
	}

	public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	public com.google.a.bs c(com.google.a.br args) {
		return mergeFromMessage(args);
	}

	protected com.google.a.bg l() {
		return getSpan();
	}

	public com.google.a.bt m() {
		return buildChecked();
	}

	public com.google.a.br n() {
		return buildChecked();
	}

	public com.google.a.bh o() {
		return cloneBuilder();
	}

	/**
	 * A Span2 argument takes the field-by-field path; any other type goes to the base class's b.
	 */
	public SpanBuilder2 mergeFromMessage(com.google.a.br args) {
		if (args instanceof Span2) {
			return mergeFrom((Span2) args);
		} else {
			super.b(args);
			return this;
		}
	}

	private SpanBuilder2() {
	}

	/**
	 * Starts from a fresh Span2, never the shared default instance, because setters write into the
	 * span in place.
	 */
	static SpanBuilder2 create() {
		SpanBuilder2 builder = new SpanBuilder2();
		builder.span = new Span2();
		return builder;
	}

	protected Span2 getSpan() {
		return span;
	}

	/**
	 * The copy runs through mergeFrom, so for a fresh span each object field is set to the same
	 * reference the source holds.
	 */
	public SpanBuilder2 cloneBuilder() {
		return create().mergeFrom(span);
	}

	public com.google.a.an g() {
		return Span2.getDescriptor();
	}

	public boolean k() {
		return span.b();
	}

	public Span2 buildChecked() {
		if (span != null && !k()) {
			throw a((com.google.a.br) span);
		}
		return buildUnchecked();
	}

	final Span2 buildPartial() {
		if (!k()) {
			throw a((com.google.a.br) span).a();
		}
		return buildUnchecked();
	}

	/**
	 * Hands the span over and clears the field, so a second build on the same builder throws
	 * IllegalStateException.
	 */
	public Span2 buildUnchecked() {
		if (span == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Span2 returnMe = span;
		span = null;
		return returnMe;
	}

	public SpanBuilder2 mergeFrom(Span2 other) {
		// Identity check: merging the shared default instance returns at once and touches no
		// field.
		if (other == Span2.getDefaultInstance()) {
			return this;
		}
		if (other.hasHeaderValue()) {
			mergeHeader(other.getHeader());
		}
		if (other.hasLabelsValue()) {
			mergeLabels(other.getLabels());
		}
		if (other.hasDepthValue()) {
			setDepth(other.getDepth());
		}
		if (other.hasRangeValue()) {
			mergeRange(other.getRange());
		}
		if (other.hasIdValue()) {
			setId(other.getId());
		}
		b(other.c_());
		return this;
	}

	/**
	 * Loops until a 0 tag, or an unlisted tag that a(...) rejects; either way unknownFields goes
	 * to c before returning. Each case label is the field number times eight, plus two for the
	 * object fields: 18 is field 2, 42 is field 5, 48 is field 6.
	 */
	public SpanBuilder2 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
		com.google.a.ca unknownFields = com.google.a.bz.a(d_());
		while (true) {
			int tag = input.v();
			switch (tag) {
			case 0:
				c(unknownFields.a());
				return this;
			case 18:
				// Merging the current header into the sub-builder first makes a repeated field 2
				// in the input merge with the earlier value rather than replace it.
				RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
				if (hasHeaderValue()) {
					subBuilder.mergeRecord(getHeader());
				}
				input.a(subBuilder, extensionRegistry);
				setHeader(subBuilder.buildTarget());
				break;
			case 26:
				ConfigBuilder3 subBuilder2 = Config4.newBuilder();
				if (hasLabelsFlag()) {
					subBuilder2.mergeFrom(getLabelsValue());
				}
				input.a(subBuilder2, extensionRegistry);
				setLabels(subBuilder2.buildPartial());
				break;
			case 32:
				// Ints simply overwrite, so the last depth read wins.
				setDepth(input.j());
				break;
			case 42:
				RecordBuilder6 subBuilder3 = Record3.newBuilder();
				if (hasRangeFlag()) {
					subBuilder3.mergeRecord(getRangeValue());
				}
				input.a(subBuilder3, extensionRegistry);
				setRange(subBuilder3.finishBuild());
				break;
			case 48:
				setId(input.j());
				break;
			default:
				if (a(input, unknownFields, extensionRegistry, tag)) {
					break;
				}
				c(unknownFields.a());
				return this;
			}
		}
	}

	public boolean hasHeaderValue() {
		return span.hasHeaderValue();
	}

	public Preferences getHeader() {
		return span.getHeader();
	}

	public SpanBuilder2 setHeader(Preferences value) {
		if (value == null) {
			throw new NullPointerException();
		}
		span.hasHeader = true;
		span.header = value;
		return this;
	}

	/**
	 * When a non-default header is already present, value is merged into a copy of it; otherwise
	 * value replaces it outright. Either way hasHeader becomes true.
	 */
	public SpanBuilder2 mergeHeader(Preferences value) {
		if (span.hasHeaderValue() && span.header != Preferences.getDefault()) {
			span.header = Preferences.copyToBuilder(span.header).mergeRecord(value).buildTarget();
		} else {
			span.header = value;
		}
		span.hasHeader = true;
		return this;
	}

	public boolean hasLabelsFlag() {
		return span.hasLabelsValue();
	}

	public Config4 getLabelsValue() {
		return span.getLabels();
	}

	public SpanBuilder2 setLabels(Config4 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		span.hasLabels = true;
		span.labels = value;
		return this;
	}

	public SpanBuilder2 mergeLabels(Config4 value) {
		if (span.hasLabelsValue() && span.labels != Config4.getDefaultInstanceStatic()) {
			span.labels = Config4.newBuilderFrom(span.labels).mergeFrom(value).buildPartial();
		} else {
			span.labels = value;
		}
		span.hasLabels = true;
		return this;
	}

	public SpanBuilder2 setDepth(int value) {
		span.hasDepth = true;
		span.depth = value;
		return this;
	}

	public boolean hasRangeFlag() {
		return span.hasRangeValue();
	}

	public Record3 getRangeValue() {
		return span.getRange();
	}

	public SpanBuilder2 setRange(Record3 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		span.hasRange = true;
		span.range = value;
		return this;
	}

	public SpanBuilder2 mergeRange(Record3 value) {
		if (span.hasRangeValue() && span.range != Record3.getDefaultInstance()) {
			span.range = Record3.builderFrom(span.range).mergeRecord(value).finishBuild();
		} else {
			span.range = value;
		}
		span.hasRange = true;
		return this;
	}

	public SpanBuilder2 setId(int value) {
		span.hasId = true;
		span.id = value;
		return this;
	}

}
