/*
 * Fills one Counters3 in place and hands it out on build. Counters3 declares no fields, so merging
 * and parsing move only unknown fields. mergeFromStream sends every nonzero tag to the
 * superclass's a(...) until that call returns false or tag 0 arrives.
 */
package app.proto;

/**
 * Builder for Counters3. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class CountersBuilder2 extends com.google.a.bh<CountersBuilder2> {
  /**
   * Non-null from create() until buildPartial hands it out and sets it to null.
   */
  private Counters3 result;

  private CountersBuilder2() {}

  static CountersBuilder2 create() {
    CountersBuilder2 builder = new CountersBuilder2();
    builder.result = new Counters3();
    return builder;
  }

  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return result;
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

  /**
   * Copies only unknown fields, through mergeCounters. After a build result is null, and the
   * other.c_() call there throws NullPointerException.
   */
  public CountersBuilder2 clone() {
    return create().mergeCounters(result);
  }

  public com.google.a.an g() {
    return Counters3.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Counters3 build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  /**
   * Like build, but it throws a(result).a(). It has no null guard, so a spent builder fails inside
   * k().
   */
  Counters3 buildParsed() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  /**
   * There is no list to freeze, so handing over is just moving result out and nulling it.
   */
  public Counters3 buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Counters3 returnMe = result;
    result = null;
    return returnMe;
  }

  public CountersBuilder2 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Counters3) {
      return mergeCounters((Counters3) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Present scalars in other overwrite, message fields merge, repeated fields append.
   */
  public CountersBuilder2 mergeCounters(Counters3 other) {
    if (other == Counters3.getDefaultInstance()) {
      return this;
    }
    // Unknown fields are all a Counters3 can carry, so this single call is the whole merge.
    b(other.c_());
    return this;
  }

  public CountersBuilder2 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
    // Starts from d_() and is written back through c() on both exits of the loop.
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default:
          // Unknown tags are kept; a false result ends the message as tag 0 does.
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
      }
    }
  }
}
