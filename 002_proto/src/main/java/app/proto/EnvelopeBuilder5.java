/*
 * EnvelopeBuilder5 fills one private Envelope5 and releases it on build. Values come from
 * setHeader, mergeHeader and setCount, from mergeFromEnvelope, or from mergeFromStream.
 * mergeFromStream reads tags 18 and 24 until tag 0 or until the base parser declines a tag. After
 * buildPartial the envelope reference is null and further builds throw IllegalStateException.
 * clone seeds a new builder from the current state.
 */
package app.proto;

public final class EnvelopeBuilder5 extends com.google.a.bh<EnvelopeBuilder5> {

    /**
     * The one-letter overrides forward to the named methods, so base-class code reaches this
     * builder's own merge, build and clone logic.
     */
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br message) {
        return mergeFromAny(message);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }
    public com.google.a.bs c(com.google.a.br message) { return mergeFromAny(message); }
    protected com.google.a.bg l() { return getEnvelope(); }
    public com.google.a.br n() { return build(); }
    public com.google.a.bt m() { return build(); }
    public com.google.a.bh o() { return clone(); }

    private EnvelopeBuilder5() {}

    static EnvelopeBuilder5 create() {
        EnvelopeBuilder5 builder = new EnvelopeBuilder5();
        builder.envelope = new Envelope5();
        return builder;
    }
    private Envelope5 envelope;

    protected Envelope5 getEnvelope() {
        return envelope;
    }

    /**
     * The copy shares the header reference, because mergeHeader on a fresh envelope stores the
     * value directly; the count is copied.
     */
    public EnvelopeBuilder5 clone() {
        return create().mergeFromEnvelope(envelope);
    }

    public com.google.a.an g() {
        return Envelope5.getDescriptor();
    }

    public boolean k() {
        return envelope.b();
    }

    public Envelope5 build() {
        // The null test comes first, so a reused builder reaches buildPartial's
        // IllegalStateException instead of calling k() on null.
        if (envelope != null && !k()) {
            throw a((com.google.a.br) envelope);
        }
        return buildPartial();
    }
    final Envelope5 buildOrThrow() {
        if (!k()) {
            throw a((com.google.a.br) envelope).a();
        }
        return buildPartial();
    }

    public Envelope5 buildPartial() {
        if (envelope == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        Envelope5 returnMe = envelope;
        // Dropping the reference keeps later builder calls from changing the returned message.
        envelope = null;
        return returnMe;
    }

    public EnvelopeBuilder5 mergeFromAny(com.google.a.br other) {
        if (other instanceof Envelope5) {
            return mergeFromEnvelope((Envelope5)other);
        } else {
            super.b(other);
            return this;
        }
    }

    public EnvelopeBuilder5 mergeFromEnvelope(Envelope5 other) {
        if (other == Envelope5.getDefaultInstance()) {
            return this;
        }
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        if (other.hasCount()) {
            // The count is overwritten: merging count 5 into count 2 leaves 5, with hasCount set.
            setCount(other.getCount());
        }
        this.b(other.c_());
        return this;
    }

    public EnvelopeBuilder5 mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields =
                com.google.a.bz.a(d_());
        while (true) {
            // Tag 18 is field 2 with wire type 2 (2<<3|2), and tag 24 is field 3 with wire type 0
            // (3<<3|0). These match the numbers Envelope5 writes.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                default: {
                    // Unknown tags go to the base a(...), and a false result ends parsing with the
                    // fields read so far.
                    if (!a(input, unknownFields,
                            extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                }

                case 18: {
                    RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
                    // An existing header is merged into first, so repeated field-2 entries
                    // combine.
                    if (hasHeader()) {
                        subBuilder.mergeRecord(getHeader());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildTarget());
                    break;
                }

                case 24: {
                    setCount(input.j());
                    break;
                }
            }
        }
    }

    public boolean hasHeader() {
        return envelope.hasHeader();
    }

    public Preferences getHeader() {
        return envelope.getHeader();
    }

    public EnvelopeBuilder5 setHeader(Preferences value) {
        if (value == null) {
            throw new NullPointerException();
        }
        envelope.hasHeader = true;
        envelope.header = value;
        return this;

    }

    /**
     * Merges only into a header that is set and is not the shared default. In every other case the
     * incoming value replaces it outright.
     */
    public EnvelopeBuilder5 mergeHeader(Preferences with) {
        if ((envelope.hasHeader()) &&
                (envelope.header !=
                        Preferences.getDefault())) {
            envelope.header =
                    Preferences
                            .copyToBuilder(envelope.header)
                            .mergeRecord(with)
                            .buildTarget();
        } else {
            envelope.header = with;
        }
        envelope.hasHeader = true;
        return this;
    }

    public EnvelopeBuilder5 setCount(int value) {
        // Setting the flag even for 0 makes the count get written as field 3.
        envelope.hasCount = true;
        envelope.count = value;
        return this;
    }

}
