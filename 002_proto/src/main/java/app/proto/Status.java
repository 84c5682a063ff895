/*
 * Message with a single optional int field tracked by a presence flag. StatusBuilder writes the
 * package-private fields; a(output) writes value only when set and then calls c_().a(output), and
 * a() adds up the same parts and caches the sum.
 */
package app.proto;

import java.io.IOException;

public final class Status extends com.google.a.bg {

  @Override
  public com.google.a.bs t() { return newBuilderForType(); }

  @Override
  public com.google.a.br u() { return getDefaultInstanceForType(); }

  @Override
  public com.google.a.bu v() {
    return toBuilder();
  }

  Status() {}
  private static final Status DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Status();
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }

  public static Status getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Status getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }


  public static final com.google.a.an getDescriptor() {
    return app.proto.ConfigProto.descriptor11;
  }

  @Override
  protected com.google.a.bl q() {
    return app.proto.ConfigProto.accessorTable11;
  }

  // optional value = 1;
  boolean hasValue;
  /**
   * Stored as value_; hasValue separates an unset field from an explicit 0.
   */
  int value_ = 0;
  public boolean hasValue() { return hasValue; }
  public int getValue() { return value_; }


  /**
   * No required fields, so this is constant true: build() never rejects a Status for a missing
   * field, and the buildChecked check in parseFrom passes even for an empty message.
   */
  @Override
  public final boolean b() {
    return true;
  }

  @Override
  public void a(com.google.a.g output)
                      throws IOException {
    if (hasValue()) {
      output.h(1, getValue());
    }
    c_().a(output);
  }

  /**
   * -1 means not computed; once set, the cached total is returned without rereading value.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int a() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (hasValue()) {
      size += com.google.a.g
        .c(1, getValue());
    }
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  public static Status parseFrom(byte[] data)
      throws com.google.a.bq {
    return ((StatusBuilder) newBuilder().a(data))
        .buildChecked();
  }

  public static StatusBuilder newBuilder() { return StatusBuilder.create(); }

  public StatusBuilder newBuilderForType() { return newBuilder(); }

  public static StatusBuilder newBuilder(Status prototype) {
    return newBuilder().mergeFromStatus(prototype);
  }

  public StatusBuilder toBuilder() { return newBuilder(this); }

}
