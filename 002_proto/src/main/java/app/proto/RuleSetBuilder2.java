/*
 * Assembles a RuleSet from typed adds, merges of other RuleSets, or a stream read by mergeFrom,
 * which builds each nested Request with its own RequestBuilder and files it under the list its tag
 * names. buildPartial wraps each list that is not still Collections.EMPTY_LIST read-only, then
 * nulls result, so each builder produces one message. build and buildChecked both run k(), which
 * checks every nested Request through RuleSet.b(), before calling buildPartial.
 */
package app.proto;

public final class RuleSetBuilder2 extends com.google.a.bh<RuleSetBuilder2> {
  /**
   * Null once buildPartial has run; every list method here dereferences it.
   */
  private RuleSet result;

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

  private RuleSetBuilder2() {}

  static RuleSetBuilder2 newBuilder() {
    RuleSetBuilder2 builder = new RuleSetBuilder2();
    builder.result = new RuleSet();
    return builder;
  }

  protected RuleSet getResult() {
    return result;
  }

  public RuleSetBuilder2 clone() {
    // The clone's three lists are fresh ArrayLists holding the same Request objects, so adds to
    // one builder never show in the other.
    return newBuilder().mergeRuleSet(result);
  }

  public com.google.a.an g() {
    return RuleSet.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public RuleSet build() {
    // With result null the check is skipped and buildPartial throws IllegalStateException for the
    // reuse.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  /**
   * Unlike build, a failed check here is thrown through a(...).a(), declared as bq.
   */
  final RuleSet buildChecked() throws com.google.a.bq {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public RuleSet buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
            "build() has already been called on this Builder.");
    }
    // Each list is handled on its own: one still at Collections.EMPTY_LIST is left alone while the
    // others are wrapped.
    if (result.primaryRules !=
        java.util.Collections.EMPTY_LIST) {
      result.primaryRules =
          java.util.Collections.unmodifiableList(result.primaryRules);
    }
    if (result.secondaryRules !=
        java.util.Collections.EMPTY_LIST) {
      result.secondaryRules =
          java.util.Collections.unmodifiableList(result.secondaryRules);
    }
    if (result.tertiaryRules !=
        java.util.Collections.EMPTY_LIST) {
      result.tertiaryRules =
          java.util.Collections.unmodifiableList(result.tertiaryRules);
    }
    RuleSet returnMe = result;
    // After this the builder holds no message, and a further buildPartial throws
    // IllegalStateException.
    result = null;
    return returnMe;
  }

  public RuleSetBuilder2 mergeFromAny(com.google.a.br other) {
    if (other instanceof RuleSet) {
      return mergeRuleSet((RuleSet)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public RuleSetBuilder2 mergeRuleSet(RuleSet other) {
    // Returns early for the shared default instance, whose three lists are all empty.
    if (other == RuleSet.getDefaultInstance()) return this;
    // Each non-empty list of other is appended after this builder's list for the same field,
    // sharing the Request objects: primary [r1] merged with [r2, r3] gives [r1, r2, r3].
    if (!other.primaryRules.isEmpty()) {
      if (result.primaryRules.isEmpty()) {
        result.primaryRules = new java.util.ArrayList<Request>();
      }
      result.primaryRules.addAll(other.primaryRules);
    }
    if (!other.secondaryRules.isEmpty()) {
      if (result.secondaryRules.isEmpty()) {
        result.secondaryRules = new java.util.ArrayList<Request>();
      }
      result.secondaryRules.addAll(other.secondaryRules);
    }
    if (!other.tertiaryRules.isEmpty()) {
      if (result.tertiaryRules.isEmpty()) {
        result.tertiaryRules = new java.util.ArrayList<Request>();
      }
      result.tertiaryRules.addAll(other.tertiaryRules);
    }
    this.b(other.c_());
    return this;
  }

  public RuleSetBuilder2 mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type, here 2 for nested
      // messages: 10 is field 1, 18 field 2, 26 field 3; 0 ends input.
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
          // buildPartial skips the b() check, so a failing nested Request is still stored; the
          // check comes later, and only if the caller goes through build or buildChecked.
          RequestBuilder subBuilder = Request.newBuilder();
          
          input.a(subBuilder, extensionRegistry);
          addPrimaryRules(subBuilder.buildPartial());
          break;
        }
        case 18: {
          RequestBuilder subBuilder = Request.newBuilder();
          
          input.a(subBuilder, extensionRegistry);
          addSecondaryRules(subBuilder.buildPartial());
          break;
        }
        case 26: {
          RequestBuilder subBuilder = Request.newBuilder();
          
          input.a(subBuilder, extensionRegistry);
          addTertiaryRules(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

// field 1: repeated message

public RuleSetBuilder2 addPrimaryRules(Request value) {
  // Null is refused before the list is touched, so a rejected add leaves the builder unchanged.
  if (value == null) {
    throw new NullPointerException();
  }

  // The starting list is the immutable empty one, so an ArrayList replaces it before the first
  // add.
  if (result.primaryRules.isEmpty()) {
    result.primaryRules = new java.util.ArrayList<Request>();
  }
  result.primaryRules.add(value);
  return this;
}

// field 2: repeated message

public RuleSetBuilder2 addSecondaryRules(Request value) {
  if (value == null) {
    throw new NullPointerException();
  }

  if (result.secondaryRules.isEmpty()) {
    result.secondaryRules = new java.util.ArrayList<Request>();
  }
  result.secondaryRules.add(value);
  return this;
}

// field 3: repeated message

public RuleSetBuilder2 addTertiaryRules(Request value) {
  if (value == null) {
    throw new NullPointerException();
  }

  if (result.tertiaryRules.isEmpty()) {
    result.tertiaryRules = new java.util.ArrayList<Request>();
  }
  result.tertiaryRules.add(value);
  return this;
}

}
