/*
 * Carries six int fields, each with a presence flag set by StatsBuilder3. a(output) writes the
 * present fields as field numbers 1 to 6 through h, and a() sums their sizes through c and caches
 * the total. The static block runs DependencyDescriptors setup first, and b() returns true, so
 * StatsBuilder3's validation always passes.
 */
package app.proto;

public final class Stats4 extends com.google.a.bg {

  /**
   * Shared empty instance that StatsBuilder3.mergeFrom skips by identity.
   */
  private static final Stats4 DEFAULT_INSTANCE = new Stats4();

  /**
   * -1 means not yet computed; since sizes are non-negative, the sentinel is distinguishable from
   * any real length.
   */
  private int memoizedSize = -1;

  static {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  public com.google.a.bs t() {
    return newBuilderForType();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderInstance();
  }

  Stats4() {
  }

  public static Stats4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Stats4 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return DependencyDescriptors.descriptor5;
  }

  protected com.google.a.bl
      q() {
    return DependencyDescriptors.accessorTable5;
  }

  public static StatsBuilder3 builder() {
    return StatsBuilder3.create();
  }

  public StatsBuilder3 newBuilderForType() {
    return builder();
  }

  public static StatsBuilder3 toBuilder(final Stats4 prototype) {
    return builder().mergeFrom(prototype);
  }

  public StatsBuilder3 toBuilderInstance() {
    return toBuilder(this);
  }

  boolean hasFirst;
  int first = 0;
  public boolean hasFirst() { return hasFirst; }
  public int getFirst() { return first; }

  boolean hasSecond;
  int second = 0;
  public boolean hasSecond() { return hasSecond; }
  public int getSecond() { return second; }

  boolean hasThird;
  int third = 0;
  public boolean hasThird() { return hasThird; }
  public int getThird() { return third; }

  boolean hasFourth;
  int fourth = 0;
  public boolean hasFourth() { return hasFourth; }
  public int getFourth() { return fourth; }

  boolean hasFifth;
  int fifth = 0;
  public boolean hasFifth() { return hasFifth; }
  public int getFifth() { return fifth; }

  boolean hasSixth;
  int sixth = 0;
  public boolean hasSixth() { return hasSixth; }
  public int getSixth() { return sixth; }

  @Override
  public final boolean b() {
    return true;
  }

  /**
   * Fields go out in ascending order, each only when its flag is set, with c_().a(output) last.
   */
  public void a(final com.google.a.g output)
                      {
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
    if (hasFifth()) {
      output.h(5, getFifth());
    }
    if (hasSixth()) {
      output.h(6, getSixth());
    }
    c_().a(output);
  }

  /**
   * After the first call, the cached total is returned without rechecking the flags, so changes
   * made to fields afterwards are not reflected.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasFirst()) {
      size += com.google.a.g
        .c(1, getFirst());
    }
    if (hasSecond()) {
      size += com.google.a.g
        .c(2, getSecond());
    }
    if (hasThird()) {
      size += com.google.a.g
        .c(3, getThird());
    }
    if (hasFourth()) {
      size += com.google.a.g
        .c(4, getFourth());
    }
    if (hasFifth()) {
      size += com.google.a.g
        .c(5, getFifth());
    }
    if (hasSixth()) {
      size += com.google.a.g
        .c(6, getSixth());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * Fills a fresh builder through the inherited a overload and builds with buildStrict, whose
   * check passes because b() is true.
   */
  public static Stats4 parseFrom(final byte[] data) {
    return ((StatsBuilder3) builder().a(data)).buildStrict();
  }
}
