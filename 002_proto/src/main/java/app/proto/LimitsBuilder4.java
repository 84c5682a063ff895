/*
 * Builds a Limits5 by holding one instance and setting its package-private fields in place until a
 * build hands it out and nulls the reference. Values arrive through the four setters, through
 * mergeFrom from another Limits5, or through mergeFromStream reading tags from the input.
 * buildChecked and buildStrict refuse a message that lacks key or count; buildPartialInternal
 * skips that check. The single-letter overrides forward to these methods so the base class can
 * drive them.
 */
package app.proto;

public final class LimitsBuilder4 extends com.google.a.bh<LimitsBuilder4> {
  private LimitsBuilder4() {}
  /**
   * Null once built. Setters then throw NullPointerException, and buildPartialInternal reports a
   * repeat build with IllegalStateException.
   */
  private Limits5 message;

  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getMessage();
  }

  public com.google.a.bt m() {
    return buildChecked();
  }

  public com.google.a.br n() {
    return buildChecked();
  }

  public com.google.a.bh o() {
    return clone();
  }

  /**
   * The only way to obtain a builder, since the constructor is private. It starts from a fresh
   * Limits5 with every flag false.
   */
  static LimitsBuilder4 create() {
    LimitsBuilder4 builder = new LimitsBuilder4();
    builder.message = new Limits5();
    return builder;
  }

  protected Limits5 getMessage() { return message; }

  public LimitsBuilder4 clone() {
    return Limits5.newBuilder()
        .mergeFrom(message);
  }

  public com.google.a.an g() {
    return Limits5.getDescriptor();
  }

  /**
   * True only when key and count are both set, per Limits5.b().
   */
  public boolean k() {
    return message.b();
  }

  /**
   * When message is already null, the check is skipped so that buildPartialInternal raises its
   * IllegalStateException. A failed check throws whatever a(message) returns.
   */
  public Limits5 buildChecked() {
    if (message != null) {
      if (!k()) {
        throw a((com.google.a.br) message);
      }
    }
    return buildPartialInternal();
  }

  /**
   * Used by parseFrom. A failed check throws a(message).a() instead of a(message).
   */
  final Limits5 buildStrict() {
    if (!k()) {
      throw a((com.google.a.br) message).a();
    }
    return buildPartialInternal();
  }

  /**
   * Performs no validation. Nulling message detaches the result, so later setter calls cannot
   * change the returned object.
   */
  public Limits5 buildPartialInternal() {
    if (message == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Limits5 returnMe = message;
    message = null;
    return returnMe;
  }

  public LimitsBuilder4 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Limits5) {
      return mergeFrom((Limits5)other);
    } else {
      super.b(other);
      return this;
    }
  }

  /**
   * Merging the exact default instance is a no-op. Otherwise each field set in other overwrites
   * this one. For example, this with key 1 and count 2, merged with an other that has only count
   * 5, gives key 1 and count 5.
   */
  public LimitsBuilder4 mergeFrom(Limits5 other) {
    if (other == Limits5.getDefaultInstance()) return this;
    if (other.hasKey()) {
      setKey(other.getKey());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    if (other.hasActive()) {
      setActive(other.getActive());
    }
    this.b(other.c_());
    return this;
  }

  /**
   * Each tag is the field number times eight plus the wire type, so 8, 16, 24 and 32 are fields 1
   * to 4 as varints. A field that appears twice keeps its last value. Tag 0, or a false result
   * from the default handler, ends the loop after the unmatched tags are passed to this.c(...).
   */
  public LimitsBuilder4 mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    int tag;
    com.google.a.ca unknownFieldsCodedBuilder =
      com.google.a.bz.a(
        d_());
    while (true) {
      tag = input.v();
      switch (tag) {
        case 0:
          {
            this.c(unknownFieldsCodedBuilder.a());
            return this;
          }
        default: {
          if (!a(
              input, unknownFieldsCodedBuilder,
              extensionRegistry, tag)) {
            this.c(unknownFieldsCodedBuilder.a());
            return this;
          }
          break;
        }
        case 8: {
          setKey(input.x());
          break;
        }
        case 16: {
          setCount(input.j());
          break;
        }
        case 24: {
          setEnabled(input.c());
          break;
        }
        case 32: {
          setActive(input.c());
          break;
        }
      }
    }
  }

  public LimitsBuilder4 setKey(long value) {
    message.hasKey = true;
    message.key = value;
    return this;
  }

  public LimitsBuilder4 setCount(int value) {
    message.hasCount = true;
    message.count = value;
    return this;
  }

  public LimitsBuilder4 setEnabled(boolean value) {
    message.hasEnabled = true;
    message.enabled = value;
    return this;
  }

  public LimitsBuilder4 setActive(boolean value) {
    message.hasActive = true;
    message.active = value;
    return this;
  }
}
