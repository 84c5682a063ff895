/*
 * Records two optional long values, startMillis and endMillis, each with its own presence flag, so
 * a 0 set on purpose differs from an unset value. a(output) writes the set values under numbers 1
 * and 2, a() sums and caches their size, and TimingBuilder fills new instances. StateReport holds
 * one as its timing field.
 */
package app.proto;

public final class Timing extends
    com.google.a.bg {
  
  Timing() {}
  
  /**
   * Identity target for the early return in TimingBuilder.mergeTiming, and the starting value of
   * StateReport.timing_.
   */
  private static final Timing DEFAULT_INSTANCE = new Timing();
  
  // Library-facing entry points that forward to the typed methods below.
  public com.google.a.bs t() {
    return createBuilder();
  }
  
  public com.google.a.br u() {
    return defaultInstance();
  }
  
  public com.google.a.bu v() {
    return toBuilder();
  }
  
  public static Timing getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public Timing defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static final com.google.a.an
      getDescriptor() {
    return DescriptorHolder.descriptor10;
  }
  
  protected com.google.a.bl
      q() {
    return DescriptorHolder.accessorTable10;
  }
  
  boolean startSet;
  /**
   * Reads as 0 when unset; hasStartMillis() is the only way to tell that from an explicit 0.
   */
  long startMillis_ = 0L;
  public boolean hasStartMillis() { return startSet; }
  public long getStartMillis() { return startMillis_; }
  
  boolean endSet;
  long endMillis_ = 0L;
  public boolean hasEndMillis() { return endSet; }
  public long getEndMillis() { return endMillis_; }
  
  public final boolean b() {
    return true;
  }
  public void a(com.google.a.g output)
                      {
    if (hasStartMillis()) {
      output.e(1, getStartMillis());
    }
    if (hasEndMillis()) {
      output.e(2, getEndMillis());
    }
    c_().a(output);
  }
  
  /**
   * -1 means not yet computed; the cached total is never cleared, so it reflects the values at the
   * first call.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasStartMillis()) {
      size += com.google.a.g
        .b(1, getStartMillis());
    }
    if (hasEndMillis()) {
      size += com.google.a.g
        .b(2, getEndMillis());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static Timing parseFrom(byte[] data)
      {
    return newBuilder().a(data).buildStrict();
  }
  
  public static TimingBuilder newBuilder() { return TimingBuilder.create(); }
  public TimingBuilder createBuilder() { return newBuilder(); }
  
  public static TimingBuilder
      newBuilderFrom(Timing prototype) {
    return newBuilder().mergeTiming(prototype);
  }
  
  public TimingBuilder toBuilder() { return newBuilderFrom(this); }
  
  
  static {
    DescriptorHolder.getDescriptor();
    DescriptorHolder.initDescriptors();
  }
}
