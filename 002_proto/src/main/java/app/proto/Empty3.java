package app.proto;

/**
 * Message with no declared fields: everything on the wire is kept as unknown fields, so it
 * round-trips unchanged.
 */
public final class Empty3 extends com.google.a.bg {
  private static final Empty3 defaultInstance = new Empty3();

  // Use Empty3.newBuilder() to construct.
  Empty3() {}

  public static Empty3 getDefaultInstance() {
    return defaultInstance;
  }

  public Empty3 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return AppProto.firstDescriptor;
  }

  protected com.google.a.bl q() {
    return AppProto.firstAccessorTable;
  }

  /**
   * Always true: every field is optional.
   */
  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output) {
    c_().a(output);
  }

  // -1 until a() first computes the size; fields must not change after that.
  private int memoizedSerializedSize = -1;

  public int a() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  public static Empty3 parseFrom(byte[] data) throws com.google.a.bq {
    return ((Empty3Builder) newBuilder().a(data)).buildParsed();
  }

  public static Empty3Builder newBuilder() {
    return Empty3Builder.create();
  }

  public Empty3Builder newBuilderForType() {
    return newBuilder();
  }

  public static Empty3Builder newBuilderFrom(Empty3 prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public Empty3Builder toBuilder() {
    return newBuilderFrom(this);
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

  static {
    // Loads the holder, whose static block builds the file descriptor.
    AppProto.getDescriptor();
    AppProto.registerAllExtensions();
  }
}
