/*
 * Carries up to six optional fields, a long stamp and five ints, each paired with a has-flag that
 * says whether it was set. Writing and sizing visit only fields whose flag is true, in order 1 to
 * 6, so an unset field and one set to 0 differ. ProfileBuilder5 sets the flags and values, and
 * parseFrom pipes bytes through it; the shared DEFAULT_INSTANCE has every flag false.
 */
package app.proto;

public final class Profile6 extends com.google.a.bg {
  Profile6() {}
  
  private static final Profile6 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Profile6();
    // Make sure the shared descriptors are set up before use.
    app.proto.ProtoDescriptors6.getDescriptor();
    app.proto.ProtoDescriptors6.initialize();
  }
  
  public final com.google.a.br u() {
    return self();
  }
  
  public final com.google.a.bu v() {
    return toBuilderSelf();
  }
  
  public final com.google.a.bs t() {
    return toBuilder();
  }
  
  public static Profile6 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final Profile6 self() {
    return DEFAULT_INSTANCE;
  }
  
  public static final com.google.a.an
      getDescriptor() {
    return app.proto.ProtoDescriptors6.type21Descriptor;
  }
  
  protected com.google.a.bl q() {
    return app.proto.ProtoDescriptors6.type21AccessorTable;
  }
  
  /**
   * ProfileBuilder5's setters turn each flag on together with its value; the getters still return
   * 0 when the flag is off.
   */
  boolean hasStamp;
  public boolean hasStamp() { return hasStamp; }
  long stamp = 0L;
  public long getStamp() { return stamp; }
  
  boolean hasCount;
  public boolean hasCount() { return hasCount; }
  int count = 0;
  public int getCount() { return count; }
  
  boolean hasLevel;
  public boolean hasLevel() { return hasLevel; }
  int level = 0;
  public int getLevel() { return level; }
  
  boolean hasScore;
  public boolean hasScore() { return hasScore; }
  int score = 0;
  public int getScore() { return score; }
  
  boolean hasRank;
  public boolean hasRank() { return hasRank; }
  int rank = 0;
  public int getRank() { return rank; }
  
  boolean hasDepth;
  public boolean hasDepth() { return hasDepth; }
  int depth = 0;
  public int getDepth() { return depth; }
  
  public final boolean b()  {
    return  true;
  }
  
  public void a(final com.google.a.g output) {
    if (hasStamp()) {
      // stamp goes through f as a long; the int fields 2 to 6 go through h.
      output.f(1, getStamp());
    }
    if (hasCount()) {
      output.h(2, getCount());
    }
    if (hasLevel()) {
      output.h(3, getLevel());
    }
    if (hasScore()) {
      output.h(4, getScore());
    }
    if (hasRank()) {
      output.h(5, getRank());
    }
    if (hasDepth()) {
      output.h(6, getDepth());
    }
    
    c_().a(output);
  }
  
  private int memoizedSize = -1;
  
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    // Adds c(number, value) only for present fields, mirroring the checks in the writer so the
    // size matches what a writes; with only count set, the size is c(2, count) plus c_().a().
    size = 0;
    if (hasStamp()) {
      size += com.google.a.g.c(1, getStamp());
    }
    if (hasCount()) {
      size += com.google.a.g.c(2, getCount());
    }
    if (hasLevel()) {
      size += com.google.a.g.c(3, getLevel());
    }
    if (hasScore()) {
      size += com.google.a.g.c(4, getScore());
    }
    if (hasRank()) {
      size += com.google.a.g.c(5, getRank());
    }
    if (hasDepth()) {
      size += com.google.a.g.c(6, getDepth());
    }
    size += c_().a();
    // Cached for later calls and never cleared.
    memoizedSize = size;
    return size;
  }
  
  public static Profile6 parseFrom(final byte[] data) {
    return
      ((ProfileBuilder5) newBuilder()
          .a(data)).buildChecked();
  }
  
  public static ProfileBuilder5 newBuilder() {
    return ProfileBuilder5.newBuilder();
  }
  
  /**
   * A fresh empty builder, not a copy of this message.
   */
  public ProfileBuilder5 toBuilder() { return newBuilder(); }
  
  public static ProfileBuilder5 builderFrom(final Profile6 prototype) {
    return newBuilder().mergeMessage(prototype);
  }
  
  public ProfileBuilder5 toBuilderSelf() {
    return builderFrom(this);
  }
}
