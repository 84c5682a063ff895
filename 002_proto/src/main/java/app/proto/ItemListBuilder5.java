/*
 * Gathers Record3 entries into the ItemList5 held in result and hands that message out once:
 * buildPartial wraps a builder-made list as unmodifiable, returns the message and sets result to
 * null. Entries are appended by addItem, by mergeResult from another ItemList5, and by the parser,
 * which turns each tag 10 into a nested RecordBuilder6 parse. Wherever the list is filled, an
 * empty list is first replaced with a new ArrayList, since the starting Collections.emptyList()
 * rejects additions.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class ItemListBuilder5 extends com.google.a.bh<ItemListBuilder5> {

  @Override
  public com.google.a.b a(com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    return mergeFromParser(input, extensionRegistry);
  }

  @Override
  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromGeneric(other);
  }

  @Override
  public com.google.a.bu b(com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    return mergeFromParser(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromGeneric(other);
  }

  @Override
  protected com.google.a.bg l() {
    return getResult();
  }

  @Override
  public com.google.a.bt m() {
    return buildChecked();
  }

  @Override
  public com.google.a.br n() {
    return buildChecked();
  }

  @Override
  public com.google.a.bh o() {
    return copy();
  }

  private ItemListBuilder5() {}

  static ItemListBuilder5 newBuilder() {
    ItemListBuilder5 builder = new ItemListBuilder5();
    builder.result = new ItemList5();
    return builder;
  }

  private ItemList5 result;

  protected ItemList5 getResult() {
    return result;
  }

  public ItemListBuilder5 copy() {
    return newBuilder().mergeResult(result);
  }

  public com.google.a.an g() {
    return ItemList5.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public ItemList5 buildChecked() {
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final ItemList5 buildStrict() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public ItemList5 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Identity comparison with EMPTY_LIST: a list that was never filled stays shared, while a
    // filled one is wrapped read-only.
    if (result.items != Collections.EMPTY_LIST) {
      result.items =
        Collections.unmodifiableList(result.items);
    }
    ItemList5 returnMe = result;
    result = null;
    return returnMe;

  }

  public ItemListBuilder5 mergeFromGeneric(com.google.a.br other) {
    ItemListBuilder5 returnMe = this;
    if (other instanceof ItemList5) {
      returnMe = mergeResult((ItemList5) other);
    } else {
      super.b(other);
    }
    return returnMe;
  }
  
  /**
   * Appends the source's entries after any already held, so merging two single-entry lists yields
   * two entries; the shared default instance is ignored by identity.
   */
  public ItemListBuilder5 mergeResult(ItemList5 in) {
    if (in != ItemList5.getDefaultInstance()) {
      if (!in.items.isEmpty()) {
        if (result.items.isEmpty()) {
          result.items = new ArrayList<Record3>();
        }
        result.items.addAll(in.items);
      }
      b(in.c_());
    }
    return this;
  }
  

  public ItemListBuilder5 mergeFromParser(com.google.a.f input,
      com.google.a.bd extensionRegistry)  {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        // A tag of 0 marks the end of the input.
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A fresh sub-builder is filled by
        // input.a and finished for each occurrence, so each tag adds exactly one entry, in stream
        // order.
        case 10: {
          RecordBuilder6 subBuilder = Record3.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addItem(subBuilder.finishBuild());
          break;
        }
      }
    }
  }
  
  /**
   * Null is rejected before the list is touched, so a failed call leaves the builder unchanged; a
   * call after a build throws NullPointerException on result instead.
   */
  public ItemListBuilder5 addItem(Record3 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.items.isEmpty()) {
      result.items = new ArrayList<Record3>();
    }
    result.items.add(value);
    return this;
  }
}
