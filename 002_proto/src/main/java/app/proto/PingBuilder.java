/*
 * Builds a Ping by writing value and its flag directly into one held message, which it fills from
 * setters, from another Ping, or from a stream that recognises only tag 8. buildImpl hands the
 * message out once and clears the field, so any later call fails.
 */
package app.proto;

public final class PingBuilder extends com.google.a.bh<PingBuilder> {

  /**
   * Null after a build; setValue or a merge after that throws NullPointerException.
   */
  private Ping message;

  public com.google.a.b a(final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStreamImpl(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(final com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStreamImpl(input, extensionRegistry);
  }

  public com.google.a.bs c(final com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return internalGetMessage();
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

  private PingBuilder() {
  }

  /**
   * create() attaches the only Ping this builder ever holds; internalGetMessage returns it live.
   */
  static PingBuilder create() {    PingBuilder builder = new PingBuilder();    builder.message = new Ping();    return builder;  }  protected Ping internalGetMessage() {    return message;  }

  public PingBuilder copy() {
    return create().mergeFrom(message);
  }

  public com.google.a.an g() {
    return Ping.getDescriptor();
  }

  public boolean k() {
    return message.b();
  }

  public Ping buildChecked() {
    if (message != null && !k()) {
      throw a(message);
    }
    return buildImpl();
  }

  final Ping buildStrict() {
    if (!k()) {
      throw a(message).a();
    }
    return buildImpl();
  }

  /**
   * A second build throws IllegalStateException, because the field was cleared by the first.
   */
  public Ping buildImpl() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Ping returnMe = message;
    message = null;
    return returnMe;
  }

  public PingBuilder mergeFrom(final com.google.a.br other) {
    if (other instanceof Ping) {
      return mergeFrom((Ping)other);
    } else {
      super.b(other);
      return this;
    }
  }

  /**
   * Skips the default instance by identity and copies value only when its flag is set, so merging
   * an empty Ping leaves an existing value such as 4 untouched.
   */
  public PingBuilder mergeFrom(final Ping other) {
    if (other == Ping.getDefaultInstance()) return this;
    if (other.hasValue()) {
      setValue(other.getValue());
    }
    this.b(other.c_());
    return this;
  }

  /**
   * Tag 8 is field 1 read by j; any other nonzero tag goes to the inherited a helper, and a false
   * result from it, like a zero tag, ends the loop after the accumulated value is passed to c.
   */
  public PingBuilder mergeFromStreamImpl(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    final com.google.a.ca unknownFieldsCodedBuilder =
        com.google.a.bz.a(
            this.d_());
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFieldsCodedBuilder.a());
          return this;
        default: {
          if (!a(input, unknownFieldsCodedBuilder,
              extensionRegistry, tag)) {
            this.c(unknownFieldsCodedBuilder.a());
            return this;
          }
          break;
        }
        case 8: {
          this.setValue(input.j());
          break;
        }
      }
    }
  }

  /**
   * Sets the flag with the value so that a(output) and a() include field 1.
   */
  public PingBuilder setValue(final int newValue) {
    message.hasValue = true;
    message.value = newValue;
    return this;
  }
}
