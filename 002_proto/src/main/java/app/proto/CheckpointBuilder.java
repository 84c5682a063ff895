/*
 * Holds one Checkpoint in result and fills it through setTimestamp. mergeCheckpoint copies the
 * value only when the source has enabled set, and mergeFromStream reads it from tag 8 with
 * input.x(). Reading stops at tag 0 or when a(...) returns false for a tag, and either way the
 * accumulated unknownFields are passed to this.c. buildPartial hands out result and nulls the
 * field, so a builder produces one Checkpoint. The one-letter overrides forward to these named
 * methods.
 */
package app.proto;

public final class CheckpointBuilder
        extends com.google.a.bh<CheckpointBuilder> {

    public com.google.a.b a(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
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
        return cloneBuilder();
    }

    private CheckpointBuilder() {}

    private Checkpoint result;

    static CheckpointBuilder create() {
        CheckpointBuilder builder = new CheckpointBuilder();
        builder.result = new Checkpoint();
        return builder;
    }

    protected Checkpoint getResult() {
        return result;
    }

    public CheckpointBuilder cloneBuilder() {
        return create().mergeCheckpoint(result);
    }

    public com.google.a.an g() {
        return Checkpoint.getFieldAccessorTable();
    }

    public boolean k() {
        return result.b();
    }

    /**
     * Checkpoint.b() returns true, so this reduces to buildPartial. A second call reaches
     * buildPartial with a null result and gets its IllegalStateException.
     */
    public Checkpoint build() {
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildPartial();
    }

    /**
     * Unlike build, there is no null test here, so this must run on a builder that has not been
     * built yet.
     */
    final Checkpoint buildParsed()
            throws com.google.a.aq {
        if (!k()) {
            throw a((com.google.a.br) result).a();
        }
        return buildPartial();
    }

    public Checkpoint buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        Checkpoint returnMe = result;
        result = null;
        return returnMe;
    }

    public CheckpointBuilder mergeFromMessage(com.google.a.br other) {
        if (other instanceof Checkpoint) {
            return mergeCheckpoint((Checkpoint)other);
        } else {
            super.b(other);
            return this;
        }
    }

    /**
     * Merging the default instance returns early. An unset timestamp in the source never
     * overwrites a set one: merging a Checkpoint with enabled false into a builder holding 5 keeps
     * 5.
     */
    public CheckpointBuilder mergeCheckpoint(Checkpoint other) {
        if (other == Checkpoint.getDefaultInstance()) return this;
        if (other.isEnabled()) {
            setTimestamp(other.getTimestamp());
        }
        this.b(other.c_());
        return this;
    }

    public CheckpointBuilder mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        com.google.a.ca unknownFields =
            com.google.a.bz.a(this.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                    this.c(unknownFields.a());
                    return this;
                default: {
                    if (!a(input, unknownFields,
                                                extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 8: {
                    setTimestamp(input.x());
                    break;
                }
            }
        }
    }

    
    /**
     * Setting both fields together is what makes the value count as present for a(), a(output) and
     * mergeCheckpoint; setTimestamp(0) therefore still marks it present.
     */
    public CheckpointBuilder setTimestamp(long value) {
        result.enabled = true;
        result.timestamp = value;
        return this;
    }
}
