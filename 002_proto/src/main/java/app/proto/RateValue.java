/*
 * Carries an optional long timestamp and an optional int rate, each paired with a has-flag that is
 * set alongside its value from outside this class. Output and size include only flagged fields, as
 * fields 1 and 2, so a rate explicitly set to zero still appears while an unset one does not. All
 * builders come from StatsBuilder7: newBuilder starts empty, newBuilderFrom merges a prototype
 * into it, and parseFrom finishes with buildChecked.
 */
package app.proto;

public final class RateValue extends com.google.a.bg  {
  private static final  RateValue defaultInstance =
      new RateValue();

  static {
    ProtoDescriptors5.getDescriptor();
    ProtoDescriptors5.ensureInit();
  }

  @Override
  public com.google.a.bs t() {
    // Gives an empty builder; v() is the one that starts from this message's values.
    return toBuilder();
  }

  @Override
  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  @Override
  public com.google.a.bu v() {
    return toBuilderInstance();
  }


  RateValue() {
  }

  public static RateValue getDefaultInstance() {
    return defaultInstance;
  }

  public RateValue getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final  com.google.a.an
      getDescriptor() {
    return ProtoDescriptors5.descriptor12;
  }

  @Override
  protected com.google.a.bl q() {
    return ProtoDescriptors5.accessor12;
  }

  /**
   * <pre>
   * If timestamp is set or not
   * </pre>
   */
  public boolean hasTimestamp() {
    return hasTimestamp;
  }
  boolean hasTimestamp;
  long timestamp_ = 0L;

  public long getTimestamp() {
    return timestamp_;
  }

  /**
   * <pre>
   * If the rate is set or not
   * </pre>
   */
  public boolean hasRate() {
    return hasRate;
  }
  boolean hasRate;
  int rate_ = 0;

  public int getRate() {
    return rate_;
  }

  /**
   * There are no required fields, so the initialization check always succeeds.
   */
  public final boolean b() {

    return true;
  }

  public void a(com.google.a.g output) {

    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }

    if (hasRate()) {
      output.h(2, getRate());
    }

    c_()
      .a(output);
  }

  /**
   * -1 means not computed; the first call sums the flagged fields plus c_().a() and stores that
   * total for every later call.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;

    if (hasTimestamp()) {
      size += com.google.a.g.c( 1, getTimestamp());
    }

    if (hasRate()) {
      size += com.google.a.g.c(2, getRate());
    }

    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static RateValue parseFrom(
      final byte[] data) {
    return ((StatsBuilder7) newBuilder().a(data))
        .buildChecked();
  }

  /**
   * Creates a new builder for that type.
   */
  public static StatsBuilder7 newBuilder() {
    return StatsBuilder7.create();
  }
  public StatsBuilder7 toBuilder() {
    return newBuilder();
  }
  public static StatsBuilder7 newBuilderFrom(
      final RateValue prototype) {
    return newBuilder()
        .mergeStats(
            prototype);
  }
  public StatsBuilder7 toBuilderInstance() {
    return newBuilderFrom(this);
  }
}
