/*
 * Carries an optional int count (field 1) and a repeated list of int handler ids (field 2) for the
 * superclass's message machinery. CountsBuilder writes the package-private fields and presence
 * flags directly, then hands the finished message over. a(output) writes, and a() sizes, only what
 * is present, and a() caches its result after the first call. A field counts as present only
 * through its flag, so a count set to 0 is still written while an unset count is not.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

/**
 * Message holding a count and a list of dirty handler ids.
 */
public final class Counts extends
    com.google.a.bg {
  Counts() {}

  private static final Counts DEFAULT_INSTANCE = new Counts();

  static {
    FileDescriptors.getFileDescriptor();
    FileDescriptors.assignDescriptors();
  }

  public com.google.a.bs t() {
    return newBuilderForType();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilder();
  }

  public static Counts getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Counts getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      descriptor() {
    return FileDescriptors.descriptor4;
  }

  protected com.google.a.bl q() {
    return FileDescriptors.accessorTable4;
  }

  /**
   * Field 1.
   */
  boolean hasCount;
  int count = 0;
  public boolean hasCountValue() {
    return this.hasCount;
  }

  /**
   * Field 1.
   */
  public int getCount() {
    return count;
  }

  /**
   * Field 2, repeated.
   */
  List<Integer> dirtyHandlers = Collections.emptyList();
  public List<Integer> getDirtyHandlersList() {
    return this.dirtyHandlers;
  }

  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output) {
    if ((this.hasCountValue())) {
      output.h(1, this.getCount());
    }

    // Writes one field-2 entry per id, in list order. An empty list writes nothing.
    for (Integer sValue : this.getDirtyHandlersList()) {
      output.h(2, sValue);
    }

    this.c_().a(output);
  }

  private int memoizedSize = -1;
  public int a() {
    int size = this.memoizedSize;
    if ((size == -1)) {
      size = 0;
      if ((this.hasCountValue())) {
        size += com.google.a.g.c(1, this.getCount());
      }

      // Sums the ids' own encoded lengths separately from their tags.
      int dirtyHandlersListSize = 0;
      for (Integer sValue : this.getDirtyHandlersList()) {
        dirtyHandlersListSize += com.google.a.g.c(sValue);
      }
      size += dirtyHandlersListSize;
      // Adds one tag byte per element, because tag 16 (field 2, wire type 0) fits in one varint
      // byte. For three ids that is 3 bytes on top of the ids' own lengths.
      size += 1 * this.getDirtyHandlersList().size();

      size += this.c_().a();
      memoizedSize = size;
    }

    return size;
  }

  public static Counts parseFrom(byte[] data) {
    return ((CountsBuilder)newBuilder().a(data)).buildChecked();
  }

  public static CountsBuilder newBuilder() {
    return CountsBuilder.create();
  }

  public CountsBuilder newBuilderForType() {
    return newBuilder();
  }

  public static CountsBuilder newBuilderFrom(
      Counts prototype) {
    return newBuilder().mergeFromMessage(prototype);
  }

  public CountsBuilder toBuilder() {
    return newBuilderFrom(this);
  }
}
