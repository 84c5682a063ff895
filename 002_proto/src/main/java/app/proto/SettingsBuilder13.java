/*
 * Fills a SettingsMessage4 with an int count and a Config3 value, from setters, another
 * SettingsMessage4, or a tag-driven stream parse, and releases it once through build or
 * buildPartial. Nested Config3 values are combined through a Config3 builder, both when merging
 * messages and when field 2 occurs in the stream, so repeated data accumulates instead of
 * replacing. Only count is required for build to succeed.
 */
package app.proto;

public final class SettingsBuilder13
    extends com.google.a.bh<SettingsBuilder13> {

  /**
   * Set by create, cleared by buildPartial; the setters and mergeValue write through it.
   */
  private SettingsMessage4 result;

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

  public SettingsBuilder13 mergeFrom(com.google.a.br other) {
    if (other instanceof SettingsMessage4) {
      return mergeFrom((SettingsMessage4)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public SettingsBuilder13 mergeFrom(SettingsMessage4 other) {
    // Identity check against the default instance, which has no field flagged, so merging it would
    // change nothing.
    if (other == SettingsMessage4.getDefaultInstance()) return this;
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    // Unlike count, which is overwritten, the nested value is combined through mergeValue.
    if (other.hasValue()) {
      mergeValue(other.getValue());
    }
    this.b(other.c_());
    return this;
  }

  // Reads tags until the end of input; unknown fields are kept.
  public SettingsBuilder13 mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      int tag = input.v();
      // default catches tags with no case; tag 0 or a false return from a(...) ends parsing, with
      // unknownFields passed to c first.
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
        // Tag 8 is field 1 as a varint (1<<3|0), matching number 1 used for count in
        // SettingsMessage4.a(output).
        case 8: {
          setCount(input.j());
          break;
        }
        case 18: {
          // Tag 18 is field 2 length-delimited (2<<3|2). Seeding the sub-builder with the current
          // value makes a second field 2 in the input merge into the first.
          OptionsBuilder3 subBuilder = Config3.newBuilder();
          if (hasValue()) {
            subBuilder.mergeFrom(getValue());
          }
          input.a(subBuilder, extensionRegistry);
          setValue(subBuilder.buildPartialValue());
          break;
        }
      }
    }
  }

  private SettingsBuilder13() {}

  static SettingsBuilder13 create() {
    SettingsBuilder13 builder = new SettingsBuilder13();
    builder.result = new SettingsMessage4();
    return builder;
  }

  protected SettingsMessage4 getResult() {
    return result;
  }

  public SettingsBuilder13 clone() {
    // Copies through a new builder, so the clone and this builder do not share a SettingsMessage4.
    return SettingsBuilder13.create().mergeFrom(result);
  }

  public com.google.a.an
      g() {
    return SettingsMessage4.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public SettingsMessage4 build() {
    // k follows SettingsMessage4.b, so build throws only when count is unset; a missing value is
    // allowed. The null test sends a repeated build to buildPartial's IllegalStateException.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final SettingsMessage4 buildChecked() {
    // Used by SettingsMessage4.parseFrom, with the same completeness rule as build.
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public SettingsMessage4 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    SettingsMessage4 returnMe = result;
    // Ownership of the message passes to the caller; the builder is single-use from here.
    result = null;
    return returnMe;
  }

  public SettingsBuilder13 setCount(int value) {
    result.hasCount = true;
    result.count_ = value;
    return this;
  }

  public boolean hasValue() {
    return result.hasValue();
  }
  public Config3 getValue() {
    return result.getValue();
  }
  public SettingsBuilder13 setValue(Config3 value) {
    // Null is refused before the flag is set, leaving result untouched on failure.
    if (value == null) { throw new NullPointerException(); }
    result.hasValue = true;
    result.value_ = value;
    return this;
  }
  
  public SettingsBuilder13 mergeValue(Config3 valueMessage) {
    // Only a present, non-default existing value is merged; an unset value, or one still equal to
    // the default instance, is simply replaced by valueMessage. hasValue becomes true either way.
    if (result.hasValue() && result.value_ != Config3.getDefaultInstance()) {
      result.value_ =
        Config3.newBuilderFrom(result.value_)
            .mergeFrom(valueMessage).buildPartialValue();
    } else {
      result.value_ = valueMessage;
    }
    result.hasValue = true;
    return this;
  }

}
