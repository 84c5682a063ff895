/*
 * Owns one EmptyMessage3 in result and releases it once: buildPartial returns it and nulls the
 * field, so a later buildPartial or buildChecked throws IllegalStateException. Content arrives in
 * two ways. mergeFromParser reads tags from a stream until tag 0 or until the inherited handler
 * declines one. mergeFromGeneric takes another message, sending EmptyMessage3 values to
 * mergeResult and anything else to the superclass. The short-named overrides above the constructor
 * only route to these methods.
 */
package app.proto;

public final class EmptyMessageBuilder3 extends com.google.a.bh<EmptyMessageBuilder3> {

  @Override
  public com.google.a.b a(com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    return mergeFromParser(input, extensionRegistry);
  }

  @Override
  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromGeneric(other);
  }

  @Override
  public com.google.a.bu b(com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    return mergeFromParser(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromGeneric(other);
  }

  @Override
  protected com.google.a.bg l() {
    return getResult();
  }

  @Override
  public com.google.a.bt m() {
    return buildChecked();
  }

  @Override
  public com.google.a.br n() {
    return buildChecked();
  }

  @Override
  public com.google.a.bh o() {
    return copy();
  }

  private EmptyMessageBuilder3() {}

  /**
   * Only factory, as the constructor is private; result starts as a new instance, never the shared
   * default.
   */
  static EmptyMessageBuilder3 newBuilder() {
    EmptyMessageBuilder3 builder = new EmptyMessageBuilder3();
    builder.result = new EmptyMessage3();
    return builder;
  }

  private EmptyMessage3 result;

  protected EmptyMessage3 getResult() {
    return result;
  }

  public EmptyMessageBuilder3 copy() {
    return newBuilder().mergeResult(result);
  }

  public com.google.a.an g() {
    return EmptyMessage3.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  /**
   * The k() check runs only while result is set; once result is null the check is skipped and
   * buildPartial reports the reuse.
   */
  public EmptyMessage3 buildChecked() {
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final EmptyMessage3 buildStrict() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public EmptyMessage3 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    EmptyMessage3 returnMe = result;
    result = null;
    return returnMe;

  }

  public EmptyMessageBuilder3 mergeFromGeneric(com.google.a.br other) {
    EmptyMessageBuilder3 returnMe = this;
    if (other instanceof EmptyMessage3) {
      returnMe = mergeResult((EmptyMessage3) other);
    } else {
      super.b(other);
    }
    return returnMe;
  }
  
  /**
   * Identity check: merging the default instance changes nothing, and any other instance passes
   * its c_() value to b().
   */
  public EmptyMessageBuilder3 mergeResult(EmptyMessage3 in) {
    if (in != EmptyMessage3.getDefaultInstance()) {
      b(in.c_());
    }
    return this;
  }
  

  /**
   * Every nonzero tag reaches the inherited a(...). A false result ends the loop early, yet c(...)
   * is still called with the collected value, exactly as on tag 0.
   */
  public EmptyMessageBuilder3 mergeFromParser(com.google.a.f input,
      com.google.a.bd extensionRegistry)  {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        // A tag of 0 marks the end of the input.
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
      }
    }
  }
}
