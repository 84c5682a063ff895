/*
 * Builds a Preferences2 by writing into one fresh instance held in result, from the setters, from
 * another Preferences2, or from stream tags until tag 0. buildPartial hands that instance over and
 * clears result, so a second buildPartial throws IllegalStateException; clone copies the set
 * fields into a new builder.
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

public final class PreferencesBuilder extends bh<PreferencesBuilder> {
    private Preferences2 result;

    // Library-typed overrides that delegate to the typed methods below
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
        return getMessage();
    }

    public bt m() {
        return buildChecked();
    }

    public br n() {
        return buildChecked();
    }

    public bh o() {
        return clone();
    }

    protected Preferences2 getMessage() {
        return this.result;
    }

    public PreferencesBuilder mergeFromMessage(br other) {
        if (other instanceof Preferences2) {
            return mergeFrom((Preferences2) other);
        }
        super.b(other);
        return this;
    }

    public PreferencesBuilder mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            // Tag is field number times 8 plus wire type 0: 8 is field 1, the page count, and 16
            // is field 2, the enabled flag; tag 0 returns after handing unknownFields.a() to c.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    setPageCount(input.j());
                    break;
                case 16:
                    setEnabled(input.c());
                    break;
                default:
                    // For any other tag, a false result from the inherited a stops parsing the
                    // same way as tag 0, while true keeps reading.
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    public boolean k() {
        return this.result.b();
    }

    public Preferences2 buildChecked() {
        // A null result goes straight to buildPartial, so reuse after building raises its
        // IllegalStateException instead of failing in k().
        if (this.result == null || k()) {
            return buildPartial();
        }
        throw a(this.result);
    }

    final Preferences2 buildParsed() {
        if (k()) {
            return buildPartial();
        }
        throw a(this.result).a();
    }

    private PreferencesBuilder() {
    }

    static PreferencesBuilder create() {
        PreferencesBuilder builder = new PreferencesBuilder();
        builder.result = new Preferences2();
        return builder;
    }

    public PreferencesBuilder clone() {
        return create().mergeFrom(this.result);
    }

    public Preferences2 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Preferences2 returnMe = this.result;
        // Clearing result makes the builder single-use; nothing needs freezing here since both
        // fields are scalars.
        this.result = null;
        return returnMe;
    }

    public PreferencesBuilder mergeFrom(Preferences2 other) {
        // Only fields whose presence flag is set in other are copied, overwriting ours: merging an
        // other with hasEnabled true and enabled false turns a true enabled here to false, while
        // its unset pageCount leaves ours as it is.
        if (other != Preferences2.getDefaultInstance()) {
            if (other.hasPageCount()) {
                setPageCount(other.getPageCount());
            }
            if (other.hasEnabled()) {
                setEnabled(other.isEnabled());
            }
            b(other.c_());
        }
        return this;
    }

    public an g() {
        return Preferences2.getDescriptor();
    }

    public PreferencesBuilder setPageCount(int value) {
        // Flag and value are set together, so hasPageCount() reports true even for a value of 0.
        this.result.hasPageCount = true;
        this.result.pageCount = value;
        return this;
    }

    public PreferencesBuilder setEnabled(boolean value) {
        this.result.hasEnabled = true;
        this.result.enabled = value;
        return this;
    }
}
