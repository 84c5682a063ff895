/*
 * Holds a fixed set of optional numeric and boolean settings, each stored as a value plus a
 * presence flag, so a field explicitly set to zero or false still counts as present. Only
 * MetricsBuilder writes the package-private fields, filling one instance in place before handing
 * it out. The writer a(output) and the size method a() visit the same present fields, in the same
 * order and with the same field numbers, and then defer to c_(). Class initialization creates the
 * shared default instance and calls DescriptorTable, whose slots are read by getDescriptor and q.
 */
package app.proto;

@SuppressWarnings("PMD")
public final class Metrics extends com.google.a.bg {

  /**
   * These three forward base-class entry points to createBuilder, getDefaultInstanceForType and
   * toBuilder, so each behavior has a single implementation.
   */
  public com.google.a.bs t() {
    return createBuilder();
  }
  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }
  public com.google.a.bu v() {
    return toBuilder();
  }

  /**
   * Package-private; here instances come only from the static default and from
   * MetricsBuilder.create, and every field starts absent with a zero value.
   */
  Metrics() {
  }

  /**
   * One shared object returned by both default-instance getters. MetricsBuilder.mergeFrom compares
   * against it by identity and skips merging it.
   */
  private static final Metrics defaultInstance;
  static {
    defaultInstance = new Metrics();
    DescriptorTable.getFileDescriptor();
    DescriptorTable.initialize();
  }

  public static Metrics getDefaultInstance() {
    return defaultInstance;
  }

  public Metrics getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DescriptorTable.descriptor3;
  }

  protected com.google.a.bl q() {
    return DescriptorTable.accessors3;
  }

  /**
   * Each field below follows one pattern: the flag is set only by the matching builder setter. The
   * getter returns the value whether or not the flag is set, so code that must tell an explicit 0
   * from an absent field has to call the has method first.
   */
  boolean hasStartTime;
  long startTime = 0L;
  public boolean hasStartTime() { return hasStartTime; }
  public long getStartTime() { return startTime; }

  boolean hasLevel;
  int level = 0;
  public boolean hasLevel() { return hasLevel; }
  public int getLevel() { return level; }

  boolean hasBatchSize;
  int batchSize = 0;
  public boolean hasBatchSize() { return hasBatchSize; }
  public int getBatchSize() { return batchSize; }

  boolean hasEndTime;
  long endTime = 0L;
  public boolean hasEndTime() { return hasEndTime; }
  public long getEndTime() { return endTime; }

  boolean hasDuration;
  long duration = 0L;
  public boolean hasDuration() { return hasDuration; }
  public long getDuration() { return duration; }

  boolean hasEnabled;
  boolean enabled = false;
  public boolean hasEnabled() { return hasEnabled; }
  public boolean getEnabled() { return enabled; }

  boolean hasRetryCount;
  int retryCount = 0;
  public boolean hasRetryCount() { return hasRetryCount; }
  public int getRetryCount() { return retryCount; }

  boolean hasMaxRetries;
  int maxRetries = 0;
  public boolean hasMaxRetries() { return hasMaxRetries; }
  public int getMaxRetries() { return maxRetries; }

  boolean hasPriority;
  int priority = 0;
  public boolean hasPriority() { return hasPriority; }
  public int getPriority() { return priority; }

  boolean hasWeight;
  int weight = 0;
  public boolean hasWeight() { return hasWeight; }
  public int getWeight() { return weight; }

  boolean hasLimit;
  int limit = 0;
  public boolean hasLimit() { return hasLimit; }
  public int getLimit() { return limit; }

  boolean hasOffset;
  int offset = 0;
  public boolean hasOffset() { return hasOffset; }
  public int getOffset() { return offset; }

  boolean hasDeadline;
  long deadline = 0L;
  public boolean hasDeadline() { return hasDeadline; }
  public long getDeadline() { return deadline; }

  boolean hasMode;
  int mode = 0;
  public boolean hasMode() { return hasMode; }
  public int getMode() { return mode; }

  boolean hasSeed;
  long seed = 0L;
  public boolean hasSeed() { return hasSeed; }
  public long getSeed() { return seed; }

  boolean hasVersion;
  int version = 0;
  public boolean hasVersion() { return hasVersion; }
  public int getVersion() { return version; }

  boolean hasStrict;
  boolean strict = false;
  public boolean hasStrict() { return hasStrict; }
  public boolean getStrict() { return strict; }

  boolean hasShardIndex;
  int shardIndex = 0;
  public boolean hasShardIndex() { return hasShardIndex; }
  public int getShardIndex() { return shardIndex; }

  boolean hasQuota;
  long quota = 0L;
  public boolean hasQuota() { return hasQuota; }
  public long getQuota() { return quota; }

  boolean hasEpoch;
  long epoch = 0L;
  public boolean hasEpoch() { return hasEpoch; }
  public long getEpoch() { return epoch; }

  /**
   * Always true, so MetricsBuilder.k() is true while the builder still holds its message, and the
   * throw branches of build and buildOrThrow are not taken for this type.
   */
  public final boolean b() {
    return true;
  }

  /**
   * Writes present fields in ascending field-number order: f for long fields except epoch, which
   * uses e; h for int fields; b for booleans. Numbers 14, 16 and 18 are skipped. A number changed
   * here must also change in a() and in the tags of MetricsBuilder.mergeFromStream, which are the
   * field number times eight.
   */
  public void a(com.google.a.g output)
                      throws java.io.IOException {
    if (hasStartTime()) {
      output.f(1, getStartTime());
    }
    if (hasLevel()) {
      output.h(2, getLevel());
    }
    if (hasBatchSize()) {
      output.h(3, getBatchSize());
    }
    if (hasEndTime()) {
      output.f(4, getEndTime());
    }
    if (hasDuration()) {
      output.f(5, getDuration());
    }
    if (hasEnabled()) {
      output.b(6, getEnabled());
    }
    if (hasRetryCount()) {
      output.h(7, getRetryCount());
    }
    if (hasMaxRetries()) {
      output.h(8, getMaxRetries());
    }
    if (hasPriority()) {
      output.h(9, getPriority());
    }
    if (hasWeight()) {
      output.h(10, getWeight());
    }
    if (hasLimit()) {
      output.h(11, getLimit());
    }
    if (hasOffset()) {
      output.h(12, getOffset());
    }
    if (hasDeadline()) {
      output.f(13, getDeadline());
    }
    if (hasMode()) {
      output.h(15, getMode());
    }
    if (hasSeed()) {
      output.f(17, getSeed());
    }
    if (hasVersion()) {
      output.h(19, getVersion());
    }
    if (hasStrict()) {
      output.b(20, getStrict());
    }
    if (hasShardIndex()) {
      output.h(21, getShardIndex());
    }
    if (hasQuota()) {
      output.f(22, getQuota());
    }
    if (hasEpoch()) {
      output.e(23, getEpoch());
    }
    c_().a(output);
  }

  /**
   * -1 means not yet computed; any other value is returned as is by a().
   */
  private int memoizedSize = -1;
  /**
   * Adds one static g term per present field, using the same numbers as the writer: c for most
   * fields, a for booleans and b for epoch. It then adds c_().a(). For a message with only level
   * and enabled set, the total is c(2, level) + a(6, enabled) + c_().a().
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasStartTime()) {
      size += com.google.a.g
        .c(1, getStartTime());
    }
    if (hasLevel()) {
      size += com.google.a.g
        .c(2, getLevel());
    }
    if (hasBatchSize()) {
      size += com.google.a.g
        .c(3, getBatchSize());
    }
    if (hasEndTime()) {
      size += com.google.a.g
        .c(4, getEndTime());
    }
    if (hasDuration()) {
      size += com.google.a.g
        .c(5, getDuration());
    }
    if (hasEnabled()) {
      size += com.google.a.g
        .a(6, getEnabled());
    }
    if (hasRetryCount()) {
      size += com.google.a.g
        .c(7, getRetryCount());
    }
    if (hasMaxRetries()) {
      size += com.google.a.g
        .c(8, getMaxRetries());
    }
    if (hasPriority()) {
      size += com.google.a.g
        .c(9, getPriority());
    }
    if (hasWeight()) {
      size += com.google.a.g
        .c(10, getWeight());
    }
    if (hasLimit()) {
      size += com.google.a.g
        .c(11, getLimit());
    }
    if (hasOffset()) {
      size += com.google.a.g
        .c(12, getOffset());
    }
    if (hasDeadline()) {
      size += com.google.a.g
        .c(13, getDeadline());
    }
    if (hasMode()) {
      size += com.google.a.g
        .c(15, getMode());
    }
    if (hasSeed()) {
      size += com.google.a.g
        .c(17, getSeed());
    }
    if (hasVersion()) {
      size += com.google.a.g
        .c(19, getVersion());
    }
    if (hasStrict()) {
      size += com.google.a.g
        .a(20, getStrict());
    }
    if (hasShardIndex()) {
      size += com.google.a.g
        .c(21, getShardIndex());
    }
    if (hasQuota()) {
      size += com.google.a.g
        .c(22, getQuota());
    }
    if (hasEpoch()) {
      size += com.google.a.g
        .b(23, getEpoch());
    }
    size += c_().a();
    // Nothing here resets this cache, so setter calls made on this object after the first a() call
    // are not reflected in later results.
    memoizedSize = size;
    return size;
  }

  public static Metrics parseFrom(byte[] data)
      throws com.google.a.ar {
    // A fresh builder receives the bytes through its base-class a(data), and buildOrThrow finishes
    // it so that failures arrive as the declared com.google.a.ar. The cast is needed because a
    // returns the base type.
    return ((MetricsBuilder) newBuilder().a(data)).buildOrThrow();
  }

  public static MetricsBuilder newBuilder() { return MetricsBuilder.create(); }
  public MetricsBuilder createBuilder() { return newBuilder(); }
  /**
   * Copies each present field of prototype into a new builder; for the default instance the result
   * is an empty builder, because mergeFrom returns early.
   */
  public static MetricsBuilder newBuilder(Metrics prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  /**
   * The builder gets its own Metrics, so its setters leave this instance's fields unchanged.
   */
  public MetricsBuilder toBuilder() { return newBuilder(this); }
}
