/*
 * Fills one private Result whose value field holds a Request. The builder's hasNested, getNested,
 * setNested and mergeNested read and write Result's hasValue and value fields under those names.
 * Incoming Requests are merged onto any already held, from another Result or from stream input.
 * The build methods hand over the instance itself and null out message, so one builder yields one
 * Result.
 */
package app.proto;

/** The builder for Result. */
public final class WrapperBuilder extends com.google.a.bh<WrapperBuilder> {

    /** The builder's message. */
    private Result message;

    private WrapperBuilder() {}

    /**
     * Creates a new builder for Result.
     *
     */
    static WrapperBuilder newBuilder() {
        WrapperBuilder builder = new WrapperBuilder();
        builder.message = new Result();
        return builder;
    }

    protected Result getMessageInstance() {
        return message;
    }

    public WrapperBuilder mergeFromMessage(Result message) {
        if (message != Result.getDefaultInstance()) {
            if (message.hasValue()) {
                // Going through mergeNested means a Request already held is combined with the
                // incoming one rather than overwritten.
                mergeNested(message.getValue());
            }
            b(message.c_());
        }
        return this;
    }

    /** Returns a new builder holding a copy of this builder's fields. */
    public WrapperBuilder cloneBuilder() {
        return newBuilder().mergeFromMessage(message);
    }

    public com.google.a.an g() {
        return Result.getDescriptor();
    }

    public WrapperBuilder mergeFromGeneric(com.google.a.br message) {
        if (message instanceof Result) {
            return mergeFromMessage((Result) message);
        } else {
            // super.b is required: this class's b(br) calls mergeFromGeneric, so using it here
            // would recurse without end.
            super.b(message);
            return this;
        }
    }
    
    public boolean k() {
        // The outcome comes from Result.b(); when it is false, buildChecked and buildStrict throw
        // instead of returning.
        return message.b();
    }

    public Result buildChecked() {
        if (message != null && !k()) {
          // Testing message first lets a repeated build reach buildInternal's
          // IllegalStateException instead of failing in k().
          throw a((com.google.a.br) message);
        }
        return buildInternal();
    }

    final Result buildStrict() {
        if (!k()) {
          throw a((com.google.a.br) message).a();
        }
        return buildInternal();
    }

    public Result buildInternal() {
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Result result = message;
        // The builder keeps no reference to the returned Result, so it cannot change it later.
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
        return message.hasValue();
    }

    /**
     * Returns the field 'nested'.
     */
    public Request getNested() {
        return message.getValue();
    }

    /**
     * Sets the field 'nested'.
     * @return This builder, for method-chaining.
     */
    public WrapperBuilder setNested(Request value) {
        // Null is refused before hasValue or value changes, so a failed call leaves the Result
        // untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        message.hasValue = true;
        message.value = value;
        return this;
    }

    /**
     * Merges from the given field value into the value
     * of field 'nested'.
     * @return This builder, for method-chaining.
     */
    public WrapperBuilder mergeNested(Request value) {
        // With nothing real held (unset, or the shared default Request), value is stored as given.
        // Otherwise a builder started from the current Request has value merged onto it: merging A
        // then B holds A, then B merged onto A.
        if (message.hasValue() && message.value != Request.getDefaultInstance()) {
            message.value = Request.newBuilderFrom(message.value).mergeRequest(value).buildPartial();
        } else {
            message.value = value;
        }
        // Set in both branches, so a merge into an empty field also marks it present.
        message.hasValue = true;
        return this;
    }

    public WrapperBuilder mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFieldsCodedBuilder =
                com.google.a.bz.a(d_());
        for (;;) {
            int tag = input.v();
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The default label above case 10
            // still receives only the other nonzero tags.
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
                    // Seeding with the held Request makes repeated occurrences of field 1 in the
                    // input merge together instead of the last one replacing the rest.
                    if (hasNested()) {
                        subBuilder.mergeRequest(getNested());
                    }
                    input.a(subBuilder, extensionRegistry);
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
