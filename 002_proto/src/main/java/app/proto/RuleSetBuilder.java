/*
 * Builds a Profile the same way RequestBuilder builds a Request: a fresh Profile is filled through
 * setters, through merges from another Profile or through a stream, and is handed out once by
 * build or buildPartial. Method names do not match the Profile fields they write. setPriority
 * writes kind, setTimeout writes labelCode and setRetries writes count, while the header, footer,
 * body and trailer methods work on policy, owner, limit and timeout. Profile also has one repeated
 * field, items, which the builder appends to and wraps as an unmodifiable list at build time.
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
import java.util.ArrayList;
import java.util.Collections;

public final class RuleSetBuilder extends bh<RuleSetBuilder> {
    /**
     * The Profile under construction. It is null after buildPartial, and after that setters throw
     * NullPointerException.
     */
    private Profile result;

    // Library builder entry points, delegating to the typed implementations below.
    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromMessage(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromMessage(other);
    }

    protected bg l() {
        return getResult();
    }

    public bt m() {
        return build();
    }

    public br n() {
        return build();
    }

    public bh o() {
        return copyBuilder();
    }

    private RuleSetBuilder() {
    }

    static RuleSetBuilder create() {
        RuleSetBuilder builder = new RuleSetBuilder();
        builder.result = new Profile();
        return builder;
    }

    protected Profile getResult() {
        return this.result;
    }

    public RuleSetBuilder copyBuilder() {
        return create().mergeRules(this.result);
    }

    public an g() {
        return Profile.descriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    public Profile build() {
        // A null result sends a repeated build() to buildPartial, which raises the
        // IllegalStateException.
        if (this.result == null || k()) {
            return buildPartial();
        }
        throw a((br) this.result);
    }

    /**
     * Has no null test, so it expects a builder that has not yet built.
     */
    final Profile buildChecked() {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.result).a();
    }

    public Profile buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // A list that is still Collections.EMPTY_LIST is left as it is, and any other list is
        // wrapped as unmodifiable so the built Profile's items cannot be changed through it.
        if (this.result.items != Collections.EMPTY_LIST) {
            this.result.items = Collections.unmodifiableList(this.result.items);
        }
        Profile returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public RuleSetBuilder mergeFromMessage(br other) {
        if (other instanceof Profile) {
            return mergeRules((Profile) other);
        }
        super.b(other);
        return this;
    }

    public RuleSetBuilder mergeRules(Profile other) {
        // Merging the shared default instance is a no-op. Otherwise present scalars overwrite,
        // items are appended and present sub-messages are merged.
        if (other != Profile.getDefaultInstance()) {
            if (other.hasKind()) {
                setPriority(other.getKind());
            }
            if (other.hasLabelCode()) {
                setTimeout(other.getLabelCode());
            }
            if (other.hasCount()) {
                setRetries(other.getCount());
            }
            // Items from other are appended after the existing ones. Example: this builder holds
            // [r1] and other holds [r2, r3], so the result holds [r1, r2, r3]. An empty list here
            // is first swapped for a new ArrayList.
            if (!other.items.isEmpty()) {
                if (this.result.items.isEmpty()) {
                    this.result.items = new ArrayList();
                }
                this.result.items.addAll(other.items);
            }
            if (other.hasPolicy()) {
                mergeHeader(other.getPolicy());
            }
            if (other.hasOwner()) {
                mergeFooter(other.getOwner());
            }
            if (other.hasLimit()) {
                mergeBody(other.getLimit());
            }
            if (other.hasTimeout()) {
                mergeTrailer(other.getTimeout());
            }
            b(other.c_());
        }
        return this;
    }

    public RuleSetBuilder mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            // Tag 0 ends the input, and the unknown fields collected so far are stored before
            // returning.
            if (tag == 0) {
                c(unknownFields.a());
                return this;
            } else if (tag == 8) {
                setPriority(input.j());
            } else if (tag == 18) {
                LimitsBuilder4 subBuilder = Limits5.newBuilder();
                input.a(subBuilder, extensionRegistry);
                addRule(subBuilder.buildPartialInternal());
            } else if (tag == 24) {
                setTimeout(input.j());
            } else if (tag == 32) {
                setRetries(input.j());
            } else if (tag == 42) {
                SettingsBuilder9 subBuilder2 = Settings4.createBuilderStatic();
                // An existing policy is loaded first, so a repeated field 5 merges into it instead
                // of replacing it. Tags 50, 58 and 66 do the same for owner, limit and timeout.
                if (hasHeader()) {
                    subBuilder2.mergeFromSettings(getHeader());
                }
                input.a(subBuilder2, extensionRegistry);
                setHeader(subBuilder2.buildPartialSettings());
            } else if (tag == 50) {
                SettingsBuilder3 subBuilder3 = Config.newBuilder();
                if (hasFooter()) {
                    subBuilder3.mergeFromSettings(getFooter());
                }
                input.a(subBuilder3, extensionRegistry);
                setFooter(subBuilder3.buildPartialMessage());
            } else if (tag == 58) {
                OptionsBuilder subBuilder4 = Options.newBuilder();
                if (hasBody()) {
                    subBuilder4.mergeFrom(getBody());
                }
                input.a(subBuilder4, extensionRegistry);
                setBody(subBuilder4.buildPartial());
            } else if (tag != 66) {
                if (!a(input, unknownFields, extensionRegistry, tag)) {
                    c(unknownFields.a());
                    return this;
                }
            } else {
                ProfileBuilder3 subBuilder5 = Profile4.newBuilder();
                if (hasTrailer()) {
                    subBuilder5.mergeProfile(getTrailer());
                }
                input.a(subBuilder5, extensionRegistry);
                setTrailer(subBuilder5.buildPartial());
            }
        }
    }

    /**
     * Writes kind despite the name. Both mergeRules and tag 8 feed it.
     */
    public RuleSetBuilder setPriority(int value) {
        this.result.hasKind = true;
        this.result.kind = value;
        return this;
    }

    /**
     * Writes labelCode, which is field 3 (tag 24).
     */
    public RuleSetBuilder setTimeout(int value) {
        this.result.hasLabelCode = true;
        this.result.labelCode = value;
        return this;
    }

    /**
     * Writes count, which is field 4 (tag 32).
     */
    public RuleSetBuilder setRetries(int value) {
        this.result.hasCount = true;
        this.result.count = value;
        return this;
    }

    /**
     * Rejects null. An empty list is replaced by a new ArrayList before the add, so adding works
     * even when the current list is a shared empty list such as Collections.EMPTY_LIST, the same
     * list buildPartial checks for.
     */
    public RuleSetBuilder addRule(Limits5 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.result.items.isEmpty()) {
            this.result.items = new ArrayList();
        }
        this.result.items.add(value);
        return this;
    }

    /**
     * Does the same empty-list replacement as addRule before bh.a receives the list.
     */
    public RuleSetBuilder addAllRules(Iterable<? extends Limits5> values) {
        if (this.result.items.isEmpty()) {
            this.result.items = new ArrayList();
        }
        bh.a(values, this.result.items);
        return this;
    }

    /**
     * These accessors read the message under construction, and mergeFromStream uses them to find a
     * value to merge into.
     */
    public boolean hasHeader() {
        return this.result.hasPolicy();
    }

    public Settings4 getHeader() {
        return this.result.getPolicy();
    }

    public RuleSetBuilder setHeader(Settings4 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasPolicy = true;
        this.result.policy = value;
        return this;
    }

    /**
     * If nothing is set, or the current value is the shared default instance, the incoming value
     * is stored as is. Otherwise the two are combined through a new Settings4 builder. The
     * flag is set in both cases.
     */
    public RuleSetBuilder mergeHeader(Settings4 value) {
        if (!this.result.hasPolicy() || this.result.policy == Settings4.getDefaultInstance()) {
            this.result.policy = value;
        } else {
            this.result.policy = Settings4.newBuilderFrom(this.result.policy).mergeFromSettings(value).buildPartialSettings();
        }
        this.result.hasPolicy = true;
        return this;
    }

    public boolean hasFooter() {
        return this.result.hasOwner();
    }

    public Config getFooter() {
        return this.result.getOwner();
    }

    public RuleSetBuilder setFooter(Config value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasOwner = true;
        this.result.owner = value;
        return this;
    }

    /**
     * Same merge rule as mergeHeader, applied to owner. Config seeds its builder with
     * newBuilder(existing) rather than newBuilderFrom.
     */
    public RuleSetBuilder mergeFooter(Config value) {
        if (!this.result.hasOwner() || this.result.owner == Config.getDefaultInstance()) {
            this.result.owner = value;
        } else {
            this.result.owner = Config.newBuilder(this.result.owner).mergeFromSettings(value).buildPartialMessage();
        }
        this.result.hasOwner = true;
        return this;
    }

    public boolean hasBody() {
        return this.result.hasLimit();
    }

    public Options getBody() {
        return this.result.getLimit();
    }

    public RuleSetBuilder setBody(Options value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasLimit = true;
        this.result.limit = value;
        return this;
    }

    /**
     * Same merge rule as mergeHeader, applied to limit through an Options builder seeded with the
     * current value.
     */
    public RuleSetBuilder mergeBody(Options value) {
        if (!this.result.hasLimit() || this.result.limit == Options.getDefaultInstance()) {
            this.result.limit = value;
        } else {
            this.result.limit = Options.newBuilder(this.result.limit).mergeFrom(value).buildPartial();
        }
        this.result.hasLimit = true;
        return this;
    }

    public boolean hasTrailer() {
        return this.result.hasTimeout();
    }

    public Profile4 getTrailer() {
        return this.result.getTimeout();
    }

    public RuleSetBuilder setTrailer(Profile4 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasTimeout = true;
        this.result.timeout = value;
        return this;
    }

    /**
     * Same merge rule as mergeHeader, applied to timeout through Profile4's builder.
     */
    public RuleSetBuilder mergeTrailer(Profile4 value) {
        if (!this.result.hasTimeout() || this.result.timeout == Profile4.getDefaultInstance()) {
            this.result.timeout = value;
        } else {
            this.result.timeout = Profile4.newBuilderFrom(this.result.timeout).mergeProfile(value).buildPartial();
        }
        this.result.hasTimeout = true;
        return this;
    }
}
