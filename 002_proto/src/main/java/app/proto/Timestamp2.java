/*
 * Holds one optional 64-bit timestamp (field 1) as a message for the superclass's machinery,
 * created and filled through TimestampBuilder2. Class initialization creates the shared default,
 * then runs the descriptor setup. descriptor() and q() return this message's entries in
 * FileDescriptors. a(output) and a() handle the timestamp only when hasTimestamp is set, and the
 * computed size is kept after the first call.
 */
package app.proto;

/**
 * Message holding a single timestamp.
 */
public final class Timestamp2 extends
    com.google.a.bg {
  Timestamp2() {}

  private static final Timestamp2 DEFAULT_INSTANCE = new Timestamp2();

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

  public static Timestamp2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Timestamp2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      descriptor() {
    return FileDescriptors.descriptor3;
  }

  protected com.google.a.bl q() {
    return FileDescriptors.accessorTable3;
  }

  /**
   * Field 1.
   */
  boolean hasTimestamp;
  long timestamp = 0L;
  public boolean hasTimestampValue() {
    return this.hasTimestamp;
  }

  /**
   * Field 1.
   */
  public long getTimestamp() {
    return timestamp;
  }

  public final boolean b() {
    return true;
  }

  /**
   * Presence follows hasTimestamp, not the value, so a timestamp set to 0 is still written and an
   * unset one is skipped. output is then passed to c_().a.
   */
  public void a(com.google.a.g output) {
    if ((this.hasTimestampValue())) {
      output.f(1, this.getTimestamp());
    }

    this.c_().a(output);
  }

  /**
   * -1 means not yet computed, since a real size is never negative. a() stores its first result
   * here and never clears it.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = this.memoizedSize;
    if ((size == -1)) {
      size = 0;
      if ((this.hasTimestampValue())) {
        size += com.google.a.g.c(1, this.getTimestamp());
      }

      size += this.c_().a();
      memoizedSize = size;
    }

    return size;
  }

  public static Timestamp2 parseFrom(byte[] data) {
    return ((TimestampBuilder2)newBuilder().a(data)).buildChecked();
  }

  public static TimestampBuilder2 newBuilder() {
    return TimestampBuilder2.create();
  }

  public TimestampBuilder2 newBuilderForType() {
    return newBuilder();
  }

  public static TimestampBuilder2 newBuilderFrom(
      Timestamp2 prototype) {
    return newBuilder().mergeFromMessage(prototype);
  }

  public TimestampBuilder2 toBuilder() {
    return newBuilderFrom(this);
  }
}
