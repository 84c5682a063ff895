/*
 * Holds a repeated list of Options2 messages. a(g) writes each element under number 1 in list
 * order, a() sums the matching g.c sizes and caches the total, and ItemListBuilder4 fills the list
 * and then seals it. The default instance and fresh instances start with Collections.emptyList().
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;

public final class ItemList4 extends bg {
  // Use ItemList4.newBuilderStatic() to construct.
  private static final ItemList4 DEFAULT_INSTANCE = new ItemList4();
  private int memoizedSize = -1;

  // Construct using ItemListBuilder4.create()
  ItemList4() {}

  static {
    ProtoDescriptors3.getDescriptor();
    ProtoDescriptors3.assignDescriptors();
  }

  public static ItemList4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public ItemList4 getDefaultInstanceRef() {
    return DEFAULT_INSTANCE;
  }

  public static final an getDescriptor() {
    return ProtoDescriptors3.descriptor2;
  }

  protected bl q() {
    return ProtoDescriptors3.accessorTable2;
  }

  /**
   * Package-private so ItemListBuilder4 can replace it: the builder swaps in an ArrayList before
   * its first add and wraps the list unmodifiable when it builds.
   */
  java.util.List<Options2>
      items = Collections.emptyList();
  public java.util.List<Options2>
  getItemsList() {
    return items;
  }

  public final boolean b() {
    return true;
  }

  public void a(g output) {
    // Elements are written in list order, so the encoded order matches the order items were added.
    for (Options2 element : getItemsList()) {
      output.e(1, element);
    }

    c_().a(output);
  }

  /**
   * Cached in memoizedSize after the first call, so the list must not change once the size has
   * been asked for.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (Options2 element : getItemsList()) {
      size += g
          .c(1, element);
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static ItemList4 parseFrom(byte[] data) {
    return ((ItemListBuilder4)newBuilderStatic().a(data)).buildStrict();
  }

  public static ItemListBuilder4 newBuilderFrom(
      ItemList4 prototype) {
    return newBuilderStatic().mergeFromValue(prototype);
  }

  public ItemListBuilder4 toBuilderFromThis()  {
    return newBuilderFrom(this);
  }

  @Override
  public br u() {
    return getDefaultInstanceRef();
  }

  public ItemListBuilder4 toBuilderImpl() {
    return newBuilderStatic();
  }

  @Override
  public bs t() {
    return toBuilderImpl();
  }

  @Override
  public bu v() {
    return toBuilderFromThis();
  }

  public static ItemListBuilder4 newBuilderStatic() {
    return ItemListBuilder4.create();
  }

}
