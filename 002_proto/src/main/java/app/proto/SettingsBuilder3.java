/*
 * Builds Config objects by writing straight into one result instance, in the same pattern as the
 * other builders in this package. Its setter names differ from the Config fields they fill: setKey
 * fills name, setValue fills title, setLimit fills count, setPath fills note, setEnabled fills
 * enabled and setTimeout fills limit. The same mapping applies when copying a message through
 * mergeFromSettings and when decoding through mergeFromStream. A build method hands result out and
 * sets it to null.
 */
package app.proto;

public final class SettingsBuilder3 extends com.google.a.bh<SettingsBuilder3> {
    /**
     * The Config under construction; it becomes null once a build method has returned it.
     */
    private Config result;

    // Bridges for the library's generic builder signatures.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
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
        return clone();
    }

    private SettingsBuilder3() {}

    static SettingsBuilder3 create() {
        SettingsBuilder3 builder = new SettingsBuilder3();
        builder.result = new Config();
        return builder;
    }

    protected Config getMessage() {
        return this.result;
    }

    public SettingsBuilder3 clone() {
        // Copies the present fields of the current result into a new builder, leaving this one
        // unchanged.
        return create().mergeFromSettings(this.result);
    }

    public com.google.a.an g() {
        return Config.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    /**
     * When Config's b() reports false, the error built by a(result) is thrown. A null result skips
     * the check and leads to an IllegalStateException.
     */
    public Config buildChecked() {
        if (this.result != null && !k()) {
            throw a((com.google.a.br) this.result);
        }
        return buildPartialMessage();
    }

    /**
     * On failure it throws the converted form of the a(result) error, not that error itself.
     */
    final Config buildOrThrow() {
        if (k()) {
            return buildPartialMessage();
        }
        throw a((com.google.a.br) this.result).a();
    }

    /**
     * Clears result on hand-over, so the returned Config cannot be changed later through this
     * builder.
     */
    public Config buildPartialMessage() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Config returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public SettingsBuilder3 mergeFromMessage(com.google.a.br other) {
        if (other instanceof Config) {
            return mergeFromSettings((Config) other);
        }
        // Other message types fall back to the inherited generic merge.
        super.b(other);
        return this;
    }

    /**
     * Every field here is a string, int or boolean, so each present value in other simply
     * overwrites this builder's value. Fields absent from other leave the current values
     * unchanged.
     */
    public SettingsBuilder3 mergeFromSettings(Config other) {
        if (other != Config.getDefaultInstance()) {
            if (other.hasName()) {
                setKey(other.getName());
            }
            if (other.hasTitle()) {
                setValue(other.getTitle());
            }
            if (other.hasCount()) {
                setLimit(other.getCount());
            }
            if (other.hasNote()) {
                setPath(other.getNote());
            }
            if (other.hasEnabled()) {
                setEnabled(other.isEnabled());
            }
            if (other.hasLimit()) {
                setTimeout(other.getLimit());
            }
            // Also merges other's unknown fields into this builder.
            b(other.c_());
        }
        return this;
    }

    // Reads tagged fields until the end of input (tag 0) or a field that cannot be kept.
    public SettingsBuilder3 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
        // Starts from the builder's current unknown fields, so unrecognised input adds to those
        // already held.
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            // Tags 10, 18 and 34 are fields 1, 2 and 4 carried as length-delimited strings; tags
            // 24, 40 and 48 are fields 3, 5 and 6 carried as varints.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 10:
                    setKey(input.u());
                    break;
                case 18:
                    setValue(input.u());
                    break;
                case 24:
                    // Field 3 goes to Config's count through setLimit, and field 6 below goes to
                    // Config's limit through setTimeout.
                    setLimit(input.j());
                    break;
                case 34:
                    setPath(input.u());
                    break;
                case 40:
                    setEnabled(input.c());
                    break;
                case 48:
                    setTimeout(input.j());
                    break;
                default:
                    // When the inherited a(...) returns false, parsing stops as it does at tag 0,
                    // and the collected unknown fields are kept.
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Stores the value in Config's name; null is rejected with a NullPointerException before any
     * flag is set.
     */
    public SettingsBuilder3 setKey(String value) {
        if (value != null) {
            this.result.hasName = true;
            this.result.name = value;
            return this;
        }
        throw new NullPointerException();
    }

    public SettingsBuilder3 setValue(String value) {
        if (value != null) {
            this.result.hasTitle = true;
            this.result.title = value;
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Sets Config's count and its hasCount flag, not the limit field.
     */
    public SettingsBuilder3 setLimit(int value) {
        this.result.hasCount = true;
        this.result.count = value;
        return this;
    }

    public SettingsBuilder3 setPath(String value) {
        if (value != null) {
            this.result.hasNote = true;
            this.result.note = value;
            return this;
        }
        throw new NullPointerException();
    }

    public SettingsBuilder3 setEnabled(boolean value) {
        this.result.hasEnabled = true;
        this.result.enabled = value;
        return this;
    }

    /**
     * Sets Config's limit and its hasLimit flag.
     */
    public SettingsBuilder3 setTimeout(int value) {
        this.result.hasLimit = true;
        this.result.limit = value;
        return this;
    }
}
