/*
 * Builds a MetricsEvent by writing into one private instance, which buildPartial hands to the
 * caller and then forgets. Scalar fields come in through the setters, from mergeFrom, or from
 * mergeFromStream, which reads tags until 0. The nested filter has two paths. setFilter replaces
 * it outright, while mergeFilter, used by mergeFrom, combines into an existing non-default filter
 * through a Config3 builder. Once built, the builder holds no message, so setters and getters on
 * it fail.
 */
package app.proto;

public final class MetricsEventBuilder extends com.google.a.bh<MetricsEventBuilder>
{
  /**
   * Null after buildPartial; all accessors read and write through it.
   */
  private MetricsEvent message;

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

  private MetricsEventBuilder()
  {
  }

  static MetricsEventBuilder create()
  {
    MetricsEventBuilder builder = new MetricsEventBuilder();
    builder.message = new MetricsEvent();
    return builder;
  }

  protected MetricsEvent messageBeingBuilt()
  {
    return this.message;
  }
  /**
   * Returns a new builder whose message receives only the set fields of the current one, with the
   * filter passed through mergeFilter.
   */
  public MetricsEventBuilder copy() {
    return create().mergeFrom(this.message);
  }

  public com.google.a.an g() {
    return MetricsEvent.getDescriptor();
  }

  public boolean k() {
    return this.message.b();
  }

  public MetricsEvent build() {
    // A null message skips the check, so a spent builder fails in buildPartial with
    // IllegalStateException.
    if ((this.message != null) && (!k())) {
      throw a(this.message);
    }
    return buildPartial();
  }

  final MetricsEvent buildChecked()
  {
    // Same check as build, but it raises a(message).a() instead of a(message);
    // MetricsEvent.parseFrom reaches it.
    if (!k()) {
      throw a(this.message).a();
    }
    return buildPartial();
  }

  public MetricsEvent buildPartial()
  {
    if (this.message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // Handing the message over and clearing the reference stops later setters from changing the
    // returned event.
    MetricsEvent returnMe = this.message;
    this.message = null;
    return returnMe;
  }

  public MetricsEventBuilder mergeFrom(com.google.a.br other) {
    if ((other instanceof MetricsEvent)) {
      return mergeFrom((MetricsEvent)other);
    }
    super.b(other);
    return this;
  }

  public MetricsEventBuilder mergeFrom(MetricsEvent other)
  {
    // Merging the shared default is a no-op, detected by reference comparison.
    if (other == MetricsEvent.getDefaultInstance()) {
      return this;
    }
    if (other.hasStartTime()) {
      setStartTime(other.getStartTime());
    }
    if (other.hasEndTime()) {
      setEndTime(other.getEndTime());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasLimit()) {
      setLimit(other.getLimit());
    }
    if (other.hasOffset()) {
      setOffset(other.getOffset());
    }
    // The filter is merged, not replaced: if a non-default filter is already set, other's filter
    // is combined into it.
    if (other.hasFilter()) {
      mergeFilter(other.getFilter());
    }
    b(other.c_());
    return this;
  }

  public MetricsEventBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry)
  {
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      // A tag is the field number times 8 plus the wire type. 8 and 16 are fields 1 and 2, and 24,
      // 32 and 40 are fields 3 to 5, all with wire type 0. 50 is field 6 with wire type 2, the
      // embedded Config3.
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
        setStartTime(input.x());
        break;
      case 16:
        setEndTime(input.x());
        break;
      case 24:
        setCount(input.j());
        break;
      case 32:
        setLimit(input.j());
        break;
      case 40:
        setOffset(input.j());
        break;
      case 50:
        // Seeds the sub-builder from the filter already present, so a second field 6 in the stream
        // is read on top of the first instead of discarding it.
        OptionsBuilder3 subBuilder = Config3.newBuilder();
        if (hasFilter()) {
          subBuilder.mergeFrom(getFilter());
        }
        input.a(subBuilder, extensionRegistry);
        // Uses setFilter rather than mergeFilter because the sub-builder already holds the
        // combined value.
        setFilter(subBuilder.buildPartialValue());
      }
    }
  }

  public MetricsEventBuilder setStartTime(long value) {
    this.message.startTimeSet = true;
    this.message.startTime = value;
    return this;
  }

  public MetricsEventBuilder setEndTime(long value) {
    this.message.endTimeSet = true;
    this.message.endTime = value;
    return this;
  }

  public MetricsEventBuilder setCount(int value) {
    this.message.countSet = true;
    this.message.count = value;
    return this;
  }

  public MetricsEventBuilder setLimit(int value) {
    this.message.limitSet = true;
    this.message.limit = value;
    return this;
  }

  public MetricsEventBuilder setOffset(int value) {
    this.message.offsetSet = true;
    this.message.offset = value;
    return this;
  }

  public boolean hasFilter()
  {
    return this.message.hasFilter();
  }

  public Config3 getFilter()
  {
    return this.message.getFilter();
  }

  public MetricsEventBuilder setFilter(Config3 value)
  {
    // Null is refused before any state changes.
    if (value == null)
      throw new NullPointerException();
    this.message.filterSet = true;
    this.message.filter = value;
    return this;
  }

  public MetricsEventBuilder mergeFilter(Config3 value)
  {
    // Takes the combining path only when a filter is set and it is not Config3's default;
    // otherwise value is stored as given.
    if ((this.message.hasFilter()) && (this.message.filter != Config3.getDefaultInstance())) {
      this.message.filter = Config3.newBuilderFrom(this.message.filter).mergeFrom(value).buildPartialValue();
    }
    else
      this.message.filter = value;
    // Set even when value is the default Config3, so a(output) will then write field 6.
    this.message.filterSet = true;
    return this;
  }
}
