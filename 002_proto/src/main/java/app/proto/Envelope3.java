/*
 * Message type with no fields of its own: b() returns true, and a(output) and a() only forward to
 * c_(), caching a()'s result in memoizedSize. Construction and parsing go through
 * EnvelopeBuilder3, as in Batch2.
 */
package app.proto;

public final class Envelope3 extends
        com.google.a.bg {

  // Use Envelope3.newBuilder() to construct.
  Envelope3() {
    
  }

  private static final Envelope3 DEFAULT_INSTANCE = new Envelope3();

  // Makes sure the descriptors are set up before they are used.
  static {
    ProtoDescriptors.getDescriptor();
    ProtoDescriptors.initialize();
  }

  public com.google.a.bs t() {
    return newBuilderInstance();
  }

  public com.google.a.br u() {
    return getDefault();
  }

  public com.google.a.bu v() {
    return toBuilderInstance();
  }

  public static Envelope3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Envelope3 getDefault() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ProtoDescriptors.messageDescriptor3;
  }

  @Override
  protected com.google.a.bl
      q() {
    return ProtoDescriptors.messageAccessorTable3;
  }

  @Override
  public final boolean b() {
    return true;
  }

  @Override
  public void a(com.google.a.g output)
      {
    c_().a(output);
  }

  /**
   * -1 marks not computed; the cached value is never cleared after the first call.
   */
  private int memoizedSize = -1;
  @Override
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = c_().a();
    memoizedSize = size;
    return size;
  }

  public static Envelope3 parseFrom(
      byte[] data)
      {
    // buildRequired's k() check passes whenever the message is present, since b() here returns
    // true.
    return ((EnvelopeBuilder3) newBuilder().a(data)).buildRequired();
  }
  
  public static EnvelopeBuilder3 newBuilder() {
    return EnvelopeBuilder3.create();
  }
  public EnvelopeBuilder3 newBuilderInstance() {
    return newBuilder();
  }
  public static EnvelopeBuilder3 toBuilderFrom(Envelope3 prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public EnvelopeBuilder3 toBuilderInstance() {
    return toBuilderFrom(this);
  }
}
