/*
 * Holds a message with a list of Options2 items, an optional Profile2 owner and an optional long
 * count, each optional field paired with a has-flag that its getter reports separately.
 * BatchBuilder writes the package-private fields directly and then hands the object out. a(output)
 * passes the set fields to output in field order 1 to 3, and a() adds up what g.c gives for each
 * of them once and caches the sum.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Batch extends com.google.a.bg {
  Batch() {}

  private static final Batch defaultInstance = new Batch();

  // Make sure the descriptor holder is set up before this type is used.
  static {
    ProviderRegistry.getRegistry();
    ProviderRegistry.initialize();
  }

  public com.google.a.bs t() {
    return toBuilderInternal();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderCopy();
  }

  public static Batch getDefaultInstance() {
    return defaultInstance;
  }

  public Batch getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ProviderRegistry.descriptor04;
  }

  protected com.google.a.bl q() {
    return ProviderRegistry.accessorTable04;
  }

  /**
   * Starts as the shared empty list; BatchBuilder replaces it with an ArrayList on the first add
   * and wraps that list unmodifiable when building.
   */
  List<Options2> itemList =
    Collections.emptyList();
  public List<Options2> getItemList() {
    return itemList;
  }

  /**
   * An unset owner reads as Profile2's default instance rather than null, so only hasOwnerField
   * tells set from unset.
   */
  boolean hasOwner; Profile2 owner = Profile2.getDefaultInstance();
  public boolean hasOwnerField() { return hasOwner; }
  public Profile2 getOwner() { return owner; }

  boolean hasCount; long count = 0L;
  public boolean hasCountField() { return hasCount; }
  public long getCount() { return count; }

  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output) {
    for (Options2 element : getItemList()) {
      output.e(1, element);
    }
    if (hasOwnerField()) {
      output.e(2, getOwner());
    }
    if (hasCountField()) {
      output.f(3, getCount());
    }
    c_().a(output);
  }

  /**
   * -1 means not computed yet; after the first call the cached sum is returned even if a field
   * changes later.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (Options2 element : getItemList()) {
      size += com.google.a.g
        .c(1, element);
    }
    if (hasOwnerField()) {
      size += com.google.a.g
        .c(2, getOwner());
    }
    if (hasCountField()) {
      size += com.google.a.g
        .c(3, getCount());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Batch parseFrom(
      byte[] data)
      {
    return ((BatchBuilder) newBuilder().a(data)).buildParsed();
  }

  public static BatchBuilder newBuilder() {
    return BatchBuilder.create();
  }
  public BatchBuilder toBuilderInternal() { return newBuilder(); }
  public static BatchBuilder newBuilder(Batch prototype) {
    return newBuilder().mergeFromBatch(prototype);
  }
  public BatchBuilder toBuilderCopy() { return newBuilder(this); }

}
