package app.proto;

/**
 * Builder for Item. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class ItemBuilder extends com.google.a.bh<ItemBuilder> {
  private Item result;

  private ItemBuilder() {}

  static ItemBuilder create() {
    ItemBuilder builder = new ItemBuilder();
    builder.result = new Item();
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

  public ItemBuilder clone() {
    return create().mergeFrom(result);
  }

  public com.google.a.an g() {
    return Item.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Item build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  Item buildParsed() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  public Item buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Item returnMe = result;
    result = null;
    return returnMe;
  }

  public ItemBuilder mergeFromMessage(com.google.a.br other) {
    if (other instanceof Item) {
      return mergeFrom((Item) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Present scalars in other overwrite, message fields merge, repeated fields append.
   */
  public ItemBuilder mergeFrom(Item other) {
    if (other == Item.getDefaultInstance()) {
      return this;
    }
    b(other.c_());
    return this;
  }

  public ItemBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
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
      }
    }
  }
}
