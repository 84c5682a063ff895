/*
 * Accumulates an ItemSet whose repeated items list holds Metrics, filled either by mergeItems
 * copying another ItemSet or by mergeFromStream decoding field 1 sub-messages. Both paths replace
 * an empty items list with a fresh ArrayList before adding, so they only append to a list this
 * builder created. buildPartial then makes the list read-only and hands result over, leaving the
 * builder spent.
 */
package app.proto;

/**
 * Builder for ItemSet. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class ListMessageBuilder extends com.google.a.bh<ListMessageBuilder> {
  private ItemSet result;

  private ListMessageBuilder() {}

  static ListMessageBuilder newBuilder() {
    ListMessageBuilder builder = new ListMessageBuilder();
    builder.result = new ItemSet();
    return builder;
  }

  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return result;
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return clone();
  }

  public ListMessageBuilder clone() {
    // Copies through mergeItems into a new builder, so the clone gets its own ArrayList holding
    // the same Metrics references.
    return newBuilder().mergeItems(result);
  }

  public com.google.a.an g() {
    return ItemSet.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public ItemSet build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  ItemSet buildChecked() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  public ItemSet buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // The identity test leaves the shared Collections.EMPTY_LIST alone; any other list becomes
    // read-only in the returned ItemSet.
    if (result.items != java.util.Collections.EMPTY_LIST) {
      result.items = java.util.Collections.unmodifiableList(result.items);
    }
    ItemSet returnMe = result;
    result = null;
    return returnMe;
  }

  public ListMessageBuilder mergeFromMessage(com.google.a.br other) {
    if (other instanceof ItemSet) {
      return mergeItems((ItemSet) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Present scalars in other overwrite, message fields merge, repeated fields append.
   */
  public ListMessageBuilder mergeItems(ItemSet other) {
    if (other == ItemSet.getDefaultInstance()) {
      return this;
    }
    if (!other.items.isEmpty()) {
      // An empty list may be the shared Collections.EMPTY_LIST, which rejects add, so a new
      // ArrayList is made first; a non-empty list is appended to in place.
      if (result.items.isEmpty()) {
        result.items = new java.util.ArrayList<Metrics>();
      }
      result.items.addAll(other.items);
    }
    b(other.c_());
    return this;
  }

  public ListMessageBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default:
          // Unknown tags are kept; a false result ends the message as tag 0 does.
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        // Tag 10 is field 1 with wire type 2, a length-delimited Metrics message; the default
        // branch written above does not shadow it, because switch order has no effect. Each
        // occurrence appends one element, so three such entries give a three-element list.
        case 10: {
          MetricsBuilder subBuilder = Metrics.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.items.isEmpty()) {
            result.items = new java.util.ArrayList<Metrics>();
          }
          result.items.add(subBuilder.buildPartialImpl());
          break;
        }
      }
    }
  }
}
