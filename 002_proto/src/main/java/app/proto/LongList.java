/*
 * Carries a list of longs as repeated field 1. a(output) writes each element as its own field-1
 * entry in list order, then c_()'s output, and a() totals the same bytes once and caches them.
 * parseFrom parses through LongListBuilder and its buildChecked, whose check calls b(), here
 * always true.
 */
package app.proto;

public final class LongList extends com.google.a.bg {
  private static final LongList DEFAULT_INSTANCE =
      new LongList();
  static {
    ProviderRegistry.getRegistry();
    ProviderRegistry.initialize();
  }

  public com.google.a.bs t() {
    return newBuilderInstance();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderInstance();
  }

  public static LongList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public LongList getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an getDescriptor() {
    return ProviderRegistry.descriptor10;
  }

  protected com.google.a.bl q() {
    return ProviderRegistry.accessorTable10;
  }

  LongList() {}

// field 1: repeated int64

public java.util.List<Long> getValues() {
  return values;
}

/**
 * Starts as the shared empty list; LongListBuilder swaps in an ArrayList on the first add and
 * wraps it read-only in buildPartial, so getValues never exposes a list callers can change.
 */
java.util.List<Long> values =
    java.util.Collections.emptyList();


  public final boolean b() {

    return true;
  }

  public void a(com.google.a.g output)
                      throws java.io.IOException {
    
    // An empty list writes nothing for field 1.
    for (Long element : getValues()) {
      output.e(1, element.longValue());
    }
    c_()
        .a(output);
  }

  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    
    size = 0;
    for (Long element : getValues()) {
      size += com.google.a.g
          .b(element.longValue());
    }
    // Tag 8 (field 1 shifted left three bits, wire type 0) fits in one byte, so each element adds
    // one: three values add 3 on top of their own terms.
    size += 1 * getValues().size();
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static LongList parseFrom(
      byte[] data)
      throws com.google.a.bq {
    return ((LongListBuilder) newBuilder().a(data))
        .buildChecked();
  }

  public static LongListBuilder newBuilder() {
    return LongListBuilder.newBuilder();
  }

  public LongListBuilder newBuilderInstance() {
    return newBuilder();
  }

  public static LongListBuilder newBuilder(LongList prototype) {
    return newBuilder().mergeLongList(prototype);
  }

  public LongListBuilder toBuilderInstance() {
    return newBuilder(this);
  }

}
