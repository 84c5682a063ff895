package app.proto;

/**
 * Builder for SpanRecord. It changes one record in place and returns that object on build, leaving
 * this builder with null.
 */
public final class SpanRecordBuilder extends com.google.a.bh<SpanRecordBuilder> {
  private SpanRecord record;

  /**
   * These overrides route the base class's entry points to the typed methods below.
   */
  public com.google.a.b a(
      final com.google.a.f data,
      final com.google.a.bd registry) {
    return mergeFromStream(data, registry);
  }

  @Override
  public com.google.a.b b(
      final com.google.a.br o) {
    return mergeFromAny(o);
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

  protected com.google.a.bg l() {
    return getRecord();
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

  private SpanRecordBuilder() {
  }

  /**
   * Initialize internal state.
   */
  static SpanRecordBuilder newSpanRecordBuilder() {
    final SpanRecordBuilder r = new SpanRecordBuilder();
    r.record = new SpanRecord();
    return r;
  }

  /**
   * Get internal constructing message object.
   */
  protected SpanRecord getRecord() {
    return this.record;
  }

  /**
   * Creates a new builder with the contents of this one merged in.
   */
  public SpanRecordBuilder cloneBuilder() {
    // Must run before any build. If no header is set yet, mergeHeader keeps the given
    // Preferences object, so the clone shares it.
    return newSpanRecordBuilder().mergeRecord(this.record);
  }

  public com.google.a.an g() {
    return SpanRecord.getDescriptor();
  }

  /**
   * SpanRecord.b() always returns true, so this is true while the record is present.
   */
  public boolean k() {
    return this.record.b();
  }

  /**
   * Builds the message, throwing if it is not initialized.
   */
  public SpanRecord buildPartialChecked() {
    // The null test routes a second build to buildUnchecked's IllegalStateException.
    if (this.record != null && !k()) {
      throw a(this.record);
    }
    return buildUnchecked();
  }

  /**
   * Builds a parsed message, throwing if it is not initialized.
   */
  final SpanRecord buildChecked() {
    if (!k()) {
      throw a(this.record)
          .a();
    }
    return buildUnchecked();
  }

  /**
   * Returns the message without checking it and detaches it from this
   * builder, so this builder should not be used afterward.
   */
  public SpanRecord buildUnchecked() {
    if (this.record == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // The record is handed over without a copy. Nulling the field makes later setters fail instead
    // of changing it.
    final SpanRecord built = this.record;
    this.record = null;
    return built;
  }

  /**
   * Merge a message into the current instance.
   */
  public SpanRecordBuilder mergeFromAny(final com.google.a.br o) {
    if (o instanceof SpanRecord) {
      mergeRecord((SpanRecord) o);
    } else {
      super.b(o);
    }
    return this;
  }

  /**
   * Merge a message of this type into the current instance.
   */
  public SpanRecordBuilder mergeRecord(
      final SpanRecord o) {
    // Identity test only; the default instance carries nothing to merge.
    if (o == SpanRecord.getDefaultInstance()) {
      return this;
    }
    if (o.hasTimestamp()) {
      setTimestamp(o.getTimestamp());
    }
    if (o.hasLevel()) {
      setLevel(o.getLevel());
    }
    // The header uses mergeHeader, so an existing header is combined with o's instead of being
    // replaced.
    if (o.hasHeader()) {
      mergeHeader(o.getHeader());
    }
    if (o.hasCount()) {
      setCount(o.getCount());
    }
    b(o.c_());
    return this;
  }

  /**
   * Merge input stream into this instance.
   */
  public SpanRecordBuilder mergeFromStream(
      final com.google.a.f in,
      final com.google.a.bd registry) {
    final com.google.a.ca unknown =
        com.google.a.bz.a(
            d_());
    // Tag 0 ends the input. Tags 8, 16 and 40 are varint fields 1, 2 and 5 (field << 3 | 0), and
    // the last value wins. Tag 34 is 4 << 3 | 2, the length-delimited header.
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
          setLevel(v2);
          break;
        }
        case 34:
        {
          // The current header is merged in first, so a repeated field 4 combines with it rather
          // than replacing it.
          final RecordBuilder2 v2 =
              Preferences.newBuilderInstance();
          if (hasHeader()) {
            v2.mergeRecord(getHeader());
          }
          in.a(
              v2,
              registry);
          setHeader(v2.buildTarget());
          break;
        }
        case 40:
        {
          final int v2 = in.j();
          setCount(v2);
          break;
        }
        // Other tags go to the base class a(...). A false result ends the loop, and the unknown
        // fields gathered so far are still stored.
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
  public SpanRecordBuilder setTimestamp(
      final long value) {
    this.record.hasTimestamp = true;
    this.record.timestamp_ = value;
    return this;
  }

  /**
   * Set value for the field.
   */
  public SpanRecordBuilder setLevel(
      final int value) {
    this.record.hasLevel = true;
    this.record.level_ = value;
    return this;
  }

  /**
   * Does the message contain the header?
   */
  public boolean hasHeader() {
    return this.record.hasHeader();
  }

  /**
   * Get the header.
   */
  public Preferences getHeader() {
    return this.record.getHeader();
  }

  /**
   * Set value for the field.
   */
  public SpanRecordBuilder setHeader(
      final Preferences value) {
    // Null is rejected so the record never holds a null header.
    if (value == null) {
      throw new NullPointerException();
    }
    this.record.hasHeader = true;
    this.record.header_ = value;
    return this;
  }

  /**
   * Merges the given header into the current one, or sets it if none is set.
   */
  public SpanRecordBuilder mergeHeader(
      final Preferences value) {
    // An unset header, or one that is still the shared default, is replaced by value itself rather
    // than merged into.
    if ((this.record.hasHeader() &&
        this.record.header_ != Preferences.getDefault())) {
      this.record.header_ =
          Preferences.copyToBuilder(this.record.header_).
              mergeRecord(value)
              .buildTarget();
    } else {
      this.record.header_ = value;
    }
    // Both branches set presence, so merging even the default header marks the field as set.
    this.record.hasHeader = true;
    return this;
  }

  /**
   * Set value for the field.
   */
  public SpanRecordBuilder setCount(
      final int value) {
    this.record.hasCount = true;
    this.record.count_ = value;
    return this;
  }
}
