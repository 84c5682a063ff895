/*
 * Holds two optional values, an int count and a long limit, each next to its own presence flag.
 * a(output) writes only the flagged values, count under number 1 and limit under 2, and a()
 * computes and caches the matching total size. The single DEFAULT_INSTANCE answers both default
 * accessors and u(). parseFrom, t() and v() go to CounterBuilder, and v() passes this message to
 * mergeFrom on a new builder.
 */
package app.proto;

public final class Counters7 extends com.google.a.bg
     {

  Counters7() {}
  private static final Counters7 DEFAULT_INSTANCE = new Counters7();
        
  public static Counters7 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Counters7 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return MessageDescriptors.nodeAccessorI;
  }

  @Override
  protected com.google.a.bl
      q() {
    return MessageDescriptors.nodeFieldJ;
  }

  boolean hasCount;
  int count_ = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count_; }

  boolean hasLimit;
  long limit_ = 0L;
  public boolean hasLimit() { return hasLimit; }
  public long getLimit() { return limit_; }

  static {
    MessageDescriptors.getDescriptor();
    MessageDescriptors.registerAllExtensions();
  }

  public final boolean b() {
    return true;
  }

  /**
   * Fields go out in number order with the c_() value last; a() below tests the same two flags, so
   * the cached size agrees with what is written.
   */
  public void a(com.google.a.g output)
                      {
    if (hasCount()) {
      output.h(1, getCount());
    }
    if (hasLimit()) {
      output.f(2, getLimit());
    }
    c_().a(output);
  }

  /**
   * -1 means not yet computed; after the first a() call the stored total is returned without
   * checking the flags again.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasCount()) {
      size += com.google.a.g
        .c(1, getCount());
    }
    if (hasLimit()) {
      size += com.google.a.g
        .c(2, getLimit());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Counters7 parseFrom(byte[] input)
      {
    return ((CounterBuilder) newBuilder().a(input)).buildChecked();
  }

  @Override
  public com.google.a.bs t() {
    return toBuilderInstance();
  }
  
  @Override
  public com.google.a.br u() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public com.google.a.bu v() {
    return toBuilderCopy();
  }
  
  public static CounterBuilder newBuilder() {
    return CounterBuilder.create();
  }

  /**
   * Gives an empty builder, not one seeded from this message; toBuilderCopy is the form that
   * merges this message in.
   */
  public CounterBuilder toBuilderInstance() {
    return CounterBuilder.create(); 
  }
  
  public static CounterBuilder newBuilderFrom(Counters7 prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  
  public CounterBuilder toBuilderCopy() {
    return toBuilderInstance().mergeFrom(this);
  }  
}
