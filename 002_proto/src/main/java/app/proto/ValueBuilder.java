/*
 * Builds a ValueMessage, whose single long field, value, has its presence flag stored in enabled.
 * setValue sets both, parseFields reaches it for tag 8, and mergeValue copies the value only when
 * the source's enabled flag is true; cloneBuilder and mergeMessage both go through mergeValue.
 * buildUnchecked hands out the message and nulls the builder's reference, so a builder produces
 * one message.
 */
package app.proto;

/**
 * ValueBuilder - Builder for ValueMessage.
 */
public final class ValueBuilder extends com.google.a.bh<ValueBuilder> {

    /**
     * Null after any build call.
     */
    private ValueMessage result;
    private ValueBuilder() {}

    /**
     * ValueBuilder create()
     */
    static ValueBuilder create() {
        ValueBuilder builder = new ValueBuilder();
        builder.result = new ValueMessage();
        return builder;
    }

    /**
     * ValueMessage messageInstance()
     */
    protected ValueMessage messageInstance() {
        return result;
    }

    /**
     * ValueBuilder cloneBuilder()
     */
    public ValueBuilder cloneBuilder() {
        // Copies through mergeValue into a fresh message, so the clone changes independently; an
        // unflagged value is not copied.
        return ValueBuilder.create().mergeValue(result);
    }

    /**
     * Descriptor of the built message type.
     */
    public com.google.a.an g() {
        return ValueMessage.getDescriptor();
    }

    /**
     * ValueMessage buildUnchecked()
     */
    public ValueMessage buildUnchecked() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        ValueMessage built = result;
        result = null;
        return built;
    }

    /**
     * ValueBuilder mergeMessage(com.google.a.br other)
     */
    public ValueBuilder mergeMessage(com.google.a.br other) {
        if (other instanceof ValueMessage) {
            return mergeValue((ValueMessage) other);
        }
        super.b(other);
        return this;
    }

    /**
     * ValueBuilder mergeValue(ValueMessage src)
     */
    public ValueBuilder mergeValue(ValueMessage src) {
        // Only the exact default instance is skipped; an unflagged source that is not the default
        // still runs b(src.c_()).
        if (src == ValueMessage.getDefaultInstance()) return this;
        // Example: the builder has value 7 and the source has enabled false with value 3, so value
        // stays 7; with enabled true and value 0, value becomes 0 and is marked as set.
        if (src.isEnabled()) {
            setValue(src.getValue());
        }
        this.b(src.c_());
        return this;
    }

    /**
     * ValueBuilder parseFields(com.google.a.f input, com.google.a.bd registry)
     */
    public ValueBuilder parseFields(com.google.a.f input, com.google.a.bd registry) {
        com.google.a.ca unknownBuilder = com.google.a.bz.a(this.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownBuilder.a());
                    return this;
                // Tag 8 is field 1 with wire type 0; the value is read with x() and goes through
                // setValue, so the flag is set and a repeated tag keeps the last value.
                case 8:
                    setValue(input.x());
                    break;
                default:
                    // Unknown tags go to a(...); a false result ends parsing after the accumulator
                    // is passed to c(...).
                    if (!a(input, unknownBuilder, registry, tag)) {
                        c(unknownBuilder.a());
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * ValueBuilder setValue(long value)
     */
    public ValueBuilder setValue(long value) {
        // Setting enabled here is what makes ValueMessage.a(output) write field 1 and makes a()
        // count it; a value never set is left out, even though it reads as 0.
        result.enabled = true;
        result.value = value;
        return this;
    }

    @Override
    protected com.google.a.bg l() {
        return messageInstance();
    }

    @Override
    public com.google.a.bt m() {
        return buildChecked();
    }

    @Override
    public com.google.a.br n() {
        return buildChecked();
    }

    @Override
    public com.google.a.bh o() {
        return cloneBuilder();
    }

    /**
     * Whether the message under construction is initialized.
     */
    public boolean k() {
        // ValueMessage.b() returns true, so this is true while result is non-null.
        return result.b();
    }

    public ValueMessage buildChecked() {
        // For this type every call reaches buildUnchecked, and a repeated build fails there.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildUnchecked();
    }

    /**
     * Builds the message for parsing; fails if it is not initialized.
     */
    ValueMessage buildStrict() {
        if (!k()) {
            throw a((com.google.a.br) result).a();
        }
        return buildUnchecked();
    }


    /**
     * Bridge to parseFields.
     */
    public com.google.a.bu b(com.google.a.f input, com.google.a.bd registry) {
        return parseFields(input, registry);
    }

    /**
     * Bridge to parseFields.
     */
    public com.google.a.b a(com.google.a.f input, com.google.a.bd registry) {
        return parseFields(input, registry);
    }

    /**
     * Bridge to mergeMessage.
     */
    public com.google.a.bs c(com.google.a.br other) {
        return mergeMessage(other);
    }

    /**
     * Bridge to mergeMessage.
     */
    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeMessage(other);
    }

}
