/*
 * Holds one optional boolean, enabled, with its own presence flag so that an unset field and an
 * explicit false stay distinct. a(output) writes the value under field number 1 only when the flag
 * is set, and a() works out the encoded size once and caches it. Instances come from FlagBuilder2,
 * which fills a fresh Flag2 in place and hands it over on build, while the shared DEFAULT_INSTANCE
 * serves as the empty message.
 */
package app.proto;

public final class Flag2 extends
    com.google.a.bg {
  
  Flag2() {}
  
  private static final Flag2 DEFAULT_INSTANCE = new Flag2();
  
  // Library-facing entry points that forward to the typed methods below.
  public com.google.a.bs t() {
    return createBuilder();
  }
  
  public com.google.a.br u() {
    return defaultInstance();
  }
  
  public com.google.a.bu v() {
    return toBuilder();
  }
  
  public static Flag2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public Flag2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static final com.google.a.an
      getDescriptor() {
    // Uses index 13, the same index q() uses; each message class here pairs one index across both
    // methods.
    return DescriptorHolder.descriptor13;
  }
  
  protected com.google.a.bl
      q() {
    return DescriptorHolder.accessorTable13;
  }
  
  boolean enabledSet;
  boolean enabled_ = false;
  public boolean hasEnabled() { return enabledSet; }
  public boolean getEnabled() { return enabled_; }
  
  public final boolean b() {
    return true;
  }
  public void a(com.google.a.g output)
                      {
    if (hasEnabled()) {
      output.b(1, getEnabled());
    }
    c_().a(output);
  }
  
  /**
   * -1 means not yet computed; the cached total is never reset, so it reflects the fields as they
   * stood at the first call to a().
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasEnabled()) {
      size += com.google.a.g
        .a(1, getEnabled());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static Flag2 parseFrom(byte[] data)
      {
    return newBuilder().a(data).buildStrict();
  }
  
  public static FlagBuilder2 newBuilder() { return FlagBuilder2.create(); }
  public FlagBuilder2 createBuilder() { return newBuilder(); }
  
  public static FlagBuilder2 newBuilderFrom(Flag2 prototype) {
    return newBuilder().mergeFlag(prototype);
  }
  
  public FlagBuilder2 toBuilder() { return newBuilderFrom(this); }
  
  
  static {
    DescriptorHolder.getDescriptor();
    DescriptorHolder.initDescriptors();
  }
}
