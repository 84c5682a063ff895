/*
 * Builds a RecordList2 by appending Metrics to its records list. The list begins as the shared
 * empty list and is swapped for a new ArrayList on the first addition, whether that comes through
 * addRecord, mergeRecordList or parsing. buildUnchecked then wraps any such list as unmodifiable,
 * hands out the message and nulls the builder's reference. parseFields turns each tag-10 entry
 * into a Metrics through a nested MetricsBuilder, and the one-letter overrides forward to
 * buildChecked, cloneBuilder, parseFields and mergeMessage.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * RecordListBuilder2 - Builder for RecordList2.
 */
public final class RecordListBuilder2 extends com.google.a.bh<RecordListBuilder2> {

    /**
     * The message being built; it is null after any build call.
     */
    private RecordList2 result;
    private RecordListBuilder2() {}

    /**
     * RecordListBuilder2 create()
     */
    static RecordListBuilder2 create() {
        RecordListBuilder2 builder = new RecordListBuilder2();
        builder.result = new RecordList2();
        return builder;
    }

    /**
     * RecordList2 messageInstance()
     */
    protected RecordList2 messageInstance() {
        return result;
    }

    /**
     * RecordListBuilder2 cloneBuilder()
     */
    public RecordListBuilder2 cloneBuilder() {
        // mergeRecordList allocates a new ArrayList for the clone, so adding records to either
        // builder does not change the other's list; the Metrics elements themselves are shared.
        return RecordListBuilder2.create().mergeRecordList(result);
    }

    /**
     * Descriptor of the built message type.
     */
    public com.google.a.an g() {
        return RecordList2.getDescriptor();
    }

    /**
     * RecordList2 buildUnchecked()
     */
    public RecordList2 buildUnchecked() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Make the list immutable
        if (result.records != Collections.EMPTY_LIST) {
            // This is reached only when the list is not the shared empty list by identity, so an
            // untouched list stays as it is, and only a list the builder allocated gets wrapped,
            // which stops callers from adding to the built message's list.
            result.records = Collections.unmodifiableList(result.records);
        }
        RecordList2 built = result;
        result = null;
        return built;
    }

    /**
     * RecordListBuilder2 mergeMessage(com.google.a.br other)
     */
    public RecordListBuilder2 mergeMessage(com.google.a.br other) {
        if (other instanceof RecordList2) {
            return mergeRecordList((RecordList2) other);
        }
        super.b(other);
        return this;
    }

    /**
     * RecordListBuilder2 mergeRecordList(RecordList2 src)
     */
    public RecordListBuilder2 mergeRecordList(RecordList2 src) {
        // This is an identity check against the default instance only; other empty sources still
        // run b(src.c_()).
        if (src == RecordList2.getDefaultInstance()) return this;
        if (!src.records.isEmpty()) {
            // Allocating when the list is empty replaces the read-only empty list before addAll
            // runs. Example: this builder has 2 records and src has 3, which gives 5, with src's
            // records after the existing ones; duplicates are kept.
            if (result.records.isEmpty()) {
                result.records = new ArrayList<Metrics>();
            }
            result.records.addAll(src.records);
        }
        this.b(src.c_());
        return this;
    }

    /**
     * RecordListBuilder2 parseFields(com.google.a.f input, com.google.a.bd registry)
     */
    public RecordListBuilder2 parseFields(com.google.a.f input, com.google.a.bd registry) {
        com.google.a.ca unknownBuilder = com.google.a.bz.a(this.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownBuilder.a());
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited), the layout used for a
                // nested message.
                case 10:
                    MetricsBuilder sub = Metrics.newBuilder();
                    input.a(sub, registry);
                    // Each occurrence appends one record, so repeated tag-10 entries build up in
                    // input order.
                    addRecord(sub.buildPartialImpl());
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
     * RecordListBuilder2 addRecord(Metrics value)
     */
    public RecordListBuilder2 addRecord(Metrics value) {
        // Null is rejected before the list is touched, so a failed call leaves the builder
        // unchanged.
        if (value == null) throw new NullPointerException();
        if (result.records.isEmpty()) {
            result.records = new ArrayList<Metrics>();
        }
        result.records.add(value);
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
        // RecordList2.b() returns true, so this is true whenever result is non-null.
        return result.b();
    }

    public RecordList2 buildChecked() {
        // Because k() cannot be false for a non-null result, this always falls through to
        // buildUnchecked, which throws if the builder has already been built.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildUnchecked();
    }

    /**
     * Builds the message for parsing; fails if it is not initialized.
     */
    RecordList2 buildStrict() {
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
