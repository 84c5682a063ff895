/*
 * Collects values for an IntListsMessage into four growable lists and releases the message once.
 * The add methods and mergeFrom append to result's lists, replacing the initial immutable empty
 * list with an ArrayList before the first write. mergeFromStream maps tags 8, 16, 24 and 32 to the
 * four add methods. buildPartial wraps every list that is no longer the initial empty one as
 * unmodifiable, returns result and clears it, so the builder is single-use.
 */
package app.descriptors;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class IntListsMessageBuilder
    extends bh {
  private IntListsMessage result;

  public b a(f input, bd extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public b b(br other) {
    return mergeFromMessage(other);
  }

  public bu b(f input, bd extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  public bs c(br other) {
    return mergeFromMessage(other);
  }

  protected bg l() {
    return internalGetResult();
  }

  public bt m() {
    return build();
  }

  public br n() {
    return build();
  }

  public bh o() {
    return copy();
  }

  private IntListsMessageBuilder() {}

  static IntListsMessageBuilder create() {
    IntListsMessageBuilder builder = new IntListsMessageBuilder();
    builder.result = new IntListsMessage();
    return builder;
  }

  protected IntListsMessage internalGetResult() {
    return result;
  }

  /**
   * Produces a separate builder: mergeFrom copies each non-empty list into a new ArrayList, so
   * adds on the copy leave this builder's lists alone.
   */
  public IntListsMessageBuilder copy() {
    return IntListsMessageBuilder.create().mergeFrom(result);
  }

  public an g() {
    return IntListsMessage.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public IntListsMessage build() {
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  final IntListsMessage buildStrict() throws IOException {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  public IntListsMessage buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // Compared by identity with the shared empty list. A list never written stays that immutable
    // instance, while any ArrayList created by an add is wrapped so the built message cannot be
    // changed through its getters.
    if (result.firstValues != Collections.EMPTY_LIST) {
      result.firstValues = Collections.unmodifiableList(result.firstValues);
    }
    if (result.secondValues != Collections.EMPTY_LIST) {
      result.secondValues = Collections.unmodifiableList(result.secondValues);
    }
    if (result.thirdValues != Collections.EMPTY_LIST) {
      result.thirdValues = Collections.unmodifiableList(result.thirdValues);
    }
    if (result.fourthValues != Collections.EMPTY_LIST) {
      result.fourthValues = Collections.unmodifiableList(result.fourthValues);
    }
    IntListsMessage returnWrapper = result;
    // After this the builder has no result, so another build or add fails.
    result = null;
    return returnWrapper;
  }

  public IntListsMessageBuilder mergeFromMessage(br other) {
    if (other instanceof IntListsMessage) {
      return mergeFrom((IntListsMessage)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public IntListsMessageBuilder mergeFrom(IntListsMessage other) {
    // Each non-empty list in other is appended after this builder's entries; for example,
    // firstValues [1] merged with [2,3] becomes [1,2,3].
    if (other == IntListsMessage.getDefaultInstance()) return this;
    if (!other.firstValues.isEmpty()) {
      if (result.firstValues.isEmpty()) {
        result.firstValues = new ArrayList();
      }
      result.firstValues.addAll(other.firstValues);
    }
    if (!other.secondValues.isEmpty()) {
      if (result.secondValues.isEmpty()) {
        result.secondValues = new ArrayList();
      }
      result.secondValues.addAll(other.secondValues);
    }
    if (!other.thirdValues.isEmpty()) {
      if (result.thirdValues.isEmpty()) {
        result.thirdValues = new ArrayList();
      }
      result.thirdValues.addAll(other.thirdValues);
    }
    if (!other.fourthValues.isEmpty()) {
      if (result.fourthValues.isEmpty()) {
        result.fourthValues = new ArrayList();
      }
      result.fourthValues.addAll(other.fourthValues);
    }
    b(other.c_());
    return this;
  }

  public IntListsMessageBuilder mergeFromStream(f input,
                                        bd extensionRegistry)
                                        throws IOException {
    ca unknownFields =
      bz.a(d_());
    while (true) {
      // Tags are the field number times eight with a type code of 0, so 8, 16, 24 and 32 are
      // fields 1 to 4. Each occurrence appends one int, so each list keeps input order; 0 ends the
      // loop.
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default: {
          // Tags no case lists go to the inherited a; a false return ends parsing with what was
          // read.
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          addFirstValues(input.j());
          break;
        }
        case 16: {
          addSecondValues(input.j());
          break;
        }
        case 24: {
          addThirdValues(input.j());
          break;
        }
        case 32: {
          addFourthValues(input.j());
          break;
        }
      }
    }
  }


  // repeated field 1
  public IntListsMessageBuilder addFirstValues(int value) {
    // The first add swaps the immutable empty list for an ArrayList; the same pattern is repeated
    // in each of the other three add methods.
    if (result.firstValues.isEmpty()) {
      result.firstValues = new ArrayList();
    }
    result.firstValues.add(value);
    return this;
  }

  // repeated field 2
  public IntListsMessageBuilder addSecondValues(int value) {
    if (result.secondValues.isEmpty()) {
      result.secondValues = new ArrayList();
    }
    result.secondValues.add(value);
    return this;
  }

  // repeated field 3
  public IntListsMessageBuilder addThirdValues(int value) {
    if (result.thirdValues.isEmpty()) {
      result.thirdValues = new ArrayList();
    }
    result.thirdValues.add(value);
    return this;
  }

  // repeated field 4
  public IntListsMessageBuilder addFourthValues(int value) {
    if (result.fourthValues.isEmpty()) {
      result.fourthValues = new ArrayList();
    }
    result.fourthValues.add(value);
    return this;
  }
}
