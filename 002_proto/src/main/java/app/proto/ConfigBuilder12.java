package app.proto;

/**
 * Builder for Heartbeat5. It fills one Heartbeat5 in place and hands that same object out on
 * build, after which this builder holds null.
 */
public final class ConfigBuilder12 extends com.google.a.bh<ConfigBuilder12> {
  private Heartbeat5 config;

  /**
   * These overrides route the base class's entry points to the typed merge, build and clone
   * methods below.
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
    return getConfig();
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

  private ConfigBuilder12() {
  }

  /**
   * Initialize internal state.
   */
  static ConfigBuilder12 newConfigBuilder() {
    final ConfigBuilder12 r = new ConfigBuilder12();
    r.config = new Heartbeat5();
    return r;
  }

  /**
   * Get internal constructing message object.
   */
  protected Heartbeat5 getConfig() {
    return this.config;
  }

  /**
   * Creates a new builder with the contents of this one merged in.
   */
  public ConfigBuilder12 cloneBuilder() {
    // Must run before any build; after buildUnchecked the config is null, and mergeConfig cannot
    // read from it.
    return newConfigBuilder().mergeConfig(this.config);
  }

  public com.google.a.an g() {
    return Heartbeat5.getDescriptor();
  }

  public boolean k() {
    return this.config.b();
  }

  /**
   * Builds the message, throwing if it is not initialized.
   */
  public Heartbeat5 buildPartialChecked() {
    // The null test lets a second build reach buildUnchecked and its IllegalStateException instead
    // of calling k() on a null config.
    if (this.config != null && !k()) {
      throw a(this.config);
    }
    return buildUnchecked();
  }

  /**
   * Builds a parsed message, throwing if it is not initialized.
   */
  final Heartbeat5 buildChecked() {
    if (!k()) {
      throw a(this.config)
          .a();
    }
    return buildUnchecked();
  }

  /**
   * Returns the message without checking it and detaches it from this
   * builder, so this builder should not be used afterward.
   */
  public Heartbeat5 buildUnchecked() {
    // The message goes to the caller without a copy. Clearing the field makes later calls on this
    // builder fail rather than change a message already handed out.
    if (this.config == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    final Heartbeat5 built = this.config;
    this.config = null;
    return built;
  }

  /**
   * Merge a message into the current instance.
   */
  public ConfigBuilder12 mergeFromAny(final com.google.a.br o) {
    if (o instanceof Heartbeat5) {
      mergeConfig((Heartbeat5) o);
    } else {
      super.b(o);
    }
    return this;
  }

  /**
   * Merge a message of this type into the current instance.
   */
  public ConfigBuilder12 mergeConfig(
      final Heartbeat5 o) {
    // This is an identity test only; an equal but distinct Heartbeat5 is still merged field by
    // field.
    if (o == Heartbeat5.getDefaultInstance()) {
      return this;
    }
    // Only fields marked present are copied. An unset field in o never clears one set here, and a
    // set field overwrites.
    if (o.isTimestampSet()) {
      setTimestamp(o.getTimestamp());
    }
    if (o.isCountSet()) {
      setFlag(o.getCount());
    }
    b(o.c_());
    return this;
  }

  /**
   * Merge input stream into this instance.
   */
  public ConfigBuilder12 mergeFromStream(
      final com.google.a.f in,
      final com.google.a.bd registry) {
    final com.google.a.ca unknown =
        com.google.a.bz.a(
            d_());
    // Tag 0 ends the input. Tag 8 is field 1 and tag 16 is field 2, both varint (field << 3 | 0).
    // A repeated tag overwrites the earlier value, so the last one read wins.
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
          setFlag(v2);
          break;
        }
        // Any other tag goes to the base class a(...). When it returns false the loop stops, and
        // the unknown fields gathered so far are still stored.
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
  public ConfigBuilder12 setTimestamp(
      final long value) {
    this.config.hasTimestamp = true;
    this.config.timestamp = value;
    return this;
  }

  /**
   * Set value for the field.
   */
  public ConfigBuilder12 setFlag(
      final int value) {
    // setFlag writes the count value and its presence flag, the same pair mergeConfig reads
    // through isCountSet and getCount.
    this.config.hasCount = true;
    this.config.count = value;
    return this;
  }
}
