/*
 * Builds Record5 values by setting fields on one private Record5 and handing that object over in
 * buildPartial. After that the builder's reference is null and it cannot be reused. Input comes
 * from setTimestamp, from mergeFrom(Record5), or from mergeFrom(input, registry), which reads tag
 * 8 as the timestamp and passes other tags to the superclass a. The short-named overrides only
 * forward to these typed methods.
 */
package app.proto;

public final class RecordBuilder8 extends com.google.a.bh<RecordBuilder8> {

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

    private RecordBuilder8() {
    }

    /**
     * The constructor is private, so create is the only source of builders, and each builder
     * starts with a new Record5 of its own.
     */
    static RecordBuilder8 create() {
        RecordBuilder8 builder = new RecordBuilder8();
        builder.record = new Record5();
        return builder;
    }

    private Record5 record;

    protected Record5 getResult() {
        return record;
    }

    public RecordBuilder8 copyBuilder() {
        return create().mergeFrom(record);
    }

    public com.google.a.an g() {
        return Record5.getDescriptor();
    }

    public boolean k() {
        return record.b();
    }

    /**
     * The check runs only while record is non-null, so a repeated build reaches the
     * IllegalStateException in buildPartial.
     */
    public Record5 build() {
        if (record != null && !k()) {
            throw a((com.google.a.br) record);
        }
        return buildPartial();
    }

    /**
     * The parse-time variant throws the result of calling a() on the object that a(record)
     * returns.
     */
    final Record5 buildParsed() throws java.io.IOException {
        if (!k()) {
            throw a((com.google.a.br) record).a();
        }
        return buildPartial();
    }

    /**
     * Throws once the builder has already handed over its Record5.
     */
    public Record5 buildPartial() {
        if (record == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Handing over the object and then nulling the field keeps a single owner: later setters
        // cannot change the returned Record5.
        Record5 returnMe = record;
        record = null;
        return returnMe;
    }

    public RecordBuilder8 mergeFrom(com.google.a.br other) {
        if (other instanceof Record5) {
            return mergeFrom((Record5)other);
        } else {
            super.b(other);
            return this;
        }
    }

    /**
     * An unset timestamp in other leaves this builder's value alone. A set one overwrites it; for
     * example, merging 200 into 100 gives 200.
     */
    public RecordBuilder8 mergeFrom(Record5 other) {
        if (other == Record5.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        b(other.c_());
        return this;
    }

    public RecordBuilder8 mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        // The unknown-field collector is seeded from this.d_() and saved through c on every return
        // path.
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                // Tag 8 is field 1 times eight plus 0, matching the field number that Record5.a
                // writes.
                case 8: {
                    setTimestamp(input.x());
                    break;
                }
                // When a returns false, reading stops and the collected unknown fields are stored,
                // the same as at tag 0.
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
     * Sets the has-flag along with the value, so a 0L timestamp is still treated as present.
     */
    public RecordBuilder8 setTimestamp(long value) {
        record.hasTimestamp = true;
        record.timestamp_ = value;
        return this;
    }
}
