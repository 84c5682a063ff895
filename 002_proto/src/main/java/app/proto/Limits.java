/*
 * Carries two optional numbers, an int as field 1 and a long as field 2. Each has its own flag, so
 * a set zero can be told apart from an absent field. Writing and sizing visit only the fields
 * whose flag is set, in field order, then add whatever c_() returns. LimitsBuilder sets the
 * package-private flags and values directly.
 */
package app.proto;

public final class Limits
    extends com.google.a.bg {
  private static final Limits defaultInstance = new Limits();

  // Use Limits.newBuilder() to construct.
  Limits() {}

  public static Limits getDefaultInstance() {
    return defaultInstance;
  }

  public Limits defaultInstance() {
    return defaultInstance;
  }

 public static final com.google.a.an
      getDescriptor() {
    return app.proto.MessageDescriptors.manifestExtrasAccessorG;
  }

  protected com.google.a.bl
      q() {
    return app.proto.MessageDescriptors.manifestExtrasFieldH;
  }

  // optional field 1
  boolean hasFirstValue;
  /**
   * Reads as 0 when unset. hasFirstValue, not this number, decides whether field 1 is written.
   */
  int firstValue_ = 0;
  public boolean hasFirstValue() { return hasFirstValue; }
  public int getFirstValue() { return firstValue_; }

  // optional field 2
  boolean hasSecondValue;
  long secondValue_ = 0L;
  public boolean hasSecondValue() { return hasSecondValue; }
  public long getSecondValue() { return secondValue_; }

  public final boolean b() {
    return true;
  }

  public void a(final com.google.a.g output)
                      throws java.io.IOException {
    if (hasFirstValue()) {
      // Field 1 goes out through output.h and field 2 through output.f. a() must test the same
      // flags so that the memoized size matches what is written.
      output.h(1, getFirstValue());
    }
    if (hasSecondValue()) {
      output.f(2, getSecondValue());
    }
    c_().a(output);
  }

  private int memoizedSerializedSize = -1;
  /**
   * -1 marks the size as not computed. For example, with neither flag set the result is just
   * c_().a(), and that value is stored for later calls.
   */
  public int a() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (hasFirstValue()) {
      size += com.google.a.g
        .c(1, getFirstValue());
    }
    if (hasSecondValue()) {
      size += com.google.a.g
        .c(2, getSecondValue());
    }
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * buildCheckedStrict declares com.google.a.bq, which is the checked exception this method passes
   * on.
   */
  public static Limits parseFrom(final byte[] data)
      throws com.google.a.bq {
    return ((LimitsBuilder) newBuilder().a(data)).buildCheckedStrict();
  }
  public static LimitsBuilder newBuilder() {
    return LimitsBuilder.create();
  }
  public LimitsBuilder newBuilderForType() {
    return newBuilder();
  }

  public static LimitsBuilder newBuilderFrom(
      final Limits prototype) {
    return newBuilder().mergeLimits(prototype);
  }
  public LimitsBuilder toBuilder() {
    return newBuilderFrom(this);
  }
  public com.google.a.bs t() {
    return newBuilderForType();
  }
  public com.google.a.br u() {
    return defaultInstance();
  }
  public com.google.a.bu v() {
    return toBuilder();
  }

  static {
    app.proto.MessageDescriptors.getDescriptor();
    app.proto.MessageDescriptors.registerAllExtensions();
  }
}
