/*
 * Fills one Ack in place: newInstance makes an empty message, and setValue, mergeFrom and
 * mergeFromStream write into it until build hands it over. The builder then holds null, so it
 * yields at most one message, and a second build or buildPartial throws IllegalStateException. The
 * short-named overrides each forward to a named method here, so every entry point reaches the same
 * merge and build code.
 */
package app.proto;

/**
 * Builder for {@link Ack}.
 */
public final class AckBuilder extends com.google.a.bh<
      AckBuilder> {
  private app.proto.Ack message;

  public com.google.a.b a(com.google.a.f input,
      com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input,
      com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getBuilderResult();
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

  private AckBuilder() {}
  static AckBuilder newInstance() {
    AckBuilder builder = new AckBuilder();
    builder.message = new app.proto.Ack();
    return builder;
  }
  protected app.proto.Ack getBuilderResult() {
    return message;
  }
  public AckBuilder clone() {
    // Every set field is copied into a brand-new builder, so later setValue calls on the clone
    // leave this builder's message unchanged.
    return newInstance().mergeFrom(message);
  }
  public com.google.a.an
      g() {
    return app.proto.Ack.getDescriptor();
  }
  public boolean k() {
    return message.b();
  }
  public app.proto.Ack build() {
    // Completeness is checked only while a message is held; with message already null the check is
    // skipped and buildPartial throws IllegalStateException.
    if (message != null && !k()) {
      throw a((com.google.a.br) message);
    }
    return buildPartial();
  }
  final app.proto.Ack buildChecked() {
    if (!k()) {
      throw a((com.google.a.br) message)
        .a();
    }
    return buildPartial();
  }
  public app.proto.Ack buildPartial() {
    if (message == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    app.proto.Ack returnMe = message;
    // Clearing the reference makes the builder single-use: the caller now owns the returned Ack,
    // and a later setValue would fail rather than change it.
    message = null;
    return returnMe;
  }
  public AckBuilder mergeFromMessage(
      com.google.a.br other) {
    if (other instanceof app.proto.Ack) {
      return mergeFrom((app.proto.Ack)other);
    } else {
      super.b(other);
      return this;
    }
  }
  public AckBuilder mergeFrom(app.proto.Ack other) {
    // Merging the shared default instance changes nothing, so it returns early; any other Ack
    // overwrites the value only if that Ack has one.
    if (other == app.proto.Ack.getDefaultInstance()) return this;
    if (other.hasValue()) {
      setValue(other.getValue());
    }
    this.b(other.c_());
    return this;
  }
  public AckBuilder mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca
      unknownFields =
        com.google.a.bz.a(
          d_());
    while (true) {
      int tag = input.v();
      // A tag is the field number shifted left three bits plus the wire type, so 8 is field 1 with
      // wire type 0, and a tag of 0 ends the loop; label order in the switch does not affect
      // matching.
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          // Any other tag is handed to a(...) with the unknownFields set; a false result stops
          // reading early, still attaching what was collected.
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setValue(input.j());
          break;
        }
      }
    }
  }
  
  // field 1
  public AckBuilder setValue(int value) {
    message.hasValue = true;
    message.value_ = value;
    return this;
  }
  
}
