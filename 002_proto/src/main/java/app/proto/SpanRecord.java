/*
 * Holds four optional fields, a long timestamp, an int level, a Preferences header and an int
 * count, each behind a has-flag that SpanRecordBuilder writes directly. Writing and sizing visit
 * the flagged fields in the order 1, 2, 4, 5, with no field 3, and then the c_() data. The builder
 * reads them back under stream tags 8, 16, 34 and 40; dividing each tag by eight gives the field
 * number, for example 34 / 8 = 4 with remainder 2.
 */
package app.proto;

public final class SpanRecord extends com.google.a.bg  {
  private static final  SpanRecord defaultInstance =
      new SpanRecord();

  static {
    // Runs after defaultInstance is built, because static initializers execute in source order.
    ProtoDescriptors5.getDescriptor();
    ProtoDescriptors5.ensureInit();
  }

  @Override
  public com.google.a.bs t() {
    // Returns a fresh, empty builder; only v() copies this record's fields.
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


  SpanRecord() {
  }

  public static SpanRecord getDefaultInstance() {
    return defaultInstance;
  }

  public SpanRecord getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final  com.google.a.an
      getDescriptor() {
    return ProtoDescriptors5.descriptor15;
  }

  @Override
  protected com.google.a.bl q() {
    return ProtoDescriptors5.accessor15;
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
   * The header defaults to Preferences.getDefault() rather than null; hasHeader is what marks it
   * as set.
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
   * No field is required, so buildChecked never rejects a parsed record.
   */
  public final boolean b() {

    return true;
  }

  public void a(com.google.a.g output) {

    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }

    if (hasLevel()) {
      output.h(2, getLevel());
    }

    // The check uses hasHeader rather than a comparison with Preferences.getDefault(), so a header
    // explicitly set to the default object is still written.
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
   * -1 means not yet computed; once cached, the total is returned without reading any field again.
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

  public static SpanRecord parseFrom(
      final byte[] data) {
    return ((SpanRecordBuilder) newBuilder().a(data))
        .buildChecked();
  }

  /**
   * Creates a new builder for that type.
   */
  public static SpanRecordBuilder newBuilder() {
    return SpanRecordBuilder.newSpanRecordBuilder();
  }
  public SpanRecordBuilder toBuilder() {
    return newBuilder();
  }
  public static SpanRecordBuilder newBuilderFrom(
      final SpanRecord prototype) {
    // mergeRecord returns early for the shared default instance, and it merges the header instead
    // of replacing it.
    return newBuilder()
        .mergeRecord(
            prototype);
  }
  public SpanRecordBuilder toBuilderInstance() {
    return newBuilderFrom(this);
  }
}
