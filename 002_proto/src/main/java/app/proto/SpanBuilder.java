/*
 * Builds one Entry at a time through its package-private fields, from setters, mergeValue or
 * mergeFromStream, and hands it out on build. The setter names differ from the Entry fields they
 * write: setTimeNanos sets id, setDurationNanos stamp, setCount kind, setIndex code, setKind rank,
 * setSize score, setLevel weight, setFlags limit, and the label methods work on meta, a nested
 * Config3.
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

public final class SpanBuilder
    extends bh<SpanBuilder> {
  /**
   * The Entry under construction; null once a build method has returned it.
   */
  private Entry span;

  @Override
  public b a(f input,
      bd spec) {
    return mergeFromStream(input, spec);
  }

  @Override
  public b b(br msg) {
    return mergeFromMessage(msg);
  }

  @Override
  public bu b(f input,
      bd spec) {
    return mergeFromStream(input, spec);
  }

  @Override
  public bs c(br msg) {
    return mergeFromMessage(msg);
  }

  @Override
  protected bg l() {
    return getMessageImpl();
  }

  @Override
  public bt m() {
    return buildChecked();
  }

  @Override
  public br n() {
    return buildChecked();
  }

  @Override
  public bh o() {
    return copy();
  }

  private SpanBuilder() {}

  static SpanBuilder createBuilder() {
    SpanBuilder builder = new SpanBuilder();
    builder.span = new Entry();
    return builder;
  }

  protected Entry getMessageImpl() {
    return span;
  }

  public SpanBuilder copy() {
    // A new builder with its own Entry, into which mergeValue copies this one's flagged fields and
    // merges its meta.
    return createBuilder().mergeValue(span);
  }

  @Override
  public an g() {
    return Entry.getDescriptor();
  }

  @Override
  public boolean k() {
    return span.b();
  }

  public Entry buildChecked() {
    if (span != null && !k()) {
      throw a((br) span);
    }
    return buildNoCheck();
  }

  final Entry buildStrict() {
    if (!k()) {
      throw a((br) span).a();
    }
    return buildNoCheck();
  }

  public Entry buildNoCheck() {
    if (span == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Entry ret = span;
    // Clearing the field makes a second build throw IllegalStateException.
    span = null;
    return ret;
  }

  public SpanBuilder mergeFromMessage(br other) {
    if (other instanceof Entry) {
      return mergeValue((Entry) other);
    }
    super.b(other);
    return this;
  }

  public SpanBuilder mergeValue(Entry other) {
    // Identity only; any other Entry, even an empty one, runs through the checks below.
    if (other == Entry.getDefaultInstance()) {
      return this;
    }
    if (other.hasId()) {
      setTimeNanos(other.getId());
    }
    if (other.hasStamp()) {
      setDurationNanos(other.getStamp());
    }
    if (other.hasKind()) {
      setCount(other.getKind());
    }
    if (other.hasCode()) {
      setIndex(other.getCode());
    }
    if (other.hasRank()) {
      setKind(other.getRank());
    }
    if (other.hasScore()) {
      setSize(other.getScore());
    }
    if (other.hasWeight()) {
      setLevel(other.getWeight());
    }
    if (other.hasLimit()) {
      setFlags(other.getLimit());
    }
    if (other.hasMeta()) {
      // meta goes through mergeLabel, so a non-default label already on this builder is combined
      // with other's rather than replaced; every scalar above is simply overwritten.
      mergeLabel(other.getMeta());
    }
    b(other.c_());
    return this;
  }

  public SpanBuilder mergeFromStream(f input,
      bd specList) {
    ca unknowns =
        bz.a(this.d_());
    while (true) {
      // Tags 8 to 64 step by eight and each feeds one scalar setter; setTimeNanos,
      // setDurationNanos and setSize take longs read with input.x(), the rest ints read with
      // input.j().
      int tag = input.v();
      switch (tag) {
        // tag 0 marks the end of the input
        case 0:
          this.c(unknowns.a());
          return this;
        case 8:
          this.setTimeNanos(input.x());
          break;
        case 16:
          this.setDurationNanos(input.x());
          break;
        case 24:
          this.setCount(input.j());
          break;
        case 32:
          this.setIndex(input.j());
          break;
        case 40:
          this.setKind(input.j());
          break;
        case 48:
          this.setSize(input.x());
          break;
        case 56:
          this.setLevel(input.j());
          break;
        case 64:
          this.setFlags(input.j());
          break;
        case 74: {
          // Tag 74 carries the nested Config3: a sub-builder is seeded with the current label when
          // one exists, passed to input.a with specList, and its buildPartialValue result becomes
          // the label through setLabel.
          OptionsBuilder3 subBuilder =
              Config3.newBuilder();
          if (this
              .hasLabel()) {
            subBuilder.mergeFrom(this.getLabel());
          }
          input.a(subBuilder, specList);
          this.setLabel(subBuilder.buildPartialValue());
          break;
        }
        default: {
          // On true the loop reads the next tag; on false it exits like tag 0, passing
          // unknowns.a() to this.c first.
          if (this.a(input, unknowns, specList,
              tag)) {
            break;
          }
          this.c(unknowns.a());
          return this;
        }
      }
    }
  }

  public SpanBuilder setTimeNanos(long newId) {
    span.hasId = true;
    span.id = newId;
    return this;
  }

  public SpanBuilder setDurationNanos(long newStamp) {
    span.hasStamp = true;
    span.stamp = newStamp;
    return this;
  }

  public SpanBuilder setCount(int newKind) {
    span.hasKind = true;
    span.kind = newKind;
    return this;
  }

  public SpanBuilder setIndex(int newCode) {
    span.hasCode = true;
    span.code = newCode;
    return this;
  }

  public SpanBuilder setKind(int newRank) {
    span.hasRank = true;
    span.rank = newRank;
    return this;
  }

  public SpanBuilder setSize(long newScore) {
    span.hasScore = true;
    span.score = newScore;
    return this;
  }

  public SpanBuilder setLevel(int newWeight) {
    span.hasWeight = true;
    span.weight = newWeight;
    return this;
  }

  public SpanBuilder setFlags(int newLimit) {
    span.hasLimit = true;
    span.limit = newLimit;
    return this;
  }

  public boolean hasLabel() {
    return span.hasMeta();
  }

  public Config3 getLabel() {
    return span.getMeta();
  }

  public SpanBuilder setLabel(Config3 newMeta) {
    // A null label is rejected here, before either meta field is touched.
    if (newMeta == null) {
      throw new NullPointerException();
    }
    span.hasMeta = true;
    span.meta = newMeta;
    return this;
  }

  public SpanBuilder mergeLabel(Config3 newMeta) {
    // Only a label that exists and is not the shared Config3 default is merged; otherwise newMeta
    // is stored as it is. Either way hasMeta ends up true.
    if (span.hasMeta()
        && span.meta != Config3.getDefaultInstance()) {
      span.meta =
          Config3.newBuilderFrom(span.meta).mergeFrom(newMeta).buildPartialValue();
    } else {
      span.meta = newMeta;
    }
    span.hasMeta = true;
    return this;
  }
}
