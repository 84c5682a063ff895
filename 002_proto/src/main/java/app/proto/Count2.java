package app.proto;

/**
 * Message with no declared fields: everything on the wire is kept as unknown fields, so it
 * round-trips unchanged.
 */
public final class Count2 extends com.google.a.bg {
  private static final Count2 defaultInstance = new Count2();

  // Use Count2.newBuilder() to construct.
  Count2() {}

  public static Count2 getDefaultInstance() {
    return defaultInstance;
  }

  public Count2 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return AppProto.eleventhDescriptor;
  }

  protected com.google.a.bl q() {
    return AppProto.eleventhAccessorTable;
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

  public static Count2 parseFrom(byte[] data) throws com.google.a.bq {
    return ((CountBuilder2) newBuilder().a(data)).buildParsed();
  }

  public static CountBuilder2 newBuilder() {
    return CountBuilder2.create();
  }

  public CountBuilder2 newBuilderForType() {
    return newBuilder();
  }

  public static CountBuilder2 newBuilder(Count2 prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public CountBuilder2 toBuilder() {
    return newBuilder(this);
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
