/*
 * Holds a record with two optional fields, a long timestamp and a boolean flag, each with a
 * has-flag that FlagMessageBuilder sets. It follows the same write, size and parse steps as the
 * other message classes here, with no nested messages or lists.
 */
package app.descriptors;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;

public final class FlagMessage extends bg {
  private static final FlagMessage defaultInstance = new FlagMessage();

  public bs t() {
    return newBuilderForType();
  }

  public br u() {
    return getDefaultInstanceForType();
  }

  public bu v() {
    return toBuilder();
  }

  public static FlagMessage getDefaultInstance() {
    return defaultInstance;
  }

  public FlagMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final an getDescriptor() {
    return ProtoDefinitions.flagDescriptor;
  }

  protected bl q() {
    return ProtoDefinitions.flagFieldAccessorTable;
  }

  // optional field 1
  boolean hasTimestamp;
  long timestamp = 0L;
  public boolean hasTimestamp() { return hasTimestamp; }
  public long getTimestamp() {
    return timestamp;
  }

  // optional field 2
  boolean hasFlag;
  boolean flag = false;
  public boolean hasFlag() { return hasFlag; }
  public boolean getFlag() {
    return flag;
  }

  FlagMessage() {}

  /**
   * Always true, so FlagMessageBuilder.build and buildStrict never reject a FlagMessage on this
   * check.
   */
  public final boolean b() {
    return true;
  }

  public void a(g output)
                      throws IOException {
    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }
    if (hasFlag()) {
      output.b(2, getFlag());
    }
    c_().a(output);
  }

  private int memoizedSize = -1;
  /**
   * Computed once and cached in memoizedSize; with neither field set, the total is just c_().a().
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasTimestamp()) {
      size += g.c(1, getTimestamp());
    }
    if (hasFlag()) {
      size += g.a(2, getFlag());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static FlagMessage parseFrom(byte[] data)
      throws IOException {
    // Merges the bytes into a new builder and returns the message through buildStrict.
    return ((FlagMessageBuilder) newBuilder().a(data)).buildStrict();
  }

  public static FlagMessageBuilder newBuilder() {
    return FlagMessageBuilder.create();
  }
  public FlagMessageBuilder newBuilderForType() {
    return newBuilder();
  }
  public static FlagMessageBuilder newBuilderFrom(FlagMessage other) {
    return newBuilder().mergeFrom(other);
  }
  public FlagMessageBuilder toBuilder() {
    return newBuilderFrom(this);
  }

  static {
    ProtoDefinitions.loadDescriptor();
    ProtoDefinitions.forceInit();
  }
}
