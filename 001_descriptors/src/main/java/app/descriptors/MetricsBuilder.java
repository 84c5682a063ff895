/*
 * Builds Metrics messages with five optional int fields, count, total, min, max and average, each
 * paired with a has flag on the result. Values arrive from the setters, from mergeFrom of another
 * Metrics, which copies only the fields that message has set, or from mergeFromStream, which maps
 * each tag to a setter. create() makes result and the build methods hand it over once; after that,
 * setters and merges on this builder throw NullPointerException.
 */
package app.descriptors;

public final class MetricsBuilder extends com.google.a.bh {
    private Metrics result;

    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeMetrics(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeMetrics(other);
    }

    protected com.google.a.bg l() {
        return getResult();
    }

    public com.google.a.bt m() {
        return buildMessage();
    }

    public com.google.a.br n() {
        return buildMessage();
    }

    public com.google.a.bh o() {
        return cloneBuilder();
    }

    /**
     * Copies the current state by merging result into a fresh builder; the merge copies only
     * fields whose has flag is set.
     */
    public MetricsBuilder cloneBuilder() {
        return create().mergeFrom(result);
    }

    public com.google.a.an g() {
        return Metrics.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public Metrics buildMessage() {
        // k() is checked only while result exists, so a repeated build ends in the
        // IllegalStateException from buildPartialMessage.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildPartialMessage();
    }

    final Metrics buildParsed() {
        // Parse-path build: when result fails b(), it throws a(result).a() rather than a(result).
        if (k()) {
            return buildPartialMessage();
        }
        throw a((com.google.a.br) result).a();
    }

    public Metrics buildPartialMessage() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Clearing result leaves the message with the caller alone; this builder cannot build
        // again.
        Metrics returnMe = result;
        result = null;
        return returnMe;
    }

    public MetricsBuilder mergeMetrics(com.google.a.br other) {
        if (other instanceof Metrics) {
            return mergeFrom((Metrics) other);
        }
        super.b(other);
        return this;
    }

    public MetricsBuilder mergeFrom(Metrics other) {
        // Skips the shared default by identity. Otherwise a field is copied only when other has it
        // set: count 5 here and no count in other keeps 5, while other's min 2 replaces any min
        // here.
        if (other != Metrics.getDefaultInstance()) {
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasTotal()) {
                setTotal(other.getTotal());
            }
            if (other.hasMin()) {
                setMin(other.getMin());
            }
            if (other.hasMax()) {
                setMax(other.getMax());
            }
            if (other.hasAverage()) {
                setAverage(other.getAverage());
            }
            b(other.c_());
        }
        return this;
    }

    public MetricsBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
        // Case values are eight times each field's position in the order count, total, min, max,
        // average: 8 for count up to 40 for average. Each value is read with input.j() and stored
        // through its setter, so a repeated tag keeps the last value.
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    // Tag 0 marks the end of the input.
                    c(unknownFields.a());
                    return this;
                case 8:
                    setCount(input.j());
                    break;
                case 16:
                    setTotal(input.j());
                    break;
                case 24:
                    setMin(input.j());
                    break;
                case 32:
                    setMax(input.j());
                    break;
                case 40:
                    setAverage(input.j());
                    break;
                default:
                    // Any other tag goes to the inherited a(...); a false result ends the read
                    // with the same hand-off to c as tag 0.
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Each setter raises the has flag along with the value, and mergeFrom relies on it to tell set
     * fields from unset ones; setting 0 still counts as set.
     */
    public MetricsBuilder setCount(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }

    public MetricsBuilder setTotal(int value) {
        result.hasTotal = true;
        result.total = value;
        return this;
    }

    public MetricsBuilder setMin(int value) {
        result.hasMin = true;
        result.min = value;
        return this;
    }

    public MetricsBuilder setMax(int value) {
        result.hasMax = true;
        result.max = value;
        return this;
    }

    public MetricsBuilder setAverage(int value) {
        result.hasAverage = true;
        result.average = value;
        return this;
    }

    private MetricsBuilder() {
    }

    static MetricsBuilder create() {
        MetricsBuilder builder = new MetricsBuilder();
        builder.result = new Metrics();
        return builder;
    }

    protected Metrics getResult() {
        return result;
    }
}
