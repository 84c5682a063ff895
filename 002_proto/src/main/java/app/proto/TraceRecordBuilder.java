package app.proto;

/**
 * Builder for TraceRecord. It mutates one record in place and hands that object out on build,
 * leaving this builder with null.
 */
public final class TraceRecordBuilder extends com.google.a.bh<TraceRecordBuilder> {
  private TraceRecord record;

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

  private TraceRecordBuilder() {
  }

  /**
   * Initialize internal state.
   */
  static TraceRecordBuilder newTraceRecordBuilder() {
    final TraceRecordBuilder r = new TraceRecordBuilder();
    r.record = new TraceRecord();
    return r;
  }

  /**
   * Get internal constructing message object.
   */
  protected TraceRecord getRecord() {
    return this.record;
  }

  /**
   * Creates a new builder with the contents of this one merged in.
   */
  public TraceRecordBuilder cloneBuilder() {
    // Must run before any build. With no header yet, mergeHeader stores the given Preferences
    // itself, so the clone shares that object.
    return newTraceRecordBuilder().mergeRecord(this.record);
  }

  public com.google.a.an g() {
    return TraceRecord.getDescriptor();
  }

  /**
   * TraceRecord.b() always returns true, so this is true whenever the record is still present.
   */
  public boolean k() {
    return this.record.b();
  }

  /**
   * Builds the message, throwing if it is not initialized.
   */
  public TraceRecord buildPartialChecked() {
    // The null test sends a repeated build to buildUnchecked's IllegalStateException.
    if (this.record != null && !k()) {
      throw a(this.record);
    }
    return buildUnchecked();
  }

  /**
   * Builds a parsed message, throwing if it is not initialized.
   */
  final TraceRecord buildChecked() {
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
  public TraceRecord buildUnchecked() {
    if (this.record == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Ownership passes to the caller without a copy. Nulling the field makes later setters fail
    // rather than change the built record.
    final TraceRecord built = this.record;
    this.record = null;
    return built;
  }

  /**
   * Merge a message into the current instance.
   */
  public TraceRecordBuilder mergeFromAny(final com.google.a.br o) {
    if (o instanceof TraceRecord) {
      mergeRecord((TraceRecord) o);
    } else {
      super.b(o);
    }
    return this;
  }

  /**
   * Merge a message of this type into the current instance.
   */
  public TraceRecordBuilder mergeRecord(
      final TraceRecord o) {
    // Identity test only; the default instance has nothing to copy.
    if (o == TraceRecord.getDefaultInstance()) {
      return this;
    }
    if (o.hasTimestamp()) {
      setTimestamp(o.getTimestamp());
    }
    if (o.hasLevel()) {
      setLevel(o.getLevel());
    }
    // The header goes through mergeHeader, so an existing header is combined with o's rather than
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
  public TraceRecordBuilder mergeFromStream(
      final com.google.a.f in,
      final com.google.a.bd registry) {
    final com.google.a.ca unknown =
        com.google.a.bz.a(
            d_());
    // Tag 0 ends the input. Tags 8, 16 and 40 are varint fields 1, 2 and 5 (field << 3 | 0), and
    // the last value read wins. Tag 34 is 4 << 3 | 2, the length-delimited header.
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
          // A header read earlier is merged in first, so a repeated field 4 combines with it
          // instead of replacing it.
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
        // Any other tag goes to the base class a(...). A false result ends the loop, and the
        // unknown fields collected so far are still stored.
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
  public TraceRecordBuilder setTimestamp(
      final long value) {
    this.record.hasTimestamp = true;
    this.record.timestamp_ = value;
    return this;
  }

  /**
   * Set value for the field.
   */
  public TraceRecordBuilder setLevel(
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
  public TraceRecordBuilder setHeader(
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
  public TraceRecordBuilder mergeHeader(
      final Preferences value) {
    // A header that is unset or still the shared default is replaced by value itself, not merged
    // into.
    if ((this.record.hasHeader() &&
        this.record.header_ != Preferences.getDefault())) {
      this.record.header_ =
          Preferences.copyToBuilder(this.record.header_).
              mergeRecord(value)
              .buildTarget();
    } else {
      this.record.header_ = value;
    }
    // Presence is set in both branches, so merging even the default header marks the field as
    // present.
    this.record.hasHeader = true;
    return this;
  }

  /**
   * Set value for the field.
   */
  public TraceRecordBuilder setCount(
      final int value) {
    this.record.hasCount = true;
    this.record.count_ = value;
    return this;
  }
}
