/*
 * Fills one Stats7 through setters, merging and stream parsing, then hands that object out on
 * build. create() gives each builder its own Stats7, and the setters write its fields and
 * has-flags directly. The nested duration is combined through Config3's builder both in
 * mergeDuration and when field 9 repeats in input. Any build method clears message, so a builder
 * serves one build; later setter or copy calls throw NullPointerException. The one- and two-letter
 * overrides forward to the typed methods.
 */
package app.proto;

public final class StatsBuilder6 extends
        com.google.a.bh<StatsBuilder6> {

    public com.google.a.b a(final com.google.a.f input,
                            final com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return parseFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(final com.google.a.f input,
                             final com.google.a.bd extensionRegistry) throws java.io.IOException {
        return parseFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    protected com.google.a.bg l() {
        return getMessage();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return copy();
    }

    protected Stats7 getMessage() {
        return message;
    }

    /**
     * The Stats7 being filled. It is null after a build.
     */
    private Stats7 message;

    // Use Stats7.newBuilder() to get one.
    private StatsBuilder6() {
    }

    static StatsBuilder6 create() {
        StatsBuilder6 builder = new StatsBuilder6();
        builder.message = new Stats7();
        return builder;
    }

    /**
     * Seeds a fresh builder through mergeFrom, so the copy owns its own Stats7. It is only valid
     * before a build.
     */
    public StatsBuilder6 copy() {
        return create().mergeFrom(message);
    }

    public com.google.a.an g() {
        return Stats7.getDescriptor();
    }

    public boolean k() {
        return message.b();
    }

    /**
     * Throws through a(...) only when k() fails, which Stats7.b() never allows. A null message
     * falls through to buildUnchecked's IllegalStateException.
     */
    public Stats7 build() {
        if (message != null && !k()) {
            throw a(
                    (com.google.a.br) message);
        }
        return buildUnchecked();
    }

    /**
     * Returns the object the builder mutated, without copying it, and drops the reference so the
     * builder can no longer change it.
     */
    public Stats7 buildUnchecked() {
        if (message == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        Stats7 returnMe = message;
        message = null;
        return returnMe;
    }

    /**
     * Called by Stats7.parseFrom. It calls k() without a null test, so using it after a build
     * throws NullPointerException.
     */
    final Stats7 buildChecked() throws com.google.a.bq {
        if (!k()) {
            throw a(
                    (com.google.a.br) message)
                    .a();
        }
        return buildUnchecked();
    }

    public StatsBuilder6 mergeFromMessage(com.google.a.br other) {
        if (other instanceof Stats7) {
            return mergeFrom((Stats7) other);
        } else {
            super.b(other);
            return this;
        }
    }

    /**
     * Scalars set in other overwrite this builder's values and unset ones stay, while duration is
     * merged rather than replaced. For example, merging {retries=3} into {retries=1, hits=4} gives
     * {retries=3, hits=4}.
     */
    public StatsBuilder6 mergeFrom(final Stats7 other) {
        if (other == Stats7.getDefaultInstance()) return this;
        if (other.hasLatency()) {
            setLatency(other.getLatency());
        }
        if (other.hasRetries()) {
            setRetries(other.getRetries());
        }
        if (other.hasBytes()) {
            setBytes(other.getBytes());
        }
        if (other.hasHits()) {
            setHits(other.getHits());
        }
        if (other.hasMisses()) {
            setMisses(other.getMisses());
        }
        if (other.hasErrors()) {
            setErrors(other.getErrors());
        }
        if (other.hasEvictions()) {
            setEvictions(other.getEvictions());
        }
        if (other.hasSize()) {
            setSize(other.getSize());
        }
        if (other.hasDuration()) {
            mergeDuration(other.getDuration());
        }
        this.b(other.c_());
        return this;
    }

    public StatsBuilder6 parseFromStream(final com.google.a.f input,
                                         final com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(this.d_());
        while (true) {
            // A tag is field number times 8 plus wire type. 8 through 64 are fields 1 to 8 with
            // wire type 0. 74 = 9*8+2 is field 9 with the length-delimited type 2, which carries
            // the nested duration. 0 ends the input.
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                // Though listed first, default runs only for tags that no case names. A false
                // return from this.a ends parsing the same way as tag 0.
                default: {
                    if (!this.a(input, unknownFields,
                            extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Scalar fields are overwritten when repeated, so the last occurrence in the
                    // input wins.
                    this.setLatency(input.x());
                    break;
                }
                case 16: {
                    this.setRetries(input.j());
                    break;
                }
                case 24: {
                    this.setBytes(input.x());
                    break;
                }
                case 32: {
                    this.setHits(input.j());
                    break;
                }
                case 40: {
                    this.setMisses(input.x());
                    break;
                }
                case 48: {
                    this.setErrors(input.j());
                    break;
                }
                case 56: {
                    this.setEvictions(input.j());
                    break;
                }
                case 64: {
                    this.setSize(input.j());
                    break;
                }
                // Seeding the sub-builder with the current duration makes a second field-9 record
                // merge into the first instead of replacing it. setDuration then stores the result
                // and sets the flag.
                case 74: {
                    OptionsBuilder3 subBuilder =
                            Config3.newBuilder();
                    if (hasDuration()) {
                        subBuilder.mergeFrom(getDuration());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setDuration(subBuilder.buildPartialValue());
                    break;
                }
            }
        }
    }


    public StatsBuilder6 setLatency(long value) {
        message.hasLatency = true;
        message.latency_ = value;
        return this;
    }

    public StatsBuilder6 setRetries(int value) {
        message.hasRetries = true;
        message.retries_ = value;
        return this;
    }

    public StatsBuilder6 setBytes(long value) {
        message.hasBytes = true;
        message.bytes_ = value;
        return this;
    }

    public StatsBuilder6 setHits(int value) {
        message.hasHits = true;
        message.hits_ = value;
        return this;
    }

    public StatsBuilder6 setMisses(long value) {
        message.hasMisses = true;
        message.misses_ = value;
        return this;
    }

    public StatsBuilder6 setErrors(int value) {
        message.hasErrors = true;
        message.errors_ = value;
        return this;
    }

    public StatsBuilder6 setEvictions(int value) {
        message.hasEvictions = true;
        message.evictions_ = value;
        return this;
    }

    public StatsBuilder6 setSize(int value) {
        message.hasSize = true;
        message.size_ = value;
        return this;
    }

    /**
     * Reads through message, so after a build it throws NullPointerException.
     */
    public boolean hasDuration() {
        return message.hasDuration();
    }

    public Config3 getDuration() {
        return message.getDuration();
    }

    /**
     * Rejects null so the getter, writer and size code never meet a null nested message. Any
     * previous value is replaced outright, not merged.
     */
    public StatsBuilder6 setDuration(Config3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.hasDuration = true;
        message.duration_ = value;
        return this;
    }

    /**
     * With an existing non-default duration, builds a merged copy of the old value and value.
     * Otherwise it stores value as is; this includes the case where hasDuration is true but
     * duration_ is still the shared default, which holds nothing to merge.
     */
    public StatsBuilder6 mergeDuration(Config3 value) {
        if (message.hasDuration() &&
                message.duration_ != Config3.getDefaultInstance()) {
            message.duration_ =
                    Config3.newBuilderFrom(
                            message.duration_).mergeFrom(value)
                            .buildPartialValue();
        } else {
            message.duration_ = value;
        }
        message.hasDuration = true;
        return this;
    }

}
