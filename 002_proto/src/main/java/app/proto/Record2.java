/*
 * Message with required timestamp and payload and optional level and sequence, each paired with a
 * presence flag. RecordBuilder5 writes the package-private fields; a(output) writes the present
 * fields in number order and then calls c_().a(output), and a() adds up the same parts and caches
 * the sum. parseFrom rejects a result missing either required field.
 */
package app.proto;

import java.io.IOException;

public final class Record2 extends com.google.a.bg {

  @Override
  public com.google.a.bs t() { return newBuilderForType(); }

  @Override
  public com.google.a.br u() { return getDefaultInstanceForType(); }

  @Override
  public com.google.a.bu v() {
    return toBuilder();
  }

  Record2() {}
  private static final Record2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Record2();
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }

  public static Record2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Record2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }


  public static final com.google.a.an getDescriptor() {
    return app.proto.ConfigProto.descriptor7;
  }

  @Override
  protected com.google.a.bl q() {
    return app.proto.ConfigProto.accessorTable7;
  }

  // required timestamp = 1;
  boolean hasTimestamp;
  long timestamp = 0L;
  public boolean hasTimestamp() { return hasTimestamp; }
  public long getTimestamp() { return timestamp; }

  // required payload = 2;
  boolean hasPayload;
  Config3 payload = Config3.getDefaultInstance();
  public boolean hasPayload() { return hasPayload; }
  public Config3 getPayload() { return payload; }

  // optional level = 3;
  boolean hasFlag;
  /**
   * Level's presence flag is hasFlag and sequence's is hasActive; hasFlag() and hasActive() are
   * the has-tests for them.
   */
  int level = 0;
  public boolean hasFlag() { return hasFlag; }
  public int getLevel() { return level; }

  // optional sequence = 4;
  boolean hasActive;
  long sequence = 0L;
  public boolean hasActive() { return hasActive; }
  public long getSequence() { return sequence; }


  /**
   * Only the two required flags count. Example: timestamp and level set without payload gives
   * false, so build() throws and parseFrom fails.
   */
  @Override
  public final boolean b() {
    return
      hasTimestamp &&
      hasPayload;
  }

  @Override
  public void a(com.google.a.g output)
                      throws IOException {
    // Each write is guarded by the same flag as its term in a(); changing one without the other
    // makes the cached size disagree with the bytes written.
    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }
    if (hasPayload()) {
      output.e(2, getPayload());
    }
    if (hasFlag()) {
      output.h(3, getLevel());
    }
    if (hasActive()) {
      output.f(4, getSequence());
    }
    c_().a(output);
  }

  /**
   * -1 marks no cached size; later calls return the first total without rereading fields.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int a() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (hasTimestamp()) {
      size += com.google.a.g
        .c(1, getTimestamp());
    }
    if (hasPayload()) {
      size += com.google.a.g
        .c(2, getPayload());
    }
    if (hasFlag()) {
      size += com.google.a.g
        .c(3, getLevel());
    }
    if (hasActive()) {
      size += com.google.a.g
        .c(4, getSequence());
    }
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Ends in buildChecked so missing required fields surface as com.google.a.bq.
   */
  public static Record2 parseFrom(byte[] data)
      throws com.google.a.bq {
    return ((RecordBuilder5) newBuilder()
        .a(data))
        .buildChecked();
  }

  public static RecordBuilder5 newBuilder() { return RecordBuilder5.create(); }

  public RecordBuilder5 newBuilderForType() { return newBuilder(); }

  public static RecordBuilder5 newBuilder(Record2 prototype) {
    return newBuilder().mergeFromRecord(prototype);
  }

  public RecordBuilder5 toBuilder() { return newBuilder(this); }

}
