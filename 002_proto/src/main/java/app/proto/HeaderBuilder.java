/*
 * Builds Header messages by writing into one Header held in headerBuilder and handing that object
 * over at build time, after which the field is null. setEnabled is the only setter: it stores
 * level and raises enabled. Values come in through mergeFromMessage, mergeFrom(Header) or
 * mergeFrom(input, registry). The last of these reads tag 8, the number-1 value, and passes every
 * other tag to the base class.
 */
package app.proto;

public final class HeaderBuilder extends  com.google.a.bh<HeaderBuilder> {

    private HeaderBuilder() {}

    /**
     * The Header under construction itself; it becomes null once a build has happened.
     */
    private Header headerBuilder;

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
        return getHeader();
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

    static HeaderBuilder newBuilder() {
        // Starts from a fresh Header, with enabled false and level 0.
        HeaderBuilder result = new HeaderBuilder();
        result.headerBuilder = new Header();
        return result;
    }

    protected Header getHeader() {
        return headerBuilder;
    }

    public HeaderBuilder toBuilder() {
        return HeaderBuilder.newBuilder().mergeFrom(headerBuilder);
    }

    public com.google.a.an g() {
        return Header.getDescriptor();
    }

    public boolean k() {
        return headerBuilder.b();
    }

    public Header buildPartial() {
        // k() delegates to Header.b(), which always returns true, so only buildPartialValue's null
        // check can fail here.
        if ((this.headerBuilder != null) && (!k())) {
            throw a(this.headerBuilder);
        }
        return this.buildPartialValue();
    }

    final Header buildChecked() {
        // Has no null check, so once the builder has been built this throws NullPointerException
        // from k().
        if (!k()) {
            throw a(this.headerBuilder).a();
        }
        return this.buildPartialValue();
    }

    public Header buildPartialValue() {
        if (this.headerBuilder == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Header result = this.headerBuilder;
        this.headerBuilder = null;
        return result;
    }

    public HeaderBuilder mergeFromMessage(com.google.a.br other) {
        // A Header takes the typed path; any other message goes to super.b.
        if (other instanceof Header) {
            return this.mergeFrom((Header) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public HeaderBuilder mergeFrom(Header other) {
        // Merging the default instance, found by identity, is a no-op. A level that is set in
        // other overwrites this builder's level, and an unset one leaves it unchanged.
        if (other == Header.getDefaultInstanceStatic()) return this;
        if (other.getEnabled()) {
            setEnabled( other.getLevel());
        }
        super.b(other.c_());
        return this;
    }

    public HeaderBuilder mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            {
        final com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        while (true) {
            // Tag 8 is 1*8+0, matching number 1 in Header.a(output). Tag 0 ends input, a repeated
            // value leaves the last one read, and false from super.a stops early with the values
            // read so far kept.
            final int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                case 8 : {
                    this.setEnabled(input.j());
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


    public HeaderBuilder setEnabled(int value) {
        // Raises enabled even for a value of 0. After a build headerBuilder is null and this
        // throws NullPointerException.
        headerBuilder.enabled = true;
        headerBuilder.level = value;
        return this;
    }

}
