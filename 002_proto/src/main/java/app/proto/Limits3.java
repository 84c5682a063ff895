/*
 * Holds five int limits, each with its own has-flag: maxItems, maxBytes, maxDepth, maxTime and
 * maxRetries. a(output) writes each limit whose flag is set under numbers 1 to 5 in that order,
 * and a() caches a size computed from the same flags. Parsing and builder creation go through
 * SettingsBuilder4.
 */
package app.proto;

public final class Limits3 extends com.google.a.bg {

  Limits3() {}
  /**
   * -1 means the size has not been computed yet; a() fills it in once and reuses it afterwards.
   */
  private int memoizedSize = -1;
  private static final Limits3 DEFAULT_INSTANCE = new Limits3();
  /**
   * Each hasX flag is separate from its value, so a limit set to 0 is distinct from one that was
   * never set.
   */
  boolean hasMaxItems;
  int maxItems;
  boolean hasMaxBytes;
  int maxBytes;
  boolean hasMaxDepth;
  int maxDepth;
  boolean hasMaxTime;
  int maxTime;
  boolean hasMaxRetries;
  int maxRetries;

  static {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }
  {

    // Every instance, DEFAULT_INSTANCE included, starts with all five values at 0 and all flags
    // false.
    maxItems = 0;
    maxBytes = 0;
    maxDepth = 0;
    maxTime = 0;
    maxRetries = 0;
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

  public static Limits3 getDefaultInstanceStatic() {
    return DEFAULT_INSTANCE;
  }

  public Limits3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
  getDescriptor() {
    return DependencyDescriptors.descriptor26;
  }

  protected com.google.a.bl
  q() {
    return DependencyDescriptors.accessorTable26;
  }

  public boolean hasMaxItems() { return hasMaxItems; }

  public int getMaxItems() { return maxItems; }

  public boolean hasMaxBytes() { return hasMaxBytes; }

  public int getMaxBytes() { return maxBytes; }

  public boolean hasMaxDepth() { return hasMaxDepth; }

  public int getMaxDepth() { return maxDepth; }

  public boolean hasMaxTime() { return hasMaxTime; }

  public int getMaxTime() { return maxTime; }

  public boolean hasMaxRetries() { return hasMaxRetries; }

  public int getMaxRetries() { return maxRetries; }

  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output)
  {
    // Writes only the limits whose flag is true, in number order 1 to 5, and calls c_().a(output)
    // last.
    if (this.hasMaxItems()) {
      output.h(1, this.getMaxItems());
    }
    if (this.hasMaxBytes()) {
      output.h(2, this.getMaxBytes());
    }
    if (this.hasMaxDepth()) {
      output.h(3, this.getMaxDepth());
    }
    if (this.hasMaxTime()) {
      output.h(4, this.getMaxTime());
    }
    if (this.hasMaxRetries()) {
      output.h(5, this.getMaxRetries());
    }
    c_().a(output);
  }

  public int a() {
    // Uses the same flag tests as a(output), so the cached size counts exactly the limits that are
    // written. Example: with only maxDepth set, the number-3 term and the c_() term are summed.
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (this.hasMaxItems()) {
      size += com.google.a.g
          .c(1, this.getMaxItems());
    }
    if (this.hasMaxBytes()) {
      size += com.google.a.g
          .c(2, this.getMaxBytes());
    }
    if (this.hasMaxDepth()) {
      size += com.google.a.g
          .c(3, this.getMaxDepth());
    }
    if (this.hasMaxTime()) {
      size += com.google.a.g
          .c(4, this.getMaxTime());
    }
    if (this.hasMaxRetries()) {
      size += com.google.a.g
          .c(5, this.getMaxRetries());
    }
    size += this.c_().a();
    this.memoizedSize = size;
    return size;
  }

  public static Limits3
  parseFrom(byte[] data) {
    // Feeds data to a new SettingsBuilder4 and finishes with buildOrFail; the cast is needed
    // because buildOrFail is called on SettingsBuilder4.
    return ((SettingsBuilder4) Limits3.newBuilder().a(data))
        .buildOrFail();
  }

  public static SettingsBuilder4 newBuilder() {
    return SettingsBuilder4.newBuilderInstance();
  }

  public SettingsBuilder4 toBuilder() {
    // Returns an empty builder; toBuilderValue is the form that carries this message's limits
    // over.
    return Limits3.newBuilder();
  }

  public static SettingsBuilder4 newBuilderFrom(Limits3 prototype) {
    // Copies the prototype's values into a fresh builder through mergeFromSettings.
    return Limits3.newBuilder().mergeFromSettings(prototype);
  }

  public SettingsBuilder4 toBuilderValue() {
    return Limits3.newBuilderFrom(this);
  }
}
