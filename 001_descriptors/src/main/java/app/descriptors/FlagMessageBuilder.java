/*
 * Builds one FlagMessage from setters, from another FlagMessage or from tagged input, and releases
 * it once. Its private result is filled in place; buildPartial returns it and sets it to null, so
 * the builder cannot be reused. mergeFromStream decodes tags 8 and 16 into setTimestamp and
 * setFlag and passes other tags to the inherited a.
 */
package app.descriptors;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.io.IOException;

public final class FlagMessageBuilder
    extends bh {
  private FlagMessage result;

  public b a(f input, bd extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public b b(br other) {
    return mergeFromMessage(other);
  }

  public bu b(f input, bd extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  public bs c(br other) {
    return mergeFromMessage(other);
  }

  protected bg l() {
    return internalGetResult();
  }

  public bt m() {
    return build();
  }

  public br n() {
    return build();
  }

  public bh o() {
    return copy();
  }

  private FlagMessageBuilder() {}

  /**
   * Starts from a new FlagMessage, not the shared default instance, so the default stays
   * untouched.
   */
  static FlagMessageBuilder create() {
    FlagMessageBuilder builder = new FlagMessageBuilder();
    builder.result = new FlagMessage();
    return builder;
  }

  protected FlagMessage internalGetResult() {
    return result;
  }

  public FlagMessageBuilder copy() {
    return FlagMessageBuilder.create().mergeFrom(result);
  }

  public an g() {
    return FlagMessage.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public FlagMessage build() {
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  final FlagMessage buildStrict() throws IOException {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  /**
   * There are no lists to freeze here. The builder only hands over result and clears it, so a
   * second call throws IllegalStateException.
   */
  public FlagMessage buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    FlagMessage returnWrapper = result;
    result = null;
    return returnWrapper;
  }

  public FlagMessageBuilder mergeFromMessage(br other) {
    if (other instanceof FlagMessage) {
      return mergeFrom((FlagMessage)other);
    } else {
      super.b(other);
      return this;
    }
  }

  /**
   * Present fields in other overwrite this builder's values; absent ones leave current values as
   * they are.
   */
  public FlagMessageBuilder mergeFrom(FlagMessage other) {
    if (other == FlagMessage.getDefaultInstance()) return this;
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasFlag()) {
      setFlag(other.getFlag());
    }
    b(other.c_());
    return this;
  }

  public FlagMessageBuilder mergeFromStream(f input,
                                        bd extensionRegistry)
                                        throws IOException {
    ca unknownFields =
      bz.a(d_());
    while (true) {
      int tag = input.v();
      // Tag 8 is field 1 and 16 is field 2, each being the field number times eight. A tag of 0
      // ends the loop, and default runs only for tags no case lists.
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setTimestamp(input.x());
          break;
        }
        case 16: {
          setFlag(input.c());
          break;
        }
      }
    }
  }


  // optional field 1
  public FlagMessageBuilder setTimestamp(long value) {
    result.hasTimestamp = true;
    result.timestamp = value;
    return this;
  }

  // optional field 2
  public FlagMessageBuilder setFlag(boolean value) {
    result.hasFlag = true;
    result.flag = value;
    return this;
  }
}
