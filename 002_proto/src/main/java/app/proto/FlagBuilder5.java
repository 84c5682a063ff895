/*
 * Builds one Flag5. create() makes the target, setCount, mergeFlag and mergeFromStream fill it,
 * and takeResult releases it and clears the builder's reference. The short overridden methods
 * forward to the named ones.
 */
package app.proto;

public final class FlagBuilder5 extends com.google.a.bh<FlagBuilder5> {
    /**
     * Null after takeResult, so a second takeResult throws IllegalStateException.
     */
    private Flag5 result;

    @Override
    public com.google.a.b a(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(final com.google.a.br other) {
        return mergeFrom(other);
    }

    @Override
    public com.google.a.bu b(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.bs c(final com.google.a.br other) {
        return mergeFrom(other);
    }

    @Override
    protected com.google.a.bg l() {
        return getResult();
    }

    @Override
    public com.google.a.bt m() {
        return buildOrThrow();
    }

    @Override
    public com.google.a.br n() {
        return buildOrThrow();
    }

    @Override
    public com.google.a.bh o() {
        return copy();
    }

    private FlagBuilder5() {}

    static FlagBuilder5 create() {
        FlagBuilder5 builder = new FlagBuilder5();
        builder.result = new Flag5();
        return builder;
    }

    protected Flag5 getResult() {
        return result;
    }

    public FlagBuilder5 copy() {
        // Copies by merging into a fresh builder, so the copy and this builder change
        // independently afterwards.
        return create().mergeFlag(result);
    }

    @Override
    public com.google.a.an g() {
        return Flag5.getDescriptor();
    }

    @Override
    public boolean k() {
        return result.b();
    }

    public Flag5 buildOrThrow() {
        // b() on Flag5 returns true, so a non-null result always goes on to takeResult.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return takeResult();
    }

    final Flag5 buildChecked() {
        if (!k()) {
            throw a((com.google.a.br) result).a();
        }
        return takeResult();
    }

    public Flag5 takeResult() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Flag5 returnMe = result;
        result = null;
        return returnMe;
    }

    public FlagBuilder5 mergeFrom(final com.google.a.br other) {
        if (other instanceof Flag5) {
            return mergeFlag((Flag5) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public FlagBuilder5 mergeFlag(final Flag5 other) {
        // The shared default instance has nothing set, so a merge from it is skipped by identity.
        if (other == Flag5.getDefaultInstance()) return this;
        // count is taken only when the other side has it. A target count of 4 merged with an
        // enabled count of 9 becomes 9, and merged with a disabled one it stays 4.
        if (other.isEnabled()) {
            setCount(other.getCount());
        }
        b(other.c_());
        return this;
    }

    public FlagBuilder5 mergeFromStream(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while (true) {
            // Tag 8 is field 1 with wire type 0 (1 × 8 + 0), the field Flag5 writes. If it occurs
            // twice, the later value wins. Tag 0 ends reading.
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    c(unknownFields.a());
                    return this;
                }
                default: {
                    // Tags other than 8 go to a(...). A false result stops reading, and both exits
                    // store unknownFields through c(...).
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    c(unknownFields.a());
                    return this;
                }
                case 8: {
                    setCount(input.j());
                    continue;
                }
            }
        }
    }

    public FlagBuilder5 setCount(final int value) {
        // setCount(0) still sets enabled, so a count of 0 is written as field 1.
        result.enabled = true;
        result.count = value;
        return this;
    }
}
