/*
 * Builds one Summary in place. create() allocates it, the setters write values and presence flags
 * into its package-private fields, and buildPartial() returns that same object and drops the
 * reference. readSummary reads tags in a loop, sending known ones to the setters and the rest to
 * the base class until tag 0 or a false return. mergeSummary copies only the flagged fields of its
 * source and merges the header instead of replacing it.
 */
package app.proto;

public final class SummaryBuilder extends com.google.a.bh<SummaryBuilder> {

    /**
     * Owned by this builder until buildPartial(), then null. From then on setters, getters and k()
     * dereference null.
     */
    private Summary summary;

    // Base-class entry points, forwarding to the typed methods below
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return readSummary(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return readSummary(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    protected com.google.a.bg l() {
        return getSummary();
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

    private SummaryBuilder() {}

    // Creates a builder holding a fresh Summary
    static SummaryBuilder create() {
        SummaryBuilder builder = new SummaryBuilder();
        builder.summary = new Summary();
        return builder;
    }

    protected Summary getSummary() {
        return summary;
    }

    @Override
    public SummaryBuilder clone() {
        // The copy gets its own Summary. When this builder has a header, the new builder's
        // mergeHeader stores that same Preferences reference, so both share the header object.
        return create().mergeSummary(summary);
    }

    public com.google.a.an g() {
        return Summary.getDescriptor();
    }

    public boolean k() {
        return summary.b();
    }

    // Builds the Summary, throwing if uninitialized
    public Summary build() {
        // When summary is already null the check is skipped, and buildPartial throws
        // IllegalStateException.
        if (summary != null && !k()) {
            throw a(summary);
        }
        return buildPartial();
    }

    // Builds the Summary, throwing the converted exception if uninitialized
    final Summary buildChecked() {
        if (!k()) {
            throw a(summary).a();
        }
        return buildPartial();
    }

    public Summary buildPartial() {
        // A second build attempt lands here, because the first one set summary to null.
        if (summary == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Summary result = summary;
        summary = null;
        return result;
    }

    public SummaryBuilder mergeFromMessage(com.google.a.br other) {
        if (other instanceof Summary) {
            return mergeSummary((Summary) other);
        }
        super.b(other);
        return this;
    }

    public SummaryBuilder mergeSummary(Summary source) {
        // The check compares references, so only the shared default instance is skipped. For other
        // sources each field is copied only when flagged. With count = 5 here and a source having
        // only total = 9, the result is count 5 and total 9.
        if (source == Summary.getDefaultInstance()) {
            return this;
        }
        if (source.hasCount()) {
            setCount(source.getCount());
        }
        if (source.hasLevel()) {
            setLevel(source.getLevel());
        }
        if (source.hasHeader()) {
            mergeHeader(source.getHeader());
        }
        if (source.hasTotal()) {
            setTotal(source.getTotal());
        }
        super.b(source.c_());
        return this;
    }

    public SummaryBuilder readSummary(com.google.a.f input, com.google.a.bd extensionRegistry) {
        // Unrecognised input collects in unknownBuilder, seeded from super.d_(). Both exits hand
        // it to super.c(...).
        com.google.a.ca unknownBuilder = com.google.a.bz.a(super.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    super.c(unknownBuilder.a());
                    return this;
                case 8:
                    setCount(input.x());
                    // break leaves only the switch; the while loop goes on to read the next tag.
                    break;
                case 16:
                    setLevel(input.j());
                    break;
                case 34:
                    // Starts from the current header when one is set, so a second header entry in
                    // the input is merged into the first rather than replacing it.
                    RecordBuilder2 headerBuilder = Preferences.newBuilderInstance();
                    if (hasHeader()) {
                        headerBuilder.mergeRecord(getHeader());
                    }
                    input.a(headerBuilder, extensionRegistry);
                    setHeader(headerBuilder.buildTarget());
                    break;
                case 40:
                    setTotal(input.j());
                    break;
                default:
                    // A false result from the base class ends the read the same way as tag 0.
                    if (!super.a(input, unknownBuilder, extensionRegistry, tag)) {
                        super.c(unknownBuilder.a());
                        return this;
                    }
                    break;
            }
        }
    }

    public SummaryBuilder setCount(long value) {
        summary.hasCount = true;
        summary.count = value;
        return this;
    }

    public SummaryBuilder setLevel(int value) {
        summary.hasLevel = true;
        summary.level = value;
        return this;
    }

    public boolean hasHeader() {
        return summary.hasHeader();
    }

    public Preferences getHeader() {
        return summary.getHeader();
    }

    public SummaryBuilder setHeader(Preferences value) {
        // The check runs before summary is touched, so a rejected call leaves hasHeader and header
        // as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        summary.hasHeader = true;
        summary.header = value;
        return this;
    }

    public SummaryBuilder mergeHeader(Preferences value) {
        // Merges only into a header that is flagged and not the default instance. Otherwise value
        // is stored by reference, so an unset or default header is simply replaced.
        if (summary.hasHeader() && summary.header != Preferences.getDefault()) {
            summary.header = Preferences.copyToBuilder(summary.header)
                    .mergeRecord(value)
                    .buildTarget();
        } else {
            summary.header = value;
        }
        summary.hasHeader = true;
        return this;
    }

    public SummaryBuilder setTotal(int value) {
        summary.hasTotal = true;
        summary.total = value;
        return this;
    }
}
