/*
 * Mutates a single Tag in place and gives up the object on build, the same life cycle as
 * MetricsBuilder. Stream parsing recognizes tag 8 for value and tag 18 for label, and passes any
 * other tag to the base a(). Merging copies only the fields whose flag is set on the source, and
 * null labels are refused.
 */
package app.proto;

public final class TagBuilder
    extends com.google.a.bh<TagBuilder> {

  private Tag message;


  public com.google.a.b a(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }
  public com.google.a.bu b(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }
  public com.google.a.bs c(com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return getMessage();
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() { return cloneBuilder(); }
  private TagBuilder() {}

  static TagBuilder create() {
    final TagBuilder result = new TagBuilder();
    // Gives the builder its own Tag, which the setters write to directly.
    result.message = new Tag();
    return result;
  }

  protected Tag getMessage() { return message; }

  public TagBuilder cloneBuilder() {
    return create().mergeFrom(message);
  }

  public com.google.a.an g() {
    return Tag.getDescriptor();
  }

  public boolean k() {
    return message.b();
  }

  public Tag build() {
    // A null message skips k(), so buildPartialImpl reports reuse with IllegalStateException.
    if (message != null && !k()) {
      throw a((com.google.a.br) message);
    }
    return buildPartialImpl();
  }

  final Tag buildOrThrow() throws com.google.a.ar {
    if (!k()) {
      throw a((com.google.a.br) message).a();
    }
    return buildPartialImpl();
  }

  public Tag buildPartialImpl() {
    if (message == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Tag returnMe = message;
    // Dropping the reference stops later setters from changing the Tag already returned.
    message = null;
    return returnMe;
  }

  public TagBuilder mergeFrom(com.google.a.br other) {
    if (other instanceof Tag) {
      return mergeFrom((Tag)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public TagBuilder mergeFrom(Tag other) {
    // Returning early for the shared default instance changes nothing, since it has no flags set.
    if (other == Tag.getDefaultInstance()) return this;
    if (other.hasValue()) {
      setValue(other.getValue());
    }
    if (other.hasLabel()) {
      setLabel(other.getLabel());
    }
    this.b(other.c_());
    return this;
  }


  public TagBuilder mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    com.google.a.ca unknownFields
      = com.google.a.bz.a(this.d_());
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 0: {
          this.c(unknownFields.a());
          return this;
        }
        case 8: {
          this.setValue(input.j());
          break;
        }
        // 18 = 2 × 8 + 2: label's low bits are 2, unlike value's tag 8 with low bits 0. The label
        // is read with u() and passed to setLabel.
        case 18: {
          this.setLabel(input.u());
          break;
        }
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }


  public TagBuilder setValue(int value) { message.hasValue = true;
    message.value = value; return this; }

  public TagBuilder setLabel(String value) {
    // Rejects null before touching the flag, so a failed call leaves hasLabel and label unchanged.
    if (value == null) { throw new NullPointerException(); }
    message.hasLabel = true;
    message.label = value; return this; }
}
