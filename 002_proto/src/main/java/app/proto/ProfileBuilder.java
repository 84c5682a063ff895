/*
 * Fills a Stats2 message in place, using setter names that differ from the Stats2 fields they
 * write: setStartTime writes offset, setEndTime writes limit, setLevel writes weight, setLabel
 * writes name, setHeader writes timeout, setOffset writes created, setCount writes priority and
 * setLimit writes seed. mergeFromStream maps wire tags 8 to 64 onto these setters. mergeFields
 * copies each set field of another Stats2 through the same pairing, so every value lands in the
 * field it came from. On both paths the Config3 header is merged rather than replaced. Building
 * hands the message out once and then clears result.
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

public final class ProfileBuilder extends bh<ProfileBuilder> {

    private Stats2 result;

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

    private ProfileBuilder() {
    }

    static ProfileBuilder newBuilder() {
        ProfileBuilder builder = new ProfileBuilder();
        builder.result = new Stats2();
        return builder;
    }

    protected Stats2 getMessage() {
        return this.result;
    }

    public ProfileBuilder clone() {
        return newBuilder().mergeFields(this.result);
    }

    public an g() {
        return Stats2.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    /**
     * Reports the header's presence and value straight from the timeout field. The stream merge
     * uses these to seed a repeated header.
     */
    public boolean hasHeader() {
        return this.result.hasTimeout();
    }

    public Config3 getHeader() {
        return this.result.getTimeout();
    }

    public Stats2 buildChecked() {
        if (this.result != null && !k()) {
            throw a((br) this.result);
        }
        return buildUnchecked();
    }

    final Stats2 buildStrict() {
        if (k()) {
            return buildUnchecked();
        }
        throw a((br) this.result).a();
    }

    public Stats2 buildUnchecked() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Unlike ManifestBuilder, there is no list to freeze here, so the message is returned as
        // it stands before result is cleared.
        Stats2 returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public ProfileBuilder mergeFromMessage(br other) {
        if (other instanceof Stats2) {
            return mergeFields((Stats2) other);
        }
        super.b(other);
        return this;
    }

    public ProfileBuilder mergeFields(Stats2 other) {
        if (other != Stats2.getDefaultInstance()) {
            // Each getter is paired with the setter that writes the same field. For example,
            // getOffset is paired with setStartTime, which sets offset and hasOffset.
            if (other.hasOffset()) {
                setStartTime(other.getOffset());
            }
            if (other.hasLimit()) {
                setEndTime(other.getLimit());
            }
            if (other.hasWeight()) {
                setLevel(other.getWeight());
            }
            if (other.hasName()) {
                setLabel(other.getName());
            }
            // This goes through mergeHeader rather than setHeader. An existing non-default header
            // is therefore combined with the incoming one through a Config3 builder instead of
            // being overwritten.
            if (other.hasTimeout()) {
                mergeHeader(other.getTimeout());
            }
            if (other.hasCreated()) {
                setOffset(other.getCreated());
            }
            if (other.hasPriority()) {
                setCount(other.getPriority());
            }
            if (other.hasSeed()) {
                setLimit(other.getSeed());
            }
            b(other.c_());
        }
        return this;
    }

    public ProfileBuilder mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            // A tag is field << 3 | wire type. Tags 8, 16, 24, 48, 56 and 64 are fields 1, 2, 3,
            // 6, 7 and 8 as varints, while 34 and 42 are fields 4 and 5, length-delimited. A tag
            // of 0, or any tag the default branch declines, ends the loop.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    setStartTime(input.x());
                    break;
                case 16:
                    setEndTime(input.x());
                    break;
                case 24:
                    setLevel(input.j());
                    break;
                case 34:
                    setLabel(input.u());
                    break;
                case 42:
                    // The sub-builder starts from the current header before reading. A second
                    // occurrence of field 5 is therefore merged onto the header read from the
                    // first occurrence, not swapped for it.
                    OptionsBuilder3 subBuilder = Config3.newBuilder();
                    if (hasHeader()) {
                        subBuilder.mergeFrom(getHeader());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildPartialValue());
                    break;
                case 48:
                    setOffset(input.x());
                    break;
                case 56:
                    setCount(input.j());
                    break;
                case 64:
                    setLimit(input.k());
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

    public ProfileBuilder setStartTime(long value) {
        // Sets both the presence flag and the value, so a 0 passed here is still marked present.
        // The other scalar setters below follow the same pattern.
        this.result.hasOffset = true;
        this.result.offset = value;
        return this;
    }

    public ProfileBuilder setEndTime(long value) {
        this.result.hasLimit = true;
        this.result.limit = value;
        return this;
    }

    public ProfileBuilder setLevel(int value) {
        this.result.hasWeight = true;
        this.result.weight = value;
        return this;
    }

    public ProfileBuilder setLabel(String value) {
        // Null is rejected before either field is touched, so a failed call leaves name and
        // hasName unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = value;
        return this;
    }

    public ProfileBuilder setHeader(Config3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasTimeout = true;
        this.result.timeout = value;
        return this;
    }

    public ProfileBuilder mergeHeader(Config3 value) {
        // If there is no header yet, or only the Config3 default instance, value is stored as is.
        // Otherwise the current header is copied into a Config3 builder, value is merged on top,
        // and the partial result is stored.
        if (!this.result.hasTimeout() || this.result.timeout == Config3.getDefaultInstance()) {
            this.result.timeout = value;
        } else {
            this.result.timeout = Config3.newBuilderFrom(this.result.timeout).mergeFrom(value).buildPartialValue();
        }
        // Set after either branch, so the header counts as present even when value was stored as
        // is.
        this.result.hasTimeout = true;
        return this;
    }

    public ProfileBuilder setOffset(long value) {
        this.result.hasCreated = true;
        this.result.created = value;
        return this;
    }

    public ProfileBuilder setCount(int value) {
        this.result.hasPriority = true;
        this.result.priority = value;
        return this;
    }

    public ProfileBuilder setLimit(long value) {
        this.result.hasSeed = true;
        this.result.seed = value;
        return this;
    }
}
