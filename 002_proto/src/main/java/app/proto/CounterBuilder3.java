/*
 * Builds a Counter2 by mutating one private instance in place and handing that same object out on
 * build, after which the builder is spent. Values arrive through setCount, through a merge from
 * another message, or through the tag-driven read loop in mergeFromStream.
 */
package app.proto;

public final class CounterBuilder3 extends com.google.a.bh<CounterBuilder3> {

  // Library-facing overrides that delegate to the typed methods below.
  public com.google.a.b a(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getMessage();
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

  private CounterBuilder3() {}
  
  static CounterBuilder3 create() {
    CounterBuilder3 builder = new CounterBuilder3();
    // Each builder owns a new Counter2, never the shared default, because setters write its fields
    // directly.
    builder.counter = new Counter2();
    return builder;
  }

  private Counter2 counter;

  protected Counter2 getMessage() {
    return counter;
  }

  @Override
  public CounterBuilder3 clone() {
    // Copies into a separate builder with its own Counter2, so field writes on the clone and on
    // this builder do not affect each other.
    return create().mergeFrom(counter);
  }


  public com.google.a.an g() {
    return Counter2.descriptorStatic();
  }

  public boolean k() {
    return counter.b();
  }
  
  public Counter2 build() {
    // When counter is null the check is skipped, so buildPartial reports the reuse with its
    // IllegalStateException.
    if (counter != null && !k()) {
      throw a(counter);
    }
    return buildPartial();
  }
  
  final Counter2 buildChecked() throws com.google.a.ak {
    if (!k()) {
      throw a(counter).a();
    }
    return buildPartial();
  }
  
  public Counter2 buildPartial() {
    if (counter == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // Clearing the reference hands ownership to the caller. Any later build, setter or merge on
    // this builder dereferences null.
    Counter2 returnMe = counter;
    counter = null;
    return returnMe;
  }

  public CounterBuilder3 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Counter2) {
      return mergeFrom((Counter2)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public CounterBuilder3 mergeFrom(Counter2 other) {
    // This is an identity check only. An equal but distinct Counter2 still goes through the field
    // checks.
    if (other == Counter2.getDefaultInstance()) return this;
    if (other.hasCountValue()) {
      setCount(other.getCount());
    }
    this.b(other.c_());
    return this;
  }

  public CounterBuilder3 mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(
          this.d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        // Tag 0 ends the loop. The unknownFields value is passed back through c before returning,
        // the same as on the default exit.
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
        // Each tag value is the field number times eight plus a wire type. So 8 is field 1 with
        // type 0, the field number Counter2's a(output) passes.
        case 8: {
          setCount(input.j());
          break;
        }
      }
    }
  }


  public CounterBuilder3 setCount(int value) {
    counter.hasCount = true;
    counter.count_ = value;
    return this;
  }
  
}
