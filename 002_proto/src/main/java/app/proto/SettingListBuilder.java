/*
 * Collects Span messages into the SettingList held in result, from addSettings, from merging
 * another SettingList, or from mergeFrom, which parses each nested Span with a SettingBuilder.
 * buildPartial wraps the list read-only unless it is still the starting empty list, returns result
 * and nulls it, so one builder yields one message and later builds throw IllegalStateException.
 * The abstract overrides at the top route to mergeFrom, mergeFromAny, getResult, build and clone.
 */
package app.proto;

public final class SettingListBuilder extends com.google.a.bh<SettingListBuilder> {
  /**
   * Owned here until buildPartial returns it; null after.
   */
  private SettingList result;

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

  private SettingListBuilder() {}

  static SettingListBuilder newBuilder() {
    SettingListBuilder builder = new SettingListBuilder();
    builder.result = new SettingList();
    return builder;
  }

  protected SettingList getResult() {
    return result;
  }

  public SettingListBuilder clone() {
    // The new builder gets its own ArrayList holding the same Span objects.
    return newBuilder().mergeSettingList(result);
  }

  public com.google.a.an g() {
    return SettingList.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public SettingList build() {
    // With result null the check is skipped and buildPartial throws IllegalStateException.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final SettingList buildChecked() throws com.google.a.bq {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public SettingList buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
            "build() has already been called on this Builder.");
    }
    // The starting empty list is kept as is; any list the builder created is wrapped read-only.
    if (result.settings !=
        java.util.Collections.EMPTY_LIST) {
      result.settings =
          java.util.Collections.unmodifiableList(result.settings);
    }
    SettingList returnMe = result;
    result = null;
    return returnMe;
  }

  public SettingListBuilder mergeFromAny(com.google.a.br other) {
    if (other instanceof SettingList) {
      return mergeSettingList((SettingList)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public SettingListBuilder mergeSettingList(SettingList other) {
    if (other == SettingList.getDefaultInstance()) return this;
    // Appends other's Spans after the current ones, so [s1] merged with [s2] gives [s1, s2]; the
    // Span objects themselves are shared.
    if (!other.settings.isEmpty()) {
      if (result.settings.isEmpty()) {
        result.settings = new java.util.ArrayList<Span>();
      }
      result.settings.addAll(other.settings);
    }
    this.b(other.c_());
    return this;
  }

  public SettingListBuilder mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      // 10 is field 1 with wire type 2; 0 ends input, and any other tag goes to a(...), with
      // parsing stopping when it returns false.
      int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        case 10: {
          // Each nested Span gets its own builder; buildPartial skips its check, and
          // SettingList.b() does not check Spans either.
          SettingBuilder subBuilder = Span.newBuilder();
          
          input.a(subBuilder, extensionRegistry);
          addSettings(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

// field 1: repeated message

public SettingListBuilder addSettings(Span value) {
  // Null is refused before the list is replaced, leaving the builder unchanged.
  if (value == null) {
    throw new NullPointerException();
  }

  // The first add swaps the immutable empty list for an ArrayList.
  if (result.settings.isEmpty()) {
    result.settings = new java.util.ArrayList<Span>();
  }
  result.settings.add(value);
  return this;
}

}
