/*
 * Builds one Sample at a time: createBuilder attaches an empty message, the three setters,
 * mergeValue and mergeFromStream fill it, and the build methods hand it out and clear the field.
 * Setter names are positional: setFirst writes count, setSecond limit and setThird mode.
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

public final class SampleBuilder
    extends bh<SampleBuilder> {
  private Sample message;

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

  private SampleBuilder() {}

  static SampleBuilder createBuilder() {
    SampleBuilder builder = new SampleBuilder();
    builder.message = new Sample();
    return builder;
  }

  protected Sample getMessageImpl() {
    return message;
  }

  public SampleBuilder copy() {
    // Makes an independent builder holding a new Sample, then copies each flagged field of the
    // current one into it.
    return createBuilder().mergeValue(message);
  }

  @Override
  public an g() {
    return Sample.getDescriptor();
  }

  @Override
  public boolean k() {
    return message.b();
  }

  public Sample buildChecked() {
    if (message != null && !k()) {
      throw a((br) message);
    }
    return buildNoCheck();
  }

  final Sample buildStrict() {
    if (!k()) {
      throw a((br) message).a();
    }
    return buildNoCheck();
  }

  public Sample buildNoCheck() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Sample ret = message;
    // Once cleared, a second build throws IllegalStateException and the setters would dereference
    // null.
    message = null;
    return ret;
  }

  public SampleBuilder mergeFromMessage(br other) {
    if (other instanceof Sample) {
      return mergeValue((Sample) other);
    }
    super.b(other);
    return this;
  }

  public SampleBuilder mergeValue(Sample other) {
    // Identity only; an empty Sample that is not the shared instance still goes through the checks
    // below and copies nothing.
    if (other == Sample.getDefaultInstance()) {
      return this;
    }
    if (other.hasCount()) {
      setFirst(other.getCount());
    }
    if (other.hasLimit()) {
      setSecond(other.getLimit());
    }
    if (other.hasMode()) {
      setThird(other.getMode());
    }
    b(other.c_());
    return this;
  }

  public SampleBuilder mergeFromStream(f input,
      bd specList) {
    ca unknowns =
        bz.a(this.d_());
    while (true) {
      // Tags 8, 16 and 24 are field numbers 1, 2 and 3 times eight, the numbers Sample writes, and
      // go to setFirst, setSecond and setThird in turn.
      int tag = input.v();
      switch (tag) {
        // tag 0 marks the end of the input
        case 0:
          this.c(unknowns.a());
          return this;
        case 8:
          this.setFirst(input.j());
          break;
        case 16:
          this.setSecond(input.j());
          break;
        case 24:
          this.setThird(input.j());
          break;
        default: {
          // On true the loop reads the next tag; on false it exits like tag 0, handing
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

  public SampleBuilder setFirst(int newCount) {
    // The flag is set along with the value, since Sample writes and sizes count only when
    // hasCountSet is true.
    message.hasCountSet = true;
    message.count = newCount;
    return this;
  }

  public SampleBuilder setSecond(int newLimit) {
    message.limitSet = true;
    message.limit = newLimit;
    return this;
  }

  public SampleBuilder setThird(int newMode) {
    message.modeSet = true;
    message.mode = newMode;
    return this;
  }
}
