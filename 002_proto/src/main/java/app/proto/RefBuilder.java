/*
 * Builds Ref messages by writing into one Ref held in refBuilder, with setId as the only setter,
 * and hands that object over at build time while clearing the field. Values come from setId,
 * mergeFromMessage or mergeFrom(Ref), or from mergeFrom(input, registry), which reads tag 8 for id
 * and passes every other tag to the base class.
 */
package app.proto;

public final class RefBuilder extends com.google.a.bh<RefBuilder> {

    private RefBuilder() {}

    /**
     * The Ref under construction itself; it becomes null once a build has happened.
     */
    private Ref refBuilder;

    // Runtime-facing overrides; each delegates to the typed method below.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    protected com.google.a.bg l() {
        return getRef();
    }

    public com.google.a.bt m() {
        return buildPartial();
    }

    public com.google.a.br n() {
        return buildPartial();
    }

    public com.google.a.bh o() {
        return toBuilder();
    }

    static RefBuilder newBuilder() {
        RefBuilder result = new RefBuilder();
        // Starts from a fresh Ref, with hasId false and id 0.
        result.refBuilder = new Ref();
        return result;
    }

    protected Ref getRef() {
        return refBuilder;
    }

    public RefBuilder toBuilder() {
        return RefBuilder.newBuilder().mergeFrom(refBuilder);
    }

    public com.google.a.an g() {
        return Ref.getDescriptor();
    }

    public boolean k() {
        return refBuilder.b();
    }

    public Ref buildPartial() {
        // k() delegates to Ref.b(), which always returns true, so the only failure here is
        // buildPartialValue's IllegalStateException on a second build.
        if ((this.refBuilder != null) && (!k())) {
            throw a(this.refBuilder);
        }
        return this.buildPartialValue();
    }

    final Ref buildChecked() {
        // Has no null check, so after a build the call to k() throws NullPointerException.
        if (!k()) {
            throw a(this.refBuilder).a();
        }
        return this.buildPartialValue();
    }

    public Ref buildPartialValue() {
        if (this.refBuilder == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Ref result = this.refBuilder;
        this.refBuilder = null;
        return result;
    }

    public RefBuilder mergeFromMessage(com.google.a.br other) {
        // A Ref takes the typed path; any other message goes to super.b.
        if (other instanceof Ref) {
            return this.mergeFrom((Ref) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public RefBuilder mergeFrom(Ref other) {
        // Merging the default instance, found by identity, is a no-op. An id that is set in other
        // overwrites this builder's id, and an unset one leaves it unchanged.
        if (other == Ref.getDefaultInstanceStatic()) return this;
        if (other.hasId()) {
            setId( other.getId());
        }
        super.b(other.c_());
        return this;
    }

    public RefBuilder mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            {
        final com.google.a.ca unknownFields =
                com.google.a.bz.a(this.d_());
        while (true) {
            // Tag 8 is 1*8+0, matching number 1 in Ref.a(output). Tag 0 ends input, a repeated id
            // leaves the last one read, and false from super.a stops parsing with the values read
            // so far kept.
            final int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                case 8 : {
                    this.setId(input.j());
                    break;
                }
                default: {
                    if (!super.a(input, unknownFields,
                            extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public RefBuilder setId(int value) {
        // Raises hasId even when value is 0. After a build refBuilder is null and this throws
        // NullPointerException.
        refBuilder.hasId = true;
        refBuilder.id = value;
        return this;
    }
}
