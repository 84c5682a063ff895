/*
 * Assembles a Checkpoint2 in place: create() pairs the builder with a new message, setLimit and
 * setEnabled each write a value together with its presence flag, and buildUnchecked hands out the
 * object and clears the builder's reference. mergeOption copies a source field only when that
 * field's flag is set, and cloneBuilder and mergeMessage both go through it. parseFields sends tag
 * 8 to setLimit and tag 16 to setEnabled, reading them with x() and c() respectively.
 */
package app.proto;

/**
 * OptionBuilder - Builder for Checkpoint2.
 */
public final class OptionBuilder extends com.google.a.bh<OptionBuilder> {

    /**
     * The Checkpoint2 being built; it is null after any build method has returned it.
     */
    private Checkpoint2 message;
    private OptionBuilder() {}

    /**
     * OptionBuilder create()
     */
    static OptionBuilder create() {
        OptionBuilder builder = new OptionBuilder();
        builder.message = new Checkpoint2();
        return builder;
    }

    /**
     * Checkpoint2 messageInstance()
     */
    protected Checkpoint2 messageInstance() {
        return message;
    }

    /**
     * OptionBuilder cloneBuilder()
     */
    public OptionBuilder cloneBuilder() {
        // Rebuilds from a fresh message through mergeOption, so only flagged fields are copied,
        // and later edits to the clone do not reach this builder's message.
        return OptionBuilder.create().mergeOption(message);
    }

    /**
     * Descriptor of the built message type.
     */
    public com.google.a.an g() {
        return Checkpoint2.getDescriptor();
    }

    /**
     * Checkpoint2 buildUnchecked()
     */
    public Checkpoint2 buildUnchecked() {
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Checkpoint2 built = message;
        // Nulling the field means a second build throws above, and later setters cannot reach the
        // object that was handed out.
        message = null;
        return built;
    }

    /**
     * OptionBuilder mergeMessage(com.google.a.br other)
     */
    public OptionBuilder mergeMessage(com.google.a.br other) {
        if (other instanceof Checkpoint2) {
            return mergeOption((Checkpoint2) other);
        }
        super.b(other);
        return this;
    }

    /**
     * OptionBuilder mergeOption(Checkpoint2 src)
     */
    public OptionBuilder mergeOption(Checkpoint2 src) {
        // The shortcut applies only to the shared default instance; any other source, even an
        // empty one, goes on through the flag checks.
        if (src == Checkpoint2.getDefaultInstance()) return this;
        // The enabled flag guards the timestamp value, which setLimit stores, and the flagged flag
        // guards active, which setEnabled stores. Example: a source with enabled false and
        // timestamp 9 leaves this builder's timestamp unchanged.
        if (src.getEnabled()) {
            setLimit(src.getTimestamp());
        }
        if (src.getFlagged()) {
            setEnabled(src.getActive());
        }
        this.b(src.c_());
        return this;
    }

    /**
     * OptionBuilder parseFields(com.google.a.f input, com.google.a.bd registry)
     */
    public OptionBuilder parseFields(com.google.a.f input, com.google.a.bd registry) {
        com.google.a.ca unknownBuilder = com.google.a.bz.a(this.d_());
        while (true) {
            int tag = input.v();
            // Tags are field number × 8 + wire type: 8 is field 1 and 16 is field 2, both with
            // wire type 0, and 0 ends parsing.
            switch (tag) {
                case 0:
                    c(unknownBuilder.a());
                    return this;
                case 8:
                    setLimit(input.x());
                    break;
                case 16:
                    setEnabled(input.c());
                    break;
                default:
                    // Other tags go to a(...) with the accumulator; a false result stops the loop
                    // after the accumulator is passed to c(...), the same as on the zero-tag path.
                    if (!a(input, unknownBuilder, registry, tag)) {
                        c(unknownBuilder.a());
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * OptionBuilder setEnabled(boolean value)
     */
    public OptionBuilder setEnabled(boolean value) {
        // flagged is set together with active, so an explicit false is recorded as set.
        message.flagged = true;
        message.active = value;
        return this;
    }

    /**
     * OptionBuilder setLimit(long value)
     */
    public OptionBuilder setLimit(long value) {
        // In this class, setLimit is what sets enabled, marking timestamp as present, including
        // when the value is 0.
        message.enabled = true;
        message.timestamp = value;
        return this;
    }

    @Override
    protected com.google.a.bg l() {
        return messageInstance();
    }

    @Override
    public com.google.a.bt m() {
        return buildChecked();
    }

    @Override
    public com.google.a.br n() {
        return buildChecked();
    }

    @Override
    public com.google.a.bh o() {
        return cloneBuilder();
    }

    /**
     * Whether the message under construction is initialized.
     */
    public boolean k() {
        return message.b();
    }

    public Checkpoint2 buildChecked() {
        // After a build, the null check skips validation, so buildUnchecked throws the
        // repeated-build error.
        if (message != null && !k()) {
            throw a((com.google.a.br) message);
        }
        return buildUnchecked();
    }

    /**
     * Builds the message for parsing; fails if it is not initialized.
     */
    Checkpoint2 buildStrict() {
        // Throws .a() of the exception that a(...) builds, not that exception itself as
        // buildChecked does.
        if (!k()) {
            throw a((com.google.a.br) message).a();
        }
        return buildUnchecked();
    }


    /**
     * Bridge to parseFields.
     */
    public com.google.a.bu b(com.google.a.f input, com.google.a.bd registry) {
        return parseFields(input, registry);
    }

    /**
     * Bridge to parseFields.
     */
    public com.google.a.b a(com.google.a.f input, com.google.a.bd registry) {
        return parseFields(input, registry);
    }

    /**
     * Bridge to mergeMessage.
     */
    public com.google.a.bs c(com.google.a.br other) {
        return mergeMessage(other);
    }

    /**
     * Bridge to mergeMessage.
     */
    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeMessage(other);
    }

}
