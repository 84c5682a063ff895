/*
 * Defines a message type with no declared fields, so its encoded form and its size come only from
 * c_(). One shared DEFAULT_INSTANCE stands for the empty value, EmptyMessageBuilder2 creates fresh
 * instances, and parseFrom feeds bytes through a builder before buildStrict hands back the result.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bl;
import com.google.a.g;

public final class EmptyMessage2
    extends com.google.a.bg {
  // Use EmptyMessage2.newBuilderStatic() to construct.
  private static final EmptyMessage2 DEFAULT_INSTANCE = new EmptyMessage2();
  /**
   * -1 marks the size as not yet computed; a() stores its first result here and returns that
   * stored value on every later call.
   */
  private int memoizedSize = -1;

  // Construct using EmptyMessageBuilder2.create()
  EmptyMessage2() {}

  static {
    ProtoDescriptors3.getDescriptor();
    ProtoDescriptors3.assignDescriptors();
  }

  public static EmptyMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public EmptyMessage2 getDefaultInstanceRef() {
    return DEFAULT_INSTANCE;
  }

  public static final an getDescriptor() {
    return ProtoDescriptors3.descriptor1;
  }

  protected bl q() {
    return ProtoDescriptors3.accessorTable1;
  }

  public final boolean b() {
    return true;
  }

  @Override
  public com.google.a.br u() {
    return getDefaultInstanceRef();
  }

  /**
   * Returns an empty builder rather than one copied from this message; toBuilderFromThis does the
   * copying.
   */
  public EmptyMessageBuilder2 toBuilderImpl() {
    return newBuilderStatic();
  }

  public static EmptyMessageBuilder2 newBuilderFrom(
      EmptyMessage2 prototype) {
    return newBuilderStatic().mergeFromValue(prototype);
  }

  public EmptyMessageBuilder2 toBuilderFromThis()  {
    return newBuilderFrom(this);
  }

  @Override
  public com.google.a.bs t() {
    return toBuilderImpl();
  }

  @Override
  public com.google.a.bu v() {
    return toBuilderFromThis();
  }

  public static EmptyMessageBuilder2 newBuilderStatic() {
    return EmptyMessageBuilder2.create();
  }

  public void a(g output) {

    c_().a(output);
  }

  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static EmptyMessage2 parseFrom(byte[] data) {
    // a(data) comes from the builder's base class, so its result is cast back to
    // EmptyMessageBuilder2 to reach buildStrict, which is package-private.
    return ((EmptyMessageBuilder2)newBuilderStatic().a(data)).buildStrict();
  }

}
