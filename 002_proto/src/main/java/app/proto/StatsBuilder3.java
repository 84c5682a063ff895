/*
 * Builds a Stats4 by writing six int values and their presence flags directly into one held
 * message. The message is filled by setters, by merging another Stats4, or by reading tags 8 to 48
 * from a stream, and buildImpl then hands it out once. Every call after the build dereferences the
 * cleared field and fails.
 */
package app.proto;

public final class StatsBuilder3 extends com.google.a.bh<StatsBuilder3> {

  /**
   * Null after buildImpl; further setters or merges throw NullPointerException.
   */
  private Stats4 message;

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

  private StatsBuilder3() {
  }

  /**
   * create() supplies the Stats4 that this builder fills; internalGetMessage exposes the live
   * instance.
   */
  static StatsBuilder3 create() {    StatsBuilder3 builder = new StatsBuilder3();    builder.message = new Stats4();    return builder;  }  protected Stats4 internalGetMessage() {    return message;  }

  /**
   * A fresh builder receives the present fields of the current message, so the two builders'
   * Stats4 objects evolve separately.
   */
  public StatsBuilder3 copy() {
    return create().mergeFrom(message);
  }

  public com.google.a.an g() {
    return Stats4.getDescriptor();
  }

  /**
   * Returns true for every Stats4, because Stats4.b() is final and returns true.
   */
  public boolean k() {
    return message.b();
  }

  public Stats4 buildChecked() {
    if (message != null && !k()) {
      throw a(message);
    }
    return buildImpl();
  }

  final Stats4 buildStrict() {
    if (!k()) {
      throw a(message).a();
    }
    return buildImpl();
  }

  /**
   * Returns the message and clears the field, so a repeated build throws IllegalStateException.
   */
  public Stats4 buildImpl() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Stats4 returnMe = message;
    message = null;
    return returnMe;
  }

  public StatsBuilder3 mergeFrom(final com.google.a.br other) {
    if (other instanceof Stats4) {
      return mergeFrom((Stats4)other);
    } else {
      super.b(other);
      return this;
    }
  }

  /**
   * Copies only the fields flagged in other and skips the default instance. Example: if this
   * builder has third=2 and other has third=9 and fifth=1, the result is third=9, fifth=1, and the
   * other fields are unchanged.
   */
  public StatsBuilder3 mergeFrom(final Stats4 other) {
    if (other == Stats4.getDefaultInstance()) return this;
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
   * Each of tags 8, 16, 24, 32, 40 and 48 is a field number from 1 to 6 times eight, and every one
   * is read by j into an int. A zero tag, or a false result from the inherited a helper on an
   * unknown tag, ends the loop after the accumulated value is passed to c.
   */
  public StatsBuilder3 mergeFromStreamImpl(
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
        // A tag that repeats overwrites the earlier value, so the last occurrence in the input
        // wins.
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
          this.setFourth(input.j());
          break;
        }
        case 40: {
          this.setFifth(input.j());
          break;
        }
        case 48: {
          this.setSixth(input.j());
          break;
        }
      }
    }
  }

  /**
   * Each setter writes the value and its flag together and returns this for chaining.
   */
  public StatsBuilder3 setFirst(final int newValue) {
    message.hasFirst = true;
    message.first = newValue;
    return this;
  }

  public StatsBuilder3 setSecond(final int newValue) {
    message.hasSecond = true;
    message.second = newValue;
    return this;
  }

  public StatsBuilder3 setThird(final int newValue) {
    message.hasThird = true;
    message.third = newValue;
    return this;
  }

  public StatsBuilder3 setFourth(final int newValue) {
    message.hasFourth = true;
    message.fourth = newValue;
    return this;
  }

  public StatsBuilder3 setFifth(final int newValue) {
    message.hasFifth = true;
    message.fifth = newValue;
    return this;
  }

  public StatsBuilder3 setSixth(final int newValue) {
    message.hasSixth = true;
    message.sixth = newValue;
    return this;
  }
}
