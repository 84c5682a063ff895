/*
 * Holds four optional numeric fields, each paired with a presence flag that
 * SettingsMessageBuilder2 sets; a(g) writes the present ones as fields 1 to 4, and a() sums their
 * sizes once and caches the total.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class SettingsMessage3 extends bg {
  SettingsMessage3() { }
  private static final SettingsMessage3 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SettingsMessage3();
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }

  // Base-class entry points delegating to the typed methods.
  public bs t() {
    return toBuilder();
  }

  public br u() {
    return getDefaultInstanceForType();
  }

  public bu v() {
    return toBuilderInternal();
  }

  public static SettingsMessage3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public SettingsMessage3 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final an
      getDescriptor() {
    return ConfigProto.descriptor17;
  }

  protected bl
      q() {
    return ConfigProto.accessorTable17;
  }

  /**
   * Stored as hasFlag and flag but exposed as hasTimestamp and getTimestamp; the builder's
   * setTimestamp writes these two fields.
   */
  boolean hasFlag;
  long flag = 0L;
  public boolean hasTimestamp() { return hasFlag; }
  public long getTimestamp() { return flag; }

  boolean hasCount;
  int count = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count; }

  boolean hasLimit;
  int limit = 0;
  public boolean hasLimit() { return hasLimit; }
  public int getLimit() { return limit; }

  boolean hasMode;
  int mode = 0;
  public boolean hasMode() { return hasMode; }
  public int getMode() { return mode; }

  @Override 
  public final boolean b() {
    // With no list or nested fields to check, this always returns true, so buildChecked on
    // SettingsMessageBuilder2 never throws on content.
    return true;
  }

  @Override
  public void a(g output) {
    // Field 1 goes through output.f with the long, fields 2 to 4 through output.h with ints; a()
    // must test the same flags in the same way.
    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }
    if (hasCount()) {
      output.h(2, getCount());
    }
    if (hasLimit()) {
      output.h(3, getLimit());
    }
    if (hasMode()) {
      output.h(4, getMode());
    }
    c_().a(output);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int a() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; after the first call the cached total is returned even if a field
    // is set afterwards.
    if (size != -1) return size;

    size = 0;
    if (hasTimestamp()) {
      size += g
        .c(1, getTimestamp());
    }
    if (hasCount()) {
      size += g
        .c(2, getCount());
    }
    if (hasLimit()) {
      size += g
        .c(3, getLimit());
    }
    if (hasMode()) {
      size += g
        .c(4, getMode());
    }
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  public static SettingsMessage3 parseFrom(byte[] data) {
    return ((SettingsMessageBuilder2) newBuilder().a(data)).buildChecked();
  }

  public static SettingsMessageBuilder2 newBuilder() {
    return SettingsMessageBuilder2.newBuilder();
  }

  public SettingsMessageBuilder2 toBuilder() {
    // Returns an empty builder; only toBuilderInternal, reached through v(), carries this
    // message's fields into it.
    return newBuilder();
  }

  public static SettingsMessageBuilder2 newBuilderFrom(SettingsMessage3 source) {
    return newBuilder().mergeMessage(source);
  }

  public SettingsMessageBuilder2 toBuilderInternal() {
    return newBuilderFrom(this);
  }
}
