/*
 * Builds Envelope messages in place on a private result, which buildUnchecked hands over and then
 * sets to null. So each builder produces one message, and setters called afterwards would
 * dereference null. Field 1, a Ledger, arrives through setUsers, mergeUsers, mergeEnvelope or the
 * tag-10 case of mergeFromStream. The short-named overrides route the superclass's generic calls
 * into these methods.
 */
package app.proto;

public final class EnvelopeBuilder
    extends com.google.a.bh<EnvelopeBuilder> {

  private Envelope result;

  /**
   * These overrides only forward: stream reads go to mergeFromStream, message merges to mergeFrom,
   * m and n to buildChecked, and o to cloneBuilder.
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


  private EnvelopeBuilder() {}

  static EnvelopeBuilder create() {
    final EnvelopeBuilder builder = new EnvelopeBuilder();
    builder.result = new Envelope();
    return builder;
  }

  protected Envelope getInternalMessage() {
    return result;
  }

  public EnvelopeBuilder cloneBuilder() {
    // Copies by merging. The new builder's result has no users yet, so mergeUsers stores the same
    // Ledger object rather than a copy of it.
    return create().mergeEnvelope(result);
  }

  public com.google.a.an g() {
    return Envelope.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Envelope buildChecked() {
    if (result != null && !k()) {
      throw a(result);
    }
    return buildUnchecked();
  }

  final Envelope buildCheckedStrict() throws com.google.a.bq {
    if (!k()) {
      throw a(result).a();
    }
    return buildUnchecked();
  }

  public Envelope buildUnchecked() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    final Envelope returnMe = result;
    result = null;
    return returnMe;
  }

  public EnvelopeBuilder mergeFrom(final com.google.a.br other) {
    if (other instanceof Envelope) {
      return mergeEnvelope((Envelope)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public EnvelopeBuilder mergeEnvelope(final Envelope other) {
    // Merging the shared default does nothing. Otherwise a set Ledger in other is merged into ours
    // through mergeUsers instead of replacing it.
    if (other == Envelope.getDefaultInstance()) return this;
    if (other.hasUsers()) {
      mergeUsers(other.getUsers());
    }
    this.b(other.c_());
    return this;
  }

  public EnvelopeBuilder mergeFromStream(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    final com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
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
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Seeding the sub-builder with the
        // current Ledger makes repeated occurrences of field 1 in one stream combine, rather than
        // the last one winning.
        case 10: {
          final app.proto.LedgerBuilder subBuilder =
            Ledger.newBuilder();
          if (hasUsers()) {
            subBuilder.mergeFrom(getUsers());
          }
          input.a(subBuilder, extensionRegistry);
          this.setUsers(subBuilder.buildPartial());
          break;
        }
      }
    }
  }


  // optional Ledger, field 1
  public boolean hasUsers() {
    return result.hasUsers();
  }
  public Ledger getUsers() {
    return result.getUsers();
  }
  public EnvelopeBuilder setUsers(final Ledger value) {
    // Rejecting null first means this setter never leaves hasUsers true with a null Ledger.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasUsers = true;
    result.users_ = value;
    return this;
  }
  public EnvelopeBuilder mergeUsers(final Ledger value) {
    // When a non-default Ledger is already present, value is merged into a copy of it and that
    // merged copy replaces it. Otherwise value is stored as it is. In both cases hasUsers becomes
    // true.
    if (result.hasUsers() &&
        result.users_ != Ledger.defaultInstance()) {
      result.users_ = Ledger.newBuilderFrom(result.users_).mergeFrom(value).buildPartial();
    } else {
      result.users_ = value;
    }
    result.hasUsers = true;
    return this;
  }
}
