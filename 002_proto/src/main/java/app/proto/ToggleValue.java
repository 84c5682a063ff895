/*
 * Holds an optional long timestamp whose presence is the enabled flag, so the timestamp is written
 * and counted under field 1 only when enabled is true. ToggleValueBuilder turns enabled on
 * whenever it sets the timestamp, and parseFrom runs bytes through that builder; the shared
 * DEFAULT_INSTANCE is disabled with timestamp 0.
 */
package app.proto;

public final class ToggleValue extends com.google.a.bg {
  ToggleValue() {}
  
  private static final ToggleValue DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ToggleValue();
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
  
  public static ToggleValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final ToggleValue self() {
    return DEFAULT_INSTANCE;
  }
  
  public static final com.google.a.an
      getDescriptor() {
    return app.proto.ProtoDescriptors6.type3Descriptor;
  }
  
  protected com.google.a.bl q() {
    return app.proto.ProtoDescriptors6.type3AccessorTable;
  }
  
  /**
   * Acts as the has-flag for timestamp; with it false, any timestamp value is left out of both
   * writing and sizing.
   */
  boolean enabled;
  public boolean isEnabled() { return enabled; }
  
  long timestamp = 0L;
  public long getTimestamp() { return timestamp; }
  
  public final boolean b()  {
    return  true;
  }
  
  public void a(final com.google.a.g output) {
    if (isEnabled()) {
      output.f(1, getTimestamp());
    }
    
    c_().a(output);
  }
  
  private int memoizedSize = -1;
  
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    // A disabled value contributes 0 before c_().a() is added.
    size = 0 + (isEnabled() ? com.google.a.g.c(1, getTimestamp()) : 0);
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static ToggleValue parseFrom(final byte[] data) {
    return
      ((ToggleValueBuilder) newBuilder()
          .a(data)).buildChecked();
  }
  
  public static ToggleValueBuilder newBuilder() {
    return ToggleValueBuilder.newBuilder();
  }
  
  /**
   * An empty builder; toBuilderSelf copies this message.
   */
  public ToggleValueBuilder toBuilder() { return newBuilder(); }
  
  public static ToggleValueBuilder builderFrom(final ToggleValue prototype) {
    return newBuilder().mergeMessage(prototype);
  }
  
  public ToggleValueBuilder toBuilderSelf() {
    return builderFrom(this);
  }
}
