/*
 * Builds Empty messages by filling one private Empty, result, which buildUnchecked hands out and
 * then sets to null, so each builder yields a single message. Input comes in through mergeEmpty,
 * mergeFrom or mergeFromStream. The short-named overrides forward the superclass's generic calls
 * to these typed methods and to buildChecked and cloneBuilder.
 */
package app.proto;

public final class EmptyBuilder
    extends com.google.a.bh<EmptyBuilder> {

  private Empty result;

  /**
   * These overrides only forward: both stream signatures go to mergeFromStream, both message
   * merges go to mergeFrom, m and n go to buildChecked, and o goes to cloneBuilder.
   */
  public com.google.a.b a(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  @SuppressWarnings("unchecked")
  public com.google.a.b b(
      final com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @SuppressWarnings("unchecked")
  public com.google.a.bs c(
      final com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return getInternalMessage();
  }

  @SuppressWarnings("unchecked")
  public com.google.a.bt m() {
    return buildChecked();
  }

  @SuppressWarnings("unchecked")
  public com.google.a.br n() {
    return buildChecked();
  }

  @SuppressWarnings("unchecked")
  public com.google.a.bh o() {
    return cloneBuilder();
  }


  private EmptyBuilder() {}

  /**
   * The private constructor leaves result null, so a builder must come from create, which attaches
   * a fresh Empty before any merge or build.
   */
  static EmptyBuilder create() {
    final EmptyBuilder builder = new EmptyBuilder();
    builder.result = new Empty();
    return builder;
  }

  protected Empty getInternalMessage() {
    return result;
  }

  public EmptyBuilder cloneBuilder() {
    return create().mergeEmpty(result);
  }

  public com.google.a.an g() {
    return Empty.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Empty buildChecked() {
    // Empty.b() returns true, so with a live result this never throws. A null result falls through
    // to buildUnchecked, which throws IllegalStateException.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildUnchecked();
  }

  final Empty buildCheckedStrict() throws com.google.a.bq {
    if (!k()) {
      throw a(result).a();
    }
    return buildUnchecked();
  }

  public Empty buildUnchecked() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    final Empty returnMe = result;
    result = null;
    return returnMe;
  }

  public EmptyBuilder mergeFrom(final com.google.a.br other) {
    if (other instanceof Empty) {
      return mergeEmpty((Empty)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public EmptyBuilder mergeEmpty(final Empty other) {
    // This is an identity check, so merging the shared default does nothing. Any other Empty, even
    // one with nothing set, still passes its c_() value to b.
    if (other == Empty.getDefaultInstance()) return this;
    this.b(other.c_());
    return this;
  }

  public EmptyBuilder mergeFromStream(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    final com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    // Reads tags until input.v() yields 0 or the inherited four-argument a returns false. Both
    // exits hand the collected unknownFields to c before returning.
    while (true) {
      final int tag = input.v();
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
      }
    }
  }
}
