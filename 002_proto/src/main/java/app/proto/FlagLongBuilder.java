/*
 * Accumulates a FlagLong in message and hands it out once. Values arrive through setTimestamp,
 * through mergeMessage from another FlagLong, or through mergeFields reading tags from an input;
 * the short-named overrides at the top all route into these typed methods. buildInternal returns
 * the held instance and clears the reference, while copyBuilder makes a new builder seeded from
 * the current contents.
 */
package app.proto;

public final class FlagLongBuilder
        extends com.google.a.bh<FlagLongBuilder> {
    /**
     * Null after buildInternal; any further build call then throws IllegalStateException.
     */
    private FlagLong    message;

    // Library entry points, delegating to the typed implementations below.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFields(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFields(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    protected com.google.a.bg l() {
        return getMessage();
    }

    public com.google.a.bt m() {
        return buildChecked();
    }

    public com.google.a.br n() {
        return buildChecked();
    }

    public com.google.a.bh o() {
        return copyBuilder();
    }

    private FlagLongBuilder() {
    }

    /**
     * Only way to get a builder, since the constructor is private; message starts as a new
     * FlagLong with flagSet false and timestamp 0.
     */
    static FlagLongBuilder newBuilder() {
        FlagLongBuilder builder = new FlagLongBuilder();
        builder.message = new FlagLong();
        return builder;
    }

    protected FlagLong getMessage() {
        return message;
    }

    public FlagLongBuilder copyBuilder() {
        return newBuilder()
                .mergeMessage(message);
    }

    public com.google.a.an g() {
        return FlagLong.getDescriptor();
    }

    public boolean k() {
        return message.b();
    }

    /**
     * When message is null the validity check is skipped and buildInternal reports the repeated
     * build.
     */
    public FlagLong buildChecked() {
        if (message != null && ! k())
            throw a(message);
        return buildInternal();
    }

    final FlagLong buildOrThrow() {
        if (! k())
            throw a(message).a();
        return buildInternal();
    }

    public FlagLong buildInternal() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The instance itself is returned, not a copy; clearing the field stops this builder from
        // altering it afterwards, which keeps its cached size valid.
        FlagLong built = this.message;
        this.message = null;
        return built;
    }

    /**
     * A FlagLong takes the typed merge; any other message goes to the superclass b.
     */
    public FlagLongBuilder mergeFromMessage(com.google.a.br other) {
        if (other instanceof FlagLong) {
            return mergeMessage((FlagLong) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public FlagLongBuilder mergeMessage(FlagLong other) {
        // Identity check: merging the shared default instance changes nothing. Timestamp is copied
        // only when the source has flagSet, so an unset source leaves this builder's value as it
        // was.
        if (other != FlagLong.getDefaultInstance()) {
            if (other.hasFlag()) {
                setTimestamp(other.getTimestamp());
            }
            b(other.c_());
        }
        return this;
    }

    public FlagLongBuilder mergeFields(com.google.a.f input,
                                            com.google.a.bd extensionRegistry)
             {
        com.google.a.ca unknownFieldsBuilder = com.google.a.bz.a(d_());
        // Reads tags until tag 0, or until the inherited a returns false for an unhandled tag;
        // both exits first pass unknownFieldsBuilder.a() to c.
        while (true) {
            int tag = input.v();
            switch (tag) {
                // tag 0 marks the end of the input
                case 0: c(unknownFieldsBuilder.a());
                    return this;
                // Tag 8 is field 1 shifted left three bits, matching the field number used when
                // writing. A repeated field 1 overwrites: reading 5 then 7 leaves timestamp 7 with
                // flagSet true.
                case 8:
                { setTimestamp(input.x()); break; }
                default:
                { if (! (a(input, unknownFieldsBuilder, extensionRegistry, tag))) {
                    c(unknownFieldsBuilder.a());
                    return this;
                }

                break; }
            }
        }
    }

    public FlagLongBuilder setTimestamp(long value) {
        // Setting flagSet is what makes hasFlag true, so even a value of 0 is then written and
        // merged.
        message.flagSet = true;
        message.timestamp = value;
        return this;
    }
}
