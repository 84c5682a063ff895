/*
 * Holds a message of int fields, each paired with a package-private presence flag, plus a repeated
 * int list, levels. ReportBuilder3 fills these fields directly and then hands the instance over;
 * readers use the has/get pairs. a(output) writes only the present fields and every levels
 * element, in ascending number order, followed by c_(). a() computes and caches the matching size.
 * A single shared instance serves as the default, and merge code compares against it by identity.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Report5 extends com.google.a.bg {

  /**
   * Created empty, with every presence flag false. Builders skip merging it by reference
   * comparison.
   */
  private static final Report5 defaultReport = new Report5();

  static {
    // Touches MessageDescriptors when the class initializes, before getDescriptor or q() read its
    // static fields.
    MessageDescriptors.getDescriptor();
    MessageDescriptors.registerAllExtensions();
  }
  
  public com.google.a.bs t() { return toBuilder(); }
  public com.google.a.br u() { return getDefaultInstanceForType(); }
  public com.google.a.bu v() { return toBuilderFromInstance(); }
  
  /**
   * Package-private, so instances come only from this package, such as the builder and the
   * default.
   */
  Report5() {}
  
  public static Report5 getDefaultInstance() {
    return defaultReport;
  }
  
  public Report5 getDefaultInstanceForType() {
    return defaultReport;
  }
  
  public static final com.google.a.an getDescriptor() {
    return MessageDescriptors.manifestAccessorC;
  }
  
  protected com.google.a.bl q() {
    return MessageDescriptors.manifestFieldD;
  }
  
  /**
   * Serialization checks the presence flag, not the value. A field set to 0 through the builder is
   * still written, while an unset one is skipped.
   */
  boolean hasCount;
  int count = 0;
  public boolean hasCountField() { return hasCount; }
  
  public int getCount() {
    return count;
  }
  
  boolean hasLimit;
  int limit = 0;
  public boolean hasLimitField() { return hasLimit; }
  
  public int getLimit() {
    return limit;
  }
  
  boolean hasOffset;
  int offset = 0;
  public boolean hasOffsetField() { return hasOffset; }
  
  public int getOffset() {
    return offset;
  }
  
  boolean hasWidth;
  int width = 0;
  public boolean hasWidthField() { return hasWidth; }
  
  public int getWidth() {
    return width;
  }
  
  boolean hasHeight;
  int height = 0;
  public boolean hasHeightField() { return hasHeight; }
  
  public int getHeight() {
    return height;
  }
  
  boolean hasDepth;
  int depth = 0;
  public boolean hasDepthField() { return hasDepth; }
  
  public int getDepth() {
    return depth;
  }
  
  boolean hasScale;
  int scale = 0;
  public boolean hasScaleField() { return hasScale; }
  
  public int getScale() {
    return scale;
  }
  
  /**
   * Starts as the shared immutable empty list. The builder swaps in an ArrayList before the first
   * add and wraps it unmodifiable on build.
   */
  List<Integer> levels = Collections.emptyList();
  
  public List<Integer> getLevels() { return levels; }
  
  public int getLevelsCount() {
    return levels.size();
  }
  
  
  boolean hasMode;
  int mode = 0;
  public boolean hasModeField() { return hasMode; }
  
  public int getMode() {
    return mode;
  }
  
  boolean hasFlags;
  int flags = 0;
  public boolean hasFlagsField() { return hasFlags; }
  
  public int getFlags() {
    return flags;
  }
  
  /**
   * Always true, so the builder's completeness checks never fail for this message.
   */
  public final boolean b() {
    return true;
  }
  
  /**
   * Each present field is written as output.h(number, value). levels has no presence flag and
   * emits one h(9, element) per element, so an empty list writes nothing.
   */
  public void a(com.google.a.g output) {
    if (hasCountField()) {
      output.h(1, getCount());
    }
    if (hasLimitField()) {
      output.h(2, getLimit());
    }
    if (hasOffsetField()) {
      output.h(3, getOffset());
    }
    if (hasWidthField()) {
      output.h(4, getWidth());
    }
    if (hasHeightField()) {
      output.h(5, getHeight());
    }
    if (hasDepthField()) {
      output.h(6, getDepth());
    }
    if (hasScaleField()) {
      output.h(7, getScale());
    }
    for (int element : getLevels()) {
      output.h(9, element);
    }
    if (hasModeField()) {
      output.h(10, getMode());
    }
    if (hasFlagsField()) {
      output.h(11, getFlags());
    }
    c_().a(output);
  }
  
  /**
   * -1 means the size has not been computed yet.
   */
  private int memoizedSize = -1;
  
  /**
   * Returns the cached value after the first call. Nothing resets memoizedSize, so the result
   * reflects the fields as they were at that first call. Each term mirrors one write in a(output),
   * so the two methods must change together.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    size = 0;
    if (hasCountField()) {
      size += com.google.a.g
        .c(1, getCount());
    }
    if (hasLimitField()) {
      size += com.google.a.g
        .c(2, getLimit());
    }
    if (hasOffsetField()) {
      size += com.google.a.g
        .c(3, getOffset());
    }
    if (hasWidthField()) {
      size += com.google.a.g
        .c(4, getWidth());
    }
    if (hasHeightField()) {
      size += com.google.a.g
        .c(5, getHeight());
    }
    if (hasDepthField()) {
      size += com.google.a.g
        .c(6, getDepth());
    }
    if (hasScaleField()) {
      size += com.google.a.g
        .c(7, getScale());
    }
    {
      // Sums the size of each value, then adds 1 per element. For example, levels [1, 300]
      // contributes c(1) + c(300) + 2.
      int dataSize = 0;
      for (int element : getLevels()) {
        dataSize += com.google.a.g
          .c(element);
      }
      size += dataSize;
      size += 1 * getLevels().size();
    }
    if (hasModeField()) {
      size += com.google.a.g
        .c(10, getMode());
    }
    if (hasFlagsField()) {
      size += com.google.a.g
        .c(11, getFlags());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static Report5 parseFrom(byte[] reportData) {
    // Goes through a fresh builder and buildUnchecked, whose completeness check always passes here
    // because b() returns true.
    return ((ReportBuilder3) newBuilder().a(reportData)).buildUnchecked();
  }
  public static ReportBuilder3 newBuilder() {
    return ReportBuilder3.newBuilder();
  }
  /**
   * Returns an empty builder, not a copy of this message; toBuilderFromInstance is the copying
   * variant.
   */
  public ReportBuilder3 toBuilder() { return newBuilder(); }
  public static ReportBuilder3 toBuilderFrom(Report5 prototype) {
    return Report5.newBuilder().mergeReport(prototype);
  }
  
  public ReportBuilder3 toBuilderFromInstance() {
    return toBuilderFrom(this);
  }
}
