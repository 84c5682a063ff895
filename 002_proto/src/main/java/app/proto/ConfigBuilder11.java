/*
 * Accumulates fields into a mutable ConfigMessage2 held in result and hands it out once through
 * build or buildPartial. Values arrive through the setters, through mergeFrom of another
 * ConfigMessage2, or through mergeFrom of an input stream that switches on each tag read. The
 * single-letter overrides only forward to these typed methods. The message-typed value is merged
 * rather than replaced when a non-default one is already present. Builders must come from create,
 * since the private constructor leaves result null.
 */
package app.proto;

public final class ConfigBuilder11
    extends com.google.a.bh<ConfigBuilder11> {

  /**
   * The message under construction: set by create and cleared by buildPartial, so each method that
   * reads it needs a builder that has not been built yet.
   */
  private ConfigMessage2 result;

  public com.google.a.b a(
      com.google.a.f input,
      com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(
      com.google.a.f input,
      com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return getResult();
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return clone();
  }

  public ConfigBuilder11 setValue(Headers value) {
    // Null is rejected before hasValue is flagged, so a failed call leaves result unchanged.
    if (value == null) { throw new NullPointerException(); }
    result.hasValue = true;
    result.value_ = value;
    return this;
  }

  public ConfigBuilder11 setCount(int value) {
    result.hasCount = true;
    result.count_ = value;
    return this;
  }

  public ConfigBuilder11 mergeFrom(ConfigMessage2 other) {
    // Identity test against the shared default instance, which has no field flagged as set, so
    // merging it would change nothing.
    if (other == ConfigMessage2.getDefaultInstance()) return this;
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    // count is overwritten, while value goes through mergeValue so its fields combine with a value
    // already present.
    if (other.hasValue()) {
      mergeValue(other.getValue());
    }
    b(other.c_());
    return this;
  }

  protected ConfigMessage2 getResult() {
    return result;
  }

  public ConfigBuilder11 mergeFrom(com.google.a.br other) {
    if (other instanceof ConfigMessage2) {
      return mergeFrom((ConfigMessage2)other);
    } else {
      super.b(other);
      return this;
    }
  }

  // Reads tags until the end of input; unknown fields are kept.
  public ConfigBuilder11 mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      int tag = input.v();
      // The default label only runs for tags that match no case below; its place ahead of them
      // does not affect switch dispatch. Tag 0, or a false return from a(...), ends parsing after
      // unknownFields is passed to c.
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        // A tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
        // varint (1<<3|0), matching number 1 used for count in ConfigMessage2.a(output).
        case 8: {
          setCount(input.j());
          break;
        }
        // 18 is field 2 length-delimited (2<<3|2). The existing value is loaded into the
        // sub-builder first, so a second field 2 in the input merges into the first instead of
        // replacing it.
        case 18: {
          HeadersBuilder subBuilder = Headers.builder();
          if (hasValue()) {
            subBuilder.mergeFrom(getValue());
          }
          input.a(subBuilder, extensionRegistry);
          setValue(subBuilder.buildImpl());
          break;
        }
      }
    }
  }

  private ConfigBuilder11() {}

  static ConfigBuilder11 create() {
    ConfigBuilder11 builder = new ConfigBuilder11();
    // The private constructor leaves result null, so this is the only way to get a usable builder.
    builder.result = new ConfigMessage2();
    return builder;
  }

  public ConfigBuilder11 clone() {
    // Copies through mergeFrom into a fresh builder, so the clone has its own ConfigMessage2 and
    // later edits to either do not reach the other.
    return ConfigBuilder11.create().mergeFrom(result);
  }

  public com.google.a.an
      g() {
    return ConfigMessage2.getDescriptor();
  }

  public ConfigMessage2 build() {
    // The null test lets a repeated build reach buildPartial's IllegalStateException. k stays
    // false until both count and value are set, following ConfigMessage2.b.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final ConfigMessage2 buildChecked() {
    // Used by ConfigMessage2.parseFrom; like build it refuses a message missing count or value,
    // but throws through a different path.
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public ConfigMessage2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    ConfigMessage2 returnMe = result;
    // Clearing result passes the message to the caller, so this builder can no longer change it
    // and is single-use from here.
    result = null;
    return returnMe;
  }

  public boolean k() {
    return result.b();
  }

  public boolean hasValue() {
    return result.hasValue();
  }
  public Headers getValue() {
    return result.getValue();
  }
  public ConfigBuilder11 mergeValue(Headers value) {
    // Merging happens only into a present, non-default value; when value is unset or still the
    // default instance, the incoming message is stored as is. hasValue ends up true either way.
    if (result.hasValue() && result.value_ != Headers.getDefaultInstance()) {
      result.value_ =
        Headers.toBuilder(result.value_)
            .mergeFrom(value).buildImpl();
    } else {
      result.value_ = value;
    }
    result.hasValue = true;
    return this;
  }

}
