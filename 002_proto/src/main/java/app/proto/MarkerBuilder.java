/*
 * Fills a private Marker through setValue, mergeFromMarker or the tag loop in mergeFrom, then
 * hands it over. build() requires k(), which is Marker.b() and so demands value be set;
 * buildPartial() skips that, and buildChecked() turns a failure into the checked com.google.a.bq
 * for Marker.parseFrom. A successful hand-over nulls result, so each builder yields one Marker.
 */
package app.proto;

import java.io.IOException;

public final class MarkerBuilder extends com.google.a.bh<MarkerBuilder> {
  /**
   * Installed by create(); the private constructor alone leaves it null.
   */
  private Marker result;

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

  private MarkerBuilder() {}

  static MarkerBuilder create() {
    MarkerBuilder builder = new MarkerBuilder();
    builder.result = new Marker();
    return builder;
  }

  protected Marker getResult() {
    return result;
  }

  public MarkerBuilder copy() {
    return create().mergeFromMarker(result);
  }

  @Override
  public com.google.a.an g() {
    return Marker.getDescriptor();
  }

  @Override
  public boolean k() {
    return result.b();
  }

  public Marker build() {
    // When result is already null the check is skipped and buildPartial throws
    // IllegalStateException; a Marker without value is thrown as the exception a(...) returns.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  /**
   * Same check as build(), but the failure is the checked com.google.a.bq that parseFrom declares.
   */
  final Marker buildChecked() throws com.google.a.bq {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public Marker buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Marker returnMe = result;
    // Nulling result makes the builder single-use; setters called afterwards fail on the null
    // reference.
    result = null;
    return returnMe;
  }

  public MarkerBuilder mergeFrom(com.google.a.br other) {
    if (other instanceof Marker) {
      return mergeFromMarker((Marker)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public MarkerBuilder mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    int tag;
    while (true) {
      // Tag 8 is field 1 with wire type 0 (field times 8 plus type); a repeated tag 8 overwrites,
      // so the last value read wins. Other tags go to the a(...) call, and tag 0 or a false result
      // passes unknownFields.a() to c(...) and returns.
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


  public MarkerBuilder mergeFromMarker(Marker other) {
    // Identity test only; merging the shared default instance changes nothing, unknown fields
    // included.
    if (other == Marker.getDefaultInstance()) return this;
    if (other.hasValue()) {
      setValue(other.getValue());
    }
    this.b(other.c_());
    return this;
  }

  // required value = 1;
  public MarkerBuilder setValue(int value) {
    // Setting the flag is what lets an explicit 0 pass Marker.b().
    result.hasValue = true;
    result.value = value;
    return this;
  }

}
