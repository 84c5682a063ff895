/*
 * Holds a message with two optional long values, startValue and endValue, whose has-flags live in
 * fields named hasFlag and hasFallback. TimeSpanBuilder sets them in place before handing the
 * object out. a(output) passes the set values to output as fields 1 and 2, and a() sums what g.c
 * gives for them plus c_().a() and caches the result.
 */
package app.proto;

public final class TimeSpan extends com.google.a.bg {
  TimeSpan() {}

  private static final TimeSpan defaultInstance = new TimeSpan();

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

  public static TimeSpan getDefaultInstance() {
    return defaultInstance;
  }

  public TimeSpan getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ProviderRegistry.descriptor01;
  }

  protected com.google.a.bl q() {
    return ProviderRegistry.accessorTable01;
  }

  /**
   * Unset values read as 0, so only hasStartValue tells an unset start from one set to 0.
   */
  boolean hasFlag; long startValue = 0L;
  public boolean hasStartValue() { return hasFlag; }
  public long getStartValue() { return startValue; }

  boolean hasFallback; long endValue = 0L;
  public boolean hasEndValue() { return hasFallback; }
  public long getEndValue() { return endValue; }

  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output) {
    if (hasStartValue()) {
      output.f(1, getStartValue());
    }
    if (hasEndValue()) {
      output.f(2, getEndValue());
    }
    c_().a(output);
  }

  /**
   * -1 means not computed yet; the cached sum stays even if a value changes afterwards.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasStartValue()) {
      size += com.google.a.g
        .c(1, getStartValue());
    }
    if (hasEndValue()) {
      size += com.google.a.g
        .c(2, getEndValue());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static TimeSpan parseFrom(
      byte[] data)
      {
    // The result of a(data) is cast back to TimeSpanBuilder to reach the package-private
    // buildParsed.
    return ((TimeSpanBuilder) newBuilder().a(data)).buildParsed();
  }

  public static TimeSpanBuilder newBuilder() {
    return TimeSpanBuilder.create();
  }
  public TimeSpanBuilder toBuilderInternal() { return newBuilder(); }
  public static TimeSpanBuilder newBuilder(TimeSpan prototype) {
    return newBuilder().mergeFromTimeSpan(prototype);
  }
  public TimeSpanBuilder toBuilderCopy() { return newBuilder(this); }

}
