/*
 * Builds CacheRange objects by writing straight into the package-private fields of one result
 * instance. Values arrive through the setters, through mergeFromRange (which copies another
 * message's present fields) or through mergeFromStream (which decodes wire input). buildChecked,
 * buildOrThrow and buildPartialMessage all end by handing result out and setting it to null, so
 * each builder yields one message. After that, setters and merges that touch result fail.
 */
package app.proto;

public final class CacheRangeBuilder extends com.google.a.bh<CacheRangeBuilder> {
    /**
     * The message under construction; it becomes null once a build method has returned it.
     */
    private CacheRange result;

    // Bridges for the library's generic builder signatures.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    protected com.google.a.bg l() {
        return getMessage();
    }

    public com.google.a.bt m() {
        return buildChecked();
    }

    public com.google.a.br n() {
        return buildChecked();
    }

    public com.google.a.bh o() {
        return clone();
    }

    private CacheRangeBuilder() {}

    static CacheRangeBuilder create() {
        // Each builder gets its own fresh CacheRange, so two builders never share state.
        CacheRangeBuilder builder = new CacheRangeBuilder();
        builder.result = new CacheRange();
        return builder;
    }

    protected CacheRange getMessage() {
        return this.result;
    }

    public CacheRangeBuilder clone() {
        // Copies the present fields of the current result into a new builder, so later edits to
        // the copy leave this builder unchanged.
        return create().mergeFromRange(this.result);
    }

    public com.google.a.an g() {
        return CacheRange.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    /**
     * When result is already null, the check is skipped and buildPartialMessage raises an
     * IllegalStateException instead.
     */
    public CacheRange buildChecked() {
        if (this.result != null && !k()) {
            throw a((com.google.a.br) this.result);
        }
        return buildPartialMessage();
    }

    /**
     * Used by parseFrom; on failure it throws the converted form of the error that a(result)
     * builds.
     */
    final CacheRange buildOrThrow() {
        if (k()) {
            return buildPartialMessage();
        }
        throw a((com.google.a.br) this.result).a();
    }

    /**
     * Hands the message over and clears result, so this builder cannot change a message that has
     * already been returned.
     */
    public CacheRange buildPartialMessage() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        CacheRange returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public CacheRangeBuilder mergeFromMessage(com.google.a.br other) {
        if (other instanceof CacheRange) {
            return mergeFromRange((CacheRange) other);
        }
        // Other message types fall back to the inherited generic merge.
        super.b(other);
        return this;
    }

    public CacheRangeBuilder mergeFromRange(CacheRange other) {
        // The default instance is skipped by an identity check because it has no flags set. Fields
        // unset in other are not copied, so this builder's values for them stay.
        if (other != CacheRange.getDefaultInstance()) {
            if (other.hasStart()) {
                setStart(other.getStart());
            }
            if (other.hasEnd()) {
                setEnd(other.getEnd());
            }
            if (other.hasOptions()) {
                // Options are merged field by field, not replaced, so a present options value here
                // is combined with the incoming one.
                mergeOptions(other.getOptions());
            }
            // Also merges other's unknown fields into this builder.
            b(other.c_());
        }
        return this;
    }

    // Reads tagged fields until the end of input (tag 0) or a field that cannot be kept.
    public CacheRangeBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
        // Starts from the builder's current unknown fields, so unrecognised fields add to those
        // already held.
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a varint,
            // 16 is field 2 as a varint, and 26 is field 3 length-delimited (3 × 8 + 2).
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    setStart(input.x());
                    break;
                case 16:
                    setEnd(input.x());
                    break;
                case 26:
                    // Seeds the sub-builder with any existing options, so a repeated field 3 in
                    // the input merges into the value instead of overwriting it.
                    CheckpointBuilder builder = Checkpoint.newBuilder();
                    if (hasOptions()) {
                        builder.mergeCheckpoint(getOptions());
                    }
                    input.a(builder, extensionRegistry);
                    setOptions(builder.buildPartial());
                    break;
                default:
                    // When the inherited a(...) returns false, parsing stops as it does at tag 0,
                    // and the collected unknown fields are kept.
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
            }
        }
    }

    public CacheRangeBuilder setStart(long value) {
        this.result.hasStart = true;
        this.result.start = value;
        return this;
    }

    public CacheRangeBuilder setEnd(long value) {
        this.result.hasEnd = true;
        this.result.end = value;
        return this;
    }

    public boolean hasOptions() {
        return this.result.hasOptions();
    }

    public Checkpoint getOptions() {
        return this.result.getOptions();
    }

    /**
     * Rejects null with a NullPointerException and replaces any existing options without merging.
     */
    public CacheRangeBuilder setOptions(Checkpoint value) {
        if (value != null) {
            this.result.hasOptions = true;
            this.result.options = value;
            return this;
        }
        throw new NullPointerException();
    }

    public CacheRangeBuilder mergeOptions(Checkpoint value) {
        // Plain assignment is used when no options are present yet, or when the current value is
        // the shared default. Otherwise a merged copy is built, so a Checkpoint that has already
        // been handed out is never changed in place.
        if (!this.result.hasOptions() || this.result.options == Checkpoint.getDefaultInstance()) {
            this.result.options = value;
        } else {
            this.result.options = Checkpoint.newBuilderFrom(this.result.options).mergeCheckpoint(value).buildPartial();
        }
        this.result.hasOptions = true;
        return this;
    }
}
