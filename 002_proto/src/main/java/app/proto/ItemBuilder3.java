/*
 * Builds one Stats9 from three optional ints. setStart, setEnd and setStep write the count, level
 * and size fields together with their countSet, levelSet and sizeSet flags. mergeItem and
 * mergeFromStream route into those setters, and takeResult releases the object once. The short
 * overridden methods forward to the named ones.
 */
package app.proto;

public final class ItemBuilder3 extends com.google.a.bh<ItemBuilder3> {
    /**
     * Null after takeResult, so later builds throw IllegalStateException from takeResult.
     */
    private Stats9 result;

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

    private ItemBuilder3() {}

    static ItemBuilder3 create() {
        ItemBuilder3 builder = new ItemBuilder3();
        builder.result = new Stats9();
        return builder;
    }

    protected Stats9 getResult() {
        return result;
    }

    public ItemBuilder3 copy() {
        // Creates a fresh builder and merges the current fields in, so later changes to either
        // builder do not show in the other.
        return create().mergeItem(result);
    }

    @Override
    public com.google.a.an g() {
        return Stats9.getDescriptor();
    }

    @Override
    public boolean k() {
        return result.b();
    }

    public Stats9 buildOrThrow() {
        // When result is null the check is skipped, and takeResult throws the already-built error.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return takeResult();
    }

    final Stats9 buildChecked() {
        if (!k()) {
            throw a((com.google.a.br) result).a();
        }
        return takeResult();
    }

    public Stats9 takeResult() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Stats9 returnMe = result;
        result = null;
        return returnMe;
    }

    public ItemBuilder3 mergeFrom(final com.google.a.br other) {
        if (other instanceof Stats9) {
            return mergeItem((Stats9) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public ItemBuilder3 mergeItem(final Stats9 other) {
        // A merge from the shared default instance is skipped by identity.
        if (other == Stats9.getDefaultInstance()) return this;
        // Each field is copied only when the other side has it set. The names differ across the
        // pairs: hasCount and getCount feed setStart, hasLevel and getLevel feed setEnd, and
        // hasSize and getSize feed setStep. For example, a target with count 1 merged with one
        // that has count 4 and no size ends with count 4 and its size unchanged.
        if (other.hasCount()) {
            setStart(other.getCount());
        }
        if (other.hasLevel()) {
            setEnd(other.getLevel());
        }
        if (other.hasSize()) {
            setStep(other.getSize());
        }
        b(other.c_());
        return this;
    }

    public ItemBuilder3 mergeFromStream(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while (true) {
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (number × 8), read as ints
            // into setStart, setEnd and setStep. A repeated tag overwrites, so the last value
            // wins. Tag 0 ends reading.
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    c(unknownFields.a());
                    return this;
                }
                default: {
                    // Other tags go to a(...). A false result stops reading, and both exits store
                    // unknownFields through c(...).
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    c(unknownFields.a());
                    return this;
                }
                case 8: {
                    setStart(input.j());
                    continue;
                }
                case 16: {
                    setEnd(input.j());
                    continue;
                }
                case 24: {
                    setStep(input.j());
                    continue;
                }
            }
        }
    }

    public ItemBuilder3 setStart(final int value) {
        // The flag is set together with the value, so a start of 0 still counts as present.
        result.countSet = true;
        result.count = value;
        return this;
    }

    public ItemBuilder3 setEnd(final int value) {
        result.levelSet = true;
        result.level = value;
        return this;
    }

    public ItemBuilder3 setStep(final int value) {
        result.sizeSet = true;
        result.size = value;
        return this;
    }
}
