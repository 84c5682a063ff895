/*
 * Holds three optional fields, a long stamp and ints count and level, each with a has-flag, and
 * writes and sizes only those whose flag is on, in order 1 to 3. SampleBuilder6 sets flags and
 * values, parseFrom runs bytes through it, and the shared DEFAULT_INSTANCE has all flags off. The
 * size from a() is cached after the first call.
 */
package app.proto;

public final class Sample6 extends com.google.a.bg {
  Sample6() {}
  
  private static final Sample6 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Sample6();
    // Make sure the shared descriptors are set up before use.
    app.proto.ProtoDescriptors6.getDescriptor();
    app.proto.ProtoDescriptors6.initialize();
  }
  
  public final com.google.a.br u() {
    return self();
  }
  
  public final com.google.a.bu v() {
    return toBuilderSelf();
  }
  
  public final com.google.a.bs t() {
    return toBuilder();
  }
  
  public static Sample6 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Returns the shared default rather than this.
   */
  public final Sample6 self() {
    return DEFAULT_INSTANCE;
  }
  
  public static final com.google.a.an
      getDescriptor() {
    return app.proto.ProtoDescriptors6.type13Descriptor;
  }
  
  protected com.google.a.bl q() {
    return app.proto.ProtoDescriptors6.type13AccessorTable;
  }
  
  /**
   * A flag stays false until a SampleBuilder6 setter runs; then the field is present even if its
   * value is 0.
   */
  boolean hasStamp;
  public boolean hasStamp() { return hasStamp; }
  long stamp = 0L;
  public long getStamp() { return stamp; }
  
  boolean hasCount;
  public boolean hasCount() { return hasCount; }
  int count = 0;
  public int getCount() { return count; }
  
  boolean hasLevel;
  public boolean hasLevel() { return hasLevel; }
  int level = 0;
  public int getLevel() { return level; }
  
  public final boolean b()  {
    return  true;
  }
  
  public void a(final com.google.a.g output) {
    if (hasStamp()) {
      output.f(1, getStamp());
    }
    if (hasCount()) {
      output.h(2, getCount());
    }
    if (hasLevel()) {
      output.h(3, getLevel());
    }
    
    c_().a(output);
  }
  
  private int memoizedSize = -1;
  
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    size = 0;
    // Each branch matches a branch of the writer so the cached size agrees with what a writes;
    // with only stamp set the total is c(1, stamp) plus c_().a().
    if (hasStamp()) {
      size += com.google.a.g.c(1, getStamp());
    }
    if (hasCount()) {
      size += com.google.a.g.c(2, getCount());
    }
    if (hasLevel()) {
      size += com.google.a.g.c(3, getLevel());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static Sample6 parseFrom(final byte[] data) {
    return
      ((SampleBuilder6) newBuilder()
          .a(data)).buildChecked();
  }
  
  public static SampleBuilder6 newBuilder() {
    return SampleBuilder6.newBuilder();
  }
  
  /**
   * An empty builder; toBuilderSelf copies this message.
   */
  public SampleBuilder6 toBuilder() { return newBuilder(); }
  
  public static SampleBuilder6 builderFrom(final Sample6 prototype) {
    return newBuilder().mergeMessage(prototype);
  }
  
  public SampleBuilder6 toBuilderSelf() {
    return builderFrom(this);
  }
}
