/*
 * Collects int values into the dirtyHandlers list of the HandlerIdsMessage held in result. Values
 * arrive through addValue, through a merge from another message, or through a tag loop over a
 * stream. The one-letter methods are library entry points that only forward to the named methods.
 * finishBuild hands the message over and nulls result, so each builder yields one message and a
 * second build throws IllegalStateException.
 */
package app.proto;

public final class IntListBuilder2 extends com.google.a.bh<IntListBuilder2> {
    /**
     * Message under construction; set by create and null once finishBuild has run.
     */
    private HandlerIdsMessage result;

    // Library-typed entry points that delegate to the typed implementations below.
    public com.google.a.b a(com.google.a.f rawInput, com.google.a.bd extensionRegistry) { return mergeFromStream(rawInput, extensionRegistry); }

    @Override
    public com.google.a.b b(com.google.a.br message) { return mergeFromMessage(message); }

    public com.google.a.bu b(com.google.a.f rawInput, com.google.a.bd extensionRegistry) { return mergeFromStream(rawInput, extensionRegistry); }

    public com.google.a.bs c(com.google.a.br message) { return mergeFromMessage(message); }

    protected com.google.a.bg l() { return getResult(); }

    public com.google.a.bt m() { return buildChecked(); }

    public com.google.a.br n() { return buildChecked(); }

    public com.google.a.bh o() { return copy(); }

    protected HandlerIdsMessage getResult() { return result; }

    public IntListBuilder2 copy() { return create().mergeFromIntList(result); }

    public com.google.a.an g() { return HandlerIdsMessage.getDescriptor(); }

    public boolean k() { return result.b(); }

    public HandlerIdsMessage buildChecked() {
        // A null result skips the k() check, so finishBuild raises its IllegalStateException
        // instead.
        if (result != null && !k()) {
            throw a(result);
        }
        return finishBuild();
    }

    final HandlerIdsMessage buildVerified() {
        if (!k()) {
            throw a(result).a();
        } else {
            return finishBuild();
        }
    }

    public HandlerIdsMessage finishBuild() {
        if (result == null) { throw new IllegalStateException("build() has already been called on this Builder."); }

        // Identity check: a list that is still the shared Collections.EMPTY_LIST is kept, and any
        // other list is wrapped read-only so the returned message cannot be changed through it.
        if (result.dirtyHandlers != java.util.Collections.EMPTY_LIST) {
            result.dirtyHandlers = java.util.Collections.unmodifiableList(result.dirtyHandlers);
        }
        HandlerIdsMessage newResult = result;
        result = null;
        return newResult;
    }

    public IntListBuilder2 mergeFromMessage(com.google.a.br message) {
        if (message instanceof HandlerIdsMessage) {
            return mergeFromIntList((HandlerIdsMessage) message);
        } else {
            super.b(message);
            return this;
        }
    }

    public IntListBuilder2 mergeFromIntList(HandlerIdsMessage other) {
        // Merging the default instance leaves this builder unchanged.
        if (other != HandlerIdsMessage.getDefaultInstance()) {
            if (!other.dirtyHandlers.isEmpty()) {
                // An empty list is replaced by a new ArrayList before adding, since it may be the
                // read-only EMPTY_LIST; for example [] merged with [3, 4] becomes [3, 4], and [1]
                // merged with [3, 4] becomes [1, 3, 4].
                if (result.dirtyHandlers.isEmpty()) { result.dirtyHandlers = new java.util.ArrayList<Integer>(); }
                result.dirtyHandlers.addAll(other.dirtyHandlers);
            }
            b(other.c_());
        }
        return this;
    }

    public IntListBuilder2 mergeFromStream(com.google.a.f rawInput, com.google.a.bd extensionRegistry) {
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            // Loops until a tag of 0, or until the library's a(...) returns false for an unhandled
            // tag; both exits pass the collected unknownFields to c before returning.
            int i = rawInput.v();
            switch (i) {
                case 0:
                    c(unknownFields.a());
                    return this;
                // Field 1, varint-encoded value.
                case 8: {
                    addValue(rawInput.j());
                    break;
                }
                default: {
                    if (!a(rawInput, unknownFields, extensionRegistry, i)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public IntListBuilder2 addValue(int value) {
        if (result.dirtyHandlers.isEmpty()) { result.dirtyHandlers = new java.util.ArrayList<Integer>(); }
        result.dirtyHandlers.add(value);
        return this;
    }

    /**
     * The private constructor leaves result null, so create is the only way to get a builder that
     * addValue and the merge methods can use.
     */
    static IntListBuilder2 create() {
        IntListBuilder2 builder = new IntListBuilder2();

        builder.result = new HandlerIdsMessage();
        return builder;
    }

    private IntListBuilder2() {}
}
