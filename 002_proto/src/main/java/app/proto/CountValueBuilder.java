package app.proto;

/**
 * Builder for CountValue. It fills one CountValue in place and hands that object out on build,
 * after which this builder holds null.
 */
public final class CountValueBuilder extends com.google.a.bh<CountValueBuilder> {
  private CountValue value;

  /**
   * These overrides route the base class's entry points to the typed methods below.
   */
  public com.google.a.b a(
      final com.google.a.f data,
      final com.google.a.bd registry) {
    return mergeFromStream(data, registry);
  }

  public com.google.a.bu b(
      final com.google.a.f data,
      final com.google.a.bd registry) {
    return mergeFromStream(data, registry);
  }

  public com.google.a.bs c(
      final com.google.a.br o) {
    return mergeFromAny(o);
  }

  @Override
  public com.google.a.b b(
      final com.google.a.br o) {
    return mergeFromAny(o);
  }

  protected com.google.a.bg l() {
    return getValueMessage();
  }

  public com.google.a.bt m() {
    return buildPartialChecked();
  }

  public com.google.a.br n() {
    return buildPartialChecked();
  }

  public com.google.a.bh o() {
    return cloneBuilder();
  }

  private CountValueBuilder() {
  }

  /**
   * Initialize internal state.
   */
  static CountValueBuilder newCountValueBuilder() {
    final CountValueBuilder r = new CountValueBuilder();
    r.value = new CountValue();
    return r;
  }

  /**
   * Get internal constructing message object.
   */
  protected CountValue getValueMessage() {
    return this.value;
  }

  /**
   * Creates a new builder with the contents of this one merged in.
   */
  public CountValueBuilder cloneBuilder() {
    // Must run before any build; after buildUnchecked the value is null and mergeValue cannot read
    // it.
    return newCountValueBuilder().mergeValue(this.value);
  }

  public com.google.a.an g() {
    return CountValue.getDescriptor();
  }

  /**
   * CountValue.b() always returns true, so this holds whenever the message is still present.
   */
  public boolean k() {
    return this.value.b();
  }

  /**
   * Builds the message, throwing if it is not initialized.
   */
  public CountValue buildPartialChecked() {
    // The null test lets a second build reach buildUnchecked's IllegalStateException.
    if (this.value != null && !k()) {
      throw a(this.value);
    }
    return buildUnchecked();
  }

  /**
   * Builds a parsed message, throwing if it is not initialized.
   */
  final CountValue buildChecked() {
    if (!k()) {
      throw a(this.value)
          .a();
    }
    return buildUnchecked();
  }

  /**
   * Returns the message without checking it and detaches it from this
   * builder, so this builder should not be used afterward.
   */
  public CountValue buildUnchecked() {
    if (this.value == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // No copy is made. Clearing the field makes later setters fail rather than change the message
    // already returned.
    final CountValue built = this.value;
    this.value = null;
    return built;
  }

  /**
   * Merge a message into the current instance.
   */
  public CountValueBuilder mergeFromAny(final com.google.a.br o) {
    if (o instanceof CountValue) {
      mergeValue((CountValue) o);
    } else {
      super.b(o);
    }
    return this;
  }

  /**
   * Merge a message of this type into the current instance.
   */
  public CountValueBuilder mergeValue(
      final CountValue o) {
    // Identity test only; an equal but distinct instance is still merged.
    if (o == CountValue.getDefaultInstance()) {
      return this;
    }
    // Only present fields are copied, so an unset field in o leaves the field here unchanged.
    if (o.hasTimestamp()) {
      setTimestamp(o.getTimestamp());
    }
    if (o.hasValue()) {
      setValue(o.getValue());
    }
    b(o.c_());
    return this;
  }

  /**
   * Merges parsed fields into the message under construction until the input ends or the base
   * class stops the loop.
   */
  public CountValueBuilder mergeFromStream(
      final com.google.a.f in,
      final com.google.a.bd registry) {
    final com.google.a.ca unknown =
        com.google.a.bz.a(
            d_());
    // Tag 0 ends the input. Tag 8 is field 1 and tag 16 is field 2, both varint (field << 3 | 0).
    // When a tag repeats, the last value read wins.
    for (;;) {
      final int v = in.v();
      switch (v) {
        case 0:
          c(
              unknown.a());
          return this;
        case 8:
        {
          final long v2 = in.x();
          setTimestamp(v2);
          break;
        }
        case 16:
        {
          final int v2 = in.j();
          setValue(v2);
          break;
        }
        // Other tags go to the base class a(...). A false result ends the loop, and the unknown
        // fields gathered so far are kept.
        default:
          if (!a(in, unknown, registry, v)) {
            c(
                unknown.a());
            return this;
          }
          break;
      }
    }
  }

  /**
   * Set value for the field.
   */
  public CountValueBuilder setTimestamp(
      final long timestamp) {
    this.value.hasTimestamp = true;
    this.value.timestamp_ = timestamp;
    return this;
  }

  /**
   * Set value for the field.
   */
  public CountValueBuilder setValue(
      final int value) {
    this.value.hasValue = true;
    this.value.value_ = value;
    return this;
  }
}
