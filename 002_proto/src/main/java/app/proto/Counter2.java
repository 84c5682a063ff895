/*
 * Holds one optional int field with a presence flag, plus a shared default instance and the logic
 * for output and serialized size. CounterBuilder3 fills fresh instances by writing the
 * package-private fields directly. Both a(output) and a() skip field 1 while the flag is false.
 */
package app.proto;

public final class Counter2 extends
     com.google.a.bg {

  // Library-facing overrides that delegate to the typed methods below.
  public com.google.a.bs t() {
    // Returns a fresh empty builder; v() is the override that copies this message's values.
    return toBuilder();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderFor();
  }

  Counter2() {}
  
  private static final Counter2 defaultInstance;
  public static Counter2 getDefaultInstance() {
    return defaultInstance;
  }
  
  public Counter2 getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.a.an
      descriptorStatic() {
    return ProtoDescriptorsB.recordDescriptor;
  }
  
  protected com.google.a.bl
      q() {
    return ProtoDescriptorsB.recordAccessorTable;
  }
  
  /**
   * Set only through CounterBuilder3.setCount.
   */
  boolean hasCount;
  int count_ = 0;
  public boolean hasCountValue() { return hasCount; }
  public int getCount() { return count_; }
  
  /**
   * Always true, so the init check in CounterBuilder3's build() never throws for this message.
   */
  public final boolean b() {
    return true;
  }
  
  public void a(com.google.a.g output)
                      throws java.io.IOException {
    if (hasCountValue()) {
      output.h(1, getCount());
    }
    c_().a(output);
  }
  
  /**
   * -1 means not computed. The cached size is never reset, so it stays right only if fields do not
   * change after the first a() call.
   */
  private int memoized_serialized_size = -1;
  
  public int a() {
    int size = memoized_serialized_size;
    if (size != -1) return size;
  
    size = 0;
    if (hasCountValue()) {
      size += com.google.a.g.c(1, getCount());
    }
    size += c_().a();
    memoized_serialized_size = size;
    return size;
  }

  public static Counter2 parseFrom(
      byte[] data)
      throws com.google.a.ak {
    return ((CounterBuilder3) newBuilder().a(data)).buildChecked();
  }
  public static CounterBuilder3 newBuilder() {
    return CounterBuilder3.create();
  }
  public CounterBuilder3 toBuilder() {
    return newBuilder();
  }
  public static CounterBuilder3 newBuilder(Counter2 prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public CounterBuilder3 toBuilderFor() {
    return newBuilder(this);
  }
  
  static {
    defaultInstance = new Counter2();
    // The return value is ignored; the static call makes ProtoDescriptorsB run its static block
    // first.
    ProtoDescriptorsB.getDescriptor();
    ProtoDescriptorsB.registerAllExtensions();
  }
}
