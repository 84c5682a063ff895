/*
 * Builds one Header2 at a time: createBuilder attaches a new message, setValue, mergeValue and
 * mergeFromStream fill it, and the build methods return it and clear the field. The inherited
 * overrides with one- or two-letter names only forward to these named methods.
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

public final class HeaderBuilder2
    extends bh<HeaderBuilder2> {
  private Header2 message;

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

  private HeaderBuilder2() {}

  static HeaderBuilder2 createBuilder() {
    HeaderBuilder2 builder = new HeaderBuilder2();
    builder.message = new Header2();
    return builder;
  }

  protected Header2 getMessageImpl() {
    return message;
  }

  public HeaderBuilder2 copy() {
    return createBuilder().mergeValue(message);
  }

  @Override
  public an g() {
    return Header2.getDescriptor();
  }

  @Override
  public boolean k() {
    return message.b();
  }

  public Header2 buildChecked() {
    if (message != null && !k()) {
      throw a((br) message);
    }
    return buildNoCheck();
  }

  final Header2 buildStrict() {
    if (!k()) {
      throw a((br) message).a();
    }
    return buildNoCheck();
  }

  public Header2 buildNoCheck() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Header2 ret = message;
    // Clearing the field ends this builder's use: another buildNoCheck throws
    // IllegalStateException, and setValue would dereference null.
    message = null;
    return ret;
  }

  public HeaderBuilder2 mergeFromMessage(br other) {
    if (other instanceof Header2) {
      return mergeValue((Header2) other);
    }
    super.b(other);
    return this;
  }

  public HeaderBuilder2 mergeValue(Header2 other) {
    // An identity test: a different Header2 with enabled false still passes through, but copies no
    // count.
    if (other == Header2.getDefaultInstance()) {
      return this;
    }
    if (other.hasEnabled()) {
      setValue(other.getCount());
    }
    b(other.c_());
    return this;
  }

  public HeaderBuilder2 mergeFromStream(f input,
      bd specList) {
    ca unknowns =
        bz.a(this.d_());
    while (true) {
      // Only tag 8, which is field number 1 times eight, is read as count; every other nonzero tag
      // falls to the default branch.
      int tag = input.v();
      switch (tag) {
        // tag 0 marks the end of the input
        case 0:
          this.c(unknowns.a());
          return this;
        case 8:
          this.setValue(input.j());
          break;
        default: {
          // On true the loop reads the next tag; on false it leaves the same way as tag 0, passing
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

  public HeaderBuilder2 setValue(int newCount) {
    // Only the flag decides whether count is written, so setting 0 here still puts field 1 in the
    // output.
    message.enabled = true;
    message.count = newCount;
    return this;
  }
}
