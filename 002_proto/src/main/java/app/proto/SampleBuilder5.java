/*
 * Fills a private Sample5 from setTimestamp and setCount, from another Sample5 via
 * mergeFromSample, or from tagged input via mergeFrom, then hands it over. build() requires k(),
 * which is Sample5.b() and needs both fields; buildPartial() skips the check, and buildChecked()
 * raises the checked com.google.a.bq that Sample5.parseFrom relies on. A successful hand-over
 * nulls result, so the builder yields one Sample5.
 */
package app.proto;

import java.io.IOException;

public final class SampleBuilder5 extends com.google.a.bh<SampleBuilder5> {
  private Sample5 result;

  // Library-facing overrides that delegate to the typed methods below.
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry)
      throws IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry)
      throws IOException {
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
    return copy();
  }

  private SampleBuilder5() {}

  static SampleBuilder5 create() {
    SampleBuilder5 builder = new SampleBuilder5();
    builder.result = new Sample5();
    return builder;
  }

  protected Sample5 getResult() {
    return result;
  }

  public SampleBuilder5 copy() {
    return create().mergeFromSample(result);
  }

  @Override
  public com.google.a.an g() {
    return Sample5.getDescriptor();
  }

  @Override
  public boolean k() {
    return result.b();
  }

  public Sample5 build() {
    // If result is already null the check is skipped and buildPartial throws
    // IllegalStateException; a Sample5 missing a field is thrown as the exception a(...) returns.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  /**
   * Same check as build(), but the failure is the checked com.google.a.bq that parseFrom declares.
   */
  final Sample5 buildChecked() throws com.google.a.bq {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public Sample5 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Sample5 returnMe = result;
    // Single-use from here: copy() and the setters need result.
    result = null;
    return returnMe;
  }

  public SampleBuilder5 mergeFrom(com.google.a.br other) {
    if (other instanceof Sample5) {
      return mergeFromSample((Sample5)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public SampleBuilder5 mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    int tag;
    while (true) {
      // 8 is field 1 and 16 field 2, both wire type 0 (field times 8 plus type); a repeated tag
      // overwrites. Unmatched tags go to the a(...) call, and tag 0 or a false result passes
      // unknownFields.a() to c(...) and returns.
      tag = input.v();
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
          setTimestamp(input.x());
          break;
        }
        case 16: {
          setCount(input.j());
          break;
        }
      }
    }
  }


  public SampleBuilder5 mergeFromSample(Sample5 other) {
    // Identity test: the shared default instance adds nothing, not even unknown fields.
    if (other == Sample5.getDefaultInstance()) return this;
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    // Only fields set in other are copied. Example: merging other with count 3 into a builder with
    // timestamp 10 and count 1 leaves timestamp 10, count 3.
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    this.b(other.c_());
    return this;
  }

  // required timestamp = 1;
  public SampleBuilder5 setTimestamp(long value) {
    result.hasTimestamp = true;
    result.timestamp = value;
    return this;
  }

  // required count = 2;
  public SampleBuilder5 setCount(int value) {
    result.hasCount = true;
    result.count = value;
    return this;
  }

}
