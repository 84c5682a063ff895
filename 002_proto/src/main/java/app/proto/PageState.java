/*
 * PageState holds an optional nested Snapshot8 (dimensions), a repeated int list (dirtyHandlers),
 * an optional Preferences (header) and an optional int (count). Each optional field pairs a flag
 * with its value. PageStateBuilder writes the package-private fields directly and hands over a
 * finished instance. b() checks only the nested Snapshot8. a(output) and a() walk fields 1 to 4 in
 * order, the first emitting them and the second summing and caching their sizes.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class PageState extends com.google.a.bg {
  
  private static final PageState DEFAULT_INSTANCE = new PageState();
  public com.google.a.bs t() {
    return newBuilderForType();
  }
  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }
  public com.google.a.bu v() {
    return toBuilder();
  }
  public PageState getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  public static PageState getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static final com.google.a.an getDescriptor() {
    // Descriptor lookups are delegated to static fields of MessageDescriptors rather than kept on
    // this class.
    return MessageDescriptors.manifestEntriesAccessorE;
  }
  protected com.google.a.bl q() {
    return MessageDescriptors.manifestEntriesFieldF;
  }
  /**
   * The value and the flag are independent: an unset dimensions still returns
   * Snapshot8.getDefaultInstance(), not null, because of the constructor.
   */
  boolean dimensionsSet;
  Snapshot8 dimensions;
  public boolean getDimensionsSet() {
    return dimensionsSet;
  }
  public Snapshot8 getDimensions() {
    return dimensions;
  }
  
  List<Integer> dirtyHandlers;
  public List<Integer> getDirtyHandlersList() {
    return dirtyHandlers;
  }
  boolean headerSet;
  Preferences header;
  public boolean getHeaderSet() {
    return headerSet;
  }
  public Preferences getHeader() {
    return header;
  }
  boolean countSet;
  int count;
  public boolean getCountSet() {
    return countSet;
  }
  public int getCount() {
    return count;
  }
  
  /**
   * Nested messages start as their shared default instances and the list as the shared immutable
   * empty list, so every getter is non-null from the start.
   */
  PageState() {
    dimensions = Snapshot8.getDefaultInstance();
    dirtyHandlers = Collections.emptyList();;
    header = Preferences.getDefault();
    count = 0;
  }
  static {
    MessageDescriptors.getDescriptor();
    MessageDescriptors.registerAllExtensions();
  }
  /**
   * An unset dimensions counts as valid without asking it; the header and the list are never
   * checked here.
   */
  public final boolean b() {
    if (!getDimensionsSet()) return true;
    if (!getDimensions().b()) return false;
    return true;
  }
  
  public void a(com.google.a.g output) {
    if (getDimensionsSet()) {
      output.e(1, getDimensions());
    }
    for (Integer element : getDirtyHandlersList()) {
      output.h(2, element);
    }
    if (getHeaderSet()) {
      output.e(3, getHeader());
    }
    if (getCountSet()) {
      output.h(4, getCount());
    }
    c_().a(output); 
  }
  
  /**
   * -1 means not computed; the first a() call stores its total and later calls return it
   * unchanged.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
  
    size = 0;
    if (getDimensionsSet()) {
      size += com.google.a.g
        .c(1, getDimensions());
    }
     {
      int dataSize = 0;
      for (Integer element : getDirtyHandlersList()) {
        dataSize += com.google.a.g
          .c(element);
      }
      size += dataSize;
      // Field 2's key is 2 × 8 = 16, under 128, so it fits in one byte: each element adds 1 on top
      // of its data size, unlike the 2 used for fields numbered 16 and up.
      size += 1 * getDirtyHandlersList().size();
    }
    if (getHeaderSet()) {
      size += com.google.a.g
        .c(3, getHeader());
    }
    if (getCountSet()) {
      size += com.google.a.g
        .c(4, getCount());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  
  public static PageState parseFrom(byte[] data) {
    return ((PageStateBuilder) newBuilder().a(data)).buildChecked();
  }
  
  public static PageStateBuilder newBuilder() {
    return PageStateBuilder.newBuilder();
  }
  public PageStateBuilder newBuilderForType() { return newBuilder(); }
  public static PageStateBuilder
      newBuilderFrom(PageState prototype) {
    return newBuilder().mergeFromPageState(prototype);
  }
  public PageStateBuilder toBuilder() { return newBuilderFrom(this); }
  
}
