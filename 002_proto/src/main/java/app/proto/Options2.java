/*
 * Holds ten optional int fields, each a value paired with a boolean flag recording whether it was
 * set. a(g) writes only fields whose flag is true, under numbers 1 to 10 in order, and a() adds up
 * the same fields' sizes and caches the sum in memoizedSize. Fields 5 and 7 use output.i and g.d
 * where the others use output.h and g.c, and OptionsBuilder5 reads them with input.s instead of
 * input.j, so these three places must change together. The fields are set only through
 * OptionsBuilder5's setters.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Options2
    extends com.google.a.bg {
  // Use Options2.newBuilderStatic() to construct.
  private static final Options2 DEFAULT_INSTANCE = new Options2();
  private int memoizedSize = -1;

  // Construct using OptionsBuilder5.create()
  Options2() {}

  static {
    ProtoDescriptors3.getDescriptor();
    ProtoDescriptors3.assignDescriptors();
  }

  public static Options2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Options2 getDefaultInstanceRef() {
    return DEFAULT_INSTANCE;
  }

  public static final an getDescriptor() {
    return ProtoDescriptors3.descriptor3;
  }

  protected bl q() {
    return ProtoDescriptors3.accessorTable3;
  }

  /**
   * Package-private so OptionsBuilder5 can set it; the flag, not the value, decides whether the
   * field is written, so an explicitly set 0 is still encoded.
   */
  boolean hasFirst;
  /**
   * Returned by getFirst even when hasFirst is false, so callers see 0 for an unset field and must
   * check hasFirstValue to tell the two cases apart.
   */
  int first_ = 0;

  public boolean hasFirstValue() {
    return hasFirst;
  }


  public int getFirst() {
    return first_;
  }

  boolean hasSecond;
  int second_ = 0;

  public boolean hasSecondValue() {
    return hasSecond;
  }


  public int getSecond() {
    return second_;
  }

  boolean hasThird;
  int third_ = 0;

  public boolean hasThirdValue() {
    return hasThird;
  }


  public int getThird() {
    return third_;
  }

  boolean hasFourth;
  int fourth_ = 0;

  public boolean hasFourthValue() {
    return hasFourth;
  }


  public int getFourth() {
    return fourth_;
  }

  /**
   * hasFifth, like hasSeventh, pairs with the different write and size calls used for fields 5 and
   * 7.
   */
  boolean hasFifth;
  int fifth_ = 0;

  public boolean hasFifthValue() {
    return hasFifth;
  }


  public int getFifth() {
    return fifth_;
  }

  boolean hasSixth;
  int sixth_ = 0;

  public boolean hasSixthValue() {
    return hasSixth;
  }


  public int getSixth() {
    return sixth_;
  }

  boolean hasSeventh;
  int seventh_ = 0;

  public boolean hasSeventhValue() {
    return hasSeventh;
  }


  public int getSeventh() {
    return seventh_;
  }

  boolean hasEighth;
  int eighth_ = 0;

  public boolean hasEighthValue() {
    return hasEighth;
  }


  public int getEighth() {
    return eighth_;
  }

  boolean hasNinth;
  int ninth_ = 0;

  public boolean hasNinthValue() {
    return hasNinth;
  }


  public int getNinth() {
    return ninth_;
  }

  boolean hasTenth;
  int tenth_ = 0;

  public boolean hasTenthValue() {
    return hasTenth;
  }


  public int getTenth() {
    return tenth_;
  }

  public final boolean b() {
    return true;
  }

  public void a(g output) {
    // Fields are written in ascending number, 1 through 10; a message with only third and eighth
    // set writes just those two.
    if (hasFirstValue()) {
      output.h(1, getFirst());
    }
    if (hasSecondValue()) {
      output.h(2, getSecond());
    }
    if (hasThirdValue()) {
      output.h(3, getThird());
    }
    if (hasFourthValue()) {
      output.h(4, getFourth());
    }
    if (hasFifthValue()) {
      output.i(5, getFifth());
    }
    if (hasSixthValue()) {
      output.h(6, getSixth());
    }
    if (hasSeventhValue()) {
      output.i(7, getSeventh());
    }
    if (hasEighthValue()) {
      output.h(8, getEighth());
    }
    if (hasNinthValue()) {
      output.h(9, getNinth());
    }
    if (hasTenthValue()) {
      output.h(10, getTenth());
    }

    c_().a(output);
  }

  /**
   * The first call sums the set fields and c_().a() and stores the total; later calls return the
   * stored value even if a flag has changed since.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasFirstValue()) {
      size += g
          .c(1, getFirst());
    }
    if (hasSecondValue()) {
      size += g
          .c(2, getSecond());
    }
    if (hasThirdValue()) {
      size += g
          .c(3, getThird());
    }
    if (hasFourthValue()) {
      size += g
          .c(4, getFourth());
    }
    // Field 5 is sized with g.d, matching the output.i used to write it.
    if (hasFifthValue()) {
      size += g
          .d(5, getFifth());
    }
    if (hasSixthValue()) {
      size += g
          .c(6, getSixth());
    }
    // Field 7 follows the same pairing as field 5.
    if (hasSeventhValue()) {
      size += g
          .d(7, getSeventh());
    }
    if (hasEighthValue()) {
      size += g
          .c(8, getEighth());
    }
    if (hasNinthValue()) {
      size += g
          .c(9, getNinth());
    }
    if (hasTenthValue()) {
      size += g
          .c(10, getTenth());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Options2 parseFrom(byte[] data) {
    return ((OptionsBuilder5)newBuilderStatic().a(data)).buildStrict();
  }

  public static OptionsBuilder5 newBuilderFrom(
      Options2 prototype) {
    return newBuilderStatic().mergeFromValue(prototype);
  }

  public OptionsBuilder5 toBuilderFromThis()  {
    return newBuilderFrom(this);
  }

  @Override
  public br u() {
    return getDefaultInstanceRef();
  }

  public OptionsBuilder5 toBuilderImpl() {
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

  public static OptionsBuilder5 newBuilderStatic() {
    return OptionsBuilder5.create();
  }

}
