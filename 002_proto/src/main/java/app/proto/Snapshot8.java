/*
 * Defines a message with many int fields, a long createdAt, a boolean flag, five nested message
 * fields and a repeated list of Report5. Each non-list field is paired with a package-private
 * presence flag. A ProfileBuilder4 fills the fields and hands the instance over; readers use the
 * has/get pairs. a(output) writes the present fields and each report in ascending number order,
 * then c_(). a() computes and caches the matching size by the same field-by-field rules.
 * Completeness, via b(), depends only on the nested extras message.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Snapshot8 extends com.google.a.bg {

  /**
   * Shared empty instance: every presence flag is false and each message field holds its type's
   * default instance.
   */
  private static final Snapshot8 defaultSnapshot = new Snapshot8();

  static {
    // Loads MessageDescriptors when the class initializes, before getDescriptor or q() read its
    // static fields.
    MessageDescriptors.getDescriptor();
    MessageDescriptors.registerAllExtensions();
  }
  
  public com.google.a.bs t() { return toBuilder(); }
  public com.google.a.br u() { return getDefaultInstanceForType(); }
  public com.google.a.bu v() { return toBuilderFromInstance(); }
  
  Snapshot8() {}
  
  public static Snapshot8 getDefaultInstance() {
    return defaultSnapshot;
  }
  
  public Snapshot8 getDefaultInstanceForType() {
    return defaultSnapshot;
  }
  
  public static final com.google.a.an getDescriptor() {
    return MessageDescriptors.fileAccessorA3;
  }
  
  protected com.google.a.bl q() {
    return MessageDescriptors.itemsFieldB;
  }
  
  boolean hasId;
  int id = 0;
  public boolean hasId() { return hasId; }
  
  public int getId() {
    return id;
  }
  
  boolean hasSequence;
  int sequence = 0;
  public boolean hasSequence() { return hasSequence; }
  
  public int getSequence() {
    return sequence;
  }
  
  boolean hasCount;
  int count = 0;
  public boolean hasCount() { return hasCount; }
  
  public int getCount() {
    return count;
  }
  
  boolean hasSize;
  int size = 0;
  public boolean hasSize() { return hasSize; }
  
  public int getSize() {
    return size;
  }
  
  boolean hasOffset;
  int offset = 0;
  public boolean hasOffset() { return hasOffset; }
  
  public int getOffset() {
    return offset;
  }
  
  boolean hasLimit;
  int limit = 0;
  public boolean hasLimit() { return hasLimit; }
  
  public int getLimit() {
    return limit;
  }
  
  boolean hasDepth;
  int depth = 0;
  public boolean hasDepth() { return hasDepth; }
  
  public int getDepth() {
    return depth;
  }
  
  boolean hasWidth;
  int width = 0;
  public boolean hasWidth() { return hasWidth; }
  
  public int getWidth() {
    return width;
  }
  
  boolean hasHeight;
  int height = 0;
  public boolean hasHeight() { return hasHeight; }
  
  public int getHeight() {
    return height;
  }
  
  boolean hasMode;
  int mode = 0;
  public boolean hasMode() { return hasMode; }
  
  public int getMode() {
    return mode;
  }
  
  boolean hasLevel;
  int level = 0;
  public boolean hasLevel() { return hasLevel; }
  
  public int getLevel() {
    return level;
  }
  
  boolean hasTotal;
  int total = 0;
  public boolean hasTotal() { return hasTotal; }
  
  public int getTotal() {
    return total;
  }
  
  /**
   * The only long field; a(output) writes it with output.f, unlike the int fields, which use h.
   */
  boolean hasCreatedAt;
  long createdAt = 0L;
  public boolean hasCreatedAt() { return hasCreatedAt; }
  
  public long getCreatedAt() {
    return createdAt;
  }
  
  /**
   * Message fields start at their type's default instance instead of null. getHeader and the other
   * message getters therefore always return an object, even when the matching has flag is false.
   */
  boolean hasHeader;
  Config7 header = Config7.getDefaultInstance();
  public boolean hasHeader() { return hasHeader; }
  
  public Config7 getHeader() {
    return header;
  }
  
  /**
   * Stored and written independently of the reports list; nothing here keeps it equal to
   * getReports().size().
   */
  boolean hasReportCount;
  int reportCount = 0;
  public boolean hasReportCount() { return hasReportCount; }
  
  public int getReportCount() {
    return reportCount;
  }
  
  /**
   * Has no presence flag: an empty list means no reports, and each element is written separately
   * under number 17.
   */
  List<Report5> reports = Collections.emptyList();
  
  public List<Report5> getReports() { return reports; }
  
  boolean hasConfig;
  HeaderMessage config = HeaderMessage.getDefaultInstance();
  public boolean hasConfig() { return hasConfig; }
  
  public HeaderMessage getConfig() {
    return config;
  }
  
  boolean hasLimits;
  Stats3 limits = Stats3.defaultInstance();
  public boolean hasLimits() { return hasLimits; }
  
  public Stats3 getLimits() {
    return limits;
  }
  
  boolean hasWindow;
  Ledger window = Ledger.defaultInstance();
  public boolean hasWindow() { return hasWindow; }
  
  public Ledger getWindow() {
    return window;
  }
  
  boolean hasVersion;
  int version = 0;
  public boolean hasVersion() { return hasVersion; }
  
  public int getVersion() {
    return version;
  }
  
  /**
   * The boolean field is written with output.b and sized with com.google.a.g.a, unlike the int
   * fields.
   */
  boolean hasFlag;
  boolean flag = false;
  public boolean hasFlag() { return hasFlag; }
  
  public boolean getFlag() {
    return flag;
  }
  
  boolean hasExtras;
  Snapshot3 extras = Snapshot3.getDefaultInstance();
  public boolean hasExtras() { return hasExtras; }
  
  public Snapshot3 getExtras() {
    return extras;
  }
  
  boolean hasPriority;
  int priority = 0;
  public boolean hasPriority() { return hasPriority; }
  
  public int getPriority() {
    return priority;
  }
  
  /**
   * Only extras can make the message incomplete: when present, its own b() must hold. Other nested
   * fields, including each Report5, are not checked here. A snapshot whose extras is set but
   * reports b() false fails, and one without extras always passes.
   */
  public final boolean b() {
    if (hasExtras()) {
      if (!getExtras().b()) return false;
    }
    return true;
  }
  
  /**
   * Writes only fields whose has flag is set, so a field set to 0 is written while an unset one is
   * skipped. Message fields use output.e and int fields output.h.
   */
  public void a(com.google.a.g output) {
    if (hasId()) {
      output.h(1, getId());
    }
    if (hasSequence()) {
      output.h(2, getSequence());
    }
    if (hasCount()) {
      output.h(3, getCount());
    }
    if (hasSize()) {
      output.h(4, getSize());
    }
    if (hasOffset()) {
      output.h(5, getOffset());
    }
    if (hasLimit()) {
      output.h(6, getLimit());
    }
    if (hasDepth()) {
      output.h(7, getDepth());
    }
    if (hasWidth()) {
      output.h(8, getWidth());
    }
    if (hasHeight()) {
      output.h(9, getHeight());
    }
    if (hasMode()) {
      output.h(10, getMode());
    }
    if (hasLevel()) {
      output.h(11, getLevel());
    }
    if (hasTotal()) {
      output.h(12, getTotal());
    }
    if (hasCreatedAt()) {
      output.f(13, getCreatedAt());
    }
    if (hasHeader()) {
      output.e(14, getHeader());
    }
    if (hasReportCount()) {
      output.h(16, getReportCount());
    }
    // One write per element, in list order.
    for (Report5 element : getReports()) {
      output.e(17, element);
    }
    if (hasConfig()) {
      output.e(18, getConfig());
    }
    if (hasLimits()) {
      output.e(19, getLimits());
    }
    if (hasWindow()) {
      output.e(20, getWindow());
    }
    if (hasVersion()) {
      output.h(21, getVersion());
    }
    if (hasFlag()) {
      output.b(22, getFlag());
    }
    if (hasExtras()) {
      output.e(23, getExtras());
    }
    if (hasPriority()) {
      output.h(24, getPriority());
    }
    // The c_() value is written last, after all numbered fields.
    c_().a(output);
  }
  
  /**
   * -1 means the size has not been computed yet.
   */
  private int memoizedSize = -1;
  
  /**
   * Returns the cached value after the first call. Since nothing resets memoizedSize, the result
   * reflects the fields at that first call. Each term mirrors one write in a(output), so adding or
   * renumbering a field means changing both methods.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    size = 0;
    if (hasId()) {
      size += com.google.a.g
        .c(1, getId());
    }
    if (hasSequence()) {
      size += com.google.a.g
        .c(2, getSequence());
    }
    if (hasCount()) {
      size += com.google.a.g
        .c(3, getCount());
    }
    if (hasSize()) {
      size += com.google.a.g
        .c(4, getSize());
    }
    if (hasOffset()) {
      size += com.google.a.g
        .c(5, getOffset());
    }
    if (hasLimit()) {
      size += com.google.a.g
        .c(6, getLimit());
    }
    if (hasDepth()) {
      size += com.google.a.g
        .c(7, getDepth());
    }
    if (hasWidth()) {
      size += com.google.a.g
        .c(8, getWidth());
    }
    if (hasHeight()) {
      size += com.google.a.g
        .c(9, getHeight());
    }
    if (hasMode()) {
      size += com.google.a.g
        .c(10, getMode());
    }
    if (hasLevel()) {
      size += com.google.a.g
        .c(11, getLevel());
    }
    if (hasTotal()) {
      size += com.google.a.g
        .c(12, getTotal());
    }
    if (hasCreatedAt()) {
      size += com.google.a.g
        .c(13, getCreatedAt());
    }
    if (hasHeader()) {
      size += com.google.a.g
        .c(14, getHeader());
    }
    if (hasReportCount()) {
      size += com.google.a.g
        .c(16, getReportCount());
    }
    // Each report adds its own sized term, so n reports add n terms, matching the n writes in
    // a(output).
    for (Report5 element : getReports()) {
      size += com.google.a.g
        .c(17, element);
    }
    if (hasConfig()) {
      size += com.google.a.g
        .c(18, getConfig());
    }
    if (hasLimits()) {
      size += com.google.a.g
        .c(19, getLimits());
    }
    if (hasWindow()) {
      size += com.google.a.g
        .c(20, getWindow());
    }
    if (hasVersion()) {
      size += com.google.a.g
        .c(21, getVersion());
    }
    if (hasFlag()) {
      size += com.google.a.g
        .a(22, getFlag());
    }
    if (hasExtras()) {
      size += com.google.a.g
        .c(23, getExtras());
    }
    if (hasPriority()) {
      size += com.google.a.g
        .c(24, getPriority());
    }
    // Adds the size of the c_() value that a(output) writes last.
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static Snapshot8 parseFrom(byte[] profileData) {
	  // Parses through a fresh builder's a(profileData) and then its buildStrict method.
	  return ((ProfileBuilder4) newBuilder().a(profileData)).buildStrict();
  }
  public static ProfileBuilder4 newBuilder() {
    return ProfileBuilder4.newBuilder();
  }
  /**
   * Returns an empty builder rather than one holding this snapshot's values; toBuilderFromInstance
   * makes the copy.
   */
  public ProfileBuilder4 toBuilder() { return newBuilder(); }
  public static ProfileBuilder4 toBuilderFrom(Snapshot8 prototype) {
	  // Copies the prototype by merging it into a new builder through mergeFrom.
	  return Snapshot8.newBuilder().mergeFrom(prototype);
  }
  
  public ProfileBuilder4 toBuilderFromInstance() {
    return toBuilderFrom(this);
  }
}
