/*
 * Builds one EmptyRequest held in result. buildPartial returns it and then sets result to null, so
 * the builder yields a single message and a second buildPartial or buildChecked throws
 * IllegalStateException. mergeFromParser consumes a stream tag by tag until tag 0 or until the
 * inherited handler refuses a tag. mergeFromGeneric takes another message, passing EmptyRequest
 * instances to mergeResult and other types to super.b. The overrides at the top of the class only
 * redirect to these methods.
 */
package app.proto;

public final class EmptyRequestBuilder extends com.google.a.bh<EmptyRequestBuilder> {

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

  private EmptyRequestBuilder() {}

  static EmptyRequestBuilder newBuilder() {
    EmptyRequestBuilder builder = new EmptyRequestBuilder();
    builder.result = new EmptyRequest();
    return builder;
  }

  private EmptyRequest result;

  protected EmptyRequest getResult() {
    return result;
  }

  /**
   * Returns a new builder seeded by merging the current result; only its c_() value carries
   * across, since the type declares no fields.
   */
  public EmptyRequestBuilder copy() {
    return newBuilder().mergeResult(result);
  }

  public com.google.a.an g() {
    return EmptyRequest.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public EmptyRequest buildChecked() {
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  /**
   * Unlike buildChecked, this calls k() without first testing result, and it throws the value of
   * .a() on what a(result) returns.
   */
  final EmptyRequest buildStrict() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public EmptyRequest buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    EmptyRequest returnMe = result;
    result = null;
    return returnMe;

  }

  public EmptyRequestBuilder mergeFromGeneric(com.google.a.br other) {
    EmptyRequestBuilder returnMe = this;
    if (other instanceof EmptyRequest) {
      returnMe = mergeResult((EmptyRequest) other);
    } else {
      super.b(other);
    }
    return returnMe;
  }
  
  /**
   * Skips the shared default instance by reference; other instances contribute their c_() value
   * through b().
   */
  public EmptyRequestBuilder mergeResult(EmptyRequest in) {
    if (in != EmptyRequest.getDefaultInstance()) {
      b(in.c_());
    }
    return this;
  }
  

  /**
   * Each tag other than 0 goes to the inherited a(...). When that call answers false, parsing
   * stops, and c(...) is called on the collected value before returning, just as on tag 0.
   */
  public EmptyRequestBuilder mergeFromParser(com.google.a.f input,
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
