/*
 * Carries one record of 27 numbered fields: mostly ints, longs and booleans with a has-flag each,
 * plus lists of strings, longs, ints and child Documents, and two nested messages. b() accepts it
 * only when fields 4 and 5 are set and, recursively, every child also passes b(). a(output) emits
 * set fields and all list elements in field-number order, and a() computes the matching byte count
 * once and caches it. parseFrom fills a RecordBuilder from bytes and finishes with buildRequired.
 */
package app.proto;

public final class Document extends com.google.a.bg {
    Document() {}

    private static final app.proto.Document DEFAULT_INSTANCE =
    new app.proto.Document();

    static {
        // make sure the descriptors are set up before first use
        app.proto.ProtoDescriptors.getDescriptor();
        app.proto.ProtoDescriptors.initialize();
    }

public com.google.a.bs t() {
  return createBuilder();
}

public com.google.a.br u() {
  return getDefaultInstanceForType();
}

public com.google.a.bu v() {
  return toBuilder();
}

public static app.proto.Document getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

public app.proto.Document getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
}

public static final com.google.a.an
    getDescriptor() {
  return app.proto.ProtoDescriptors.messageDescriptor2;
}

protected com.google.a.bl
    q() {
  return app.proto.ProtoDescriptors.messageAccessorTable2;
}

// field 1
  boolean hasName;
  /**
   * Field 1 is its own int under its own has-flag; it is separate from getNameCount, which counts
   * the entries of the names_ list.
   */
  int nameCount = 0;
  public boolean hasName() { return hasName; }
  public int getStoredNameCount() { return nameCount; }
  
  // field 2
  boolean hasRank;
  int rank_ = 0;
  public boolean hasRank() { return hasRank; }
  public int getRank() { return rank_; }
  
  // field 3
  boolean hasScore;
  int score_ = 0;
  public boolean hasScore() { return hasScore; }
  public int getScore() { return score_; }
  
  // field 4, required
  boolean hasLevel;
  int level_ = 0;
  public boolean hasLevel() { return hasLevel; }
  public int getLevel() { return level_; }
  
  // field 5, required
  boolean hasDepth;
  int depth_ = 0;
  public boolean hasDepth() { return hasDepth; }
  public int getDepth() { return depth_; }
  
  // field 6
  boolean hasSize;
  int size_ = 0;
  public boolean hasSize() { return hasSize; }
  public int getSize() { return size_; }
  
  // field 7
  boolean hasWeight;
  int weight_ = 0;
  public boolean hasWeight() { return hasWeight; }
  public int getWeight() { return weight_; }
  
  // field 8
  boolean hasWidth;
  int width_ = 0;
  public boolean hasWidth() { return hasWidth; }
  public int getWidth() { return width_; }
  
  // field 9
  boolean hasHeight;
  int height_ = 0;
  public boolean hasHeight() { return hasHeight; }
  public int getHeight() { return height_; }
  
  // field 10
  boolean hasMode;
  int mode_ = 0;
  public boolean hasMode() { return hasMode; }
  public int getMode() { return mode_; }
  
  // field 11
  boolean hasKind;
  int kind_ = 0;
  public boolean hasKind() { return hasKind; }
  public int getKind() { return kind_; }
  
  // field 12, repeated
  java.util.List<java.lang.String> names_ =
    java.util.Collections.emptyList();
  /**
   * Lists carry no has-flag: presence is just a non-empty list, and an empty one writes and sizes
   * nothing for its field.
   */
  public java.util.List<java.lang.String>
      getNames() {
    return names_;
  }
  public int getNameCount() { return names_.size(); }
  
  // field 13
  boolean hasLabel;
  java.lang.String label_ = "";
  public boolean hasLabel() { return hasLabel; }
  public java.lang.String getLabel() { return label_; }
  
  // field 14
  boolean hasOrigin;
  boolean origin_ = false;
  public boolean hasOrigin() { return hasOrigin; }
  public boolean getOrigin() { return origin_; }
  
  // field 15
  boolean hasPinned;
  boolean pinned_ = false;
  public boolean hasPinned() { return hasPinned; }
  public boolean getPinned() { return pinned_; }
  
  // field 16
  boolean hasVisible;
  boolean visible_ = false;
  public boolean hasVisible() { return hasVisible; }
  public boolean getVisible() { return visible_; }
  
  // field 17
  boolean hasTimeout;
  int timeout_ = 0;
  public boolean hasTimeout() { return hasTimeout; }
  public int getTimeout() { return timeout_; }
  
  // field 18
  boolean hasOptions;
  /**
   * Nested fields start at their type's default instance, so getOptions returns that default
   * rather than null when field 18 was never set.
   */
  app.proto.Headers options_ = app.proto.Headers.getDefaultInstance();
  public boolean hasOptions() { return hasOptions; }
  public app.proto.Headers getOptions() { return options_; }
  
  // field 19
  boolean hasExtras;
  app.proto.Config3 extras_ = app.proto.Config3.getDefaultInstance();
  public boolean hasExtras() { return hasExtras; }
  public app.proto.Config3 getExtras() { return extras_; }
  
  // field 20
  boolean hasEnabled;
  boolean enabled_ = false;
  public boolean hasEnabled() { return hasEnabled; }
  public boolean isEnabled() { return enabled_; }
  
  // field 21
  boolean hasStart;
  long start_ = 0L;
  public boolean hasStart() { return hasStart; }
  public long getStart() { return start_; }
  
  // field 22
  boolean hasEnd;
  long end_ = 0L;
  public boolean hasEnd() { return hasEnd; }
  public long getEnd() { return end_; }
  
  // field 23, repeated
  java.util.List<java.lang.Long> ids_ =
    java.util.Collections.emptyList();
  public java.util.List<java.lang.Long>
      getIds() {
    return ids_;
  }
  public int getIdCount() { return ids_.size(); }
  public long getIdAt(int index) {
    // The stored Long is unboxed on return; an index outside 0 to getIdCount() - 1 throws from the
    // list.
    return ids_.get(index);
  }
  
  // field 24, repeated nested documents
  java.util.List<app.proto.Document> children_ =
    java.util.Collections.emptyList();
  public java.util.List<app.proto.Document>
      getChildren() {
    return children_;
  }
  public int getChildCount() {
    return children_.size();
  }

  
  // field 25, repeated
  java.util.List<java.lang.Integer> tags_ =
    java.util.Collections.emptyList();
  public java.util.List<java.lang.Integer>
      getTags() {
    return tags_;
  }
  
  // field 26
  boolean hasHash;
  int hash_ = 0;
  public boolean hasHash() { return hasHash; }
  public int getHash() { return hash_; }
  
  // field 27
  boolean hasCode;
  int code_ = 0;
  public boolean hasCode() { return hasCode; }
  public int getCode() { return code_; }
  
  public final boolean b() {
  
  // A Document missing field 4 or 5 fails here before any child is examined.
  if (!hasLevel) {
    
    
      return false;
    
  }
  if (!hasDepth) {
    
    
      return false;
    
  }

  
// Each child is checked with its own b(), so a grandchild lacking field 5 makes its parent and
// every ancestor above it fail as well.
for (app.proto.Document
        element : getChildren()) {
  if (!element.b()) {
    return false;
  }
}

  return true;
}

public void a(com.google.a.g output)
                    {
  // Scalars are written only when their has-flag is set, so a field explicitly set to 0 or false
  // is still emitted while an unset one is skipped entirely.
  if (hasName()) {
    output.h(1, getStoredNameCount());
  }
  if (hasRank()) {
    output.h(2, getRank());
  }
  if (hasScore()) {
    output.h(3, getScore());
  }
  if (hasLevel()) {
    output.h(4, getLevel());
  }
  if (hasDepth()) {
    output.h(5, getDepth());
  }
  if (hasSize()) {
    output.h(6, getSize());
  }
  if (hasWeight()) {
    output.h(7, getWeight());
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
  if (hasKind()) {
    output.h(11, getKind());
  }
  // Repeated fields emit one tagged entry per element in list order; an empty list emits nothing.
  for (java.lang.String element : getNames()) {
    output.b(12, element);
  }
  if (hasLabel()) {
    output.b(13, getLabel());
  }
  if (hasOrigin()) {
    output.b(14, getOrigin());
  }
  if (hasPinned()) {
    output.b(15, getPinned());
  }
  if (hasVisible()) {
    output.b(16, getVisible());
  }
  if (hasTimeout()) {
    output.h(17, getTimeout());
  }
  if (hasOptions()) {
    output.e(18, getOptions());
  }
  if (hasExtras()) {
    output.e(19, getExtras());
  }
  if (hasEnabled()) {
    output.b(20, isEnabled());
  }
  if (hasStart()) {
    output.e(21, getStart());
  }
  if (hasEnd()) {
    output.f(22, getEnd());
  }
  for (long element : getIds()) {
    output.f(23, element);
  }
  // Each child is written as a nested message under field 24 together with its own children, so
  // writing recurses as deep as the tree goes.
  for (app.proto.Document
      element : getChildren()) {
    output.e(24, element);
  }
  for (int element : getTags()) {
    output.h(25, element);
  }
  if (hasHash()) {
    output.h(26, getHash());
  }
  if (hasCode()) {
    output.h(27, getCode());
  }
  // Whatever c_() holds is written last, after field 27.
  c_().a(output);
}

private int memoizedSize = -1;
public int a() {
  int size = memoizedSize;
  // The cached value is never recomputed, so it reflects the fields as they stood at the first
  // call.
  if (size != -1) return size;

  size = 0;
  if (hasName()) {
    size += com.google.a.g
      .c(1, getStoredNameCount());
  }
  if (hasRank()) {
    size += com.google.a.g
      .c(2, getRank());
  }
  if (hasScore()) {
    size += com.google.a.g
      .c(3, getScore());
  }
  if (hasLevel()) {
    size += com.google.a.g
      .c(4, getLevel());
  }
  if (hasDepth()) {
    size += com.google.a.g
      .c(5, getDepth());
  }
  if (hasSize()) {
    size += com.google.a.g
      .c(6, getSize());
  }
  if (hasWeight()) {
    size += com.google.a.g
      .c(7, getWeight());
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
  if (hasKind()) {
    size += com.google.a.g
      .c(11, getKind());
  }
  {
    int dataSize = 0;
    for (java.lang.String element
        : getNames()) {
      dataSize += com.google.a.g
        .a(element);
    }
    size += dataSize;
    // Field 12's tag is 12<<3 | 2 = 98, below 128, so each name costs one tag byte on top of its
    // text's size; three names add 3 bytes here.
    size += 1 * getNames().size();
  }
  if (hasLabel()) {
    size += com.google.a.g
      .a(13, getLabel());
  }
  if (hasOrigin()) {
    size += com.google.a.g
      .a(14, getOrigin());
  }
  if (hasPinned()) {
    size += com.google.a.g
      .a(15, getPinned());
  }
  if (hasVisible()) {
    size += com.google.a.g
      .a(16, getVisible());
  }
  if (hasTimeout()) {
    size += com.google.a.g
      .c(17, getTimeout());
  }
  if (hasOptions()) {
    size += com.google.a.g
      .c(18, getOptions());
  }
  if (hasExtras()) {
    size += com.google.a.g
      .c(19, getExtras());
  }
  if (hasEnabled()) {
    size += com.google.a.g
      .a(20, isEnabled());
  }
  if (hasStart()) {
    size += com.google.a.g
      .b(21, getStart());
  }
  if (hasEnd()) {
    size += com.google.a.g
      .c(22, getEnd());
  }
  {
    int dataSize = 0;
    for (long element
        : getIds()) {
      dataSize += com.google.a.g
        .f(element);
    }
    size += dataSize;
    // Field 23's tag is at least 23<<3 = 184, above 127, so it takes two varint bytes per element;
    // five ids add 10 bytes of tags.
    size += 2 * getIds().size();
  }
  for (app.proto.Document
      element : getChildren()) {
    size += com.google.a.g
      .c(24, element);
  }
  {
    int dataSize = 0;
    for (int element
        : getTags()) {
      dataSize += com.google.a.g
        .c(element);
    }
    size += dataSize;
    // Field 25 gives a tag of at least 200, so here too each element adds two tag bytes.
    size += 2 * getTags().size();
  }
  if (hasHash()) {
    size += com.google.a.g
      .c(26, getHash());
  }
  if (hasCode()) {
    size += com.google.a.g
      .c(27, getCode());
  }
  size += c_().a();
  memoizedSize = size;
  return size;
}

public static app.proto.Document parseFrom(
    byte[] data)
    {
  return ((RecordBuilder) newBuilder().a(data)).buildRequired();
}


  
  /**
   * newBuilder hands out a RecordBuilder from RecordBuilder.create(), and toBuilder seeds one with
   * this Document's fields through mergeFrom.
   */
  public static RecordBuilder newBuilder() { return RecordBuilder.create(); }
  public RecordBuilder createBuilder() { return newBuilder(); }
  public static RecordBuilder mergeFrom(app.proto.Document other) {
    return newBuilder().mergeFrom(other);
  }
  public RecordBuilder toBuilder() { return mergeFrom(this); }
}
