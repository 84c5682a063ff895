/*
 * Assembles a SettingsMessage3 in place: create() pairs the builder with a new message, the four
 * setters and parseFields write its fields and presence flags directly, and buildUnchecked hands
 * out that same object and clears the builder's reference to it. mergeConfig copies only the
 * source fields whose has-checks pass, and both cloneBuilder and mergeMessage go through it.
 * parseFields maps wire tags onto the same setters, so a field that appears twice keeps its last
 * value. The one-letter overrides near the end forward to buildChecked, cloneBuilder, parseFields
 * and mergeMessage.
 */
package app.proto;

/**
 * ConfigBuilder6 - Builder for SettingsMessage3.
 */
public final class ConfigBuilder6 extends com.google.a.bh<ConfigBuilder6> {

    /**
     * The message under construction; it is null once a build method has run, and buildUnchecked
     * uses that to detect a second build.
     */
    private SettingsMessage3 message;
    /**
     * Private, so instances come only from create(), which guarantees that message is non-null at
     * the start.
     */
    private ConfigBuilder6() {}

    /**
     * ConfigBuilder6 create()
     */
    static ConfigBuilder6 create() {
        ConfigBuilder6 builder = new ConfigBuilder6();
        builder.message = new SettingsMessage3();
        return builder;
    }

    /**
     * SettingsMessage3 messageInstance()
     */
    protected SettingsMessage3 messageInstance() {
        return message;
    }

    /**
     * ConfigBuilder6 cloneBuilder()
     */
    public ConfigBuilder6 cloneBuilder() {
        // The clone starts from a fresh SettingsMessage3 and copies only the fields that pass
        // mergeConfig's presence checks. Later edits to either builder therefore do not reach the
        // other.
        return ConfigBuilder6.create().mergeConfig(message);
    }

    /**
     * Descriptor of the built message type.
     */
    public com.google.a.an g() {
        return SettingsMessage3.getDescriptor();
    }

    /**
     * SettingsMessage3 buildUnchecked()
     */
    public SettingsMessage3 buildUnchecked() {
        // A second build call finds message null and throws, instead of handing out the
        // already-built object again.
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        SettingsMessage3 built = message;
        // Clearing the reference after handing out the object means later setter calls hit a null
        // message instead of changing the built one.
        message = null;
        return built;
    }

    /**
     * ConfigBuilder6 mergeMessage(com.google.a.br other)
     */
    public ConfigBuilder6 mergeMessage(com.google.a.br other) {
        // Sources of the same type take the field-by-field path; any other message goes to the
        // superclass b(other).
        if (other instanceof SettingsMessage3) {
            return mergeConfig((SettingsMessage3) other);
        }
        super.b(other);
        return this;
    }

    /**
     * ConfigBuilder6 mergeConfig(SettingsMessage3 src)
     */
    public ConfigBuilder6 mergeConfig(SettingsMessage3 src) {
        // This is an identity check only: merging the shared default instance returns at once,
        // while any other instance with nothing set still runs the checks and the final b call.
        if (src == SettingsMessage3.getDefaultInstance()) return this;
        // Each field is copied only when the source reports it present, so an unset source field
        // never overwrites a value this builder already holds. Example: the builder has count 3
        // and the source has no count, so count stays 3.
        if (src.hasTimestamp()) {
            setTimeout(src.getTimestamp());
        }
        if (src.hasCount()) {
            setRetries(src.getCount());
        }
        if (src.hasLimit()) {
            setBatchSize(src.getLimit());
        }
        if (src.hasMode()) {
            setPriority(src.getMode());
        }
        this.b(src.c_());
        return this;
    }

    /**
     * ConfigBuilder6 parseFields(com.google.a.f input, com.google.a.bd registry)
     */
    public ConfigBuilder6 parseFields(com.google.a.f input, com.google.a.bd registry) {
        com.google.a.ca unknownBuilder = com.google.a.bz.a(this.d_());
        while (true) {
            // Tags follow the protobuf layout of field number × 8 + wire type, so 8, 16, 24 and 32
            // are fields 1 to 4, each with wire type 0.
            int tag = input.v();
            switch (tag) {
                // A tag of 0 is never a valid field tag and ends the loop; both exit paths pass
                // unknownBuilder.a() to c(...) before returning.
                case 0:
                    c(unknownBuilder.a());
                    return this;
                case 8:
                    // Field 1 is read with x() and stored through the long setter; fields 2 to 4
                    // are read with j() and stored through int setters.
                    setTimeout(input.x());
                    break;
                case 16:
                    setRetries(input.j());
                    break;
                case 24:
                    setBatchSize(input.j());
                    break;
                case 32:
                    setPriority(input.j());
                    break;
                default:
                    // Unrecognised tags go to a(...) together with the accumulator; a false result
                    // stops parsing at this point.
                    if (!a(input, unknownBuilder, registry, tag)) {
                        c(unknownBuilder.a());
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * ConfigBuilder6 setTimeout(long value)
     */
    public ConfigBuilder6 setTimeout(long value) {
        // The flag is set alongside the value, so an explicit 0 is recorded as set and not left as
        // the default.
        message.hasFlag = true;
        message.flag = value;
        return this;
    }

    /**
     * ConfigBuilder6 setRetries(int value)
     */
    public ConfigBuilder6 setRetries(int value) {
        message.hasCount = true;
        message.count = value;
        return this;
    }

    /**
     * ConfigBuilder6 setBatchSize(int value)
     */
    public ConfigBuilder6 setBatchSize(int value) {
        message.hasLimit = true;
        message.limit = value;
        return this;
    }

    /**
     * ConfigBuilder6 setPriority(int value)
     */
    public ConfigBuilder6 setPriority(int value) {
        message.hasMode = true;
        message.mode = value;
        return this;
    }

    @Override
    protected com.google.a.bg l() {
        return messageInstance();
    }

    /**
     * m() and n() both finish through buildChecked, so the generic build paths get the same
     * repeated-build check.
     */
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

    public SettingsMessage3 buildChecked() {
        // When message is null the check is skipped and buildUnchecked reports the repeated build;
        // otherwise an uninitialized message is rejected with the exception that a(...) creates.
        if (message != null && !k()) {
            throw a((com.google.a.br) message);
        }
        return buildUnchecked();
    }

    /**
     * Builds the message for parsing; fails if it is not initialized.
     */
    SettingsMessage3 buildStrict() {
        // This throws the value of .a() on what a(...) returns, whereas buildChecked throws what
        // a(...) returns directly.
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
