/*
 * Message type with no declared fields: writing and sizing only forward to the object returned by
 * c_(), and the size is cached after its first computation. DEFAULT_INSTANCE serves both default
 * accessors and u(), while parsing and builder creation go to EmptyMessageBuilder3, with v()
 * seeding a builder from this instance through mergeResult.
 */
package app.proto;

public final class EmptyMessage3 extends com.google.a.bg
     {

  EmptyMessage3() {}
  private static final EmptyMessage3 DEFAULT_INSTANCE = new EmptyMessage3();

  static {
    FileDescriptors2.getDescriptor();
    FileDescriptors2.internalForceInit();
  }
        
  public static EmptyMessage3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public EmptyMessage3 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return FileDescriptors2.extraDescriptor2;
  }

  @Override
  protected com.google.a.bl
      q() {
    return FileDescriptors2.extraAccessorTable2;
  }



  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output)
                      {
    c_().a(output);
  }

  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * Ends with buildStrict rather than buildChecked, so if the k() check fails, the exception
   * thrown is the value of .a() on what a(result) returns.
   */
  public static EmptyMessage3 parseFrom(byte[] input)
      {
    return ((EmptyMessageBuilder3) newBuilder().a(input)).buildStrict();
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
  
  public static EmptyMessageBuilder3 newBuilder() {
    return EmptyMessageBuilder3.newBuilder();
  }

  public EmptyMessageBuilder3 newBuilderInstance() {
    return EmptyMessageBuilder3.newBuilder(); 
  }
  
  public static EmptyMessageBuilder3 newBuilder(EmptyMessage3 prototype) {
    return newBuilder().mergeResult(prototype);
  }
  
  public EmptyMessageBuilder3 toBuilderCopy() {
    return newBuilder(this);
  }  
}
