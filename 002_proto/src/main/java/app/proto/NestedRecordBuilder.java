/*
 * Fills one private NestedRecord whose single field holds a Request. Incoming Requests are
 * combined with any already held: mergeFromMessage and stream input merge onto the current value,
 * while setNested replaces it outright. The build methods return the instance itself and null out
 * message, so each builder produces one NestedRecord and its accessors fail with
 * NullPointerException afterwards.
 */
package app.proto;

/** The builder for NestedRecord. */
public final class NestedRecordBuilder extends com.google.a.bh<NestedRecordBuilder> {

    /** The builder's message. */
    private NestedRecord message;

    private NestedRecordBuilder() {}

    /**
     * Creates a new builder for NestedRecord.
     *
     */
    static NestedRecordBuilder newBuilder() {
        NestedRecordBuilder builder = new NestedRecordBuilder();
        builder.message = new NestedRecord();
        return builder;
    }

    protected NestedRecord getMessageInstance() {
        return message;
    }

    public NestedRecordBuilder mergeFromMessage(NestedRecord message) {
        if (message != NestedRecord.getDefaultInstance()) {
            if (message.hasNested()) {
                // Merging instead of assigning lets a second NestedRecord add to the Request
                // already held rather than discard it.
                mergeNested(message.getNested());
            }
            b(message.c_());
        }
        return this;
    }

    /** Returns a new builder holding a copy of this builder's fields. */
    public NestedRecordBuilder cloneBuilder() {
        return newBuilder().mergeFromMessage(message);
    }

    public com.google.a.an g() {
        return NestedRecord.getDescriptor();
    }

    public NestedRecordBuilder mergeFromGeneric(com.google.a.br message) {
        if (message instanceof NestedRecord) {
            return mergeFromMessage((NestedRecord) message);
        } else {
            super.b(message);
            return this;
        }
    }
    
    public boolean k() {
        // NestedRecord.b() is true when nested is unset or when the held Request's b() is true. So
        // unlike the scalar records, the build methods can throw here, depending on the nested
        // value.
        return message.b();
    }

    public NestedRecord buildChecked() {
        if (message != null && !k()) {
          throw a((com.google.a.br) message);
        }
        return buildInternal();
    }

    final NestedRecord buildStrict() {
        if (!k()) {
          throw a((com.google.a.br) message).a();
        }
        return buildInternal();
    }

    public NestedRecord buildInternal() {
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        NestedRecord result = message;
        // The instance is handed over, not copied; clearing the reference keeps this builder from
        // changing a record already returned.
        message = null;
        return result;
    }

    public com.google.a.bu b(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)  {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Returns whether the field 'nested' is set.
     */
    public boolean hasNested() {
        return message.hasNested();
    }

    /**
     * Returns the field 'nested'.
     */
    public Request getNested() {
        return message.getNested();
    }

    /**
     * Sets the field 'nested'.
     * @return This builder, for method-chaining.
     */
    public NestedRecordBuilder setNested(Request value) {
        if (value == null) {
            // A null argument is refused before either field changes, so a failed call leaves
            // hasNested and nested as they were.
            throw new NullPointerException();
        }
        message.hasNested = true;
        message.nested = value;
        return this;
    }

    /**
     * Merges from the given field value into the value
     * of field 'nested'.
     * @return This builder, for method-chaining.
     */
    public NestedRecordBuilder mergeNested(Request value) {
        // When nothing real is held (unset, or the shared default Request), value is stored as
        // given; otherwise a builder started from the current Request has value merged onto it.
        // Merging A and then B stores A itself, then the result of B merged onto A.
        if (message.hasNested() && message.nested != Request.getDefaultInstance()) {
            message.nested = Request.newBuilderFrom(message.nested).mergeRequest(value).buildPartial();
        } else {
            message.nested = value;
        }
        // Set after either branch, so merging into an unset field also marks it present.
        message.hasNested = true;
        return this;
    }

    public NestedRecordBuilder mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFieldsCodedBuilder =
                com.google.a.bz.a(d_());
        for (;;) {
            int tag = input.v();
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The default label above case 10
            // still gets only the other nonzero tags, since labels match by value.
            switch (tag) {
                case 0:
                    c(unknownFieldsCodedBuilder.a());
                    return this;
                default: {
                    if (!a(
                        input,
                        unknownFieldsCodedBuilder,
                        extensionRegistry,
                        tag)) {
                        c(unknownFieldsCodedBuilder.a());
                        return this;
                    }
                    break;
                }
                case 10: {
                    RequestBuilder subBuilder = Request.newBuilder();
                    // Seeding the sub-builder with the current value makes a second occurrence of
                    // field 1 in the input merge into the first instead of replacing it.
                    if (hasNested()) {
                        subBuilder.mergeRequest(getNested());
                    }
                    input.a(subBuilder, extensionRegistry);
                    // setNested stores the combined Request and sets hasNested;
                    // subBuilder.buildPartial() is never null-checked apart from this call.
                    setNested(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromGeneric(other);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromGeneric(other);
    }

    protected com.google.a.bg l() {
        return getMessageInstance();
    }

    public com.google.a.bt m() {
        return buildChecked();
    }

    public com.google.a.br n() {
        return buildChecked();
    }

    public com.google.a.bh o() {
        return cloneBuilder();
    }
}
