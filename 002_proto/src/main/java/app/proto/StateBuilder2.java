/*
 * Builds a StateMessage2 holding a list of ints, a nested Preferences header, a flag and a count,
 * from setters, from another StateMessage2, or from a tag-driven stream parse. The list starts as
 * the shared empty list, is swapped for a private ArrayList on first add, and is wrapped
 * unmodifiable when buildPartial releases the message. On merge scalars are overwritten, the list
 * is appended to, and the header is combined through a Preferences builder. Only count is required
 * for build.
 */
package app.proto;

public final class StateBuilder2
    extends com.google.a.bh<StateBuilder2> {

  /**
   * Set by create and cleared by buildPartial; the list, header and scalar setters all write
   * through it.
   */
  private StateMessage2 result;

  public com.google.a.b a(
      com.google.a.f input,
      com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(
      com.google.a.f input,
      com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return getResult();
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

  public StateBuilder2 mergeFrom(com.google.a.br other) {
    if (other instanceof StateMessage2) {
      return mergeFrom((StateMessage2)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public StateBuilder2 mergeFrom(StateMessage2 other) {
    if (other == StateMessage2.getDefaultInstance()) return this;
    if (!other.dirtyHandlers_.isEmpty()) {
      // The message's list may still be the shared immutable empty list, so a fresh ArrayList is
      // put in place before appending.
      if (result.dirtyHandlers_.isEmpty()) {
        result.dirtyHandlers_ = new java.util.ArrayList<java.lang.Integer>();
      }
      // Appending keeps existing entries first: [1, 2] merged with [3] gives [1, 2, 3], and
      // duplicates are kept.
      result.dirtyHandlers_.addAll(other.dirtyHandlers_);
    }
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    if (other.hasFlag()) {
      setFlag(other.getFlag());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    this.b(other.c_());
    return this;
  }

  // Reads tags until the end of input; unknown fields are kept.
  public StateBuilder2 mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      int tag = input.v();
      // Any tag without a case goes to default; parsing ends at tag 0 or when a(...) returns
      // false, after c receives unknownFields.
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        // Tag 8 is field 1 as a varint (1<<3|0); each occurrence appends one element, matching
        // StateMessage2 writing one field-1 entry per element.
        case 8: {
          addDirtyHandlers(input.j());
          break;
        }
        case 18: {
          // Tag 18 is field 2 length-delimited (2<<3|2); loading the current header first makes
          // repeated field 2 data merge rather than replace.
          RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
          if (hasHeader()) {
            subBuilder.mergeRecord(getHeader());
          }
          input.a(subBuilder, extensionRegistry);
          setHeader(subBuilder.buildTarget());
          break;
        }
        case 24: {
          // Tag 24 is field 3 as a varint (3<<3|0).
          setFlag(input.c());
          break;
        }
        case 32: {
          // Tag 32 is field 4 as a varint (4<<3|0); a later occurrence overwrites an earlier
          // count.
          setCount(input.j());
          break;
        }
      }
    }
  }

  private StateBuilder2() {}

  static StateBuilder2 create() {
    StateBuilder2 builder = new StateBuilder2();
    builder.result = new StateMessage2();
    return builder;
  }

  protected StateMessage2 getResult() {
    return result;
  }

  public StateBuilder2 clone() {
    // The new builder copies the list into its own ArrayList through mergeFrom, so the clone and
    // this builder do not share list storage.
    return StateBuilder2.create().mergeFrom(result);
  }

  public com.google.a.an
      g() {
    return StateMessage2.getDescriptor();
  }

  public StateMessage2 build() {
    // Rejects only a missing count; the null check sends a repeated build to buildPartial's
    // IllegalStateException.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final StateMessage2 buildChecked() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public StateMessage2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // Collections.emptyList() returns this same EMPTY_LIST object, so a list never added to stays
    // the shared immutable empty list; a builder-made ArrayList is wrapped so callers cannot
    // change the released message's list.
    if (result.dirtyHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.dirtyHandlers_ =
        java.util.Collections.unmodifiableList(result.dirtyHandlers_);
    }
    StateMessage2 returnMe = result;
    // result is cleared so the builder cannot alter the released message; the builder is
    // single-use.
    result = null;
    return returnMe;
  }

  public boolean k() {
    return result.b();
  }

  public StateBuilder2 addDirtyHandlers(int value) {
    // An empty list here may be the shared immutable one, so it is replaced by a new ArrayList
    // before add; a non-empty list is already the builder's own ArrayList.
    if (result.dirtyHandlers_.isEmpty()) {
      result.dirtyHandlers_ = new java.util.ArrayList<java.lang.Integer>();
    }
    result.dirtyHandlers_.add(value);
    return this;
  }

  public boolean hasHeader() {
    return result.hasHeader();
  }
  public Preferences getHeader() {
    return result.getHeader();
  }
  public StateBuilder2 setHeader(Preferences value) {
    // Null is refused before hasHeader is set, so a failed call changes nothing.
    if (value == null) { throw new NullPointerException(); }
    result.hasHeader = true;
    result.header_ = value;
    return this;
  }
  
  public StateBuilder2 mergeHeader(Preferences valueRecord) {
    // Merges only into a present, non-default header; otherwise valueRecord replaces it. hasHeader
    // is set in both cases.
    if (result.hasHeader() && result.header_ != Preferences.getDefault()) {
      result.header_ =
        Preferences.copyToBuilder(result.header_)
            .mergeRecord(valueRecord).buildTarget();
    } else {
      result.header_ = valueRecord;
    }
    result.hasHeader = true;
    return this;
  }

  public StateBuilder2 setFlag(boolean value) {
    result.hasFlag = true;
    result.flag_ = value;
    return this;
  }

  public StateBuilder2 setCount(int value) {
    result.hasCount = true;
    result.count_ = value;
    return this;
  }

}
