/*
 * Fills one SampleRecord, held in result, through setters, list appends, merging from another
 * record and a tag-driven parse loop. build hands over that object and clears result. The values
 * list is switched to a mutable ArrayList whenever it is empty and about to grow. buildPartial
 * wraps a filled list as unmodifiable, so the returned record's list cannot be changed through
 * getValuesList. Short-named overrides forward to the named methods.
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

public final class SampleRecordBuilder extends bh<SampleRecordBuilder> {
    private SampleRecord result;

    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromBuilder(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromBuilder(other);
    }

    protected bg l() {
        return getMessageForBuild();
    }

    public bt m() {
        return build();
    }

    public br n() {
        return build();
    }

    public bh o() {
        return clone();
    }

    private SampleRecordBuilder() {
    }

    static SampleRecordBuilder create() {
        SampleRecordBuilder builder = new SampleRecordBuilder();
        builder.result = new SampleRecord();
        return builder;
    }

    protected SampleRecord getMessageForBuild() {
        return this.result;
    }

    public SampleRecordBuilder clone() {
        return create().mergeFrom(this.result);
    }

    public an g() {
        return SampleRecord.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    public SampleRecord build() {
        // The null check lets a used builder reach buildPartial's IllegalStateException instead of
        // calling k() with no message.
        if ((this.result != null) && (!k())) {
            throw a((br) this.result);
        }
        return buildPartial();
    }

    SampleRecord buildChecked() {
        if (!k()) {
            throw a((br) this.result).a();
        }
        return buildPartial();
    }

    public SampleRecord buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }

        // A list that was never filled stays the shared empty list; a filled one is wrapped so
        // callers cannot add to it.
        if (this.result.values != Collections.EMPTY_LIST) {
            this.result.values = Collections.unmodifiableList(this.result.values);
        }
        SampleRecord returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public SampleRecordBuilder mergeFromBuilder(br other) {
        if ((other instanceof SampleRecord)) {
            return mergeFrom((SampleRecord)other);
        }
        super.b(other);
        return this;
    }

    public SampleRecordBuilder mergeFrom(SampleRecord other) {
        if (other == SampleRecord.getDefaultInstance()) {
            return this;
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        // Repeated values append rather than replace: merging [3] into a builder holding [1, 2]
        // gives [1, 2, 3]. An empty list is first swapped for an ArrayList, since the initial one
        // cannot grow.
        if (!other.values.isEmpty()) {
            if (this.result.values.isEmpty()) {
                this.result.values = new ArrayList();
            }
            this.result.values.addAll(other.values);
        }
        b(other.c_());
        return this;
    }

    public SampleRecordBuilder mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(
          d_());
        while (true) {
            // Tag 8 is field 1 read as a long; tag 16 is field 2, one value per entry, so each
            // field-2 entry in the input appends one element.
            int tag = input.v();
            switch (tag) {
              case 0:
                c(unknownFields.a());
                return this;
              case 8:
                setTimestamp(input.x());
                break;
              case 16:
                addValue(input.j());
                break;
              default:
                if (!a(input, unknownFields, extensionRegistry, tag)) {
                    c(unknownFields.a());
                    return this;
                }
            }
        }
    }

    public SampleRecordBuilder setTimestamp(long value) {
        this.result.hasTimestamp = true;
        this.result.timestamp = value;
        return this;
    }

    public SampleRecordBuilder addValue(int value) {
        // The isEmpty test also catches the immutable initial list; replacing an empty ArrayList
        // with a new one loses nothing.
        if (this.result.values.isEmpty()) {
            this.result.values = new ArrayList();
        }
        this.result.values.add(value);
        return this;
    }

    public SampleRecordBuilder addAllValues(Iterable<? extends Integer> values) {
        // Same swap as addValue, so the list handed to bh.a is mutable.
        if (this.result.values.isEmpty()) {
            this.result.values = new ArrayList();
        }
        bh.a(values, this.result.values);
        return this;
    }
}
