/*
 * Holds an optional int value and a string label, each with a presence flag, filled in place by
 * TagBuilder. The writer and the size method visit value as field 1 and label as field 2, then the
 * c_() data, and the size is cached after the first call. Class initialization creates the shared
 * default instance and then calls MetricsProto, whose tag slots are read by getDescriptor and q.
 */
package app.proto;

@SuppressWarnings("PMD")
public final class Tag extends com.google.a.bg {

  public com.google.a.bs t() {
    return createBuilder();
  }
  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }
  public com.google.a.bu v() {
    return toBuilder();
  }

  Tag() {
  }

  private static final Tag defaultInstance;
  static {
    defaultInstance = new Tag();
    MetricsProto.getDescriptor();
    MetricsProto.registerAllExtensions();
  }

  public static Tag getDefaultInstance() {
    return defaultInstance;
  }

  public Tag getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return MetricsProto.tagDescriptor;
  }

  protected com.google.a.bl q() {
    return MetricsProto.tagFieldAccessorTable;
  }

  boolean hasValue;
  int value = 0;
  public boolean hasValue() { return hasValue; }
  public int getValue() { return value; }

  boolean hasLabel;
  /**
   * Initialized to a non-null string; TagBuilder.setLabel rejects null, so a label set through the
   * builder is non-null too.
   */
  String label = "";
  public boolean hasLabel() { return hasLabel; }
  public String getLabel() { return label; }

  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output)
                      throws java.io.IOException {
    if (hasValue()) {
      output.h(1, getValue());
    }
    if (hasLabel()) {
      output.b(2, getLabel());
    }
    c_().a(output);
  }

  private int memoizedSize = -1;
  /**
   * Uses the same -1 sentinel as Metrics. With only value set, the result is c(1, value) +
   * c_().a(), stored for later calls.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasValue()) {
      size += com.google.a.g
        .c(1, getValue());
    }
    if (hasLabel()) {
      size += com.google.a.g
        .a(2, getLabel());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Tag parseFrom(byte[] data)
      throws com.google.a.ar {
    return ((TagBuilder) newBuilder().a(data)).buildOrThrow();
  }

  public static TagBuilder newBuilder() { return TagBuilder.create(); }
  public TagBuilder createBuilder() { return newBuilder(); }
  public static TagBuilder newBuilder(Tag prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public TagBuilder toBuilder() { return newBuilder(this); }
}
