/*
 * Fills one TickState through setTimestamp, through a merge from another message, or by reading
 * tags from a stream, and then hands it over. A successful build nulls the message field, which
 * marks the builder as used. Merges copy the timestamp only when the source's active flag is set.
 */
package app.proto;

public final class TickStateBuilder extends com.google.a.bh<TickStateBuilder>
{
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry)
    {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other)
    {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry)
    {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other)
    {
        return mergeFromMessage(other);
    }

    protected com.google.a.bg l()
    {
        return currentMessage();
    }

    public com.google.a.bt m()
    {
        return buildChecked();
    }

    public com.google.a.bh o()
    {
        return cloneBuilder();
    }

    private TickStateBuilder() {}

    static TickStateBuilder create()
    {
        TickStateBuilder b = new TickStateBuilder();
        b.message = new TickState();
        return b;
    }

    private TickState message;

    protected TickState currentMessage()
    {
        return message;
    }

    public TickStateBuilder cloneBuilder()
    {
        // The clone gets its own fresh TickState, filled through mergeTickState, so edits to one
        // builder do not reach the other.
        return TickStateBuilder.create().mergeTickState(message);
    }

    @Override
    public com.google.a.an g()
    {
        return TickState.getDescriptor();
    }

    @Override
    public com.google.a.br n()
    {
        return buildChecked();
    }

    @Override
    public boolean k()
    {
        return message.b();
    }

    public TickState buildChecked() {
        // A null message skips the check, so buildPartial throws IllegalStateException for the
        // second build.
        if (message != null)
        {
            if (!k()) {
                throw a((com.google.a.br) message);
            }
        }
        return buildPartial();
    }

    final TickState buildStrict() {
        // Used by TickState.parseFrom. It throws the result of calling a() on the value when the
        // check fails, which cannot happen while b() returns true.
        if (!k()) {
            throw a((com.google.a.br) message).a();
        }
        return buildPartial();
    }

    public TickState buildPartial() {
        if (message == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Clearing the field after handing over the object keeps the built state out of reach of
        // this builder's setters.
        TickState built = message;
        message = null;
        return built;
    }

    public TickStateBuilder mergeFromMessage(com.google.a.br prototype)
    {
        if (prototype instanceof TickState)
            return mergeTickState((TickState)prototype);
        else
        {
            super.b(prototype);
            return this;
        }
    }

    public TickStateBuilder mergeTickState(TickState prototype)
    {
        // Identity check: the shared default has no timestamp, so merging it changes nothing.
        if (prototype == TickState.getDefaultInstance()) return this;
        // Copies only a timestamp the prototype actually set, so an unset source keeps this
        // builder's timestamp.
        if (prototype.getActive()) {
            setTimestamp(prototype.getTimestamp());
        }
        this.b(prototype.c_());
        return this;
    }

    public TickStateBuilder mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
    {
        // Unrecognised tags collect here, seeded from this.d_(), and are stored back through
        // this.c(...) on every exit.
        com.google.a.ca unknownFields =
                com.google.a.bz.a(this.d_());
        while (true) {
            // Tag 0 ends the input and tag 8 gives the timestamp, a later tag 8 overwriting an
            // earlier one. Other tags go to this.a(...), whose false result also stops reading.
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                default: {
                    if (!this.a(input, unknownFields, extensionRegistry, tag))
                    {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 8: {
                    setTimestamp(input.x());
                    break;
                }
            }
        }
    }

    public TickStateBuilder setTimestamp(long timestamp) {
        // The flag is set together with the value, so any call, even with 0, makes the timestamp
        // written.
        message.active = true;
        message.timestamp = timestamp;
        return this;
    }
}
