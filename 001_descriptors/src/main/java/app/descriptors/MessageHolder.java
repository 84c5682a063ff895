/*
 * Holds one record made of many numbered fields, read through getters and built elsewhere through
 * MessageHolderBuilder. Each single-valued field pairs a value with a has-flag, and each repeated
 * field is a raw List that starts as the shared immutable empty list. The class initializer
 * creates one shared default instance and then loads the descriptor tables from ProtoDescriptors.
 * b() checks nested values, a(g) writes every present field in ascending field-number order, and
 * a() computes a size from the same fields and caches it. parseFrom, builderForType, mergeFrom and
 * toBuilderInstance each start from a fresh builder made by MessageHolderBuilder.create.
 */
package app.descriptors;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

import java.util.Collections;
import java.util.List;

/**
 * Has no setters; the state lives in package-private, non-final fields, so any code in
 * app.descriptors can assign them, and the getters here only read them.
 */
public final class MessageHolder extends bg {
  /**
   * Java runs static initializers in textual order, so this instance is built, with its Item,
   * Detail and other default instances, before the static block below calls ProtoDescriptors.
   */
  private static final MessageHolder defaultInstance = new MessageHolder();

  static {
    // load runs before ensureLoaded and both run once, during class initialization. The first
    // getDefaultInstance, getDescriptor or parseFrom call therefore triggers them, after
    // defaultInstance already exists.
    ProtoDescriptors.load();
    ProtoDescriptors.ensureLoaded();
  }

  /**
   * Returns the same new builder as builderForType, typed as bs, so each call yields a fresh
   * builder.
   */
  public bs t() {
    return builderForType();
  }

  /**
   * Returns the shared default instance, typed as br, whatever this instance holds.
   */
  public br u() {
    return getDefaultInstanceForType();
  }

  /**
   * Same result as toBuilderInstance, typed as bu: a new builder seeded from this instance.
   */
  public bu v() {
    return toBuilderInstance();
  }

  /**
   * Package-private, so outside the package the only objects come from the default instance or
   * from the builder. Every field keeps its initializer: has-flags false, numbers zero, strings
   * empty, lists empty, nested fields at their own defaults.
   */
  MessageHolder() {}

  /**
   * Returns one shared object on every call; because its lists are Collections.emptyList(), adding
   * to them throws UnsupportedOperationException.
   */
  public static MessageHolder getDefaultInstance() { return defaultInstance; }

  /**
   * Ignores this and returns the static default, so a populated instance and the default give the
   * same answer.
   */
  public MessageHolder getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Calling this static method initializes the class first, so the static block has already called
   * ProtoDescriptors by the time the field is read.
   */
  public static final an
      getDescriptor() {
    return ProtoDescriptors.messageHolderDescriptor;
  }

  /**
   * Hands the accessor table held in ProtoDescriptors to the superclass through the protected q().
   */
  protected bl
      q() {
    return ProtoDescriptors.messageHolderFieldAccessorTable;
  }

  /**
   * Raw List; only the casts in b, a(g) and a() fix the element type, here Rule, written under
   * field number 1 and checked by b().
   */
  List rule_ =
    Collections.emptyList();
  /**
   * Returns the stored list object itself, not a copy, so callers see exactly what the builder or
   * package code assigned.
   */
  public List getRuleList() {
    return rule_;
  }

  /**
   * Block elements, written under field number 2.
   */
  List block_ =
    Collections.emptyList();
  public List getBlockList() {
    return block_;
  }

  /**
   * Holds Block elements as well, but under field number 3, so the two lists stay apart when
   * written.
   */
  List extra_ =
    Collections.emptyList();
  public List getExtraList() {
    return extra_;
  }

  /**
   * The flag is kept apart from the value so that an explicit 0 differs from unset. a(g) and a()
   * consult only the flag, so a value whose flag is false is neither written nor counted.
   */
  boolean hasFlagOne;
  int flagOne_ = 0;
  public boolean hasFlagOne() { return hasFlagOne; }
  public int getFlagOne() { return flagOne_; }

  boolean hasFlagTwo;
  int flagTwo_ = 0;
  public boolean hasFlagTwo() { return hasFlagTwo; }
  public int getFlagTwo() { return flagTwo_; }

  List entry_ =
    Collections.emptyList();
  public List getEntryList() {
    return entry_;
  }

  /**
   * long value, written with the long overload under number 7.
   */
  boolean hasCountLong;
  long countLong_ = 0L;
  public boolean hasCountLong() { return hasCountLong; }
  public long getCountLong() { return countLong_; }

  /**
   * Starts as an empty string rather than null; written with the String overload of b under number
   * 8.
   */
  boolean hasNameOne;
  String nameOne_ = "";
  public boolean hasNameOne() { return hasNameOne; }
  public String getNameOne() { return nameOne_; }

  /**
   * When unset, getItemOne returns Item's default instance, not null, so callers must check
   * hasItemOne to tell the two apart.
   */
  boolean hasItemOne;
  Item itemOne_ = Item.getDefaultInstance();
  public boolean hasItemOne() { return hasItemOne; }
  public Item getItemOne() { return itemOne_; }

  /**
   * Integer elements, each written separately under number 10; a() charges them a per-element
   * overhead of 1, the only scalar list charged 1 instead of 2.
   */
  List code_ =
    Collections.emptyList();
  public List
      getCodeList() {
    return code_;
  }

  boolean hasCountTwo;
  int countTwo_ = 0;
  public boolean hasCountTwo() { return hasCountTwo; }
  public int getCountTwo() { return countTwo_; }

  boolean hasNumber1;
  int number1_ = 0;
  public boolean hasNumber1() { return hasNumber1; }
  public int getNumber1() { return number1_; }

  /**
   * Number 15; numbers 13 and 14 appear in neither a(g) nor a(), so this follows 12 directly.
   */
  boolean hasCountEight;
  int countEight_ = 0;
  public boolean hasCountEight() { return hasCountEight; }
  public int getCountEight() { return countEight_; }

  boolean hasDetailOne;
  Detail detailOne_ = Detail.getDefaultInstance();
  public boolean hasDetailOne() { return hasDetailOne; }
  public Detail getDetailOne() { return detailOne_; }

  boolean hasDetailTwo;
  Detail detailTwo_ = Detail.getDefaultInstance();
  public boolean hasDetailTwo() { return hasDetailTwo; }
  public Detail getDetailTwo() { return detailTwo_; }

  boolean hasHeader;
  Header header_ = Header.getDefaultInstance();
  public boolean hasHeader() { return hasHeader; }
  public Header getHeader() { return header_; }

  boolean hasCountOne;
  int countOne_ = 0;
  public boolean hasCountOne() { return hasCountOne; }
  public int getCountOne() { return countOne_; }

  /**
   * Tag elements under number 20; itemTen_ below also holds Tag but is written under 56.
   */
  List tag_ =
    Collections.emptyList();
  public List getTagList() {
    return tag_;
  }

  boolean hasTextOne;
  String textOne_ = "";
  public boolean hasTextOne() { return hasTextOne; }
  public String getTextOne() { return textOne_; }

  boolean hasNumber2;
  int number2_ = 0;
  public boolean hasNumber2() { return hasNumber2; }
  public int getNumber2() { return number2_; }

  boolean hasNumber3;
  int number3_ = 0;
  public boolean hasNumber3() { return hasNumber3; }
  public int getNumber3() { return number3_; }

  boolean hasTextTwo;
  String textTwo_ = "";
  public boolean hasTextTwo() { return hasTextTwo; }
  public String getTextTwo() { return textTwo_; }

  boolean hasStampOne;
  long stampOne_ = 0L;
  public boolean hasStampOne() { return hasStampOne; }
  public long getStampOne() { return stampOne_; }

  boolean hasTextThree;
  String textThree_ = "";
  public boolean hasTextThree() { return hasTextThree; }
  public String getTextThree() { return textThree_; }

  /**
   * Holds a Payload despite the name; written under 27, and b() checks it only when hasItemTwo is
   * true.
   */
  boolean hasItemTwo;
  Payload itemTwo_ = Payload.getDefaultInstance();
  public boolean hasItemTwo() { return hasItemTwo; }
  public Payload getItemTwo() { return itemTwo_; }

  /**
   * Row elements under 28; b() requires each one's b() to be true.
   */
  List record_ =
    Collections.emptyList();
  public List getRecordList() {
    return record_;
  }

  boolean hasStampTwo;
  long stampTwo_ = 0L;
  public boolean hasStampTwo() { return hasStampTwo; }
  public long getStampTwo() { return stampTwo_; }

  boolean hasNumber4;
  int number4_ = 0;
  public boolean hasNumber4() { return hasNumber4; }
  public int getNumber4() { return number4_; }

  boolean hasNumber5;
  int number5_ = 0;
  public boolean hasNumber5() { return hasNumber5; }
  public int getNumber5() { return number5_; }

  boolean hasNumber6;
  int number6_ = 0;
  public boolean hasNumber6() { return hasNumber6; }
  public int getNumber6() { return number6_; }

  /**
   * Long elements under 33; a() sizes them with g.f, not g.c, plus 2 per element.
   */
  List timestamp_ =
    Collections.emptyList();
  public List
      getTimestampList() {
    return timestamp_;
  }

  boolean hasNumber7;
  int number7_ = 0;
  public boolean hasNumber7() { return hasNumber7; }
  public int getNumber7() { return number7_; }

  boolean hasNumber8;
  int number8_ = 0;
  public boolean hasNumber8() { return hasNumber8; }
  public int getNumber8() { return number8_; }

  boolean hasNumber9;
  int number9_ = 0;
  public boolean hasNumber9() { return hasNumber9; }
  public int getNumber9() { return number9_; }

  boolean hasNumber10;
  int number10_ = 0;
  public boolean hasNumber10() { return hasNumber10; }
  public int getNumber10() { return number10_; }

  boolean hasNumber11;
  int number11_ = 0;
  public boolean hasNumber11() { return hasNumber11; }
  public int getNumber11() { return number11_; }

  /**
   * Element value under 39; itemFour_ is another Element under 40 and itemFive_ is a list of
   * Element under 41.
   */
  boolean hasItemThree;
  Element itemThree_ = Element.getDefaultInstance();
  public boolean hasItemThree() { return hasItemThree; }
  public Element getItemThree() { return itemThree_; }

  boolean hasItemFour;
  Element itemFour_ = Element.getDefaultInstance();
  public boolean hasItemFour() { return hasItemFour; }
  public Element getItemFour() { return itemFour_; }

  List itemFive_ =
    Collections.emptyList();
  public List getItemFiveList() {
    return itemFive_;
  }

  boolean hasItemSix;
  Section itemSix_ = Section.getDefaultInstance();
  public boolean hasItemSix() { return hasItemSix; }
  public Section getItemSix() { return itemSix_; }

  boolean hasCountThree;
  long countThree_ = 0L;
  public boolean hasCountThree() { return hasCountThree; }
  public long getCountThree() { return countThree_; }

  boolean hasNumber12;
  int number12_ = 0;
  public boolean hasNumber12() { return hasNumber12; }
  public int getNumber12() { return number12_; }

  boolean hasNumber13;
  int number13_ = 0;
  public boolean hasNumber13() { return hasNumber13; }
  public int getNumber13() { return number13_; }

  boolean hasNumber14;
  int number14_ = 0;
  public boolean hasNumber14() { return hasNumber14; }
  public int getNumber14() { return number14_; }

  boolean hasNumber15;
  int number15_ = 0;
  public boolean hasNumber15() { return hasNumber15; }
  public int getNumber15() { return number15_; }

  /**
   * Holds a Summary despite the detail naming, written under 48.
   */
  boolean hasDetailThree;
  Summary detailThree_ = Summary.getDefaultInstance();
  public boolean hasDetailThree() { return hasDetailThree; }
  public Summary getDetailThree() { return detailThree_; }

  /**
   * Integer elements under 49, charged 2 per element in a().
   */
  List code2_ =
    Collections.emptyList();
  public List
      getCode2List() {
    return code2_;
  }

  boolean hasCountFour;
  long countFour_ = 0L;
  public boolean hasCountFour() { return hasCountFour; }
  public long getCountFour() { return countFour_; }

  /**
   * Holds a boolean despite the name; the boolean overloads write it under 51 and size it.
   */
  boolean hasRatioOne;
  boolean ratioOne_ = false;
  public boolean hasRatioOne() { return hasRatioOne; }
  public boolean getRatioOne() { return ratioOne_; }

  boolean hasCountFive;
  int countFive_ = 0;
  public boolean hasCountFive() { return hasCountFive; }
  public int getCountFive() { return countFive_; }

  boolean hasNumber16;
  int number16_ = 0;
  public boolean hasNumber16() { return hasNumber16; }
  public int getNumber16() { return number16_; }

  boolean hasNumber17;
  int number17_ = 0;
  public boolean hasNumber17() { return hasNumber17; }
  public int getNumber17() { return number17_; }

  boolean hasNumber18;
  int number18_ = 0;
  public boolean hasNumber18() { return hasNumber18; }
  public int getNumber18() { return number18_; }

  List itemTen_ =
    Collections.emptyList();
  public List getItemTenList() {
    return itemTen_;
  }

  /**
   * double value; the double overloads of b and a handle it under 57.
   */
  boolean hasRatioTwo;
  double ratioTwo_ = 0.0;
  public boolean hasRatioTwo() { return hasRatioTwo; }
  public double getRatioTwo() { return ratioTwo_; }

  boolean hasRatioThree;
  double ratioThree_ = 0.0;
  public boolean hasRatioThree() { return hasRatioThree; }
  public double getRatioThree() { return ratioThree_; }

  /**
   * Segment elements under 59; numbers 60 and 61 are skipped, so code3_ follows at 62.
   */
  List itemSeven_ =
    Collections.emptyList();
  public List getItemSevenList() {
    return itemSeven_;
  }

  List code3_ =
    Collections.emptyList();
  public List
      getCode3List() {
    return code3_;
  }

  boolean hasNumber19;
  int number19_ = 0;
  public boolean hasNumber19() { return hasNumber19; }
  public int getNumber19() { return number19_; }

  boolean hasNumber20;
  int number20_ = 0;
  public boolean hasNumber20() { return hasNumber20; }
  public int getNumber20() { return number20_; }

  boolean hasNumber21;
  int number21_ = 0;
  public boolean hasNumber21() { return hasNumber21; }
  public int getNumber21() { return number21_; }

  boolean hasNumber22;
  int number22_ = 0;
  public boolean hasNumber22() { return hasNumber22; }
  public int getNumber22() { return number22_; }

  boolean hasNumber23;
  int number23_ = 0;
  public boolean hasNumber23() { return hasNumber23; }
  public int getNumber23() { return number23_; }

  boolean hasNumber24;
  int number24_ = 0;
  public boolean hasNumber24() { return hasNumber24; }
  public int getNumber24() { return number24_; }

  boolean hasNumber25;
  int number25_ = 0;
  public boolean hasNumber25() { return hasNumber25; }
  public int getNumber25() { return number25_; }

  boolean hasNumber26;
  int number26_ = 0;
  public boolean hasNumber26() { return hasNumber26; }
  public int getNumber26() { return number26_; }

  boolean hasNumber27;
  int number27_ = 0;
  public boolean hasNumber27() { return hasNumber27; }
  public int getNumber27() { return number27_; }

  boolean hasNumber28;
  int number28_ = 0;
  public boolean hasNumber28() { return hasNumber28; }
  public int getNumber28() { return number28_; }

  boolean hasNumber29;
  int number29_ = 0;
  public boolean hasNumber29() { return hasNumber29; }
  public int getNumber29() { return number29_; }

  boolean hasNumber30;
  int number30_ = 0;
  public boolean hasNumber30() { return hasNumber30; }
  public int getNumber30() { return number30_; }

  /**
   * Integer elements under 75, sized like the other int lists with 2 per element.
   */
  List itemEleven_ =
    Collections.emptyList();
  public List
      getItemElevenList() {
    return itemEleven_;
  }

  /**
   * Option elements under 76.
   */
  List itemTwelve_ =
    Collections.emptyList();
  public List getItemTwelveList() {
    return itemTwelve_;
  }

  boolean hasNumber31;
  int number31_ = 0;
  public boolean hasNumber31() { return hasNumber31; }
  public int getNumber31() { return number31_; }

  boolean hasNumber32;
  int number32_ = 0;
  public boolean hasNumber32() { return hasNumber32; }
  public int getNumber32() { return number32_; }

  boolean hasNumber33;
  int number33_ = 0;
  public boolean hasNumber33() { return hasNumber33; }
  public int getNumber33() { return number33_; }

  boolean hasNumber34;
  int number34_ = 0;
  public boolean hasNumber34() { return hasNumber34; }
  public int getNumber34() { return number34_; }

  boolean hasNumber35;
  int number35_ = 0;
  public boolean hasNumber35() { return hasNumber35; }
  public int getNumber35() { return number35_; }

  /**
   * Integer elements under 82.
   */
  List itemThirteen_ =
    Collections.emptyList();
  public List
      getItemThirteenList() {
    return itemThirteen_;
  }

  boolean hasNumber36;
  int number36_ = 0;
  public boolean hasNumber36() { return hasNumber36; }
  public int getNumber36() { return number36_; }

  boolean hasNumber37;
  int number37_ = 0;
  public boolean hasNumber37() { return hasNumber37; }
  public int getNumber37() { return number37_; }

  boolean hasNumber38;
  int number38_ = 0;
  public boolean hasNumber38() { return hasNumber38; }
  public int getNumber38() { return number38_; }

  boolean hasNumber39;
  int number39_ = 0;
  public boolean hasNumber39() { return hasNumber39; }
  public int getNumber39() { return number39_; }

  boolean hasNumber40;
  int number40_ = 0;
  public boolean hasNumber40() { return hasNumber40; }
  public int getNumber40() { return number40_; }

  boolean hasNumber41;
  int number41_ = 0;
  public boolean hasNumber41() { return hasNumber41; }
  public int getNumber41() { return number41_; }

  boolean hasNumber42;
  int number42_ = 0;
  public boolean hasNumber42() { return hasNumber42; }
  public int getNumber42() { return number42_; }

  boolean hasNumber43;
  int number43_ = 0;
  public boolean hasNumber43() { return hasNumber43; }
  public int getNumber43() { return number43_; }

  /**
   * Integer elements under 91.
   */
  List itemFourteen_ =
    Collections.emptyList();
  public List
      getItemFourteenList() {
    return itemFourteen_;
  }

  boolean hasNumber44;
  int number44_ = 0;
  public boolean hasNumber44() { return hasNumber44; }
  public int getNumber44() { return number44_; }

  boolean hasNumber45;
  int number45_ = 0;
  public boolean hasNumber45() { return hasNumber45; }
  public int getNumber45() { return number45_; }

  boolean hasFlagSeventeen;
  boolean flagSeventeen_ = false;
  public boolean hasFlagSeventeen() { return hasFlagSeventeen; }
  public boolean getFlagSeventeen() { return flagSeventeen_; }

  boolean hasNumber46;
  int number46_ = 0;
  public boolean hasNumber46() { return hasNumber46; }
  public int getNumber46() { return number46_; }

  /**
   * Rule elements again, but under 96, and b() checks them just as it checks rule_.
   */
  List rule2_ =
    Collections.emptyList();
  public List getRule2List() {
    return rule2_;
  }

  /**
   * Long elements under 97, sized with g.f like timestamp_.
   */
  List code4_ =
    Collections.emptyList();
  public List
      getCode4List() {
    return code4_;
  }

  boolean hasNumber47;
  int number47_ = 0;
  public boolean hasNumber47() { return hasNumber47; }
  public int getNumber47() { return number47_; }

  boolean hasNumber48;
  int number48_ = 0;
  public boolean hasNumber48() { return hasNumber48; }
  public int getNumber48() { return number48_; }

  boolean hasNumber49;
  int number49_ = 0;
  public boolean hasNumber49() { return hasNumber49; }
  public int getNumber49() { return number49_; }

  boolean hasNumber50;
  int number50_ = 0;
  public boolean hasNumber50() { return hasNumber50; }
  public int getNumber50() { return number50_; }

  boolean hasFlagEightyOne;
  boolean flagEightyOne_ = false;
  public boolean hasFlagEightyOne() { return hasFlagEightyOne; }
  public boolean getFlagEightyOne() { return flagEightyOne_; }

  boolean hasNumber51;
  int number51_ = 0;
  public boolean hasNumber51() { return hasNumber51; }
  public int getNumber51() { return number51_; }

  boolean hasNumber52;
  int number52_ = 0;
  public boolean hasNumber52() { return hasNumber52; }
  public int getNumber52() { return number52_; }

  boolean hasNumber53;
  int number53_ = 0;
  public boolean hasNumber53() { return hasNumber53; }
  public int getNumber53() { return number53_; }

  boolean hasNumber54;
  int number54_ = 0;
  public boolean hasNumber54() { return hasNumber54; }
  public int getNumber54() { return number54_; }

  boolean hasNumber55;
  int number55_ = 0;
  public boolean hasNumber55() { return hasNumber55; }
  public int getNumber55() { return number55_; }

  boolean hasNumber56;
  int number56_ = 0;
  public boolean hasNumber56() { return hasNumber56; }
  public int getNumber56() { return number56_; }

  boolean hasNumber57;
  int number57_ = 0;
  public boolean hasNumber57() { return hasNumber57; }
  public int getNumber57() { return number57_; }

  /**
   * Holds a boolean despite the name and is written through the boolean overload under 112.
   */
  boolean hasNumber58;
  boolean number58_ = false;
  public boolean hasNumber58() { return hasNumber58; }
  public boolean getNumber58() { return number58_; }

  /**
   * Declared before countSeven but numbered 115, so a(g) writes it after countSeven (113) and
   * itemNine_ (114).
   */
  boolean hasCountSix;
  int countSix_ = 0;
  public boolean hasCountSix() { return hasCountSix; }
  public int getCountSix() { return countSix_; }

  /**
   * Marker elements under 114.
   */
  List itemNine_ =
    Collections.emptyList();
  public List getItemNineList() {
    return itemNine_;
  }

  /**
   * Attribute value under 107.
   */
  boolean hasItemEight;
  Attribute itemEight_ = Attribute.getDefaultInstance();
  public boolean hasItemEight() { return hasItemEight; }
  public Attribute getItemEight() { return itemEight_; }

  /**
   * Separate from number39_ (86); this one is written under 106, between number53 (105) and
   * itemEight (107).
   */
  boolean hasNumber39Two;
  int number39Two_ = 0;
  public boolean hasNumber39Two() { return hasNumber39Two; }
  public int getNumber39Two() { return number39Two_; }

  boolean hasCountSeven;
  int countSeven_ = 0;
  public boolean hasCountSeven() { return hasCountSeven; }
  public int getCountSeven() { return countSeven_; }

  /**
   * Returns false as soon as one checked element's own b() is false; empty lists and an unset
   * itemTwo leave the result true.
   */
  public final boolean b() {
    // The cast is unchecked, so rule_ must hold only Rule objects or the loop throws
    // ClassCastException.
    for (final Rule element : (List<Rule>) getRuleList()) {
      if (!element.b()) {
        return false;
      }
    }
    // An unset itemTwo is skipped, so its default Payload is never asked.
    if (hasItemTwo()) {
      if (!getItemTwo().b()) {
        return false;
      }
    }
    for (final Row element : (List<Row>) getRecordList()) {
      if (!element.b()) {
        return false;
      }
    }
    for (final Rule element : (List<Rule>) getRule2List()) {
      if (!element.b()) {
        return false;
      }
    }
    // Fields other than rule_, itemTwo_, record_ and rule2_ are not consulted, so an invalid Item,
    // Detail, Header or similar value still passes.
    return true;
  }

  /**
   * Emits fields in ascending field number, which does not always match declaration order.
   * Overloads are picked by argument type: e for nested values, h for int, f for long, b for
   * String, boolean and double.
   */
  public void a(final g output)
                      throws java.io.IOException {
    // A repeated field gets one call per element, in list order; an empty list writes nothing for
    // that number.
    for (final Rule element : (List<Rule>) getRuleList()) {
      output.e(1, element);
    }
    for (final Block element : (List<Block>) getBlockList()) {
      output.e(2, element);
    }
    for (final Block element : (List<Block>) getExtraList()) {
      output.e(3, element);
    }
    // Only a set has-flag leads to a write, so a default 0 that was never set produces no output.
    if (hasFlagOne()) {
      output.h(4, getFlagOne());
    }
    if (hasFlagTwo()) {
      output.h(5, getFlagTwo());
    }
    for (final Entry element : (List<Entry>) getEntryList()) {
      output.e(6, element);
    }
    if (hasCountLong()) {
      output.f(7, getCountLong());
    }
    if (hasNameOne()) {
      output.b(8, getNameOne());
    }
    if (hasItemOne()) {
      output.e(9, getItemOne());
    }
    // Each Integer is unboxed to int, so a null element throws NullPointerException here.
    for (final int element : (List<Integer>) getCodeList()) {
      output.h(10, element);
    }
    if (hasCountTwo()) {
      output.h(11, getCountTwo());
    }
    if (hasNumber1()) {
      output.h(12, getNumber1());
    }
    // Jumps from 12 to 15, matching the numbers skipped in a().
    if (hasCountEight()) {
      output.h(15, getCountEight());
    }
    if (hasDetailOne()) {
      output.e(16, getDetailOne());
    }
    if (hasDetailTwo()) {
      output.e(17, getDetailTwo());
    }
    if (hasHeader()) {
      output.e(18, getHeader());
    }
    if (hasCountOne()) {
      output.h(19, getCountOne());
    }
    for (final Tag element : (List<Tag>) getTagList()) {
      output.e(20, element);
    }
    if (hasTextOne()) {
      output.b(21, getTextOne());
    }
    if (hasNumber2()) {
      output.h(22, getNumber2());
    }
    if (hasNumber3()) {
      output.h(23, getNumber3());
    }
    if (hasTextTwo()) {
      output.b(24, getTextTwo());
    }
    if (hasStampOne()) {
      output.f(25, getStampOne());
    }
    if (hasTextThree()) {
      output.b(26, getTextThree());
    }
    if (hasItemTwo()) {
      output.e(27, getItemTwo());
    }
    for (final Row element : (List<Row>) getRecordList()) {
      output.e(28, element);
    }
    if (hasStampTwo()) {
      output.f(29, getStampTwo());
    }
    if (hasNumber4()) {
      output.h(30, getNumber4());
    }
    if (hasNumber5()) {
      output.h(31, getNumber5());
    }
    if (hasNumber6()) {
      output.h(32, getNumber6());
    }
    // Each Long is unboxed and written with the long overload under 33.
    for (final long element : (List<Long>) getTimestampList()) {
      output.f(33, element);
    }
    if (hasNumber7()) {
      output.h(34, getNumber7());
    }
    if (hasNumber8()) {
      output.h(35, getNumber8());
    }
    if (hasNumber9()) {
      output.h(36, getNumber9());
    }
    if (hasNumber10()) {
      output.h(37, getNumber10());
    }
    if (hasNumber11()) {
      output.h(38, getNumber11());
    }
    if (hasItemThree()) {
      output.e(39, getItemThree());
    }
    if (hasItemFour()) {
      output.e(40, getItemFour());
    }
    for (final Element element : (List<Element>) getItemFiveList()) {
      output.e(41, element);
    }
    if (hasItemSix()) {
      output.e(42, getItemSix());
    }
    if (hasCountThree()) {
      output.f(43, getCountThree());
    }
    if (hasNumber12()) {
      output.h(44, getNumber12());
    }
    if (hasNumber13()) {
      output.h(45, getNumber13());
    }
    if (hasNumber14()) {
      output.h(46, getNumber14());
    }
    if (hasNumber15()) {
      output.h(47, getNumber15());
    }
    if (hasDetailThree()) {
      output.e(48, getDetailThree());
    }
    for (final int element : (List<Integer>) getCode2List()) {
      output.h(49, element);
    }
    if (hasCountFour()) {
      output.f(50, getCountFour());
    }
    // Resolves to b's boolean overload because getRatioOne returns boolean.
    if (hasRatioOne()) {
      output.b(51, getRatioOne());
    }
    if (hasCountFive()) {
      output.h(52, getCountFive());
    }
    if (hasNumber16()) {
      output.h(53, getNumber16());
    }
    if (hasNumber17()) {
      output.h(54, getNumber17());
    }
    if (hasNumber18()) {
      output.h(55, getNumber18());
    }
    for (final Tag element : (List<Tag>) getItemTenList()) {
      output.e(56, element);
    }
    // Resolves to b's double overload, under 57.
    if (hasRatioTwo()) {
      output.b(57, getRatioTwo());
    }
    if (hasRatioThree()) {
      output.b(58, getRatioThree());
    }
    for (final Segment element : (List<Segment>) getItemSevenList()) {
      output.e(59, element);
    }
    // Jumps from 59 to 62, so nothing is written under 60 or 61.
    for (final int element : (List<Integer>) getCode3List()) {
      output.h(62, element);
    }
    if (hasNumber19()) {
      output.h(63, getNumber19());
    }
    if (hasNumber20()) {
      output.h(64, getNumber20());
    }
    if (hasNumber21()) {
      output.h(65, getNumber21());
    }
    if (hasNumber22()) {
      output.h(66, getNumber22());
    }
    if (hasNumber23()) {
      output.h(67, getNumber23());
    }
    if (hasNumber24()) {
      output.h(68, getNumber24());
    }
    if (hasNumber25()) {
      output.h(69, getNumber25());
    }
    if (hasNumber26()) {
      output.h(70, getNumber26());
    }
    if (hasNumber27()) {
      output.h(71, getNumber27());
    }
    if (hasNumber28()) {
      output.h(72, getNumber28());
    }
    if (hasNumber29()) {
      output.h(73, getNumber29());
    }
    if (hasNumber30()) {
      output.h(74, getNumber30());
    }
    for (final int element : (List<Integer>) getItemElevenList()) {
      output.h(75, element);
    }
    for (final Option element : (List<Option>) getItemTwelveList()) {
      output.e(76, element);
    }
    if (hasNumber31()) {
      output.h(77, getNumber31());
    }
    if (hasNumber32()) {
      output.h(78, getNumber32());
    }
    if (hasNumber33()) {
      output.h(79, getNumber33());
    }
    if (hasNumber34()) {
      output.h(80, getNumber34());
    }
    if (hasNumber35()) {
      output.h(81, getNumber35());
    }
    for (final int element : (List<Integer>) getItemThirteenList()) {
      output.h(82, element);
    }
    if (hasNumber36()) {
      output.h(83, getNumber36());
    }
    if (hasNumber37()) {
      output.h(84, getNumber37());
    }
    if (hasNumber38()) {
      output.h(85, getNumber38());
    }
    if (hasNumber39()) {
      output.h(86, getNumber39());
    }
    if (hasNumber40()) {
      output.h(87, getNumber40());
    }
    if (hasNumber41()) {
      output.h(88, getNumber41());
    }
    if (hasNumber42()) {
      output.h(89, getNumber42());
    }
    if (hasNumber43()) {
      output.h(90, getNumber43());
    }
    for (final int element : (List<Integer>) getItemFourteenList()) {
      output.h(91, element);
    }
    if (hasNumber44()) {
      output.h(92, getNumber44());
    }
    if (hasNumber45()) {
      output.h(93, getNumber45());
    }
    if (hasFlagSeventeen()) {
      output.b(94, getFlagSeventeen());
    }
    if (hasNumber46()) {
      output.h(95, getNumber46());
    }
    for (final Rule element : (List<Rule>) getRule2List()) {
      output.e(96, element);
    }
    for (final long element : (List<Long>) getCode4List()) {
      output.f(97, element);
    }
    if (hasNumber47()) {
      output.h(98, getNumber47());
    }
    if (hasNumber48()) {
      output.h(99, getNumber48());
    }
    if (hasNumber49()) {
      output.h(100, getNumber49());
    }
    if (hasNumber50()) {
      output.h(101, getNumber50());
    }
    if (hasFlagEightyOne()) {
      output.b(102, getFlagEightyOne());
    }
    if (hasNumber51()) {
      output.h(103, getNumber51());
    }
    if (hasNumber52()) {
      output.h(104, getNumber52());
    }
    if (hasNumber53()) {
      output.h(105, getNumber53());
    }
    // Written at 106 even though the field is declared near the end of the class, because writes
    // follow field number.
    if (hasNumber39Two()) {
      output.h(106, getNumber39Two());
    }
    if (hasItemEight()) {
      output.e(107, getItemEight());
    }
    if (hasNumber54()) {
      output.h(108, getNumber54());
    }
    if (hasNumber55()) {
      output.h(109, getNumber55());
    }
    if (hasNumber56()) {
      output.h(110, getNumber56());
    }
    if (hasNumber57()) {
      output.h(111, getNumber57());
    }
    if (hasNumber58()) {
      output.b(112, getNumber58());
    }
    // countSeven (113) is written before itemNine_ (114) and countSix (115), the reverse of their
    // declaration order.
    if (hasCountSeven()) {
      output.h(113, getCountSeven());
    }
    for (final Marker element : (List<Marker>) getItemNineList()) {
      output.e(114, element);
    }
    if (hasCountSix()) {
      output.h(115, getCountSix());
    }
    // Runs after every numbered field, so whatever it writes comes last; a() adds c_().a() at the
    // same point.
    c_().a(output);
  }

  // cached result of a(); -1 until first computed
  private int memoizedSerializedSize = -1;
  /**
   * Each term added here must match a write in a(g) with the same number and value. If a field is
   * added to one method and not the other, the returned size no longer fits what a(g) writes.
   */
  public int a() {
    int size = memoizedSerializedSize;
    // Once cached, the value is returned without reading any field again, so the fields must be
    // settled before the first call.
    if (size != -1) return size;

    size = 0;
    // Per-element g.c(number, element) mirrors the per-element e(number, element) calls in a(g).
    for (final Rule element : (List<Rule>) getRuleList()) {
      size += g
        .c(1, element);
    }
    for (final Block element : (List<Block>) getBlockList()) {
      size += g
        .c(2, element);
    }
    for (final Block element : (List<Block>) getExtraList()) {
      size += g
        .c(3, element);
    }
    if (hasFlagOne()) {
      size += g
        .c(4, getFlagOne());
    }
    if (hasFlagTwo()) {
      size += g
        .c(5, getFlagTwo());
    }
    for (final Entry element : (List<Entry>) getEntryList()) {
      size += g
        .c(6, element);
    }
    if (hasCountLong()) {
      size += g
        .c(7, getCountLong());
    }
    // String overload of g.a, paired with b(8, ...) in a(g).
    if (hasNameOne()) {
      size += g
        .a(8, getNameOne());
    }
    if (hasItemOne()) {
      size += g
        .c(9, getItemOne());
    }
    {
      // Sums g.c over the bare values, then adds a fixed amount per element. If g.c gives 1, 1 and
      // 2 for three codes, dataSize is 4 and the block adds 4 + 3 = 7.
      int dataSize = 0;
      for (final int element : (List<Integer>) getCodeList()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      // The per-element amount is 1 for this list, numbered 10, and 2 for the scalar lists
      // numbered 33 and above; an empty list adds 0.
      size += 1 * getCodeList().size();
    }
    if (hasCountTwo()) {
      size += g
        .c(11, getCountTwo());
    }
    if (hasNumber1()) {
      size += g
        .c(12, getNumber1());
    }
    if (hasCountEight()) {
      size += g
        .c(15, getCountEight());
    }
    if (hasDetailOne()) {
      size += g
        .c(16, getDetailOne());
    }
    if (hasDetailTwo()) {
      size += g
        .c(17, getDetailTwo());
    }
    if (hasHeader()) {
      size += g
        .c(18, getHeader());
    }
    if (hasCountOne()) {
      size += g
        .c(19, getCountOne());
    }
    for (final Tag element : (List<Tag>) getTagList()) {
      size += g
        .c(20, element);
    }
    if (hasTextOne()) {
      size += g
        .a(21, getTextOne());
    }
    if (hasNumber2()) {
      size += g
        .c(22, getNumber2());
    }
    if (hasNumber3()) {
      size += g
        .c(23, getNumber3());
    }
    if (hasTextTwo()) {
      size += g
        .a(24, getTextTwo());
    }
    if (hasStampOne()) {
      size += g
        .c(25, getStampOne());
    }
    if (hasTextThree()) {
      size += g
        .a(26, getTextThree());
    }
    if (hasItemTwo()) {
      size += g
        .c(27, getItemTwo());
    }
    for (final Row element : (List<Row>) getRecordList()) {
      size += g
        .c(28, element);
    }
    if (hasStampTwo()) {
      size += g
        .c(29, getStampTwo());
    }
    if (hasNumber4()) {
      size += g
        .c(30, getNumber4());
    }
    if (hasNumber5()) {
      size += g
        .c(31, getNumber5());
    }
    if (hasNumber6()) {
      size += g
        .c(32, getNumber6());
    }
    {
      // Long elements go through g.f; with two timestamps for which g.f returns 5 each, the block
      // adds 10 + 2 * 2 = 14.
      int dataSize = 0;
      for (final long element : (List<Long>) getTimestampList()) {
        dataSize += g
          .f(element);
      }
      size += dataSize;
      size += 2 * getTimestampList().size();
    }
    if (hasNumber7()) {
      size += g
        .c(34, getNumber7());
    }
    if (hasNumber8()) {
      size += g
        .c(35, getNumber8());
    }
    if (hasNumber9()) {
      size += g
        .c(36, getNumber9());
    }
    if (hasNumber10()) {
      size += g
        .c(37, getNumber10());
    }
    if (hasNumber11()) {
      size += g
        .c(38, getNumber11());
    }
    if (hasItemThree()) {
      size += g
        .c(39, getItemThree());
    }
    if (hasItemFour()) {
      size += g
        .c(40, getItemFour());
    }
    for (final Element element : (List<Element>) getItemFiveList()) {
      size += g
        .c(41, element);
    }
    if (hasItemSix()) {
      size += g
        .c(42, getItemSix());
    }
    if (hasCountThree()) {
      size += g
        .c(43, getCountThree());
    }
    if (hasNumber12()) {
      size += g
        .c(44, getNumber12());
    }
    if (hasNumber13()) {
      size += g
        .c(45, getNumber13());
    }
    if (hasNumber14()) {
      size += g
        .c(46, getNumber14());
    }
    if (hasNumber15()) {
      size += g
        .c(47, getNumber15());
    }
    if (hasDetailThree()) {
      size += g
        .c(48, getDetailThree());
    }
    {
      int dataSize = 0;
      for (final int element : (List<Integer>) getCode2List()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      // Field 49 is charged 2 per element, like the other scalar lists past field 15.
      size += 2 * getCode2List().size();
    }
    if (hasCountFour()) {
      size += g
        .c(50, getCountFour());
    }
    // boolean overload of g.a, matching the boolean write under 51.
    if (hasRatioOne()) {
      size += g
        .a(51, getRatioOne());
    }
    if (hasCountFive()) {
      size += g
        .c(52, getCountFive());
    }
    if (hasNumber16()) {
      size += g
        .c(53, getNumber16());
    }
    if (hasNumber17()) {
      size += g
        .c(54, getNumber17());
    }
    if (hasNumber18()) {
      size += g
        .c(55, getNumber18());
    }
    for (final Tag element : (List<Tag>) getItemTenList()) {
      size += g
        .c(56, element);
    }
    // double overload, matching the double write under 57.
    if (hasRatioTwo()) {
      size += g
        .a(57, getRatioTwo());
    }
    if (hasRatioThree()) {
      size += g
        .a(58, getRatioThree());
    }
    for (final Segment element : (List<Segment>) getItemSevenList()) {
      size += g
        .c(59, element);
    }
    {
      int dataSize = 0;
      for (final int element : (List<Integer>) getCode3List()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      // Field 62 takes 2 per element; since 60 and 61 are unused, nothing is counted for them.
      size += 2 * getCode3List().size();
    }
    if (hasNumber19()) {
      size += g
        .c(63, getNumber19());
    }
    if (hasNumber20()) {
      size += g
        .c(64, getNumber20());
    }
    if (hasNumber21()) {
      size += g
        .c(65, getNumber21());
    }
    if (hasNumber22()) {
      size += g
        .c(66, getNumber22());
    }
    if (hasNumber23()) {
      size += g
        .c(67, getNumber23());
    }
    if (hasNumber24()) {
      size += g
        .c(68, getNumber24());
    }
    if (hasNumber25()) {
      size += g
        .c(69, getNumber25());
    }
    if (hasNumber26()) {
      size += g
        .c(70, getNumber26());
    }
    if (hasNumber27()) {
      size += g
        .c(71, getNumber27());
    }
    if (hasNumber28()) {
      size += g
        .c(72, getNumber28());
    }
    if (hasNumber29()) {
      size += g
        .c(73, getNumber29());
    }
    if (hasNumber30()) {
      size += g
        .c(74, getNumber30());
    }
    {
      int dataSize = 0;
      for (final int element : (List<Integer>) getItemElevenList()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      size += 2 * getItemElevenList().size();
    }
    for (final Option element : (List<Option>) getItemTwelveList()) {
      size += g
        .c(76, element);
    }
    if (hasNumber31()) {
      size += g
        .c(77, getNumber31());
    }
    if (hasNumber32()) {
      size += g
        .c(78, getNumber32());
    }
    if (hasNumber33()) {
      size += g
        .c(79, getNumber33());
    }
    if (hasNumber34()) {
      size += g
        .c(80, getNumber34());
    }
    if (hasNumber35()) {
      size += g
        .c(81, getNumber35());
    }
    {
      int dataSize = 0;
      for (final int element : (List<Integer>) getItemThirteenList()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      // Field 82 follows the same sum-plus-2-per-element rule.
      size += 2 * getItemThirteenList().size();
    }
    if (hasNumber36()) {
      size += g
        .c(83, getNumber36());
    }
    if (hasNumber37()) {
      size += g
        .c(84, getNumber37());
    }
    if (hasNumber38()) {
      size += g
        .c(85, getNumber38());
    }
    if (hasNumber39()) {
      size += g
        .c(86, getNumber39());
    }
    if (hasNumber40()) {
      size += g
        .c(87, getNumber40());
    }
    if (hasNumber41()) {
      size += g
        .c(88, getNumber41());
    }
    if (hasNumber42()) {
      size += g
        .c(89, getNumber42());
    }
    if (hasNumber43()) {
      size += g
        .c(90, getNumber43());
    }
    {
      int dataSize = 0;
      for (final int element : (List<Integer>) getItemFourteenList()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      size += 2 * getItemFourteenList().size();
    }
    if (hasNumber44()) {
      size += g
        .c(92, getNumber44());
    }
    if (hasNumber45()) {
      size += g
        .c(93, getNumber45());
    }
    if (hasFlagSeventeen()) {
      size += g
        .a(94, getFlagSeventeen());
    }
    if (hasNumber46()) {
      size += g
        .c(95, getNumber46());
    }
    for (final Rule element : (List<Rule>) getRule2List()) {
      size += g
        .c(96, element);
    }
    {
      int dataSize = 0;
      for (final long element : (List<Long>) getCode4List()) {
        dataSize += g
          .f(element);
      }
      size += dataSize;
      // code4_ is sized with g.f like timestamp_, plus 2 per element.
      size += 2 * getCode4List().size();
    }
    if (hasNumber47()) {
      size += g
        .c(98, getNumber47());
    }
    if (hasNumber48()) {
      size += g
        .c(99, getNumber48());
    }
    if (hasNumber49()) {
      size += g
        .c(100, getNumber49());
    }
    if (hasNumber50()) {
      size += g
        .c(101, getNumber50());
    }
    if (hasFlagEightyOne()) {
      size += g
        .a(102, getFlagEightyOne());
    }
    if (hasNumber51()) {
      size += g
        .c(103, getNumber51());
    }
    if (hasNumber52()) {
      size += g
        .c(104, getNumber52());
    }
    if (hasNumber53()) {
      size += g
        .c(105, getNumber53());
    }
    // Counted at 106 in the same position a(g) writes it, so both methods keep ascending number
    // order.
    if (hasNumber39Two()) {
      size += g
        .c(106, getNumber39Two());
    }
    if (hasItemEight()) {
      size += g
        .c(107, getItemEight());
    }
    if (hasNumber54()) {
      size += g
        .c(108, getNumber54());
    }
    if (hasNumber55()) {
      size += g
        .c(109, getNumber55());
    }
    if (hasNumber56()) {
      size += g
        .c(110, getNumber56());
    }
    if (hasNumber57()) {
      size += g
        .c(111, getNumber57());
    }
    if (hasNumber58()) {
      size += g
        .a(112, getNumber58());
    }
    if (hasCountSeven()) {
      size += g
        .c(113, getCountSeven());
    }
    for (final Marker element : (List<Marker>) getItemNineList()) {
      size += g
        .c(114, element);
    }
    if (hasCountSix()) {
      size += g
        .c(115, getCountSix());
    }
    // Adds the size reported by c_().a(), mirroring the final c_().a(output) write.
    size += c_().a();
    // The cache is set only after the full sum, so a throw partway through leaves it at -1 and the
    // next call recomputes.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Creates a fresh builder, passes data to its a method, then calls buildParsed; any IOException
   * from either step reaches the caller.
   */
  public static MessageHolder parseFrom(final byte[] data)
      throws java.io.IOException {
    // The cast is needed because a is declared to return a broader type than MessageHolderBuilder.
    return ((MessageHolderBuilder) newBuilderInstance().a(data))
        .buildParsed();
  }

  /**
   * Each call returns a new builder from MessageHolderBuilder.create, so builders are never shared
   * between callers.
   */
  public static MessageHolderBuilder
      newBuilderInstance() {
    return MessageHolderBuilder.create();
  }
  public MessageHolderBuilder builderForType() {
    return newBuilderInstance();
  }
  /**
   * Static, and distinct from the builder's instance mergeFrom it calls: a fresh builder receives
   * the prototype.
   */
  public static MessageHolderBuilder mergeFrom(final MessageHolder prototype) {
    return newBuilderInstance().mergeFrom(prototype);
  }
  /**
   * Passes this to the static mergeFrom, so the result is a new builder that had this instance
   * merged into it, and this instance is not changed.
   */
  public MessageHolderBuilder toBuilderInstance() {
    return mergeFrom(this);
  }
}
