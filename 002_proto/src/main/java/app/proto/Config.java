/*
 * Holds six optional settings, each kept as a value plus a boolean presence flag. The fields are
 * package-private, so a builder in this package sets them directly. a(output) writes only fields
 * whose flag is set, in field-number order 1 to 6, then whatever c_() holds. a() walks the same
 * flags to total the size once and caches it. parseFrom feeds the bytes to a fresh
 * SettingsBuilder3 through a(data) and returns its buildOrThrow() result, while both
 * default-instance getters return the single DEFAULT_INSTANCE.
 */
package app.proto;

public final class Config extends com.google.a.bg {
  private static final Config DEFAULT_INSTANCE =
      new Config();
  static {
    ProviderRegistry.getRegistry();
    ProviderRegistry.initialize();
  }

  public com.google.a.bs t() {
    return newBuilderInstance();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderInstance();
  }

  public static Config getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Config getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an getDescriptor() {
    return ProviderRegistry.descriptor08;
  }

  protected com.google.a.bl q() {
    return ProviderRegistry.accessorTable08;
  }

  Config() {}

// field 1: optional string


  public boolean hasName() {
    return hasName;
  }

  public String getName() {
    return name;
  }

  /**
   * A false flag means absent whatever name holds; a() and a(output) test only the flag, so a
   * flagged empty-string name is still written.
   */
  boolean hasName;
  String name = "";

// field 2: optional string


  public boolean hasTitle() {
    return hasTitle;
  }

  public String getTitle() {
    return title;
  }

  boolean hasTitle;
  String title = "";

// field 3: optional int32


  public boolean hasCount() {
    return hasCount;
  }

  public int getCount() {
    return count;
  }

  boolean hasCount;
  int count = 0;

// field 4: optional string


  public boolean hasNote() {
    return hasNote;
  }

  public String getNote() {
    return note;
  }

  boolean hasNote;
  String note = "";

// field 5: optional bool


  public boolean hasEnabled() {
    return hasEnabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  boolean hasEnabled;
  boolean enabled = false;

// field 6: optional int32


  public boolean hasLimit() {
    return hasLimit;
  }

  public int getLimit() {
    return limit;
  }

  boolean hasLimit;
  int limit = 0;


  /**
   * Always true, so a check through this never rejects a Config.
   */
  public final boolean b() {

    return true;
  }

  /**
   * b carries the string and boolean fields by overload, h the int32 ones; each field number
   * matches its comment above.
   */
  public void a(com.google.a.g output)
                      throws java.io.IOException {
    if (hasName()) {
      output.b(1, getName());
    }
    if (hasTitle()) {
      output.b(2, getTitle());
    }
    if (hasCount()) {
      output.h(3, getCount());
    }
    if (hasNote()) {
      output.b(4, getNote());
    }
    if (hasEnabled()) {
      output.b(5, isEnabled());
    }
    if (hasLimit()) {
      output.h(6, getLimit());
    }
    c_()
        .a(output);
  }

  /**
   * -1 means not yet computed; the first a() call stores its total here and later calls return it
   * without rereading the fields.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each term mirrors one write in a(output) under the same flag; changing one method without
    // the other makes the reported size disagree with the bytes written.
    if (hasName()) {
      size += com.google.a.g
          .a(1, getName());
    }
    if (hasTitle()) {
      size += com.google.a.g
          .a(2, getTitle());
    }
    if (hasCount()) {
      size += com.google.a.g
          .c(3, getCount());
    }
    if (hasNote()) {
      size += com.google.a.g
          .a(4, getNote());
    }
    if (hasEnabled()) {
      size += com.google.a.g
          .a(5, isEnabled());
    }
    if (hasLimit()) {
      size += com.google.a.g
          .c(6, getLimit());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Config parseFrom(
      byte[] data)
      throws com.google.a.bq {
    // Every call parses into a fresh builder from newBuilder(), so nothing carries over between
    // calls.
    return ((SettingsBuilder3) newBuilder().a(data)).buildOrThrow();
  }

  public static SettingsBuilder3 newBuilder() {
    return SettingsBuilder3.create();
  }

  public SettingsBuilder3 newBuilderInstance() {
    return newBuilder();
  }

  public static SettingsBuilder3 newBuilder(Config prototype) {
    // Starts from an empty builder and merges prototype into it.
    return newBuilder().mergeFromSettings(prototype);
  }

  public SettingsBuilder3 toBuilderInstance() {
    return newBuilder(this);
  }

}
