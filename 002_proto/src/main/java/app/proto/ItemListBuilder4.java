/*
 * Builds ItemList4 values by adding Options2 items one at a time, by merging another ItemList4, or
 * by reading encoded input where each tag-10 entry is parsed with its own OptionsBuilder5. The
 * list inside result begins as the shared empty list and is replaced with an ArrayList on the
 * first addition. buildPartial then wraps it unmodifiable and gives up result, so a builder
 * produces one message.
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
import java.util.Collections;

public final class ItemListBuilder4 extends
    com.google.a.bh<ItemListBuilder4> {

  private ItemList4 result;

  // Construct using ItemList4.newBuilderStatic()
  private ItemListBuilder4() {}

  static ItemListBuilder4 create() {
    ItemListBuilder4 builder = new ItemListBuilder4();
    builder.result = new ItemList4();
    return builder;
  }

  protected ItemList4 getResult() {
    return result;
  }

  public ItemListBuilder4 copyBuilder() {
    return create().mergeFromValue(result);
  }

  public bs c(br other) {

    return mergeFromMessage(other);
  }

  public bu b(f input, bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }

  public an g() {
    return ItemList4.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public ItemList4 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
      "build() has already been called on this Builder.");
    }
    // Skipped while items is still the Collections.EMPTY_LIST instance; any other list is wrapped,
    // so the list reachable from the built message cannot be modified through it.
    if (result.items != Collections.EMPTY_LIST) {
      result.items =
      Collections.unmodifiableList(result.items);
    }
    ItemList4 returnMe = result;
    result = null;
    return returnMe;
  }

  public ItemList4 buildChecked() {
    if (result != null && !k()) {
      throw a((br)result);
    }
    return buildPartial();
  }

  final ItemList4 buildStrict() {
    if (!k()) {
      throw a((br)result).a();
    }
    return buildPartial();
  }

  public bt m() {
    return buildChecked();
  }

  public ItemListBuilder4 mergeFromMessage(br other) {
    if (other instanceof ItemList4) {
      return mergeFromValue((ItemList4)other);
    } else {
      super.b(other);
      return this;
    }
  }


  public ItemListBuilder4 mergeFromValue(ItemList4 other) {
    if (other == ItemList4.getDefaultInstance()) return this;

    // Items are appended, not replaced: merging [a, b] into a builder holding [c] leaves [c, a,
    // b]. The Options2 objects themselves are shared, not copied.
    if (!other.items.isEmpty()) {
      // The starting list is the immutable empty list, so it is swapped for an ArrayList before
      // addAll.
      if (result.items.isEmpty()) {
        result.items = new java.util.ArrayList<Options2>();
      }
      result.items.addAll(other.items);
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

  public ItemListBuilder4 mergeFromCodedStream(
      f input,
      bd extensionRegistry) {

    ca unknownFields = bz.a(d_());

    while (true) {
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
        // Each entry gets a fresh OptionsBuilder5; input.a reads into it and buildPartial, which
        // skips the completeness check, supplies the item. Repeated entries each add one element.
        case 10: {
          OptionsBuilder5 subBuilder = Options2.newBuilderStatic();

          input.a(subBuilder, extensionRegistry);
          addItem(subBuilder.buildPartial());
          break;
        }
      }
    }
  }


  public ItemListBuilder4 addItem(Options2 value) {
    // Null items are rejected here, before the list is touched.
    if (value == null) {
      throw new NullPointerException();
    }
    // Same swap as in mergeFromValue; an empty ArrayList also passes this test and is simply
    // replaced by another.
    if (result.items.isEmpty()) {
      result.items = new java.util.ArrayList<Options2>();
    }
    result.items.add(value);
    return this;
  }

}
