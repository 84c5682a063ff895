/*
 * Fills one Manifest in place and hands it out once. Setters and merges write the message's fields
 * directly; buildUnchecked returns the message and clears result, so any later build throws
 * IllegalStateException. mergeFromStream loops over tags, mapping 8 to setVersion and 18 to
 * addLabel. mergeFields copies another Manifest's version, if set, and appends its labels. The
 * checked and strict builds both test k(), which defers to Manifest.b().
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

public final class ManifestBuilder extends bh<ManifestBuilder> {

    /**
     * The message under construction, which is null after a build.
     */
    private Manifest result;

    // Entry points required by the protobuf runtime's builder contract.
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

    private ManifestBuilder() {
    }

    static ManifestBuilder newBuilder() {
        ManifestBuilder builder = new ManifestBuilder();
        builder.result = new Manifest();
        return builder;
    }

    protected Manifest getMessage() {
        return this.result;
    }

    /**
     * Copies through mergeFields into a fresh builder. The clone therefore gets its own labels
     * ArrayList, and a later addLabel on either builder does not show up in the other.
     */
    public ManifestBuilder clone() {
        return newBuilder().mergeFields(this.result);
    }

    public an g() {
        return Manifest.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    public Manifest buildChecked() {
        if (this.result != null && !k()) {
            throw a((br) this.result);
        }
        return buildUnchecked();
    }

    final Manifest buildStrict() {
        if (k()) {
            return buildUnchecked();
        }
        throw a((br) this.result).a();
    }

    public Manifest buildUnchecked() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The untouched shared empty list is left as it is. A list that was filled gets wrapped,
        // so the built message's labels cannot be changed through it.
        if (this.result.labels != Collections.EMPTY_LIST) {
            Manifest manifest = this.result;
            manifest.labels = Collections.unmodifiableList(manifest.labels);
        }
        Manifest returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public ManifestBuilder mergeFromMessage(br other) {
        if (other instanceof Manifest) {
            return mergeFields((Manifest) other);
        }
        super.b(other);
        return this;
    }

    public ManifestBuilder mergeFields(Manifest other) {
        // An identity test: merging the shared default instance changes nothing.
        if (other != Manifest.getDefaultInstance()) {
            if (other.isVersionSet()) {
                setVersion(other.getVersion());
            }
            // Labels concatenate rather than replace: this [a] merged with other [b, c] gives [a,
            // b, c].
            if (!other.labels.isEmpty()) {
                if (this.result.labels.isEmpty()) {
                    this.result.labels = new ArrayList();
                }
                this.result.labels.addAll(other.labels);
            }
            b(other.c_());
        }
        return this;
    }

    public ManifestBuilder mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            // A tag is field << 3 | wire type, so 8 is field 1 as a varint and 18 is field 2
            // length-delimited. A tag of 0 ends the loop, and so does any tag the default branch
            // declines.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    setVersion(input.j());
                    break;
                case 18:
                    addLabel(input.u());
                    break;
                default:
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    public ManifestBuilder setVersion(int value) {
        this.result.versionSet = true;
        this.result.version = value;
        return this;
    }

    public ManifestBuilder addLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The default labels list comes from Collections.emptyList(), which rejects add, so the
        // first label swaps in a new ArrayList. The null check above runs before this step, so a
        // rejected call leaves the list unchanged.
        if (this.result.labels.isEmpty()) {
            this.result.labels = new ArrayList();
        }
        this.result.labels.add(value);
        return this;
    }
}
