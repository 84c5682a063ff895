/*
 * Builds a Config5 by changing one private instance and releasing it once from buildPartial, after
 * which result is null. Input arrives through setLimit, setConfig, mergeConfig, mergeFrom from
 * another Config5, or mergeFromStream reading tags from an f input. A second config merges into
 * the first, whether it comes from another message or from the stream. limit is simply
 * overwritten. buildChecked and buildStrict refuse to build until k(), which is Config5.b(),
 * holds.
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

public final class ConfigBuilder8 extends bh<ConfigBuilder8>
{
    private Config5 result;
    
    // Library-facing overrides delegating to the typed methods below.
    public b a(final f input, final bd extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }
    
    @Override
    public b b(final br message) {
        return this.mergeFromMessage(message);
    }
    
    public bu b(final f input, final bd extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }
    
    public bs c(final br message) {
        return this.mergeFromMessage(message);
    }
    
    protected bg l() {
        return this.getResult();
    }
    
    public bt m() {
        return this.buildChecked();
    }
    
    public br n() {
        return this.buildChecked();
    }
    
    public bh o() {
        return this.cloneBuilder();
    }
    
    private ConfigBuilder8() {
    }
    
    static ConfigBuilder8 create() {
        final ConfigBuilder8 builder = new ConfigBuilder8();
        builder.result = new Config5();
        return builder;
    }
    
    protected Config5 getResult() {
        return this.result;
    }
    
    /**
     * The clone is filled through mergeFrom. A config set here reaches the new builder through
     * mergeConfig's else branch, so both builders refer to the same Document.
     */
    public ConfigBuilder8 cloneBuilder() {
        return create().mergeFrom(this.result);
    }
    
    public an g() {
        return Config5.getDescriptor();
    }
    
    public boolean k() {
        return this.result.b();
    }
    
    public Config5 buildChecked() {
        // The null test lets a builder that has already built reach buildPartial's
        // IllegalStateException instead of failing in k().
        if (this.result != null && !this.k()) {
            throw a((br)this.result);
        }
        return this.buildPartial();
    }
    
    final Config5 buildStrict() {
        if (!this.k()) {
            throw a((br)this.result).a();
        }
        return this.buildPartial();
    }
    
    public Config5 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // There is no list to freeze here, so the instance is handed over as it is and the builder
        // is cleared.
        final Config5 result = this.result;
        this.result = null;
        return result;
    }
    
    public ConfigBuilder8 mergeFromMessage(final br message) {
        if (message instanceof Config5) {
            return this.mergeFrom((Config5)message);
        }
        super.b(message);
        return this;
    }
    
    public ConfigBuilder8 mergeFrom(final Config5 other) {
        // The shared default is skipped by identity, since it has nothing set.
        if (other == Config5.getDefaultInstance()) {
            return this;
        }
        // The config goes through mergeConfig, so an existing config combines with the one from
        // other instead of being replaced.
        if (other.hasConfig()) {
            this.mergeConfig(other.getConfig());
        }
        if (other.hasLimit()) {
            this.setLimit(other.getLimit());
        }
        this.b(other.c_());
        return this;
    }
    
    public ConfigBuilder8 mergeFromStream(final f input, final bd extensionRegistry) {
        final ca unknownFields = bz.a(((bh)this).d_());
        // Reads tagged fields until end of input (tag 0) or an unparsable field.
        while (true) {
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                default: {
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    continue;
                }
                case 10: {
                    // The nested builder starts from the current config, so a repeated config in
                    // the input merges into the earlier one. setConfig then stores the combined
                    // Document.
                    final RecordBuilder documentBuilder = Document.newBuilder();
                    if (this.hasConfig()) {
                        documentBuilder.mergeFrom(this.getConfig());
                    }
                    input.a(documentBuilder, extensionRegistry);
                    this.setConfig(documentBuilder.buildPartial());
                    continue;
                }
                case 16: {
                    // A later limit in the input replaces an earlier one.
                    this.setLimit(input.j());
                    continue;
                }
            }
        }
    }
    
    /**
     * Both of these read from result, so after buildPartial they throw NullPointerException.
     */
    public boolean hasConfig() {
        return this.result.hasConfig();
    }
    
    public Document getConfig() {
        return this.result.getConfig();
    }
    
    public ConfigBuilder8 setConfig(final Document config) {
        // Rejecting null here keeps config non-null after setConfig.
        if (config == null) {
            throw new NullPointerException();
        }
        this.result.hasConfig = true;
        this.result.config = config;
        return this;
    }
    
    public ConfigBuilder8 mergeConfig(final Document config) {
        // The two are merged only when the current config is set and is not the shared default.
        // Example: with X present and Y incoming, config becomes X merged with Y. With nothing
        // set, config becomes Y itself.
        if (this.result.hasConfig() && this.result.config != Document.getDefaultInstance()) {
            this.result.config = Document.mergeFrom(this.result.config).mergeFrom(config).buildPartial();
        }
        else {
            this.result.config = config;
        }
        // The flag is raised in both branches, so hasConfig() is true afterwards even if the
        // incoming Document is the default.
        this.result.hasConfig = true;
        return this;
    }
    
    public ConfigBuilder8 setLimit(final int limit) {
        this.result.hasLimit = true;
        this.result.limit = limit;
        return this;
    }
}
