/*
 * Builds Heartbeat instances around a single result object that the builder owns until it hands it
 * out. A builder must come from create(), because the private constructor leaves result null.
 * Merge calls and stream reads act on result, and buildMessage, buildParsed or buildPartialMessage
 * return it and null the field, so each builder yields one message. The one-letter overrides
 * forward to the named methods.
 */
package app.descriptors;

public final class HeartbeatBuilder extends com.google.a.bh {
    private Heartbeat result;

    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeHeartbeat(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeHeartbeat(other);
    }

    protected com.google.a.bg l() {
        return getResult();
    }

    public com.google.a.bt m() {
        return buildMessage();
    }

    public com.google.a.br n() {
        return buildMessage();
    }

    public com.google.a.bh o() {
        return cloneBuilder();
    }

    private HeartbeatBuilder() {
    }

    static HeartbeatBuilder create() {
        HeartbeatBuilder builder = new HeartbeatBuilder();
        builder.result = new Heartbeat();
        return builder;
    }

    protected Heartbeat getResult() {
        return result;
    }

    /**
     * Copies by merging the current result into a fresh builder; after a build, result is null and
     * the merge throws NullPointerException.
     */
    public HeartbeatBuilder cloneBuilder() {
        return create().mergeFrom(result);
    }

    public com.google.a.an g() {
        return Heartbeat.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public Heartbeat buildMessage() {
        // k() is checked only while result exists; after a build, buildPartialMessage reports the
        // reuse with IllegalStateException.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildPartialMessage();
    }

    final Heartbeat buildParsed() {
        // On the parse path a failing k() throws what a(result).a() returns, rather than the
        // a(result) object that buildMessage throws.
        if (k()) {
            return buildPartialMessage();
        }
        throw a((com.google.a.br) result).a();
    }

    public Heartbeat buildPartialMessage() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Returning result and clearing the field makes a second build fail, so the builder and
        // the returned message never share one object.
        Heartbeat returnMe = result;
        result = null;
        return returnMe;
    }

    public HeartbeatBuilder mergeHeartbeat(com.google.a.br other) {
        if (other instanceof Heartbeat) {
            return mergeFrom((Heartbeat) other);
        }
        super.b(other);
        return this;
    }

    public HeartbeatBuilder mergeFrom(Heartbeat other) {
        // Compared by identity: the shared default instance has nothing to merge and is skipped.
        if (other != Heartbeat.getDefaultInstance()) {
            b(other.c_());
        }
        return this;
    }

    public HeartbeatBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
        // Every non-zero tag goes to the inherited a(...), and reading stops at tag 0 or when that
        // call returns false; on both exits the collector built from d_() is passed to c before
        // returning.
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    // Tag 0 marks the end of the input.
                    c(unknownFields.a());
                    return this;
                default:
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
            }
        }
    }
}
