/*
 * Assembles a DirtyState by writing into one private DirtyState that it owns until a build call
 * returns it. Fields come from setTimestamp and addDirtyHandler, from mergeFromMessage, or from
 * mergeFromStream decoding tagged input. buildUnchecked freezes the id list, returns the message
 * and nulls the builder's reference, so a second build throws. The one-letter overrides above
 * create only forward to the named methods, so calls made through the superclass reach the same
 * code.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for {@link DirtyState} messages.
 */
public final class DirtyStateBuilder extends
    com.google.a.bh<DirtyStateBuilder> {

  private DirtyState message;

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

  private DirtyStateBuilder() {}

  /**
   * The private constructor leaves this as the entry point. The builder gets its own fresh
   * DirtyState, so the shared default instance is never written.
   */
  static DirtyStateBuilder create() {
    final DirtyStateBuilder builder = new DirtyStateBuilder();
    builder.message = new DirtyState();
    return builder;
  }

  protected DirtyState getInternal() {
    return message;
  }

  /**
   * The new builder receives copies of this builder's values, and its id list is a separate
   * ArrayList filled by addAll.
   */
  public DirtyStateBuilder copy() {
    return create().mergeFromMessage(message);
  }

  public com.google.a.an g() {
    return DirtyState.descriptor();
  }

  public boolean k() {
    return this.message.b();
  }

  /**
   * DirtyState.b() returns true, so k() holds and no exception comes from this check while a
   * message exists. A builder that has already built skips the check and reaches buildUnchecked's
   * IllegalStateException.
   */
  public DirtyState build() {
    if ((this.message != null &&
         !this.k())) {
      throw a((com.google.a.br) message);
    }
    return this.buildUnchecked();
  }

  final DirtyState buildChecked() {
    if (!this.k()) {
      throw a((com.google.a.br) message).a();
    }
    return this.buildUnchecked();
  }

  public DirtyState buildUnchecked() {
    if ((this.message == null)) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }

    // An untouched list is still the exact Collections.EMPTY_LIST object and stays as is. A filled
    // ArrayList is wrapped, so the returned message's ids cannot be edited through it.
    if ((this.message.dirtyHandlers != Collections.EMPTY_LIST)) {
      this.message.dirtyHandlers = Collections.unmodifiableList(this.message.dirtyHandlers);
    }

    DirtyState built = this.message;
    // Once this is null, the returned message is out of the builder's reach, and further builds
    // fail.
    this.message = null;
    return built;
  }

  public DirtyStateBuilder mergeFromRaw(com.google.a.br other) {
    if ((other instanceof DirtyState)) {
      return mergeFromMessage((DirtyState) other);
    }
    super.b(other);
    return this;
  }

  public DirtyStateBuilder mergeFromMessage(DirtyState other) {
    // Merging the default instance is skipped by identity. A timestamp is copied only if other has
    // one, so an absent value in other leaves ours alone while an explicit 0 replaces it. Ids are
    // appended, so [4] plus [7, 9] gives [4, 7, 9].
    if ((other == DirtyState.getDefaultInstance())) {
      // do nothing
    } else {
      if ((other.hasTimestampValue())) {
        this.setTimestamp(other.getTimestamp());
      }
      if ((!other.dirtyHandlers.isEmpty())) {
        // The shared empty list would reject addAll, so a fresh ArrayList takes its place first.
        if ((this.message.dirtyHandlers.isEmpty())) {
          this.message.dirtyHandlers = new ArrayList<Integer>();
        }

        this.message.dirtyHandlers.addAll(other.dirtyHandlers);
      }

      super.b(other.c_());
    }

    return this;
  }

  public DirtyStateBuilder mergeFromStream(com.google.a.f input,
                                           com.google.a.bd extensionRegistry)
    {
    com.google.a.ca fields = com.google.a.bz.a(this.d_());

    // Loops until tag 0, or until the superclass's a(...) declines an unknown tag. In both cases
    // fields.a() goes to c before returning. Tag 8 is field 1 and tag 16 is field 2 (field number
    // shifted left three bits, wire type 0). A later timestamp overwrites an earlier one, while
    // each id entry is appended.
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
          this.setTimestamp(input.x());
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
  public DirtyStateBuilder setTimestamp(long value) {
    message.hasTimestamp = true;
    message.timestamp = value;
    return this;
  }

  /**
   * Field 2, repeated.
   */
  public DirtyStateBuilder addDirtyHandler(int value) {
    if ((this.message.dirtyHandlers.isEmpty())) {
      this.message.dirtyHandlers = new ArrayList<Integer>();
    }

    this.message.dirtyHandlers.add(value);
    return this;
  }

}
