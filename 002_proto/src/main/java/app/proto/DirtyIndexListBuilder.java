/*
 * Mutable builder for DirtyIndexList. create() attaches a fresh message, and addDirtyIndex,
 * mergeFrom and parseFromStream write into its dirtyIndices field. buildPartial makes the list
 * read-only, hands the message out and clears the reference, so each builder produces exactly one
 * message. The single-letter overrides route the base class's generic requests to these typed
 * methods.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class DirtyIndexListBuilder extends com.google.a.bh<DirtyIndexListBuilder> {

    /**
     * Set by create() and cleared by buildPartial. A null value means this builder has already
     * produced its message.
     */
    private DirtyIndexList message;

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
    private DirtyIndexListBuilder() {}

    /**
     * Always pairs the builder with a new message, so the add and merge methods can assume message
     * is set.
     */
    static DirtyIndexListBuilder create() {
        final DirtyIndexListBuilder builder = new DirtyIndexListBuilder();
        builder.message = new DirtyIndexList();
        return builder;
    }

    protected DirtyIndexList getMessage() {
        return message;
    }

    /**
     * Goes through mergeFrom, so the copy owns a separate ArrayList. It must be called before any
     * build.
     */
    public DirtyIndexListBuilder copyBuilder() {
        return create().mergeFrom(message);
    }

    @Override
    public com.google.a.an g() {
        return DirtyIndexList.getDescriptor();
    }

    /**
     * Delegates to the message's b(), which is always true.
     */
    @Override
    public boolean k() {
        return message.b();
    }

    /**
     * Checking message for null first routes a repeated build to buildPartial's
     * IllegalStateException.
     */
    public DirtyIndexList build() {
        if (message != null && !k()) throw a(message);
        return buildPartial();
    }

    /**
     * Reached from DirtyIndexList.parseFrom. It calls k() without a null check, so it needs an
     * unbuilt builder.
     */
    final DirtyIndexList buildChecked() {
        if (!k()) throw a(message).a();
        return buildPartial();
    }

    /**
     * The identity test against Collections.EMPTY_LIST leaves an untouched list as the shared
     * empty list. Nulling message afterwards prevents later adds from changing the returned
     * message.
     */
    public DirtyIndexList buildPartial() {
        if (message == null) throw new IllegalStateException("build() has already been called on this Builder.");
        if (message.dirtyIndices != Collections.EMPTY_LIST) message.dirtyIndices = Collections.unmodifiableList(message.dirtyIndices);
        final DirtyIndexList builtMessage = message;
        message = null;
        return builtMessage;
    }

    /**
     * A DirtyIndexList is merged element by element. Other message types go to the base class's b.
     */
    public DirtyIndexListBuilder mergeFromMessage(final com.google.a.br otherMessage) {
        if (otherMessage instanceof DirtyIndexList) return mergeFrom((DirtyIndexList) otherMessage);
        super.b(otherMessage);
        return this;
    }

    /**
     * Appends the other message's elements after the existing ones and keeps duplicates. Example:
     * [4] merged with [4, 5] gives [4, 4, 5]. The default instance is ignored by identity.
     */
    public DirtyIndexListBuilder mergeFrom(final DirtyIndexList otherMessage) {
        if (otherMessage != DirtyIndexList.getDefaultInstance()) {
            if (!otherMessage.dirtyIndices.isEmpty()) {
                // Replaces the immutable empty list with an ArrayList before appending.
                if (message.dirtyIndices.isEmpty()) message.dirtyIndices = new ArrayList<Integer>();
                message.dirtyIndices.addAll(otherMessage.dirtyIndices);
            }
            b(otherMessage.c_());
        }
        return this;
    }

    /**
     * Tag 0 and a false return from a(...) both end the loop, after passing unknownFields to c.
     * Each tag 8 adds one value, so order in the input is kept. Any other tag is handed to a(...).
     */
    public DirtyIndexListBuilder parseFromStream(final com.google.a.f inputStream, final com.google.a.bd extensionRegistryLite) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            final int currentTag = inputStream.v();
            switch (currentTag) {
                case 0: {
                    c(unknownFields.a());
                    return this;
                }
                case 8: {
                        addDirtyIndex(inputStream.j());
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

    // repeated field 1
    public DirtyIndexListBuilder addDirtyIndex(final int value) {
        // The shared empty list rejects add, so it is swapped for an ArrayList first.
        if (message.dirtyIndices.isEmpty()) message.dirtyIndices = new ArrayList<Integer>();
        message.dirtyIndices.add(value);
        return this;
    }

}
