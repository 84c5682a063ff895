/*
 * Produces EmptyMessage4 instances. Since the message has no fields, every input path only carries
 * c_() content across, and the stream loop has no field cases of its own. As in the other
 * builders, result is created by create, filled by the mergeFrom overloads and handed out once by
 * buildPartial.
 */
package app.proto;

public final class EmptyMessageBuilder4
    extends com.google.a.bh<EmptyMessageBuilder4> {

  /**
   * Set by create, cleared by buildPartial.
   */
  private EmptyMessage4 result;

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

  public EmptyMessageBuilder4 mergeFrom(com.google.a.br other) {
    // Another EmptyMessage4 takes the typed path; any other message goes to the superclass b.
    if (other instanceof EmptyMessage4) {
      return mergeFrom((EmptyMessage4)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public EmptyMessageBuilder4 mergeFrom(EmptyMessage4 other) {
    // The shared default instance is skipped; for any other instance only other.c_() is passed to
    // b, as there are no fields to copy.
    if (other == EmptyMessage4.getDefaultInstance()) return this;
    b(other.c_());
    return this;
  }

  // Reads tags until the end of input; unknown fields are kept.
  public EmptyMessageBuilder4 mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      int tag = input.v();
      // Every nonzero tag lands in default because there are no field cases; parsing stops at tag
      // 0 or when a(...) returns false, both after c receives unknownFields.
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
      }
    }
  }

  private EmptyMessageBuilder4() {}

  static EmptyMessageBuilder4 create() {
    EmptyMessageBuilder4 builder = new EmptyMessageBuilder4();
    // The private constructor leaves result null, so builders must come from create.
    builder.result = new EmptyMessage4();
    return builder;
  }

  protected EmptyMessage4 getResult() {
    return result;
  }

  public EmptyMessageBuilder4 clone() {
    // A fresh builder merged from result, so the clone holds its own message.
    return EmptyMessageBuilder4.create().mergeFrom(result);
  }

  public com.google.a.an
      g() {
    return EmptyMessage4.getDescriptor();
  }

  public EmptyMessage4 build() {
    // k is always true for this type, so build differs from buildPartial only in the null check
    // that sends a repeated build to the IllegalStateException below.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final EmptyMessage4 buildChecked() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public EmptyMessage4 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    EmptyMessage4 returnMe = result;
    // Clearing result makes the builder single-use.
    result = null;
    return returnMe;
  }

  public boolean k() {
    return result.b();
  }
}
