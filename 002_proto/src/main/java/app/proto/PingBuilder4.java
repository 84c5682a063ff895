/*
 * Builder that fills exactly one Ping4 and releases it on build. With no typed fields in Ping4,
 * mergeFrom of another Ping4 only passes its c_() to b. The stream mergeFrom treats every nonzero
 * tag through a(...) with an accumulated set, stopping at tag 0 or when a(...) returns false.
 * After buildPartial the owned reference is null and the builder cannot build again.
 */
package app.proto;

public final class PingBuilder4 extends com.google.a.bh<PingBuilder4>
{
    /**
     * Owned until buildPartial, which sets it to null.
     */
    private Ping4 message;
    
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
    
    private PingBuilder4() {
    }
    
    static PingBuilder4 create() {
        final PingBuilder4 builder = new PingBuilder4();
        builder.message = new Ping4();
        return builder;
    }
    
    protected Ping4 getDefaultMessage() {
        return this.message;
    }
    
    public PingBuilder4 clone() {
        // The new builder receives the current message's c_() through mergeFrom, so the two
        // builders own different Ping4 instances.
        return create().mergeFrom(this.message);
    }
    
    public com.google.a.an g() {
        return Ping4.getDescriptor();
    }
    
    public boolean k() {
        return this.message.b();
    }
    
    public Ping4 build() {
        // The null test lets a repeated build reach buildPartial, which reports the misuse with
        // IllegalStateException.
        if (this.message != null && !this.k()) {
            throw a((com.google.a.br)this.message);
        }
        return this.buildPartial();
    }
    
    Ping4 buildPartialInternal() {
        if (!this.k()) {
            throw a((com.google.a.br)this.message).a();
        }
        return this.buildPartial();
    }
    
    public Ping4 buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Ping4 message = this.message;
        // After this, the caller alone holds the message and this builder is spent.
        this.message = null;
        return message;
    }
    
    public PingBuilder4 mergeFrom(final com.google.a.br other) {
        if (other instanceof Ping4) {
            return this.mergeFrom((Ping4)other);
        }
        super.b(other);
        return this;
    }
    
    public PingBuilder4 mergeFrom(final Ping4 ping4) {
        // Identity comparison with the default instance short-circuits the merge.
        if (ping4 == Ping4.getDefaultInstance()) {
            return this;
        }
        this.b(ping4.c_());
        return this;
    }
    
    // Reads tags until end of input (tag 0); all fields are kept as unknown fields.
    public PingBuilder4 mergeFrom(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while (true) {
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                default: {
                    // When this returns false, the loop exits early, storing the accumulated set
                    // first just as at tag 0.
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
