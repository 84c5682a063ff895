/*
 * Owns one CounterState that setTimestamp and setLevel fill, that merges from another message, or
 * that reads from an input stream. A build method then hands the state over and nulls the
 * builder's reference to it. Each setter marks the matching presence flag, so merges copy only the
 * fields the source really set. The build methods differ in their checks: buildPartial skips the
 * completeness test, while buildChecked and buildStrict call k(), which stays false until a
 * timestamp is set.
 */
package app.proto;

public final class CounterStateBuilder extends com.google.a.bh<CounterStateBuilder>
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

    private CounterStateBuilder() {}

    static CounterStateBuilder create()
    {
        CounterStateBuilder b = new CounterStateBuilder();
        b.message = new CounterState();
        return b;
    }

    private CounterState message;

    protected CounterState currentMessage()
    {
        return message;
    }

    public CounterStateBuilder cloneBuilder()
    {
        // Copies through mergeCounterState into a new builder that owns its own fresh
        // CounterState, so later edits to either builder do not touch the other.
        return CounterStateBuilder.create().mergeCounterState(message);
    }

    @Override
    public com.google.a.an g()
    {
        return CounterState.getDescriptor();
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

    public CounterState buildChecked() {
        // A null message means the state was already handed over. Skipping the check lets
        // buildPartial report that reuse with IllegalStateException.
        if (message != null)
        {
            if (!k()) {
                throw a((com.google.a.br) message);
            }
        }
        return buildPartial();
    }

    /**
     * Used by CounterState.parseFrom. Like buildChecked, it refuses a state with no timestamp, but
     * it throws the result of calling a() on that value.
     */
    final CounterState buildStrict() {
        if (!k()) {
            throw a((com.google.a.br) message).a();
        }
        return buildPartial();
    }

    public CounterState buildPartial() {
        if (message == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Handing over the object and clearing the field means later setter calls on this builder
        // cannot change the built state.
        CounterState built = message;
        message = null;
        return built;
    }

    public CounterStateBuilder mergeFromMessage(com.google.a.br prototype)
    {
        if (prototype instanceof CounterState)
            return mergeCounterState((CounterState)prototype);
        else
        {
            super.b(prototype);
            return this;
        }
    }

    public CounterStateBuilder mergeCounterState(CounterState prototype)
    {
        // Identity check: merging the shared default adds nothing, so the method returns at once.
        if (prototype == CounterState.getDefaultInstance()) return this;
        // Only fields flagged in the prototype are copied. Merging a state that holds only a level
        // of 5 keeps this builder's timestamp and sets level to 5.
        if (prototype.getActive()) {
            setTimestamp(prototype.getTimestamp());
        }
        if (prototype.getLevelSet()) {
            setLevel(prototype.getLevel());
        }
        this.b(prototype.c_());
        return this;
    }

    public CounterStateBuilder mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
    {
        // Unrecognised tags collect in this set, seeded from this.d_(). The set is handed back
        // through this.c(...) on both exits of the loop.
        com.google.a.ca unknownFields =
                com.google.a.bz.a(this.d_());
        while (true) {
            // Tag 0 ends the input. Tag 8 gives the timestamp and tag 16 the level. Any other tag
            // goes to this.a(...), and a false result also ends the loop. A repeated tag
            // overwrites the earlier value.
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
                case 16: {
                    setLevel(input.j());
                    break;
                }
            }
        }
    }

    public CounterStateBuilder setTimestamp(long timestamp) {
        // Setting active is what makes b() true and lets the timestamp be written and counted in
        // the size.
        message.active = true;
        message.timestamp = timestamp;
        return this;
    }

    public CounterStateBuilder setLevel(int level) {
        message.levelSet = true;
        message.level = level;
        return this;
    }
}
