/*
 * Holds six optional fields, five ints and a String, each with its own presence flag.
 * SettingsBuilder16 sets a flag whenever it writes the matching package-private value. Both
 * a(output) and a() walk fields 1 to 6 in the same order and skip any field whose flag is false.
 * The size is cached after the first a() call.
 */
package app.proto;

public final class Settings9 extends
     com.google.a.bg {

  // Library-facing overrides that delegate to the typed methods below.
  public com.google.a.bs t() {
    // Returns a fresh empty builder; v() is the override that copies this message.
    return toBuilder();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderFor();
  }

  Settings9() {}
  
  private static final Settings9 defaultInstance;
  public static Settings9 getDefaultInstance() {
    return defaultInstance;
  }
  
  public Settings9 getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.a.an
      descriptorStatic() {
    return ProtoDescriptorsA.descriptor;
  }
  
  protected com.google.a.bl
      q() {
    return ProtoDescriptorsA.fieldAccessorTable;
  }
  
  boolean hasLabel;
  int label_ = 0;
  public boolean hasLabelValue() { return hasLabel; }
  public int getLabel() { return label_; }
  
  boolean hasLimit;
  int limit_ = 0;
  public boolean hasLimitValue() { return hasLimit; }
  public int getLimit() { return limit_; }
  
  boolean hasOffset;
  int offset_ = 0;
  public boolean hasOffsetValue() { return hasOffset; }
  public int getOffset() { return offset_; }
  
  boolean hasSize;
  int size_ = 0;
  public boolean hasSizeValue() { return hasSize; }
  public int getSize() { return size_; }
  
  /**
   * For field 5, the flag is named hasActive, the getter getLevel and the builder's setter
   * setLevel; all three refer to active_.
   */
  boolean hasActive;
  int active_ = 0;
  public boolean hasActiveValue() { return hasActive; }
  public int getLevel() { return active_; }
  
  boolean hasName;
  /**
   * Presence comes from hasName alone. setName marks the field present for any non-null string, so
   * it is then written and counted.
   */
  String name_ = "";
  public boolean hasNameValue() { return hasName; }
  public String getName() { return name_; }
  
  /**
   * Always true, so build() and buildChecked in SettingsBuilder16 never throw on the init check.
   */
  public final boolean b() {
    return true;
  }
  
  public void a(com.google.a.g output)
                      throws java.io.IOException {
    if (hasLabelValue()) {
      output.h(1, getLabel());
    }
    if (hasLimitValue()) {
      output.h(2, getLimit());
    }
    if (hasOffsetValue()) {
      output.h(3, getOffset());
    }
    if (hasSizeValue()) {
      output.h(4, getSize());
    }
    if (hasActiveValue()) {
      output.h(5, getLevel());
    }
    if (hasNameValue()) {
      output.b(6, getName());
    }
    c_().a(output);
  }
  
  /**
   * -1 means not computed. It is never reset, so it stays right only while fields stay as they
   * were at the first a() call.
   */
  private int memoized_serialized_size = -1;
  
  public int a() {
    int size = memoized_serialized_size;
    if (size != -1) return size;
  
    size = 0;
    // For example, with only limit and name set, the size is the field 2 term plus the field 6
    // term plus the c_() result; unset fields add nothing.
    if (hasLabelValue()) {
      size += com.google.a.g.c(1, getLabel());
    }
    if (hasLimitValue()) {
      size += com.google.a.g.c(2, getLimit());
    }
    if (hasOffsetValue()) {
      size += com.google.a.g.c(3, getOffset());
    }
    if (hasSizeValue()) {
      size += com.google.a.g.c(4, getSize());
    }
    if (hasActiveValue()) {
      size += com.google.a.g.c(5, getLevel());
    }
    if (hasNameValue()) {
      size += com.google.a.g.a(6, getName());
    }
    size += c_().a();
    memoized_serialized_size = size;
    return size;
  }

  public static Settings9 parseFrom(
      byte[] data)
      throws com.google.a.ak {
    return ((SettingsBuilder16) newBuilder().a(data)).buildChecked();
  }
  public static SettingsBuilder16 newBuilder() {
    return SettingsBuilder16.create();
  }
  public SettingsBuilder16 toBuilder() {
    return newBuilder();
  }
  public static SettingsBuilder16 newBuilder(Settings9 prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public SettingsBuilder16 toBuilderFor() {
    return newBuilder(this);
  }
  
  static {
    defaultInstance = new Settings9();
    // Called so ProtoDescriptorsA's static block runs; the result is not used.
    ProtoDescriptorsA.getDescriptor();
    ProtoDescriptorsA.registerAllExtensions();
  }
}
