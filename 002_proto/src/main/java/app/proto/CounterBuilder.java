/*
 * Builds a Counters7 by writing an int and a long straight into the package-private fields of its
 * result message, from setters, from another Counters7, or from a parsed stream. setAmount stores
 * into the count fields and setTotal into the limit fields. The message is handed out once; after
 * build or buildPartial the builder holds no message.
 */
package app.proto;

public final class CounterBuilder
    extends com.google.a.bh<CounterBuilder> {

  /**
   * Set by create and cleared by buildPartial; every setter writes through it.
   */
  private Counters7 result;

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

  public CounterBuilder setAmount(int value) {
    // Both the flag and the value are set, so a later merge of this message copies the amount even
    // when it is 0.
    result.hasCount = true;
    result.count_ = value;
    return this;
  }

  public CounterBuilder setTotal(long value) {
    result.hasLimit = true;
    result.limit_ = value;
    return this;
  }

  public CounterBuilder mergeFrom(Counters7 other) {
    // The shared default instance is skipped outright; scalar fields of any other instance simply
    // overwrite those here.
    if (other == Counters7.getDefaultInstance()) return this;
    if (other.hasCount()) {
      setAmount(other.getCount());
    }
    if (other.hasLimit()) {
      setTotal(other.getLimit());
    }
    b(other.c_());
    return this;
  }

  protected Counters7 getResult() {
    return result;
  }

  public CounterBuilder mergeFrom(com.google.a.br other) {
    if (other instanceof Counters7) {
      return mergeFrom((Counters7)other);
    } else {
      super.b(other);
      return this;
    }
  }

  // Reads tags until the end of input; unknown fields are kept.
  public CounterBuilder mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      int tag = input.v();
      // Tags with no case go to default, which passes them to a(...); tag 0 or a false return ends
      // the loop after c receives the collected unknownFields.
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
        // Tag 8 is field 1 as a varint (1<<3|0); each occurrence overwrites the previous amount,
        // so the last one in the input wins.
        case 8: {
          setAmount(input.j());
          break;
        }
        // Tag 16 is field 2 as a varint (2<<3|0), stored as the long total.
        case 16: {
          setTotal(input.x());
          break;
        }
      }
    }
  }

  private CounterBuilder() {}

  static CounterBuilder create() {
    CounterBuilder builder = new CounterBuilder();
    // The private constructor leaves result null, so builders must come from here.
    builder.result = new Counters7();
    return builder;
  }

  public CounterBuilder clone() {
    // A fresh builder plus a merge of the current result, so the copy does not share its message
    // with this builder.
    return CounterBuilder.create().mergeFrom(result);
  }

  public com.google.a.an
      g() {
    return Counters7.getDescriptor();
  }

  public Counters7 build() {
    // The null check routes a repeated build to buildPartial's IllegalStateException rather than
    // into k.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final Counters7 buildChecked() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public Counters7 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Counters7 returnMe = result;
    // Clearing result hands the message to the caller; the builder is single-use afterwards.
    result = null;
    return returnMe;
  }

  public boolean k() {
    return result.b();
  }
}
