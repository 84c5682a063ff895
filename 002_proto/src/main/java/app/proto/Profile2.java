/*
 * Holds one string, one boolean and eighteen ints, each with its own boolean set flag; a value is
 * written and counted in the size only while its flag is true. The writer emits field numbers 1 to
 * 20 in ascending order followed by c_(), and a() sums the same entries in the same order, caching
 * the total. New instances are filled through PartialConfigBuilder, reached from newBuilder or
 * builderFrom.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Profile2 extends bg {
  /**
   * Empty shared instance returned by getDefaultInstance, defaultInstance and u().
   */
  private static final Profile2 DEFAULT_INSTANCE = new Profile2();
  /**
   * Flags for flag, ratio, scale, precision, bias, order and threshold sit here, apart from their
   * values near the end; each flag pairs with its value by name, not by position.
   */
  boolean flagSet;
  boolean ratioSet;
  boolean scaleSet;
  boolean precisionSet;
  boolean biasSet;
  boolean orderSet;
  boolean thresholdSet;
  boolean nameSet;
  String name = "";
  boolean prioritySet;
  int priority = 0;
  boolean weightSet;
  int weight = 0;
  boolean sizeSet;
  int size = 0;
  boolean limitSet;
  int limit = 0;
  boolean offsetSet;
  int offset = 0;
  boolean countSet;
  int count = 0;
  boolean timeoutSet;
  int timeout = 0;
  boolean deadlineSet;
  int deadline = 0;
  boolean retrySet;
  int retry = 0;
  boolean modeSet;
  int mode = 0;
  boolean levelSet;
  int level = 0;
  boolean depthSet;
  int depth = 0;
  int flag = 0;
  int ratio = 0;
  /**
   * The only boolean value; it goes out through output.b(16, ...) and is sized with g.a(16, ...),
   * the same method names used for the string name at field 1.
   */
  boolean scale = false;
  int precision = 0;
  int bias = 0;
  int order = 0;
  int threshold = 0;

  static {
    // Runs at class load, after DEFAULT_INSTANCE is built, so both DependencyDescriptors calls
    // have happened before getDescriptor or q return descriptor13 and accessorTable13.
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  @Override
  public bs t() {
    // Gives an empty builder; v() gives one seeded from this message through builderFrom.
    return toBuilder();
  }

  @Override
  public br u() {
    return defaultInstance();
  }

  @Override
  public bu v() {
    return toBuilderCopy();
  }

  Profile2() {}

  public static Profile2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Profile2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final an getDescriptor() {
    return DependencyDescriptors.descriptor13;
  }

  @Override
  protected bl q() {
    return DependencyDescriptors.accessorTable13;
  }

  /**
   * Presence comes from nameSet alone, not from comparing name with a default, and every has
   * method below works the same way with its own flag.
   */
  public boolean hasName() {
    return nameSet;
  }

  public String getName() {
    return name;
  }

  public boolean hasPriority() {
    return prioritySet;
  }

  public int getPriority() {
    return priority;
  }

  public boolean hasWeight() {
    return weightSet;
  }

  public int getWeight() {
    return weight;
  }

  public boolean hasSize() {
    return sizeSet;
  }

  public int getSize() {
    return size;
  }

  public boolean hasLimit() {
    return limitSet;
  }

  public int getLimit() {
    return limit;
  }

  public boolean hasOffset() {
    return offsetSet;
  }

  public int getOffset() {
    return offset;
  }

  public boolean hasCount() {
    return countSet;
  }

  public int getCount() {
    return count;
  }

  public boolean hasTimeout() {
    return timeoutSet;
  }

  public int getTimeout() {
    return timeout;
  }

  public boolean hasDeadline() {
    return deadlineSet;
  }

  public int getDeadline() {
    return deadline;
  }

  public boolean hasRetry() {
    return retrySet;
  }

  public int getRetry() {
    return retry;
  }

  public boolean hasMode() {
    return modeSet;
  }

  public int getMode() {
    return mode;
  }

  public boolean hasLevel() {
    return levelSet;
  }

  public int getLevel() {
    return level;
  }

  public boolean hasDepth() {
    return depthSet;
  }

  public int getDepth() {
    return depth;
  }

  public boolean hasFlag() {
    return flagSet;
  }

  public int getFlag() {
    return flag;
  }

  public boolean hasRatio() {
    return ratioSet;
  }

  public int getRatio() {
    return ratio;
  }

  public boolean hasScale() {
    return scaleSet;
  }

  public boolean isScale() {
    return scale;
  }

  public boolean hasPrecision() {
    return precisionSet;
  }

  public int getPrecision() {
    return precision;
  }

  public boolean hasBias() {
    return biasSet;
  }

  public int getBias() {
    return bias;
  }

  public boolean hasOrder() {
    return orderSet;
  }

  public int getOrder() {
    return order;
  }

  public boolean hasThreshold() {
    return thresholdSet;
  }

  public int getThreshold() {
    return threshold;
  }

  /**
   * -1 means not yet computed; after the first a() call the stored total is returned without
   * reading the fields again.
   */
  private int memoizedSize = -1;
  @Override
  public final boolean b() {
    return true;
  }

  @Override
  public void a(g output) {
    // Fields go out by ascending field number, not in declaration order; c_().a(output) is always
    // the last step.
    if (hasName()) {
      output.b(1, getName());
    }
    if (hasPriority()) {
      output.h(2, getPriority());
    }
    if (hasWeight()) {
      output.h(3, getWeight());
    }
    if (hasSize()) {
      output.h(4, getSize());
    }
    if (hasLimit()) {
      output.h(5, getLimit());
    }
    if (hasOffset()) {
      output.h(6, getOffset());
    }
    if (hasCount()) {
      output.h(7, getCount());
    }
    if (hasTimeout()) {
      output.h(8, getTimeout());
    }
    if (hasDeadline()) {
      output.h(9, getDeadline());
    }
    if (hasRetry()) {
      output.h(10, getRetry());
    }
    if (hasMode()) {
      output.h(11, getMode());
    }
    if (hasLevel()) {
      output.h(12, getLevel());
    }
    if (hasDepth()) {
      output.h(13, getDepth());
    }
    if (hasFlag()) {
      output.h(14, getFlag());
    }
    if (hasRatio()) {
      output.h(15, getRatio());
    }
    if (hasScale()) {
      output.b(16, isScale());
    }
    if (hasPrecision()) {
      output.h(17, getPrecision());
    }
    if (hasBias()) {
      output.h(18, getBias());
    }
    if (hasOrder()) {
      output.h(19, getOrder());
    }
    if (hasThreshold()) {
      output.h(20, getThreshold());
    }
    c_().a(output);
  }

  @Override
  public int a() {
    // This local size shadows the int field size, so the running total never touches the field;
    // getSize() further down still reads the field.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (hasName()) {
      // Each branch mirrors the matching one in a(g output), with the same flag and field number;
      // name and scale use g.a and the ints use g.c, as the writer pairs output.b with the first
      // two and output.h with the ints.
      size += g
        .a(1, getName());
    }
    if (hasPriority()) {
      size += g
        .c(2, getPriority());
    }
    if (hasWeight()) {
      size += g
        .c(3, getWeight());
    }
    if (hasSize()) {
      size += g
        .c(4, getSize());
    }
    if (hasLimit()) {
      size += g
        .c(5, getLimit());
    }
    if (hasOffset()) {
      size += g
        .c(6, getOffset());
    }
    if (hasCount()) {
      size += g
        .c(7, getCount());
    }
    if (hasTimeout()) {
      size += g
        .c(8, getTimeout());
    }
    if (hasDeadline()) {
      size += g
        .c(9, getDeadline());
    }
    if (hasRetry()) {
      size += g
        .c(10, getRetry());
    }
    if (hasMode()) {
      size += g
        .c(11, getMode());
    }
    if (hasLevel()) {
      size += g
        .c(12, getLevel());
    }
    if (hasDepth()) {
      size += g
        .c(13, getDepth());
    }
    if (hasFlag()) {
      size += g
        .c(14, getFlag());
    }
    if (hasRatio()) {
      size += g
        .c(15, getRatio());
    }
    if (hasScale()) {
      size += g
        .a(16, isScale());
    }
    if (hasPrecision()) {
      size += g
        .c(17, getPrecision());
    }
    if (hasBias()) {
      size += g
        .c(18, getBias());
    }
    if (hasOrder()) {
      size += g
        .c(19, getOrder());
    }
    if (hasThreshold()) {
      size += g
        .c(20, getThreshold());
    }
    // c_().a() is added last, matching the writer's final c_().a(output).
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Profile2 parseFrom(byte[] data) {
    // The result of a(data) is cast back to PartialConfigBuilder so buildStrict can be called on
    // it.
    return ((PartialConfigBuilder) newBuilder().a(data)).buildStrict();
  }

  public static PartialConfigBuilder newBuilder() {
    return PartialConfigBuilder.create();
  }
  public PartialConfigBuilder toBuilder() {
    return newBuilder();
  }

  public static PartialConfigBuilder builderFrom(
      Profile2 prototype) {
    // Starts from an empty builder and hands the prototype to mergeFromPartial.
    return newBuilder().mergeFromPartial(prototype);
  }
  public PartialConfigBuilder toBuilderCopy() {
    return builderFrom(this);
  }
}
