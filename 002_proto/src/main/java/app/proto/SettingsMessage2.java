/*
 * Holds one message of eleven optional numbers, numbered 1 to 11, and converts it to bytes and
 * back. Instances are filled by SettingsMessageBuilder, which writes the package-private flags and
 * values directly; parseFrom runs a fresh builder over a byte array and returns what it built.
 * a(output) writes the present fields and then the kept unknown fields, and a() sums and caches
 * the byte count for the same fields. Loading the class runs ConfigProto.getDescriptor and
 * assignDescriptors, which getDescriptor and q then read from.
 */
package app.proto;

/**
 * Match-end figures: eleven optional scalar fields, each written only while its has-flag is set.
 */
public final class SettingsMessage2 extends com.google.a.bg {
  /**
   * Shared instance with every has-flag false; mergeFrom recognises it by identity and returns
   * without touching anything.
   */
  private static final SettingsMessage2 defaultInstance = new SettingsMessage2();

  // Use SettingsMessage2.newBuilder() to construct.
  SettingsMessage2() {}

  public static SettingsMessage2 getDefaultInstance() {
    return defaultInstance;
  }

  public SettingsMessage2 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return ConfigProto.descriptor5;
  }

  protected com.google.a.bl q() {
    return ConfigProto.accessorTable5;
  }

  /**
   * Each field is a pair: a has-flag that decides whether a(output) and a() include it, and a
   * value that starts at 0. The builder sets both together, so getMode() returns 0 both when mode
   * was never set and when 0 was set; only hasMode() tells them apart.
   */
  boolean hasMode;
  int mode = 0;
  public boolean hasMode() {
    return hasMode;
  }
  public int getMode() {
    return mode;
  }

  boolean hasLimit;
  int limit = 0;
  public boolean hasLimit() {
    return hasLimit;
  }
  public int getLimit() {
    return limit;
  }

  boolean hasRetryCount;
  int retryCount = 0;
  public boolean hasRetryCount() {
    return hasRetryCount;
  }
  public int getRetryCount() {
    return retryCount;
  }

  boolean hasPriority;
  int priority = 0;
  public boolean hasPriority() {
    return hasPriority;
  }
  public int getPriority() {
    return priority;
  }

  boolean hasBatchSize;
  int batchSize = 0;
  public boolean hasBatchSize() {
    return hasBatchSize;
  }
  public int getBatchSize() {
    return batchSize;
  }

  boolean hasOffset;
  int offset = 0;
  public boolean hasOffset() {
    return hasOffset;
  }
  public int getOffset() {
    return offset;
  }

  boolean hasWidth;
  int width = 0;
  public boolean hasWidth() {
    return hasWidth;
  }
  public int getWidth() {
    return width;
  }

  boolean hasHeight;
  int height = 0;
  public boolean hasHeight() {
    return hasHeight;
  }
  public int getHeight() {
    return height;
  }

  boolean hasQuality;
  int quality = 0;
  public boolean hasQuality() {
    return hasQuality;
  }
  public int getQuality() {
    return quality;
  }

  /**
   * timestamp is the only long field: it is written with output.f and read with input.x in the
   * builder, where every other field uses h and j.
   */
  boolean hasTimestamp;
  long timestamp = 0L;
  public boolean hasTimestamp() {
    return hasTimestamp;
  }
  public long getTimestamp() {
    return timestamp;
  }

  boolean hasVersion;
  int version = 0;
  public boolean hasVersion() {
    return hasVersion;
  }
  public int getVersion() {
    return version;
  }

  /**
   * Always true: every field is optional.
   */
  public final boolean b() {
    return true;
  }

  /**
   * Present fields go out in ascending field number from 1 to 11, and a() adds up exactly the same
   * present fields, so the two agree on what is written.
   */
  public void a(com.google.a.g output) {
    if (hasMode()) {
      output.h(1, getMode());
    }
    if (hasLimit()) {
      output.h(2, getLimit());
    }
    if (hasRetryCount()) {
      output.h(3, getRetryCount());
    }
    if (hasPriority()) {
      output.h(4, getPriority());
    }
    if (hasBatchSize()) {
      output.h(5, getBatchSize());
    }
    if (hasOffset()) {
      output.h(6, getOffset());
    }
    if (hasWidth()) {
      output.h(7, getWidth());
    }
    if (hasHeight()) {
      output.h(8, getHeight());
    }
    if (hasQuality()) {
      output.h(9, getQuality());
    }
    if (hasTimestamp()) {
      output.f(10, getTimestamp());
    }
    if (hasVersion()) {
      output.h(11, getVersion());
    }
    // Unknown fields are appended after all known ones, which is why the test's unknown field 12
    // reappears after fields 10 and 11.
    c_().a(output);
  }

  // -1 until a() first computes the size; fields must not change after that.
  private int memoizedSerializedSize = -1;

  /**
   * Returns the cached total when there is one; otherwise it adds g.c's size for each present
   * field plus the unknown-field size, then stores the sum. With no field set, only the
   * unknown-field size is added.
   */
  public int a() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (hasMode()) {
      size += com.google.a.g.c(1, getMode());
    }
    if (hasLimit()) {
      size += com.google.a.g.c(2, getLimit());
    }
    if (hasRetryCount()) {
      size += com.google.a.g.c(3, getRetryCount());
    }
    if (hasPriority()) {
      size += com.google.a.g.c(4, getPriority());
    }
    if (hasBatchSize()) {
      size += com.google.a.g.c(5, getBatchSize());
    }
    if (hasOffset()) {
      size += com.google.a.g.c(6, getOffset());
    }
    if (hasWidth()) {
      size += com.google.a.g.c(7, getWidth());
    }
    if (hasHeight()) {
      size += com.google.a.g.c(8, getHeight());
    }
    if (hasQuality()) {
      size += com.google.a.g.c(9, getQuality());
    }
    if (hasTimestamp()) {
      size += com.google.a.g.c(10, getTimestamp());
    }
    if (hasVersion()) {
      size += com.google.a.g.c(11, getVersion());
    }
    size += c_().a();
    // An empty message's size of 0 is cached like any other, since -1, not 0, marks the
    // not-yet-computed state.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Merges the bytes into a fresh builder, then buildParsed checks k(); for this type that check
   * cannot fail, because b() returns true.
   */
  public static SettingsMessage2 parseFrom(byte[] data) throws com.google.a.bq {
    return ((SettingsMessageBuilder) newBuilder().a(data)).buildParsed();
  }

  public static SettingsMessageBuilder newBuilder() {
    return SettingsMessageBuilder.create();
  }

  public SettingsMessageBuilder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Copies only the prototype's present fields, plus its unknown fields, into a new builder;
   * toBuilder goes through here.
   */
  public static SettingsMessageBuilder newBuilder(SettingsMessage2 prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public SettingsMessageBuilder toBuilder() {
    return newBuilder(this);
  }

  /**
   * t, u and v map the generic interfaces onto newBuilderForType, the default instance and
   * toBuilder.
   */
  public com.google.a.bs t() {
    return newBuilderForType();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilder();
  }

  static {
    // Loads the holder, whose static block builds the file descriptor.
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }
}
