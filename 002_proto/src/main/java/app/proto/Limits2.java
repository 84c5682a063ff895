/*
 * Message with five int fields, each stored beside a has-flag that LimitsBuilder2 sets through
 * package access; b() requires only the first two. a(g) writes the flagged fields in order 1 to 5
 * and then c_(). a() sums the same fields once and keeps the total in memoizedSize. parseFrom
 * decodes bytes through a new builder and rejects a result that lacks field 1 or 2.
 */
package app.proto;

import com.google.a.an;
import com.google.a.be;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;

public final class Limits2 extends bg {
  Limits2() {}
  
  private static final Limits2 defaultInstance;
  static {
    // This one instance is what getDefaultInstance returns and what the builder's mergeFrom skips
    // by identity.
    defaultInstance = new Limits2();
    ProtoDescriptors.initialize();
    ProtoDescriptors.getDescriptor();
  }
  
  // Untyped views required by the base message.
  public bs t() {
    return newBuilderInstance();
  }
  
  public br u() {
    return getDefaultInstanceForType();
  }
  
  public bu v() {
    return toBuilderInstance();
  }
  
  public static Limits2 getDefaultInstance() {
    return defaultInstance;
  }
  
  public Limits2 getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final an
      getDescriptor() {
    return ProtoDescriptors.messageDescriptor11;
  }
  
  protected bl
      q() {
    return ProtoDescriptors.messageAccessorTable11;
  }
  
  /**
   * Presence is kept apart from the value, so a field set to 0 is written while an unset field is
   * not.
   */
  boolean hasFirst;
  int first_ = 0;
  public boolean hasFirst() { return hasFirst; }
  public int getFirst() { return first_; }
  
  boolean hasSecond;
  int second_ = 0;
  public boolean hasSecond() { return hasSecond; }
  public int getSecond() { return second_; }
  
  boolean hasThird;
  int third_ = 0;
  public boolean hasThird() { return hasThird; }
  public int getThird() { return third_; }
  
  boolean hasFourth;
  int fourth_ = 0;
  public boolean hasFourth() { return hasFourth; }
  public int getFourth() { return fourth_; }
  
  boolean hasFifth;
  int fifth_ = 0;
  public boolean hasFifth() { return hasFifth; }
  public int getFifth() { return fifth_; }
  
  // Fields 1 and 2 are required.
  public final boolean b() {
    if (!hasFirst) return false;
    if (!hasSecond) return false;
    return true;
  }
  
  public void a(g output)
                      throws IOException {
    // Unflagged fields are skipped; a message with only fields 1 and 2 set emits two entries
    // before the c_() output.
    if (hasFirst()) {
      output.h(1, getFirst());
    }
    if (hasSecond()) {
      output.h(2, getSecond());
    }
    if (hasThird()) {
      output.h(3, getThird());
    }
    if (hasFourth()) {
      output.h(4, getFourth());
    }
    if (hasFifth()) {
      output.h(5, getFifth());
    }
    c_().a(output);
  }
  
  /**
   * -1 marks a size not yet computed; later calls reuse the stored total.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    size = 0;
    if (hasFirst()) {
      size += g
        .c(1, getFirst());
    }
    if (hasSecond()) {
      size += g
        .c(2, getSecond());
    }
    if (hasThird()) {
      size += g
        .c(3, getThird());
    }
    if (hasFourth()) {
      size += g
        .c(4, getFourth());
    }
    if (hasFifth()) {
      size += g
        .c(5, getFifth());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static Limits2 parseFrom(byte[] data)
      throws be {
    // Fields 3 to 5 may be absent, but a missing field 1 or 2 makes buildThrowing throw.
    return ((LimitsBuilder2) newBuilder().a(data)).buildThrowing();
  }
  
  public static LimitsBuilder2 newBuilder() { return LimitsBuilder2.create(); }
  public LimitsBuilder2 newBuilderInstance() { return newBuilder(); }
  public static LimitsBuilder2 toBuilder(Limits2 other) { return newBuilder().mergeFrom(other); }
  public LimitsBuilder2 toBuilderInstance() { return toBuilder(this); }
}
