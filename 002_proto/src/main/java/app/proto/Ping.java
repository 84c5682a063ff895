/*
 * A one-field message: an int value with its presence flag, written as field 1 when present and
 * counted the same way by a(). a() caches its result in memoizedSize, and the static block runs
 * DependencyDescriptors setup before descriptors are used. b() returns true, so PingBuilder's
 * validation checks pass for this type.
 */
package app.proto;

public final class Ping extends com.google.a.bg {

  private static final Ping DEFAULT_INSTANCE = new Ping();

  /**
   * -1 marks an uncomputed size; the first call to a() replaces it and later calls return the
   * cached value.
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

  Ping() {
  }

  public static Ping getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Ping getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return DependencyDescriptors.descriptor21;
  }

  protected com.google.a.bl
      q() {
    return DependencyDescriptors.accessorTable21;
  }

  public static PingBuilder builder() {
    return PingBuilder.create();
  }

  public PingBuilder newBuilderForType() {
    return builder();
  }

  public static PingBuilder toBuilder(final Ping prototype) {
    return builder().mergeFrom(prototype);
  }

  public PingBuilder toBuilderInstance() {
    return toBuilder(this);
  }

  boolean hasValue;
  int value = 0;
  public boolean hasValue() { return hasValue; }
  public int getValue() { return value; }

  @Override
  public final boolean b() {
    return true;
  }

  /**
   * value is written only when hasValue is set, so 0 with the flag set is emitted while the unset
   * default is not.
   */
  public void a(final com.google.a.g output)
                      {
    if (hasValue()) {
      output.h(1, getValue());
    }
    c_().a(output);
  }

  /**
   * Example: with no value set, the result is just c_().a(); once computed, the value is kept even
   * if the fields later change.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasValue()) {
      size += com.google.a.g
        .c(1, getValue());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * Runs a fresh builder through the inherited a overload and finishes with buildStrict; the check
   * inside it passes because b() is true.
   */
  public static Ping parseFrom(final byte[] data) {
    return ((PingBuilder) builder().a(data)).buildStrict();
  }
}
