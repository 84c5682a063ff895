/*
 * Builds Summary2 by writing six int fields into the message it owns, then releasing that message
 * once. mergeFromMetrics copies each field whose has flag is set on the source, and
 * mergeFromStream reads tags 8 to 48 into the same six setters. build, buildParsed and
 * buildPartial hand out message and null it. EnvelopeBuilder8 uses this builder to merge nested
 * tiles: it starts from Summary2.newBuilder() and finishes with buildPartial, which skips the b()
 * check.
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

public final class MetricsBuilder4 extends bh<MetricsBuilder4> {
    private Summary2 message;

    /**
     * These overrides expose mergeFromStream, mergeFromMessage, build and cloneBuilder under the
     * base type's method names, so generic callers reach the same logic.
     */
    public b a(f input, bd extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromMessage(other);
    }

    public bu b(f input, bd extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromMessage(other);
    }

    protected bg l() {
        return getBuilding();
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

    /**
     * Private, so create() is the only way in, and it always pairs the builder with a fresh
     * Summary2.
     */
    private MetricsBuilder4() {
    }

    static MetricsBuilder4 create() {
        MetricsBuilder4 builder = new MetricsBuilder4();
        builder.message = new Summary2();
        return builder;
    }

    protected Summary2 getBuilding() {
        return this.message;
    }

    public MetricsBuilder4 cloneBuilder() {
        // Copies through mergeFromMetrics into the new builder's own fresh message, so the clone
        // and this builder never share a message object.
        return create().mergeFromMetrics(this.message);
    }

    public an g() {
        return Summary2.getDescriptor();
    }

    public boolean k() {
        return message.b();
    }

    public Summary2 build() {
        // With message null, buildPartial raises IllegalStateException. Otherwise a message that
        // fails b() makes this throw the a(...) value.
        if (this.message == null || k()) {
            return buildPartial();
        }
        throw a((br) this.message);
    }

    final Summary2 buildParsed() throws IOException {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.message).a();
    }

    public Summary2 buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Nulling message means every later setter call on this builder can no longer change the
        // Summary2 that was returned.
        Summary2 returnMe = this.message;
        this.message = null;
        return returnMe;
    }

    public MetricsBuilder4 mergeFromMessage(br other) {
        if (other instanceof Summary2) {
            return mergeFromMetrics((Summary2) other);
        }
        super.b(other);
        return this;
    }

    public MetricsBuilder4 mergeFromMetrics(Summary2 other) {
        // The shared default instance is skipped outright, including its c_() content.
        if (other == Summary2.getDefaultInstance()) {
            return this;
        }
        // Only set fields are copied, so an unset field in other leaves this builder's value
        // alone, while a set field overwrites it, since all six are scalars.
        if (other.hasA()) {
            setFirst(other.getA());
        }
        if (other.hasB()) {
            setSecond(other.getB());
        }
        if (other.hasC()) {
            setThird(other.getC());
        }
        if (other.hasD()) {
            setFourth(other.getD());
        }
        if (other.hasE()) {
            setFifth(other.getE());
        }
        if (other.hasF()) {
            setSixth(other.getF());
        }
        b(other.c_());
        return this;
    }

    public MetricsBuilder4 mergeFromStream(f input, bd extensionRegistry) throws IOException {
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            // The tags are field numbers times eight with wire type 0: 8, 16, 24, 32, 40 and 48
            // map to fields 1 through 6 and their setters. A field that repeats simply overwrites
            // the earlier value.
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    setFirst(input.j());
                    continue;
                case 16:
                    setSecond(input.j());
                    continue;
                case 24:
                    setThird(input.j());
                    continue;
                case 32:
                    setFourth(input.j());
                    continue;
                case 40:
                    setFifth(input.j());
                    continue;
                case 48:
                    setSixth(input.j());
                    continue;
                // Any other tag goes to a(...). When that returns false, c(...) receives
                // unknownFields.a() and reading stops, exactly as at tag 0.
                default:
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Each setter raises the matching has flag as well as storing the value, which lets
     * mergeFromMetrics tell a field set to zero from an unset one.
     */
    public MetricsBuilder4 setFirst(int value) {
        message.hasA = true;
        message.a_ = value;
        return this;
    }

    public MetricsBuilder4 setSecond(int value) {
        message.hasB = true;
        message.b_ = value;
        return this;
    }

    public MetricsBuilder4 setThird(int value) {
        message.hasC = true;
        message.c_ = value;
        return this;
    }

    public MetricsBuilder4 setFourth(int value) {
        message.hasD = true;
        message.d_ = value;
        return this;
    }

    public MetricsBuilder4 setFifth(int value) {
        message.hasE = true;
        message.e_ = value;
        return this;
    }

    public MetricsBuilder4 setSixth(int value) {
        message.hasF = true;
        message.f_ = value;
        return this;
    }
}
