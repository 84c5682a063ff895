/*
 * Holds one message with a single int id and a hasId flag that is raised when id is set;
 * RefBuilder fills it in. a(output) writes id under number 1 only when hasId is true, a() caches a
 * size computed under the same test, and parseFrom builds an instance from bytes through
 * RefBuilder.
 */
package app.proto;

public final class Ref extends com.google.a.bg {

  Ref() {}
  /**
   * -1 means a() has not computed the size yet.
   */
  private int memoizedSize = -1;
  private static final Ref DEFAULT_INSTANCE = new Ref();
  /**
   * hasId separates an id explicitly set to 0 from an id that was never set.
   */
  boolean hasId;
  int id;

  static {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }
  {

    id = 0;
  }

  // Runtime-facing overrides; each delegates to the typed method below.
  public com.google.a.bs t() {
    return toBuilder();
  }

  public com.google.a.br u() {
    return getDefaultInstance();
  }

  public com.google.a.bu v() {
    return toBuilderValue();
  }

  public static Ref getDefaultInstanceStatic() {
    return DEFAULT_INSTANCE;
  }

  public Ref getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
  getDescriptor() {
    return DependencyDescriptors.descriptor27;
  }

  protected com.google.a.bl
  q() {
    return DependencyDescriptors.accessorTable27;
  }

  public boolean hasId() { return hasId; }

  public int getId() { return id; }

  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output)
  {
    // The test is on hasId, so an id of 0 that was set is still written.
    if (this.hasId()) {
      output.h(1, this.getId());
    }
    c_().a(output);
  }

  public int a() {
    // Cached after the first call and based on the same hasId test as a(output).
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (this.hasId()) {
      size += com.google.a.g
          .c(1, this.getId());
    }
    size += this.c_().a();
    this.memoizedSize = size;
    return size;
  }

  public static Ref
  parseFrom(byte[] data) {
    return ((RefBuilder) RefBuilder.newBuilder().a(data))
        .buildChecked();
  }

  public static RefBuilder newBuilder() {
    return RefBuilder.newBuilder();
  }

  public RefBuilder toBuilder() {
    // Returns an empty builder; toBuilderValue copies this message's id.
    return Ref.newBuilder();
  }

  public static RefBuilder newBuilderFrom(Ref prototype) {
    return Ref.newBuilder().mergeFrom(prototype);
  }

  public RefBuilder toBuilderValue() {
    return Ref.newBuilderFrom(this);
  }
}
