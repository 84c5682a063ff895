/*
 * Builds Record6 messages by changing one private Record6 that is handed over on build. Setters
 * and mergeFromRecord overwrite scalar and string fields, copying only fields that are present in
 * the source. The values list grows through addValue or by appending another record's list.
 * mergeFromStream maps each tag to one setter, and tag 80 appends to values. buildUnchecked
 * freezes values and nulls result, so each builder yields one message.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.util.ArrayList;
import java.util.Collections;

public final class RecordBuilder9 extends bh<RecordBuilder9> {

    /**
     * Owned by this builder until buildUnchecked. Its values list may be an ArrayList that only
     * this builder appends to.
     */
    private Record6 result;

    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromAny(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromAny(other);
    }

    protected bg l() {
        return getBuildingMessage();
    }

    public bt m() {
        return buildChecked();
    }

    public br n() {
        return buildChecked();
    }

    public bh o() {
        return copy();
    }

    private RecordBuilder9() {
    }

    /**
     * The constructor is private, so every builder comes from here, paired with a fresh Record6.
     */
    static RecordBuilder9 createBuilder() {
        RecordBuilder9 builder = new RecordBuilder9();
        builder.result = new Record6();
        return builder;
    }

    protected Record6 getBuildingMessage() {
        return result;
    }

    /**
     * Creates a new builder for the same type with the same field values as this builder.
     */
    public RecordBuilder9 copy() {
        // The fresh builder's list is empty, so mergeFromRecord gives the copy its own ArrayList,
        // and adding to either builder later does not affect the other.
        return createBuilder().mergeFromRecord(result);
    }

    public an g() {
        return Record6.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    /**
     * Builds the message, performing the required field initialization check.
     */
    public Record6 buildChecked() {
        // The null test lets reuse surface as the IllegalStateException from buildUnchecked.
        // Record6.b() is always true, so the throw is not reached otherwise.
        if (result != null && !k()) {
            throw a((br) result);
        }
        return buildUnchecked();
    }

    /**
     * Builds a parsed message; a missing required field is converted to the parse error before it is thrown.
     */
    final Record6 buildStrict() {
        if (!k()) {
            throw a((br) result).a();
        }
        return buildUnchecked();
    }

    /**
     * Creates a new instance of the built message, but does not perform the required field initialization check. Consider
     * using {@link #buildChecked()} instead.
     */
    public Record6 buildUnchecked() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Only a list the builder created is wrapped. The shared empty list, compared by identity,
        // is already immutable and is kept as it is. After addValue(7), the built record's
        // getValues() is an unmodifiable view of [7].
        if (result.values != Collections.EMPTY_LIST) {
            result.values = Collections.unmodifiableList(result.values);
        }
        Record6 returnMessage = result;
        // Dropping the reference means later addValue or setter calls cannot reach the returned
        // message.
        result = null;
        return returnMessage;
    }

    public RecordBuilder9 mergeFromAny(br other) {
        if (other instanceof Record6) {
            return mergeFromRecord((Record6) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public RecordBuilder9 mergeFromRecord(Record6 other) {
        // The shared default instance is skipped by identity. For other records, only fields whose
        // Set flag is on overwrite this builder's values.
        if (other == Record6.getDefaultInstance()) {
            return this;
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasLabel()) {
            setLabel(other.getLabel());
        }
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        if (other.hasTitle()) {
            setTitle(other.getTitle());
        }
        if (other.hasUrl()) {
            setUrl(other.getUrl());
        }
        if (other.hasOffset()) {
            setOffset(other.getOffset());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        if (other.hasPort()) {
            setPort(other.getPort());
        }
        if (other.hasActive()) {
            setActive(other.getActive());
        }
        // Values are appended, not replaced: a builder holding [1, 2] merged with an other holding
        // [3] ends with [1, 2, 3]. The isEmpty test swaps in an ArrayList because the initial list
        // cannot be added to.
        if (!other.values.isEmpty()) {
            if (result.values.isEmpty()) {
                result.values = new ArrayList<>();
            }
            result.values.addAll(other.values);
        }
        this.b(other.c_());
        return this;
    }

    public RecordBuilder9 mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            // Each scalar or string tag overwrites its field, so the last one wins, while each tag
            // 80 adds one element. The loop ends only at tag 0 or at a tag declined by the
            // inherited a(...), and both paths first pass unknownFields to c.
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                case 8: {
                    setCount(input.j());
                    break;
                }
                case 18: {
                    setLabel(input.u());
                    break;
                }
                case 24: {
                    setLevel(input.j());
                    break;
                }
                case 34: {
                    setTitle(input.u());
                    break;
                }
                case 42: {
                    setUrl(input.u());
                    break;
                }
                case 48: {
                    setOffset(input.j());
                    break;
                }
                case 56: {
                    setLimit(input.j());
                    break;
                }
                case 64: {
                    setPort(input.j());
                    break;
                }
                case 72: {
                    setActive(input.c());
                    break;
                }
                case 80: {
                    addValue(input.x());
                    break;
                }
                default: {
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * The integer setters accept any value with no range check and mark the field present even for
     * 0.
     */
    public RecordBuilder9 setCount(int value) {
        result.countSet = true;
        result.count = value;
        return this;
    }

    /**
     * The string setters reject null before touching result, so a failed call leaves the field
     * unchanged.
     */
    public RecordBuilder9 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.labelSet = true;
        result.label = value;
        return this;
    }

    public RecordBuilder9 setLevel(int value) {
        result.levelSet = true;
        result.level = value;
        return this;
    }

    public RecordBuilder9 setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.titleSet = true;
        result.title = value;
        return this;
    }

    public RecordBuilder9 setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.urlSet = true;
        result.url = value;
        return this;
    }

    public RecordBuilder9 setOffset(int value) {
        result.offsetSet = true;
        result.offset = value;
        return this;
    }

    public RecordBuilder9 setLimit(int value) {
        result.limitSet = true;
        result.limit = value;
        return this;
    }

    public RecordBuilder9 setPort(int value) {
        result.portSet = true;
        result.port = value;
        return this;
    }

    public RecordBuilder9 setActive(boolean value) {
        result.activeSet = true;
        result.active = value;
        return this;
    }

    /**
     * The first add replaces the immutable empty list with an ArrayList. An empty ArrayList is
     * also replaced, which loses nothing.
     */
    public RecordBuilder9 addValue(long value) {
        if (result.values.isEmpty()) {
            result.values = new ArrayList<>();
        }
        result.values.add(value);
        return this;
    }

}
