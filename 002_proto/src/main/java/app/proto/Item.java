package app.proto;

/**
 * Message with no declared fields: everything on the wire is kept as unknown fields, so it
 * round-trips unchanged.
 */
public final class Item extends com.google.a.bg {
  private static final Item defaultInstance = new Item();

  // Use Item.newBuilder() to construct.
  Item() {}

  public static Item getDefaultInstance() {
    return defaultInstance;
  }

  public Item getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return AppProto.fourteenthDescriptor;
  }

  protected com.google.a.bl q() {
    return AppProto.fourteenthAccessorTable;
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

  public static Item parseFrom(byte[] data) throws com.google.a.bq {
    return ((ItemBuilder) newBuilder().a(data)).buildParsed();
  }

  public static ItemBuilder newBuilder() {
    return ItemBuilder.create();
  }

  public ItemBuilder newBuilderForType() {
    return newBuilder();
  }

  public static ItemBuilder newBuilderFrom(Item prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public ItemBuilder toBuilder() {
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
    AppProto.getDescriptor();
    AppProto.registerAllExtensions();
  }
}
