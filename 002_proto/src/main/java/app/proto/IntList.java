/*
 * Message carrying a repeated list of int values stored under number 1. The list starts as the
 * shared Collections.emptyList(); IntListBuilder replaces it with its own ArrayList when values
 * are added and makes it unmodifiable on build. a(output) writes the values in list order, then
 * the c_() value, and a() caches a size computed over the same list.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class IntList extends com.google.a.bg {

  IntList() {}
  private static final IntList DEFAULT_INSTANCE = new IntList();

  static {
    FileDescriptors2.getDescriptor();
    FileDescriptors2.internalForceInit();
  }
        
  public static IntList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public IntList getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return FileDescriptors2.extraDescriptor5;
  }

  @Override
  protected com.google.a.bl
      q() {
    return FileDescriptors2.extraAccessorTable5;
  }

  /**
   * Package-private so the builder can swap it; getValues returns this very list, not a copy.
   */
  List<Integer> values = Collections.emptyList();
  public List<Integer> getValues() {
    return values;
  }

  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output)
                      {
    for (int element : getValues()) {
      output.h(1, element);
    }
    c_().a(output);
  }

  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      // Sums g.c(element) over all values, then adds one more per value, matching the h(1,
      // element) call made once per element in a(output); for three values the second step adds 3.
      int dataSize = 0;
      for (int element : getValues()) {
        dataSize += com.google.a.g
          .c(element);
      }
      size += dataSize;
      size += 1 * getValues().size();
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static IntList parseFrom(byte[] input)
      {
    return ((IntListBuilder) newBuilder().a(input)).buildStrict();
  }

  @Override
  public com.google.a.bs t() {
    return newBuilderInstance();
  }
  
  @Override
  public com.google.a.br u() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public com.google.a.bu v() {
    return toBuilderCopy();
  }
  
  public static IntListBuilder newBuilder() {
    return IntListBuilder.newBuilder();
  }

  public IntListBuilder newBuilderInstance() {
    return IntListBuilder.newBuilder(); 
  }
  
  public static IntListBuilder newBuilder(IntList prototype) {
    return newBuilder().mergeResult(prototype);
  }
  
  public IntListBuilder toBuilderCopy() {
    return newBuilder(this);
  }  
}
