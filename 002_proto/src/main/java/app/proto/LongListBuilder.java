/*
 * Accumulates longs into the LongList held in result, from addValue, addAllValues, mergeLongList,
 * or tags read from a stream in mergeFrom; the abstract overrides at the top all forward to these.
 * buildPartial hands result over and nulls it, so one builder yields one message and a later build
 * or buildPartial throws IllegalStateException. build and buildChecked first run k(), which asks
 * result.b(), and differ only in how a failed check is thrown.
 */
package app.proto;

public final class LongListBuilder extends com.google.a.bh<LongListBuilder> {
  /**
   * Owned by this builder until buildPartial returns it; null afterwards.
   */
  private LongList result;

  public com.google.a.b a(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromAny(other);
  }

  public com.google.a.bu b(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFrom(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromAny(other);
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

  private LongListBuilder() {}

  static LongListBuilder newBuilder() {
    LongListBuilder builder = new LongListBuilder();
    builder.result = new LongList();
    return builder;
  }

  protected LongList getResult() {
    return result;
  }

  public LongListBuilder clone() {
    // Copies by merging into a new builder, which gets its own ArrayList, so adding to either
    // builder leaves the other unchanged.
    return newBuilder().mergeLongList(result);
  }

  public com.google.a.an g() {
    return LongList.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public LongList build() {
    // With result null the check is skipped and buildPartial throws IllegalStateException.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final LongList buildChecked() throws com.google.a.bq {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public LongList buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
            "build() has already been called on this Builder.");
    }
    // Only a list the builder created is wrapped; the starting empty list is kept by reference.
    if (result.values !=
        java.util.Collections.EMPTY_LIST) {
      result.values =
          java.util.Collections.unmodifiableList(result.values);
    }
    LongList returnMe = result;
    // Once the reference is dropped, later adds on this builder cannot reach the returned message.
    result = null;
    return returnMe;
  }

  public LongListBuilder mergeFromAny(com.google.a.br other) {
    if (other instanceof LongList) {
      return mergeLongList((LongList)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public LongListBuilder mergeLongList(LongList other) {
    // Merging the shared default returns at once with nothing copied.
    if (other == LongList.getDefaultInstance()) return this;
    if (!other.values.isEmpty()) {
      // The starting empty list is replaced by a mutable one before addAll; values go after any
      // already held, so merging [1,2] into [3] gives [3,1,2].
      if (result.values.isEmpty()) {
        result.values = new java.util.ArrayList<Long>();
      }
      result.values.addAll(other.values);
    }
    this.b(other.c_());
    return this;
  }

  public LongListBuilder mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      // Tag 0 ends the loop; 8 is field 1 with wire type 0; any other tag goes to a(...), and a
      // false return also ends parsing.
      int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        // Java matches switch labels by value, so placing default ahead of case 8 does not stop
        // tag 8 reaching its branch.
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          long value = input.k();
          addValue(value);
          break;
        }
      }
    }
  }

// field 1: repeated int64

public LongListBuilder addValue(long value) {
  // An empty list here is either the starting immutable one or an unused ArrayList, and replacing
  // either loses nothing.
  if (result.values.isEmpty()) {
    result.values = new java.util.ArrayList<Long>();
  }
  result.values.add(value);
  return this;
}
public LongListBuilder addAllValues(
    Iterable<? extends Long> values) {
  if (result.values.isEmpty()) {
    result.values = new java.util.ArrayList<Long>();
  }
  com.google.a.bh.a(values, result.values);
  return this;
}

}
