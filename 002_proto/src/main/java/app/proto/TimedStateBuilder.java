/*
 * Fills one TimedState and hands it over on build, nulling its reference to it. Timestamps simply
 * overwrite. A header is either replaced with setHeader or combined with mergeHeader, and a header
 * read from the stream is merged into any header already present. Merging another TimedState
 * copies only its flagged fields, so fields unset in the source leave this builder's values alone.
 */
package app.proto;

public final class TimedStateBuilder extends com.google.a.bh<TimedStateBuilder>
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

    private TimedStateBuilder() {}

    static TimedStateBuilder create()
    {
        TimedStateBuilder b = new TimedStateBuilder();
        b.message = new TimedState();
        return b;
    }

    private TimedState message;

    protected TimedState currentMessage()
    {
        return message;
    }

    public TimedStateBuilder cloneBuilder()
    {
        // The clone gets its own fresh TimedState through mergeTimedState. A header set to
        // something other than the default becomes the prototype's header object itself through
        // mergeHeader.
        return TimedStateBuilder.create().mergeTimedState(message);
    }

    @Override
    public com.google.a.an g()
    {
        return TimedState.getDescriptor();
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

    public TimedState buildChecked() {
        // A null message skips the check, so buildPartial reports the reuse with
        // IllegalStateException.
        if (message != null)
        {
            if (!k()) {
                throw a((com.google.a.br) message);
            }
        }
        return buildPartial();
    }

    final TimedState buildStrict() {
        if (!k()) {
            throw a((com.google.a.br) message).a();
        }
        return buildPartial();
    }

    public TimedState buildPartial() {
        if (message == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // After the handover the field is null, so this builder can no longer change the built
        // state.
        TimedState built = message;
        message = null;
        return built;
    }

    public TimedStateBuilder mergeFromMessage(com.google.a.br prototype)
    {
        if (prototype instanceof TimedState)
            return mergeTimedState((TimedState)prototype);
        else
        {
            super.b(prototype);
            return this;
        }
    }

    public TimedStateBuilder mergeTimedState(TimedState prototype)
    {
        // Identity check: the shared default has neither flag set, so merging it changes nothing.
        if (prototype == TimedState.getDefaultInstance()) return this;
        if (prototype.getTimestampSet()) {
            setTimestamp(prototype.getTimestamp());
        }
        if (prototype.getHeaderSet()) {
            // Goes through mergeHeader, so a header already present here is combined with the
            // prototype's header rather than replaced.
            mergeHeader(prototype.getHeader());
        }
        this.b(prototype.c_());
        return this;
    }

    public TimedStateBuilder mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
    {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(this.d_());
        while (true) {
            // Tag 0 ends the input, tag 8 gives the timestamp and tag 18 a nested Preferences
            // header. Other tags go to this.a(...), whose false result also stops reading.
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
                case 18: {
                    // Seeding the sub-builder with the current header makes a second tag 18 add to
                    // the first header instead of discarding it. With no header set, the
                    // sub-builder starts empty.
                    RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
                    if (isHeaderSet()) {
                        subBuilder.mergeRecord(getHeader());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildTarget());
                    break;
                }
            }
        }
    }

    public TimedStateBuilder setTimestamp(long timestamp) {
        // The flag makes the timestamp written even when its value is 0.
        message.timestampSet = true;
        message.timestamp = timestamp;
        return this;
    }

    public boolean isHeaderSet() { return message.getHeaderSet(); }
    public Preferences getHeader() { return message.getHeader(); }

    public TimedStateBuilder setHeader(Preferences prototype) {
        // Rejects null so the header field keeps its non-null reading.
        if (prototype == null) {
            throw new NullPointerException();
        }
        message.headerSet = true;
        message.header = prototype;
        return this;
    }

    public TimedStateBuilder mergeHeader(Preferences prototype) {
        // A set header other than the shared default is copied into a builder, merged with the
        // prototype and rebuilt. For example, merging B into a set header A gives a new
        // Preferences holding A's values merged with B's.
        if (message.getHeaderSet() &&
                message.header != Preferences.getDefault()) {
            message.header =
                    Preferences.copyToBuilder(message.header)
                            .mergeRecord(prototype)
                            .buildTarget();
        } else {
            // With no header set, or only the default, the prototype is stored as it is without
            // any merge.
            message.header = prototype;
        }
        message.headerSet = true;
        return this;
    }
}
