/*
 * Accumulates values into one Metrics2 and hands that object out when built. create() gives each
 * builder its own new Metrics2, and the setters, mergeFrom and parseFromStream write its fields
 * and has-flags directly. build, buildUnchecked and buildChecked return that same object and drop
 * the builder's reference, so a builder serves a single build. After a build, setters and copy
 * throw NullPointerException. The one- and two-letter overrides only forward to the typed methods.
 */
package app.proto;

public final class MetricsBuilder3 extends
        com.google.a.bh<MetricsBuilder3> {

    public com.google.a.b a(final com.google.a.f input,
                            final com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return parseFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(final com.google.a.f input,
                             final com.google.a.bd extensionRegistry) throws java.io.IOException {
        return parseFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    protected com.google.a.bg l() {
        return getMessage();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return copy();
    }

    protected Metrics2 getMessage() {
        return message;
    }

    /**
     * The message under construction. It is null once a build method has returned it.
     */
    private Metrics2 message;

    // Use Metrics2.newBuilder() to get one.
    private MetricsBuilder3() {
    }

    static MetricsBuilder3 create() {
        MetricsBuilder3 builder = new MetricsBuilder3();
        builder.message = new Metrics2();
        return builder;
    }

    /**
     * Seeds a fresh builder through mergeFrom, so the copy works on a separate Metrics2. It is
     * only valid before a build, since message is null afterwards.
     */
    public MetricsBuilder3 copy() {
        return create().mergeFrom(message);
    }

    public com.google.a.an g() {
        return Metrics2.getDescriptor();
    }

    public boolean k() {
        return message.b();
    }

    /**
     * When the check fails, throws what a(...) returns. When message is already null, the check is
     * skipped and buildUnchecked throws IllegalStateException instead.
     */
    public Metrics2 build() {
        if (message != null && !k()) {
            throw a(
                    (com.google.a.br) message);
        }
        return buildUnchecked();
    }

    /**
     * Returns the mutated object without copying it and clears message. A second call therefore
     * throws rather than handing out the same object twice.
     */
    public Metrics2 buildUnchecked() {
        if (message == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        Metrics2 returnMe = message;
        message = null;
        return returnMe;
    }

    /**
     * Called by Metrics2.parseFrom. Unlike build, it calls k() without a null test, so calling it
     * after a build throws NullPointerException.
     */
    final Metrics2 buildChecked() throws com.google.a.bq {
        if (!k()) {
            throw a(
                    (com.google.a.br) message)
                    .a();
        }
        return buildUnchecked();
    }

    /**
     * Instances of Metrics2 take the typed path; any other message type goes to the superclass b
     * method.
     */
    public MetricsBuilder3 mergeFromMessage(com.google.a.br other) {
        if (other instanceof Metrics2) {
            return mergeFrom((Metrics2) other);
        } else {
            super.b(other);
            return this;
        }
    }

    /**
     * Fields set in other overwrite this builder's values, and unset ones leave them as they are.
     * For example, merging {count=5} into {time=1, count=2} gives {time=1, count=5}.
     */
    public MetricsBuilder3 mergeFrom(final Metrics2 other) {
        if (other == Metrics2.getDefaultInstance()) return this;
        if (other.hasTime()) {
            setTime(other.getTime());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        this.b(other.c_());
        return this;
    }

    public MetricsBuilder3 parseFromStream(final com.google.a.f input,
                                           final com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(this.d_());
        while (true) {
            // A tag is field number times 8 plus wire type. 8, 16 and 24 are fields 1, 2 and 3
            // with wire type 0, and 0 marks the end of input.
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                // Java matches cases by value, so this default, though listed first, still runs
                // only for tags with no case. When this.a returns false, parsing ends the same way
                // as at tag 0.
                default: {
                    if (!this.a(input, unknownFields,
                            extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A repeated field 1 simply overwrites the earlier value, so the last
                    // occurrence wins.
                    this.setTime(input.x());
                    break;
                }
                case 16: {
                    this.setCount(input.j());
                    break;
                }
                case 24: {
                    this.setLimit(input.j());
                    break;
                }
            }
        }
    }


    /**
     * Sets the value and its has-flag together. After a build, message is null and this throws
     * NullPointerException.
     */
    public MetricsBuilder3 setTime(long value) {
        message.hasTime = true;
        message.time_ = value;
        return this;
    }

    public MetricsBuilder3 setCount(int value) {
        message.hasCount = true;
        message.count_ = value;
        return this;
    }

    public MetricsBuilder3 setLimit(int value) {
        message.hasLimit = true;
        message.limit_ = value;
        return this;
    }

}
