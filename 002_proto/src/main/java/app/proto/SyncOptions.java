/*
 * Holds an optional timestamp and revision, each paired with a set flag so that an explicitly set
 * zero differs from an absent field. SyncOptionsBuilder fills the package-private fields in place.
 * The message then writes only the set fields, in field-number order, and caches its encoded size.
 */
package app.proto;

public final class SyncOptions extends com.google.a.bg {

  // Base-class entry points, delegating to the typed methods.
  public com.google.a.bs t() {
    return newBuilderForTypeInstance();
  }

  public com.google.a.br u() {
    return getDefaultInstanceObject();
  }

  public com.google.a.bu v() {
    return toBuilderCopy();
  }

  SyncOptions() {}

  /**
   * Created before the static block runs, because static initializers run in textual order. The
   * builder's mergeFrom returns without merging when it is given this exact object.
   */
  private static final SyncOptions DEFAULT_INSTANCE = new SyncOptions();

  static {
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }

  public static SyncOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public SyncOptions getDefaultInstanceObject() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ConfigProto.descriptor3;
  }

  protected com.google.a.bl
      q() {
    return ConfigProto.accessorTable3;
  }

  /**
   * The flag decides presence: the writer and the sizer skip the field when it is false, whatever
   * timestamp_ holds.
   */
  boolean timestampSet;
  long timestamp_ = 0L;
  
  public boolean hasTimestamp() {
    return timestampSet;
  }
  public long getTimestamp() {
    return timestamp_;
  }
  
  boolean revisionSet;
  int revision_ = 0;
  
  public boolean hasRevision() {
    return revisionSet;
  }
  public int getRevision() {
    return revision_;
  }
  

  // No required fields, so always initialized.
  public final boolean b() {
    return true;
  }

  // Serializes the set fields to the given output stream.
  public void a(com.google.a.g output) {
    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }
    if (hasRevision()) {
      output.h(2, getRevision());
    }
    c_().a(output);
  }

  /**
   * -1 means the size has not been computed yet. A real size is never negative, so the sentinel
   * cannot clash with a cached value.
   */
  private int memoizedSize = -1;
  // Returns the serialized size, computed once and cached.
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasTimestamp()) {
      size += com.google.a.g
        .c(1, getTimestamp());
    }
    if (hasRevision()) {
      size += com.google.a.g
        .c(2, getRevision());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static SyncOptions parseFrom(
      byte[] data) {
    // b() always returns true for this type, so the initialization check in buildChecked never
    // throws here.
    return ((SyncOptionsBuilder) newBuilder().a(data)).buildChecked();
  }

  public SyncOptionsBuilder newBuilderForTypeInstance() {
    return newBuilder();
  }

  public static SyncOptionsBuilder newBuilder() {
    return SyncOptionsBuilder.create();
  }

  public SyncOptionsBuilder toBuilderCopy() {
    return newBuilderFrom(this);
  }

  public static SyncOptionsBuilder newBuilderFrom(
      SyncOptions prototype) {
    return newBuilder().mergeFrom(prototype);
  }
}
