/*
 * Holds an optional long timestamp and an optional int value, each paired with a has-flag that
 * CountValueBuilder sets directly through these package-private fields. Writing and sizing skip
 * any field whose flag is false, so an unset value and a value explicitly set to zero produce
 * different output. parseFrom runs the bytes through a fresh builder and detaches the result with
 * buildChecked.
 */
package app.proto;

public final class CountValue extends com.google.a.bg  {
  /**
   * Built before the static block below runs, since static initializers execute in source order;
   * mergeValue compares against this exact object and skips it.
   */
  private static final  CountValue defaultInstance =
      new CountValue();

  static {
    ProtoDescriptors5.getDescriptor();
    ProtoDescriptors5.ensureInit();
  }

  @Override
  public com.google.a.bs t() {
    // Returns an empty builder; v() is the one that copies this message's fields.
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


  CountValue() {
  }

  public static CountValue getDefaultInstance() {
    return defaultInstance;
  }

  public CountValue getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final  com.google.a.an
      getDescriptor() {
    return ProtoDescriptors5.descriptor10;
  }

  @Override
  protected com.google.a.bl q() {
    return ProtoDescriptors5.accessor10;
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
  /**
   * Fields 1 and 2 here are read back by the builder under stream tags 8 and 16, each the field
   * number times eight.
   */
  long timestamp_ = 0L;

  public long getTimestamp() {
    return timestamp_;
  }

  /**
   * <pre>
   * If the value is set or not
   * </pre>
   */
  public boolean hasValue() {
    return hasValue;
  }
  boolean hasValue;
  int value_ = 0;

  public int getValue() {
    return value_;
  }

  /**
   * No field is required, so this always returns true and buildChecked never rejects a parsed
   * message.
   */
  public final boolean b() {

    return true;
  }

  public void a(com.google.a.g output) {

    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }

    if (hasValue()) {
      output.h(2, getValue());
    }

    c_()
      .a(output);
  }

  /**
   * -1 marks the size as not yet computed; later calls return the cached total without re-checking
   * the flags.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;

    if (hasTimestamp()) {
      size += com.google.a.g.c( 1, getTimestamp());
    }

    if (hasValue()) {
      size += com.google.a.g.c(2, getValue());
    }

    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static CountValue parseFrom(
      final byte[] data) {
    return ((CountValueBuilder) newBuilder().a(data))
        .buildChecked();
  }

  /**
   * Creates a new builder for that type.
   */
  public static CountValueBuilder newBuilder() {
    return CountValueBuilder.newCountValueBuilder();
  }
  public CountValueBuilder toBuilder() {
    return newBuilder();
  }
  public static CountValueBuilder newBuilderFrom(
      final CountValue prototype) {
    return newBuilder()
        .mergeValue(
            prototype);
  }
  public CountValueBuilder toBuilderInstance() {
    return newBuilderFrom(this);
  }
}
