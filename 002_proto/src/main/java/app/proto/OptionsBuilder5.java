/*
 * Builds Options2 values through ten chained setters, each of which marks its field as set and
 * stores the value. mergeFromValue copies only fields set in the source, and mergeFromCodedStream
 * maps each tag to the matching setter, so reading, merging and manual setting all pass through
 * the same setters. As with the other builders, a build method hands out result once and leaves it
 * null.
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

public final class OptionsBuilder5
    extends com.google.a.bh<OptionsBuilder5> {

  private Options2 result;

  // Construct using Options2.newBuilderStatic()
  private OptionsBuilder5() {}

  static OptionsBuilder5 create() {
    OptionsBuilder5 builder = new OptionsBuilder5();
    builder.result = new Options2();
    return builder;
  }

  protected Options2 getResult() {
    return result;
  }

  public OptionsBuilder5 copyBuilder() {
    return create().mergeFromValue(result);
  }

  public bs c(br other) {

    return mergeFromMessage(other);
  }

  public bu b(f input, bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }

  public an g() {
    return Options2.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Options2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
      "build() has already been called on this Builder.");
    }

    Options2 returnMe = result;
    result = null;
    return returnMe;
  }

  public Options2 buildChecked() {
    if (result != null && !k()) {
      throw a((br)result);
    }
    return buildPartial();
  }

  final Options2 buildStrict() {
    if (!k()) {
      throw a((br)result).a();
    }
    return buildPartial();
  }

  public bt m() {
    return buildChecked();
  }

  public OptionsBuilder5 mergeFromMessage(br other) {
    if (other instanceof Options2) {
      return mergeFromValue((Options2)other);
    } else {
      super.b(other);
      return this;
    }
  }


  public OptionsBuilder5 mergeFromValue(Options2 other) {
    // The default instance has no flags set, so merging it could not change anything.
    if (other == Options2.getDefaultInstance()) return this;

    // Only set fields overwrite: if the builder holds first=3 and other has only second=7 set, the
    // result keeps first=3 and gains second=7. A field set in both takes other's value.
    if (other.hasFirstValue()) {
      setFirst(other.getFirst());
    }
    if (other.hasSecondValue()) {
      setSecond(other.getSecond());
    }
    if (other.hasThirdValue()) {
      setThird(other.getThird());
    }
    if (other.hasFourthValue()) {
      setFourth(other.getFourth());
    }
    if (other.hasFifthValue()) {
      setFifth(other.getFifth());
    }
    if (other.hasSixthValue()) {
      setSixth(other.getSixth());
    }
    if (other.hasSeventhValue()) {
      setSeventh(other.getSeventh());
    }
    if (other.hasEighthValue()) {
      setEighth(other.getEighth());
    }
    if (other.hasNinthValue()) {
      setNinth(other.getNinth());
    }
    if (other.hasTenthValue()) {
      setTenth(other.getTenth());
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

  public OptionsBuilder5 mergeFromCodedStream(
      f input,
      bd extensionRegistry) {

    ca unknownFields = bz.a(d_());

    while (true) {
      int tag = input.v();
      // Cases 8 through 80 are the numbers 1 through 10 from Options2.a multiplied by eight, each
      // tied to one setter; a repeated tag overwrites the earlier value.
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
        case 8: {
          setFirst(input.j());
          break;
        }
        case 16: {
          setSecond(input.j());
          break;
        }
        case 24: {
          setThird(input.j());
          break;
        }
        case 32: {
          setFourth(input.j());
          break;
        }
        // Field 5 is read with input.s, as is field 7, matching the different write calls in
        // Options2.
        case 40: {
          setFifth(input.s());
          break;
        }
        case 48: {
          setSixth(input.j());
          break;
        }
        case 56: {
          setSeventh(input.s());
          break;
        }
        case 64: {
          setEighth(input.j());
          break;
        }
        case 72: {
          setNinth(input.j());
          break;
        }
        case 80: {
          setTenth(input.j());
          break;
        }
      }
    }
  }


  /**
   * Sets the flag as well as the value, so the field is encoded even when value is 0. Must be
   * called before any build method, since those leave result null.
   */
  public OptionsBuilder5 setFirst(int value) {
    result.hasFirst = true;
    result.first_ = value;
    return this;
  }

  public OptionsBuilder5 setSecond(int value) {
    result.hasSecond = true;
    result.second_ = value;
    return this;
  }

  public OptionsBuilder5 setThird(int value) {
    result.hasThird = true;
    result.third_ = value;
    return this;
  }

  public OptionsBuilder5 setFourth(int value) {
    result.hasFourth = true;
    result.fourth_ = value;
    return this;
  }

  public OptionsBuilder5 setFifth(int value) {
    result.hasFifth = true;
    result.fifth_ = value;
    return this;
  }

  public OptionsBuilder5 setSixth(int value) {
    result.hasSixth = true;
    result.sixth_ = value;
    return this;
  }

  public OptionsBuilder5 setSeventh(int value) {
    result.hasSeventh = true;
    result.seventh_ = value;
    return this;
  }

  public OptionsBuilder5 setEighth(int value) {
    result.hasEighth = true;
    result.eighth_ = value;
    return this;
  }

  public OptionsBuilder5 setNinth(int value) {
    result.hasNinth = true;
    result.ninth_ = value;
    return this;
  }

  /**
   * Each of the ten fields appears in the same five places across this builder and Options2: its
   * setter, mergeFromValue, the parse switch, a(g) and a().
   */
  public OptionsBuilder5 setTenth(int value) {
    result.hasTenth = true;
    result.tenth_ = value;
    return this;
  }

}
