/*
 * Single-use builder that owns one Handshake and gives it up on build. Handshake declares no typed
 * fields, so merging another Handshake only passes its c_() to b. The stream mergeFrom has no
 * per-field cases and hands every nonzero tag to a(...) along with the accumulated set.
 * buildPartial nulls the owned reference, so any later build or buildPartial throws
 * IllegalStateException.
 */
package app.proto;

public final class HandshakeBuilder extends com.google.a.bh<HandshakeBuilder>
{
    /**
     * Null once buildPartial has run. The other methods expect it to be still set.
     */
    private Handshake message;
    
    // Base-class overrides that delegate to the typed methods below.
    public com.google.a.b a(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }
    
    @Override
    public com.google.a.b b(final com.google.a.br other) {
        return this.mergeFrom(other);
    }
    
    public com.google.a.bu b(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }
    
    public com.google.a.bs c(final com.google.a.br other) {
        return this.mergeFrom(other);
    }
    
    protected com.google.a.bg l() {
        return this.getDefaultMessage();
    }
    
    public com.google.a.bt m() {
        return this.build();
    }
    
    public com.google.a.br n() {
        return this.build();
    }
    
    public com.google.a.bh o() {
        return this.clone();
    }
    
    private HandshakeBuilder() {
    }
    
    static HandshakeBuilder create() {
        final HandshakeBuilder builder = new HandshakeBuilder();
        builder.message = new Handshake();
        return builder;
    }
    
    protected Handshake getDefaultMessage() {
        return this.message;
    }
    
    public HandshakeBuilder clone() {
        // Makes an independent builder that starts from the current message's c_() content.
        return create().mergeFrom(this.message);
    }
    
    public com.google.a.an g() {
        return Handshake.getDescriptor();
    }
    
    public boolean k() {
        return this.message.b();
    }
    
    public Handshake build() {
        // After an earlier build the message is null, so validation is skipped and buildPartial
        // throws the IllegalStateException.
        if (this.message != null && !this.k()) {
            throw a((com.google.a.br)this.message);
        }
        return this.buildPartial();
    }
    
    Handshake buildPartialInternal() {
        if (!this.k()) {
            throw a((com.google.a.br)this.message).a();
        }
        return this.buildPartial();
    }
    
    public Handshake buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Handshake message = this.message;
        // Dropping the reference here is what makes the builder single-use.
        this.message = null;
        return message;
    }
    
    public HandshakeBuilder mergeFrom(final com.google.a.br other) {
        if (other instanceof Handshake) {
            return this.mergeFrom((Handshake)other);
        }
        super.b(other);
        return this;
    }
    
    public HandshakeBuilder mergeFrom(final Handshake handshake) {
        // The shared default instance is skipped by identity, so merging it changes nothing.
        if (handshake == Handshake.getDefaultInstance()) {
            return this;
        }
        this.b(handshake.c_());
        return this;
    }
    
    // Reads tags until end of input (tag 0); all fields are kept as unknown fields.
    public HandshakeBuilder mergeFrom(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while (true) {
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                default: {
                    // A false result ends the read early, after the accumulated set has been
                    // stored the same way as at tag 0.
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    continue;
                }
            }
        }
    }
}
