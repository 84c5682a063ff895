/*
 * Holds a message with three optional scalars and one nested Count2 policy, each paired with a
 * presence flag. OptionsBuilder6 fills a fresh instance and hands it out, and parseFrom decodes
 * through it. a(output) writes the set fields in field-number order, and a() caches the matching
 * size. b() never rejects, so strict building cannot fail on content.
 */
package app.proto;

public final class Options3 extends com.google.a.bg {
  Options3() {}
  private static final Options3 DEFAULT_INSTANCE = new Options3();

  static {
    AppProto.getDescriptor();
    AppProto.registerAllExtensions();
  }

  public static Options3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Options3 defaultInstance() {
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
    return AppProto.eighthDescriptor;
  }

  protected com.google.a.bl
      q() {
    return AppProto.eighthAccessorTable;
  }

  /**
   * setTimeout(0L) still marks field 1 present, so it is written; an untouched timeout is not
   * written.
   */
  boolean hasTimeout;
  long timeout = 0L;
  public boolean hasTimeout() { return hasTimeout; }
  public long getTimeout() { return timeout; }

  boolean hasFlag;
  boolean flag = false;
  public boolean hasFlag() { return hasFlag; }
  public boolean getFlag() { return flag; }

  boolean hasEnabled;
  boolean enabled = false;
  public boolean hasEnabled() { return hasEnabled; }
  public boolean getEnabled() { return enabled; }

  boolean hasPolicy;
  Count2 policy = Count2.getDefaultInstance();
  public boolean hasPolicy() { return hasPolicy; }
  public Count2 getPolicy() { return policy; }

  /**
   * No field is required and the nested policy is not checked, so this is always true, and
   * buildStrict never throws for validation.
   */
  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output)
                      {
    if (hasTimeout()) {
      output.f(1, getTimeout());
    }
    if (hasFlag()) {
      output.b(2, getFlag());
    }
    if (hasEnabled()) {
      output.b(3, getEnabled());
    }
    if (hasPolicy()) {
      output.e(4, getPolicy());
    }
    c_().a(output);
  }

  /**
   * -1 means "not computed yet"; the first a() call fills it in.
   */
  private int memoizedSize = -1;
  /**
   * Each field counted here must be the one written by a(output) under the same flag, or the size
   * will not match the bytes.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasTimeout()) {
      size += com.google.a.g
        .c(1, getTimeout());
    }
    if (hasFlag()) {
      size += com.google.a.g
        .a(2, getFlag());
    }
    if (hasEnabled()) {
      size += com.google.a.g
        .a(3, getEnabled());
    }
    if (hasPolicy()) {
      size += com.google.a.g
        .c(4, getPolicy());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * The cast restores the builder type. Since b() is always true, buildStrict here never throws
   * for validation.
   */
  public static Options3 parseFrom(
      byte[] data)
      {
    return ((OptionsBuilder6) newBuilder().a(data)).buildStrict();
  }

  public static OptionsBuilder6 newBuilder() { return OptionsBuilder6.create(); }
  public OptionsBuilder6 newBuilderInstance() { return Options3.newBuilder(); }
  public static OptionsBuilder6 newBuilder(Options3 other) {
    return Options3.newBuilder().mergeFrom(other);
  }
  public OptionsBuilder6 toBuilderFromThis() { return Options3.newBuilder(this); }
}
