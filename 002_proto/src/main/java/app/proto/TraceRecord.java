package app.proto;

/**
 * Message with an optional timestamp, level, header and count at field numbers 1, 2, 4 and 5; no
 * field 3 is written or sized.
 */
public final class TraceRecord extends com.google.a.bg  {
  private static final  TraceRecord defaultInstance =
      new TraceRecord();

  static {
    // This runs after defaultInstance is built, because static initializers run in textual order,
    // and it makes ProtoDescriptors5 initialize first.
    ProtoDescriptors5.getDescriptor();
    ProtoDescriptors5.ensureInit();
  }

  @Override
  public com.google.a.bs t() {
    return toBuilder();
  }

  @Override
  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  @Override
  public com.google.a.bu v() {
    return toBuilderInstance();
  }


  TraceRecord() {
  }

  public static TraceRecord getDefaultInstance() {
    return defaultInstance;
  }

  public TraceRecord getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final  com.google.a.an
      getDescriptor() {
    return ProtoDescriptors5.descriptor17;
  }

  @Override
  protected com.google.a.bl q() {
    return ProtoDescriptors5.accessor17;
  }

  /**
   * <pre>
   * True if the timestamp is set, false otherwise.
   * </pre>
   */
  public boolean hasTimestamp() {
    return hasTimestamp;
  }
  boolean hasTimestamp;
  long timestamp_ = 0L;

  public long getTimestamp() {
    return timestamp_;
  }

  /**
   * <pre>
   * True if the level is set, false otherwise.
   * </pre>
   */
  public boolean hasLevel() {
    return hasLevel;
  }
  boolean hasLevel;
  int level_ = 0;

  public int getLevel() {
    return level_;
  }

  /**
   * <pre>
   * True if the optional header is set, false otherwise.
   * </pre>
   */
  public boolean hasHeader() {
    return hasHeader;
  }
  boolean hasHeader;
  /**
   * An unset header reads as Preferences.getDefault(), never null; only hasHeader tells it apart
   * from a set one.
   */
  Preferences header_ = Preferences.getDefault();

  public Preferences getHeader() {
    return header_;
  }

  /**
   * <pre>
   * True if the count is set, false otherwise.
   * </pre>
   */
  public boolean hasCount() {
    return hasCount;
  }
  boolean hasCount;
  int count_ = 0;

  public int getCount() {
    return count_;
  }

  /**
   * Nothing is required, so the checked builds never throw for a missing field.
   */
  public final boolean b() {

    return true;
  }

  /**
   * Fields are written in ascending field number, followed by the unknown fields kept from parsing
   * or merging.
   */
  public void a(com.google.a.g output) {

    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }

    if (hasLevel()) {
      output.h(2, getLevel());
    }

    if (hasHeader()) {
      output.e(4, getHeader());
    }

    if (hasCount()) {
      output.h(5, getCount());
    }

    c_()
      .a(output);
  }

  /**
   * -1 marks the size as not yet computed. The cached value is never cleared, so fields must stay
   * fixed after the first call.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;

    if (hasTimestamp()) {
      size += com.google.a.g.c( 1, getTimestamp());
    }

    if (hasLevel()) {
      size += com.google.a.g.c(2, getLevel());
    }

    if (hasHeader()) {
      size += com.google.a.g.c(4, getHeader());
    }

    if (hasCount()) {
      size += com.google.a.g.c(5, getCount());
    }

    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static TraceRecord parseFrom(
      final byte[] data) {
    // The cast assumes a(data) returns the same builder it was called on.
    return ((TraceRecordBuilder) newBuilder().a(data))
        .buildChecked();
  }

  /**
   * Creates a new builder for that type.
   */
  public static TraceRecordBuilder newBuilder() {
    return TraceRecordBuilder.newTraceRecordBuilder();
  }
  /**
   * Returns an empty builder; toBuilderInstance starts from a copy of this record.
   */
  public TraceRecordBuilder toBuilder() {
    return newBuilder();
  }
  public static TraceRecordBuilder newBuilderFrom(
      final TraceRecord prototype) {
    return newBuilder()
        .mergeRecord(
            prototype);
  }
  public TraceRecordBuilder toBuilderInstance() {
    return newBuilderFrom(this);
  }
}
