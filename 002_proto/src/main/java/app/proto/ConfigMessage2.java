/*
 * Holds an optional int count and an optional Headers value, each paired with a has-flag that
 * decides whether it is written, sized and counted as present by b. The fields are package-private
 * so ConfigBuilder11 can fill them directly. newBuilder, toBuilder and parseFrom all go through
 * that builder.
 */
package app.proto;

public final class ConfigMessage2 extends com.google.a.bg {

  ConfigMessage2() {}

  private static final ConfigMessage2 defaultInstance = new ConfigMessage2();

  // Makes sure the descriptors are loaded before the message is used.
  static {
    ProtoDescriptors4.getDescriptor();
    ProtoDescriptors4.init();
  }

  public com.google.a.bs t() {
    return newBuilderForType();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilder();
  }

  public static ConfigMessage2 getDefaultInstance() {
    return defaultInstance;
  }

  public ConfigMessage2 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ProtoDescriptors4.regionDescriptor;
  }

  protected com.google.a.bl
      q() {
    return ProtoDescriptors4.regionFieldAccessors;
  }

   boolean hasCount;
   int count_ = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count_; }

   boolean hasValue;
   Headers value_ = Headers.getDefaultInstance();
  public boolean hasValue() { return hasValue; }
  public Headers getValue() { return value_; }

  /**
   * Both fields are required: the message counts as complete only when count and value are each
   * flagged, whatever their values.
   */
  public final boolean b() {
    if (!hasCount) return false;
    if (!hasValue) return false;
    return true;
  }

  public void a(com.google.a.g output) {
    // Fields go out in number order, 1 then 2, and only when flagged, so an unset count is absent
    // rather than written as 0.
    if (hasCount()) {
      output.h(1, getCount());
    }
    if (hasValue()) {
      output.e(2, getValue());
    }
    c_().a(output);
  }

  /**
   * -1 marks the size as not yet computed; the first call stores the sum and later calls return it
   * without recounting.
   */
  private int memoizedSize = -1;
  public int a() {
    int tmp = memoizedSize;
    if (tmp != -1) return tmp;
    tmp = 0;
    if (hasCount()) {
      tmp += com.google.a.g.c(1, getCount());
    }
    if (hasValue()) {
      tmp += com.google.a.g.c(2, getValue());
    }
    tmp += c_().a();
    memoizedSize = tmp;
    return tmp;
  }

  public static ConfigMessage2 parseFrom(byte[] data) {
    // Parsing fails through buildChecked when count or value is missing from the bytes.
    return ((ConfigBuilder11) newBuilder().a(data)).buildChecked();
  }

  public static ConfigBuilder11 newBuilder() { return ConfigBuilder11.create(); }
  public ConfigBuilder11 newBuilderForType() { return newBuilder(); }
  public static ConfigBuilder11 newBuilderFrom(
      ConfigMessage2 prototype) { return newBuilder().mergeFrom(prototype); }
  public ConfigBuilder11 toBuilder() { return newBuilderFrom(this); }
}
