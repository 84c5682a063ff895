/*
 * Holds a message with an optional timestamp, an optional Record7 settings value, a list of
 * Snapshot8 items, an enabled flag and a version, created through EnvelopeBuilder7 from parseFrom,
 * newBuilderForType or newBuilderFrom. a(g) writes the present fields in order 1 to 4, and a()
 * returns a size summed under the same conditions and cached after its first call.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;
import java.util.List;

public final class ListMessage extends bg {
  ListMessage() { }
  private static final ListMessage DEFAULT_INSTANCE;
  static {
    // Creating DEFAULT_INSTANCE before the ConfigProto calls means getDefaultInstance already
    // returns it while that setup runs.
    DEFAULT_INSTANCE = new ListMessage();
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }

  // Base-class entry points delegating to the typed methods.
  public bs t() {
    // Gives a fresh empty builder; v() is the entry point that copies this message's fields.
    return toBuilder();
  }

  public br u() {
    return getDefaultInstanceForType();
  }

  public bu v() {
    return toBuilderInternal();
  }

  public static ListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public ListMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final an
      getDescriptor() {
    return ConfigProto.descriptor10;
  }

  protected bl
      q() {
    return ConfigProto.accessorTable10;
  }

  boolean hasTimestamp;
  long timestamp = 0L;
  public boolean hasTimestamp() { return hasTimestamp; }
  public long getTimestamp() { return timestamp; }

  boolean hasSettings;
  Record7 settings_ = Record7.getDefaultInstance();
  public boolean hasSettings() { return hasSettings; }
  public Record7 getSettings() { return settings_; }

  java.util.List<Snapshot8> items =
    Collections.emptyList();
  public List<Snapshot8> getItemsList() {
    return items;
  }

  boolean enabled;
  public boolean getEnabled() { return enabled; }

  long version = 0L;
  public long getVersion() { return version; }

  @Override 
  public final boolean b() {
    for (Snapshot8 element : getItemsList()) {
      // Any item whose b() is false makes the whole message fail; an empty item list passes, and
      // the other fields are not checked.
      if (!element.b()) return false;
    }
    return true;
  }

  @Override
  public void a(g output) {
    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }
    if (hasSettings()) {
      output.e(2, getSettings());
    }
    for (Snapshot8 element : getItemsList()) {
      output.e(3, element);
    }
    // Field 4 carries getVersion() but is written only while enabled is true, and a() uses the
    // same guard.
    if (getEnabled()) {
      output.f(4, getVersion());
    }
    c_().a(output);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int a() {
    // -1 marks a size not yet computed; once cached, the fields are not re-read, so they must not
    // change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (hasTimestamp()) {
      size += g
        .c(1, getTimestamp());
    }
    if (hasSettings()) {
      size += g
        .c(2, getSettings());
    }
    for (Snapshot8 element : getItemsList()) {
      size += g
        .c(3, element);
    }
    if (getEnabled()) {
      size += g
        .c(4, getVersion());
    }
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  public static ListMessage parseFrom(byte[] data) throws com.google.a.bq {
    return ((EnvelopeBuilder7) newBuilderForType().a(data)).buildChecked();
  }

  public static EnvelopeBuilder7 newBuilderForType() {
    return EnvelopeBuilder7.newBuilder();
  }

  public EnvelopeBuilder7 toBuilder() {
    return newBuilderForType();
  }

  public static EnvelopeBuilder7 newBuilderFrom(ListMessage source) {
    return newBuilderForType().mergeFromEnvelope(source);
  }

  public EnvelopeBuilder7 toBuilderInternal() {
    return newBuilderFrom(this);
  }

}
