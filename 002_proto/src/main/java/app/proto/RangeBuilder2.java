/*
 * RangeBuilder2 fills one private Range2 and releases it on build. setFrom and setTo write a value
 * and its presence bit, and mergeFromRange copies only the fields the other range has set.
 * mergeFromStream reads tags 8 and 16 until tag 0 or until the base parser declines a tag. After
 * buildPartial the range reference is null, so the builder cannot build again. clone starts a
 * fresh builder from the current values.
 */
package app.proto;

public final class RangeBuilder2 extends com.google.a.bh<RangeBuilder2> {


    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) { return mergeFromStream(input, extensionRegistry); }
    @Override
    public com.google.a.b b(com.google.a.br message) { return mergeFromAny(message); }
    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) { return mergeFromStream(input, extensionRegistry); }
    public com.google.a.bs c(com.google.a.br message) { return mergeFromAny(message); }
    protected com.google.a.bg l() { return getRange(); }
    public com.google.a.br n()  { return build(); }
    public com.google.a.bt m() { return build(); }
    public com.google.a.bh o() { return clone(); }

    /**
     * The constructor is private, so this is the only way to get a builder. It gives the builder
     * its own Range2.
     */
    static RangeBuilder2 create() {
        RangeBuilder2 builder = new RangeBuilder2();
        builder.range = new Range2();
        return builder;
    }


    protected Range2 getRange() { return range; }
    public RangeBuilder2 clone() { return create().mergeFromRange(range); }
    public com.google.a.an g() { return Range2.getDescriptor(); }
    public boolean k() { return range.b(); }

    public Range2 build()  {
        // Checks range for null before k(), so a reused builder reaches buildPartial's
        // IllegalStateException.
        if (range != null && !k()) {
            throw a((com.google.a.br) range);
        }
        return buildPartial();
    }

    final Range2 buildOrThrow() {
        if (!k()) {
            throw a((com.google.a.br) range).a();
        }
        return buildPartial();
    }

    public Range2 buildPartial() {
        if (range == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Range2 returnMe = range;
        range = null;
        return returnMe;
    }


    public RangeBuilder2 mergeFromAny(com.google.a.br other) {
        if (other instanceof Range2) {
            return mergeFromRange((Range2)other);
        } else {
            super.b(other);
            return this;
        }
    }

    public RangeBuilder2 mergeFromRange(Range2 other) {
        // Fields not set on other are left alone: merging a range that has only to=9 into from=1,
        // to=2 gives from=1, to=9.
        if (other == Range2.getDefaultInstance()) {
            return this;
        } else {
            if (other.hasFrom()) {
                setFrom(other.getFrom());
            }
            if (other.hasTo()) {
                setTo(other.getTo());
            }
            this.b(other.c_());
            return this;
        }
    }

    public RangeBuilder2 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0 (1<<3|0 and 2<<3|0).
            // These match the numbers Range2 writes.
            int tag = input.v();
            switch (tag) {
                case 0: {
                    c(unknownFields.a());
                    return this;
                }

                // The base a(...) handles any unrecognised tag. A false result ends parsing with
                // the fields read so far.
                default:  if (!a(input, unknownFields, extensionRegistry, tag)) {
                    c(unknownFields.a());
                    return this;
                }
                break;

                case 8:  setFrom(input.x()); break;
                case 16: setTo(input.x()); break;
            }
        }
    }

    public RangeBuilder2 setFrom(long value) {
         range.hasFrom = true;
         range.from = value;
         return this;
    }

    public RangeBuilder2 setTo(long value) {
        range.hasTo = true;
        range.to = value;
        return this;
    }

    private Range2 range;

    private RangeBuilder2() {}
}
