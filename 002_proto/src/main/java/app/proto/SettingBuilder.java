/*
 * Builds Span messages. Each setter writes a Span value together with its presence flag on result.
 * mergeSetting copies only fields the other Span has set, so unset fields never overwrite set
 * ones. mergeFrom reads tags from a stream and routes each known one to the matching setter.
 * buildPartial hands result over and nulls it; with no list fields, nothing needs wrapping first.
 */
package app.proto;

public final class SettingBuilder extends com.google.a.bh<SettingBuilder> {
  private Span result;

  public com.google.a.b a(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromAny(other);
  }

  public com.google.a.bu b(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFrom(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromAny(other);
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

  private SettingBuilder() {}

  static SettingBuilder newBuilder() {
    SettingBuilder builder = new SettingBuilder();
    builder.result = new Span();
    return builder;
  }

  protected Span getResult() {
    return result;
  }

  public SettingBuilder clone() {
    // A fresh builder copies each set field, so the clone and this builder change independently.
    return newBuilder().mergeSetting(result);
  }

  public com.google.a.an g() {
    return Span.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Span build() {
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final Span buildChecked() throws com.google.a.bq {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public Span buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
            "build() has already been called on this Builder.");
    }
    Span returnMe = result;
    result = null;
    return returnMe;
  }

  public SettingBuilder mergeFromAny(com.google.a.br other) {
    if (other instanceof Span) {
      return mergeSetting((Span)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public SettingBuilder mergeSetting(Span other) {
    // Merging the shared default returns without copying anything.
    if (other == Span.getDefaultInstance()) return this;
    // setAmount stores into start and setLimit into level, the fields behind hasStart and
    // hasLevel; a Span with start 5 and no label sets only start here, leaving this builder's
    // label as it was.
    if (other.hasStart()) {
      setAmount(other.getStart());
    }
    if (other.hasLabel()) {
      setLabel(other.getLabel());
    }
    if (other.hasLevel()) {
      setLimit(other.getLevel());
    }
    this.b(other.c_());
    return this;
  }

  public SettingBuilder mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      // Tag 8 is field 1 with wire type 0, 18 is field 2 with wire type 2, 24 is field 3 with wire
      // type 0; a repeated tag calls the setter again, so the last value read wins.
      int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setAmount(input.k());
          break;
        }
        case 18: {
          setLabel(input.u());
          break;
        }
        case 24: {
          setLimit(input.j());
          break;
        }
      }
    }
  }

  public SettingBuilder setAmount(long value) {
    result.hasStart = true;
    result.start = value;
    return this;
  }
  public SettingBuilder setLabel(String value) {
    // Null is rejected before the flag is set, so a failed call leaves hasLabel and label
    // unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasLabel = true;
    result.label = value;
    return this;
  }
  /**
   * Writes level, the same field mergeSetting reads with getLevel and mergeFrom fills from tag 24.
   */
  public SettingBuilder setLimit(int value) {
    result.hasLevel = true;
    result.level = value;
    return this;
  }
}
