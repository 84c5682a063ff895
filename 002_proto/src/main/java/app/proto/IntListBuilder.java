/*
 * Collects int values into the IntList held in result and releases that message once: buildPartial
 * wraps a builder-created list as unmodifiable, returns the message and nulls result. Values are
 * appended by addValue, by a parsed stream in which each tag 8 adds one value, or by mergeResult
 * from another IntList. Every path that fills the list first swaps an empty list for a new
 * ArrayList, because the starting Collections.emptyList() does not accept additions.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class IntListBuilder extends com.google.a.bh<IntListBuilder> {

  @Override
  public com.google.a.b a(com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    return mergeFromParser(input, extensionRegistry);
  }

  @Override
  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromGeneric(other);
  }

  @Override
  public com.google.a.bu b(com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    return mergeFromParser(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromGeneric(other);
  }

  @Override
  protected com.google.a.bg l() {
    return getResult();
  }

  @Override
  public com.google.a.bt m() {
    return buildChecked();
  }

  @Override
  public com.google.a.br n() {
    return buildChecked();
  }

  @Override
  public com.google.a.bh o() {
    return copy();
  }

  private IntListBuilder() {}

  static IntListBuilder newBuilder() {
    IntListBuilder builder = new IntListBuilder();
    builder.result = new IntList();
    return builder;
  }

  private IntList result;

  protected IntList getResult() {
    return result;
  }

  public IntListBuilder copy() {
    return newBuilder().mergeResult(result);
  }

  public com.google.a.an g() {
    return IntList.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public IntList buildChecked() {
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final IntList buildStrict() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public IntList buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Reference comparison: the shared empty list stays as it is, while any list the builder
    // created is wrapped so holders of the built message cannot change it.
    if (result.values != Collections.EMPTY_LIST) {
      result.values =
        Collections.unmodifiableList(result.values);
    }
    IntList returnMe = result;
    result = null;
    return returnMe;

  }

  public IntListBuilder mergeFromGeneric(com.google.a.br other) {
    IntListBuilder returnMe = this;
    if (other instanceof IntList) {
      returnMe = mergeResult((IntList) other);
    } else {
      super.b(other);
    }
    return returnMe;
  }
  
  /**
   * Appends rather than replaces: merging [1, 2] into a builder holding [3] leaves [3, 1, 2]. An
   * empty source list changes nothing, and the default instance is skipped by identity.
   */
  public IntListBuilder mergeResult(IntList in) {
    if (in != IntList.getDefaultInstance()) {
      if (!in.values.isEmpty()) {
        if (result.values.isEmpty()) {
          result.values = new ArrayList<Integer>();
        }
        result.values.addAll(in.values);
      }
      b(in.c_());
    }
    return this;
  }
  

  /**
   * Tag 8 is field 1 with wire type 0 (1 << 3 | 0); each occurrence appends one value from
   * input.j(), so the list follows stream order. Case labels match by value, so the default placed
   * above case 8 still receives only other tags.
   */
  public IntListBuilder mergeFromParser(com.google.a.f input,
      com.google.a.bd extensionRegistry)  {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        // A tag of 0 marks the end of the input.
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
        case 8: {
          addValue(input.j());
          break;
        }
      }
    }
  }
  
  /**
   * Must run before a build, since result is null afterwards; the empty check turns the starting
   * immutable list into an ArrayList.
   */
  public IntListBuilder addValue(int value) {
    if (result.values.isEmpty()) {
      result.values = new ArrayList<Integer>();
    }
    result.values.add(value);
    return this;
  }
  /**
   * Prepares a mutable list exactly as addValue does, then passes the incoming iterable and that
   * list to the static bh.a.
   */
  public IntListBuilder addAllValues(
      Iterable<? extends Integer> values) {
    if (result.values.isEmpty()) {
      result.values = new ArrayList<Integer>();
    }
    com.google.a.bh.a(values, result.values);
    return this;
  }
}
