/*
 * Holds a message with a repeated int list, two optional nested messages (a Preferences header and
 * a Stats4 state) and four optional numbers, and converts it to and from bytes through
 * EventBuilder. a(output) and a() walk the same present fields in the same order, then the unknown
 * fields, and a() caches its sum. b() reports incomplete only when a present nested message
 * reports itself incomplete. Loading the class runs DescriptorHolder's setup calls for
 * descriptor16 and accessorTable16.
 */
package app.proto;

/**
 * Message with repeated dirtyHandlers, a Preferences header, a Stats4 state and four optional scalars.
 */
public final class StateMessage extends com.google.a.bg {
  private static final StateMessage defaultInstance = new StateMessage();

  // Use StateMessage.newBuilder() to construct.
  StateMessage() {}

  public static StateMessage getDefaultInstance() {
    return defaultInstance;
  }

  public StateMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DescriptorHolder.descriptor16;
  }

  protected com.google.a.bl q() {
    return DescriptorHolder.accessorTable16;
  }

  java.util.List<Integer> dirtyHandlers = java.util.Collections.emptyList();
  public java.util.List<Integer> getDirtyHandlersList() {
    return dirtyHandlers;
  }

  boolean hasHeader;
  /**
   * header defaults to Preferences.getDefault() and state to Stats4's default instance, so neither
   * getter returns null; the has-flags tell whether a value was set.
   */
  Preferences header = Preferences.getDefault();
  public boolean hasHeader() {
    return hasHeader;
  }
  public Preferences getHeader() {
    return header;
  }

  /**
   * timestamp and deadline are the two long fields: they are written with output.f, while count
   * and index use output.h.
   */
  boolean hasTimestamp;
  long timestamp = 0L;
  public boolean hasTimestamp() {
    return hasTimestamp;
  }
  public long getTimestamp() {
    return timestamp;
  }

  boolean hasState;
  Stats4 state = Stats4.getDefaultInstance();
  public boolean hasState() {
    return hasState;
  }
  public Stats4 getState() {
    return state;
  }

  boolean hasCount;
  int count = 0;
  public boolean hasCount() {
    return hasCount;
  }
  public int getCount() {
    return count;
  }

  boolean hasIndex;
  int index = 0;
  public boolean hasIndex() {
    return hasIndex;
  }
  public int getIndex() {
    return index;
  }

  boolean hasDeadline;
  long deadline = 0L;
  public boolean hasDeadline() {
    return hasDeadline;
  }
  public long getDeadline() {
    return deadline;
  }

  /**
   * Only nested messages can be incomplete; scalar fields are all optional.
   */
  public final boolean b() {
    // header is checked before state, and an absent nested message is skipped, so an empty
    // StateMessage counts as complete.
    if (hasHeader() && !getHeader().b()) {
      return false;
    }
    if (hasState() && !getState().b()) {
      return false;
    }
    return true;
  }

  public void a(com.google.a.g output) {
    // Field numbers run 1, 2, 4, 5, 6, 7, 8; this class writes nothing with number 3.
    for (Integer element : getDirtyHandlersList()) {
      output.h(1, element);
    }
    if (hasHeader()) {
      output.e(2, getHeader());
    }
    if (hasTimestamp()) {
      output.f(4, getTimestamp());
    }
    if (hasState()) {
      output.e(5, getState());
    }
    if (hasCount()) {
      output.h(6, getCount());
    }
    if (hasIndex()) {
      output.h(7, getIndex());
    }
    if (hasDeadline()) {
      output.f(8, getDeadline());
    }
    c_().a(output);
  }

  // -1 until a() first computes the size; fields must not change after that.
  private int memoizedSerializedSize = -1;

  /**
   * Same fields and order as a(output), with one term per list element, plus the unknown-field
   * size; later calls return the cached value.
   */
  public int a() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    for (Integer element : getDirtyHandlersList()) {
      size += com.google.a.g.c(1, element);
    }
    if (hasHeader()) {
      size += com.google.a.g.c(2, getHeader());
    }
    if (hasTimestamp()) {
      size += com.google.a.g.c(4, getTimestamp());
    }
    if (hasState()) {
      size += com.google.a.g.c(5, getState());
    }
    if (hasCount()) {
      size += com.google.a.g.c(6, getCount());
    }
    if (hasIndex()) {
      size += com.google.a.g.c(7, getIndex());
    }
    if (hasDeadline()) {
      size += com.google.a.g.c(8, getDeadline());
    }
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Merges the bytes through EventBuilder and finishes with its buildStrict; newBuilderFrom copies
   * a message through mergeEvent.
   */
  public static StateMessage parseFrom(byte[] data) throws com.google.a.bq {
    return ((EventBuilder) newBuilder().a(data)).buildStrict();
  }

  public static EventBuilder newBuilder() {
    return EventBuilder.create();
  }

  public EventBuilder newBuilderForType() {
    return newBuilder();
  }

  public static EventBuilder newBuilderFrom(StateMessage prototype) {
    return newBuilder().mergeEvent(prototype);
  }

  public EventBuilder toBuilder() {
    return newBuilderFrom(this);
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

  static {
    // Loads the holder, whose static block builds the file descriptor.
    DescriptorHolder.getDescriptor();
    DescriptorHolder.initDescriptors();
  }
}
