/*
 * Holds a list of Span messages as repeated field 1, with getSettings returning the whole list or
 * one element by index. a(output) writes each Span in list order, then c_()'s output, and a()
 * totals the same terms once and caches them. b() returns true without examining the Spans, and
 * parseFrom builds through SettingListBuilder.buildChecked.
 */
package app.proto;

public final class SettingList extends com.google.a.bg {
  private static final SettingList DEFAULT_INSTANCE =
      new SettingList();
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

  public static SettingList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public SettingList getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an getDescriptor() {
    return ProviderRegistry.descriptor15;
  }

  protected com.google.a.bl q() {
    return ProviderRegistry.accessorTable15;
  }

  SettingList() {}

// field 1: repeated message

public java.util.List<Span> getSettings() {
  return settings;
}

/**
 * List.get throws IndexOutOfBoundsException for an index below zero or at or past the size; on the
 * starting empty list every index throws.
 */
public Span getSettings(int index) {
  return settings.get(index);
}

/**
 * Stays the shared empty list until SettingListBuilder adds an element.
 */
java.util.List<Span> settings =
    java.util.Collections.emptyList();


  /**
   * The Span elements go unchecked, so buildChecked never rejects a SettingList.
   */
  public final boolean b() {

    return true;
  }

  public void a(com.google.a.g output)
                      throws java.io.IOException {
    
    for (Span element : getSettings()) {
      output.e(1, element);
    }
    c_()
        .a(output);
  }

  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    
    // Mirrors a(output): one c term per Span under field 1, then the c_() term.
    size = 0;
    for (Span element : getSettings()) {
      size += com.google.a.g
          .c(1, element);
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static SettingList parseFrom(
      byte[] data)
      throws com.google.a.bq {
    return ((SettingListBuilder) newBuilder().a(data))
        .buildChecked();
  }

  public static SettingListBuilder newBuilder() {
    return SettingListBuilder.newBuilder();
  }

  public SettingListBuilder newBuilderInstance() {
    return newBuilder();
  }

  public static SettingListBuilder newBuilder(SettingList prototype) {
    return newBuilder().mergeSettingList(prototype);
  }

  public SettingListBuilder toBuilderInstance() {
    return newBuilder(this);
  }

}
