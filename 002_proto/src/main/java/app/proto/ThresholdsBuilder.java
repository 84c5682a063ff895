/*
 * Single-use builder that writes the five thresholds directly into one owned Thresholds. Input
 * comes from the setters, from mergeFrom of another Thresholds (copying flagged fields in
 * declaration order, then its c_()), or from the stream mergeFrom, whose case values 8, 16, 24, 40
 * and 48 map to warning, error, critical, limit and maximum. buildPartial returns the owned
 * instance and nulls the reference, so a builder yields at most one message.
 */
package app.proto;

public final class ThresholdsBuilder extends com.google.a.bh<ThresholdsBuilder>
{
    /**
     * Null once buildPartial has run. Until then, every setter writes straight into it.
     */
    private Thresholds message;
    
    // Base-class overrides that delegate to the typed methods below.
    public com.google.a.b a(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }
    
    @Override
    public com.google.a.b b(final com.google.a.br other) {
        return this.mergeFrom(other);
    }
    
    public com.google.a.bu b(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }
    
    public com.google.a.bs c(final com.google.a.br other) {
        return this.mergeFrom(other);
    }
    
    protected com.google.a.bg l() {
        return this.getDefaultMessage();
    }
    
    public com.google.a.bt m() {
        return this.build();
    }
    
    public com.google.a.br n() {
        return this.build();
    }
    
    public com.google.a.bh o() {
        return this.clone();
    }
    
    private ThresholdsBuilder() {
    }
    
    static ThresholdsBuilder create() {
        final ThresholdsBuilder builder = new ThresholdsBuilder();
        builder.message = new Thresholds();
        return builder;
    }
    
    protected Thresholds getDefaultMessage() {
        return this.message;
    }
    
    public ThresholdsBuilder clone() {
        // Gives an independent builder seeded from the current message's flagged fields and c_().
        return create().mergeFrom(this.message);
    }
    
    public com.google.a.an g() {
        return Thresholds.getDescriptor();
    }
    
    public boolean k() {
        return this.message.b();
    }
    
    public Thresholds build() {
        // Validation is skipped when the message is already gone, so a second build ends in
        // buildPartial's IllegalStateException.
        if (this.message != null && !this.k()) {
            throw a((com.google.a.br)this.message);
        }
        return this.buildPartial();
    }
    
    Thresholds buildPartialInternal() {
        // Called by Thresholds.parseFrom. It throws the result of a() on the created value rather
        // than that value.
        if (!this.k()) {
            throw a((com.google.a.br)this.message).a();
        }
        return this.buildPartial();
    }
    
    public Thresholds buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Thresholds message = this.message;
        // Nulling the field hands the instance to the caller and blocks further builds from this
        // builder.
        this.message = null;
        return message;
    }
    
    public ThresholdsBuilder mergeFrom(final com.google.a.br other) {
        if (other instanceof Thresholds) {
            return this.mergeFrom((Thresholds)other);
        }
        super.b(other);
        return this;
    }
    
    public ThresholdsBuilder mergeFrom(final Thresholds thresholds) {
        // Identity check against the default instance makes merging it a no-op.
        if (thresholds == Thresholds.getDefaultInstance()) {
            return this;
        }
        // Each threshold is copied only when flagged in the source. Unflagged ones keep this
        // builder's current value.
        if (thresholds.hasWarning()) {
            this.setWarning(thresholds.getWarning());
        }
        if (thresholds.hasError()) {
            this.setError(thresholds.getError());
        }
        if (thresholds.hasCritical()) {
            this.setCritical(thresholds.getCritical());
        }
        if (thresholds.hasLimit()) {
            this.setLimit(thresholds.getLimit());
        }
        if (thresholds.hasMaximum()) {
            this.setMaximum(thresholds.getMaximum());
        }
        this.b(thresholds.c_());
        return this;
    }
    
    // Reads tags until end of input (tag 0); unrecognised fields are kept as unknown fields.
    public ThresholdsBuilder mergeFrom(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while (true) {
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                case 8: {
                    // Every case value is eight times the number the field is written with in
                    // Thresholds.a. For example, 24 = 3 × 8 selects critical and 40 = 5 × 8
                    // selects limit.
                    this.setWarning(input.j());
                    continue;
                }
                case 16: {
                    this.setError(input.j());
                    continue;
                }
                case 24: {
                    this.setCritical(input.j());
                    continue;
                }
                case 40: {
                    // There is no case for 32 (4 × 8), so such a tag goes to the default branch.
                    this.setLimit(input.j());
                    continue;
                }
                case 48: {
                    this.setMaximum(input.j());
                    continue;
                }
                default: {
                    // A false return stops parsing early, after storing the accumulated set as the
                    // tag 0 case does.
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    public ThresholdsBuilder setWarning(final int warning) {
        // Each setter raises the presence flag with the value, so any set threshold, including 0
        // or a negative number, is written on output.
        this.message.hasWarning = true;
        this.message.warning = warning;
        return this;
    }
    
    public ThresholdsBuilder setError(final int error) {
        this.message.hasError = true;
        this.message.error = error;
        return this;
    }
    
    public ThresholdsBuilder setCritical(final int critical) {
        this.message.hasCritical = true;
        this.message.critical = critical;
        return this;
    }
    
    public ThresholdsBuilder setLimit(final int limit) {
        // A second call replaces the earlier limit. Repeated tags while parsing behave the same
        // way, so the last value wins.
        this.message.hasLimit = true;
        this.message.limit = limit;
        return this;
    }
    
    public ThresholdsBuilder setMaximum(final int maximum) {
        this.message.hasMaximum = true;
        this.message.maximum = maximum;
        return this;
    }
}
