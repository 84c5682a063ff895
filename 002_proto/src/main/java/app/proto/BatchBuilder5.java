/*
 * BatchBuilder5 fills one private Batch5 in place and gives it up on build. Values arrive through
 * the setters, through mergeFromBatch from another Batch5, or through mergeFromStream, which reads
 * tagged fields until tag 0. A nested header or config that is already present is merged rather
 * than replaced. After buildPartial the builder holds null and cannot build again. clone creates a
 * fresh builder seeded from the current state.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class BatchBuilder5 extends com.google.a.bh<BatchBuilder5> {
    /**
     * The one-letter overrides below forward to the named methods in this class, so base-class
     * callers reach this builder's own merge, build and clone logic.
     */
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br message) {
        return mergeFromAny(message);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br message) {
        return mergeFromAny(message);
    }

    protected com.google.a.bg l() {
        return getBatch();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.bh o() {
        return clone();
    }

    private BatchBuilder5() {}

    /**
     * The constructor is private, so this is the only way to get a builder. It is also the only
     * place batch is set.
     */
    static BatchBuilder5 create() {
        BatchBuilder5 builder = new BatchBuilder5();
        builder.batch = new Batch5();
        return builder;
    }

    private Batch5 batch;

    protected Batch5 getBatch() {
        return batch;
    }

    /**
     * Copies through mergeFromBatch into a fresh builder, so the two builders never share a
     * Batch5. The handler list is copied into a new ArrayList, while the header and config values
     * are shared by reference.
     */
    public BatchBuilder5 clone() {
        return create().mergeFromBatch(batch);
    }

    public com.google.a.an g() {
        return Batch5.getDescriptor();
    }

    public boolean k() {
        return batch.b();
    }

    public Batch5 build() {
        // Tests batch for null before k(), because k() reads batch. On a reused builder the call
        // falls through to buildPartial's IllegalStateException.
        if (batch != null && !k()) {
            throw a((com.google.a.br) batch);
        }
        return buildPartial();
    }

    final Batch5 buildOrThrow() {
        if (!k()) {
            throw a((com.google.a.br) batch).a();
        }
        return buildPartial();
    }

    public Batch5 buildPartial() {
        if (batch == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // This is a reference check against the shared empty list from the constructor. A list the
        // builder created is wrapped unmodifiable, so the built message's list cannot be changed
        // through getDirtyHandlersList.
        if (batch.dirtyHandlers != Collections.EMPTY_LIST) {
            batch.dirtyHandlers = Collections.unmodifiableList(batch.dirtyHandlers);
        }
        Batch5 returnMe = batch;
        // Clearing batch hands the object to the caller, so later builder calls cannot change the
        // returned message, and a second build throws.
        batch = null;
        return returnMe;
    }

    public BatchBuilder5 mergeFromAny(com.google.a.br other) {
        if (other instanceof Batch5) {
            return mergeFromBatch((Batch5) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public BatchBuilder5 mergeFromBatch(Batch5 other) {
        if (other == Batch5.getDefaultInstance()) {
            return this;
        }
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        if (other.hasConfig()) {
            mergeConfig(other.getConfig());
        }
        if (other.hasFlag()) {
            // Priority is overwritten, not combined: merging a Batch5 with priority 7 into one
            // with 3 leaves 7, with hasFlag set.
            setPriority(other.getPriority());
        }
        // Handlers are appended, so merging [1,2] into [3] gives [3,1,2]. An empty target is first
        // replaced with a new ArrayList, because the constructor's empty list cannot be added to.
        if (!other.dirtyHandlers.isEmpty()) {
            if (batch.dirtyHandlers.isEmpty()) {
                batch.dirtyHandlers = new ArrayList<Integer>();
            }
            batch.dirtyHandlers.addAll(other.dirtyHandlers);
        }
        this.b(other.c_());
        return this;
    }

    public BatchBuilder5 mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry) {
        // Starts from d_(). The default branch fills it, and it is passed to c on both exit paths.
        final com.google.a.ca unknownFields =
                com.google.a.bz.a(d_());
        while (true) {
            // A tag is the field number shifted left three bits, plus the wire type. So 10 =
            // 1<<3|2 and 18 = 2<<3|2 are the nested header and config, and 24 = 3<<3|0 and 32 =
            // 4<<3|0 are the integer priority and handlers. These match the numbers Batch5 writes,
            // and tag 0 ends the loop.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                default: {
                    // Any other tag goes to the base a(...). Parsing continues while it returns
                    // true, and a false stops with the fields read so far.
                    if (!a(input, unknownFields,
                            extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 10: {
                    RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
                    // A header already present is copied into the sub-builder first, so a second
                    // field-1 entry merges into the first instead of replacing it.
                    if (hasHeader())
                        subBuilder.mergeRecord(getHeader());
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildTarget());
                    break;
                }

                case 18:
                    {
                        ConfigBuilder3 subBuilder = Config4.newBuilder();
                        if (hasConfig()) {
                            subBuilder.mergeFrom(getConfig());
                        }
                        input.a(subBuilder, extensionRegistry);
                        // Finishes with buildPartial, so the nested config is stored without a
                        // completeness check.
                        setConfig(subBuilder.buildPartial());
                        break;
                    }

                case 24:
                    {
                        setPriority(input.j());
                        break;
                    }

                case 32:
                    {
                        // Each tag-32 entry appends one value, so repeated entries build the list
                        // in input order.
                        addDirtyHandler(input.j());
                        break;
                    }

            }
        }
    }

    public boolean hasHeader() {
        return batch.hasHeader();
    }

    public Preferences getHeader() {
        return batch.getHeader();
    }

    public BatchBuilder5 setHeader(Preferences value) {
        // Rejecting null keeps hasHeader from reporting true with a null header.
        if (value == null) {
            throw new NullPointerException();
        }
        batch.hasHeader = true;
        batch.header = value;
        return this;
    }

    public BatchBuilder5 mergeHeader(Preferences value) {
        // Combines only when a header is set and is not the shared default. Otherwise the incoming
        // value is stored as is.
        if ((batch.hasHeader())
                && (batch.header !=
                Preferences.getDefault())) {
            batch.header =
                    Preferences
                            .copyToBuilder(batch.header)
                            .mergeRecord(value)
                            .buildTarget();
        } else {
            batch.header = value;
        }
        batch.hasHeader = true;
        return this;
    }

    public boolean hasConfig() {
        return batch.hasConfig();

    }

    public Config4 getConfig() {
        return batch.getConfig();

    }

    public BatchBuilder5 setConfig(Config4 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        batch.hasConfig = true;
        batch.config = value;
        return this;

    }

    public BatchBuilder5 mergeConfig(Config4 value) {
        // Follows the same rule as mergeHeader: it combines only into a set, non-default config.
        if ((batch.hasConfig()) && (batch.config != Config4.getDefaultInstanceStatic())) {
            batch.config =
                    Config4
                            .newBuilderFrom(batch.config)
                            .mergeFrom(value)
                            .buildPartial();
        } else {
            batch.config = value;
        }
        batch.hasConfig = true;
        return this;
    }

    public BatchBuilder5 setPriority(int value) {
        // Setting hasFlag even for 0 makes a(output) write field 3.
        batch.hasFlag = true;
        batch.priority = value;
        return this;
    }

    public BatchBuilder5 addDirtyHandler(int value) {
        // The first add swaps out the empty list, which may be the immutable one from the
        // constructor.
        if (batch.dirtyHandlers.isEmpty()) {
            batch.dirtyHandlers = new ArrayList<Integer>();
        }
        batch.dirtyHandlers.add(value);
        return this;
    }

}
