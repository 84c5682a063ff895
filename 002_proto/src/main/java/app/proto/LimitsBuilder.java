/*
 * Builds Limits messages by writing straight into a private Limits, result, which buildUnchecked
 * hands over once and then clears. Values arrive in three ways: from setFirstValue and
 * setSecondValue, from mergeLimits, which copies only the fields the other message has set, or
 * from mergeFromStream, which maps wire tags onto the same setters. The short-named overrides
 * route the superclass's calls here.
 */
package app.proto;

public final class LimitsBuilder
    extends com.google.a.bh<LimitsBuilder> {

  private Limits result;

  /**
   * These overrides only forward: stream reads go to mergeFromStream, merges to mergeFrom, m and n
   * to buildChecked, and o to cloneBuilder.
   */
  public com.google.a.b a(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  @SuppressWarnings("unchecked")
  public com.google.a.b b(
      final com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @SuppressWarnings("unchecked")
  public com.google.a.bs c(
      final com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return getInternalMessage();
  }

  @SuppressWarnings("unchecked")
  public com.google.a.bt m() {
    return buildChecked();
  }

  @SuppressWarnings("unchecked")
  public com.google.a.br n() {
    return buildChecked();
  }

  @SuppressWarnings("unchecked")
  public com.google.a.bh o() {
    return cloneBuilder();
  }


  private LimitsBuilder() {}

  /**
   * The private constructor leaves result null, so builders must come from create, which attaches
   * a fresh Limits with both flags false.
   */
  static LimitsBuilder create() {
    final LimitsBuilder builder = new LimitsBuilder();
    builder.result = new Limits();
    return builder;
  }

  protected Limits getInternalMessage() {
    return result;
  }

  public LimitsBuilder cloneBuilder() {
    return create().mergeLimits(result);
  }

  public com.google.a.an g() {
    return Limits.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Limits buildChecked() {
    if (result != null && !k()) {
      throw a(result);
    }
    return buildUnchecked();
  }

  final Limits buildCheckedStrict() throws com.google.a.bq {
    if (!k()) {
      throw a(result).a();
    }
    return buildUnchecked();
  }

  public Limits buildUnchecked() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    final Limits returnMe = result;
    result = null;
    return returnMe;
  }

  public LimitsBuilder mergeFrom(final com.google.a.br other) {
    if (other instanceof Limits) {
      return mergeLimits((Limits)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public LimitsBuilder mergeLimits(final Limits other) {
    // Later values win. A field set in other overwrites the same field here, and fields other
    // lacks keep their current value. For example, this {1: 5} merged with other {2: 9} gives {1:
    // 5, 2: 9}.
    if (other == Limits.getDefaultInstance()) return this;
    if (other.hasFirstValue()) {
      setFirstValue(other.getFirstValue());
    }
    if (other.hasSecondValue()) {
      setSecondValue(other.getSecondValue());
    }
    this.b(other.c_());
    return this;
  }

  public LimitsBuilder mergeFromStream(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    final com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      final int tag = input.v();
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
        // Tags pack the field number and wire type as field << 3 | type, so 8 is field 1 and 16 is
        // field 2, both type 0. A field that repeats in the stream simply overwrites its earlier
        // value.
        case 8: {
          this.setFirstValue(input.j());
          break;
        }
        case 16: {
          this.setSecondValue(input.x());
          break;
        }
      }
    }
  }


  // optional field 1
  public LimitsBuilder setFirstValue(final int value) {
    // The flag is set together with the value, so a 0 stored here still counts as present.
    // Limits.a and the size method test the flag, not the number.
    result.hasFirstValue = true;
    result.firstValue_ = value;
    return this;
  }

  // optional field 2
  public LimitsBuilder setSecondValue(final long value) {
    result.hasSecondValue = true;
    result.secondValue_ = value;
    return this;
  }
}
