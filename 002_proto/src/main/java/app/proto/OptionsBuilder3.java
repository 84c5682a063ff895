/*
 * Builds Config3 messages by writing into one Config3 held in options and handing that object over
 * at build time. Each of the seven core setters raises one guard on Config3 and stores one value:
 * setEnabled fills interval, setLevel fills size, setMode fills depth, setSize fills limit,
 * setLimit fills timeout, setTimeout fills retries and setFlag fills enabled. Six alias setters at
 * the end forward to the first six of these. Values come from the setters, from
 * mergeFrom(Config3), or from mergeFrom(input, registry).
 */
package app.proto;

public final class OptionsBuilder3 extends com.google.a.bh<OptionsBuilder3> {

  private OptionsBuilder3() {}
  /**
   * The message under construction itself; it becomes null once a build has happened.
   */
  private Config3 options;

  // Runtime-facing overrides; each delegates to the typed method below.
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getOptions();
  }

  public com.google.a.bt m() {
    return buildPartial();
  }

  public com.google.a.br n() {
    return buildPartial();
  }

  public com.google.a.bh o() {
    return toBuilder();
  }

  static OptionsBuilder3 newBuilder() {
    OptionsBuilder3 result = new OptionsBuilder3();
    result.options = new Config3();
    return result;
  }

  protected Config3 getOptions() {
    return options;
  }

  public OptionsBuilder3 toBuilder() {

    return newBuilder().mergeFrom(options);
  }

  public com.google.a.an g() {
    return Config3.getDescriptor();
  }

  public boolean k() {
    return options.b();
  }

  public Config3 buildPartial() {
    // The k() check is skipped while options is null, so a second build reaches buildPartialValue
    // and throws IllegalStateException.
    if ((this.options != null) && (!k())) {
      throw a(this.options);
    }
    return this.buildPartialValue();
  }

  /**
   * Behaves exactly like buildPartial.
   */
  public Config3 build() { return buildPartial(); }

  final Config3 buildChecked() {
    // Has no null check and k() dereferences options, so calling this after a build throws
    // NullPointerException.
    if (!k()) {
      throw a(this.options).a();
    }
    return this.buildPartialValue();
  }

  public Config3 buildPartialValue() {
    if (this.options == null)
    {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    final Config3 result = this.options;
    // Nulling the field means this builder cannot change a Config3 it has already returned.
    this.options = null;
    return result;
  }

  public OptionsBuilder3 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Config3) {
      return this.mergeFrom((Config3)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public OptionsBuilder3 mergeFrom(Config3 other) {
    // Returns early when other is Config3.getDefaultInstance(), by identity. Each has-test then
    // copies into the setter for that field; for example hasDepth leads to setMode, which stores
    // depth. Unset values in other leave this builder unchanged.
    if (other == Config3.getDefaultInstance()) return this;
    if (other.hasInterval()) {
      setEnabled(other.getInterval());
    }
    if (other.hasSize()) {
      setLevel(other.getSize());
    }
    if (other.hasDepth()) {
      setMode(other.getDepth());
    }
    if (other.hasLimit()) {
      setSize(other.getLimit());
    }
    if (other.hasTimeout()) {
      setLimit(other.getTimeout());
    }
    if (other.hasRetries()) {
      setTimeout(other.getRetries());
    }
    if (other.hasEnabled()) {
      setFlag(other.getEnabled());
    }
    super.b(other.c_());
    return this;
  }

  public OptionsBuilder3 mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    final com.google.a.ca unknownFields =
        com.google.a.bz.a(
            this.d_());
    while (true) {
      final int tag = input.v();
      // Tags 8 to 56 are numbers 1 to 7 times eight: 8 interval, 16 size, 24 depth, 32 limit, 40
      // timeout, 48 retries, 56 enabled. For a repeated tag, the last value read wins.
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        case 8 : {
          this.setEnabled(input.j());
          break;
        }
        case 16 : {
          this.setLevel(input.j());
          break;
        }
        case 24 : {
          this.setMode(input.j());
          break;
        }
        case 32 : {
          this.setSize(input.j());
          break;
        }
        case 40 : {
          this.setLimit(input.j());
          break;
        }
        case 48 : {
          this.setTimeout(input.j());
          break;
        }
        case 56 : {
          this.setFlag(input.c());
          break;
        }
        default: {
          // An unmatched tag goes to super.a; a false return ends parsing with everything read so
          // far kept.
          if (!super.a(input, unknownFields,
              extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }


  public OptionsBuilder3 setEnabled(int value) {
    // Raises intervalSet even for a value of 0. After a build options is null and every setter
    // throws NullPointerException.
    options.intervalSet = true;
    options.interval = value;
    return this;
  }

  public OptionsBuilder3 setLevel(int value) {
    options.sizeSet = true;
    options.size = value;
    return this;
  }

  public OptionsBuilder3 setMode(int value) {
    options.depthSet = true;
    options.depth = value;
    return this;
  }

  public OptionsBuilder3 setSize(int value) {
    options.limitSet = true;
    options.limit = value;
    return this;
  }

  public OptionsBuilder3 setLimit(int value) {
    options.timeoutSet = true;
    options.timeout = value;
    return this;
  }

  public OptionsBuilder3 setTimeout(int value) {
    options.retriesSet = true;
    options.retries = value;
    return this;
  }

  /**
   * The only setter that takes a boolean; tag 56 feeds it.
   */
  public OptionsBuilder3 setFlag(boolean value) {
    options.enabledSet = true;
    options.enabled = value;
    return this;
  }

  /**
   * The aliases map to fields as follows: setPatternId to interval, setShapeId to size,
   * setSymbolId to depth, setPrimaryColor to limit, setSecondaryColor to timeout and
   * setSymbolColorId to retries. setFlag has no alias.
   */
  public OptionsBuilder3 setPatternId(int value) { return setEnabled(value); }
  public OptionsBuilder3 setShapeId(int value) { return setLevel(value); }
  public OptionsBuilder3 setSymbolId(int value) { return setMode(value); }
  public OptionsBuilder3 setPrimaryColor(int value) { return setSize(value); }
  public OptionsBuilder3 setSecondaryColor(int value) { return setLimit(value); }
  public OptionsBuilder3 setSymbolColorId(int value) { return setTimeout(value); }
}
