/*
 * Builds Stats3 instances by writing straight into the one private Stats3 held in result. Values
 * arrive through the setters and add methods, by merging another Stats3, or by reading tagged
 * values in mergeFromInternal. build and buildPartial hand out that same object and clear result,
 * so each builder yields one message and a second build or buildPartial throws
 * IllegalStateException. The single-letter methods at the top only route the base class's calls to
 * the named methods. The two int lists start as the shared empty list, become an ArrayList on
 * first use, and are wrapped read-only when built.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class StatsBuilder2 extends com.google.a.bh<StatsBuilder2> {
  /**
   * Set to null once a build method returns, which is how buildPartial detects reuse.
   */
  private Stats3 result;

  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromInternal(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromInternal(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return getMessage();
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

  /**
   * Private, so builders come only from create, which guarantees result is non-null at the start.
   */
  private StatsBuilder2() {}

  static StatsBuilder2 create() {
    StatsBuilder2 builder = new StatsBuilder2();
    builder.result = new Stats3();
    return builder;
  }

  protected Stats3 getMessage() {
    return result;
  }

  /**
   * Copies by merging result into a fresh builder, so both id lists are copied into new ArrayLists
   * rather than shared.
   */
  public StatsBuilder2 clone() {
    return StatsBuilder2.create().mergeFrom(result);
  }

  public com.google.a.an g() {
    return Stats3.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  /**
   * The throw branch needs k() to be false, which Stats3.b never returns, so in practice this
   * reduces to buildPartial.
   */
  public Stats3 build() {
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }
  
  /**
   * Builds the message after parsing; throws if it is not initialized.
   */
  final Stats3 buildParsed() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }
  
  public Stats3 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Compares by identity against the shared empty list, which is already unmodifiable, so only
    // builder-made lists get wrapped.
    if (result.primaryIds != Collections.EMPTY_LIST) {
      result.primaryIds = Collections.unmodifiableList(result.primaryIds);
    }
    if (result.secondaryIds != Collections.EMPTY_LIST) {
      result.secondaryIds = Collections.unmodifiableList(result.secondaryIds);
    }
    // Clearing result before returning keeps this builder from changing the message it handed out.
    Stats3 returnMe = result;
    result = null;
    return returnMe;
  }

  public StatsBuilder2 mergeFrom(com.google.a.br other) {
    if (other instanceof Stats3) {
      return mergeFrom((Stats3)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public StatsBuilder2 mergeFrom(Stats3 other) {
    // The default instance has nothing set, so merging it is skipped by comparing identity.
    if (other == Stats3.defaultInstance()) return this;
    // Single fields from other overwrite this builder's values only when other has them set. Lists
    // are appended instead, so primaryIds [4] merged with [5,6] give [4,5,6].
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (!other.primaryIds.isEmpty()) {
      // Replaces the shared empty list, which rejects additions, with a fresh ArrayList before
      // appending.
      if (result.primaryIds.isEmpty()) {
        result.primaryIds = new ArrayList<Integer>();
      }
      result.primaryIds.addAll(other.primaryIds);
    }
    if (!other.secondaryIds.isEmpty()) {
      if (result.secondaryIds.isEmpty()) {
        result.secondaryIds = new ArrayList<Integer>();
      }
      result.secondaryIds.addAll(other.secondaryIds);
    }
    if (other.hasWeight()) {
      setWeight(other.getWeight());
    }
    if (other.hasSize()) {
      setSize(other.getSize());
    }
    if (other.hasOffset()) {
      setOffset(other.getOffset());
    }
    if (other.hasLimit()) {
      setLimit(other.getLimit());
    }
    if (other.hasWidth()) {
      setWidth(other.getWidth());
    }
    if (other.hasHeight()) {
      setHeight(other.getHeight());
    }
    if (other.hasDepth()) {
      setDepth(other.getDepth());
    }
    if (other.hasRank()) {
      setRank(other.getRank());
    }
    if (other.hasScore()) {
      setScore(other.getScore());
    }
    if (other.hasIndex()) {
      setIndex(other.getIndex());
    }
    if (other.hasLevel()) {
      setLevel(other.getLevel());
    }
    if (other.hasTotal()) {
      setTotal(other.getTotal());
    }
    b(other.c_());
    return this;
  }


  public StatsBuilder2 mergeFromInternal(
      com.google.a.f input,
      com.google.a.bd extensionRegistry) {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    // Reads one tag per pass. Each case value is the field number times eight, so 8 is field 1 and
    // 120 is field 15, matching the numbers a(output) writes.
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        // Although written first, default runs only for tags that no case lists. The loop stops
        // when a returns false, after the same c call that tag 0 makes.
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setCount(input.j());
          break;
        }
        case 16: {
          // Tags 16 and 24 append rather than replace, so each occurrence in the input adds one
          // element in arrival order.
          addPrimaryId(input.j());
          break;
        }
        case 24: {
          addSecondaryId(input.j());
          break;
        }
        case 32: {
          setWeight(input.j());
          break;
        }
        case 40: {
          setSize(input.j());
          break;
        }
        case 48: {
          setOffset(input.j());
          break;
        }
        case 56: {
          setLimit(input.j());
          break;
        }
        case 64: {
          setWidth(input.j());
          break;
        }
        case 72: {
          setHeight(input.j());
          break;
        }
        case 80: {
          setDepth(input.j());
          break;
        }
        case 88: {
          setRank(input.j());
          break;
        }
        case 96: {
          setScore(input.j());
          break;
        }
        case 104: {
          setIndex(input.j());
          break;
        }
        case 112: {
          setLevel(input.j());
          break;
        }
        case 120: {
          setTotal(input.j());
          break;
        }
      }
    }
  }

  

  /**
   * Each setter marks the field present before storing the value, so even a zero is written and
   * counted later.
   */
  public StatsBuilder2 setCount(int value) {
    result.hasCount = true;
    result.count = value;
    return this;
  }

  /**
   * Duplicates are kept, and each call appends one element. The argument is a primitive int, so no
   * null check is needed.
   */
  public StatsBuilder2 addPrimaryId(int value) {
    if (result.primaryIds.isEmpty()) {
      result.primaryIds = new ArrayList<Integer>();
    }
    result.primaryIds.add(value);
    return this;
  }

  public StatsBuilder2 addSecondaryId(int value) {
    if (result.secondaryIds.isEmpty()) {
      result.secondaryIds = new ArrayList<Integer>();
    }
    result.secondaryIds.add(value);
    return this;
  }

  public StatsBuilder2 setWeight(int value) {
    result.hasWeight = true;
    result.weight = value;
    return this;
  }

  public StatsBuilder2 setSize(int value) {
    result.hasSize = true;
    result.size = value;
    return this;
  }

  public StatsBuilder2 setOffset(int value) {
    result.hasOffset = true;
    result.offset = value;
    return this;
  }

  public StatsBuilder2 setLimit(int value) {
    result.hasLimit = true;
    result.limit = value;
    return this;
  }

  public StatsBuilder2 setWidth(int value) {
    result.hasWidth = true;
    result.width = value;
    return this;
  }

  public StatsBuilder2 setHeight(int value) {
    result.hasHeight = true;
    result.height = value;
    return this;
  }

  public StatsBuilder2 setDepth(int value) {
    result.hasDepth = true;
    result.depth = value;
    return this;
  }

  public StatsBuilder2 setRank(int value) {
    result.hasRank = true;
    result.rank = value;
    return this;
  }

  public StatsBuilder2 setScore(int value) {
    result.hasScore = true;
    result.score = value;
    return this;
  }

  public StatsBuilder2 setIndex(int value) {
    result.hasIndex = true;
    result.index = value;
    return this;
  }

  public StatsBuilder2 setLevel(int value) {
    result.hasLevel = true;
    result.level = value;
    return this;
  }

  public StatsBuilder2 setTotal(int value) {
    result.hasTotal = true;
    result.total = value;
    return this;
  }
}
