/*
 * Holds an optional int id and an optional long time as fields 1 and 2, each with a set flag.
 * SettingsBuilder5 produces instances via newBuilder, newBuilderFrom, toBuilder and parseFrom.
 * a(output) writes the flagged fields, and a() sums and caches their size. The descriptor and
 * accessor table come from MessageDescriptors, which the static block initialises when the class
 * loads.
 */
package app.proto;

public final class Tick extends com.google.a.bg
{
  private static final Tick defaultInstance = new Tick();
  boolean idSet;
  int id;
  boolean timeSet;
  long time;
  /**
   * -1 until a() first runs; the stored sum is reused after that.
   */
  private int memoizedSize;

  static
  {
    MessageDescriptors.getDescriptor();
    MessageDescriptors.registerAllExtensions();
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

  Tick() {
    this.id = 0;

    this.time = 0;

    this.memoizedSize = -1;
  }

  public static Tick getDefaultInstance() {
    return defaultInstance;
  }

  public Tick getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return MessageDescriptors.nodeAccessorE;
  }

  protected com.google.a.bl q() {
    return MessageDescriptors.nodeFieldF;
  }

  public boolean hasId() {
    return this.idSet;
  }

  public int getId() {
    return this.id;
  }

  public boolean hasTime() {
    return this.timeSet;
  }

  public long getTime() {
    return this.time;
  }

  /**
   * Constant true: no field is required, so even an empty Tick counts as complete.
   */
  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output) {
    if (hasId()) {
      output.h(1, getId());
    }
    if (hasTime()) {
      output.f(2, getTime());
    }
    c_().a(output);
  }

  public int a()
  {
    int builtMessage = this.memoizedSize;

    // Example: with only id set, the total is the field-1 term plus c_().a(); time is skipped
    // because timeSet is false.
    if (builtMessage == -1) {
      builtMessage = 0;
      if (hasId()) {
        builtMessage += com.google.a.g.c(1, getId());
      }
      if (hasTime()) {
        builtMessage += com.google.a.g.c(2, getTime());
      }
      builtMessage += c_().a();
      this.memoizedSize = builtMessage;
    }
    return builtMessage;
  }
  public static Tick parseFrom(byte[] data) {
    return ((SettingsBuilder5)newBuilder().a(data)).buildChecked();
  }

  public static SettingsBuilder5 newBuilder() {
    return SettingsBuilder5.create();
  }
  public SettingsBuilder5 newBuilderInstance() {
    return newBuilder();
  }

  public static SettingsBuilder5 newBuilderFrom(Tick prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public SettingsBuilder5 toBuilder() {
    return newBuilderFrom(this);
  }
}
