/*
 * Builds an Envelope3 with the same life cycle as BatchBuilder2: create pairs the builder with a
 * new Envelope3, buildPartial hands that object out once and nulls the field, and buildChecked and
 * buildRequired check k() first. With no fields to set, merging another Envelope3 only forwards
 * its c_() to b(...), and stream parsing sends every nonzero tag to the default branch.
 */
package app.proto;

public final class EnvelopeBuilder3 extends
        com.google.a.bh<
          EnvelopeBuilder3> {

  private Envelope3 message;

  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getMessageBeingBuilt();
  }

  public com.google.a.bt m() {
    return buildChecked();
  }

  public com.google.a.br n() {
    return buildChecked();
  }

  public com.google.a.bh o() {
    return cloneBuilder();
  }

  private EnvelopeBuilder3() {}

  static EnvelopeBuilder3 create() {
    EnvelopeBuilder3 builder = new EnvelopeBuilder3();
    builder.message = new Envelope3();
    return builder;
  }

  protected Envelope3 getMessageBeingBuilt() {
    return message;
  }

  public EnvelopeBuilder3 cloneBuilder() {
    return create().mergeFrom(message);
  }

  @Override
  public com.google.a.an g() {
    return Envelope3.getDescriptor();
  }

  @Override
  public boolean k() {
    return message.b();
  }

  /**
   * Tests for null before k() so a second build reaches the IllegalStateException in buildPartial
   * rather than calling b() on null.
   */
  public Envelope3 buildChecked() {
    if (message == null || k()) {
      return buildPartial();
    }

    throw a((com.google.a.br) message);
  }

  final Envelope3 buildRequired() {
    if (k()) {
      return buildPartial();
    }

    throw a((com.google.a.br) message).a();
  }

  public Envelope3 buildPartial() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Envelope3 built = message;
    message = null;
    return built;
  }

  public EnvelopeBuilder3 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Envelope3) {
      return mergeFrom((Envelope3)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public EnvelopeBuilder3 mergeFrom(Envelope3 other) {
    // Identity test against the default instance; any other Envelope3 still has its c_() merged.
    if (other == Envelope3.getDefaultInstance()) return this;
    b(other.c_());
    return this;
  }

  public EnvelopeBuilder3 mergeFrom(com.google.a.f input, com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        // Listed first, yet Java matches case 0 before it; reading stops at tag 0 or when a(...)
        // returns false, and both exits pass unknownFields.a() to c(...).
        default: {
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }

  }
}
