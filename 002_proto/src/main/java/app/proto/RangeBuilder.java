/*
 * Fills one Range in place through setStart, setEnd, mergeFrom and mergeFromStream, then hands it
 * over with build, buildChecked or buildPartial, after which the builder holds null and cannot
 * build again. The short-named overrides forward to the named merge and build methods.
 */
package app.proto;

/**
 * Builder for {@link Range}.
 */
public final class RangeBuilder extends com.google.a.bh<
      RangeBuilder> {
  private app.proto.Range message;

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

  private RangeBuilder() {}
  static RangeBuilder newInstance() {
    RangeBuilder builder = new RangeBuilder();
    builder.message = new app.proto.Range();
    return builder;
  }
  protected app.proto.Range getBuilderResult() {
    return message;
  }
  public RangeBuilder clone() {
    // The clone gets its own Range, so setStart on the copy leaves this builder unchanged.
    return newInstance().mergeFrom(message);
  }
  public com.google.a.an
      g() {
    return app.proto.Range.getDescriptor();
  }
  public boolean k() {
    return message.b();
  }
  public app.proto.Range build() {
    // A message with either bound missing fails k() and throws what a(message) returns; once the
    // message is handed over it is null, so the check is skipped and buildPartial throws
    // IllegalStateException.
    if (message != null && !k()) {
      throw a((com.google.a.br) message);
    }
    return buildPartial();
  }
  final app.proto.Range buildChecked() {
    // This variant throws the result of a(message).a() instead, which is the form parseFrom relies
    // on.
    if (!k()) {
      throw a((com.google.a.br) message)
        .a();
    }
    return buildPartial();
  }
  public app.proto.Range buildPartial() {
    if (message == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    app.proto.Range returnMe = message;
    message = null;
    return returnMe;
  }
  public RangeBuilder mergeFromMessage(
      com.google.a.br other) {
    if (other instanceof app.proto.Range) {
      return mergeFrom((app.proto.Range)other);
    } else {
      super.b(other);
      return this;
    }
  }
  public RangeBuilder mergeFrom(app.proto.Range other) {
    // Each bound is copied only if the other Range has it, so merging a Range holding only end = 9
    // into one with start = 2 gives start = 2, end = 9.
    if (other == app.proto.Range.getDefaultInstance()) return this;
    if (other.hasStart()) {
      setStart(other.getStart());
    }
    if (other.hasEnd()) {
      setEnd(other.getEnd());
    }
    this.b(other.c_());
    return this;
  }
  public RangeBuilder mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca
      unknownFields =
        com.google.a.bz.a(
          d_());
    while (true) {
      int tag = input.v();
      // Tags 8 and 16 are fields 1 and 2 (1<<3 and 2<<3) with wire type 0; a repeated tag
      // overwrites the earlier value, and tag 0 ends the read.
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          // Any other tag goes to a(...) with the unknownFields set; a false result stops parsing
          // early, still attaching what was collected.
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setStart(input.j());
          break;
        }
        case 16: {
          setEnd(input.j());
          break;
        }
      }
    }
  }
  // field 1
  public RangeBuilder setStart(int value) {
    message.hasStart = true;
    message.start_ = value;
    return this;
  }
  // field 2
  public RangeBuilder setEnd(int value) {
    message.hasEnd = true;
    message.end_ = value;
    return this;
  }
}
