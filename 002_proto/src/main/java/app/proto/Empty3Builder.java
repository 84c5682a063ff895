package app.proto;

/**
 * Builder for Empty3. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class Empty3Builder extends com.google.a.bh<Empty3Builder> {
  private Empty3 result;

  private Empty3Builder() {}

  static Empty3Builder create() {
    Empty3Builder builder = new Empty3Builder();
    builder.result = new Empty3();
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

  public Empty3Builder clone() {
    return create().mergeFrom(result);
  }

  public com.google.a.an g() {
    return Empty3.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Empty3 build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  Empty3 buildParsed() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  public Empty3 buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Empty3 returnMe = result;
    result = null;
    return returnMe;
  }

  public Empty3Builder mergeFromMessage(com.google.a.br other) {
    if (other instanceof Empty3) {
      return mergeFrom((Empty3) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Present scalars in other overwrite, message fields merge, repeated fields append.
   */
  public Empty3Builder mergeFrom(Empty3 other) {
    if (other == Empty3.getDefaultInstance()) {
      return this;
    }
    b(other.c_());
    return this;
  }

  public Empty3Builder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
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
