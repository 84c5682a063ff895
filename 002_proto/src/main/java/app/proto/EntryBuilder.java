/*
 * Builds Entry2 values by changing one private Entry2 in place and handing it over in
 * buildPartial, after which the builder holds null and cannot be used again. Values come in
 * through the setters, through mergeFrom(Entry2), which copies flagged fields from another
 * instance, or through mergeFrom(input, registry), which reads tags until tag 0 or until the
 * default case stops. The one- and two-letter overrides do no work of their own and pass straight
 * to these typed methods.
 */
package app.proto;

public final class EntryBuilder extends com.google.a.bh<EntryBuilder> {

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

    private EntryBuilder() {
    }

    /**
     * The only way to get a builder, because the constructor is private. Each builder gets its own
     * new Entry2, so builders never share state.
     */
    static EntryBuilder create() {
        EntryBuilder builder = new EntryBuilder();
        builder.entry = new Entry2();
        return builder;
    }

    private Entry2 entry;

    protected Entry2 getResult() {
        return entry;
    }

    public EntryBuilder copyBuilder() {
        return create().mergeFrom(entry);
    }

    public com.google.a.an g() {
        return Entry2.getDescriptor();
    }

    public boolean k() {
        return entry.b();
    }

    public Entry2 build() {
        // The null test means that a second build skips k() and reaches the IllegalStateException
        // in buildPartial instead of failing on entry.b().
        if (entry != null && !k()) {
            throw a((com.google.a.br) entry);
        }
        return buildPartial();
    }

    /**
     * Same check as build, but the object returned by a(entry) is passed through its own a()
     * before being thrown. This is the path parseFrom takes.
     */
    final Entry2 buildParsed() throws java.io.IOException {
        if (!k()) {
            throw a((com.google.a.br) entry).a();
        }
        return buildPartial();
    }

    public Entry2 buildPartial() {
        if (entry == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Setting entry to null makes the builder single-use: later setters would fail on the null
        // field instead of changing the message already returned.
        Entry2 returnMe = entry;
        entry = null;
        return returnMe;
    }

    /**
     * Entry2 inputs take the typed field-by-field merge; any other message type is passed to the
     * superclass b.
     */
    public EntryBuilder mergeFrom(com.google.a.br other) {
        if (other instanceof Entry2) {
            return mergeFrom((Entry2)other);
        } else {
            super.b(other);
            return this;
        }
    }

    public EntryBuilder mergeFrom(Entry2 other) {
        // The shared default has no fields set, so merging it would change nothing.
        if (other == Entry2.getDefaultInstance()) return this;
        // Sequence and count from other overwrite the current values, while the header is merged.
        // For example, merging count 5 into count 3 gives 5.
        if (other.hasSequence()) {
            setSequence(other.getSequence());
        }
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        b(other.c_());
        return this;
    }

    public EntryBuilder mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        // The collector is seeded from this.d_() and stored back through c on both return paths,
        // so anything the default case adds to it is kept.
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        while (true) {
            // Each tag is the field number times eight plus a low code. That gives 8 for field 1,
            // 18 for field 2 and 24 for field 3, matching the field numbers written by Entry2.a.
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                case 8: {
                    setSequence(input.x());
                    break;
                }
                // When a header is already present, the nested read merges into a builder seeded
                // with it. Two field-2 entries in one input therefore combine instead of the
                // second replacing the first.
                case 18: {
                    RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
                    if (hasHeader()) {
                        subBuilder.mergeRecord(getHeader());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildTarget());
                    break;
                }
                case 24: {
                    setCount(input.j());
                    break;
                }
                // If a returns false the loop ends and saves the unknown fields the same way tag 0
                // does. If it returns true, reading continues with the next tag.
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


    public EntryBuilder setSequence(long value) {
        entry.hasSequence = true;
        entry.sequence_ = value;
        return this;
    }

    public boolean hasHeader() {
        return entry.hasHeader();
    }
    public Preferences getHeader() {
        return entry.getHeader();
    }
    public EntryBuilder setHeader(Preferences value) {
        // The null check keeps header_ non-null whenever hasHeader is true.
        if (value == null) {
            throw new NullPointerException();
        }
        entry.hasHeader = true;
        entry.header_ = value;
        return this;
    }
    public EntryBuilder mergeHeader(Preferences value) {
        // Merging happens only when a header is set and it is not the shared default. Otherwise
        // the incoming value is stored as it is; for example, with hasHeader false, header_ simply
        // becomes value.
        if (entry.hasHeader() &&
                entry.header_ != Preferences.getDefault()) {
            entry.header_ =
                    Preferences.copyToBuilder(entry.header_).mergeRecord(value).buildTarget();
        } else {
            entry.header_ = value;
        }

        // The flag is set on both branches, so after any mergeHeader call, hasHeader reports true.
        entry.hasHeader = true;
        return this;
    }

    public EntryBuilder setCount(int value) {
        entry.hasCount = true;
        entry.count_ = value;
        return this;
    }
}
