/*
 * Holds an optional 64-bit total that CounterBuilder4 writes into the package-private fields
 * before handing the instance out. Counter3 reports the total, writes it as field 1 and computes
 * its encoded size with the same condition. parseFrom feeds bytes to a fresh builder and finishes
 * with buildChecked. toBuilder and newBuilder(other) copy set fields into a new builder's own
 * Counter3 instead of sharing this one.
 */
package app.proto;

public final class Counter3
    extends com.google.a.bg {

  long total;

  /**
   * Presence flag: getTotal returns 0 when unset, so only hasTotal tells an explicit 0 from an
   * absent total.
   */
  boolean totalSet;

  /**
   * -1 marks the size as not yet computed; a() fills it on its first call and returns the cached
   * value afterwards.
   */
  private int memoizedSize = -1;
  /**
   * Package-private so that only code in this package, such as CounterBuilder4.create, makes new
   * instances.
   */
  Counter3() {
    total = 0L;
  }

  private static final Counter3 DEFAULT_INSTANCE =
    new Counter3();

  // Descriptors have to be set up before the message is used
  static {
    MessageDescriptors.getDescriptor();
    MessageDescriptors.registerAllExtensions();
  }

  // Library-typed variants that hand over to the typed methods below
  public com.google.a.bs t() {
    return newBuilderForType();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilder();
  }

  public Counter3 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static Counter3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return MessageDescriptors.fileAccessorA3;
  }

  @Override
  protected com.google.a.bl
      q() {
    return MessageDescriptors.itemsFieldB;
  }

  public boolean hasTotal() {
    return totalSet;
  }

  public long getTotal() {
    return total;
  }

  public final boolean b() {

    return true;
  }

  @Override
  public void a(final com.google.a.g output)
                      throws java.io.IOException {
    // Field 1 is written only when set, so an unset total adds nothing before c_().a(output).
    if (hasTotal()) {
      output.f(1, getTotal());
    }
    c_().a(output);
  }

  @Override
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // This test must stay the same as the one in a(output), or the reported size would differ from
    // the bytes written.
    if (hasTotal()) {
      size += com.google.a
        .g.c(
          1, getTotal());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Counter3 parseFrom(
      final byte[] data)
      throws java.io.IOException {
    return ((CounterBuilder4)newBuilder().a(data))
      .buildChecked();
  }

  public static CounterBuilder4 newBuilder() {
    return CounterBuilder4.create();
  }

  public CounterBuilder4 newBuilderForType() {
    return newBuilder();
  }

  public static CounterBuilder4
      newBuilder(final Counter3 other) {
    // Starts from an empty builder and merges, so only fields set on other are copied.
    return newBuilder().mergeCounter(other);
  }

  public CounterBuilder4 toBuilder() {
    return newBuilder(this);
  }
}
