/*
 * Fills one Limits2 held in result through the setters, mergeFrom or mergeFromStream. On build it
 * returns that object and nulls result, so the message can't be edited further. buildChecked and
 * buildThrowing check k(), which delegates to Limits2.b() and needs fields 1 and 2, and then call
 * buildUnchecked. The one- and two-letter overrides forward to these typed methods for the base
 * builder.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.be;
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

public final class LimitsBuilder2 extends bh<LimitsBuilder2> {
  private Limits2 result;
  
  // Untyped views required by the base builder.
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
    return buildChecked();
  }
  
  public br n() {
    return buildChecked();
  }
  
  public bh o() {
    return copy();
  }
  
  private LimitsBuilder2() {}
  
  static LimitsBuilder2 create() {
    LimitsBuilder2 builder = new LimitsBuilder2();
    builder.result = new Limits2();
    return builder;
  }
  
  protected Limits2 internalGetResult() {
    return result;
  }
  
  public LimitsBuilder2 copy() {
    // Merges the current flagged fields into a fresh Limits2, so the copy and this builder change
    // independently afterward.
    return create().mergeFrom(result);
  }
  
  public an g() {
    return Limits2.getDescriptor();
  }
  
  public boolean k() {
    return result.b();
  }
  
  public Limits2 buildChecked() {
    // A builder that has already been built has a null result, so skipping k() lets buildUnchecked
    // report the reuse.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildUnchecked();
  }
  
  final Limits2 buildThrowing() throws be {
    if (!k()) {
      throw a(result).a();
    }
    return buildUnchecked();
  }
  
  public Limits2 buildUnchecked() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Limits2 returnMe = result;
    result = null;
    return returnMe;
  }
  
  public LimitsBuilder2 mergeFromMessage(br other) {
    if (other instanceof Limits2) {
      return mergeFrom((Limits2) other);
    } else {
      super.b(other);
      return this;
    }
  }
  
  public LimitsBuilder2 mergeFrom(Limits2 other) {
    // The shared default is skipped by identity, since there is nothing to merge from it.
    if (other == Limits2.getDefaultInstance()) return this;
    // Flagged fields replace the builder's values one by one; an other with only fifth=9 set
    // changes only fifth.
    if (other.hasFirst()) {
      setFirst(other.getFirst());
    }
    if (other.hasSecond()) {
      setSecond(other.getSecond());
    }
    if (other.hasThird()) {
      setThird(other.getThird());
    }
    if (other.hasFourth()) {
      setFourth(other.getFourth());
    }
    if (other.hasFifth()) {
      setFifth(other.getFifth());
    }
    b(other.c_());
    return this;
  }
  
  public LimitsBuilder2 mergeFromStream(
      f input,  bd extensionRegistry)
      throws IOException {
    ca unknownFields =
      bz.a(d_());
    while (true) {
      int tag = input.v();
      // Tag 0 marks the end of the input.
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default: {
          // Tags other than 0 and 8 to 40 land here. A false a(...) ends parsing just as tag 0
          // does, after unknownFields.a() is passed to c.
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 times eight, each with type code 0, and each
        // value is read by input.j().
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
        case 40: {
          setFifth(input.j());
          break;
        }
      }
    }
  }
  
  /**
   * Each setter marks its field present and writes into result directly, so it throws
   * NullPointerException once a build has cleared result.
   */
  public LimitsBuilder2 setFirst(int value) {
    result.hasFirst = true;
    result.first_ = value;
    return this;
  }
  
  public LimitsBuilder2 setSecond(int value) {
    result.hasSecond = true;
    result.second_ = value;
    return this;
  }
  
  public LimitsBuilder2 setThird(int value) {
    result.hasThird = true;
    result.third_ = value;
    return this;
  }
  
  public LimitsBuilder2 setFourth(int value) {
    result.hasFourth = true;
    result.fourth_ = value;
    return this;
  }
  
  public LimitsBuilder2 setFifth(int value) {
    result.hasFifth = true;
    result.fifth_ = value;
    return this;
  }
}
