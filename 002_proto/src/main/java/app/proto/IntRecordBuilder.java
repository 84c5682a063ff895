/*
 * Fills one private IntRecord in place: setValue, mergeFromMessage and mergeFromStream write its
 * package-private fields, and the build methods return that same instance and set message to null.
 * So a builder yields a single IntRecord. After a build, setValue and k() throw
 * NullPointerException, and a second buildInternal throws IllegalStateException.
 */
package app.proto;

/** The builder for IntRecord. */
public final class IntRecordBuilder extends com.google.a.bh<IntRecordBuilder> {

    /** The builder's message. */
    private IntRecord message;

    private IntRecordBuilder() {}

    /**
     * Creates a new builder for IntRecord.
     *
     */
    static IntRecordBuilder newBuilder() {
        IntRecordBuilder builder = new IntRecordBuilder();
        builder.message = new IntRecord();
        return builder;
    }

    protected IntRecord getMessageInstance() {
        return message;
    }

    public IntRecordBuilder mergeFromMessage(IntRecord message) {
        // The shared default instance is returned from at once. Otherwise only a set value is
        // copied: a builder holding 5, merged with an IntRecord that has no value, keeps 5; merged
        // with one holding 7, it ends with 7.
        if (message != IntRecord.getDefaultInstance()) {
            if (message.hasValue()) {
                setValue(message.getValue());
            }
            b(message.c_());
        }
        return this;
    }

    /** Returns a new builder holding a copy of this builder's fields. */
    public IntRecordBuilder cloneBuilder() {
        return newBuilder().mergeFromMessage(message);
    }

    public com.google.a.an g() {
        return IntRecord.getDescriptor();
    }

    public IntRecordBuilder mergeFromGeneric(com.google.a.br message) {
        if (message instanceof IntRecord) {
            return mergeFromMessage((IntRecord) message);
        } else {
            // This must be super.b: this class's own b(br) calls back into mergeFromGeneric, so
            // dispatching to it would recurse without end.
            super.b(message);
            return this;
        }
    }
    
    public boolean k() {
        // IntRecord.b() is final and returns true, so while message is set k() is true and neither
        // build method takes its throw branch.
        return message.b();
    }

    public IntRecord buildChecked() {
        if (message != null && !k()) {
          throw a((com.google.a.br) message);
        }
        return buildInternal();
    }

    final IntRecord buildStrict() {
        if (!k()) {
          throw a((com.google.a.br) message).a();
        }
        return buildInternal();
    }

    public IntRecord buildInternal() {
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        IntRecord result = message;
        // The instance is handed over, not copied; dropping the reference keeps this builder from
        // altering a message it has already returned.
        message = null;
        return result;
    }

    public com.google.a.bu b(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)  {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Sets the field 'value'.
     * @return This builder, for method-chaining.
     */
    public IntRecordBuilder setValue(int value) {
        // The flag, not a nonzero value, decides output: IntRecord writes field 1 only when
        // hasValue is true, so setValue(0) emits a field holding 0 while an unset field emits
        // nothing.
        message.hasValue = true;
        message.value = value;
        return this;
    }

    public IntRecordBuilder mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFieldsCodedBuilder =
                com.google.a.bz.a(d_());
        for (;;) {
            int tag = input.v();
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Case labels match by value, so the
            // default written above case 8 still gets only the other nonzero tags.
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
                case 8: {
                    setValue(input.j());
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
