/*
 * ConfigBuilder10 fills a single Config6 held in config, which create() allocates. Setters store a
 * value and raise its flag. mergeFrom copies flagged fields from another message or reads tagged
 * fields from a stream. build and buildPartial return that same object and then null the field, so
 * each builder yields one message. After that, buildPartial throws IllegalStateException, while
 * setters, k() and buildChecked fail with NullPointerException because they dereference the null
 * config.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;

public final class ConfigBuilder10 extends bh<ConfigBuilder10> {
    /**
     * Owned by this builder until buildPartial hands it out; null afterwards.
     */
    private Config6 config;

    // Library-facing overrides that return the supertypes.
    public b a(f input, bd extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFrom(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFrom(other);
    }

    protected bg l() {
        return getPartialMessage();
    }

    public bt m() {
        return build();
    }

    public br n() {
        return build();
    }

    public bh o() {
        return clone();
    }

    private ConfigBuilder10() {
    }

    /**
     * The only way to get a builder, since the constructor is private; pairing it with a fresh
     * Config6 gives the setters a non-null target.
     */
    static ConfigBuilder10 create() {
        ConfigBuilder10 builder = new ConfigBuilder10();
        builder.config = new Config6();
        return builder;
    }

    protected Config6 getPartialMessage() {
        return this.config;
    }

    public ConfigBuilder10 clone() {
        // Copies only the flagged fields of the current config into a new builder, so the clone
        // and the original can be changed independently.
        return create().mergeFrom(this.config);
    }

    public an g() {
        return Config6.getDescriptor();
    }

    public boolean k() {
        return this.config.b();
    }

    public Config6 build() {
        // A null config reaches buildPartial, which throws IllegalStateException; otherwise k() is
        // true and the message is returned.
        if (this.config == null || k()) {
            return buildPartial();
        }
        throw a((br) this.config);
    }

    final Config6 buildChecked() {
        // Unlike build, this has no null check, so calling it after a build throws
        // NullPointerException from k().
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.config).a();
    }

    public Config6 buildPartial() {
        if (this.config == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The object is returned without copying, and nulling the field stops this builder from
        // changing a message that has already been handed out.
        Config6 returnMe = this.config;
        this.config = null;
        return returnMe;
    }

    public ConfigBuilder10 mergeFrom(br other) {
        // A Config6 goes to the typed overload so that fields are copied directly; any other
        // message is passed to the superclass b(br).
        if (other instanceof Config6) {
            return mergeFrom((Config6) other);
        }
        super.b(other);
        return this;
    }

    public ConfigBuilder10 mergeFrom(Config6 other) {
        // Only flagged fields of other overwrite this builder's values. For example, if the
        // builder has title "A" and other has only author "B", the result keeps title "A" and
        // gains author "B".
        if (other != Config6.getDefaultInstance()) {
            if (other.hasTitle()) {
                setTitle(other.getTitle());
            }
            if (other.hasAuthor()) {
                setAuthor(other.getAuthor());
            }
            if (other.hasSummary()) {
                setSummary(other.getSummary());
            }
            if (other.hasUrl()) {
                setUrl(other.getUrl());
            }
            b(other.c_());
        }
        return this;
    }

    public ConfigBuilder10 mergeFrom(f input, bd extensionRegistry) {
        // unknownFields starts from d_() and is stored back through c(...) on both exit paths, so
        // fields that are not recognised are kept.
        ca unknownFields = bz.a(d_());
        while (true) {
            // Tag 0 marks the end of input; other tags are (field number << 3) | wire type.
            int tag = input.v();
            // Each case overwrites through a setter, so when a tag repeats, the last value read
            // wins.
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 10:
                    setTitle(input.u());
                    break;
                case 18:
                    setAuthor(input.u());
                    break;
                case 26:
                    setSummary(input.u());
                    break;
                case 34:
                    setUrl(input.u());
                    break;
                default:
                    // Tags other than 10, 18, 26 and 34 are handed to a(...); reading stops when
                    // it returns false.
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
            }
        }
    }

    public ConfigBuilder10 setTitle(String value) {
        // The null check runs before any write, so a flag is never raised without a value; a
        // second call simply replaces the first value.
        if (value == null) {
            throw new NullPointerException();
        }
        this.config.hasTitle = true;
        this.config.title = value;
        return this;
    }

    public ConfigBuilder10 setAuthor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.config.hasAuthor = true;
        this.config.author = value;
        return this;
    }

    public ConfigBuilder10 setSummary(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.config.hasSummary = true;
        this.config.summary = value;
        return this;
    }

    public ConfigBuilder10 setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.config.hasUrl = true;
        this.config.url = value;
        return this;
    }
}
