/*
 * A message type with no declared fields: it writes and sizes only whatever c_() returns, and
 * always counts as complete. Building and parsing go through EmptyMessageBuilder4.
 */
package app.proto;

public final class EmptyMessage4 extends com.google.a.bg {

  EmptyMessage4() {}

  private static final EmptyMessage4 defaultInstance = new EmptyMessage4();

  // Makes sure the descriptors are loaded before the message is used.
  static {
    ProtoDescriptors4.getDescriptor();
    ProtoDescriptors4.init();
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

  public static EmptyMessage4 getDefaultInstance() {
    return defaultInstance;
  }

  public EmptyMessage4 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ProtoDescriptors4.snapshotDescriptor;
  }

  protected com.google.a.bl
      q() {
    return ProtoDescriptors4.snapshotFieldAccessors;
  }

  /**
   * With no required fields there is nothing to check, so build never rejects this message.
   */
  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output) {
    c_().a(output);
  }

  private int memoizedSize = -1;
  /**
   * -1 means not computed yet; the total is just c_().a() and is cached after the first call.
   */
  public int a() {
    int tmp = memoizedSize;
    if (tmp != -1) return tmp;
    tmp = 0;
    
    tmp += c_().a();
    memoizedSize = tmp;
    return tmp;
  }

  public static EmptyMessage4 parseFrom(byte[] data) {
    // buildChecked cannot reject for completeness here, since b always returns true.
    return ((EmptyMessageBuilder4) newBuilder().a(data)).buildChecked();
  }

  public static EmptyMessageBuilder4 newBuilder() { return EmptyMessageBuilder4.create(); }
  public EmptyMessageBuilder4 newBuilderForType() { return newBuilder(); }
  public static EmptyMessageBuilder4 newBuilderFrom(
      EmptyMessage4 prototype) { return newBuilder().mergeFrom(prototype); }
  public EmptyMessageBuilder4 toBuilder() { return newBuilderFrom(this); }
}
