/*
 * Fills one Envelope4 in place and then gives it away. setId and setHeader write a value and raise
 * its flag, while mergeHeader combines an incoming header with any non-default one already
 * present. The message mergeFrom applies these to each flagged field of another Envelope4. The
 * stream mergeFrom reads tagged entries until the tag is 0 or a(...) returns false. Builds null
 * result, so each builder yields one message.
 */
package app.proto;

public final class EnvelopeBuilder4 extends com.google.a.bh<EnvelopeBuilder4> {
    private Envelope4 result;

    // Bridges for the protobuf runtime's method names.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return this.mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return this.mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return this.getResult();
    }

    public com.google.a.bt m() {
        return this.buildChecked();
    }

    public com.google.a.br n() {
        return this.buildChecked();
    }

    public com.google.a.bh o() {
        return this.clone();
    }

    private EnvelopeBuilder4() {
    }

    static EnvelopeBuilder4 create() {
        EnvelopeBuilder4 builder = new EnvelopeBuilder4();
        builder.result = new Envelope4();
        return builder;
    }

    protected Envelope4 getResult() {
        return this.result;
    }

    public EnvelopeBuilder4 clone() {
        return create().mergeFrom(this.result);
    }

    // Descriptor for this builder's message type.
    public com.google.a.an g() {
        return Envelope4.getDescriptor();
    }

    // Whether all required fields are set.
    public boolean k() {
        return this.result.b();
    }

    public Envelope4 buildChecked() {
        if (this.result != null && !this.k()) {
            throw a((com.google.a.br) this.result);
        } else {
            return this.buildPartial();
        }
    }

    final Envelope4 buildStrict() {
        if (!this.k()) {
            throw a((com.google.a.br) this.result).a();
        } else {
            return this.buildPartial();
        }
    }

    public Envelope4 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            Envelope4 built = this.result;
            this.result = null;
            return built;
        }
    }

    public EnvelopeBuilder4 mergeFrom(com.google.a.br other) {
        if (other instanceof Envelope4) {
            return this.mergeFrom((Envelope4) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public EnvelopeBuilder4 mergeFrom(Envelope4 other) {
        if (other != Envelope4.getDefaultInstance()) {
            if (other.hasId()) {
                this.setId(other.getId());
            }

            // id is copied by replacement. header instead goes through mergeHeader, which keeps an
            // existing non-default header involved.
            if (other.hasHeader()) {
                this.mergeHeader(other.getHeader());
            }

            this.b(other.c_());
        }

        return this;
    }

    public EnvelopeBuilder4 mergeFrom(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                // Tag 8 is field 1 as a varint, (1 << 3) | 0. Tag 18 is field 2 length-delimited,
                // (2 << 3) | 2.
                case 8: {
                    this.setId(input.j());
                    break;
                }
                case 18: {
                    // When a header is already flagged, it is passed to mergeRecord before the
                    // entry is read into the same builder. The stored header is thus derived from
                    // both rather than from the new entry alone.
                    RecordBuilder2 headerBuilder = Preferences.newBuilderInstance();
                    if (this.hasHeader()) {
                        headerBuilder.mergeRecord(this.getHeader());
                    }

                    input.a(headerBuilder, extensionRegistry);
                    this.setHeader(headerBuilder.buildTarget());
                    break;
                }
                default: {
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public EnvelopeBuilder4 setId(final int value) {
        this.result.hasId = true;
        this.result.id = value;
        return this;
    }

    /**
     * Reads through to result, which is non-null only until a build.
     */
    public boolean hasHeader() {
        return this.result.hasHeader();
    }

    public Preferences getHeader() {
        return this.result.getHeader();
    }

    public EnvelopeBuilder4 setHeader(final Preferences header) {
        // Null is refused here, so a header stored through this setter is never null.
        if (header == null) {
            throw new NullPointerException();
        } else {
            this.result.hasHeader = true;
            this.result.header = header;
            return this;
        }
    }

    public EnvelopeBuilder4 mergeHeader(final Preferences header) {
        // Two cases. With no header flagged, or with the shared default still in place, the
        // argument is stored as is. Otherwise the current header is run through copyToBuilder,
        // mergeRecord(header) and buildTarget, and that result replaces it.
        if (this.result.hasHeader() && this.result.header != Preferences.getDefault()) {
            this.result.header = Preferences.copyToBuilder(this.result.header).mergeRecord(header).buildTarget();
        } else {
            this.result.header = header;
        }

        // The flag is raised in both branches. After this call hasHeader is true even if the
        // argument was Preferences.getDefault().
        this.result.hasHeader = true;
        return this;
    }
}
