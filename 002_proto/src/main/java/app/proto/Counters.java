/*
 * Carries four optional int fields, numbered 1 to 4, each paired with a flag recording whether it
 * was set. CountersBuilder fills a fresh instance and hands it out on build. After that, a(output)
 * writes the flagged fields and a() reports and caches their byte total. parseFrom, newBuilder,
 * newBuilderFrom and toBuilder all route through CountersBuilder.create, and the shared
 * defaultInstance is the all-unset message.
 */
package app.proto;

public final class Counters extends com.google.a.bg
{
  private static final Counters defaultInstance = new Counters();
  boolean firstSet;
  int first;
  boolean secondSet;
  int second;
  boolean thirdSet;
  int third;
  boolean fourthSet;
  int fourth;
  /**
   * -1 until a() first runs. The cached total then stands for the object's lifetime, which relies
   * on the builder no longer touching the message after build.
   */
  private int memoizedSize;

  static
  {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  // Typed bridges for the library's message interfaces.
  public com.google.a.bs t() {
    return newBuilderInstance();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilder();
  }

  Counters()
  {
    this.first = 0;

    this.second = 0;

    this.third = 0;

    this.fourth = 0;

    this.memoizedSize = -1;
  }

  public static Counters getDefaultInstance() {
    return defaultInstance;
  }

  public Counters getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DependencyDescriptors.descriptor15;
  }

  protected com.google.a.bl q() {
    return DependencyDescriptors.accessorTable14;
  }

  public boolean hasFirst() {
    return this.firstSet;
  }

  public int getFirst() {
    return this.first;
  }

  public boolean hasSecond() {
    return this.secondSet;
  }

  public int getSecond() {
    return this.second;
  }

  public boolean hasThird() {
    return this.thirdSet;
  }

  public int getThird() {
    return this.third;
  }

  public boolean hasFourth() {
    return this.fourthSet;
  }

  public int getFourth() {
    return this.fourth;
  }

  /**
   * Constant true. CountersBuilder.k() forwards to it, so the check in build and buildChecked
   * always passes.
   */
  public final boolean b() {
    return true;
  }

  /**
   * The field order here matches a(), so both cover the same flagged fields.
   */
  public void a(com.google.a.g output) {
    if (hasFirst()) {
      output.h(1, getFirst());
    }
    if (hasSecond()) {
      output.h(2, getSecond());
    }
    if (hasThird()) {
      output.h(3, getThird());
    }
    if (hasFourth()) {
      output.h(4, getFourth());
    }
    c_().a(output);
  }

  public int a()
  {
    // Example: with only first set, the first call adds the field-1 term plus c_().a() and stores
    // the total; every later call skips the block.
    int builtMessage = this.memoizedSize;

    if (builtMessage == -1) {
      builtMessage = 0;
      if (hasFirst()) {
        builtMessage += com.google.a.g.c(1, getFirst());
      }
      if (hasSecond()) {
        builtMessage += com.google.a.g.c(2, getSecond());
      }
      if (hasThird()) {
        builtMessage += com.google.a.g.c(3, getThird());
      }
      if (hasFourth()) {
        builtMessage += com.google.a.g.c(4, getFourth());
      }
      builtMessage += c_().a();
      this.memoizedSize = builtMessage;
    }
    return builtMessage;
  }
  public static Counters parseFrom(byte[] data) {
    // buildChecked is package-private and is reachable here only because both classes live in
    // app.proto.
    return ((CountersBuilder)newBuilder().a(data)).buildChecked();
  }

  public static CountersBuilder newBuilder() {
    return CountersBuilder.create();
  }
  public CountersBuilder newBuilderInstance() {
    return newBuilder();
  }

  public static CountersBuilder newBuilderFrom(Counters prototype) {
    // Copies only the prototype's set fields into the new builder's own message, so the prototype
    // itself is left untouched.
    return newBuilder().mergeFrom(prototype);
  }
  public CountersBuilder toBuilder() {
    return newBuilderFrom(this);
  }
}
