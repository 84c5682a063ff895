/*
 * Builds a SettingsMessage that has two repeated fields, items of Event and codes of Integer, plus
 * three optional ints, limit, count and level, each carrying its own presence flag. The lists
 * start as the shared empty list and are replaced by an ArrayList on the first addition, while the
 * scalar setters set the value and its flag together. mergeSettings appends the source's lists and
 * copies the flagged scalars, and both cloneBuilder and mergeMessage pass through it.
 * buildUnchecked wraps any list the builder allocated as unmodifiable and nulls the builder's
 * reference, so each builder yields one message.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * SettingsBuilder6 - Builder for SettingsMessage with repeated fields.
 */
public final class SettingsBuilder6 extends com.google.a.bh<SettingsBuilder6> {

    /**
     * The message being built; it is null after a build call, which buildUnchecked uses to reject
     * a second build.
     */
    private SettingsMessage result;
    private SettingsBuilder6() {}

    /**
     * SettingsBuilder6 create()
     */
    static SettingsBuilder6 create() {
        SettingsBuilder6 builder = new SettingsBuilder6();
        builder.result = new SettingsMessage();
        return builder;
    }

    /**
     * SettingsMessage messageInstance()
     */
    protected SettingsMessage messageInstance() {
        return result;
    }

    /**
     * SettingsBuilder6 cloneBuilder()
     */
    public SettingsBuilder6 cloneBuilder() {
        // mergeSettings re-creates both lists in the clone, so list edits on either builder stay
        // separate.
        return SettingsBuilder6.create().mergeSettings(result);
    }

    /**
     * Descriptor of the built message type.
     */
    public com.google.a.an g() {
        return SettingsMessage.getDescriptor();
    }

    /**
     * SettingsMessage buildUnchecked()
     */
    public SettingsMessage buildUnchecked() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Make the lists immutable
        if (result.items != Collections.EMPTY_LIST) {
            // Only lists the builder allocated differ by identity from the shared empty list, so
            // untouched fields keep that singleton and the rest are wrapped.
            result.items = Collections.unmodifiableList(result.items);
        }
        if (result.codes != Collections.EMPTY_LIST) {
            result.codes = Collections.unmodifiableList(result.codes);
        }
        SettingsMessage built = result;
        result = null;
        return built;
    }

    /**
     * SettingsBuilder6 mergeMessage(com.google.a.br other)
     */
    public SettingsBuilder6 mergeMessage(com.google.a.br other) {
        if (other instanceof SettingsMessage) {
            return mergeSettings((SettingsMessage) other);
        }
        super.b(other);
        return this;
    }

    /**
     * SettingsBuilder6 mergeSettings(SettingsMessage src)
     */
    public SettingsBuilder6 mergeSettings(SettingsMessage src) {
        // Returns early only for the exact default instance.
        if (src == SettingsMessage.getDefaultInstance()) return this;
        // Repeated fields append rather than replace. Example: result codes [1] and src codes [2,
        // 3] give [1, 2, 3].
        if (!src.items.isEmpty()) {
            if (result.items.isEmpty()) {
                result.items = new ArrayList<Event>();
            }
            result.items.addAll(src.items);
        }
        // Scalars are copied only when they are flagged on the source. Example: src has limit 0
        // with hasLimit true, so this builder's limit becomes 0 and is marked as set.
        if (src.hasLimit()) {
            setLimit(src.getLimit());
        }
        if (src.hasCount()) {
            setCount(src.getCount());
        }
        if (!src.codes.isEmpty()) {
            if (result.codes.isEmpty()) {
                result.codes = new ArrayList<Integer>();
            }
            result.codes.addAll(src.codes);
        }
        if (src.hasLevel()) {
            setLevel(src.getLevel());
        }
        this.b(src.c_());
        return this;
    }

    /**
     * SettingsBuilder6 parseFields(com.google.a.f input, com.google.a.bd registry)
     */
    public SettingsBuilder6 parseFields(com.google.a.f input, com.google.a.bd registry) {
        com.google.a.ca unknownBuilder = com.google.a.bz.a(this.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownBuilder.a());
                    return this;
                // Tag 10 is field 1, length-delimited: a nested Event is read into a fresh builder
                // and then appended.
                case 10:
                    ConfigBuilder5 sub = Event.newBuilder();
                    input.a(sub, registry);
                    addItem(sub.buildPartial());
                    break;
                // Tags 16, 24 and 40 (fields 2, 3 and 5) overwrite, so the last occurrence wins;
                // tag 32 (field 4) appends, so every occurrence is kept.
                case 16:
                    setLimit(input.j());
                    break;
                case 24:
                    setCount(input.j());
                    break;
                case 32:
                    addCode(input.j());
                    break;
                case 40:
                    setLevel(input.j());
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
     * SettingsBuilder6 addItem(Event value)
     */
    public SettingsBuilder6 addItem(Event value) {
        // The null check comes before allocation, so rejecting a null leaves the list untouched.
        if (value == null) throw new NullPointerException();
        if (result.items.isEmpty()) {
            result.items = new ArrayList<Event>();
        }
        result.items.add(value);
        return this;
    }

    /**
     * SettingsBuilder6 setLimit(int value)
     */
    public SettingsBuilder6 setLimit(int value) {
        result.hasLimit = true;
        result.limit = value;
        return this;
    }

    /**
     * SettingsBuilder6 setCount(int value)
     */
    public SettingsBuilder6 setCount(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }

    /**
     * SettingsBuilder6 addCode(int value)
     */
    public SettingsBuilder6 addCode(int value) {
        // There is no null check here because the int is boxed with Integer.valueOf and cannot be
        // null.
        if (result.codes.isEmpty()) {
            result.codes = new ArrayList<Integer>();
        }
        result.codes.add(Integer.valueOf(value));
        return this;
    }

    /**
     * SettingsBuilder6 setLevel(int value)
     */
    public SettingsBuilder6 setLevel(int value) {
        result.hasLevel = true;
        result.level = value;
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
        // SettingsMessage.b() returns true, so this is true whenever result is non-null.
        return result.b();
    }

    public SettingsMessage buildChecked() {
        // Validation cannot fail for this type; the only failure left is the repeated-build error
        // from buildUnchecked.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildUnchecked();
    }

    /**
     * Builds the message for parsing; fails if it is not initialized.
     */
    SettingsMessage buildStrict() {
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
