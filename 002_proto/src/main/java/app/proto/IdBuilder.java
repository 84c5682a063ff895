/*
 * Assembles an Id inside one private Id that the builder owns until a build call hands it out. The
 * id comes from setId, from mergeFromMessage, or from mergeFromStream reading tag 8.
 * buildUnchecked returns the message and nulls the builder's reference, so each builder produces
 * at most one Id. The overrides of the superclass's one-letter methods only forward to these named
 * methods.
 */
package app.proto;

/**
 * Builder for {@link Id} messages.
 */
public final class IdBuilder extends
    com.google.a.bh<IdBuilder> {

  private Id message;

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

  private IdBuilder() {}

  /**
   * The constructor is private, so builders come only from here. Each one starts with its own new
   * Id rather than the shared default.
   */
  static IdBuilder create() {
    final IdBuilder builder = new IdBuilder();
    builder.message = new Id();
    return builder;
  }

  protected Id getInternal() {
    return message;
  }

  /**
   * Copies the current id, if present, into a fresh builder, leaving this one unchanged.
   */
  public IdBuilder copy() {
    return create().mergeFromMessage(message);
  }

  public com.google.a.an g() {
    return Id.descriptor();
  }

  public boolean k() {
    return this.message.b();
  }

  /**
   * Id.b() always returns true, so with a message held this check never throws. After a build,
   * message is null and buildUnchecked throws IllegalStateException instead.
   */
  public Id build() {
    if ((this.message != null &&
         !this.k())) {
      throw a((com.google.a.br) message);
    }
    return this.buildUnchecked();
  }

  final Id buildChecked() {
    if (!this.k()) {
      throw a((com.google.a.br) message).a();
    }
    return this.buildUnchecked();
  }

  public Id buildUnchecked() {
    if ((this.message == null)) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }

    Id built = this.message;
    // Dropping the reference means a second build fails, and setters can no longer reach the
    // returned Id.
    this.message = null;
    return built;
  }

  public IdBuilder mergeFromRaw(com.google.a.br other) {
    if ((other instanceof Id)) {
      return mergeFromMessage((Id) other);
    }
    super.b(other);
    return this;
  }

  public IdBuilder mergeFromMessage(Id other) {
    // Merging the default instance changes nothing. Otherwise the id is taken only when other has
    // one: id 7 merged with a message lacking an id stays 7, and merged with id 0 set becomes 0.
    if ((other == Id.getDefaultInstance())) {
      // do nothing
    } else {
      if ((other.hasIdValue())) {
        this.setId(other.getId());
      }

      super.b(other.c_());
    }

    return this;
  }

  public IdBuilder mergeFromStream(com.google.a.f input,
                                   com.google.a.bd extensionRegistry)
    {
    com.google.a.ca fields = com.google.a.bz.a(this.d_());

    // Tag 8 is field 1 with wire type 0. A repeated tag 8 leaves the last value. Tag 0 ends the
    // loop, and any other tag goes to the superclass's a(...), which stops the read when it
    // returns false. Either exit first passes fields.a() to c.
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
          this.setId(input.x());
          break;
        }
      }
    }
  }

  /**
   * Field 1.
   */
  public IdBuilder setId(long value) {
    message.hasId = true;
    message.id = value;
    return this;
  }

}
