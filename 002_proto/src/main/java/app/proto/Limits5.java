/*
 * Holds a message with four optional scalar fields, each a value paired with a presence flag; b()
 * requires key and count. LimitsBuilder4 fills a fresh instance and hands it out. a(output) writes
 * the set fields in field-number order, and a() returns their encoded size, computed once and
 * cached. parseFrom rejects input that lacks key or count.
 */
package app.proto;

public final class Limits5 extends com.google.a.bg {
  Limits5() {}
  /**
   * Created before the static block runs; the builder's mergeFrom skips merging when it is given
   * this exact object.
   */
  private static final Limits5 DEFAULT_INSTANCE = new Limits5();

  static {
    AppProto.getDescriptor();
    AppProto.registerAllExtensions();
  }

  public static Limits5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Limits5 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public com.google.a.bs t() {
    return newBuilderInstance();
  }

  public com.google.a.br u() {
    return defaultInstance();
  }

  public com.google.a.bu v() {
    return toBuilderFromThis();
  }

  public static final com.google.a.an
      getDescriptor() {
    return AppProto.fourthDescriptor;
  }

  protected com.google.a.bl
      q() {
    return AppProto.fourthAccessorTable;
  }

  /**
   * Unset fields read as 0 or false. The flag, not the value, decides whether a field is written,
   * so setKey(0L) still emits field 1.
   */
  boolean hasKey;
  long key = 0L;
  public boolean hasKey() { return hasKey; }
  public long getKey() { return key; }

  boolean hasCount;
  int count = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count; }

  boolean hasEnabled;
  boolean enabled = false;
  public boolean hasEnabled() { return hasEnabled; }
  public boolean getEnabled() { return enabled; }

  boolean hasActive;
  boolean active = false;
  public boolean hasActive() { return hasActive; }
  public boolean getActive() { return active; }

  /**
   * Example: a message with key set but count never set fails here, so buildStrict inside
   * parseFrom throws. enabled and active are never required, and the leading false does not change
   * the result.
   */
  public final boolean b() {
    if (false
      || !hasKey()) {
      return false;
    }
    if (!hasCount()) {
      return false;
    }
    return true;
  }

  public void a(com.google.a.g output)
                      {
    if (hasKey()) {
      output.f(1, getKey());
    }
    if (hasCount()) {
      output.h(2, getCount());
    }
    if (hasEnabled()) {
      output.b(3, getEnabled());
    }
    if (hasActive()) {
      output.b(4, getActive());
    }
    c_().a(output);
  }

  /**
   * -1 means "not computed yet"; a real size of 0 is cached like any other size.
   */
  private int memoizedSize = -1;
  /**
   * Must stay in step with a(output): each flagged field is counted here exactly when it is
   * written there.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasKey()) {
      size += com.google.a.g
        .c(1, getKey());
    }
    if (hasCount()) {
      size += com.google.a.g
        .c(2, getCount());
    }
    if (hasEnabled()) {
      size += com.google.a.g
        .a(3, getEnabled());
    }
    if (hasActive()) {
      size += com.google.a.g
        .a(4, getActive());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * The cast restores the builder type that the declared return of a(data) loses. buildStrict then
   * enforces the key-and-count rule of b().
   */
  public static Limits5 parseFrom(
      byte[] data)
      {
    return ((LimitsBuilder4) newBuilder().a(data)).buildStrict();
  }

  public static LimitsBuilder4 newBuilder() { return LimitsBuilder4.create(); }
  public LimitsBuilder4 newBuilderInstance() { return Limits5.newBuilder(); }
  public static LimitsBuilder4 newBuilder(Limits5 other) {
    return Limits5.newBuilder().mergeFrom(other);
  }
  public LimitsBuilder4 toBuilderFromThis() { return Limits5.newBuilder(this); }
}
