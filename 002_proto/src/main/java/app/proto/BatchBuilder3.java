/*
 * Accumulates a Report2 in one private instance, filled from another Report2 (mergeFromBatch),
 * from a tagged input stream (mergeFromStream), or through the add and set methods, and hands it
 * out through buildPartial. The constructor is private and create() is what allocates that
 * instance, so outside code must obtain builders from create(). Once built, result becomes null
 * and the builder is spent: a second build throws IllegalStateException. The one- and two-letter
 * overrides at the top only forward to these named methods.
 */
package app.proto;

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

public final class BatchBuilder3
    extends bh<BatchBuilder3> {

  /**
   * Set by create() and cleared to null by buildPartial, so a builder produces at most one
   * message.
   */
  private Report2 result;

  /**
   * The two stream overloads and the two message overloads all forward to mergeFromStream or
   * mergeFromAny, so merge behaviour lives in one place.
   */
  public b
  a(final f input, final bd extensionRegistry)
      {
         return mergeFromStream( input, extensionRegistry);
    }
    
  @Override
  public b
  b(br message) {
    return mergeFromAny( message);
    }

  public bu
  b(final f input, final bd extensionRegistry)
      {
         return mergeFromStream(input, extensionRegistry);
    }
    
  public bs
  c(br message) {
    return mergeFromAny(message);
    }

    protected bg
  l() {
      return getResult();
    }

    /**
     * m and n both return buildChecked, so either one enforces the k() check.
     */
    public bt
  m() {
      return buildChecked();
    }

      
    public br
    n() {
      return buildChecked();
   }

    public bh
  o() {
      return cloneBuilder();
    }

    
  private BatchBuilder3() {
    }

   
  /**
   * result is allocated here rather than in the constructor, which leaves it null.
   */
  static BatchBuilder3 create() {
   BatchBuilder3 builder = new BatchBuilder3();
    builder.result = new Report2();
    return builder;
  }

    protected Report2
  getResult() {
    return result;
  }

  
    public BatchBuilder3
  cloneBuilder() {
    // The copy gets its own Report2, and list elements are added to it with addAll rather than by
    // sharing the source list objects.
    return create().mergeFromBatch( result);
  }

   
    public an
  g() {
    return Report2.getDescriptor();
  }

  
    public boolean
  k() {
    // buildChecked and buildStrict both throw when this is false.
    return result.b();
  }

 
  public Report2 buildChecked() {
    // The null test makes a spent builder skip the check, so buildPartial reports it with
    // IllegalStateException.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

 
  final Report2 buildStrict() {
    if (!k()) {
      // Has no null guard, and throws the value of a(result).a() rather than a(result) itself.
      throw a(result).a();
    }
    return buildPartial();
  }

 
  public Report2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // A list still identical to the shared EMPTY_LIST is left unwrapped; any other list is wrapped
    // read-only, so the built message's list cannot be changed through that reference.
    if (result.items != java.util.Collections.EMPTY_LIST) {
      result.items =
        java.util.Collections.unmodifiableList(result.items);
    }
    if (result.codes != java.util.Collections.EMPTY_LIST) {
      result.codes =
        java.util.Collections.unmodifiableList(result.codes);
    }
    Report2 returnMe = result;
    // Dropping the reference hands ownership to the caller; later adds or merges on this builder
    // have no Report2 to write into.
    result = null;
    return returnMe;
  }

   
  public BatchBuilder3
    mergeFromAny(br other) {
      if (other instanceof Report2) {
        return mergeFromBatch((Report2)other);
      } else {
        super.b(other);
        return this;
      }
    }

  
  public BatchBuilder3
    mergeFromBatch(Report2 other) {
    // An identity check: merging the default instance returns at once and changes nothing.
    if (other == Report2.getDefaultInstance()) return this;
        if (!other.items.isEmpty()) {
        // An empty list is always swapped for a new ArrayList first, so appends only land on a
        // list this builder created. Items are concatenated: merging [a] into [b] gives [b, a],
        // and duplicates are kept.
        if (result.items.isEmpty()) {
        result.items = new java.util.ArrayList<Event>();
      }
        result.items.addAll(other.items);
      }
    // Scalars are copied only when the source's flag is set, and they then overwrite this
    // builder's value. For example, a source with flagged true and priority 5 leaves priority 5
    // and flagged true here.
    if (other.getFlagged()) {
        setWindow(other.getPriority());
        }
    if (other.getVerified()) {
        setStride(other.getLevel());
        }
        if (!other.codes.isEmpty()) {
        if (result.codes.isEmpty()) {
        result.codes = new java.util.ArrayList<Integer>();
      }
        result.codes.addAll(other.codes);
      }
      this.b(other.c_());
      return this;
    }

    public BatchBuilder3
  mergeFromStream(f input,
                                     bd extensionRegistry)
      {
      ca unknownFields =
        bz.a(
            this.d_());
    // Reads tags until a 0 tag arrives, or until a(...) returns false for an unmatched tag. Both
    // exits pass unknownFields.a() to c before returning.
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
          // Although default is listed first, as in any Java switch it is taken only when no case
          // label matches.
          default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        case 10: {
          // Each tag-10 entry is read into a new builder and appended, so repeated entries
          // accumulate in arrival order.
          ConfigBuilder5 subBuilder =
            Event.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addItems(subBuilder.buildPartial());
          break;
        }
        case 16: {
          setWindow(input.j());
          break;
        }
        case 24: {
          setStride(input.j());
          break;
        }
        case 32: {
          // Each tag-32 read appends one value, so a repeated tag appends again rather than
          // replacing.
          addCode(input.j());
          break;
        }
      }
    }
    }


  
    public BatchBuilder3
  addItems(Event value) {
      if (value == null) {
        throw new NullPointerException();
        }
    if (result.items.isEmpty()) {
        result.items = new java.util.ArrayList<Event>();
      }
      result.items.add(value);
      return this;
    }

   
    public BatchBuilder3
  setWindow(int value) {
      // Sets the flag together with the value; mergeFromBatch copies priority across only when the
      // source's flagged is true.
      result.flagged = true;
      result.priority = value;
      return this;
    }
   
    public BatchBuilder3
  setStride(int value) {
      result.verified = true;
      result.level = value;
      return this;
    }

    public BatchBuilder3
  addCode(int value) {
      // Same empty-list swap as in addItems before the append.
      if (result.codes.isEmpty()) {
      result.codes = new java.util.ArrayList<Integer>();
      }
        result.codes.add(value);
      return this;
    }
}
