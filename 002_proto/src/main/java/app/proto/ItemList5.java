/*
 * Message carrying a repeated list of Record3 entries under number 1. The list begins as the
 * shared Collections.emptyList() until ItemListBuilder5 installs its own ArrayList, which it makes
 * unmodifiable on build. a(output) emits each entry with e(1, element) in list order, followed by
 * the c_() value, and a() sums the per-entry sizes and caches the total.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ItemList5 extends com.google.a.bg {

  ItemList5() {}
  private static final ItemList5 DEFAULT_INSTANCE = new ItemList5();

  static {
    FileDescriptors2.getDescriptor();
    FileDescriptors2.internalForceInit();
  }
        
  public static ItemList5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public ItemList5 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return FileDescriptors2.extraDescriptor6;
  }

  @Override
  protected com.google.a.bl
      q() {
    return FileDescriptors2.extraAccessorTable6;
  }

  /**
   * Read and replaced directly by ItemListBuilder5; getItems exposes this same list.
   */
  List<Record3> items = Collections.emptyList();
  public List<Record3> getItems() {
    return items;
  }



  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output)
                      {
    for (Record3 element : getItems()) {
      output.e(1, element);
    }
    c_().a(output);
  }

  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each entry's whole contribution comes from g.c(1, element), with no separate per-entry
    // addition as in IntList; an empty list contributes 0.
    for (Record3 element : getItems()) {
      size += com.google.a.g
        .c(1, element);
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static ItemList5 parseFrom(byte[] input)
      {
    return ((ItemListBuilder5) newBuilder().a(input)).buildStrict();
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
  
  public static ItemListBuilder5 newBuilder() {
    return ItemListBuilder5.newBuilder();
  }

  public ItemListBuilder5 newBuilderInstance() {
    return ItemListBuilder5.newBuilder(); 
  }
  
  public static ItemListBuilder5 newBuilder(ItemList5 prototype) {
    return newBuilder().mergeResult(prototype);
  }
  
  public ItemListBuilder5 toBuilderCopy() {
    return newBuilder(this);
  }  
}
