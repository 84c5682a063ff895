/*
 * Holds one message made of two nested messages (a Record and a Stats4) and seven scalar values,
 * and each value is paired with a boolean that records whether it was set. ConfigBuilder3 fills
 * one instance in place: it raises those booleans and stores the values. a(output) passes on only
 * the values whose boolean is true, and a() computes a size from the same set of values and caches
 * it. parseFrom hands bytes to a fresh ConfigBuilder3 and returns the message it builds. The
 * single DEFAULT_INSTANCE is compared by identity when merging.
 */
package app.proto;

public final class Config4 extends com.google.a.bg {

  Config4() {}
  /**
   * -1 means no size has been computed yet; a() stores its result here and returns it on every
   * later call without recomputing.
   */
  private int memoizedSize = -1;
  private static final Config4 DEFAULT_INSTANCE = new Config4();
  /**
   * The fields come in pairs, a boolean followed by the value it guards: flag/location,
   * modeSet/mode, enabledSet/level, timeoutSet/range, retry/enabled, countSet/limit,
   * offsetSet/timeout, maxCountSet/retries, strict/size. ConfigBuilder3's setters raise the
   * boolean and store the value together.
   */
  boolean flag;
  Record location;
  boolean modeSet;
  int mode;
  boolean enabledSet;
  int level;
  boolean timeoutSet;
  Stats4 range;
  boolean retry;
  boolean enabled;
  boolean countSet;
  long limit;
  boolean offsetSet;
  long timeout;
  boolean maxCountSet;
  int retries;
  boolean strict;
  int size;

  static {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }
  {

    // Runs for every construction, DEFAULT_INSTANCE included, so a fresh message gives back the
    // Record and Stats4 defaults from getLocation and getRange instead of null.
    location = Record.getDefaultInstance();
    mode = 0;
    level = 0;
    range = Stats4.getDefaultInstance();
    enabled = false;
    limit = 0L;
    timeout = 0L;
    retries = 0;
    size = 0;
  }

  // Runtime-facing overrides; each delegates to the typed method below.
  public com.google.a.bs t() {
    return toBuilder();
  }

  public com.google.a.br u() {
    return getDefaultInstance();
  }

  public com.google.a.bu v() {
    return toBuilderValue();
  }

  public static Config4 getDefaultInstanceStatic() {
    return DEFAULT_INSTANCE;
  }

  public Config4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
  getDescriptor() {
    return DependencyDescriptors.descriptor4;
  }

  protected com.google.a.bl
  q() {
    return DependencyDescriptors.accessorTable4;
  }

  public boolean getFlag() { return flag; }

  public Record getLocation() { return location; }

  /**
   * The getters follow the pairs, not their names: getMode returns modeSet and getLevel returns
   * mode. In the same way getEnabled/getLimit read enabledSet/level, getRetry/getSize read
   * retry/enabled, and so on down to getStrict/getMinSize.
   */
  public boolean getMode() { return modeSet; }

  public int getLevel() { return mode; }

  public boolean getEnabled() { return enabledSet; }

  public int getLimit() { return level; }

  public boolean getTimeout() { return timeoutSet; }

  public Stats4 getRange() { return range; }

  public boolean getRetry() { return retry; }

  public boolean getSize() { return enabled; }

  public boolean getCount() { return countSet; }

  public long getTotal() { return limit; }

  public boolean getOffset() { return offsetSet; }

  public long getBytes() { return timeout; }

  public boolean getMaxCount() { return maxCountSet; }

  public int getMaxSize() { return retries; }

  public boolean getStrict() { return strict; }

  public int getMinSize() { return size; }

  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output)
  {
    // A value goes to output only when its boolean is true, in number order 1 to 9, so a value
    // explicitly set to 0 is still written and an unset one is skipped.
    if (this.getFlag()) {
      output.e(1, this.getLocation());
    }
    if (this.getMode()) {
      output.h(2, this.getLevel());
    }
    if (this.getEnabled()) {
      output.h(3, this.getLimit());
    }
    if (this.getTimeout()) {
      output.e(4, this.getRange());
    }
    if (this.getRetry()) {
      output.b(5, this.getSize());
    }
    if (this.getCount()) {
      output.f(6, this.getTotal());
    }
    if (this.getOffset()) {
      output.f(7, this.getBytes());
    }
    if (this.getMaxCount()) {
      output.h(8, this.getMaxSize());
    }
    if (this.getStrict()) {
      output.h(9, this.getMinSize());
    }
    c_().a(output);
  }

  /**
   * Uses exactly the same tests as a(output), so the size covers the values that are written.
   * Example: with only setMode applied, only the number-2 term and the c_() term are added.
   */
  public int a() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (this.getFlag()) {
      size += com.google.a.g
          .c(1, this.getLocation());
    }
    if (this.getMode()) {
      size += com.google.a.g
          .c(2, this.getLevel());
    }
    if (this.getEnabled()) {
      size += com.google.a.g
          .c(3, this.getLimit());
    }
    if (this.getTimeout()) {
      size += com.google.a.g
          .c(4, this.getRange());
    }
    if (this.getRetry()) {
      size += com.google.a.g
          .a(5, this.getSize());
    }
    if (this.getCount()) {
      size += com.google.a.g
          .c(6, this.getTotal());
    }
    if (this.getOffset()) {
      size += com.google.a.g
          .c(7, this.getBytes());
    }
    if (this.getMaxCount()) {
      size += com.google.a.g
          .c(8, this.getMaxSize());
    }
    if (this.getStrict()) {
      size += com.google.a.g
          .c(9, this.getMinSize());
    }
    size += this.c_().a();
    this.memoizedSize = size;
    return size;
  }

  public static Config4
  parseFrom(byte[] data) {
    // The result of a(data) is cast back to ConfigBuilder3 because buildChecked is declared only
    // there. buildChecked also clears that builder's reference to the message.
    return ((ConfigBuilder3) ConfigBuilder3.newConfigBuilder().a(data))
        .buildChecked();
  }

  public static ConfigBuilder3 newBuilder() {
    return ConfigBuilder3.newConfigBuilder();
  }

  /**
   * Returns an empty builder that holds none of this message's values; toBuilderValue below is the
   * copying form.
   */
  public ConfigBuilder3 toBuilder() {
    return Config4.newBuilder();
  }

  public static ConfigBuilder3 newBuilderFrom(Config4 prototype) {
    // Merges the prototype into an empty builder, which copies every value that is set. Passing
    // DEFAULT_INSTANCE returns the empty builder unchanged, because mergeFrom returns early on it.
    return Config4.newBuilder().mergeFrom(prototype);
  }

  public ConfigBuilder3 toBuilderValue() {
    return Config4.newBuilderFrom(this);
  }
}
