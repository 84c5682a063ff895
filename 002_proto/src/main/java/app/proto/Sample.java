/*
 * Holds three ints, count, limit and mode, each with a set flag that SampleBuilder turns on;
 * flagged values are written as field numbers 1, 2 and 3 and counted in a cached size.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Sample extends bg {
  private static final Sample DEFAULT_INSTANCE = new Sample();
  /**
   * The flag for count is named hasCountSet, unlike limitSet and modeSet; hasCount() reads it.
   */
  boolean hasCountSet;
  int count = 0;
  boolean limitSet;
  int limit = 0;
  boolean modeSet;
  int mode = 0;

  static {
    // Runs at class load so DependencyDescriptors is set up before getDescriptor or q return
    // descriptor25 and accessorTable25.
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  @Override
  public bs t() {
    // Returns an empty builder; v() gives one copied from this message via builderFrom.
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

  Sample() {}

  public static Sample getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Sample defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final an getDescriptor() {
    return DependencyDescriptors.descriptor25;
  }

  @Override
  protected bl q() {
    return DependencyDescriptors.accessorTable25;
  }

  public boolean hasCount() {
    return hasCountSet;
  }

  public int getCount() {
    return count;
  }

  public boolean hasLimit() {
    return limitSet;
  }

  public int getLimit() {
    return limit;
  }

  public boolean hasMode() {
    return modeSet;
  }

  public int getMode() {
    return mode;
  }

  /**
   * -1 means not yet computed; the first a() call stores the total and later calls return it as
   * stored.
   */
  private int memoizedSize = -1;
  @Override
  public final boolean b() {
    return true;
  }

  @Override
  public void a(g output) {
    // Written in field-number order 1, 2, 3, followed by c_().a(output); a() adds up the same
    // entries.
    if (hasCount()) {
      output.h(1, getCount());
    }
    if (hasLimit()) {
      output.h(2, getLimit());
    }
    if (hasMode()) {
      output.h(3, getMode());
    }
    c_().a(output);
  }

  @Override
  public int a() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (hasCount()) {
      size += g
        .c(1, getCount());
    }
    if (hasLimit()) {
      size += g
        .c(2, getLimit());
    }
    if (hasMode()) {
      size += g
        .c(3, getMode());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Sample parseFrom(byte[] data) {
    return ((SampleBuilder) newBuilder().a(data)).buildStrict();
  }

  public static SampleBuilder newBuilder() {
    return SampleBuilder.createBuilder();
  }
  public SampleBuilder toBuilder() {
    return newBuilder();
  }

  public static SampleBuilder builderFrom(
      Sample prototype) {
    return newBuilder().mergeValue(prototype);
  }
  public SampleBuilder toBuilderCopy() {
    return builderFrom(this);
  }
}
