/*
 * Holds a configuration message with ten optional fields, each paired with a presence flag, plus
 * one repeated list of longs. ClientConfigBuilder creates a fresh instance, writes its
 * package-private fields directly, and then hands it out from buildPartialInternal; parseFrom runs
 * bytes through that builder. a(output) writes only the fields whose flag is set, in field-number
 * order. a() computes the matching byte count and caches it after the first call. b() is the
 * validity check the builder runs before a strict build.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ClientConfig extends com.google.a.bg {
  ClientConfig() {}
  /**
   * Static initializers run in textual order, so this instance exists before the static block
   * below runs. The builder's mergeFrom compares against this exact object to skip merging.
   */
  private static final ClientConfig DEFAULT_INSTANCE = new ClientConfig();

  static {
    AppProto.getDescriptor();
    AppProto.registerAllExtensions();
  }

  public static ClientConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public ClientConfig defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * t, u and v forward to the named builder and default-instance methods; they add no logic of
   * their own.
   */
  public com.google.a.bs t() {
    return newBuilderInstance();
  }

  public com.google.a.br u() {
    return defaultInstance();
  }

  public com.google.a.bu v() {
    return newBuilderFromThis();
  }

  public static final com.google.a.an
      getDescriptor() {
    return AppProto.seventhDescriptor;
  }

  protected com.google.a.bl
      q() {
    return AppProto.seventhAccessorTable;
  }

  /**
   * The getter returns the default when the field is unset. The flag, not the value, decides
   * serialization: setTimeout(0L) still causes field 1 to be written, while an untouched timeout
   * writes nothing.
   */
  boolean hasTimeout;
  long timeout = 0L;
  public boolean hasTimeout() { return hasTimeout; }
  public long getTimeout() { return timeout; }

  boolean hasMode;
  Empty3 mode = Empty3.getDefaultInstance();
  public boolean hasMode() { return hasMode; }
  public Empty3 getMode() { return mode; }

  boolean hasEnabled;
  boolean enabled = false;
  public boolean hasEnabled() { return hasEnabled; }
  public boolean getEnabled() { return enabled; }

  boolean hasCache;
  Envelope7 cache = Envelope7.getDefaultInstance();
  public boolean hasCache() { return hasCache; }
  public Envelope7 getCache() { return cache; }

  boolean hasNetwork;
  Config8 network = Config8.defaultInstance();
  public boolean hasNetwork() { return hasNetwork; }
  public Config8 getNetwork() { return network; }

  boolean hasVerbose;
  boolean verbose = false;
  public boolean hasVerbose() { return hasVerbose; }
  public boolean getVerbose() { return verbose; }

  /**
   * This repeated field has no flag, and presence means the list is non-empty. It starts as the
   * shared immutable empty list, which the builder replaces with an ArrayList before its first
   * add.
   */
  List<Long> ids = Collections.emptyList();
  public List<Long> getIds() { return ids; }

  boolean hasCount;
  int count = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count; }

  boolean hasLabel;
  String label = "";
  public boolean hasLabel() { return hasLabel; }
  public String getLabel() { return label; }

  boolean hasLevel;
  int level = 0;
  public boolean hasLevel() { return hasLevel; }
  public int getLevel() { return level; }

  boolean hasDetails;
  Config6 details = Config6.getDefaultInstance();
  public boolean hasDetails() { return hasDetails; }
  public Config6 getDetails() { return details; }

  /**
   * Only the nested cache is checked, and only when it is present. With no cache, or with a cache
   * whose b() is true, this returns true whatever the other fields hold.
   */
  public final boolean b() {
    if (hasCache()) {
      if (!getCache().b()) {
        return false;
      }
    }
    return true;
  }

  /**
   * The ids list has no flag, so an empty list writes nothing, and each element is written
   * separately under field 7. The c_().a(output) call always runs last, after every numbered
   * field.
   */
  public void a(com.google.a.g output)
                      {
    if (hasTimeout()) {
      output.f(1, getTimeout());
    }
    if (hasMode()) {
      output.e(2, getMode());
    }
    if (hasEnabled()) {
      output.b(3, getEnabled());
    }
    if (hasCache()) {
      output.e(4, getCache());
    }
    if (hasNetwork()) {
      output.e(5, getNetwork());
    }
    if (hasVerbose()) {
      output.b(6, getVerbose());
    }
    for (Long element : getIds()) {
      output.f(7, element);
    }
    if (hasCount()) {
      output.h(8, getCount());
    }
    if (hasLabel()) {
      output.b(9, getLabel());
    }
    if (hasLevel()) {
      output.h(10, getLevel());
    }
    if (hasDetails()) {
      output.e(11, getDetails());
    }
    c_().a(output);
  }

  /**
   * -1 means "not computed yet". Any real size, including 0 for an empty message, is stored and
   * returned on later calls without recomputation.
   */
  private int memoizedSize = -1;
  /**
   * Mirrors a(output) field by field. A field added to one must be added to the other, or the
   * computed length will disagree with the bytes written.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasTimeout()) {
      size += com.google.a.g
        .c(1, getTimeout());
    }
    if (hasMode()) {
      size += com.google.a.g
        .c(2, getMode());
    }
    if (hasEnabled()) {
      size += com.google.a.g
        .a(3, getEnabled());
    }
    if (hasCache()) {
      size += com.google.a.g
        .c(4, getCache());
    }
    if (hasNetwork()) {
      size += com.google.a.g
        .c(5, getNetwork());
    }
    if (hasVerbose()) {
      size += com.google.a.g
        .a(6, getVerbose());
    }
    int dataSize = 0;
    for (Long element : getIds()) {
      dataSize += com.google.a.g
        .f(element);
    }
    size += dataSize;
    // Each ids element costs one tag byte on top of its value bytes: field 7 with wire type 0
    // gives tag 7<<3 | 0 = 56, which fits in one varint byte. For example, ids [1, 300] adds 2
    // here.
    size += 1 * getIds().size();
    if (hasCount()) {
      size += com.google.a.g
        .c(8, getCount());
    }
    if (hasLabel()) {
      size += com.google.a.g
        .a(9, getLabel());
    }
    if (hasLevel()) {
      size += com.google.a.g
        .c(10, getLevel());
    }
    if (hasDetails()) {
      size += com.google.a.g
        .c(11, getDetails());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * The cast is needed because a(data) is declared to return a base type. buildStrict then throws
   * when b() fails, so input whose cache is present but fails its own b() is not returned.
   */
  public static ClientConfig parseFrom(
      byte[] data)
      {
    return ((ClientConfigBuilder) newBuilder().a(data)).buildStrict();
  }

  public static ClientConfigBuilder newBuilder() { return ClientConfigBuilder.create(); }
  public ClientConfigBuilder newBuilderInstance() { return ClientConfig.newBuilder(); }
  /**
   * Copies other into a new builder through mergeFrom; if other is the default instance, the
   * builder stays all-unset.
   */
  public static ClientConfigBuilder newBuilder(ClientConfig other) {
    return ClientConfig.newBuilder().mergeFrom(other);
  }
  public ClientConfigBuilder newBuilderFromThis() { return ClientConfig.newBuilder(this); }
}
