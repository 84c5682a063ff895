/*
 * Fills one HandlerState in place and then gives it away. addDirtyHandlers appends to the list,
 * setHeader and setCount replace a value and raise its flag, and mergeHeader combines headers. The
 * message mergeFrom applies these to whatever another HandlerState carries. The stream mergeFrom
 * reads tagged entries until the tag is 0 or a(...) returns false. buildPartial freezes the list
 * and nulls result, so each builder yields one message.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HandlerStateBuilder extends com.google.a.bh<HandlerStateBuilder> {
    private HandlerState result;

    // Bridges for the protobuf runtime's method names.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return this.mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return this.mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return this.getResult();
    }

    public com.google.a.bt m() {
        return this.buildChecked();
    }

    public com.google.a.br n() {
        return this.buildChecked();
    }

    public com.google.a.bh o() {
        return this.clone();
    }

    private HandlerStateBuilder() {
    }

    static HandlerStateBuilder create() {
        HandlerStateBuilder builder = new HandlerStateBuilder();
        builder.result = new HandlerState();
        return builder;
    }

    protected HandlerState getResult() {
        return this.result;
    }

    public HandlerStateBuilder clone() {
        // Cloning merges the live result into a fresh builder, which allocates its own ArrayList,
        // so the two lists do not share storage.
        return create().mergeFrom(this.result);
    }

    // Descriptor for this builder's message type.
    public com.google.a.an g() {
        return HandlerState.getDescriptor();
    }

    // Whether all required fields are set.
    public boolean k() {
        return this.result.b();
    }

    public HandlerState buildChecked() {
        if (this.result != null && !this.k()) {
            throw a((com.google.a.br) this.result);
        } else {
            return this.buildPartial();
        }
    }

    final HandlerState buildStrict() {
        if (!this.k()) {
            throw a((com.google.a.br) this.result).a();
        } else {
            return this.buildPartial();
        }
    }

    public HandlerState buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            // Compared by identity with the shared empty list. Only a list this builder allocated
            // gets wrapped, so the built message's getDirtyHandlersList cannot be modified.
            if (this.result.dirtyHandlers != Collections.<Integer>emptyList()) {
                this.result.dirtyHandlers = Collections.unmodifiableList(this.result.dirtyHandlers);
            }

            HandlerState built = this.result;
            this.result = null;
            return built;
        }
    }

    public HandlerStateBuilder mergeFrom(com.google.a.br other) {
        if (other instanceof HandlerState) {
            return this.mergeFrom((HandlerState) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public HandlerStateBuilder mergeFrom(final HandlerState other) {
        if (other != HandlerState.getDefaultInstance()) {
            // Lists concatenate: merging [4] into [1, 2] gives [1, 2, 4], duplicates included. The
            // empty check swaps out the immutable singleton before addAll.
            if (!other.dirtyHandlers.isEmpty()) {
                if (this.result.dirtyHandlers.isEmpty()) {
                    this.result.dirtyHandlers = new ArrayList<Integer>();
                }

                this.result.dirtyHandlers.addAll(other.dirtyHandlers);
            }

            if (other.hasHeader()) {
                this.mergeHeader(other.getHeader());
            }

            // count replaces the current value, so the last merged count wins; header goes through
            // mergeHeader instead.
            if (other.hasCount()) {
                this.setCount(other.getCount());
            }

            this.b(other.c_());
        }

        return this;
    }

    public HandlerStateBuilder mergeFrom(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                // Tag 8 is field 1 as a varint. Each occurrence appends one value, so five tag-8
                // entries give a list of five in input order. Tag 10, field 1 in length-delimited
                // form, has no case here and falls to the default branch.
                case 8: {
                    this.addDirtyHandlers(input.j());
                    break;
                }
                case 18: {
                    RecordBuilder2 headerBuilder = Preferences.newBuilderInstance();
                    if (this.hasHeader()) {
                        headerBuilder.mergeRecord(this.getHeader());
                    }

                    input.a(headerBuilder, extensionRegistry);
                    this.setHeader(headerBuilder.buildTarget());
                    break;
                }
                // Tag 24 is field 3 as a varint, (3 << 3) | 0. A later entry overwrites an earlier
                // count.
                case 24: {
                    this.setCount(input.j());
                    break;
                }
                default: {
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public HandlerStateBuilder addDirtyHandlers(final int value) {
        // The empty list might be the immutable shared singleton, so the first add swaps in an
        // ArrayList. After that the list is non-empty and is reused.
        if (this.result.dirtyHandlers.isEmpty()) {
            this.result.dirtyHandlers = new ArrayList<Integer>();
        }

        List<Integer> handlers = this.result.dirtyHandlers;
        Integer boxed = value;
        handlers.add(boxed);
        return this;
    }

    public boolean hasHeader() {
        return this.result.hasHeader();
    }

    public Preferences getHeader() {
        return this.result.getHeader();
    }

    public HandlerStateBuilder setHeader(final Preferences header) {
        // Null is rejected, so a header stored through this setter is never null.
        if (header == null) {
            throw new NullPointerException();
        } else {
            this.result.hasHeader = true;
            this.result.header = header;
            return this;
        }
    }

    public HandlerStateBuilder mergeHeader(final Preferences header) {
        // The argument is stored directly when no header is flagged or the default instance is
        // still held. Only a real existing header is run through copyToBuilder,
        // mergeRecord(header) and buildTarget.
        if (this.result.hasHeader() && this.result.header != Preferences.getDefault()) {
            this.result.header = Preferences.copyToBuilder(this.result.header).mergeRecord(header).buildTarget();
        } else {
            this.result.header = header;
        }

        // Raised on both paths, so hasHeader becomes true even when the stored header is
        // Preferences.getDefault().
        this.result.hasHeader = true;
        return this;
    }

    public HandlerStateBuilder setCount(final int value) {
        this.result.hasCount = true;
        this.result.count = value;
        return this;
    }
}
