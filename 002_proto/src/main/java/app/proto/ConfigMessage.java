/*
 * Holds a fixed set of int fields and one boolean field, each paired with a presence flag, plus
 * four lists of Integer values, and feeds them to com.google.a.g for output and sizing. Getters
 * read package-private fields directly, so only code in app.proto can fill them; outside that
 * package instances come from OptionsBuilder4 or the shared DEFAULT_INSTANCE. The write method
 * a(output) and the size method a() walk the same fields in the same order with the same numbers,
 * so a change to one has to be mirrored in the other. Descriptor and accessor lookups read fields
 * of DependencyDescriptors, which the static block touches when this class loads.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ConfigMessage
    extends com.google.a.bg {
  /**
   * Single shared instance with every flag false and every list empty; getDefaultInstance,
   * defaultInstance and u() all return this same object.
   */
  private static final ConfigMessage DEFAULT_INSTANCE =
      new ConfigMessage();

  static {
    // Calls getFileDescriptor and then init on DependencyDescriptors once at class load, before
    // getDescriptor and q() later read its descriptor6 and accessorTable6 fields.
    DependencyDescriptors
        .getFileDescriptor();
    DependencyDescriptors
        .init();
  }

  public static com.google.a.an getDescriptor() {
    return DependencyDescriptors.descriptor6;
  }

  @Override
  protected com.google.a.bl q() {
    return DependencyDescriptors.accessorTable6;
  }

  /**
   * Each scalar has a has-flag beside it; the flag, not a nonzero value, decides whether a(output)
   * and a() include the field, so a field holding 0 with its flag true is still written and
   * counted.
   */
  boolean hasFirst;
  int first = 0;

  public boolean hasFirst() {
    return hasFirst;
  }

  public int getFirst() {
    return first;
  }

  boolean hasSecond;
  int second = 0;

  public boolean hasSecond() {
    return hasSecond;
  }

  public int getSecond() {
    return second;
  }

  boolean hasThird;
  int third = 0;

  public boolean hasThird() {
    return hasThird;
  }

  public int getThird() {
    return third;
  }

  boolean hasFourth;
  int fourth = 0;

  public boolean hasFourth() {
    return hasFourth;
  }

  public int getFourth() {
    return fourth;
  }

  boolean hasFifth;
  int fifth = 0;

  public boolean hasFifth() {
    return hasFifth;
  }

  public int getFifth() {
    return fifth;
  }

  boolean hasSixth;
  int sixth = 0;

  public boolean hasSixth() {
    return hasSixth;
  }

  public int getSixth() {
    return sixth;
  }

  boolean hasSeventh;
  int seventh = 0;

  public boolean hasSeventh() {
    return hasSeventh;
  }

  public int getSeventh() {
    return seventh;
  }

  /**
   * The only boolean scalar, read through isEighth; a(output) writes it last, after the lists,
   * with number 30 through output.b rather than output.h.
   */
  boolean hasEighth;
  boolean eighth = false;

  public boolean hasEighth() {
    return hasEighth;
  }

  public boolean isEighth() {
    return eighth;
  }

  boolean hasNinth;
  int ninth = 0;

  public boolean hasNinth() {
    return hasNinth;
  }

  public int getNinth() {
    return ninth;
  }

  boolean hasTenth;
  int tenth = 0;

  public boolean hasTenth() {
    return hasTenth;
  }

  public int getTenth() {
    return tenth;
  }

  boolean hasEleventh;
  int eleventh = 0;

  public boolean hasEleventh() {
    return hasEleventh;
  }

  public int getEleventh() {
    return eleventh;
  }

  boolean hasTwelfth;
  int twelfth = 0;

  public boolean hasTwelfth() {
    return hasTwelfth;
  }

  public int getTwelfth() {
    return twelfth;
  }

  boolean hasThirteenth;
  int thirteenth = 0;

  public boolean hasThirteenth() {
    return hasThirteenth;
  }

  public int getThirteenth() {
    return thirteenth;
  }

  boolean hasFourteenth;
  int fourteenth = 0;

  public boolean hasFourteenth() {
    return hasFourteenth;
  }

  public int getFourteenth() {
    return fourteenth;
  }

  boolean hasFifteenth;
  int fifteenth = 0;

  public boolean hasFifteenth() {
    return hasFifteenth;
  }

  public int getFifteenth() {
    return fifteenth;
  }

  boolean hasSixteenth;
  int sixteenth = 0;

  public boolean hasSixteenth() {
    return hasSixteenth;
  }

  public int getSixteenth() {
    return sixteenth;
  }

  boolean hasSeventeenth;
  int seventeenth = 0;

  public boolean hasSeventeenth() {
    return hasSeventeenth;
  }

  public int getSeventeenth() {
    return seventeenth;
  }

  boolean hasEighteenth;
  int eighteenth = 0;

  public boolean hasEighteenth() {
    return hasEighteenth;
  }

  public int getEighteenth() {
    return eighteenth;
  }

  boolean hasNineteenth;
  int nineteenth = 0;

  public boolean hasNineteenth() {
    return hasNineteenth;
  }

  public int getNineteenth() {
    return nineteenth;
  }

  boolean hasTwentieth;
  int twentieth = 0;

  public boolean hasTwentieth() {
    return hasTwentieth;
  }

  public int getTwentieth() {
    return twentieth;
  }

  /**
   * The four lists start as the shared immutable Collections.emptyList(), so they must be replaced
   * rather than added to; only primaryValues has count and index accessors.
   */
  List<Integer> primaryValues =
      Collections.emptyList();

  public List<Integer>
      getPrimaryValues() {
    return primaryValues;
  }

  public int getPrimaryCount() {
    return primaryValues.size();
  }

  /**
   * Unboxes the stored Integer, so a null element throws NullPointerException; an index outside 0
   * to size minus 1 throws IndexOutOfBoundsException.
   */
  public int getPrimaryAt(int index) {
    return primaryValues.get(index);
  }

  List<Integer> secondaryValues =
      Collections.emptyList();

  public List<Integer>
      getSecondaryValues() {
    return secondaryValues;
  }

  List<Integer> tertiaryValues =
      Collections.emptyList();

  public List<Integer>
      getTertiaryValues() {
    return tertiaryValues;
  }

  List<Integer> quaternaryValues =
      Collections.emptyList();

  public List<Integer>
      getQuaternaryValues() {
    return quaternaryValues;
  }

  boolean hasTwentyFirst;
  int twentyFirst = 0;

  public boolean hasTwentyFirst() {
    return hasTwentyFirst;
  }

  public int getTwentyFirst() {
    return twentyFirst;
  }

  boolean hasTwentySecond;
  int twentySecond = 0;

  public boolean hasTwentySecond() {
    return hasTwentySecond;
  }

  public int getTwentySecond() {
    return twentySecond;
  }

  boolean hasTwentyThird;
  int twentyThird = 0;

  public boolean hasTwentyThird() {
    return hasTwentyThird;
  }

  public int getTwentyThird() {
    return twentyThird;
  }

  @Override
  public final boolean
      b() {
    // Only these three flags are checked; every other field and all four lists are ignored, so a
    // message with just twentyFirst, twentySecond and twentyThird set returns true, while one
    // missing twentyThird returns false.
    return
    hasTwentyFirst &&
    hasTwentySecond &&
    hasTwentyThird
    ;
  }

  /**
   * Numbers rise monotonically: first to sixth as 1 to 6, ninth to sixteenth as 9 to 16, seventh
   * as 17, seventeenth to twentieth as 18 to 21, lists as 22, 24, 25 and 26, twentyFirst to
   * twentyThird as 27 to 29, eighth as 30, then c_().a(output) last. New fields should keep that
   * ascending order.
   */
  @Override
  public void a(com.google.a.g output)
      throws java.io.IOException {
    if (
    hasFirst()) {
      output.h(1,
          getFirst());
    }
    if (
    hasSecond()) {
      output.h(2,
          getSecond());
    }
    if (
    hasThird()) {
      output.h(3,
          getThird());
    }
    if (
    hasFourth()) {
      output.h(4,
          getFourth());
    }
    if (
    hasFifth()) {
      output.h(5,
          getFifth());
    }
    if (
    hasSixth()) {
      output.h(6,
          getSixth());
    }
    if (
    hasNinth()) {
      output.h(9,
          getNinth());
    }
    if (
    hasTenth()) {
      output.h(10,
          getTenth());
    }
    if (
    hasEleventh()) {
      output.h(11,
          getEleventh());
    }
    if (
    hasTwelfth()) {
      output.h(12,
          getTwelfth());
    }
    if (
    hasThirteenth()) {
      output.h(13,
          getThirteenth());
    }
    if (
    hasFourteenth()) {
      output.h(14,
          getFourteenth());
    }
    if (
    hasFifteenth()) {
      output.h(15,
          getFifteenth());
    }
    if (
    hasSixteenth()) {
      output.h(16,
          getSixteenth());
    }
    if (
    hasSeventh()) {
      output.h(17,
          getSeventh());
    }
    if (
    hasSeventeenth()) {
      output.h(18,
          getSeventeenth());
    }
    if (
    hasEighteenth()) {
      output.h(19,
          getEighteenth());
    }
    if (
    hasNineteenth()) {
      output.h(20,
          getNineteenth());
    }
    if (
    hasTwentieth()) {
      output.h(21,
          getTwentieth());
    }
    // Each list element is passed in its own call, in list order; an empty list writes nothing,
    // and lists have no presence flag.
    for (Integer element : getPrimaryValues()) {
      output.h(
          22,
          element);
    }
    for (Integer element : getSecondaryValues()) {
      output.h(
          24,
          element);
    }
    for (Integer element : getTertiaryValues()) {
      output.h(
          25,
          element);
    }
    for (Integer element : getQuaternaryValues()) {
      output.h(
          26,
          element);
    }
    if (
    hasTwentyFirst()) {
      output.h(27,
          getTwentyFirst());
    }
    if (
    hasTwentySecond()) {
      output.h(28,
          getTwentySecond());
    }
    if (
    hasTwentyThird()) {
      output.h(29,
          getTwentyThird());
    }
    if (
    hasEighth()) {
      output
          .b(30,
              isEighth());
    }
    c_().a(output);
  }

  /**
   * -1 means not yet computed; a() stores its total here on the first call.
   */
  private int memoizedSerializedSize = -1;

  @Override
  public int a() {
    // Any stored value other than -1 is returned as is, so the summing below runs at most once per
    // instance.
    int size = memoizedSerializedSize;
    if (size != -1)
      return size;

    size = 0;
    // Each set scalar adds com.google.a.g.c for its number and value, using the same number per
    // field as a(output).
    if (
    hasFirst()) {
      size += com.google.a.g
          .c(1, getFirst());
    }
    if (
    hasSecond()) {
      size += com.google.a.g
          .c(2, getSecond());
    }
    if (
    hasThird()) {
      size += com.google.a.g
          .c(3, getThird());
    }
    if (
    hasFourth()) {
      size += com.google.a.g
          .c(4, getFourth());
    }
    if (
    hasFifth()) {
      size += com.google.a.g
          .c(5, getFifth());
    }
    if (
    hasSixth()) {
      size += com.google.a.g
          .c(6, getSixth());
    }
    if (
    hasNinth()) {
      size += com.google.a.g
          .c(9, getNinth());
    }
    if (
    hasTenth()) {
      size += com.google.a.g
          .c(10, getTenth());
    }
    if (
    hasEleventh()) {
      size += com.google.a.g
          .c(11, getEleventh());
    }
    if (
    hasTwelfth()) {
      size += com.google.a.g
          .c(12, getTwelfth());
    }
    if (
    hasThirteenth()) {
      size += com.google.a.g
          .c(13, getThirteenth());
    }
    if (
    hasFourteenth()) {
      size += com.google.a.g
          .c(14, getFourteenth());
    }
    if (
    hasFifteenth()) {
      size += com.google.a.g
          .c(15, getFifteenth());
    }
    if (
    hasSixteenth()) {
      size += com.google.a.g
          .c(16, getSixteenth());
    }
    if (
    hasSeventh()) {
      size += com.google.a.g
          .c(17, getSeventh());
    }
    if (
    hasSeventeenth()) {
      size += com.google.a.g
          .c(18,
              getSeventeenth());
    }
    if (
    hasEighteenth()) {
      size += com.google.a.g
          .c(19,
              getEighteenth());
    }
    if (
    hasNineteenth()) {
      size += com.google.a.g
          .c(20,
              getNineteenth());
    }
    if (
    hasTwentieth()) {
      size += com.google.a.g
          .c(21,
              getTwentieth());
    }
    {
      // A list contributes the sum of com.google.a.g.c(element) over its elements plus a flat 2
      // per element; three elements sized 1, 1 and 2 add 4 + 6 = 10.
      int dataSize = 0;
      for (Integer element : getPrimaryValues()) {
        dataSize += com.google.a.g
            .c(
                element);
      }
      size += dataSize;
      size +=
          2 *
              getPrimaryValues()
                  .size();
    }
    {
      int dataSize = 0;
      for (Integer element : getSecondaryValues()) {
        dataSize += com.google.a.g
            .c(
                element);
      }
      size += dataSize;
      size +=
          2 *
              getSecondaryValues()
                  .size();
    }
    {
      int dataSize = 0;
      for (Integer element : getTertiaryValues()) {
        dataSize += com.google.a.g
            .c(
                element);
      }
      size += dataSize;
      size +=
          2 *
              getTertiaryValues()
                  .size();
    }
    {
      int dataSize = 0;
      for (Integer element : getQuaternaryValues()) {
        dataSize += com.google.a.g
            .c(
                element);
      }
      size += dataSize;
      size +=
          2 *
              getQuaternaryValues()
                  .size();
    }
    if (
    hasTwentyFirst()) {
      size += com.google.a.g
          .c(27,
              getTwentyFirst());
    }
    if (
    hasTwentySecond()) {
      size += com.google.a.g
          .c(28,
              getTwentySecond());
    }
    if (
    hasTwentyThird()) {
      size += com.google.a.g
          .c(29,
              getTwentyThird());
    }
    // eighth is sized through com.google.a.g.a with number 30, paired with the output.b call in
    // a(output).
    if (
    hasEighth()) {
      size += com.google.a.g
          .a(30, isEighth());
    }
    // The c_() part is counted last, mirroring c_().a(output) at the end of a(output), before the
    // total is cached.
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Feeds the bytes to a fresh OptionsBuilder4 through a(b), casts the result back and finishes
   * with buildOrThrow; failures surface as the declared com.google.a.ay.
   */
  public static ConfigMessage parseFrom(byte[] b)
      throws com.google.a.ay {
    return ((OptionsBuilder4) newBuilder().a(b)).buildOrThrow();
  }

  public static OptionsBuilder4 newBuilder() {
    return OptionsBuilder4.newBuilder();
  }

  public OptionsBuilder4 newBuilderObject() {
    return newBuilder();
  }

  /**
   * A fresh builder with prototype merged in; toBuilder below uses it to seed a builder from this
   * instance.
   */
  public static OptionsBuilder4 newBuilder(ConfigMessage prototype) {
    return newBuilder().mergeOptions(prototype);
  }

  public OptionsBuilder4 toBuilder() {
    return ConfigMessage
        .newBuilder(this);
  }

  /**
   * Base-type hooks: t() gives a new empty builder, u() the shared default instance, v() a builder
   * seeded from this instance.
   */
  @Override
  public com.google.a.bs
      t() {
    return newBuilderObject();
  }

  public ConfigMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public com.google.a.br u() {
    return defaultInstance();
  }

  @Override
  public com.google.a.bu v() {
    return toBuilder();
  }

  public static ConfigMessage getDefaultInstance() {
    return ConfigMessage
        .DEFAULT_INSTANCE;
  }

  /**
   * Package-private, so only code in app.proto can create instances besides DEFAULT_INSTANCE.
   */
  ConfigMessage() {
  }

}
