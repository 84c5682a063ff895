/*
 * Wraps one optional 64-bit id (field 1) as a message for the superclass's machinery, built
 * through IdBuilder. The static block prepares descriptors once, and descriptor() and q() return
 * this message's slots in FileDescriptors. a(output) and a() write and size the id only when hasId
 * is set, and the size is cached after the first call.
 */
package app.proto;

/**
 * Message holding a single id.
 */
public final class Id extends
    com.google.a.bg {
  Id() {}

  private static final Id DEFAULT_INSTANCE = new Id();

  static {
    FileDescriptors.getFileDescriptor();
    FileDescriptors.assignDescriptors();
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

  public static Id getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Id getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      descriptor() {
    return FileDescriptors.descriptor8;
  }

  protected com.google.a.bl q() {
    return FileDescriptors.accessorTable8;
  }

  /**
   * Field 1.
   */
  boolean hasId;
  long id = 0L;
  public boolean hasIdValue() {
    return this.hasId;
  }

  /**
   * Field 1.
   */
  public long getId() {
    return id;
  }

  public final boolean b() {
    return true;
  }

  /**
   * An id explicitly set to 0 is still written, because presence is decided by hasId and not by
   * the value. Afterwards output goes to c_().a.
   */
  public void a(com.google.a.g output) {
    if ((this.hasIdValue())) {
      output.f(1, this.getId());
    }

    this.c_().a(output);
  }

  /**
   * -1 cannot be a real size, so it means not computed. There is no reset, so the fields must stay
   * unchanged after a() first runs.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = this.memoizedSize;
    if ((size == -1)) {
      size = 0;
      if ((this.hasIdValue())) {
        size += com.google.a.g.c(1, this.getId());
      }

      size += this.c_().a();
      memoizedSize = size;
    }

    return size;
  }

  public static Id parseFrom(byte[] data) {
    return ((IdBuilder)newBuilder().a(data)).buildChecked();
  }

  public static IdBuilder newBuilder() {
    return IdBuilder.create();
  }

  public IdBuilder newBuilderForType() {
    return newBuilder();
  }

  public static IdBuilder newBuilderFrom(
      Id prototype) {
    return newBuilder().mergeFromMessage(prototype);
  }

  public IdBuilder toBuilder() {
    return newBuilderFrom(this);
  }
}
