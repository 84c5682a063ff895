/*
 * A message type with no fields of its own. Its output and size depend only on the c_() result,
 * and b() always returns true. Builders come from OptionsBuilder8. The static block builds the
 * default instance and then triggers ProtoDescriptorsB's static setup.
 */
package app.proto;

public final class EmptyMessage7 extends
     com.google.a.bg {

  // Library-facing overrides that delegate to the typed methods below.
  public com.google.a.bs t() {
    // Returns a fresh empty builder; v() is the override seeded from this message.
    return toBuilder();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderFor();
  }

  EmptyMessage7() {}
  
  private static final EmptyMessage7 defaultInstance;
  public static EmptyMessage7 getDefaultInstance() {
    return defaultInstance;
  }
  
  public EmptyMessage7 getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.a.an
      descriptorStatic() {
    return ProtoDescriptorsB.nameDescriptor;
  }
  
  protected com.google.a.bl
      q() {
    return ProtoDescriptorsB.nameAccessorTable;
  }
  
  public final boolean b() {
    return true;
  }
  
  public void a(com.google.a.g output)
                      throws java.io.IOException {
    c_().a(output);
  }
  
  /**
   * -1 means not computed yet. After the first a() call, the stored value is returned without
   * recomputing.
   */
  private int memoized_serialized_size = -1;
  
  public int a() {
    int size = memoized_serialized_size;
    if (size != -1) return size;
  
    size = 0;
    size += c_().a();
    memoized_serialized_size = size;
    return size;
  }

  public static EmptyMessage7 parseFrom(
      byte[] data)
      throws java.io.IOException {
    return ((OptionsBuilder8) newBuilder().a(data)).buildChecked();
  }
  public static OptionsBuilder8 newBuilder() {
    return OptionsBuilder8.create();
  }
  public OptionsBuilder8 toBuilder() {
    return newBuilder();
  }
  public static OptionsBuilder8 newBuilder(EmptyMessage7 prototype) {
    return newBuilder().mergeOptions(prototype);
  }
  public OptionsBuilder8 toBuilderFor() {
    return newBuilder(this);
  }
  
  static {
    defaultInstance = new EmptyMessage7();
    // Called for its class-initialization side effect; the return value is unused.
    ProtoDescriptorsB.getDescriptor();
    ProtoDescriptorsB.registerAllExtensions();
  }
}
