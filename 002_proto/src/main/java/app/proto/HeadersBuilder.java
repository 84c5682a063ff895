/*
 * Builds a Headers instance by writing values and presence flags straight into a single held
 * message. The message can be filled field by field, merged from another message, or read from an
 * input stream, and it is then handed out once by buildImpl. Validation through k() follows
 * Headers.b(), which returns true, so building fails only when it is repeated.
 */
package app.proto;

public final class HeadersBuilder extends com.google.a.bh<HeadersBuilder> {

  /**
   * Null after buildImpl; every setter or merge after that point throws NullPointerException.
   */
  private Headers message;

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

  private HeadersBuilder() {
  }

  /**
   * create() is the only place a Headers is attached; internalGetMessage returns that live
   * instance.
   */
  static HeadersBuilder create() {    HeadersBuilder builder = new HeadersBuilder();    builder.message = new Headers();    return builder;  }  protected Headers internalGetMessage() {    return message;  }

  /**
   * Makes an independent builder by merging the present fields of the current message into a fresh
   * one.
   */
  public HeadersBuilder copy() {
    return create().mergeFrom(message);
  }

  public com.google.a.an g() {
    return Headers.getDescriptor();
  }

  /**
   * Returns true for every Headers, because Headers.b() is final and returns true.
   */
  public boolean k() {
    return message.b();
  }

  public Headers buildChecked() {
    if (message != null && !k()) {
      throw a(message);
    }
    return buildImpl();
  }

  public Headers build() { return buildChecked(); }

  final Headers buildStrict() {
    if (!k()) {
      throw a(message).a();
    }
    return buildImpl();
  }

  /**
   * Hands the message to the caller and clears the field, so a repeated build throws
   * IllegalStateException.
   */
  public Headers buildImpl() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Headers returnMe = message;
    message = null;
    return returnMe;
  }

  /**
   * Headers sources take the typed overload below; any other message type goes to the superclass b
   * overload.
   */
  public HeadersBuilder mergeFrom(final com.google.a.br other) {
    if (other instanceof Headers) {
      return mergeFrom((Headers)other);
    } else {
      super.b(other);
      return this;
    }
  }

  /**
   * Copies only fields flagged present in other and skips the default instance by identity.
   * Example: if this builder has first=5 and sixth=true, and other has only first=7, the result is
   * first=7 with sixth still true.
   */
  public HeadersBuilder mergeFrom(final Headers other) {
    if (other == Headers.getDefaultInstance()) return this;
    if (other.hasFirst()) {
      setFirst(other.getFirst());
    }
    if (other.hasSecond()) {
      setSecond(other.getSecond());
    }
    if (other.hasThird()) {
      setThird(other.getThird());
    }
    if (other.hasFourth()) {
      setFourth(other.getFourth());
    }
    if (other.hasFifth()) {
      setFifth(other.getFifth());
    }
    if (other.hasSixth()) {
      setSixth(other.getSixth());
    }
    this.b(other.c_());
    return this;
  }

  /**
   * Tags 8, 16 and 24 are fields 1 to 3 read by j into ints, and tags 32, 40 and 48 are fields 4
   * to 6 read by c into booleans; each is the field number times eight. A zero tag, or a false
   * result from the inherited a helper on any other tag, ends the loop, and either exit passes the
   * accumulated value to c first.
   */
  public HeadersBuilder mergeFromStreamImpl(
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
          this.setFirst(input.j());
          break;
        }
        case 16: {
          this.setSecond(input.j());
          break;
        }
        case 24: {
          this.setThird(input.j());
          break;
        }
        case 32: {
          this.setFourth(input.c());
          break;
        }
        case 40: {
          this.setFifth(input.c());
          break;
        }
        case 48: {
          this.setSixth(input.c());
          break;
        }
      }
    }
  }

  /**
   * Each setter writes the value and its flag together and returns this for chaining.
   */
  public HeadersBuilder setFirst(final int newValue) {
    message.hasFirst = true;
    message.first = newValue;
    return this;
  }

  public HeadersBuilder setSecond(final int newValue) {
    message.hasSecond = true;
    message.second = newValue;
    return this;
  }

  /**
   * Aliases only: setPatternId writes first, setPrimaryColor writes second, and setSecondaryColor
   * writes third.
   */
  public HeadersBuilder setPatternId(int value) { return setFirst(value); }
  public HeadersBuilder setPrimaryColor(int value) { return setSecond(value); }
  public HeadersBuilder setSecondaryColor(int value) { return setThird(value); }

  public HeadersBuilder setThird(final int newValue) {
    message.hasThird = true;
    message.third = newValue;
    return this;
  }

  public HeadersBuilder setFourth(final boolean newValue) {
    message.hasFourth = true;
    message.fourth = newValue;
    return this;
  }

  public HeadersBuilder setFifth(final boolean newValue) {
    message.hasFifth = true;
    message.fifth = newValue;
    return this;
  }

  public HeadersBuilder setSixth(final boolean newValue) {
    message.hasSixth = true;
    message.sixth = newValue;
    return this;
  }
}
