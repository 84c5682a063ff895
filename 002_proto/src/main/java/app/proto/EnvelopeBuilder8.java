/*
 * Builds an Envelope8 by writing directly into the result message it owns, then releases that
 * message once through build, buildParsed or buildPartial. Values come either from another
 * Envelope8 or from an input stream. From another Envelope8, count is overwritten while tile and
 * header are merged into what is already held. From a stream, tags 8, 18 and 26 feed fields 1 to 3
 * and any other tag goes to a(...). The setters raise the matching has flag on result, so
 * Envelope8's b(), a(g) and a() treat the field as present.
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

public final class EnvelopeBuilder8 extends bh<EnvelopeBuilder8> {
    private Envelope8 result;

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

    private EnvelopeBuilder8() {
    }

    static EnvelopeBuilder8 create() {
        EnvelopeBuilder8 builder = new EnvelopeBuilder8();
        // The builder starts with a fresh Envelope8, never the shared default, so writing to
        // result's fields cannot affect defaultInstance.
        builder.result = new Envelope8();
        return builder;
    }

    protected Envelope8 getResult() {
        return this.result;
    }

    public EnvelopeBuilder8 cloneBuilder() {
        return EnvelopeBuilder8.create().mergeFromEnvelope(this.result);
    }

    public an g() {
        return Envelope8.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public Envelope8 build() {
        // With result null, buildPartial raises IllegalStateException. Otherwise an envelope
        // missing its count, or holding a tile that fails b(), makes this throw the a(...) value.
        if (this.result == null || k()) {
            return buildPartial();
        }
        throw a((br) this.result);
    }

    final Envelope8 buildParsed() throws IOException {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.result).a();
    }

    public Envelope8 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Clearing result makes a second build or buildPartial throw instead of returning the same
        // message again.
        Envelope8 returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public EnvelopeBuilder8 mergeFrom(br other) {
        if (other instanceof Envelope8) {
            return mergeFromEnvelope((Envelope8) other);
        }
        super.b(other);
        return this;
    }

    public EnvelopeBuilder8 mergeFromEnvelope(Envelope8 other) {
        // Returning early for the shared default skips every field copy and the b(other.c_())
        // step.
        if (other == Envelope8.getDefaultInstance()) {
            return this;
        }
        // The scalar count is replaced, while tile and header go through mergeTile and mergeHeader
        // so their existing contents are combined rather than overwritten.
        if (other.hasCountField()) {
            setCount(other.getCountValue());
        }
        if (other.hasTileField()) {
            mergeTile(other.getTile());
        }
        if (other.hasHeaderField()) {
            mergeHeader(other.getHeader());
        }
        b(other.c_());
        return this;
    }

    public EnvelopeBuilder8 mergeFrom(f input, bd extensionRegistry) throws IOException {
        // Loops until tag 0, or until a(...) returns false for an unmatched tag. In both cases
        // c(...) gets unknownFields.a() before returning.
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                // Each tag is the field number times eight plus the wire type. So 8 is field 1 as
                // a varint, and 18 and 26 are fields 2 and 3 as length-delimited data, matching
                // the numbers Envelope8.a(g) writes.
                case 8:
                    setCount(input.j());
                    continue;
                case 18:
                    MetricsBuilder4 subBuilder = Summary2.newBuilder();
                    // Seeding the sub-builder with the current tile means a tile that appears
                    // twice in the input is merged with the earlier one rather than replacing it.
                    if (hasTile()) {
                        subBuilder.mergeFromMetrics(getTile());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setTile(subBuilder.buildPartial());
                    continue;
                case 26:
                    RecordBuilder2 subBuilder2 = Preferences.newBuilderInstance();
                    if (hasHeader()) {
                        subBuilder2.mergeRecord(getHeader());
                    }
                    input.a(subBuilder2, extensionRegistry);
                    // Same merge-on-repeat pattern as the tile, using RecordBuilder2 and
                    // buildTarget for the header.
                    setHeader(subBuilder2.buildTarget());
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

    public EnvelopeBuilder8 setCount(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }

    public boolean hasTile() {
        return result.hasTileField();
    }

    public Summary2 getTile() {
        return result.getTile();
    }

    public EnvelopeBuilder8 setTile(Summary2 value) {
        // Rejecting null keeps tile non-null, which Envelope8.b() and a(g) depend on once hasTile
        // is true.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasTile = true;
        result.tile = value;
        return this;
    }

    public EnvelopeBuilder8 mergeTile(Summary2 value) {
        // Example: if a non-default tile is already held, the result is a new Summary2 built from
        // it with value merged on top. If the tile is unset or is Summary2's default instance,
        // value is stored as is. Either way the flag ends up true.
        if (result.hasTileField() && result.tile != Summary2.getDefaultInstance()) {
            result.tile = Summary2.newBuilder(result.tile).mergeFromMetrics(value).buildPartial();
        } else {
            result.tile = value;
        }
        result.hasTile = true;
        return this;
    }

    public boolean hasHeader() {
        return result.hasHeaderField();
    }

    public Preferences getHeader() {
        return result.getHeader();
    }

    public EnvelopeBuilder8 setHeader(Preferences value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasHeader = true;
        result.header = value;
        return this;
    }

    public EnvelopeBuilder8 mergeHeader(Preferences value) {
        // Same rule as mergeTile, using Preferences.copyToBuilder and buildTarget to combine a
        // held non-default header with value.
        if (result.hasHeaderField() && result.header != Preferences.getDefault()) {
            result.header = Preferences.copyToBuilder(result.header).mergeRecord(value).buildTarget();
        } else {
            result.header = value;
        }
        result.hasHeader = true;
        return this;
    }
}
