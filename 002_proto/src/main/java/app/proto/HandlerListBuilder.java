/*
 * Collects handler ids into a HandlerList held in result, through addDirtyHandler, by merging
 * another HandlerList, or by reading tagged input. The overrides a, b, c, l, m, n and o forward to
 * the named methods. buildPartial makes the list unmodifiable, hands result out and nulls the
 * field. So a builder produces one message, and any later build fails with IllegalStateException.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class HandlerListBuilder
        extends com.google.a.bh<HandlerListBuilder> {
    /**
     * Within this class, its dirtyHandlers is either the shared empty list or an ArrayList this
     * builder created, so appends never reach an immutable list.
     */
    private HandlerList result;

    public com.google.a.b a(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    @Override
    protected com.google.a.bg l() {
        return getResult();
    }

    @Override
    public com.google.a.bt m() {
        return build();
    }

    @Override
    public com.google.a.br n() {
        return build();
    }

    @Override
    public com.google.a.bh o() {
        return clone();
    }

    private HandlerListBuilder() {
    }

    static HandlerListBuilder create() {
        HandlerListBuilder builder = new HandlerListBuilder();
        builder.result = new HandlerList();
        return builder;
    }

    protected HandlerList getResult() {
        return this.result;
    }

    @Override
    public HandlerListBuilder clone() {
        return (HandlerListBuilder.create().mergeFrom(
                this.result));
    }

    public com.google.a.an g() {
        return HandlerList.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    public HandlerList build() {
        // result != null keeps k() from a null dereference after a build, so buildPartial raises
        // the clearer error.
        if (this.result != null && !k()) {
            throw a((com.google.a.br) this.result);
        }
        return buildPartial();
    }

    final HandlerList buildChecked()
            throws com.google.a.ab {
        if (!k()) {
            throw a((com.google.a.br) this.result).a();
        }
        return buildPartial();
    }

    public HandlerList buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // The shared empty list is compared by identity and left unwrapped. Any list the builder
        // made becomes read-only, so the returned message cannot be changed through it.
        if (this.result.dirtyHandlers != Collections.EMPTY_LIST) {
            this.result.dirtyHandlers = Collections
                    .unmodifiableList(this.result.dirtyHandlers);
        }
        HandlerList returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public HandlerListBuilder mergeFromMessage(com.google.a.br other) {
        if ((other instanceof HandlerList)) {
            return mergeFrom((HandlerList) other);
        }
        super.b(other);
        return this;
    }

    public HandlerListBuilder mergeFrom(HandlerList other) {
        if (other == HandlerList.getDefaultInstance()) {
            return this;
        }
        // Elements are copied with addAll into this builder's own list and other's list is never
        // adopted; for example, merging [4, 6] into [1] gives [1, 4, 6].
        if (!other.dirtyHandlers.isEmpty()) {
            if (this.result.dirtyHandlers.isEmpty()) {
                this.result.dirtyHandlers = new ArrayList<Integer>();
            }
            this.result.dirtyHandlers.addAll(other.dirtyHandlers);
        }
        b(other.c_());
        return this;
    }

    public HandlerListBuilder mergeFromStream(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws IOException {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                // tag 0 marks the end of the input
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    // Each tag 8 appends one element, so repeated entries accumulate in stream
                    // order instead of overwriting each other.
                    addDirtyHandler(input.j());
                    break;
                default:
                    // Unrecognised tags go to the inherited a with unknownFields. A false return
                    // stores the collected set through c and ends parsing, as tag 0 does.
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
            }
        }
    }

    public HandlerListBuilder addDirtyHandler(int value) {
        // Testing isEmpty rather than identity also replaces an empty ArrayList; either way, the
        // first add goes to a fresh mutable list.
        if (this.result.dirtyHandlers.isEmpty()) {
            this.result.dirtyHandlers = new ArrayList<Integer>();
        }
        this.result.dirtyHandlers.add(Integer.valueOf(value));
        return this;
    }
}
