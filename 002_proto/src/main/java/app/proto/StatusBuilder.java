/*
 * Fills a private Status through setValue, mergeFromStatus or the tag loop in mergeFrom, then
 * hands it over. Because Status.b() is constant true, k() never blocks build() or buildChecked();
 * the only failure on hand-over is reuse, since buildPartial nulls result.
 */
package app.proto;

import java.io.IOException;

public final class StatusBuilder extends com.google.a.bh<StatusBuilder> {
  private Status result;

  // Library-facing overrides that delegate to the typed methods below.
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry)
      throws IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry)
      throws IOException {
    return mergeFrom(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFrom(other);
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
    return copy();
  }

  private StatusBuilder() {}

  static StatusBuilder create() {
    StatusBuilder builder = new StatusBuilder();
    builder.result = new Status();
    return builder;
  }

  protected Status getResult() {
    return result;
  }

  public StatusBuilder copy() {
    return create().mergeFromStatus(result);
  }

  @Override
  public com.google.a.an g() {
    return Status.getDescriptor();
  }

  @Override
  public boolean k() {
    return result.b();
  }

  public Status build() {
    // k() cannot fail here, so this branch never throws; a null result goes on to buildPartial's
    // IllegalStateException.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  /**
   * Same check as build(), but the failure is the checked com.google.a.bq that parseFrom declares.
   */
  final Status buildChecked() throws com.google.a.bq {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public Status buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Status returnMe = result;
    // Later setters and copy() fail on the null result.
    result = null;
    return returnMe;
  }

  public StatusBuilder mergeFrom(com.google.a.br other) {
    if (other instanceof Status) {
      return mergeFromStatus((Status)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public StatusBuilder mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    int tag;
    while (true) {
      // Tag 8 is field 1, wire type 0 (field times 8 plus type), and a repeated one overwrites.
      // Other tags go to the a(...) call; tag 0 or a false result passes unknownFields.a() to
      // c(...) and returns.
      tag = input.v();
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
        case 8: {
          setValue(input.j());
          break;
        }
      }
    }
  }


  public StatusBuilder mergeFromStatus(Status other) {
    // Identity test: merging the shared default instance is a no-op, unknown fields included.
    if (other == Status.getDefaultInstance()) return this;
    // Value is copied only when other has it set, so merging an unset Status keeps this builder's
    // value.
    if (other.hasValue()) {
      setValue(other.getValue());
    }
    this.b(other.c_());
    return this;
  }

  // value = 1;
  public StatusBuilder setValue(int value) {
    result.hasValue = true;
    result.value_ = value;
    return this;
  }

}
