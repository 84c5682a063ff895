/*
 * Holds a single int, count, whose presence is tracked by the enabled flag; HeaderBuilder2 sets
 * both package-private fields and then hands the object out. Writing and sizing both include field
 * 1 only when enabled is true, and then call c_().
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Header2 extends bg {
  /**
   * Empty shared instance; HeaderBuilder2.mergeValue compares against it by identity and merges
   * nothing when it is passed.
   */
  private static final Header2 DEFAULT_INSTANCE = new Header2();
  boolean enabled;
  int count = 0;

  static {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  @Override
  public bs t() {
    // Returns a fresh, empty builder; v() is the one that starts from this message's values.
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

  Header2() {}

  public static Header2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Header2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final an getDescriptor() {
    return DependencyDescriptors.descriptor17;
  }

  @Override
  protected bl q() {
    return DependencyDescriptors.accessorTable17;
  }

  public boolean hasEnabled() {
    return enabled;
  }

  public int getCount() {
    return count;
  }

  /**
   * -1 means not yet computed; the first a() call stores the total here and later calls return it
   * unchanged.
   */
  private int memoizedSize = -1;
  @Override
  public final boolean b() {
    return true;
  }

  @Override
  public void a(g output) {
    if (hasEnabled()) {
      output.h(1, getCount());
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
    if (hasEnabled()) {
      size += g
        .c(1, getCount());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Header2 parseFrom(byte[] data) {
    return ((HeaderBuilder2) newBuilder().a(data)).buildStrict();
  }

  public static HeaderBuilder2 newBuilder() {
    return HeaderBuilder2.createBuilder();
  }
  public HeaderBuilder2 toBuilder() {
    return newBuilder();
  }

  public static HeaderBuilder2 builderFrom(
      Header2 prototype) {
    return newBuilder().mergeValue(prototype);
  }
  public HeaderBuilder2 toBuilderCopy() {
    return builderFrom(this);
  }
}
