/*
 * Single-use builder that fills one owned Snapshot10 in place. Fields arrive through setTimestamp
 * and setCount, through mergeFrom of another Snapshot10 (flagged fields only, then its c_()), or
 * through the stream mergeFrom keyed on tags 8 and 16. buildPartial returns the same instance and
 * clears the reference, so any further build throws IllegalStateException.
 */
package app.proto;

public final class SnapshotBuilder9 extends com.google.a.bh<SnapshotBuilder9>
{
    /**
     * Null after buildPartial. Setters and merges write into it directly.
     */
    private Snapshot10 message;
    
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
    
    private SnapshotBuilder9() {
    }
    
    static SnapshotBuilder9 create() {
        final SnapshotBuilder9 builder = new SnapshotBuilder9();
        builder.message = new Snapshot10();
        return builder;
    }
    
    protected Snapshot10 getDefaultMessage() {
        return this.message;
    }
    
    public SnapshotBuilder9 clone() {
        // Builds a separate builder and copies the flagged fields and c_() of the current message
        // into it.
        return create().mergeFrom(this.message);
    }
    
    public com.google.a.an g() {
        return Snapshot10.getDescriptor();
    }
    
    public boolean k() {
        return this.message.b();
    }
    
    public Snapshot10 build() {
        // Skipping validation when the message is null lets buildPartial raise the "already been
        // called" error.
        if (this.message != null && !this.k()) {
            throw a((com.google.a.br)this.message);
        }
        return this.buildPartial();
    }
    
    Snapshot10 buildPartialInternal() {
        // Used by Snapshot10.parseFrom. It throws the result of a() on the created value instead
        // of that value itself.
        if (!this.k()) {
            throw a((com.google.a.br)this.message).a();
        }
        return this.buildPartial();
    }
    
    public Snapshot10 buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Snapshot10 message = this.message;
        // The reference is dropped so this builder can no longer change the returned message.
        this.message = null;
        return message;
    }
    
    public SnapshotBuilder9 mergeFrom(final com.google.a.br other) {
        if (other instanceof Snapshot10) {
            return this.mergeFrom((Snapshot10)other);
        }
        super.b(other);
        return this;
    }
    
    public SnapshotBuilder9 mergeFrom(final Snapshot10 snapshot10) {
        // The default instance is recognised by identity and merging it does nothing.
        if (snapshot10 == Snapshot10.getDefaultInstance()) {
            return this;
        }
        // A field overwrites this builder's value only if the source flags it. Unflagged source
        // fields leave current values alone.
        if (snapshot10.hasTimestamp()) {
            this.setTimestamp(snapshot10.getTimestamp());
        }
        if (snapshot10.hasCount()) {
            this.setCount(snapshot10.getCount());
        }
        this.b(snapshot10.c_());
        return this;
    }
    
    // Reads tags until end of input (tag 0); unrecognised fields are kept as unknown fields.
    public SnapshotBuilder9 mergeFrom(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while (true) {
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                case 8: {
                    // 8 is eight times write number 1 (timestamp) and 16 is eight times number 2
                    // (count). If a tag repeats, the last value read wins.
                    this.setTimestamp(input.x());
                    continue;
                }
                case 16: {
                    this.setCount(input.j());
                    continue;
                }
                default: {
                    // A false result ends parsing early, storing the accumulated set as at tag 0.
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    public SnapshotBuilder9 setTimestamp(final long timestamp) {
        // Setting the flag with the value means an explicit 0 is still written on output.
        this.message.hasTimestamp = true;
        this.message.timestamp = timestamp;
        return this;
    }
    
    public SnapshotBuilder9 setCount(final int count) {
        this.message.hasCount = true;
        this.message.count = count;
        return this;
    }
}
