/*
 * Stats holds two optional ints and one optional boolean, each stored with its own presence flag.
 * StatsBuilder fills them through the package-private fields. a(output) emits only the set fields
 * in order, and a() sums their sizes in the same order and caches the total in memoizedSize.
 */
package app.proto;

public final class Stats extends com.google.a.bg {
  
  /**
   * Built by the constructor below with every flag false, and returned by both default-instance
   * getters.
   */
  private static final Stats DEFAULT_INSTANCE = new Stats();
  public com.google.a.bs t() {
    return newBuilderForType();
  }
  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }
  public com.google.a.bu v() {
    return toBuilder();
  }
  public Stats getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  public static Stats getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static final com.google.a.an getDescriptor() {
    return MessageDescriptors.nodeAccessorU;
  }
  protected com.google.a.bl q() {
    return MessageDescriptors.nodeFieldV;
  }
  boolean field1Set;
  int field1;
  public boolean hasField1() {
    return field1Set;
  }
  public int getField1() {
    return field1;
  }
  
  boolean field2Set;
  int field2;
  public boolean hasField2() {
    return field2Set;
  }
  public int getField2() {
    return field2;
  }
  
  boolean field3Set;
  boolean field3;
  public boolean hasField3() {
    return field3Set;
  }
  public boolean getField3() {
    return field3;
  }
  
  /**
   * These are only the values the getters return while the flags are false; the flags themselves
   * stay false.
   */
  Stats() {
    field1 = 0;
    field2 = 0;
    field3 = false;
  }
  static {
    MessageDescriptors.getDescriptor();
    MessageDescriptors.registerAllExtensions();
  }
  /**
   * There are no nested messages to ask, so every Stats instance passes.
   */
  public final boolean b() {
    return true;
  }
  
  public void a(com.google.a.g output) {
    if (hasField1()) {
      output.h(1, getField1());
    }
    if (hasField2()) {
      output.h(2, getField2());
    }
    // The boolean field goes through b on the output and through a in the size sum, while the two
    // int fields use h and c.
    if (hasField3()) {
      output.b(3, getField3());
    }
    c_().a(output); 
  }
  
  /**
   * -1 means the size has not been computed; once a() stores a total, it is returned from then on
   * without summing again.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
  
    size = 0;
    if (hasField1()) {
      size += com.google.a.g
        .c(1, getField1());
    }
    if (hasField2()) {
      size += com.google.a.g
        .c(2, getField2());
    }
    if (hasField3()) {
      size += com.google.a.g
        .a(3, getField3());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  
  public static Stats parseFrom(byte[] data) {
    return ((StatsBuilder) newBuilder().a(data)).buildChecked();
  }
  
  public static StatsBuilder newBuilder() {
    return StatsBuilder.create();
  }
  public StatsBuilder newBuilderForType() { return newBuilder(); }
  public static StatsBuilder
      newBuilderFrom(Stats prototype) {
    return newBuilder().mergeFromStats(prototype);
  }
  public StatsBuilder toBuilder() { return newBuilderFrom(this); }
  
}
