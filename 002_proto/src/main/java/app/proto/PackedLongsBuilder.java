/*
 * Accumulates long values into the PackedLongs it owns and hands that message out once. Values
 * come from addValue, addAllValues, another PackedLongs, or an input stream where tag 8 carries
 * each value. Every path replaces an empty list with a fresh ArrayList before adding to it.
 * buildPartial then wraps the list in an unmodifiable view and clears result, so the returned
 * message's list cannot be changed through the getter or through this builder.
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class PackedLongsBuilder extends bh<PackedLongsBuilder> {
    private PackedLongs result;

    public b a(f input, bd extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFrom(other);
    }

    public bu b(f input, bd extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFrom(other);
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
        return cloneBuilder();
    }

    private PackedLongsBuilder() {
    }

    static PackedLongsBuilder create() {
        PackedLongsBuilder builder = new PackedLongsBuilder();
        builder.result = new PackedLongs();
        return builder;
    }

    protected PackedLongs getResult() {
        return this.result;
    }

    public PackedLongsBuilder cloneBuilder() {
        // The fresh builder starts with the empty list, so mergeFrom allocates a new ArrayList for
        // the copy, and the clone never shares this builder's list.
        return PackedLongsBuilder.create().mergeFrom(this.result);
    }

    public an g() {
        return PackedLongs.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public PackedLongs build() {
        // A null result goes straight to buildPartial's IllegalStateException. Since b() is always
        // true here, the a(...) throw is never reached while a message is held.
        if (this.result == null || k()) {
            return buildPartial();
        }
        throw a((br) this.result);
    }

    final PackedLongs buildParsed() throws IOException {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.result).a();
    }

    public PackedLongs buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The shared empty list is already immutable, so only a list the builder allocated needs
        // wrapping.
        if (this.result.values != Collections.EMPTY_LIST) {
            this.result.values = Collections.unmodifiableList(this.result.values);
        }
        PackedLongs returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public PackedLongsBuilder mergeFrom(br other) {
        if (other instanceof PackedLongs) {
            return mergeFrom((PackedLongs) other);
        }
        super.b(other);
        return this;
    }

    public PackedLongsBuilder mergeFrom(PackedLongs other) {
        if (other == PackedLongs.getDefaultInstance()) {
            return this;
        }
        // Merging appends rather than replaces: merging a message holding [1, 2] into a builder
        // holding [3] yields [3, 1, 2].
        if (!other.values.isEmpty()) {
            // An empty list here may be Collections.emptyList(), whose add and addAll throw, so it
            // is replaced before copying.
            if (this.result.values.isEmpty()) {
                this.result.values = new ArrayList<>();
            }
            this.result.values.addAll(other.values);
        }
        b(other.c_());
        return this;
    }

    public PackedLongsBuilder mergeFrom(f input, bd extensionRegistry) throws IOException {
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                // Tag 8 is field 1 as a varint. Each occurrence appends one value, matching how
                // PackedLongs.a(g) writes one entry per element.
                case 8:
                    addValue(input.x());
                    continue;
                default:
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
            }
        }
    }

    public PackedLongsBuilder addValue(long value) {
        // The same empty-list swap as in mergeFrom. It runs only while the list is empty, so later
        // calls reuse the ArrayList made here.
        if (this.result.values.isEmpty()) {
            this.result.values = new ArrayList<>();
        }
        this.result.values.add(Long.valueOf(value));
        return this;
    }

    public PackedLongsBuilder addAllValues(Iterable<? extends Long> values) {
        if (this.result.values.isEmpty()) {
            this.result.values = new ArrayList<>();
        }
        // Appending is delegated to bh.a with the builder's list as the target.
        bh.a(values, this.result.values);
        return this;
    }
}
