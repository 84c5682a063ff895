/*
 * Single-use builder that writes straight into one owned Checkpoint4 and hands that same instance
 * out on build, without copying it. Values come in three ways: through the setters, through
 * mergeFrom of another Checkpoint4, which copies only flagged fields, or through the stream
 * mergeFrom, which maps tag 8 to timestamp and tag 16 to count. buildPartial clears the owned
 * reference, so a second build throws IllegalStateException.
 */
package app.proto;

public final class CheckpointBuilder3 extends com.google.a.bh<CheckpointBuilder3>
{
    /**
     * The message being filled. It becomes null once buildPartial has handed it out.
     */
    private Checkpoint4 message;
    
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
    
    private CheckpointBuilder3() {
    }
    
    static CheckpointBuilder3 create() {
        final CheckpointBuilder3 builder = new CheckpointBuilder3();
        builder.message = new Checkpoint4();
        return builder;
    }
    
    protected Checkpoint4 getDefaultMessage() {
        return this.message;
    }
    
    public CheckpointBuilder3 clone() {
        // Copies the flagged fields and c_() of the current message into a new builder, so the
        // clone and this builder never share a message instance.
        return create().mergeFrom(this.message);
    }
    
    public com.google.a.an g() {
        return Checkpoint4.getDescriptor();
    }
    
    public boolean k() {
        return this.message.b();
    }
    
    public Checkpoint4 build() {
        // If an earlier build has already cleared the message, the null check skips validation and
        // buildPartial raises the IllegalStateException instead.
        if (this.message != null && !this.k()) {
            throw a((com.google.a.br)this.message);
        }
        return this.buildPartial();
    }
    
    Checkpoint4 buildPartialInternal() {
        // This variant is used by Checkpoint4.parseFrom. Unlike build, it throws the result of a()
        // on the created value.
        if (!this.k()) {
            throw a((com.google.a.br)this.message).a();
        }
        return this.buildPartial();
    }
    
    public Checkpoint4 buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Checkpoint4 message = this.message;
        // Clearing the field makes the builder single-use, and the caller becomes the only holder
        // of the message.
        this.message = null;
        return message;
    }
    
    public CheckpointBuilder3 mergeFrom(final com.google.a.br other) {
        if (other instanceof Checkpoint4) {
            return this.mergeFrom((Checkpoint4)other);
        }
        super.b(other);
        return this;
    }
    
    public CheckpointBuilder3 mergeFrom(final Checkpoint4 checkpoint4) {
        // Merging the shared default instance returns at once and skips all field checks.
        if (checkpoint4 == Checkpoint4.getDefaultInstance()) {
            return this;
        }
        // Only fields flagged in the source overwrite values here. Unflagged fields keep this
        // builder's current values.
        if (checkpoint4.hasTimestamp()) {
            this.setTimestamp(checkpoint4.getTimestamp());
        }
        if (checkpoint4.hasCount()) {
            this.setCount(checkpoint4.getCount());
        }
        this.b(checkpoint4.c_());
        return this;
    }
    
    // Reads tags until end of input (tag 0); unrecognised fields are kept as unknown fields.
    public CheckpointBuilder3 mergeFrom(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while (true) {
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                case 8: {
                    // Each case value is eight times the number used when writing: 8 = 1 × 8
                    // selects timestamp and 16 = 2 × 8 selects count. If a tag repeats, the later
                    // value overwrites the earlier one.
                    this.setTimestamp(input.x());
                    continue;
                }
                case 16: {
                    this.setCount(input.j());
                    continue;
                }
                default: {
                    // When this call returns false, the loop stops early. The accumulated set is
                    // stored first, exactly as for tag 0.
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    public CheckpointBuilder3 setTimestamp(final long timestamp) {
        // The flag is set together with the value, so even setting 0 marks the field present and
        // it gets written.
        this.message.hasTimestamp = true;
        this.message.timestamp = timestamp;
        return this;
    }
    
    public CheckpointBuilder3 setCount(final int count) {
        this.message.hasCount = true;
        this.message.count = count;
        return this;
    }
}
