/*
 * Builds one Envelope2 in place: newInstance creates an empty message, setCode, setHeader,
 * mergeHeader, mergeFrom and mergeFromStream write into it, and build or buildPartial hands it
 * over and leaves the builder holding null. The short-named overrides forward to these named
 * methods. Header merging goes through a Preferences builder, so an existing header is combined
 * with new data instead of replaced.
 */
package app.proto;

/**
 * Builder for {@link Envelope2}.
 */
public final class EnvelopeBuilder2 extends com.google.a.bh<
      EnvelopeBuilder2> {
  private app.proto.Envelope2 message;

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

  private EnvelopeBuilder2() {}
  static EnvelopeBuilder2 newInstance() {
    EnvelopeBuilder2 builder = new EnvelopeBuilder2();
    builder.message = new app.proto.Envelope2();
    return builder;
  }
  protected app.proto.Envelope2 getBuilderResult() {
    return message;
  }
  public EnvelopeBuilder2 clone() {
    return newInstance().mergeFrom(message);
  }
  public com.google.a.an
      g() {
    return app.proto.Envelope2.getDescriptor();
  }
  public boolean k() {
    return message.b();
  }
  public app.proto.Envelope2 build() {
    if (message != null && !k()) {
      // Completeness means only that field 1 is set; build with the code unset throws what
      // a(message) returns.
      throw a((com.google.a.br) message);
    }
    return buildPartial();
  }
  final app.proto.Envelope2 buildChecked() {
    if (!k()) {
      throw a((com.google.a.br) message)
        .a();
    }
    return buildPartial();
  }
  public app.proto.Envelope2 buildPartial() {
    if (message == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    app.proto.Envelope2 returnMe = message;
    // Nulling the field transfers ownership; afterwards setCode or setHeader would dereference
    // null, and a second build throws IllegalStateException.
    message = null;
    return returnMe;
  }
  public EnvelopeBuilder2 mergeFromMessage(
      com.google.a.br other) {
    if (other instanceof app.proto.Envelope2) {
      return mergeFrom((app.proto.Envelope2)other);
    } else {
      super.b(other);
      return this;
    }
  }
  public EnvelopeBuilder2 mergeFrom(app.proto.Envelope2 other) {
    // The shared default instance adds nothing, so merging it is skipped; otherwise the code is
    // overwritten and the header combined through mergeHeader.
    if (other == app.proto.Envelope2.getDefaultInstance()) return this;
    if (other.hasCode()) {
      setCode(other.getCode());
    }
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    this.b(other.c_());
    return this;
  }
  public EnvelopeBuilder2 mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca
      unknownFields =
        com.google.a.bz.a(
          d_());
    while (true) {
      int tag = input.v();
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
          setCode(input.j());
          break;
        }
        case 18: {
          // Tag 18 is field 2 (2<<3) with wire type 2, length-delimited. A header already present
          // is loaded into the sub-builder first, so a second field-2 entry in the same bytes
          // merges with the first rather than replacing it.
          RecordBuilder2 subBuilder =
            Preferences.newBuilderInstance();
          if (hasHeader()) {
            subBuilder.mergeRecord(getHeader());
          }
          input.a(subBuilder, extensionRegistry);
          setHeader(subBuilder.buildTarget());
          break;
        }
      }
    }
  }
  // field 1
  public EnvelopeBuilder2 setCode(int value) {
    message.hasCode = true;
    message.code_ = value;
    return this;
  }
  // field 2
  public boolean hasHeader() {
    return message.hasHeader();
  }
  public Preferences getHeader() {
    return message.getHeader();
  }
  public EnvelopeBuilder2 setHeader(Preferences value) {
    // Null is rejected before the message is touched, so hasHeader stays unchanged when this
    // throws.
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasHeader = true;
    message.header_ = value;
    return this;
  }
  public EnvelopeBuilder2 mergeHeader(Preferences value) {
    // With no header yet, or only the default instance, value is stored as is; otherwise the
    // current header is copied into a builder, value is merged on top, and the built result
    // replaces it.
    if (message.hasHeader() &&
        message.header_ != Preferences.getDefault()) {
      message.header_ =
        Preferences.copyToBuilder(
          message.header_).mergeRecord(value).buildTarget();
    } else {
      message.header_ = value;
    }
    // The flag is set in both branches, so merging even a default-valued header marks field 2
    // present and it will be written.
    message.hasHeader = true;
    return this;
  }

}
