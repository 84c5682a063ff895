/*
 * Collects count and label into one Settings2 instance, filled by setters, by a merge from another
 * Settings2, or by a loop that reads tags from an input. buildPartial hands the instance over and
 * nulls the field, so each builder produces one message. create must be used to get an instance,
 * since it allocates the message that every setter writes into.
 */
package app.proto;

public final class SettingsBuilder2 extends com.google.a.bh<SettingsBuilder2> {
    /**
     * The message under construction; null after buildPartial, after which setters throw
     * NullPointerException.
     */
    private Settings2 settings;

    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeMessage(other);
    }

    protected com.google.a.bg l() {
        return getMessage();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return cloneBuilder();
    }

    private SettingsBuilder2() { }

    static SettingsBuilder2 create() {
        SettingsBuilder2 builder = new SettingsBuilder2();
        builder.settings = new Settings2();
        return builder;
    }

    protected Settings2 getMessage() { return settings; }

    public SettingsBuilder2 cloneBuilder() {
        return create().mergeSettings(settings);
    }

    public com.google.a.an g() {
        return Settings2.descriptor();
    }

    public boolean k() {
        return settings.b();
    }

    /**
     * Once built, settings is null, the check is skipped and buildPartial throws
     * IllegalStateException.
     */
    public Settings2 build() {
        if (settings != null && !k()) {
            throw a((com.google.a.br) settings);
        }
        return buildPartial();
    }

    final Settings2 buildChecked() {
        if (!k()) {
            throw a((com.google.a.br) settings).a();
        }
        return buildPartial();
    }

    /**
     * No k check, and unlike ConfigBuilder there are no lists to wrap, so handing over the
     * instance is the whole job.
     */
    public Settings2 buildPartial() {
        if (settings == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        Settings2 built = settings;
        settings = null;
        return built;
    }

    public SettingsBuilder2 mergeMessage(com.google.a.br other) {
        SettingsBuilder2 result = this;
        if (other instanceof Settings2) {
            result = mergeSettings((Settings2)other);
        } else {
            super.b(other);
        }
        return result;
    }

    /**
     * Merging the shared default changes nothing; otherwise only the fields the other message
     * marks present overwrite ours, for example its count 4 replaces our count only if its flag is
     * set.
     */
    public SettingsBuilder2 mergeSettings(Settings2 other) {
        if (other != Settings2.getDefaultInstance()) {
            if (other.hasFlag()) {
                setFlagValue(other.getCount());
            }
            if (other.hasLabel()) {
                setLabel(other.getLabel());
            }
            b(other.c_());
        }
        return this;
    }

    public SettingsBuilder2 mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry) {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        // Tag 8 sets count and flag, and tag 18 sets label; when either repeats, the last value
        // wins.
        while (true) {
            int tag = input.v();
            switch (tag) {
                // tag 0 marks the end of the input
                case 0:
                    this.c(unknownFields.a());
                    return this;
                case 8: {
                    setFlagValue(input.j());
                    break;
                }
                case 18: {
                    setLabel(input.u());
                    break;
                }
                // Other tags go to a with the unknown-field set; a false result ends the read, and
                // c runs before returning, as at tag 0.
                default: {
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sets the presence flag together with the value, so an explicit 0 is still written.
     */
    public SettingsBuilder2 setFlagValue(int value) {
        settings.flag = true;
        settings.count = value;
        return this;
    }

    /**
     * Null is rejected before the flag is set, so a failed call leaves the message unchanged.
     */
    public SettingsBuilder2 setLabel(String value) {
        if (value == null) { throw new NullPointerException(); }
        settings.hasLabel = true;
        settings.label = value;
        return this;
    }
}
