package app.proto;

/**
 * Message with no declared fields: everything on the wire is kept as unknown fields, so it
 * round-trips unchanged.
 */
public final class Counters3 extends com.google.a.bg {
  private static final Counters3 defaultInstance = new Counters3();

  // Use Counters3.newBuilder() to construct.
  Counters3() {}

  public static Counters3 getDefaultInstance() {
    return defaultInstance;
  }

  public Counters3 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DescriptorHolder.descriptor15;
  }

  protected com.google.a.bl q() {
    return DescriptorHolder.accessorTable15;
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

  public static Counters3 parseFrom(byte[] data) throws com.google.a.bq {
    return ((CountersBuilder2) newBuilder().a(data)).buildParsed();
  }

  public static CountersBuilder2 newBuilder() {
    return CountersBuilder2.create();
  }

  public CountersBuilder2 newBuilderForType() {
    return newBuilder();
  }

  public static CountersBuilder2 newBuilderFrom(Counters3 prototype) {
    return newBuilder().mergeCounters(prototype);
  }

  public CountersBuilder2 toBuilder() {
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
    DescriptorHolder.getDescriptor();
    DescriptorHolder.initDescriptors();
  }
}
