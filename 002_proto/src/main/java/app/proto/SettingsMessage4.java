/*
 * Holds an int count and a nested Config3 value, each with a has-flag that controls whether it is
 * written, sized and treated as present. Only count is required. The fields are package-private so
 * SettingsBuilder13 can write them directly, and building and parsing go through that class.
 */
package app.proto;

public final class SettingsMessage4 extends com.google.a.bg {

  SettingsMessage4() {}

  private static final SettingsMessage4 defaultInstance = new SettingsMessage4();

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

  public static SettingsMessage4 getDefaultInstance() {
    return defaultInstance;
  }

  public SettingsMessage4 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ProtoDescriptors4.eighthDescriptor;
  }

  protected com.google.a.bl
      q() {
    return ProtoDescriptors4.eighthFieldAccessors;
  }

   boolean hasCount;
   int count_ = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count_; }

   boolean hasValue;
   /**
    * Starts as Config3's default instance, so getValue never returns null even when hasValue is
    * false.
    */
   Config3 value_ = Config3.getDefaultInstance();
  public boolean hasValue() { return hasValue; }
  public Config3 getValue() { return value_; }

  /**
   * Only count is required; a message with value unset still counts as complete.
   */
  public final boolean b() {
    if (!hasCount) return false;
    return true;
  }

  public void a(com.google.a.g output) {
    // Unset fields are left out entirely, and fields go out in number order, 1 then 2, before c_()
    // writes its part.
    if (hasCount()) {
      output.h(1, getCount());
    }
    if (hasValue()) {
      output.e(2, getValue());
    }
    c_().a(output);
  }

  /**
   * -1 is the not-yet-computed marker; the sum is cached on first use.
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

  public static SettingsMessage4 parseFrom(byte[] data) {
    // Fails when the bytes do not contain count, since buildChecked uses the same check as build.
    return ((SettingsBuilder13) newBuilder().a(data)).buildChecked();
  }

  public static SettingsBuilder13 newBuilder() { return SettingsBuilder13.create(); }
  public SettingsBuilder13 newBuilderForType() { return newBuilder(); }
  public static SettingsBuilder13 newBuilderFrom(
      SettingsMessage4 prototype) { return newBuilder().mergeFrom(prototype); }
  public SettingsBuilder13 toBuilder() { return newBuilderFrom(this); }
}
