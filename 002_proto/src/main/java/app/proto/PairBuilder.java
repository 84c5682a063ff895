/*
 * Builds a Settings3 carrying two optional ints: setFirstValue writes level and hasLevel,
 * setSecondValue writes limit and hasLimit. mergeFields reads them from an input as tags 8 and 16,
 * mergeMessage copies them from another Settings3 when set, and the short-named overrides route
 * into these typed methods. buildInternal returns the held instance once and clears the reference,
 * so later builds throw IllegalStateException.
 */
package app.proto;

public final class PairBuilder
        extends com.google.a.bh<PairBuilder> {
    /**
     * The instance under construction, written directly through package-visible fields; null once
     * built.
     */
    private Settings3          message;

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

    /**
     * A Settings3 takes the typed merge; any other message goes to the superclass b.
     */
    public PairBuilder mergeFromMessage(com.google.a.br other) {
        if (other instanceof Settings3) {
            return mergeMessage((Settings3) other);
        } else {
            super.b(other);
            return this;
        }
    }

    /**
     * Setting hasLevel marks the field present even when the value is 0, so mergeMessage will
     * still copy it.
     */
    public PairBuilder setFirstValue(int value) {
        message.hasLevel = true;
        message.level = value;
        return this;
    }

    public PairBuilder setSecondValue(int value) {
        message.hasLimit = true;
        message.limit = value;
        return this;
    }

    private PairBuilder() {
    }

    /**
     * The private constructor makes this the only entry point; each builder gets its own new
     * Settings3.
     */
    static PairBuilder newBuilder() {
        PairBuilder builder = new PairBuilder();
        builder.message = new Settings3();
        return builder;
    }

    protected Settings3 getMessage() {
        return message;
    }

    /**
     * Copies the current values into a new builder; this builder stays usable.
     */
    public PairBuilder copyBuilder() {
        return newBuilder()
                .mergeMessage(message);
    }

    public com.google.a.an g() {
        return Settings3.getDescriptor();
    }

    /**
     * Validity is whatever Settings3.b() reports for the current message.
     */
    public boolean k() {
        return message.b();
    }

    /**
     * Throws a(message) directly, while buildOrThrow throws a(message).a(); both fall through to
     * buildInternal when k() is true.
     */
    public Settings3 buildChecked() {
        if (message != null && ! k())
            throw a(message);
        return buildInternal();
    }

    final Settings3 buildOrThrow() {
        if (! k())
            throw a(message).a();
        return buildInternal();
    }

    public Settings3 buildInternal() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Settings3 built = this.message;
        this.message = null;
        return built;
    }

    public PairBuilder mergeMessage(Settings3 other) {
        // Identity check against the shared default; each field is copied only if the source has
        // it set, so merging a source with only level set leaves this builder's limit untouched.
        if (other != Settings3.defaultInstance()) {
            if (other.isLevelSet())
                setFirstValue(other.getLevel());
            if (other.isLimitSet())
                setSecondValue(other.getLimit());
            b(other.c_());
        }
        return this;
    }

    public PairBuilder mergeFields(com.google.a.f input,
                                   com.google.a.bd extensionRegistry)
            {
        com.google.a.ca defaultBi = com.google.a.bz.a(d_());

        // Same loop shape as FlagLongBuilder.mergeFields: tag 0, or an unhandled tag that the
        // inherited a rejects, ends it after passing defaultBi.a() to c.
        while (true) {
            int tag = input.v();
            switch (tag) {
                // tag 0 marks the end of the input
                case 0: c(defaultBi.a());
                    return this;
                // Tag 8 is field 1 and tag 16 is field 2, each field number shifted left three
                // bits, and both are read with input.j(). Example: a stream with 8 then 16 sets
                // level then limit; a second 8 overwrites level.
                case 8:
                { setFirstValue(input.j()); break; }
                case 16:
                { setSecondValue(input.j()); break; }
                default:
                { if (! a(input, defaultBi, extensionRegistry, tag)) {
                    c(defaultBi.a());
                    return this;
                }
                break; }
            }
        }
    }
}
