/*
 * Fills one Record4 through setId, setName and setTitle, each of which sets a value and its flag,
 * or through mergeFrom and mergeFromStream, which route into those setters. buildPartial returns
 * that instance itself and clears result, so a builder yields a single record. After that,
 * buildChecked throws IllegalStateException and buildStrict throws NullPointerException from k().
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

public final class RecordBuilder7 extends bh<RecordBuilder7> {

    /**
     * Null after a build, and every setter writes through it.
     */
    private Record4 result;

    // Library-facing entry points that delegate to the typed implementations below.
    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromMessage(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromMessage(other);
    }

    protected bg l() {
        return getResult();
    }

    public bt m() {
        return buildChecked();
    }

    public br n() {
        return buildChecked();
    }

    public bh o() {
        return clone();
    }

    private RecordBuilder7() {
    }

    static RecordBuilder7 newBuilder() {
        RecordBuilder7 builder = new RecordBuilder7();
        builder.result = new Record4();
        return builder;
    }

    protected Record4 getResult() {
        return this.result;
    }

    /**
     * Produces a separate builder holding the current values through mergeFrom. The strings are
     * shared, and because Java strings are immutable, neither builder can change the other's.
     */
    public RecordBuilder7 clone() {
        return newBuilder().mergeFrom(this.result);
    }

    @Override
    public an g() {
        return Record4.getDescriptor();
    }

    @Override
    public boolean k() {
        // Record4.b() always returns true, so buildChecked and buildStrict fail only on a builder
        // that has already been built.
        return this.result.b();
    }

    public Record4 buildChecked() {
        if (this.result == null || k()) {
            return buildPartial();
        }
        throw a(this.result);
    }

    final Record4 buildStrict() {
        if (k()) {
            return buildPartial();
        }
        throw a(this.result).a();
    }

    /**
     * Hands over result without copying it and nulls the field, so the record cannot be changed
     * through this builder afterwards.
     */
    public Record4 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Record4 returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public RecordBuilder7 mergeFromMessage(br other) {
        if (other instanceof Record4) {
            return mergeFrom((Record4) other);
        }
        super.b(other);
        return this;
    }

    /**
     * Skips the shared default instance by identity. Otherwise it copies each flagged field,
     * overwriting this builder's value, so an unset field in other never clears one here.
     */
    public RecordBuilder7 mergeFrom(Record4 other) {
        if (other != Record4.getDefaultInstance()) {
            if (other.hasId()) {
                setId(other.getId());
            }
            if (other.hasName()) {
                setName(other.getName());
            }
            if (other.hasTitle()) {
                setTitle(other.getTitle());
            }
            b(other.c_());
        }
        return this;
    }

    public RecordBuilder7 mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            // Tags 8, 18 and 26 are fields 1, 2 and 3 (varint, length-delimited,
            // length-delimited), matching the numbers Record4 writes. Other tags go to a(), and a
            // false return ends parsing as tag 0 does.
            switch (tag) {
                case 0:
                    // Tag 0 marks the end of the input.
                    c(unknownFields.a());
                    return this;
                case 8:
                    setId(input.x());
                    break;
                case 18:
                    setName(input.u());
                    break;
                case 26:
                    setTitle(input.u());
                    break;
                default:
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    /**
     * Any long, 0 included, is stored and marks the id present.
     */
    public RecordBuilder7 setId(long value) {
        this.result.hasId = true;
        this.result.id = value;
        return this;
    }

    /**
     * Null is rejected before the flag is set. An empty string is accepted and marks the name
     * present.
     */
    public RecordBuilder7 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = value;
        return this;
    }

    public RecordBuilder7 setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasTitle = true;
        this.result.title = value;
        return this;
    }
}
