/*
 * Builds TextValue instances by setting the single text field directly, merging another TextValue,
 * or reading encoded input where tag 10 carries the text. All three paths end in setText, which
 * rejects null and marks the field as set. result is filled in place and handed out once by a
 * build method, after which the builder holds null.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;

public final class TextValueBuilder
    extends com.google.a.bh<TextValueBuilder> {

  private TextValue result;

  // Construct using TextValue.newBuilderStatic()
  private TextValueBuilder() {}

  static TextValueBuilder create() {
    TextValueBuilder builder = new TextValueBuilder();
    builder.result = new TextValue();
    return builder;
  }

  protected TextValue getResult() {
    return result;
  }

  public TextValueBuilder copyBuilder() {
    // A copy made before building holds the same text as this builder.
    return create().mergeFromValue(result);
  }

  public bs c(br other) {

    return mergeFromMessage(other);
  }

  public bu b(f input, bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }

  public an g() {
    return TextValue.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public TextValue buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
      "build() has already been called on this Builder.");
    }

    TextValue returnMe = result;
    result = null;
    return returnMe;
  }

  public TextValue buildChecked() {
    if (result != null && !k()) {
      throw a((br)result);
    }
    return buildPartial();
  }

  final TextValue buildStrict() {
    if (!k()) {
      throw a((br)result).a();
    }
    return buildPartial();
  }

  public bt m() {
    return buildChecked();
  }

  public TextValueBuilder mergeFromMessage(br other) {
    if (other instanceof TextValue) {
      return mergeFromValue((TextValue)other);
    } else {
      super.b(other);
      return this;
    }
  }


  public TextValueBuilder mergeFromValue(TextValue other) {
    // Returns at once for the shared default instance, which has no text set.
    if (other == TextValue.getDefaultInstance()) return this;

    // Only a set text overwrites; merging a TextValue without text keeps the builder's current
    // value.
    if (other.hasTextValue()) {
      setText(other.getText());
    }
    b(other.c_());
    return this;
  }

  @Override
  public com.google.a.bh o() {
    return copyBuilder();
  }
  @Override
  public b a(f input, bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }

  @Override
  public b b(br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getResult();
  }

  @Override
  public br n() {
    return buildChecked();
  }

  public TextValueBuilder mergeFromCodedStream(
      f input,
      bd extensionRegistry) {

    ca unknownFields = bz.a(d_());

    while (true) {
      // Tag 0 ends input; a repeated tag 10 replaces the earlier text, since setText overwrites.
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;

        default:
          if (!a(input, unknownFields,
              extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        case 10: {
          setText(input.u());
          break;
        }
      }
    }
  }


  /**
   * Rejects null before touching result, so a failed call leaves the builder unchanged; must run
   * before any build method, which leaves result null.
   */
  public TextValueBuilder setText(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasText = true;
    result.text_ = value;
    return this;
  }

}
