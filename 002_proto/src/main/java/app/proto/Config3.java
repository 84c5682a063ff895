/*
 * Holds seven optional scalar settings, numbered 1 to 7. Each one is stored as a value plus a flag
 * that records whether it was set, and the flag, not the value, decides what gets written and
 * counted. Instances come from OptionsBuilder3, reached through newBuilder, newBuilderFrom,
 * toBuilder or parseFrom. The shared defaultInstance stands for the message with nothing set.
 * a(output) and a() walk the fields in the same order, so the written fields and the computed size
 * cover the same set.
 */
package app.proto;

public final class Config3 extends com.google.a.bg
{
  /**
   * Created during class initialisation, before the static block below runs, because static
   * initialisers run in textual order. The constructor touches no descriptor, so it does not
   * depend on that block.
   */
  private static final Config3 defaultInstance = new Config3();
  /**
   * Each xxxSet flag is what hasXxx reports. A field that is flagged as set with a value of 0 is
   * still written.
   */
  boolean intervalSet;
  int interval;
  boolean sizeSet;
  int size;
  boolean depthSet;
  int depth;
  boolean limitSet;
  int limit;
  boolean timeoutSet;
  int timeout;
  boolean retriesSet;
  int retries;
  boolean enabledSet;
  boolean enabled;
  /**
   * Cached byte count from a(); -1 means it has not been computed yet. Once filled it is never
   * reset, so fields must not change after the first a() call.
   */
  private int memoizedSize;

  static
  {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  // Typed bridges for the library's message interfaces.
  public com.google.a.bs t() {
    return newBuilderInstance();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilder();
  }

  Config3()
  {
    this.interval = 0;

    this.size = 0;

    this.depth = 0;

    this.limit = 0;

    this.timeout = 0;

    this.retries = 0;

    this.enabled = false;

    this.memoizedSize = -1;
  }

  public static Config3 getDefaultInstance() {
    return defaultInstance;
  }

  public Config3 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DependencyDescriptors.descriptor3;
  }

  protected com.google.a.bl q() {
    return DependencyDescriptors.accessorTable3;
  }

  public boolean hasInterval() {
    return this.intervalSet;
  }

  public int getInterval() {
    return this.interval;
  }

  public boolean hasSize() {
    return this.sizeSet;
  }

  public int getSize() {
    return this.size;
  }

  public boolean hasDepth() {
    return this.depthSet;
  }

  public int getDepth() {
    return this.depth;
  }

  public boolean hasLimit() {
    return this.limitSet;
  }

  public int getLimit() {
    return this.limit;
  }

  public boolean hasTimeout() {
    return this.timeoutSet;
  }

  public int getTimeout() {
    return this.timeout;
  }

  public boolean hasRetries() {
    return this.retriesSet;
  }

  public int getRetries() {
    return this.retries;
  }

  public boolean hasEnabled() {
    return this.enabledSet;
  }

  public boolean getEnabled() {
    return this.enabled;
  }

  /**
   * Constant true, so a builder check that forwards here never rejects a Config3.
   */
  public final boolean b() {
    return true;
  }

  /**
   * Writes only the flagged fields, in field-number order, then passes the output to the object
   * returned by c_().
   */
  public void a(com.google.a.g output) {
    if (hasInterval()) {
      output.h(1, getInterval());
    }
    if (hasSize()) {
      output.h(2, getSize());
    }
    if (hasDepth()) {
      output.h(3, getDepth());
    }
    if (hasLimit()) {
      output.h(4, getLimit());
    }
    if (hasTimeout()) {
      output.h(5, getTimeout());
    }
    if (hasRetries()) {
      output.h(6, getRetries());
    }
    if (hasEnabled()) {
      output.b(7, getEnabled());
    }
    c_().a(output);
  }

  public int a()
  {
    // The first call sums one term per set field plus c_().a() and stores the total; later calls
    // return the stored value. With nothing set and c_().a() returning 0, the result is 0.
    int builtMessage = this.memoizedSize;

    if (builtMessage == -1) {
      builtMessage = 0;
      if (hasInterval()) {
        builtMessage += com.google.a.g.c(1, getInterval());
      }
      if (hasSize()) {
        builtMessage += com.google.a.g.c(2, getSize());
      }
      if (hasDepth()) {
        builtMessage += com.google.a.g.c(3, getDepth());
      }
      if (hasLimit()) {
        builtMessage += com.google.a.g.c(4, getLimit());
      }
      if (hasTimeout()) {
        builtMessage += com.google.a.g.c(5, getTimeout());
      }
      if (hasRetries()) {
        builtMessage += com.google.a.g.c(6, getRetries());
      }
      if (hasEnabled()) {
        builtMessage += com.google.a.g.a(7, getEnabled());
      }
      builtMessage += c_().a();
      this.memoizedSize = builtMessage;
    }
    return builtMessage;
  }
  public static Config3 parseFrom(byte[] data) {
    // Reads the bytes into a new builder and returns that builder's buildChecked result.
    return ((OptionsBuilder3)newBuilder().a(data)).buildChecked();
  }

  public static OptionsBuilder3 newBuilder() {
    return OptionsBuilder3.newBuilder();
  }
  public OptionsBuilder3 newBuilderInstance() {
    return newBuilder();
  }

  public static OptionsBuilder3 newBuilderFrom(Config3 prototype) {
    // Seeds a fresh builder from prototype through the builder's mergeFrom; toBuilder uses this to
    // start from the current message.
    return newBuilder().mergeFrom(prototype);
  }
  public OptionsBuilder3 toBuilder() {
    return newBuilderFrom(this);
  }
}
