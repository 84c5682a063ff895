package app.proto;

// StatsBuilder7 — builder for RateValue.
//
// create() starts it with a fresh RateValue (under field `stats`).
// Callers fill it via readStats / mergeStats / setCount / setLevel; buildPartial returns
// the assembled RateValue and nulls out `stats`, so the builder cannot be built twice.
public final class StatsBuilder7 extends com.google.a.bh<StatsBuilder7> {

    /**
     * Holds the message under construction; buildPartial sets it to null, and every setter, merge
     * and build writes through it, so none of them may run after a build.
     */
    private RateValue stats;

    // Base-class entry points, forwarding to the typed methods below
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return readStats(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return readStats(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    protected com.google.a.bg l() {
        return getStats();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return clone();
    }

    private StatsBuilder7() {
    }

    // Creates a builder holding a fresh RateValue
    static StatsBuilder7 create() {
        StatsBuilder7 builder = new StatsBuilder7();
        builder.stats = new RateValue();
        return builder;
    }

    protected RateValue getStats() {
        return stats;
    }

    // Creates a new builder with the current values merged in
    @Override
    public StatsBuilder7 clone() {
        return create().mergeStats(stats);
    }

    public com.google.a.an g() {
        return RateValue.getDescriptor();
    }

    public boolean k() {
        return stats.b();
    }

    // Builds the RateValue, throwing if uninitialized
    public RateValue build() {
        // When stats is already null the check is skipped, so buildPartial reports the second
        // build with its IllegalStateException.
        if (stats != null && !k()) {
            throw a(stats);
        }
        return buildPartial();
    }

    // Builds the RateValue, throwing the converted exception if uninitialized
    final RateValue buildChecked() {
        if (!k()) {
            throw a(stats).a();
        }
        return buildPartial();
    }

    public RateValue buildPartial() {
        if (stats == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        RateValue obj = stats;
        // Clearing the field hands the object to the caller, so later writes from this builder
        // cannot change the returned RateValue.
        stats = null;
        return obj;
    }

    public StatsBuilder7 mergeFromMessage(com.google.a.br other) {
        if (other instanceof RateValue) {
            return mergeStats((RateValue) other);
        }
        super.b(other);
        return this;
    }

    public StatsBuilder7 mergeStats(RateValue source) {
        // This is an identity check: only the shared default instance is skipped. A separate empty
        // RateValue still runs the merge and copies its unknown fields.
        if (source == RateValue.getDefaultInstance()) {
            return this;
        }
        // Only fields whose has-flag is set overwrite this builder; unset fields in the source
        // leave current values alone.
        if (source.hasTimestamp()) {
            setCount(source.getTimestamp());
        }
        if (source.hasRate()) {
            setLevel(source.getRate());
        }
        super.b(source.c_());
        return this;
    }

    public StatsBuilder7 readStats(com.google.a.f input, com.google.a.bd extensionRegistry) {
        com.google.a.ca unknownBuilder = com.google.a.bz.a(super.d_());
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // and 16 is field 2, both varints. 0 means end of input.
            int tag = input.v();
            switch (tag) {
                case 0:
                    super.c(unknownBuilder.a());
                    return this;
                case 8:
                    setCount(input.x());
                    continue;
                case 16:
                    setLevel(input.j());
                    continue;
                default:
                    // Unrecognised tags are kept as unknown fields, seeded with those already
                    // held. A false return stops parsing and keeps what was collected.
                    if (!super.a(input, unknownBuilder, extensionRegistry, tag)) {
                        super.c(unknownBuilder.a());
                        return this;
                    }
                    continue;
            }
        }
    }

    public StatsBuilder7 setCount(long value) {
        stats.hasTimestamp = true;
        stats.timestamp_ = value;
        return this;
    }

    public StatsBuilder7 setLevel(int value) {
        stats.hasRate = true;
        stats.rate_ = value;
        return this;
    }
}
