/*
 * Message with one required int field, value, whose presence is tracked by hasValue so that 0 can
 * count as set. MarkerBuilder writes the package-private fields; a(output) writes value when
 * present and then calls c_().a(output), and a() sums the same parts and caches the total.
 */
package app.proto;

import java.io.IOException;

public final class Marker extends com.google.a.bg {

  @Override
  public com.google.a.bs t() { return newBuilderForType(); }

  @Override
  public com.google.a.br u() { return getDefaultInstanceForType(); }

  @Override
  public com.google.a.bu v() {
    return toBuilder();
  }

  Marker() {}
  private static final Marker DEFAULT_INSTANCE;
  static {
    // Created before the ConfigProto calls below; those calls run during class initialisation,
    // ahead of any getDescriptor() or q() read of descriptor13 and accessorTable13.
    DEFAULT_INSTANCE = new Marker();
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }

  public static Marker getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Marker getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }


  public static final com.google.a.an getDescriptor() {
    return app.proto.ConfigProto.descriptor13;
  }

  @Override
  protected com.google.a.bl q() {
    return app.proto.ConfigProto.accessorTable13;
  }

  // required value = 1;
  boolean hasValue;
  int value = 0;
  public boolean hasValue() { return hasValue; }
  public int getValue() { return value; }


  @Override
  public final boolean b() {
    // build() throws and parseFrom throws com.google.a.bq until value has been set, even to 0.
    return
      hasValue;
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
   * -1 means not yet computed; after the first a() the cached total is returned without rereading
   * fields, so they must not change after that call.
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

  /**
   * Finishes with buildChecked, so a parsed Marker that never had value set fails with
   * com.google.a.bq instead of an unchecked exception.
   */
  public static Marker parseFrom(byte[] data)
      throws com.google.a.bq {
    return ((MarkerBuilder) newBuilder().a(data))
        .buildChecked();
  }

  public static MarkerBuilder newBuilder() { return MarkerBuilder.create(); }

  public MarkerBuilder newBuilderForType() { return newBuilder(); }

  public static MarkerBuilder newBuilder(Marker prototype) {
    return newBuilder().mergeFromMarker(prototype);
  }

  public MarkerBuilder toBuilder() { return newBuilder(this); }

}
