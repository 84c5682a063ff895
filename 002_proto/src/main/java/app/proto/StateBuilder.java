/*
 * Mutable builder for Snapshot4 messages, which carry a counters sub-message as field 1 and a
 * repeated integer list as field 2. create() attaches a fresh Snapshot4; parsing, merging and the
 * setters write straight into its fields. buildPartial hands the message out and clears the
 * reference, so each builder yields one message. When field 1 arrives more than once, or another
 * Snapshot4 is merged in, the counters are combined rather than replaced. The base class's generic
 * build hooks m() and n() both go to buildChecked.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class StateBuilder extends com.google.a.bh<StateBuilder> {

    /**
     * The Snapshot4 being filled. It is null once buildPartial has returned it.
     */
    private Snapshot4 message;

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
        return buildChecked();
    }

    public com.google.a.br n() {
        return buildChecked();
    }

    public com.google.a.bh o() {
        return copyBuilder();
    }

    // Instances are obtained through create()
    private StateBuilder() {}

    /**
     * Pairs the builder with a new Snapshot4, so every write method may assume message is set
     * until a build.
     */
    static StateBuilder create() {
        final StateBuilder snapshot4Builder = new StateBuilder();
        snapshot4Builder.message = new Snapshot4();
        return snapshot4Builder;
    }

    protected Snapshot4 getMessage() {
        return message;
    }

    /**
     * Copies through mergeState, so counters and the list are carried over and the new builder
     * owns its own list. It must be called before building.
     */
    public StateBuilder copyBuilder() {
        return create().mergeState(message);
    }

    @Override
    public com.google.a.an g() {
        return Snapshot4.getDescriptor();
    }

    @Override
    public boolean k() {
        // Forwards to Snapshot4's b().
        return message.b();
    }

    /**
     * Checks message for null first, so a second build surfaces as buildPartial's
     * IllegalStateException.
     */
    public Snapshot4 buildChecked() {
        if (message != null && !k()) throw a(message);
        return buildPartial();
    }

    /**
     * Calls k() before any null check, so it needs a builder that has not been built.
     */
    final Snapshot4 buildStrict() {
        if (!k()) throw a(message).a();
        return buildPartial();
    }

    /**
     * The list is wrapped read-only unless it is still the shared Collections.EMPTY_LIST, which is
     * checked by identity. The counters reference is handed over as is.
     */
    public Snapshot4 buildPartial() {
        if (message == null) throw new IllegalStateException("build() has already been called on this Builder.");
        if (message.dirtyHandlers != Collections.EMPTY_LIST) message.dirtyHandlers = Collections.unmodifiableList(message.dirtyHandlers);
        final Snapshot4 builtMessage = message;
        message = null;
        return builtMessage;
    }

    /**
     * A Snapshot4 is merged through mergeState. Any other message type goes to the base class's b.
     */
    public StateBuilder mergeFromMessage(final com.google.a.br otherMessage) {
        if (otherMessage instanceof Snapshot4) return mergeState((Snapshot4) otherMessage);
        else super.b(otherMessage);

        return this;
    }

    /**
     * Counters are combined first, then the list is appended, then c_() is passed to b. The
     * default instance is skipped by identity.
     */
    public StateBuilder mergeState(final Snapshot4 otherState) {
        if (otherState == Snapshot4.getDefaultInstance()) return this;

        // Uses mergeEvent, so counters already in this builder are combined with the other's
        // instead of overwritten.
        if (otherState.hasCounters()) mergeEvent(otherState.getCounters());
        if (!otherState.dirtyHandlers.isEmpty()) {
            // Swaps the immutable empty list for an ArrayList before appending. Duplicates are
            // kept.
            if (message.dirtyHandlers.isEmpty()) message.dirtyHandlers = new ArrayList<Integer>();
            message.dirtyHandlers.addAll(otherState.dirtyHandlers);
        }

        b(otherState.c_());

        return this;
    }

    public StateBuilder parseFromStream(final com.google.a.f inputStream, final com.google.a.bd extensionRegistryLite) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            final int currentTag = inputStream.v();

            switch (currentTag) {
                case 0: {
                    // end of input
                    c(unknownFields.a());
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used
                // for a nested message.
                case 10: {
                    // field 1: merge the parsed counters into any existing ones
                    final CountersBuilder2 eventBuilder = Counters3.newBuilder();
                    if (hasEvent()) eventBuilder.mergeCounters(getEvent());
                    inputStream.a(eventBuilder, extensionRegistryLite);
                    // buildPartial suffices because the nested builder is thrown away right after.
                    // setEvent then also sets hasCounters.
                    setEvent(eventBuilder.buildPartial());

                    break;
                }
                // Tag 16 is field 2 with wire type 0 (2 << 3). Each occurrence adds one value.
                case 16: {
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

    // counters = 1
    public boolean hasEvent() {
        return message.hasCounters();
    }
    public Counters3 getEvent() {
        return message.getCounters();
    }
    /**
     * Rejects null up front, so hasCounters is never true alongside a null value. Unlike
     * mergeEvent, it replaces the current counters outright.
     */
    public StateBuilder setEvent(final Counters3 value) {
        if (value == null) throw new NullPointerException();
        message.hasCounters = true;
        message.counters = value;
        return this;
    }
    /**
     * Combines the two values through a fresh Counters3 builder only when counters are already set
     * and not the default instance. Otherwise otherValue is stored by reference. Either way
     * hasCounters becomes true.
     */
    public StateBuilder mergeEvent(final Counters3 otherValue) {
        if (message.hasCounters() && message.counters != Counters3.getDefaultInstance()) message.counters = Counters3.newBuilderFrom(message.counters).mergeCounters(otherValue).buildPartial();
        else message.counters = otherValue;
        message.hasCounters = true;
        return this;
    }

    // repeated dirtyHandlers = 2
    public StateBuilder addDirtyHandler(final int value) {
        // The shared empty list rejects add, so an ArrayList replaces it on the first value.
        if (message.dirtyHandlers.isEmpty()) message.dirtyHandlers = new ArrayList<Integer>();
        message.dirtyHandlers.add(value);
        return this;
    }

}
