/*
 * Holds a message with one optional nested Counters3 and a list of ints, and converts it to and
 * from bytes through StateBuilder. Writing and sizing go through the nested message first, then
 * each list element, then the unknown fields; a() caches its total. Completeness depends only on
 * Counters3, and only when it is present. Loading the class runs DescriptorHolder's two setup
 * calls, whose results getDescriptor and q return.
 */
package app.proto;

/**
 * Message with optional Counters3 at field 1 and repeated int dirtyHandlers at field 2.
 */
public final class Snapshot4 extends com.google.a.bg {
  private static final Snapshot4 defaultInstance = new Snapshot4();

  // Use Snapshot4.newBuilder() to construct.
  Snapshot4() {}

  public static Snapshot4 getDefaultInstance() {
    return defaultInstance;
  }

  public Snapshot4 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DescriptorHolder.descriptor14;
  }

  protected com.google.a.bl q() {
    return DescriptorHolder.accessorTable14;
  }

  boolean hasCounters;
  /**
   * Starts as Counters3's shared default instance, so getCounters() never returns null; only
   * hasCounters() tells whether a value was set.
   */
  Counters3 counters = Counters3.getDefaultInstance();
  public boolean hasCounters() {
    return hasCounters;
  }
  public Counters3 getCounters() {
    return counters;
  }

  /**
   * An absent list is the immutable empty list, never null, and the getter returns it unchanged.
   */
  java.util.List<Integer> dirtyHandlers = java.util.Collections.emptyList();
  public java.util.List<Integer> getDirtyHandlersList() {
    return dirtyHandlers;
  }

  /**
   * Only nested messages can be incomplete; scalar fields are all optional.
   */
  public final boolean b() {
    if (hasCounters() && !getCounters().b()) {
      return false;
    }
    return true;
  }

  public void a(com.google.a.g output) {
    if (hasCounters()) {
      output.e(1, getCounters());
    }
    // Each element is written as its own field-2 entry, so three handlers produce three separately
    // tagged values.
    for (Integer element : getDirtyHandlersList()) {
      output.h(2, element);
    }
    c_().a(output);
  }

  // -1 until a() first computes the size; fields must not change after that.
  private int memoizedSerializedSize = -1;

  public int a() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Adds sizes in the same order and for the same fields as a(output), with one list term per
    // element.
    if (hasCounters()) {
      size += com.google.a.g.c(1, getCounters());
    }
    for (Integer element : getDirtyHandlersList()) {
      size += com.google.a.g.c(2, element);
    }
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Merges the bytes through StateBuilder and finishes with its buildStrict.
   */
  public static Snapshot4 parseFrom(byte[] data) throws com.google.a.bq {
    return ((StateBuilder) newBuilder().a(data)).buildStrict();
  }

  public static StateBuilder newBuilder() {
    return StateBuilder.create();
  }

  public StateBuilder newBuilderForType() {
    return newBuilder();
  }

  public static StateBuilder newBuilderFrom(Snapshot4 prototype) {
    return newBuilder().mergeState(prototype);
  }

  public StateBuilder toBuilder() {
    return newBuilderFrom(this);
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

  static {
    // Loads the holder, whose static block builds the file descriptor.
    DescriptorHolder.getDescriptor();
    DescriptorHolder.initDescriptors();
  }
}
