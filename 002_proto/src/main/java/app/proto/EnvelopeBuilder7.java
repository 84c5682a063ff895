/*
 * Assembles a ListMessage by writing straight into the private instance held in result, from the
 * setters, from another ListMessage through mergeFromEnvelope, or from tagged input through
 * mergeFrom. build() first requires k(), which delegates to ListMessage.b(), while buildPartial()
 * skips that check. A successful hand-over nulls result, so each builder yields one message and
 * copy() has to be called before it. At hand-over the entry list is wrapped unmodifiable unless it
 * is still Collections.EMPTY_LIST.
 */
package app.proto;

import java.io.IOException;

public final class EnvelopeBuilder7 extends com.google.a.bh<EnvelopeBuilder7> {
  /**
   * Null after hand-over; from then on the setters and addEntry fail on the null reference.
   */
  private ListMessage result;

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

  private EnvelopeBuilder7() {}

  static EnvelopeBuilder7 newBuilder() {
    EnvelopeBuilder7 builder = new EnvelopeBuilder7();
    builder.result = new ListMessage();
    return builder;
  }

  protected ListMessage getResult() {
    return result;
  }

  /**
   * Works only before building, since it reads result; entries reach the copy through addAll, not
   * by sharing other's list object.
   */
  public EnvelopeBuilder7 copy() {
    return newBuilder().mergeFromEnvelope(result);
  }

  @Override
  public com.google.a.an g() {
    return ListMessage.getDescriptor();
  }

  @Override
  public boolean k() {
    return result.b();
  }

  public ListMessage build() {
    // With result already null the check is skipped and buildPartial reports the reuse with
    // IllegalStateException; otherwise a message failing k() is thrown as the exception a(...)
    // returns.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  /**
   * Same check as build(), but the failure surfaces as the checked com.google.a.bq.
   */
  final ListMessage buildChecked() throws com.google.a.bq {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public ListMessage buildPartial() {
    if (this.result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // The identity test leaves the shared empty constant untouched; any other list is wrapped so
    // the handed-over message cannot be changed through it.
    if (this.result.items != java.util.Collections.EMPTY_LIST) {
      this.result.items =
        java.util.Collections.unmodifiableList(this.result.items);
    }
    ListMessage returnMe = this.result;
    // Nulling result makes a second build or buildPartial hit the IllegalStateException above.
    this.result = null;
    return returnMe;
  }

  public EnvelopeBuilder7 mergeFrom(com.google.a.br other) {
    if (other instanceof ListMessage) {
      return mergeFromEnvelope((ListMessage)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public EnvelopeBuilder7 mergeFromEnvelope(ListMessage other) {
    if (other == ListMessage.getDefaultInstance()) return this;
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasSettings()) {
      mergePayload(other.getSettings());
    }
    // Incoming entries go after existing ones; an empty list is first swapped for a new ArrayList
    // so the add never writes into the instance the field held while empty.
    if (!other.items.isEmpty()) {
      if (result.items.isEmpty()) {
        result.items = new java.util.ArrayList<Snapshot8>();
      }
      result.items.addAll(other.items);
    }
    // Sequence is kept in result.version with result.enabled as its presence flag, which is why
    // getEnabled() guards the copy.
    if (other.getEnabled()) {
      setSequence(other.getVersion());
    }
    this.b(other.c_());
    return this;
  }

  public EnvelopeBuilder7 mergeFrom(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    int tag;
    while (true) {
      // A tag is field number times 8 plus wire type: 8 is field 1, 18 is field 2
      // length-delimited, 26 is field 3 length-delimited and 32 is field 4. A repeated scalar
      // overwrites, so tag-8 values 5 then 7 leave timestamp 7.
      tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          // Tags not matched below go to the a(...) call; a false result ends parsing like tag 0,
          // after unknownFields.a() is passed to c(...).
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
          // Seeded with the current payload when one is set, so the input's field 2
          // merges over it instead of replacing it.
          app.proto.RecordBuilder10 subBuilder = Record7.newBuilder();
          if (result.hasSettings()) {
            subBuilder.mergeRecord(getPayload());
          }
          input.a(subBuilder, extensionRegistry);
          setPayload(subBuilder.takeResult());
          break;
        }
        case 26: {
          // Each tag-26 field gets a fresh sub-builder and is appended, so entries keep wire order
          // and never merge with earlier ones.
          app.proto.ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addEntry(subBuilder.buildPartial());
          break;
        }
        case 32: {
          setSequence(input.x());
          break;
        }
      }
    }
  }


  // timestamp = 1;
  public EnvelopeBuilder7 setTimestamp(long value) {
    result.hasTimestamp = true;
    result.timestamp = value;
    return this;
  }
  public boolean hasTimestamp() {
    return result.hasTimestamp();
  }

  // payload = 2;
  
  public Record7 getPayload() {
    return result.getSettings();
  }
  public EnvelopeBuilder7 setPayload(Record7 value) {
    if (value == null) {
    throw new NullPointerException();
    }
    result.hasSettings = true;
    result.settings_ = value;
    return this;
  }
  public EnvelopeBuilder7 mergePayload(Record7 value) {
    // An existing non-default payload is merged with value through a builder seeded from it;
    // otherwise value is stored as is. The flag is set either way.
    if (result.hasSettings() &&
        result.settings_ != Record7.getDefaultInstance()) {
      result.settings_ =
        Record7.newBuilderFrom(result.settings_).mergeRecord(value).takeResult();
    } else {
      result.settings_ = value;
    }
    result.hasSettings = true;
    return this;
  }

  // repeated entry = 3;
  
  public EnvelopeBuilder7 addEntry(Snapshot8 value) {
    if (value == null) {
    throw new NullPointerException();
    }
    if (result.items.isEmpty()) {
      result.items = new java.util.ArrayList<Snapshot8>();
    }
    result.items.add(value);
    return this;
  }

  // sequence = 4;
  public EnvelopeBuilder7 setSequence(long value) {
    result.enabled = true;
    result.version = value;
    return this;
  }

}
