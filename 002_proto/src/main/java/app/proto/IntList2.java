/*
 * Holds a list of int values and turns it into output and a size count. IntListBuilder3 creates
 * and fills instances, and parseFrom runs bytes through that builder before returning the result.
 * A single shared DEFAULT_INSTANCE with an empty list stands for the empty message, and builders
 * test for it by identity to skip merging. The size from a() is cached in memoizedSize after its
 * first call.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class IntList2 extends com.google.a.bg {
  IntList2() {}
  
  private static final IntList2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IntList2();
    // Make sure the shared descriptors are set up before use.
    app.proto.ProtoDescriptors6.getDescriptor();
    app.proto.ProtoDescriptors6.initialize();
  }
  
  public final com.google.a.br u() {
    return self();
  }
  
  public final com.google.a.bu v() {
    return toBuilderSelf();
  }
  
  public final com.google.a.bs t() {
    return toBuilder();
  }
  
  public static IntList2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Returns the shared default rather than this, so u() on any instance yields the empty message.
   */
  public final IntList2 self() {
    return DEFAULT_INSTANCE;
  }
  
  public static final com.google.a.an
      getDescriptor() {
    return app.proto.ProtoDescriptors6.type4Descriptor;
  }
  
  protected com.google.a.bl q() {
    return app.proto.ProtoDescriptors6.type4AccessorTable;
  }
  
  /**
   * Starts as the shared immutable empty list; IntListBuilder3 swaps in an ArrayList before its
   * first add and wraps it unmodifiable at build.
   */
  List<Integer> values = Collections.emptyList();
  public List<Integer> getValues() { return values; }
  
  public final boolean b()  {
    return  true;
  }
  
  public void a(final com.google.a.g output) {
    // Each element is written on its own with field number 1, in list order.
    for (final int field : getValues()) {
      output.h(1, field);
    }
    
    c_().a(output);
  }
  
  private int memoizedSize = -1;
  
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    size = 0;
    int dataSize = 0;
    for (final int element : getValues()) { dataSize += com.google.a.g.c(element); }
    size += dataSize;
    // With three elements, size is c of each element summed, plus 3, plus c_().a().
    size += 1 * getValues().size();
    size += c_().a();
    // The cached value is never cleared, so it reflects values as they were at the first call.
    memoizedSize = size;
    return size;
  }
  
  public static IntList2 parseFrom(final byte[] data) {
    return
      ((IntListBuilder3) newBuilder()
          .a(data)).buildChecked();
  }
  
  public static IntListBuilder3 newBuilder() {
    return IntListBuilder3.newBuilder();
  }
  
  /**
   * Returns an empty builder; toBuilderSelf is the one that copies this message's values.
   */
  public IntListBuilder3 toBuilder() { return newBuilder(); }
  
  public static IntListBuilder3 builderFrom(final IntList2 prototype) {
    return newBuilder().mergeMessage(prototype);
  }
  
  public IntListBuilder3 toBuilderSelf() {
    return builderFrom(this);
  }
}
