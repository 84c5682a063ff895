/*
 * Holds one optional string, text_, whose hasText flag decides whether a(g) writes it under number
 * 1 and whether a() counts its size with g.a. The size is cached in memoizedSize after the first
 * call. TextValueBuilder sets the field, and parseFrom reads bytes through it and finishes with
 * buildStrict.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class TextValue
    extends com.google.a.bg {
  // Use TextValue.newBuilderStatic() to construct.
  private static final TextValue DEFAULT_INSTANCE = new TextValue();
  private int memoizedSize = -1;

  // Construct using TextValueBuilder.create()
  TextValue() {}

  static {
    ProtoDescriptors3.getDescriptor();
    ProtoDescriptors3.assignDescriptors();
  }

  public static TextValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public TextValue getDefaultInstanceRef() {
    return DEFAULT_INSTANCE;
  }

  public static final an getDescriptor() {
    return ProtoDescriptors3.descriptor9;
  }

  protected bl q() {
    return ProtoDescriptors3.accessorTable9;
  }

  /**
   * The flag rather than the string's content decides whether the field is written, so a set value
   * is encoded whatever its text.
   */
  boolean hasText;
  String text_ = "";

  /**
   * Lets callers tell a set value from an unset one, since getText returns text_ in both cases.
   */
  public boolean hasTextValue() {
    return hasText;
  }


  public String getText() {
    return text_;
  }

  public final boolean b() {
    return true;
  }

  public void a(g output) {
    if (hasTextValue()) {
      output.b(1, getText());
    }

    c_().a(output);
  }

  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasTextValue()) {
      size += g
          .a(1, getText());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * The cast is needed because buildStrict is package-private and declared only on
   * TextValueBuilder.
   */
  public static TextValue parseFrom(byte[] data) {
    return ((TextValueBuilder)newBuilderStatic().a(data)).buildStrict();
  }

  // Creates a builder holding the fields of prototype.
  public static TextValueBuilder newBuilderFrom(
      TextValue prototype) {
    return newBuilderStatic().mergeFromValue(prototype);
  }

  // Creates a builder holding the fields of this message.
  public TextValueBuilder toBuilderFromThis()  {
    return newBuilderFrom(this);
  }

  @Override
  public br u() {
    return getDefaultInstanceRef();
  }

  // Creates an empty builder.
  public TextValueBuilder toBuilderImpl() {
    return newBuilderStatic();
  }

  @Override
  public bs t() {
    return toBuilderImpl();
  }

  @Override
  public bu v() {
    return toBuilderFromThis();
  }

  public static TextValueBuilder newBuilderStatic() {
    return TextValueBuilder.create();
  }

}
