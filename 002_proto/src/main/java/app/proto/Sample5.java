/*
 * Message with two required fields, timestamp and count, each with a presence flag so 0 still
 * counts as set. SampleBuilder5 writes the package-private fields; a(output) writes the set fields
 * in number order then calls c_().a(output), and a() adds up the same parts and caches the sum.
 */
package app.proto;

import java.io.IOException;

public final class Sample5 extends com.google.a.bg {

  @Override
  public com.google.a.bs t() { return newBuilderForType(); }

  @Override
  public com.google.a.br u() { return getDefaultInstanceForType(); }

  @Override
  public com.google.a.bu v() {
    return toBuilder();
  }

  Sample5() {}
  private static final Sample5 DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is created first; the ConfigProto calls then run during class
    // initialisation, ahead of any getDescriptor() or q() read of descriptor12 and
    // accessorTable12.
    DEFAULT_INSTANCE = new Sample5();
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }

  public static Sample5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Sample5 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }


  public static final com.google.a.an getDescriptor() {
    return app.proto.ConfigProto.descriptor12;
  }

  @Override
  protected com.google.a.bl q() {
    return app.proto.ConfigProto.accessorTable12;
  }

  // required timestamp = 1;
  boolean hasTimestamp;
  long timestamp = 0L;
  public boolean hasTimestamp() { return hasTimestamp; }
  public long getTimestamp() { return timestamp; }

  // required count = 2;
  boolean hasCount;
  int count = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count; }


  @Override
  public final boolean b() {
    // Both required fields must be set. Otherwise build() throws and parseFrom throws
    // com.google.a.bq.
    return
      hasTimestamp &&
      hasCount;
  }

  @Override
  public void a(com.google.a.g output)
                      throws IOException {
    // Writes and size terms use the same flags; keep them in step or the cached size from a() will
    // not match the output.
    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }
    if (hasCount()) {
      output.h(2, getCount());
    }
    c_().a(output);
  }

  /**
   * -1 means not computed; the first total is reused later without rereading fields.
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
    if (hasCount()) {
      size += com.google.a.g
        .c(2, getCount());
    }
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * buildChecked makes a parse lacking either required field fail with com.google.a.bq. Example:
   * only count 3 present gives that exception.
   */
  public static Sample5 parseFrom(byte[] data)
      throws com.google.a.bq {
    return ((SampleBuilder5) newBuilder().a(data))
        .buildChecked();
  }

  public static SampleBuilder5 newBuilder() { return SampleBuilder5.create(); }

  public SampleBuilder5 newBuilderForType() { return newBuilder(); }

  public static SampleBuilder5 newBuilder(Sample5 prototype) {
    return newBuilder().mergeFromSample(prototype);
  }

  public SampleBuilder5 toBuilder() { return newBuilder(this); }

}
