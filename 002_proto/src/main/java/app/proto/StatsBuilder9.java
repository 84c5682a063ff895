/*
 * Builds Stats8 values by changing one private Stats8 in place and handing it over in
 * buildPartial, which leaves the builder unusable. build checks that total and latest are both
 * set, while buildPartial returns the object without that check. Fields come from the three
 * setters, from mergeFrom(Stats8), or from mergeFrom(input, registry), which maps tags 8, 16 and
 * 24 to those setters and passes other tags to the superclass a.
 */
package app.proto;

public final class StatsBuilder9 extends com.google.a.bh<StatsBuilder9> {

    public com.google.a.b a(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.bu b(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return getResult();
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

    private StatsBuilder9() {
    }

    /**
     * The only way to get a builder; each one owns a new Stats8 with every flag false.
     */
    static StatsBuilder9 create() {
        StatsBuilder9 builder = new StatsBuilder9();
        builder.stats = new Stats8();
        return builder;
    }

    private Stats8 stats;

    protected Stats8 getResult() {
        return stats;
    }

    public StatsBuilder9 copyBuilder() {
        return create().mergeFrom(stats);
    }

    public com.google.a.an g() {
        return Stats8.getDescriptor();
    }

    public boolean k() {
        return stats.b();
    }

    public Stats8 build() {
        // Throws when total or latest is missing. The null guard sends a repeated call to
        // buildPartial's IllegalStateException instead.
        if (stats != null && !k()) {
            throw a((com.google.a.br) stats);
        }
        return buildPartial();
    }

    /**
     * Runs the same completeness check for parseFrom, but throws the result of calling a() on the
     * object that a(stats) returns.
     */
    final Stats8 buildParsed() throws java.io.IOException {
        if (!k()) {
            throw a((com.google.a.br) stats).a();
        }
        return buildPartial();
    }

    /**
     * Hands over the object without checking completeness, so the result can lack total or latest.
     */
    public Stats8 buildPartial() {
        if (stats == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Nulling stats after handing it over makes the builder single-use.
        Stats8 returnMe = stats;
        stats = null;
        return returnMe;
    }

    public StatsBuilder9 mergeFrom(com.google.a.br other) {
        if (other instanceof Stats8) {
            return mergeFrom((Stats8)other);
        } else {
            super.b(other);
            return this;
        }
    }

    public StatsBuilder9 mergeFrom(Stats8 other) {
        // Identity comparison with the shared default skips a merge that would add nothing.
        if (other == Stats8.getDefaultInstance()) return this;
        // Each field of other that is flagged overwrites this builder's value, and unflagged
        // fields leave it alone. For example, merging errors 4 into a builder with total 7 keeps
        // total 7 and sets errors 4.
        if (other.hasActive()) {
            setTotal(other.getTotal());
        }
        if (other.hasErrors()) {
            setErrors(other.getErrors());
        }
        if (other.hasLatest()) {
            setLatest(other.getLatest());
        }
        b(other.c_());
        return this;
    }

    public StatsBuilder9 mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        // The collector starts from this.d_() and is saved through c before each return, so
        // unrecognized tags that are kept survive the parse.
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                // Tags are the field number times eight plus 0: 8 for field 1, 16 for field 2 and
                // 24 for field 3, the same numbers Stats8.a writes.
                case 8: {
                    setTotal(input.j());
                    break;
                }
                case 16: {
                    setErrors(input.j());
                    break;
                }
                case 24: {
                    setLatest(input.x());
                    break;
                }
                // When a returns false, the loop ends and the unknown fields are stored the same
                // as at tag 0.
                default: {
                    if (!a(input, unknownFields,
                                    extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }


    /**
     * Sets hasActive, the flag that Stats8.b and Stats8.a check for total.
     */
    public StatsBuilder9 setTotal(int value) {
        stats.hasActive = true;
        stats.total_ = value;
        return this;
    }

    public StatsBuilder9 setErrors(int value) {
        stats.hasErrors = true;
        stats.errors_ = value;
        return this;
    }

    /**
     * latest is one of the two fields b requires, so build fails until this or setTotal's
     * counterpart has been called for both.
     */
    public StatsBuilder9 setLatest(long value) {
        stats.hasLatest = true;
        stats.latest_ = value;
        return this;
    }
}
