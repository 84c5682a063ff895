/*
 * Builds Batch7 records by mutating one private Batch7 in place until a build method hands it over
 * and clears the reference, so each builder yields at most one record. Values arrive through typed
 * setters, through mergeFromRecord from another Batch7, or through mergeFromWire, which reads
 * tagged fields from a stream. The repeated lists start as the shared empty list, are swapped for
 * an ArrayList on first add, and are wrapped with Collections.unmodifiableList at build. The
 * one-letter overrides forward to these typed methods.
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

public final class RecordBuilder3 extends bh<RecordBuilder3> {
    /**
     * Record under construction; it becomes null once a build method returns it, which is how
     * buildPartialRecord detects reuse.
     */
    private Batch7 record;

    public b a(f input, bd extensionRegistry) {
        return mergeFromWire(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromMessage(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromWire(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromMessage(other);
    }

    protected bg l() {
        return getRecordUnchecked();
    }

    public bt m() {
        return buildChecked();
    }

    public br n() {
        return buildChecked();
    }

    public bh o() {
        return copyBuilder();
    }

    private RecordBuilder3() {
    }

    /**
     * Starts from a fresh Batch7 rather than the default instance, so the setters never mutate the
     * shared default.
     */
    static RecordBuilder3 create() {
        RecordBuilder3 builder = new RecordBuilder3();
        builder.record = new Batch7();
        return builder;
    }

    protected Batch7 getRecordUnchecked() {
        return this.record;
    }

    /**
     * Copies by merging the current record into a new builder; the label and point lists are
     * copied into new ArrayLists, but their Record6 and Limits5 elements are shared.
     */
    public RecordBuilder3 copyBuilder() {
        return create().mergeFromRecord(this.record);
    }

    public an g() {
        return Batch7.getDescriptor();
    }

    public boolean k() {
        return this.record.b();
    }

    /**
     * A null record passes the check so that buildPartialRecord raises its already-built
     * IllegalStateException; an incomplete record throws the exception a(...) returns instead.
     */
    public Batch7 buildChecked() {
        if (this.record == null || k()) {
            return buildPartialRecord();
        }
        throw a((br) this.record);
    }

    /**
     * Differs from buildChecked in throwing the result of calling a() on that exception.
     */
    final Batch7 buildStrict() {
        if (k()) {
            return buildPartialRecord();
        }
        throw a((br) this.record).a();
    }

    public Batch7 buildPartialRecord() {
        if (this.record == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Compared by identity: an untouched list is still the shared empty list and needs no
        // wrapping, while one replaced by an ArrayList is wrapped so that the built record cannot
        // be changed through it.
        if (this.record.labels != Collections.EMPTY_LIST) {
            this.record.labels = Collections.unmodifiableList(this.record.labels);
        }
        if (this.record.points != Collections.EMPTY_LIST) {
            this.record.points = Collections.unmodifiableList(this.record.points);
        }
        Batch7 built = this.record;
        // Clearing the reference passes ownership to the caller; later setters or merges on this
        // builder fail on the null record.
        this.record = null;
        return built;
    }

    /**
     * Batch7 values take the typed path; any other message goes to the superclass b(br).
     */
    public RecordBuilder3 mergeFromMessage(br other) {
        if (other instanceof Batch7) {
            return mergeFromRecord((Batch7) other);
        }
        super.b(other);
        return this;
    }

    public RecordBuilder3 mergeFromRecord(Batch7 other) {
        // The shared default instance is skipped by identity. Scalars overwrite, head is merged
        // through mergePayload, and lists append; for example, merging a record with 2 labels into
        // a builder holding 1 leaves 3.
        if (other != Batch7.getDefaultInstance()) {
            if (other.hasBatch()) {
                setPriority(other.getLevel());
            }
            if (other.hasHead()) {
                mergePayload(other.getHead());
            }
            if (!other.labels.isEmpty()) {
                // The current list may be the shared immutable empty list, so an ArrayList
                // replaces it before addAll.
                if (this.record.labels.isEmpty()) {
                    this.record.labels = new ArrayList();
                }
                this.record.labels.addAll(other.labels);
            }
            if (!other.points.isEmpty()) {
                if (this.record.points.isEmpty()) {
                    this.record.points = new ArrayList();
                }
                this.record.points.addAll(other.points);
            }
            if (other.hasTail()) {
                setTimestamp(other.getStartTime());
            }
            if (other.hasTotal()) {
                setDeadline(other.getEndTime());
            }
            b(other.c_());
        }
        return this;
    }

    // Reads tagged fields until the end of input or an unhandled tag.
    public RecordBuilder3 mergeFromWire(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a varint,
            // 18, 26 and 50 are fields 2, 3 and 6 length-delimited (2*8+2 and so on), and 64 and
            // 72 are fields 8 and 9 as varints. 0 marks end of input.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    setPriority(input.j());
                    break;
                case 18:
                    // A repeated field-2 tag merges into the existing payload instead of replacing
                    // it, because the current payload seeds the sub-builder.
                    RecordBuilder9 subBuilder = Record6.newBuilder();
                    if (hasPayload()) {
                        subBuilder.mergeFromRecord(getPayload());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setPayload(subBuilder.buildUnchecked());
                    break;
                case 26:
                    // Each field-3 occurrence appends a new Record6 to labels, and each field-6
                    // occurrence appends a Limits5 to points.
                    RecordBuilder9 subBuilder2 = Record6.newBuilder();
                    input.a(subBuilder2, extensionRegistry);
                    addItem(subBuilder2.buildUnchecked());
                    break;
                case 50:
                    LimitsBuilder4 subBuilder3 = Limits5.newBuilder();
                    input.a(subBuilder3, extensionRegistry);
                    addCommand(subBuilder3.buildPartialInternal());
                    break;
                case 64:
                    setTimestamp(input.x());
                    break;
                case 72:
                    setDeadline(input.x());
                    break;
                default:
                    // Tags not listed go to a(...); when it returns false the loop stops there and
                    // stores the collected unknown fields, just as at end of input.
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    /**
     * Stores field 1 in level and raises hasBatch, the flag that mergeFromRecord reads back
     * through hasBatch().
     */
    public RecordBuilder3 setPriority(int value) {
        this.record.hasBatch = true;
        this.record.level = value;
        return this;
    }

    public boolean hasPayload() {
        return this.record.hasHead();
    }

    public Record6 getPayload() {
        return this.record.getHead();
    }

    public RecordBuilder3 setPayload(Record6 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.record.hasHead = true;
        this.record.head = value;
        return this;
    }

    /**
     * With no head yet, or with the shared default as head, value is stored directly; otherwise a
     * new Record6 is built from the current head merged with value. The flag is set either way.
     */
    public RecordBuilder3 mergePayload(Record6 value) {
        if (!this.record.hasHead() || this.record.head == Record6.getDefaultInstance()) {
            this.record.head = value;
        } else {
            this.record.head = Record6.builderFrom(this.record.head).mergeFromRecord(value).buildUnchecked();
        }
        this.record.hasHead = true;
        return this;
    }

    /**
     * Null elements are rejected. The list is replaced by an ArrayList on first add because the
     * initial empty list cannot take elements.
     */
    public RecordBuilder3 addItem(Record6 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.record.labels.isEmpty()) {
            this.record.labels = new ArrayList();
        }
        this.record.labels.add(value);
        return this;
    }

    /**
     * Returns labels to the shared empty list, so the next add allocates a new ArrayList.
     */
    public RecordBuilder3 clearItems() {
        this.record.labels = Collections.emptyList();
        return this;
    }

    public RecordBuilder3 addCommand(Limits5 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.record.points.isEmpty()) {
            this.record.points = new ArrayList();
        }
        this.record.points.add(value);
        return this;
    }

    /**
     * Fields 8 and 9 are set the same way: this setter raises hasTail with startTime, and
     * setDeadline raises hasTotal with endTime.
     */
    public RecordBuilder3 setTimestamp(long value) {
        this.record.hasTail = true;
        this.record.startTime = value;
        return this;
    }

    public RecordBuilder3 setDeadline(long value) {
        this.record.hasTotal = true;
        this.record.endTime = value;
        return this;
    }
}
