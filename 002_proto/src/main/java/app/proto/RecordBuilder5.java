/*
 * Fills a private Record2 from the setters, from another Record2 via mergeFromRecord, or from
 * tagged input via mergeFrom, then hands it over. Scalars are overwritten on each set, while
 * payload is merged through Config3's builder when one is already present. build() requires k(),
 * which is Record2.b() and so needs timestamp and payload; buildPartial() skips that. A successful
 * hand-over nulls result, so the builder is single-use.
 */
package app.proto;

import java.io.IOException;

public final class RecordBuilder5 extends com.google.a.bh<RecordBuilder5> {
  private Record2 result;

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

  private RecordBuilder5() {}

  static RecordBuilder5 create() {
    RecordBuilder5 builder = new RecordBuilder5();
    builder.result = new Record2();
    return builder;
  }

  protected Record2 getResult() {
    return result;
  }

  public RecordBuilder5 copy() {
    return create().mergeFromRecord(result);
  }

  @Override
  public com.google.a.an g() {
    return Record2.getDescriptor();
  }

  @Override
  public boolean k() {
    return result.b();
  }

  public Record2 build() {
    // A null result bypasses the check and meets buildPartial's IllegalStateException; an
    // incomplete Record2 is thrown as the exception a(...) returns.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  /**
   * Same check as build(), but the failure is the checked com.google.a.bq that parseFrom declares.
   */
  final Record2 buildChecked() throws com.google.a.bq {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public Record2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Record2 returnMe = result;
    // After this, copy() and the setters fail on the null result.
    result = null;
    return returnMe;
  }

  public RecordBuilder5 mergeFrom(com.google.a.br other) {
    if (other instanceof Record2) {
      return mergeFromRecord((Record2)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public RecordBuilder5 mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    int tag;
    while (true) {
      // Tags are field number times 8 plus wire type: 8 is timestamp, 18 payload
      // (length-delimited), 24 level and 32 sequence. Unmatched tags go to the a(...) call; tag 0
      // or a false result passes unknownFields.a() to c(...) and returns.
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
          setTimestamp(input.x());
          break;
        }
        case 18: {
          // Seeding the sub-builder with the current payload makes a second tag-18 field merge
          // into the first instead of replacing it.
          OptionsBuilder3 subBuilder = Config3.newBuilder();
          if (hasPayload()) {
            subBuilder.mergeFrom(getPayload());
          }
          input.a(subBuilder, extensionRegistry);
          setPayload(subBuilder.buildPartial());
          break;
        }
        case 24: {
          setLevel(input.j());
          break;
        }
        case 32: {
          setSequence(input.x());
          break;
        }
      }
    }
  }


  public RecordBuilder5 mergeFromRecord(Record2 other) {
    // Identity test: the shared default instance is skipped entirely, unknown fields included.
    if (other == Record2.getDefaultInstance()) return this;
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    // Payload is merged, not replaced; the scalar fields below overwrite only when other has them
    // set. Example: merging other with only level 2 into a builder holding timestamp 10 and level
    // 1 leaves timestamp 10, level 2.
    if (other.hasPayload()) {
      mergePayload(other.getPayload());
    }
    if (other.hasFlag()) {
      setLevel(other.getLevel());
    }
    if (other.hasActive()) {
      setSequence(other.getSequence());
    }
    this.b(other.c_());
    return this;
  }

  // required timestamp = 1;
  public RecordBuilder5 setTimestamp(long value) {
    result.hasTimestamp = true;
    result.timestamp = value;
    return this;
  }

  // required payload = 2;
  public boolean hasPayload() {
    return result.hasPayload();
  }
  public Config3 getPayload() {
    return result.getPayload();
  }
  public RecordBuilder5 setPayload(Config3 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasPayload = true;
    result.payload = value;
    return this;
  }
  public RecordBuilder5 mergePayload(Config3 value) {
    // When no payload is set, or it is the shared default instance, value is stored directly;
    // otherwise the result of merging value over a builder seeded with the current payload
    // replaces it.
    if (result.hasPayload() &&
        result.payload != Config3.getDefaultInstance()) {
      result.payload =
        Config3.newBuilderFrom(result.payload).mergeFrom(value).buildPartial();
    } else {
      result.payload = value;
    }
    result.hasPayload = true;
    return this;
  }

  // optional level = 3;
  
  public RecordBuilder5 setLevel(int value) {
    // Level's presence is recorded in hasFlag.
    result.hasFlag = true;
    result.level = value;
    return this;
  }

  // optional sequence = 4;
  public RecordBuilder5 setSequence(long value) {
    result.hasActive = true;
    result.sequence = value;
    return this;
  }

}
