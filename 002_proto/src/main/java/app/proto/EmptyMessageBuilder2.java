/*
 * Builds EmptyMessage2 instances: create() pairs a new builder with a fresh message in result,
 * merge and parse calls change that message, and one of the build methods hands it out. After a
 * build, result is null, so each builder yields one message. The short overrides forward the base
 * class's entry points to the typed methods here.
 */
package app.proto;

import com.google.a.br;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;

public final class EmptyMessageBuilder2
    extends com.google.a.bh<EmptyMessageBuilder2> {

  /**
   * The message being filled; create() sets it and buildPartial clears it to null.
   */
  private EmptyMessage2 result;

  // Construct using EmptyMessage2.newBuilderStatic()
  private EmptyMessageBuilder2() {}

  static EmptyMessageBuilder2 create() {
    EmptyMessageBuilder2 builder = new EmptyMessageBuilder2();
    builder.result = new EmptyMessage2();
    return builder;
  }

  protected EmptyMessage2 getResult() {
    return result;
  }

  public EmptyMessageBuilder2 copyBuilder() {
    // Makes a new builder and merges the current message into it, so the copy starts with the same
    // content.
    return create().mergeFromValue(result);
  }

  public com.google.a.bs c(com.google.a.br other) {

    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }

  public com.google.a.an g() {
    return EmptyMessage2.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public EmptyMessage2 buildPartial() {
    // A null result means a build method already ran, because buildPartial hands over its message
    // only once.
    if (result == null) {
      throw new IllegalStateException(
      "build() has already been called on this Builder.");
    }

    EmptyMessage2 returnMe = result;
    result = null;
    return returnMe;
  }

  public EmptyMessage2 buildChecked() {
    // k() asks result.b() whether the message is complete; the check is skipped once result is
    // null, leaving buildPartial to report the reuse.
    if (result != null && !k()) {
      throw a((br)result);
    }
    return buildPartial();
  }

  /**
   * Used by parseFrom; unlike buildChecked it throws the value of a(...).a() rather than a(...)
   * itself.
   */
  final EmptyMessage2 buildStrict() {
    if (!k()) {
      throw a((br)result).a();
    }
    return buildPartial();
  }

  public com.google.a.bt m() {
    return buildChecked();
  }

  public EmptyMessageBuilder2 mergeFromMessage(com.google.a.br other) {
    if (other instanceof EmptyMessage2) {
      return mergeFromValue((EmptyMessage2)other);
    } else {
      super.b(other);
      return this;
    }
  }


  public EmptyMessageBuilder2 mergeFromValue(EmptyMessage2 other) {
    // Merging the shared default instance would change nothing, so it returns at once.
    if (other == EmptyMessage2.getDefaultInstance()) return this;

    b(other.c_());
    return this;
  }

  public com.google.a.bh o() {
    return copyBuilder();
  }
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getResult();
  }

  public com.google.a.br n() {
    return buildChecked();
  }

  public EmptyMessageBuilder2 mergeFromCodedStream(
      f input,
      com.google.a.bd extensionRegistry)
      {

    // Built from d_() by bz.a; its final form is handed to c(...) on each way out of the loop.
    ca unknownFields = bz.a(d_());

    while (true) {
      // A tag of 0 ends the loop; every other tag goes to the inherited a(...), and a false return
      // from it also ends parsing.
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default:
          if (!a(input, unknownFields,
              extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
      }
    }
  }

}
