package app.proto;

/**
 * Message with no declared fields: everything on the wire is kept as unknown fields, so it
 * round-trips unchanged.
 */
public final class ModeConfig extends com.google.a.bg {
  private static final ModeConfig defaultInstance = new ModeConfig();

  // Use ModeConfig.newBuilder() to construct.
  ModeConfig() {}

  public static ModeConfig getDefaultInstance() {
    return defaultInstance;
  }

  public ModeConfig getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return ProviderRegistry.descriptor19;
  }

  protected com.google.a.bl q() {
    return ProviderRegistry.accessorTable19;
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

  public static ModeConfig parseFrom(byte[] data) throws com.google.a.bq {
    return ((ModeConfigBuilder) newBuilder().a(data)).buildParsed();
  }

  public static ModeConfigBuilder newBuilder() {
    return ModeConfigBuilder.create();
  }

  public ModeConfigBuilder newBuilderForType() {
    return newBuilder();
  }

  public static ModeConfigBuilder newBuilderFrom(ModeConfig prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public ModeConfigBuilder toBuilder() {
    return newBuilderFrom(this);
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
    ProviderRegistry.getRegistry();
    ProviderRegistry.initialize();
  }
}
