/*
 * Fills a private Settings4 through setters, merges or wire input, then hands it out once from a
 * build method, after which the reference is null. buildChecked and buildStrict refuse a result
 * whose b() is false, that is, one lacking timeout or limit, while buildPartialSettings hands it
 * out regardless. mergeFromWire handles three known tags and passes any other to a(...).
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
import com.google.a.e;
import com.google.a.f;

public final class SettingsBuilder9 extends bh<SettingsBuilder9> {
    private Settings4 settings;

    public b a(f input, bd extensionRegistry) {
        return mergeFromWire(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromMessage(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromWire(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromMessage(other);
    }

    protected bg l() {
        return getSettingsUnchecked();
    }

    public bt m() {
        return buildChecked();
    }

    public br n() {
        return buildChecked();
    }

    public bh o() {
        return copyBuilder();
    }

    private SettingsBuilder9() {
    }

    /**
     * Starts from a fresh Settings4, so setters never touch the shared default instance.
     */
    static SettingsBuilder9 create() {
        SettingsBuilder9 builder = new SettingsBuilder9();
        builder.settings = new Settings4();
        return builder;
    }

    protected Settings4 getSettingsUnchecked() {
        return this.settings;
    }

    public SettingsBuilder9 copyBuilder() {
        return create().mergeFromSettings(this.settings);
    }

    public an g() {
        return Settings4.getDescriptor();
    }

    public boolean k() {
        return this.settings.b();
    }

    /**
     * A null settings falls through to buildPartialSettings, so a second build reports
     * IllegalStateException; otherwise an incomplete value throws the exception a(...) returns.
     */
    public Settings4 buildChecked() {
        if (this.settings == null || k()) {
            return buildPartialSettings();
        }
        throw a((br) this.settings);
    }

    final Settings4 buildStrict() {
        if (k()) {
            return buildPartialSettings();
        }
        throw a((br) this.settings).a();
    }

    /**
     * No completeness check here: with only setTimeout called, this still returns an instance
     * whose b() is false.
     */
    public Settings4 buildPartialSettings() {
        if (this.settings == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Settings4 built = this.settings;
        this.settings = null;
        return built;
    }

    public SettingsBuilder9 mergeFromMessage(br other) {
        if (other instanceof Settings4) {
            return mergeFromSettings((Settings4) other);
        }
        super.b(other);
        return this;
    }

    /**
     * Copies only fields flagged in other, so its unset fields never override this builder's
     * values; flagged ones overwrite.
     */
    public SettingsBuilder9 mergeFromSettings(Settings4 other) {
        if (other != Settings4.getDefaultInstance()) {
            if (other.isEnabled()) {
                setTimeout(other.getTimeout());
            }
            if (other.hasData()) {
                setData(other.getData());
            }
            if (other.isActive()) {
                setLimit(other.getLimit());
            }
            b(other.c_());
        }
        return this;
    }

    // Reads tagged fields until the end of input or an unhandled tag.
    public SettingsBuilder9 mergeFromWire(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            // Tag 8 is field 1 as a varint (1*8+0), 18 is field 2 length-delimited (2*8+2), 24 is
            // field 3 as a varint (3*8+0), and 0 ends the input.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    setTimeout(input.x());
                    break;
                case 18:
                    setData(input.d());
                    break;
                case 24:
                    setLimit(input.x());
                    break;
                default:
                    // An unlisted tag goes to a(...); a false result ends parsing and keeps the
                    // unknown fields gathered so far.
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    /**
     * Raises enabled, half of what b() needs; setLimit supplies the other half through active.
     */
    public SettingsBuilder9 setTimeout(long value) {
        this.settings.enabled = true;
        this.settings.timeout = value;
        return this;
    }

    /**
     * Null is rejected before the flag is set, so a failed call leaves the settings unchanged.
     */
    public SettingsBuilder9 setData(e value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.settings.data = true;
        this.settings.data_ = value;
        return this;
    }

    public SettingsBuilder9 setLimit(long value) {
        this.settings.active = true;
        this.settings.limit_ = value;
        return this;
    }
}
