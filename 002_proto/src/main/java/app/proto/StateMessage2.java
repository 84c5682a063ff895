/*
 * Holds a repeated int field, an optional Preferences header, an optional flag and an optional
 * count, numbered 1 to 4 in a(output). Each optional field has a has-flag that decides whether it
 * is written and sized, while the list has no flag and is written one element per entry. Only
 * count is required. StateBuilder2 fills the package-private fields and is the route for building
 * and parsing.
 */
package app.proto;

public final class StateMessage2 extends com.google.a.bg {

  StateMessage2() {}

  private static final StateMessage2 defaultInstance = new StateMessage2();

  // Makes sure the descriptors are loaded before the message is used.
  static {
    ProtoDescriptors4.getDescriptor();
    ProtoDescriptors4.init();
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

  public static StateMessage2 getDefaultInstance() {
    return defaultInstance;
  }

  public StateMessage2 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ProtoDescriptors4.ninthDescriptor;
  }

  protected com.google.a.bl
      q() {
    return ProtoDescriptors4.ninthFieldAccessors;
  }

   /**
    * Starts as the shared immutable empty list; StateBuilder2 swaps in an ArrayList on first add
    * and wraps it unmodifiable on release, so a built message's list cannot be changed through
    * getDirtyHandlersList.
    */
   java.util.List<java.lang.Integer> dirtyHandlers_ = java.util.Collections.emptyList(); 
  public java.util.List<java.lang.Integer> getDirtyHandlersList() {
    return dirtyHandlers_;
  }

   boolean hasHeader;
   /**
    * Defaults to Preferences.getDefault(), so getHeader never returns null even when hasHeader is
    * false.
    */
   Preferences header_ = Preferences.getDefault();
  public boolean hasHeader() { return hasHeader; }
  public Preferences getHeader() { return header_; }

   boolean hasFlag;
   boolean flag_ = false;
  public boolean hasFlag() { return hasFlag; }
  public boolean getFlag() { return flag_; }

   boolean hasCount;
   int count_ = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count_; }

  /**
   * Only count is required; the list, header and flag may all be absent.
   */
  public final boolean b() {
    if (!hasCount) return false;
    return true;
  }

  public void a(com.google.a.g output) {
    // Each element is written as its own field-1 entry, repeating the tag per element; an empty
    // list writes nothing.
    for (java.lang.Integer element : getDirtyHandlersList()) {
      output.h(1, element);
    }
    if (hasHeader()) {
      output.e(2, getHeader());
    }
    if (hasFlag()) {
      output.b(3, getFlag());
    }
    if (hasCount()) {
      output.h(4, getCount());
    }
    c_().a(output);
  }

  /**
   * -1 means not yet computed; the first call caches the total.
   */
  private int memoizedSize = -1;
  public int a() {
    int tmp = memoizedSize;
    if (tmp != -1) return tmp;
    tmp = 0;
    {
      int dataSize = 0;
      for (java.lang.Integer element : getDirtyHandlersList()) {
        dataSize += com.google.a.g
          .c(element.intValue());
      }
      tmp += dataSize;
      // Each element also carries a one-byte tag, since tag 8 for field 1 fits in one byte: three
      // elements add 3 bytes on top of their values' sizes.
      tmp += 1 * getDirtyHandlersList().size();
    }
    if (hasHeader()) {
      tmp += com.google.a.g.c(2, getHeader());
    }
    if (hasFlag()) {
      tmp += com.google.a.g.a(3, getFlag());
    }
    if (hasCount()) {
      tmp += com.google.a.g.c(4, getCount());
    }
    tmp += c_().a();
    memoizedSize = tmp;
    return tmp;
  }

  public static StateMessage2 parseFrom(byte[] data) {
    // buildChecked throws when count is missing from the bytes.
    return ((StateBuilder2) newBuilder().a(data)).buildChecked();
  }

  public static StateBuilder2 newBuilder() { return StateBuilder2.create(); }
  public StateBuilder2 newBuilderForType() { return newBuilder(); }
  public static StateBuilder2 newBuilderFrom(
      StateMessage2 prototype) { return newBuilder().mergeFrom(prototype); }
  public StateBuilder2 toBuilder() { return newBuilderFrom(this); }
}
