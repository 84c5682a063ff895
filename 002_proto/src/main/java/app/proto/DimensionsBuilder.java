/*
 * Fills one Dimensions object in place. setWidth, setHeight and setDepth each write a value and
 * raise its has-flag, and both mergeFrom overloads route every present field through those
 * setters. The build methods hand the object out and null result. buildChecked and buildStrict
 * first consult k(), which delegates to the message's all-three-required check; buildPartial skips
 * that check. The single-letter bridge methods at the top forward runtime calls to these named
 * ones.
 */
package app.proto;

public final class DimensionsBuilder extends com.google.a.bh<DimensionsBuilder> {
    private Dimensions result;

    // Bridges for the protobuf runtime's method names.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return this.mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return this.mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return this.getResult();
    }

    public com.google.a.bt m() {
        return this.buildChecked();
    }

    public com.google.a.br n() {
        return this.buildChecked();
    }

    public com.google.a.bh o() {
        return this.clone();
    }

    private DimensionsBuilder() {
    }

    static DimensionsBuilder create() {
        DimensionsBuilder builder = new DimensionsBuilder();
        builder.result = new Dimensions();
        return builder;
    }

    protected Dimensions getResult() {
        return this.result;
    }

    public DimensionsBuilder clone() {
        // Copies by merging the live result into a new builder. Flags and values pass through the
        // setters, so the clone does not share its Dimensions with this builder.
        return create().mergeFrom(this.result);
    }

    // Descriptor for this builder's message type.
    public com.google.a.an g() {
        return Dimensions.getDescriptor();
    }

    // Whether all required fields are set.
    public boolean k() {
        return this.result.b();
    }

    public Dimensions buildChecked() {
        // Besides success there are two outcomes. An incomplete result throws what a(...) returns,
        // while a null result skips straight to buildPartial's IllegalStateException.
        if (this.result != null && !this.k()) {
            throw a((com.google.a.br) this.result);
        } else {
            return this.buildPartial();
        }
    }

    final Dimensions buildStrict() {
        if (!this.k()) {
            throw a((com.google.a.br) this.result).a();
        } else {
            return this.buildPartial();
        }
    }

    public Dimensions buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            // Handing out result and nulling the field means this builder can no longer alter the
            // returned message, and any second build fails.
            Dimensions built = this.result;
            this.result = null;
            return built;
        }
    }

    public DimensionsBuilder mergeFrom(com.google.a.br other) {
        if (other instanceof Dimensions) {
            return this.mergeFrom((Dimensions) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public DimensionsBuilder mergeFrom(final Dimensions other) {
        // Skipped by identity, because the shared default has no flags set and none of the setters
        // below would run for it.
        if (other != Dimensions.getDefaultInstance()) {
            // Only fields flagged in other overwrite this builder's values. Example: merging
            // {height=5} into {width=3, height=1} yields width 3, height 5.
            if (other.hasWidth()) {
                this.setWidth(other.getWidth());
            }

            if (other.hasHeight()) {
                this.setHeight(other.getHeight());
            }

            if (other.hasDepth()) {
                this.setDepth(other.getDepth());
            }

            this.b(other.c_());
        }

        return this;
    }

    public DimensionsBuilder mergeFrom(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0, i.e. field << 3. A
                // repeated tag simply overwrites the earlier value through the setter.
                case 8: {
                    this.setWidth(input.j());
                    break;
                }
                case 16: {
                    this.setHeight(input.j());
                    break;
                }
                case 24: {
                    this.setDepth(input.j());
                    break;
                }
                default: {
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public DimensionsBuilder setWidth(final int value) {
        this.result.hasWidth = true;
        this.result.width = value;
        return this;
    }

    public DimensionsBuilder setHeight(final int value) {
        this.result.hasHeight = true;
        this.result.height = value;
        return this;
    }

    public DimensionsBuilder setDepth(final int value) {
        this.result.hasDepth = true;
        this.result.depth = value;
        return this;
    }
}
