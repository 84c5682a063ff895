/*
 * Holds a message with no declared fields, so writing and sizing only pass along whatever c_()
 * returns, and b() always reports true. Instances come from EmptyBuilder, parseFrom or the shared
 * default instance. t(), u() and v() give the superclass a new builder, the default instance, or a
 * builder seeded from this message.
 */
package app.proto;

public final class Empty
    extends com.google.a.bg {
  private static final Empty defaultInstance = new Empty();

  // Use Empty.newBuilder() to construct.
  Empty() {}

  public static Empty getDefaultInstance() {
    return defaultInstance;
  }

  public Empty defaultInstance() {
    return defaultInstance;
  }

 public static final com.google.a.an
      getDescriptor() {
    return app.proto.MessageDescriptors.nodeAccessorY;
  }

  protected com.google.a.bl
      q() {
    return app.proto.MessageDescriptors.nodeFieldZ;
  }

  public final boolean b() {
    return true;
  }

  public void a(final com.google.a.g output)
                      throws java.io.IOException {
    c_().a(output);
  }

  /**
   * -1 means the size is not computed yet. a() fills it on the first call and returns the stored
   * number after that, so a later change in what c_() returns would not show up here.
   */
  private int memoizedSerializedSize = -1;
  public int a() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  public static Empty parseFrom(final byte[] data)
      throws com.google.a.bq {
    return ((EmptyBuilder) newBuilder().a(data)).buildCheckedStrict();
  }
  public static EmptyBuilder newBuilder() {
    return EmptyBuilder.create();
  }
  public EmptyBuilder newBuilderForType() {
    return newBuilder();
  }

  public static EmptyBuilder newBuilderFrom(
      final Empty prototype) {
    return newBuilder().mergeEmpty(prototype);
  }
  public EmptyBuilder toBuilder() {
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
    // Runs once when the class is initialized. defaultInstance, declared above, is already built
    // by then because static initializers run in text order.
    app.proto.MessageDescriptors.getDescriptor();
    app.proto.MessageDescriptors.registerAllExtensions();
  }
}
