/*
 * Mutable builder for DirtyHandlerList. create() attaches a fresh message, and the add, merge and
 * parse methods write straight into that message's fields. buildPartial hands the message out and
 * drops its reference, so one builder yields one message; any build after that throws
 * IllegalStateException. The single-letter overrides route the base class's generic parse, merge,
 * build and copy requests to the typed methods here.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class DirtyHandlerListBuilder extends com.google.a.bh<DirtyHandlerListBuilder> {

    /**
     * The message under construction. It becomes null once buildPartial has handed it out, and the
     * build methods check for that to detect reuse.
     */
    private DirtyHandlerList message;

    // Overrides of the base builder methods, delegating to the typed versions below
    public com.google.a.b a(final com.google.a.f inputStream, final com.google.a.bd extensionRegistryLite) {
        return parseFromStream(inputStream, extensionRegistryLite);
    }

    @Override
    public com.google.a.b b(final com.google.a.br otherMessage) {
        return mergeFromMessage(otherMessage);
    }

    public com.google.a.bu b(final com.google.a.f inputStream, final com.google.a.bd extensionRegistryLite) {
        return parseFromStream(inputStream, extensionRegistryLite);
    }

    public com.google.a.bs c(final com.google.a.br otherMessage) {
        return mergeFromMessage(otherMessage);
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
        return copyBuilder();
    }

    // Instances are obtained through create()
    private DirtyHandlerListBuilder() {}

    /**
     * The only way to get a builder, because the constructor is private. This guarantees message
     * is set until a build.
     */
    static DirtyHandlerListBuilder create() {
        final DirtyHandlerListBuilder builder = new DirtyHandlerListBuilder();
        builder.message = new DirtyHandlerList();
        return builder;
    }

    protected DirtyHandlerList getMessage() {
        return message;
    }

    /**
     * Copies into a new builder through mergeFrom, so the two builders share no list. It only
     * works before building, while message is still set.
     */
    public DirtyHandlerListBuilder copyBuilder() {
        return create().mergeFrom(message);
    }

    @Override
    public com.google.a.an g() {
        return DirtyHandlerList.getDescriptor();
    }

    /**
     * Forwards to the message's b(), which always returns true.
     */
    @Override
    public boolean k() {
        return message.b();
    }

    /**
     * The message != null guard lets a second build fall through to buildPartial's
     * IllegalStateException instead of dereferencing null inside k().
     */
    public DirtyHandlerList build() {
        if (message != null && !k()) throw a(message);
        return buildPartial();
    }

    /**
     * Used by DirtyHandlerList.parseFrom. Unlike build, it calls k() before any null check, so it
     * expects a builder that has not been built yet.
     */
    final DirtyHandlerList buildChecked() {
        if (!k()) throw a(message).a();
        return buildPartial();
    }

    /**
     * The list is wrapped read-only unless it is still the shared Collections.EMPTY_LIST, which is
     * checked by identity. Clearing message afterwards stops this builder from changing a list the
     * returned message now owns.
     */
    public DirtyHandlerList buildPartial() {
        if (message == null) throw new IllegalStateException("build() has already been called on this Builder.");
        if (message.dirtyHandlers != Collections.EMPTY_LIST) message.dirtyHandlers = Collections.unmodifiableList(message.dirtyHandlers);
        final DirtyHandlerList builtMessage = message;
        message = null;
        return builtMessage;
    }

    /**
     * Matching messages take the element-wise path in mergeFrom. Any other message type is passed
     * to the base class's b.
     */
    public DirtyHandlerListBuilder mergeFromMessage(final com.google.a.br otherMessage) {
        if (otherMessage instanceof DirtyHandlerList) return mergeFrom((DirtyHandlerList) otherMessage);
        super.b(otherMessage);
        return this;
    }

    /**
     * Merging appends: existing elements stay and the other message's elements follow, duplicates
     * included. Example: a builder holding [1, 2] merged with [2, 3] ends with [1, 2, 2, 3].
     */
    public DirtyHandlerListBuilder mergeFrom(final DirtyHandlerList otherMessage) {
        if (otherMessage != DirtyHandlerList.getDefaultInstance()) {
            if (!otherMessage.dirtyHandlers.isEmpty()) {
                // The starting list is the immutable shared empty list, so it is replaced by an
                // ArrayList before addAll.
                if (message.dirtyHandlers.isEmpty()) message.dirtyHandlers = new ArrayList<Integer>();
                message.dirtyHandlers.addAll(otherMessage.dirtyHandlers);
            }
            b(otherMessage.c_());
        }
        return this;
    }

    /**
     * Loops until tag 0, or until the fallback a(...) returns false. Both exits pass the
     * accumulated unknownFields to c. Each tag 8 (field 1, varint) appends one value, so repeated
     * occurrences accumulate in order. Every other tag, including other encodings of field 1, goes
     * to the default branch.
     */
    public DirtyHandlerListBuilder parseFromStream(final com.google.a.f inputStream, final com.google.a.bd extensionRegistryLite) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            final int currentTag = inputStream.v();
            switch (currentTag) {
                case 0: {
                    c(unknownFields.a());
                    return this;
                }
                case 8: {
                        addDirtyHandler(inputStream.j());
                    break;
                }
                default: {
                    if (!a(inputStream, unknownFields, extensionRegistryLite, currentTag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    // repeated dirtyHandlers = 1
    public DirtyHandlerListBuilder addDirtyHandler(final int value) {
        // Same swap as in mergeFrom: calling add on the shared empty list would throw
        // UnsupportedOperationException.
        if (message.dirtyHandlers.isEmpty()) message.dirtyHandlers = new ArrayList<Integer>();
        message.dirtyHandlers.add(value);
        return this;
    }

}
