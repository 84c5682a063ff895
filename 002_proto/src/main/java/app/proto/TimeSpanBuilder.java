/*
 * Builds TimeSpan messages by writing straight into one TimeSpan the builder owns, kept in a field
 * named result. Setters and merges overwrite startValue and endValue and raise their flags.
 * buildPartial hands the TimeSpan out and clears result, so a second build fails with
 * IllegalStateException.
 */
package app.proto;

public final class TimeSpanBuilder extends com.google.a.bh<TimeSpanBuilder> {

  /**
   * These a, b and c overloads route to mergeFromWire or mergeFromGeneric below.
   */
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensions) {
    return mergeFromWire(input, extensions);
  }

  @Override
  public com.google.a.b b(com.google.a.br source) {
    return mergeFromGeneric(source);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensions) {
    return mergeFromWire(input, extensions);
  }

  public com.google.a.bs c(com.google.a.br source) {
    return mergeFromGeneric(source);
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

  private TimeSpanBuilder() {}

  static TimeSpanBuilder create() {
    TimeSpanBuilder builder = new TimeSpanBuilder();
    builder.result = new TimeSpan();
    return builder;
  }

  private TimeSpan result;

  protected TimeSpan getResult() {
    return result;
  }

  public TimeSpanBuilder copy() {
    return create().mergeFromTimeSpan(result);
  }

  public com.google.a.an g() {
    return TimeSpan.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public TimeSpan build() {
    // A null result means buildPartial already ran; TimeSpan.b() returns true, so otherwise k()
    // always passes.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final TimeSpan buildParsed() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public TimeSpan buildPartial() {

    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }

    // There is no list to freeze here, so building is just the hand-over.
    TimeSpan returnMe = result;
    result = null;
    return returnMe;
  }

  public TimeSpanBuilder mergeFromGeneric(com.google.a.br other) {
    if (other instanceof TimeSpan) {
      return mergeFromTimeSpan((TimeSpan)other);
    } else {
      // super.b rather than b, since the overriding b(source) would call back into this method.
      super.b(other);
      return this;
    }
  }

  public TimeSpanBuilder mergeFromTimeSpan(TimeSpan other) {
    // Set values are overwritten: merging start 5 into a builder holding start 2 and end 9 leaves
    // start 5 and end 9.
    if (other == TimeSpan.getDefaultInstance()) return this;
    if (other.hasStartValue()) {
      setStartValue(other.getStartValue());
    }
    if (other.hasEndValue()) {
      setEndValue(other.getEndValue());
    }
    b(other.c_());
    return this;
  }

  public TimeSpanBuilder mergeFromWire(
      com.google.a.f input,
      com.google.a.bd extensions)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());

    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        // Tag 8 is field 1 and tag 16 is field 2, both with low bits 0, read with x as longs; a
        // later occurrence overwrites an earlier one.
        case 8: {
          setStartValue((long)(input.x()));
          break;
        }
        case 16: {
          setEndValue((long)(input.x()));
          break;
        }
        // Any other tag goes to a with unknownFields; a false result ends parsing like tag 0.
        default: {
          if (!a(input, unknownFields,
                                     extensions, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }

  public TimeSpanBuilder setStartValue(long value) {
    result.hasFlag = true;
    result.startValue = value;
    return this;
  }

  public TimeSpanBuilder setEndValue(long value) {
    result.hasFallback = true;
    result.endValue = value;
    return this;
  }

}
