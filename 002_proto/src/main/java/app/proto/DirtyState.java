/*
 * Carries an optional 64-bit timestamp (field 1) and a repeated list of int handler ids (field 2)
 * as a message for the superclass's machinery. DirtyStateBuilder fills the package-private fields
 * and flags, then gives the message up on build. From then on, a(output) writes and a() sizes only
 * the present parts, and the size is cached once computed. Presence comes from the flag alone, so
 * a timestamp explicitly set to 0 is written while an unset one is not.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

/**
 * Message holding a timestamp and a list of dirty handler ids.
 */
public final class DirtyState extends
    com.google.a.bg {
  DirtyState() {}

  private static final DirtyState DEFAULT_INSTANCE = new DirtyState();

  static {
    // Runs once when the class is first initialized. getFileDescriptor is called before
    // assignDescriptors, and both run before any static method here, such as descriptor(), can be
    // called.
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

  public static DirtyState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public DirtyState getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      descriptor() {
    return FileDescriptors.descriptor5;
  }

  protected com.google.a.bl q() {
    return FileDescriptors.accessorTable5;
  }

  /**
   * Field 1.
   */
  boolean hasTimestamp;
  long timestamp = 0L;
  public boolean hasTimestampValue() {
    return this.hasTimestamp;
  }

  /**
   * Field 1.
   */
  public long getTimestamp() {
    return timestamp;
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
    if ((this.hasTimestampValue())) {
      output.f(1, this.getTimestamp());
    }

    // Each id becomes its own field-2 entry, in list order. No ids means nothing is written for
    // field 2.
    for (Integer sValue : this.getDirtyHandlersList()) {
      output.h(2, sValue);
    }

    this.c_().a(output);
  }

  /**
   * Holds -1 until a() first runs. Since it is never cleared, the fields must not change after
   * sizing.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = this.memoizedSize;
    if ((size == -1)) {
      size = 0;
      if ((this.hasTimestampValue())) {
        size += com.google.a.g.c(1, this.getTimestamp());
      }

      int dirtyHandlersListSize = 0;
      for (Integer sValue : this.getDirtyHandlersList()) {
        dirtyHandlersListSize += com.google.a.g.c(sValue);
      }
      size += dirtyHandlersListSize;
      // Counts one tag byte per id, because tag 16 encodes in a single byte. Two ids add 2 bytes
      // besides their own encoded lengths.
      size += 1 * this.getDirtyHandlersList().size();

      size += this.c_().a();
      memoizedSize = size;
    }

    return size;
  }

  public static DirtyState parseFrom(byte[] data) {
    return ((DirtyStateBuilder)newBuilder().a(data)).buildChecked();
  }

  public static DirtyStateBuilder newBuilder() {
    return DirtyStateBuilder.create();
  }

  public DirtyStateBuilder newBuilderForType() {
    return newBuilder();
  }

  public static DirtyStateBuilder newBuilderFrom(
      DirtyState prototype) {
    return newBuilder().mergeFromMessage(prototype);
  }

  public DirtyStateBuilder toBuilder() {
    return newBuilderFrom(this);
  }
}
