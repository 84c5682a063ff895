/*
 * Message holding two int fields and one boolean, each beside a has-flag that ConfigBuilder2 sets
 * through package access. a(g) emits only the flagged fields, in field order, and then c_(). a()
 * totals the same fields and caches the sum in memoizedSize. b() decides completeness, and
 * parseFrom feeds bytes through a fresh builder whose buildThrowing rejects an incomplete result.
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

public final class Config2 extends bg {
  Config2() {}
  
  private static final Config2 defaultInstance;
  static {
    // getDefaultInstance hands out this single object, and the builder's mergeFrom recognises it
    // by identity.
    defaultInstance = new Config2();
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
  
  public static Config2 getDefaultInstance() {
    return defaultInstance;
  }
  
  public Config2 getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final an
      getDescriptor() {
    return ProtoDescriptors.messageDescriptor7;
  }
  
  protected bl
      q() {
    return ProtoDescriptors.messageAccessorTable7;
  }
  
  /**
   * The flag tracks presence apart from the value, so an explicitly set 0 differs from an unset
   * field.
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
  boolean third_ = false;
  public boolean hasThird() { return hasThird; }
  public boolean getThird() { return third_; }
  
  // Fields 1 and 2 are required.
  public final boolean b() {
    if (!hasFirst) return false;
    if (!hasSecond) return false;
    return true;
  }
  
  public void a(g output)
                      throws IOException {
    if (hasFirst()) {
      output.h(1, getFirst());
    }
    if (hasSecond()) {
      output.h(2, getSecond());
    }
    if (hasThird()) {
      output.b(3, getThird());
    }
    c_().a(output);
  }
  
  /**
   * -1 means the size is not yet computed; the first a() call stores its total, and later calls
   * return that stored value.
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
        .a(3, getThird());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static Config2 parseFrom(byte[] data)
      throws be {
    // The cast restores the concrete builder after the inherited a(data). Input carrying only
    // field 1 fails in buildThrowing, because b() sees that field 2 is missing.
    return ((ConfigBuilder2) newBuilder().a(data)).buildThrowing();
  }
  
  public static ConfigBuilder2 newBuilder() { return ConfigBuilder2.create(); }
  public ConfigBuilder2 newBuilderInstance() { return newBuilder(); }
  public static ConfigBuilder2 toBuilder(Config2 other) { return newBuilder().mergeFrom(other); }
  public ConfigBuilder2 toBuilderInstance() { return toBuilder(this); }
}
