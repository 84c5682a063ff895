/*
 * Catalog is an immutable-looking message holding two repeated Snapshot8 lists (items and extras),
 * 23 optional ints and one optional long, each with its own presence flag, plus a repeated Integer
 * list and a repeated Long list. It has no setters of its own; its fields are package-private, and
 * every getter returns the stored field unchanged. b() asks each nested Snapshot8 for its own b().
 * a(output) walks the fields in ascending field number and emits only the set ones. a() totals a
 * per-field size over the same walk and caches the total. New instances come from SettingsBuilder
 * via newBuilder, toBuilder and parseFrom.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Catalog extends com.google.a.bg {
  
  /**
   * Shared instance left in its constructed state, with empty lists, zeros and every flag false;
   * both default-instance getters return this one object.
   */
  private static final Catalog DEFAULT_INSTANCE = new Catalog();
  /**
   * The one-letter overrides t, u and v only forward to newBuilderForType,
   * getDefaultInstanceForType and toBuilder, so changes belong in those typed methods.
   */
  public com.google.a.bs t() {
    return newBuilderForType();
  }
  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }
  public com.google.a.bu v() {
    return toBuilder();
  }
  public Catalog getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  public static Catalog getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static final com.google.a.an getDescriptor() {
    return MessageDescriptors.nodeAccessorW;
  }
  protected com.google.a.bl q() {
    return MessageDescriptors.nodeFieldX;
  }
  /**
   * Both Snapshot8 lists start as the shared immutable empty list from the constructor, so the
   * getters never return null on a fresh instance.
   */
  List<Snapshot8> items;
  public List<Snapshot8> getItems() {
    return items;
  }
  List<Snapshot8> extras;
  public List<Snapshot8> getExtras() {
    return extras;
  }
  /**
   * Each optional scalar is a flag plus a value; the getter returns the value even when the flag
   * is false, which for an untouched field is the 0 set in the constructor.
   */
  boolean field3Set;
  int field3;
  public boolean hasField3() {
    return field3Set;
  }
  public int getField3() {
    return field3;
  }
  
  boolean field4Set;
  int field4;
  public boolean hasField4() {
    return field4Set;
  }
  public int getField4() {
    return field4;
  }
  
  boolean field5Set;
  int field5;
  public boolean hasField5() {
    return field5Set;
  }
  public int getField5() {
    return field5;
  }
  
  boolean field6Set;
  int field6;
  public boolean hasField6() {
    return field6Set;
  }
  public int getField6() {
    return field6;
  }
  
  boolean field7Set;
  int field7;
  public boolean hasField7() {
    return field7Set;
  }
  public int getField7() {
    return field7;
  }
  
  boolean field8Set;
  int field8;
  public boolean hasField8() {
    return field8Set;
  }
  public int getField8() {
    return field8;
  }
  
  boolean field9Set;
  int field9;
  public boolean hasField9() {
    return field9Set;
  }
  public int getField9() {
    return field9;
  }
  
  boolean field10Set;
  int field10;
  public boolean hasField10() {
    return field10Set;
  }
  public int getField10() {
    return field10;
  }
  
  boolean field11Set;
  int field11;
  public boolean hasField11() {
    return field11Set;
  }
  public int getField11() {
    return field11;
  }
  
  boolean field12Set;
  int field12;
  public boolean hasField12() {
    return field12Set;
  }
  public int getField12() {
    return field12;
  }
  
  boolean field13Set;
  int field13;
  public boolean hasField13() {
    return field13Set;
  }
  public int getField13() {
    return field13;
  }
  
  boolean field14Set;
  int field14;
  public boolean hasField14() {
    return field14Set;
  }
  public int getField14() {
    return field14;
  }
  
  /**
   * The presence of field15 through field19 is kept in field9Set2 through field13Set2, so flipping
   * field9Set leaves hasField15 unchanged, and the reverse.
   */
  boolean field9Set2;
  int field15;
  public boolean hasField15() {
    return field9Set2;
  }
  public int getField15() {
    return field15;
  }
  
  boolean field10Set2;
  int field16;
  public boolean hasField16() {
    return field10Set2;
  }
  public int getField16() {
    return field16;
  }
  
  boolean field11Set2;
  int field17;
  public boolean hasField17() {
    return field11Set2;
  }
  public int getField17() {
    return field17;
  }
  
  boolean field12Set2;
  int field18;
  public boolean hasField18() {
    return field12Set2;
  }
  public int getField18() {
    return field18;
  }
  
  boolean field13Set2;
  int field19;
  public boolean hasField19() {
    return field13Set2;
  }
  public int getField19() {
    return field19;
  }
  
  
  /**
   * Repeated field 20 has no presence flag: an empty list means absent, and a() and a(output)
   * simply skip it.
   */
  List<Integer> field20List;
  public List<Integer>
      getField20List() {
    return field20List;
  }
  
  boolean field21Set;
  int field21;
  public boolean hasField21() {
    return field21Set;
  }
  public int getField21() {
    return field21;
  }
  
  boolean field22Set;
  int field22;
  public boolean hasField22() {
    return field22Set;
  }
  public int getField22() {
    return field22;
  }
  
  boolean field23Set;
  int field23;
  public boolean hasField23() {
    return field23Set;
  }
  public int getField23() {
    return field23;
  }
  
  boolean field24Set;
  int field24;
  public boolean hasField24() {
    return field24Set;
  }
  public int getField24() {
    return field24;
  }
  
  boolean field25Set;
  int field25;
  public boolean hasField25() {
    return field25Set;
  }
  public int getField25() {
    return field25;
  }
  
  boolean field26Set;
  int field26;
  public boolean hasField26() {
    return field26Set;
  }
  public int getField26() {
    return field26;
  }
  
  
  List<Long> field27List;
  public List<Long>
      getField27List() {
    return field27List;
  }
  
  boolean field28Set;
  long field28;
  public boolean hasField28() {
    return field28Set;
  }
  public long getField28() {
    return field28;
  }
  
  /**
   * Collections.emptyList returns one shared immutable list, so any code that appends to these
   * lists must first swap in a list of its own, as PageStateBuilder does for its list.
   */
  Catalog() {
    items = Collections.emptyList();;
    extras = Collections.emptyList();;
    field3 = 0;
    field4 = 0;
    field5 = 0;
    field6 = 0;
    field7 = 0;
    field8 = 0;
    field9 = 0;
    field10 = 0;
    field11 = 0;
    field12 = 0;
    field13 = 0;
    field14 = 0;
    field15 = 0;
    field16 = 0;
    field17 = 0;
    field18 = 0;
    field19 = 0;
    field20List = Collections.emptyList();;
    field21 = 0;
    field22 = 0;
    field23 = 0;
    field24 = 0;
    field25 = 0;
    field26 = 0;
    field27List = Collections.emptyList();;
    field28 = 0L;
  }
  static {
    MessageDescriptors.getDescriptor();
    MessageDescriptors.registerAllExtensions();
  }
  /**
   * Returns false at the first nested Snapshot8 whose b() is false, checking items before extras;
   * empty lists give true, and scalar fields are never consulted.
   */
  public final boolean b() {
    for (Snapshot8 element : getItems()) {
      if (!element.b()) return false;
    }
    for (Snapshot8 element : getExtras()) {
      if (!element.b()) return false;
    }
    return true;
  }
  
  /**
   * Fields are emitted in ascending field number, one call per list element in list order. An
   * unset scalar is skipped entirely even though its getter would return 0. The c_() object writes
   * to the same output last.
   */
  public void a(com.google.a.g output) {
    for (Snapshot8 element : getItems()) {
      output.e(1, element);
    }
    for (Snapshot8 element : getExtras()) {
      output.e(2, element);
    }
    if (hasField3()) {
      output.h(3, getField3());
    }
    if (hasField4()) {
      output.h(4, getField4());
    }
    if (hasField5()) {
      output.h(5, getField5());
    }
    if (hasField6()) {
      output.h(6, getField6());
    }
    if (hasField7()) {
      output.h(7, getField7());
    }
    if (hasField8()) {
      output.h(8, getField8());
    }
    if (hasField9()) {
      output.h(9, getField9());
    }
    if (hasField10()) {
      output.h(10, getField10());
    }
    if (hasField11()) {
      output.h(11, getField11());
    }
    if (hasField12()) {
      output.h(12, getField12());
    }
    if (hasField13()) {
      output.h(13, getField13());
    }
    if (hasField14()) {
      output.h(14, getField14());
    }
    if (hasField15()) {
      output.h(15, getField15());
    }
    if (hasField16()) {
      output.h(16, getField16());
    }
    if (hasField17()) {
      output.h(17, getField17());
    }
    if (hasField18()) {
      output.h(18, getField18());
    }
    if (hasField19()) {
      output.h(19, getField19());
    }
    // No flag check here: each list element is written, including zeros, and an empty list writes
    // nothing.
    for (Integer element : getField20List()) {
      output.h(20, element);
    }
    if (hasField21()) {
      output.h(21, getField21());
    }
    if (hasField22()) {
      output.h(22, getField22());
    }
    if (hasField23()) {
      output.h(23, getField23());
    }
    if (hasField24()) {
      output.h(24, getField24());
    }
    if (hasField25()) {
      output.h(25, getField25());
    }
    if (hasField26()) {
      output.h(26, getField26());
    }
    for (Long element : getField27List()) {
      output.f(27, element);
    }
    // Field 28 is the only long scalar and goes through e rather than the h used for the int
    // fields.
    if (hasField28()) {
      output.e(28, getField28());
    }
    c_().a(output); 
  }
  
  /**
   * -1 marks the size as not yet computed. Once a() stores a value it is returned from then on
   * without recomputation, so fields changed after the first call are not reflected.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
  
    size = 0;
     {
      for (Snapshot8 element : getItems()) {
        size += com.google.a.g
          .c(1, element);
      }
    }
     {
      for (Snapshot8 element : getExtras()) {
        size += com.google.a.g
          .c(2, element);
      }
    }
    if (hasField3()) {
      size += com.google.a.g
        .c(3, getField3());
    }
    if (hasField4()) {
      size += com.google.a.g
        .c(4, getField4());
    }
    if (hasField5()) {
      size += com.google.a.g
        .c(5, getField5());
    }
    if (hasField6()) {
      size += com.google.a.g
        .c(6, getField6());
    }
    if (hasField7()) {
      size += com.google.a.g
        .c(7, getField7());
    }
    if (hasField8()) {
      size += com.google.a.g
        .c(8, getField8());
    }
    if (hasField9()) {
      size += com.google.a.g
        .c(9, getField9());
    }
    if (hasField10()) {
      size += com.google.a.g
        .c(10, getField10());
    }
    if (hasField11()) {
      size += com.google.a.g
        .c(11, getField11());
    }
    if (hasField12()) {
      size += com.google.a.g
        .c(12, getField12());
    }
    if (hasField13()) {
      size += com.google.a.g
        .c(13, getField13());
    }
    if (hasField14()) {
      size += com.google.a.g
        .c(14, getField14());
    }
    if (hasField15()) {
      size += com.google.a.g
        .c(15, getField15());
    }
    if (hasField16()) {
      size += com.google.a.g
        .c(16, getField16());
    }
    if (hasField17()) {
      size += com.google.a.g
        .c(17, getField17());
    }
    if (hasField18()) {
      size += com.google.a.g
        .c(18, getField18());
    }
    if (hasField19()) {
      size += com.google.a.g
        .c(19, getField19());
    }
     {
      // The per-element values are summed, then a constant 2 is added per element for the key of
      // field 20: 20 × 8 = 160 is above 127, the largest one-byte varint, so the key needs two
      // bytes. Three elements therefore add 6 plus their data sizes.
      int dataSize = 0;
      for (Integer element : getField20List()) {
        dataSize += com.google.a.g
          .c(element);
      }
      size += dataSize;
      size += (2) * getField20List().size();
    }
    if (hasField21()) {
      size += com.google.a.g
        .c(21, getField21());
    }
    if (hasField22()) {
      size += com.google.a.g
        .c(22, getField22());
    }
    if (hasField23()) {
      size += com.google.a.g
        .c(23, getField23());
    }
    if (hasField24()) {
      size += com.google.a.g
        .c(24, getField24());
    }
    if (hasField25()) {
      size += com.google.a.g
        .c(25, getField25());
    }
    if (hasField26()) {
      size += com.google.a.g
        .c(26, getField26());
    }
     {
      // The same layout as field 20: 27 × 8 = 216 also needs a two-byte key, so each of the Long
      // elements adds 2 on top of its own data size.
      int dataSize = 0;
      for (Long element : getField27List()) {
        dataSize += com.google.a.g
          .f(element);
      }
      size += dataSize;
      size += (2) * getField27List().size();
    }
    if (hasField28()) {
      size += com.google.a.g
        .b(28, getField28());
    }
    // The c_() part is added after all declared fields, and the total is stored so the next call
    // returns it at once.
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  
  /**
   * The bytes go to a fresh SettingsBuilder through a, and buildChecked then produces the
   * instance.
   */
  public static Catalog parseFrom(byte[] data) {
    return ((SettingsBuilder) newBuilder().a(data)).buildChecked();
  }
  
  public static SettingsBuilder newBuilder() {
    return SettingsBuilder.create();
  }
  public SettingsBuilder newBuilderForType() { return newBuilder(); }
  public static SettingsBuilder
      newBuilderFrom(Catalog prototype) {
    return newBuilder().mergeSettings(prototype);
  }
  public SettingsBuilder toBuilder() { return newBuilderFrom(this); }
  
}
