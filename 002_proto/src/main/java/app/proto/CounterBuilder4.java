/*
 * Builds Counter3 by changing one owned Counter3 and giving it up once. create() supplies the
 * fresh instance, and setTotal and the merge methods write into it. build, buildChecked and
 * buildPartial all end in buildPartial, which returns the instance and clears the field, so the
 * builder is single-use. mergeFromStream reads tags in a loop, keeps tag 8 as total and passes
 * other nonzero tags to the inherited a(...) handler.
 */
package app.proto;

public final class CounterBuilder4 extends com.google.a.bh<CounterBuilder4> {

  /**
   * Non-null from create() until the first build; setters, merges and toBuilder need it still set.
   */
  private Counter3 counter;

  // Library-typed variants that hand over to the typed methods below
  public com.google.a.b a(
      final com.google.a.f input,
      final com.google.a.bd registry)
      throws java.io.IOException {
    return mergeFromStream(input, registry);
  }

  @Override
  public com.google.a.b b(final com.google.a.br message) {
    return mergeFromMessage(message);
  }

  public com.google.a.bu b(
      final com.google.a.f input,
      final com.google.a.bd registry)
      throws java.io.IOException {
    return mergeFromStream(input, registry);
  }

  public com.google.a.bs c(final com.google.a.br message) {
    return mergeFromMessage(message);
  }

  protected com.google.a.bg l() {
    return getCounter();
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return toBuilder();
  }

  private CounterBuilder4() {}

  static CounterBuilder4 create() {
    CounterBuilder4 builder = new CounterBuilder4();
    builder.counter = new Counter3();
    return builder;
  }

  protected Counter3 getCounter() {
    return counter;
  }

  public CounterBuilder4 toBuilder() {
    return create().mergeCounter(counter);
  }

  public com.google.a.an g() {
    return Counter3.getDescriptor();
  }

  public boolean k() {
    return counter.b();
  }

  public Counter3 build() {
    // A null counter skips the check so that buildPartial can report the repeated build with
    // IllegalStateException.
    if (counter != null && !k()) {
      throw a((com.google.a.br)counter);
    }
    return buildPartial();
  }

  /**
   * Used by Counter3.parseFrom; it declares IOException like that caller does.
   */
  final Counter3 buildChecked() throws java.io.IOException {
    if (!k()) {
      throw a((com.google.a.br)
        counter).a();
    }
    return buildPartial();
  }

  public Counter3 buildPartial() {
    if (counter == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    final Counter3 built = counter;
    // Dropping the reference hands the instance to the caller, so later setTotal calls cannot
    // change a message already returned.
    counter = null;
    return built;
  }

  public CounterBuilder4 mergeFromMessage(final com.google.a.br message) {
    if (message instanceof Counter3) {
      return mergeCounter((Counter3) message);
    } else {
      super.b(message);
      return this;
    }
  }

  public CounterBuilder4 mergeCounter(final Counter3 other) {
    // Identity check: merging the shared default instance changes nothing.
    if (other == Counter3.getDefaultInstance()) return this;
    // Only set fields overwrite. With a builder total of 5, merging an other that has no total
    // leaves 5, and merging an other whose total is 7 gives 7.
    if (other.hasTotal()) {
      setTotal(other.getTotal());
    }
    b(other.c_());
    return this;
  }

  public CounterBuilder4 mergeFromStream(
      final com.google.a.f input,
      final com.google.a.bd registry)
      throws java.io.IOException {
    final com.google.a.ca unknown =
      com.google.a.bz.a(d_());
    while (true) {
      final int tag = input.v();
      // Case order does not affect matching: default runs only for tags other than 0 and 8. Tag 8
      // is field 1 with wire type 0 (1 << 3 | 0).
      switch (tag) {
        case 0:
          {
            // Both exits pass unknown.a() to c before returning, so what unknown collected is
            // handed over on either path.
            c(unknown.a());
            return this;
          }
        default: {
          if (!a(input, unknown,
              registry, tag)) {
            c(unknown.a());
            return this;
          }
          break;
        }
        case 8: {
          // If tag 8 occurs again it overwrites, so the last value read wins.
          setTotal(input.x());
          break;
        }
      }
    }
  }

  public CounterBuilder4 setTotal(final long value) {
    counter.totalSet = true;
    counter.total = value;
    return this;
  }
}
