/*
 * Holds a repeated list of int handler values under field 1 and an optional Preferences header
 * under field 2. DirtyHandlersBuilder grows the list and sets or merges the header. a(output) then
 * writes each list element in order, followed by the header if its flag is set, and a() totals the
 * same pieces once and caches the sum. The list starts as the shared immutable empty list, so a
 * default instance cannot be appended to.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class DirtyHandlers extends com.google.a.bg
{
  private static final DirtyHandlers defaultInstance = new DirtyHandlers();
  /**
   * This is the shared empty list, a builder-owned ArrayList while building, or an unmodifiable
   * wrapper after buildPartial. There is no flag for it: an empty list means no handlers.
   */
  List<Integer> dirtyHandlers;
  boolean headerSet;
  Preferences header;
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

  DirtyHandlers() {
    this.dirtyHandlers = Collections.emptyList();

    // Starts as the shared Preferences default, so getHeader() never returns null.
    this.header = Preferences.getDefault();

    this.memoizedSize = -1;
  }

  public static DirtyHandlers getDefaultInstance() {
    return defaultInstance;
  }

  public DirtyHandlers getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DependencyDescriptors.descriptor14;
  }

  protected com.google.a.bl q() {
    return DependencyDescriptors.accessorTable15;
  }

  /**
   * Returns the stored list itself; on a built message that list is read-only.
   */
  public List<Integer> getDirtyHandlersList() {
    return this.dirtyHandlers;
  }

  public boolean hasHeader() {
    return this.headerSet;
  }

  public Preferences getHeader() {
    return this.header;
  }

  public final boolean b() {
    return true;
  }

  public void a(com.google.a.g output) {
    // Each element is written separately under field 1, so list order is kept and an empty list
    // writes nothing.
    for (Integer element : getDirtyHandlersList()) {
      output.h(1, element);
    }
    if (hasHeader()) {
      output.e(2, getHeader());
    }
    c_().a(output);
  }

  public int a()
  {
    int builtMessage = this.memoizedSize;

    if (builtMessage == -1) {
      builtMessage = 0;
      for (Integer element : getDirtyHandlersList()) {
        builtMessage += com.google.a.g.c(element.intValue());
      }
      builtMessage += 0;
      // Adds one byte per element for the field-1 tag, because tag 8 fits in a single byte; three
      // elements add 3.
      builtMessage += getDirtyHandlersList().size() * 1;
      if (hasHeader()) {
        builtMessage += com.google.a.g.c(2, getHeader());
      }
      builtMessage += c_().a();
      this.memoizedSize = builtMessage;
    }
    return builtMessage;
  }
  public static DirtyHandlers parseFrom(byte[] data) {
    return ((DirtyHandlersBuilder)newBuilder().a(data)).buildChecked();
  }

  public static DirtyHandlersBuilder newBuilder() {
    return DirtyHandlersBuilder.create();
  }
  public DirtyHandlersBuilder newBuilderInstance() {
    return newBuilder();
  }

  public static DirtyHandlersBuilder newBuilderFrom(DirtyHandlers prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public DirtyHandlersBuilder toBuilder() {
    return newBuilderFrom(this);
  }
}
