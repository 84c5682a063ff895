/*
 * Assembles a Timestamp2 inside a private Timestamp2 that the builder owns until a build call
 * hands it out. The timestamp arrives through setTimestamp, through mergeFromMessage from another
 * Timestamp2, or through mergeFromStream decoding tag 8. buildUnchecked returns the message and
 * clears the builder's reference, so one builder yields at most one message and a second build
 * throws. The overrides of the superclass's one-letter methods only forward to the named methods
 * here.
 */
package app.proto;

/**
 * Builder for {@link Timestamp2} messages.
 */
public final class TimestampBuilder2 extends
    com.google.a.bh<TimestampBuilder2> {

  private Timestamp2 message;

  public com.google.a.b a(com.google.a.f input,
                          com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromRaw(other);
  }

  public com.google.a.bu b(com.google.a.f input,
                           com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromRaw(other);
  }

  protected com.google.a.bg l() {
    return getInternal();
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

  private TimestampBuilder2() {}

  /**
   * The private constructor makes this the only entry point. Each builder writes to its own new
   * Timestamp2 and never to the shared default.
   */
  static TimestampBuilder2 create() {
    final TimestampBuilder2 builder = new TimestampBuilder2();
    builder.message = new Timestamp2();
    return builder;
  }

  protected Timestamp2 getInternal() {
    return message;
  }

  /**
   * Produces an independent builder carrying the current timestamp, if one is set.
   */
  public TimestampBuilder2 copy() {
    return create().mergeFromMessage(message);
  }

  public com.google.a.an g() {
    return Timestamp2.descriptor();
  }

  public boolean k() {
    return this.message.b();
  }

  /**
   * Timestamp2.b() returns true, so k() passes and this check does not throw while a message is
   * held. A builder that has already built reaches buildUnchecked's IllegalStateException.
   */
  public Timestamp2 build() {
    if ((this.message != null &&
         !this.k())) {
      throw a((com.google.a.br) message);
    }
    return this.buildUnchecked();
  }

  final Timestamp2 buildChecked() {
    if (!this.k()) {
      throw a((com.google.a.br) message).a();
    }
    return this.buildUnchecked();
  }

  public Timestamp2 buildUnchecked() {
    if ((this.message == null)) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }

    Timestamp2 built = this.message;
    // With the reference cleared, the returned Timestamp2 can no longer be changed through this
    // builder.
    this.message = null;
    return built;
  }

  public TimestampBuilder2 mergeFromRaw(com.google.a.br other) {
    if ((other instanceof Timestamp2)) {
      return mergeFromMessage((Timestamp2) other);
    }
    super.b(other);
    return this;
  }

  public TimestampBuilder2 mergeFromMessage(Timestamp2 other) {
    // The shared default instance is skipped by identity. A timestamp is copied only when other
    // has one: 42 merged with an unset message stays 42, and merged with 0 set becomes 0.
    if ((other == Timestamp2.getDefaultInstance())) {
      // do nothing
    } else {
      if ((other.hasTimestampValue())) {
        this.setTimestamp(other.getTimestamp());
      }

      super.b(other.c_());
    }

    return this;
  }

  public TimestampBuilder2 mergeFromStream(com.google.a.f input,
                                           com.google.a.bd extensionRegistry)
    {
    com.google.a.ca fields = com.google.a.bz.a(this.d_());

    // Tag 8 is field 1 with wire type 0, and a later occurrence overwrites an earlier one. Tag 0
    // ends the read, and other tags go to the superclass's a(...), which stops the loop when it
    // returns false. Both exits pass fields.a() to c first.
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 0:
          this.c(fields.a());
          return this;
        default:
          if (!this.a(input, fields, extensionRegistry, tag)) {
            this.c(fields.a());
            return this;
          }
          break;
        case 8: {
          this.setTimestamp(input.x());
          break;
        }
      }
    }
  }

  /**
   * Field 1.
   */
  public TimestampBuilder2 setTimestamp(long value) {
    // The flag must be set with the value, because a(output), a() and mergeFromMessage all ignore
    // the timestamp while hasTimestamp is false.
    message.hasTimestamp = true;
    message.timestamp = value;
    return this;
  }

}
