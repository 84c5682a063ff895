/*
 * Groups four optional sub-messages, timing, geometry, options and scale, with a repeated list of
 * integer dirty handler values, each optional field tracked by its own presence flag. a(output)
 * writes the set sub-messages under numbers 1 to 4 and then each dirty handler under 5, and a()
 * sums and caches the matching size. Building and merging go through SettingsBuilder7.
 */
package app.proto;

public final class StateReport extends
    com.google.a.bg {
  
  StateReport() {}
  
  private static final StateReport DEFAULT_INSTANCE = new StateReport();
  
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
  
  public static StateReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public StateReport defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static final com.google.a.an
      getDescriptor() {
    return DescriptorHolder.descriptor11;
  }
  
  protected com.google.a.bl
      q() {
    return DescriptorHolder.accessorTable11;
  }
  
  boolean timingSet;
  /**
   * timing_ starts as Timing's shared default instance, not null, so getTiming() returns an object
   * even while timingSet is false; only the flag shows presence. The other three sub-messages
   * start from their own types' default instances.
   */
  Timing timing_ = Timing.getDefaultInstance();
  public boolean hasTiming() { return timingSet; }
  public Timing getTiming() { return timing_; }
  
  boolean geometrySet;
  Counters2 geometry_ = Counters2.getDefaultInstance();
  public boolean hasGeometry() { return geometrySet; }
  public Counters2 getGeometry() { return geometry_; }
  
  boolean optionsSet;
  Report3 options_ = Report3.getDefaultInstance();
  public boolean hasOptions() { return optionsSet; }
  public Report3 getOptions() { return options_; }
  
  boolean scaleSet;
  Batch3 scale_ = Batch3.getDefaultInstance();
  public boolean hasScale() { return scaleSet; }
  public Batch3 getScale() { return scale_; }
  
  /**
   * Unboxed to int in a(output) and a(), so a null entry throws NullPointerException there.
   */
  java.util.List<Integer> dirtyHandlers_ =
    java.util.Collections.emptyList();
  public java.util.List<Integer> getDirtyHandlersList() {
    return dirtyHandlers_;
  }
  
  public final boolean b() {
    return true;
  }
  public void a(com.google.a.g output)
                      {
    if (hasTiming()) {
      output.e(1, getTiming());
    }
    if (hasGeometry()) {
      output.e(2, getGeometry());
    }
    if (hasOptions()) {
      output.e(3, getOptions());
    }
    if (hasScale()) {
      output.e(4, getScale());
    }
    for (int element : getDirtyHandlersList()) {
      output.h(5, element);
    }
    c_().a(output);
  }
  
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasTiming()) {
      size += com.google.a.g
        .c(1, getTiming());
    }
    if (hasGeometry()) {
      size += com.google.a.g
        .c(2, getGeometry());
    }
    if (hasOptions()) {
      size += com.google.a.g
        .c(3, getOptions());
    }
    if (hasScale()) {
      size += com.google.a.g
        .c(4, getScale());
    }
    // dataSize sums c(element) over the values alone, and the next lines add 1 more per element,
    // so three entries add 3 on top. Any tag for field 5 is 5*8 plus a wire type below 8, at most
    // 47, which fits in one varint byte.
    int dataSize = 0;
    for (int element : getDirtyHandlersList()) {
      dataSize += com.google.a.g
        .c(element);
    }
    size += dataSize;
    size += getDirtyHandlersList().size() * 1;
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static StateReport parseFrom(byte[] data)
      {
    // Ends with buildChecked, where the other messages here use buildStrict.
    return newBuilder().a(data).buildChecked();
  }
  
  public static SettingsBuilder7 newBuilder() { return SettingsBuilder7.create(); }
  public SettingsBuilder7 createBuilder() { return newBuilder(); }
  
  public static SettingsBuilder7 newBuilderFrom(StateReport prototype) {
    return newBuilder().mergeSettings(prototype);
  }
  
  public SettingsBuilder7 toBuilder() { return newBuilderFrom(this); }
  
  
  static {
    DescriptorHolder.getDescriptor();
    DescriptorHolder.initDescriptors();
  }
}
