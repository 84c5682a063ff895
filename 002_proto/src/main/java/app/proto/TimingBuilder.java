/*
 * Builds Timing by writing into one instance held in result, created by create() and given up on
 * build. Values arrive from setStartMillis and setEndMillis directly, from another Timing through
 * mergeTiming, or from a stream through mergeFromStream, and each path ends in those two setters.
 * Only the first build returns a message, since result is null after it.
 */
package app.proto;

public final class TimingBuilder extends
    com.google.a.bh<TimingBuilder> {
  
  private Timing result;
  
  // Library-facing entry points that forward to the typed methods below.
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
    return getResult();
  }
  
  public com.google.a.bt m() {
    return buildChecked();
  }
  
  public com.google.a.br n() {
    return buildChecked();
  }
  
  public com.google.a.bh o() {
    return copy();
  }
  
  // Use Timing.newBuilder() to construct.
  private TimingBuilder() {}
  
  static TimingBuilder create() {
    TimingBuilder builder = new TimingBuilder();
    builder.result = new Timing();
    return builder;
  }
  
  protected Timing getResult() {
    return result;
  }
  
  public TimingBuilder copy() {
    return create().mergeTiming(result);
  }
  
  public com.google.a.an g() {
    return Timing.getDescriptor();
  }
  
  public boolean k() {
    return result.b();
  }
  
  public Timing buildChecked()  {
    // k() returns Timing.b(), which is always true, so this check passes whenever result is set,
    // and a spent builder reaches the IllegalStateException in buildPartial.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }
  
  final Timing buildStrict() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }
  
  public Timing buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Timing returnMe = result;
    result = null;
    return returnMe;
  }
  
  public TimingBuilder mergeFromMessage(com.google.a.br other) {
    if (other instanceof Timing) {
      return mergeTiming((Timing)other);
    } else {
      super.b(other);
      return this;
    }
  }
  
  public TimingBuilder mergeTiming(Timing other) {
    // Only fields set on other are copied, so merging a Timing that has just endMillis keeps this
    // builder's startMillis; the shared default instance is skipped by identity.
    if (other == Timing.getDefaultInstance()) return this;
    if (other.hasStartMillis()) {
      setStartMillis(other.getStartMillis());
    }
    if (other.hasEndMillis()) {
      setEndMillis(other.getEndMillis());
    }
    b(other.c_());
    return this;
  }
  
  public TimingBuilder mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());
    while (true) {
      // Tag 8 is field 1 and tag 16 is field 2, both wire type 0 (field times 8 plus type),
      // matching the numbers Timing.a(output) uses; other tags go to the inherited a(...), and tag
      // 0 or a false return ends the loop after c(...) receives unknownFields.
      int tag = input.v();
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
        case 8: {
          setStartMillis(input.k());
          break;
        }
        case 16: {
          setEndMillis(input.k());
          break;
        }
      }
    }
  }
  
  
  /**
   * Marks presence before storing, so even 0 counts as set; result must still be live, so call
   * this before any build.
   */
  public TimingBuilder setStartMillis(long value) {
    result.startSet = true;
    result.startMillis_ = value;
    return this;
  }
  
  public TimingBuilder setEndMillis(long value) {
    result.endSet = true;
    result.endMillis_ = value;
    return this;
  }
  
}
