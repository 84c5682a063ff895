/*
 * Builds Frame instances by changing the single Frame held in result and handing that same object
 * out on build. Values arrive through the setters, through a merge from another message, or
 * through mergeFrom's tag loop over encoded input, and each path sets the value together with its
 * has flag. build and buildParsed check that both fields are set and then delegate to
 * buildPartial. buildPartial releases result and nulls it, so each builder yields one message.
 */
package app.proto;

public final class FrameBuilder
        extends com.google.a.bh<FrameBuilder> {

    /**
     * The message under construction. It is null once buildPartial has returned it, after which
     * build throws IllegalStateException and the setters can no longer be used.
     */
    private Frame result;

    // Library-typed entry points that delegate to the typed ones below
    public com.google.a.b a(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.bu b(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return internalGetResult();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return clone();
    }

    // Construct using Frame.newBuilder()
    private FrameBuilder() {
    }

    /**
     * The only way to get a builder. It starts with a fresh Frame whose fields are all unset.
     */
    static FrameBuilder create() {
        FrameBuilder builder = new FrameBuilder();
        builder.result = new Frame();
        return builder;
    }

    protected Frame internalGetResult() {
        return result;
    }

    /**
     * Copies by merging result into a new builder, so only the set fields carry over and the two
     * builders then change independently.
     */
    public FrameBuilder clone() {
        return create().mergeFrom(result);
    }

    public com.google.a.an g() {
        return Frame.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public Frame build() {
        // When result is already null the check is skipped, and buildPartial reports the reuse
        // with IllegalStateException instead.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildPartial();
    }

    final Frame buildParsed()
            throws com.google.a.ac {
        // Makes the same check as build but raises the checked exception declared here, which
        // Frame.parseFrom passes on for incomplete input.
        if (!k()) {
            throw a((com.google.a.br)
                    result).a();
        }
        return buildPartial();
    }

    public Frame buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Nulling result hands the Frame over to the caller, so later builder calls cannot change
        // a message that was already returned.
        Frame returnMe = result;
        result = null;
        return returnMe;
    }

    public FrameBuilder mergeFrom(com.google.a.br other) {
        if (other instanceof Frame) {
            return mergeFrom((Frame) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public FrameBuilder mergeFrom(Frame other) {
        // The shared default instance has nothing set, so it is skipped. Otherwise set fields
        // overwrite this builder's values: merging first=5 into a builder holding first=2,
        // second=7 gives first=5, second=7.
        if (other == Frame.getDefaultInstance()) return this;
        if (other.hasFirst()) {
            setFirst(other.getFirst());
        }
        if (other.hasSecond()) {
            setSecond(other.getSecond());
        }
        b(other.c_());
        return this;
    }

    public FrameBuilder mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        while (true) {
            // Tags follow the protocol buffers wire format, which is the field number shifted left
            // three bits plus the wire type: 8 is field 1 and 16 is field 2, both wire type 0. A
            // tag of 0 ends the loop, and a later occurrence of a field overwrites an earlier one.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8: {
                    setFirst(input.j());
                    break;
                }
                case 16: {
                    setSecond(input.j());
                    break;
                }
                default: {
                    // Any other tag goes to a(...) together with unknownFields. A false result
                    // stops reading, and both exit paths pass unknownFields.a() to c before
                    // returning.
                    if (!a(input, unknownFields,
                            extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sets the value and its flag together. Both setters write into result, so they must run
     * before build.
     */
    public FrameBuilder setFirst(int value) {
        result.hasFirst = true;
        result.first = value;
        return this;
    }

    public FrameBuilder setSecond(int value) {
        result.hasSecond = true;
        result.second = value;
        return this;
    }
}
