/*
 * Assembles a Counts by writing straight into one private Counts that it owns until a build call
 * hands it over. Values arrive from the setters, from merging another Counts, or from
 * mergeFromStream reading tagged fields. buildUnchecked then freezes the id list, returns the
 * message and drops its own reference, so each builder yields at most one message. The one-letter
 * overrides at the top only forward to the named methods, so callers that go through the
 * superclass reach the same logic.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for {@link Counts} messages.
 */
public final class CountsBuilder extends
    com.google.a.bh<CountsBuilder> {

  private Counts message;

  public com.google.a.b a(com.google.a.f input,
                          com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromRaw(other);
  }

  public com.google.a.bu b(com.google.a.f input,
                           com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromRaw(other);
  }

  protected com.google.a.bg l() {
    return getInternal();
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

  private CountsBuilder() {}

  /**
   * This is the only way to get a builder, since the constructor is private. It pairs the builder
   * with a fresh Counts, not the shared default instance, so setters never touch the default.
   */
  static CountsBuilder create() {
    final CountsBuilder builder = new CountsBuilder();
    builder.message = new Counts();
    return builder;
  }

  protected Counts getInternal() {
    return message;
  }

  /**
   * Merges the current message into a new builder. mergeFromMessage copies the ids into a fresh
   * ArrayList, so the copy and this builder do not share a list.
   */
  public CountsBuilder copy() {
    return create().mergeFromMessage(message);
  }

  public com.google.a.an g() {
    return Counts.descriptor();
  }

  public boolean k() {
    return this.message.b();
  }

  /**
   * Counts.b() always returns true, so k() is true and this check does not throw while a message
   * is held. After a build, message is null and the call goes on to buildUnchecked's
   * IllegalStateException.
   */
  public Counts build() {
    if ((this.message != null &&
         !this.k())) {
      throw a((com.google.a.br) message);
    }
    return this.buildUnchecked();
  }

  final Counts buildChecked() {
    if (!this.k()) {
      throw a((com.google.a.br) message).a();
    }
    return this.buildUnchecked();
  }

  public Counts buildUnchecked() {
    if ((this.message == null)) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }

    // This is an identity test against the empty list from Collections.emptyList. An untouched
    // list is left as is, while a filled ArrayList is wrapped so the built message's ids cannot be
    // changed through it.
    if ((this.message.dirtyHandlers != Collections.EMPTY_LIST)) {
      this.message.dirtyHandlers = Collections.unmodifiableList(this.message.dirtyHandlers);
    }

    Counts built = this.message;
    // Clearing the reference ends this builder. Later build calls throw, and later setters cannot
    // reach the message already returned.
    this.message = null;
    return built;
  }

  public CountsBuilder mergeFromRaw(com.google.a.br other) {
    if ((other instanceof Counts)) {
      return mergeFromMessage((Counts) other);
    }
    super.b(other);
    return this;
  }

  public CountsBuilder mergeFromMessage(Counts other) {
    // Merging the shared default instance does nothing. Otherwise count is copied only when other
    // has it: merging a message without a count keeps ours (5 stays 5), while one with count 0 set
    // overwrites it to 0. Ids are appended, so [1, 2] merged with [3] gives [1, 2, 3].
    if ((other == Counts.getDefaultInstance())) {
      // do nothing
    } else {
      if ((other.hasCountValue())) {
        this.setCount(other.getCount());
      }
      if ((!other.dirtyHandlers.isEmpty())) {
        // The shared empty list is immutable, so it is replaced before addAll to avoid an
        // UnsupportedOperationException.
        if ((this.message.dirtyHandlers.isEmpty())) {
          this.message.dirtyHandlers = new ArrayList<Integer>();
        }

        this.message.dirtyHandlers.addAll(other.dirtyHandlers);
      }

      super.b(other.c_());
    }

    return this;
  }

  public CountsBuilder mergeFromStream(com.google.a.f input,
                                       com.google.a.bd extensionRegistry)
    {
    com.google.a.ca fields = com.google.a.bz.a(this.d_());

    // Reads tags until tag 0, or until the superclass's a(...) returns false for an unknown tag.
    // Both exits first pass fields.a() to c. Tag 8 is field 1 and tag 16 is field 2, each the
    // field number shifted left three bits with wire type 0. A repeated field 1 keeps its last
    // value, and each tag-16 entry appends one id in arrival order.
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 0:
          this.c(fields.a());
          return this;
        default:
          if (!this.a(input, fields, extensionRegistry, tag)) {
            this.c(fields.a());
            return this;
          }
          break;
        case 8: {
          this.setCount(input.j());
          break;
        }
        case 16: {
          this.addDirtyHandler(input.j());
          break;
        }
      }
    }
  }

  /**
   * Field 1.
   */
  public CountsBuilder setCount(int value) {
    message.hasCount = true;
    message.count = value;
    return this;
  }

  /**
   * Field 2, repeated.
   */
  public CountsBuilder addDirtyHandler(int value) {
    // The empty list shared at start cannot take add, so the first id swaps in an ArrayList.
    if ((this.message.dirtyHandlers.isEmpty())) {
      this.message.dirtyHandlers = new ArrayList<Integer>();
    }

    this.message.dirtyHandlers.add(value);
    return this;
  }

}
