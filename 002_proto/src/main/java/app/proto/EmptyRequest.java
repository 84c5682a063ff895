/*
 * Field-less message: a(output) and a() only forward to the object from c_(), and the size is
 * stored after the first computation. A single DEFAULT_INSTANCE is shared by getDefaultInstance,
 * getDefaultInstanceForType and u(). parseFrom, t() and v() delegate to EmptyRequestBuilder, with
 * v() merging this instance into the new builder.
 */
package app.proto;

public final class EmptyRequest extends com.google.a.bg {

  EmptyRequest() {}
  private static final EmptyRequest DEFAULT_INSTANCE = new EmptyRequest();

  static {
    FileDescriptors2.getDescriptor();
    FileDescriptors2.internalForceInit();
  }
        
  public static EmptyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public EmptyRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return FileDescriptors2.extraDescriptor3;
  }

  @Override
  protected com.google.a.bl
      q() {
    return FileDescriptors2.extraAccessorTable3;
  }



  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output)
                      {
    c_().a(output);
  }

  /**
   * -1 flags an uncomputed size; later calls skip the work and return the stored value.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static EmptyRequest parseFrom(byte[] input)
      {
    return ((EmptyRequestBuilder) newBuilder().a(input)).buildStrict();
  }

  @Override
  public com.google.a.bs t() {
    return newBuilderInstance();
  }
  
  @Override
  public com.google.a.br u() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public com.google.a.bu v() {
    return toBuilderCopy();
  }
  
  public static EmptyRequestBuilder newBuilder() {
    return EmptyRequestBuilder.newBuilder();
  }

  /**
   * Returns an unseeded builder for t(); v() instead goes through toBuilderCopy to carry this
   * instance's contents.
   */
  public EmptyRequestBuilder newBuilderInstance() {
    return EmptyRequestBuilder.newBuilder(); 
  }
  
  public static EmptyRequestBuilder newBuilder(EmptyRequest prototype) {
    return newBuilder().mergeResult(prototype);
  }
  
  public EmptyRequestBuilder toBuilderCopy() {
    return newBuilder(this);
  }  
}
