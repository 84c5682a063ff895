/*
 * Defines a message record with fifteen numbered int fields: thirteen single values, each paired
 * with a has-flag, and two int lists, primaryIds (2) and secondaryIds (3). StatsBuilder2 fills the
 * package-private fields of one instance and then hands it out, and a shared empty instance is the
 * default. a(output) writes set fields in number order from 1 to 15, and a() computes and caches
 * the matching byte count, so the two must stay in step. parseFrom runs the builder over raw bytes
 * and returns its result.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Stats3 extends com.google.a.bg {
  
  /**
   * These three methods delegate to the builder and default-instance methods below, returning them
   * as the base class's declared types.
   */
  public com.google.a.bs t() { return createBuilder(); }
  public com.google.a.br u() { return getDefaultInstanceForType(); }
  public com.google.a.bu v() { return toBuilder(); }
  /**
   * Static initializers run in textual order, so this instance is created before the static block
   * runs. It has nothing set, and StatsBuilder2.mergeFrom compares against it by identity.
   */
  private static final Stats3 defaultInstance = new Stats3();

  static {
    // Prepares DependencyDescriptors so that descriptor12 and accessorTable12 are set before
    // getDescriptor or q read them.
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  Stats3() {

  }

  public static Stats3 defaultInstance() {
    return defaultInstance;
  }

  public Stats3 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DependencyDescriptors.descriptor12;
  }

  @Override
  protected com.google.a.bl q() {
    return DependencyDescriptors.accessorTable12;
  }

  /**
   * Each single field pairs a has-flag with a value. The getter returns 0 while the flag is false,
   * and only the flag decides whether the field is written and counted.
   */
  boolean hasCount;
  int count = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count; }

  /**
   * Both lists start as the shared empty list. The builder swaps in an ArrayList on the first add,
   * and buildPartial wraps it read-only.
   */
  List<Integer> primaryIds = Collections.emptyList();
  public List<Integer> getPrimaryIds() { return primaryIds; }

  List<Integer> secondaryIds = Collections.emptyList();
  public List<Integer> getSecondaryIds() { return secondaryIds; }

  boolean hasWeight;
  int weight = 0;
  public boolean hasWeight() { return hasWeight; }
  public int getWeight() { return weight; }

  boolean hasSize;
  int size = 0;
  public boolean hasSize() { return hasSize; }
  public int getSize() { return size; }

  boolean hasOffset;
  int offset = 0;
  public boolean hasOffset() { return hasOffset; }
  public int getOffset() { return offset; }

  boolean hasLimit;
  int limit = 0;
  public boolean hasLimit() { return hasLimit; }
  public int getLimit() { return limit; }

  boolean hasWidth;
  int width = 0;
  public boolean hasWidth() { return hasWidth; }
  public int getWidth() { return width; }

  boolean hasHeight;
  int height = 0;
  public boolean hasHeight() { return hasHeight; }
  public int getHeight() { return height; }

  boolean hasDepth;
  int depth = 0;
  public boolean hasDepth() { return hasDepth; }
  public int getDepth() { return depth; }

  boolean hasRank;
  int rank = 0;
  public boolean hasRank() { return hasRank; }
  public int getRank() { return rank; }

  boolean hasScore;
  int score = 0;
  public boolean hasScore() { return hasScore; }
  public int getScore() { return score; }

  boolean hasIndex;
  int index = 0;
  public boolean hasIndex() { return hasIndex; }
  public int getIndex() { return index; }

  boolean hasLevel;
  int level = 0;
  public boolean hasLevel() { return hasLevel; }
  public int getLevel() { return level; }

  boolean hasTotal;
  int total = 0;
  public boolean hasTotal() { return hasTotal; }
  public int getTotal() { return total; }

  /**
   * Returns true unconditionally, so the throw branches in StatsBuilder2.build and buildParsed are
   * not taken for this type.
   */
  @Override
  public final boolean b() {
    return true;
  }

  /**
   * Writes list elements one numbered entry at a time, primaryIds under 2 and secondaryIds under
   * 3, between count and weight. An empty list writes nothing, and output is passed to c_().a
   * last.
   */
  @Override
  public void a(com.google.a.g output) {
    if (hasCount()) {
      output.h(1, getCount());
    }
    for (Integer element : getPrimaryIds()) {
      output.h(2, element);
    }
    for (Integer element : getSecondaryIds()) {
      output.h(3, element);
    }
    if (hasWeight()) {
      output.h(4, getWeight());
    }
    if (hasSize()) {
      output.h(5, getSize());
    }
    if (hasOffset()) {
      output.h(6, getOffset());
    }
    if (hasLimit()) {
      output.h(7, getLimit());
    }
    if (hasWidth()) {
      output.h(8, getWidth());
    }
    if (hasHeight()) {
      output.h(9, getHeight());
    }
    if (hasDepth()) {
      output.h(10, getDepth());
    }
    if (hasRank()) {
      output.h(11, getRank());
    }
    if (hasScore()) {
      output.h(12, getScore());
    }
    if (hasIndex()) {
      output.h(13, getIndex());
    }
    if (hasLevel()) {
      output.h(14, getLevel());
    }
    if (hasTotal()) {
      output.h(15, getTotal());
    }
    c_().a(output);
  }

  /**
   * -1 means the size has not been computed. a() stores the sum on the first call and returns it
   * unchanged afterwards, so fields must not change after that call.
   */
  private int memoizedSize = -1;
  @Override
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasCount()) {
      size += com.google.a.g.c(1, getCount());
    }
    for (Integer element : getPrimaryIds()) {
      size += com.google.a.g.c(element);
    }
    // Adds one tag byte per element, since tags 16 and 24 are below 128. For example, four primary
    // ids add 4 here on top of their value sizes.
    size += 1 * getPrimaryIds().size();
    for (Integer element : getSecondaryIds()) {
      size += com.google.a.g.c(element);
    }
    size += 1 * getSecondaryIds().size();
    if (hasWeight()) {
      size += com.google.a.g.c(4, getWeight());
    }
    if (hasSize()) {
      size += com.google.a.g.c(5, getSize());
    }
    if (hasOffset()) {
      size += com.google.a.g.c(6, getOffset());
    }
    if (hasLimit()) {
      size += com.google.a.g.c(7, getLimit());
    }
    if (hasWidth()) {
      size += com.google.a.g.c(8, getWidth());
    }
    if (hasHeight()) {
      size += com.google.a.g.c(9, getHeight());
    }
    if (hasDepth()) {
      size += com.google.a.g.c(10, getDepth());
    }
    if (hasRank()) {
      size += com.google.a.g.c(11, getRank());
    }
    if (hasScore()) {
      size += com.google.a.g.c(12, getScore());
    }
    if (hasIndex()) {
      size += com.google.a.g.c(13, getIndex());
    }
    if (hasLevel()) {
      size += com.google.a.g.c(14, getLevel());
    }
    if (hasTotal()) {
      size += com.google.a.g.c(15, getTotal());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * The cast lets the call reach the package-private buildParsed on the builder that a(data)
   * filled.
   */
  public static Stats3 parseFrom(byte[] data) {
    return ((StatsBuilder2) newBuilder().a(data)).buildParsed();
  }

  public static StatsBuilder2 newBuilder() { return StatsBuilder2.create(); }
  public StatsBuilder2 createBuilder() { return newBuilder(); }
  /**
   * Builds a new builder by merging this message into it, so later setter calls leave this
   * instance unchanged.
   */
  public StatsBuilder2 toBuilder() { return newBuilderFrom(this); }

  public static StatsBuilder2 newBuilderFrom(Stats3 prototype) { return Stats3.newBuilder().mergeFrom(prototype); }
}
