/*
 * Assembles a Counters by writing straight into one private message, which create allocates and
 * buildPartial hands over and then drops. Values arrive through the setters, through mergeFrom
 * from another message, or through mergeFromStream, which reads tagged fields until tag 0. Once a
 * build method has returned, the builder holds no message, so setters and merges on it fail; a new
 * create or copy is needed to continue. The overrides at the top only forward to the named
 * methods.
 */
package app.proto;

public final class CountersBuilder extends com.google.a.bh<CountersBuilder>
{
  /**
   * Null once built; every setter writes through this reference.
   */
  private Counters message;

  // Typed bridges for the library's builder interfaces.
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return messageBeingBuilt();
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return copy();
  }

  private CountersBuilder()
  {
  }

  static CountersBuilder create()
  {
    CountersBuilder builder = new CountersBuilder();
    builder.message = new Counters();
    return builder;
  }

  protected Counters messageBeingBuilt()
  {
    return this.message;
  }
  /**
   * Produces an independent builder: create allocates a new message, and mergeFrom copies into it
   * only the set fields of the current one.
   */
  public CountersBuilder copy() {
    return create().mergeFrom(this.message);
  }

  public com.google.a.an g() {
    return Counters.getDescriptor();
  }

  public boolean k() {
    return this.message.b();
  }

  public Counters build() {
    // The null test lets a spent builder reach buildPartial and its IllegalStateException instead
    // of calling k() on a null message.
    if ((this.message != null) && (!k())) {
      throw a(this.message);
    }
    return buildPartial();
  }

  final Counters buildChecked()
  {
    if (!k()) {
      throw a(this.message).a();
    }
    return buildPartial();
  }

  public Counters buildPartial()
  {
    if (this.message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // Ownership passes to the caller. Clearing the field stops later setters from altering a
    // message that has already been returned, and a second call finds null and throws.
    Counters returnMe = this.message;
    this.message = null;
    return returnMe;
  }

  public CountersBuilder mergeFrom(com.google.a.br other) {
    if ((other instanceof Counters)) {
      return mergeFrom((Counters)other);
    }
    super.b(other);
    return this;
  }

  public CountersBuilder mergeFrom(Counters other)
  {
    // This is a reference check only. An equal but distinct all-unset message still runs the field
    // checks below, which copy nothing.
    if (other == Counters.getDefaultInstance()) {
      return this;
    }
    // Only set fields overwrite; unset fields in other leave this builder's values alone. For
    // example, merging {second=5} into {first=1, second=2} gives {first=1, second=5}.
    if (other.hasFirst()) {
      setFirst(other.getFirst());
    }
    if (other.hasSecond()) {
      setSecond(other.getSecond());
    }
    if (other.hasThird()) {
      setThird(other.getThird());
    }
    if (other.hasFourth()) {
      setFourth(other.getFourth());
    }
    b(other.c_());
    return this;
  }

  public CountersBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry)
  {
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      // A tag is the field number times 8 plus the wire type, so 8, 16, 24 and 32 are fields 1 to
      // 4 with wire type 0. Other tags go to the default branch, which ends the read when its call
      // returns false.
      switch (tag) {
      default:
        if (!a(input, unknownFields, extensionRegistry, tag)) {
          c(unknownFields.a());
          return this;
        }
        break;
      case 0:
        // Tag 0 marks the end of the input.
        c(unknownFields.a());
        return this;
      case 8:
        setFirst(input.j());
        break;
      case 16:
        setSecond(input.j());
        break;
      case 24:
        setThird(input.j());
        break;
      case 32:
        setFourth(input.j());
      }
    }
  }

  /**
   * Marks the field as set even for 0, so a(output) will write it.
   */
  public CountersBuilder setFirst(int value) {
    this.message.firstSet = true;
    this.message.first = value;
    return this;
  }

  public CountersBuilder setSecond(int value) {
    this.message.secondSet = true;
    this.message.second = value;
    return this;
  }

  public CountersBuilder setThird(int value) {
    this.message.thirdSet = true;
    this.message.third = value;
    return this;
  }

  public CountersBuilder setFourth(int value) {
    this.message.fourthSet = true;
    this.message.fourth = value;
    return this;
  }
}
