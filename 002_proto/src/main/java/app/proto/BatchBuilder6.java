/*
 * Builds Batch6 messages by changing one private Batch6 and releasing it once. Values come in
 * through setCount, setTotal, addItems, mergeFrom from another Batch6, or mergeFromStream, which
 * reads tags from an f input in a loop. Items accumulate in arrival order, while count and total
 * keep the last value given. buildPartial returns the instance and nulls result, so a later
 * buildPartial or buildChecked throws IllegalStateException. buildChecked and buildStrict first
 * require k(), which is Batch6.b().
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

public final class BatchBuilder6 extends bh<BatchBuilder6>
{
    /**
     * Holds the message under construction and becomes null once buildPartial has run.
     */
    private Batch6 result;
    
    // Library-facing overrides delegating to the typed methods below.
    public b a(final f input, final bd extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }
    
    @Override
    public b b(final br message) {
        return this.mergeFromMessage(message);
    }
    
    public bu b(final f input, final bd extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }
    
    public bs c(final br message) {
        return this.mergeFromMessage(message);
    }
    
    protected bg l() {
        return this.getResult();
    }
    
    public bt m() {
        return this.buildChecked();
    }
    
    public br n() {
        return this.buildChecked();
    }
    
    public bh o() {
        return this.cloneBuilder();
    }
    
    private BatchBuilder6() {
    }
    
    /**
     * The constructor is private, so builders are only made here, each starting with its own empty
     * Batch6.
     */
    static BatchBuilder6 create() {
        final BatchBuilder6 builder = new BatchBuilder6();
        builder.result = new Batch6();
        return builder;
    }
    
    protected Batch6 getResult() {
        return this.result;
    }
    
    /**
     * The copy is made by merging into a new builder. Its items go into a new ArrayList, so the
     * two builders do not share a list.
     */
    public BatchBuilder6 cloneBuilder() {
        return create().mergeFrom(this.result);
    }
    
    public an g() {
        return Batch6.getDescriptor();
    }
    
    public boolean k() {
        return this.result.b();
    }
    
    public Batch6 buildChecked() {
        // The null test sends a builder that has already built on to buildPartial's
        // IllegalStateException, instead of failing inside k().
        if (this.result != null && !this.k()) {
            throw a((br)this.result);
        }
        return this.buildPartial();
    }
    
    /**
     * parseFrom relies on this method. When the count is missing, it throws a(result).a() instead
     * of a(result).
     */
    final Batch6 buildStrict() {
        if (!this.k()) {
            throw a((br)this.result).a();
        }
        return this.buildPartial();
    }
    
    public Batch6 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // A list replaced by addItems or mergeFrom is wrapped read-only, so callers of
        // getItemsList cannot change the built message. The shared empty list is left unwrapped.
        // The identity test works because Collections.emptyList() returns Collections.EMPTY_LIST.
        if (this.result.items != Collections.EMPTY_LIST) {
            final Batch6 result = this.result;
            result.items = Collections.unmodifiableList(result.items);
        }
        final Batch6 batch = this.result;
        // Clearing result makes the builder single-use. Later setters then throw
        // NullPointerException instead of changing the returned message.
        this.result = null;
        return batch;
    }
    
    /**
     * A Batch6 takes the typed merge. Any other message is passed to the superclass b(message).
     */
    public BatchBuilder6 mergeFromMessage(final br message) {
        if (message instanceof Batch6) {
            return this.mergeFrom((Batch6)message);
        }
        super.b(message);
        return this;
    }
    
    /**
     * Example: the builder holds items [A] with count 1, and other holds items [B, C] with count 5
     * and no total. After the merge, items are [A, B, C], count is 5 and total is unchanged.
     */
    public BatchBuilder6 mergeFrom(final Batch6 other) {
        if (other == Batch6.getDefaultInstance()) {
            return this;
        }
        if (!other.items.isEmpty()) {
            // The shared empty list is replaced before adding. Inside a builder a non-empty list
            // is always an ArrayList created here or in addItems.
            if (this.result.items.isEmpty()) {
                this.result.items = new ArrayList<TimestampPair>();
            }
            this.result.items.addAll(other.items);
        }
        if (other.hasFlag()) {
            this.setCount(other.getCount());
        }
        if (other.hasTotal()) {
            this.setTotal(other.getTotal());
        }
        this.b(other.c_());
        return this;
    }
    
    public BatchBuilder6 mergeFromStream(final f input, final bd extensionRegistry) {
        final ca unknownFields = bz.a(((bh)this).d_());
        // Reads tagged fields until end of input (tag 0) or an unparsable field.
        while (true) {
            final int tag = input.v();
            // Labels match by value, so cases 10, 16 and 24 are taken even though default is
            // listed before them.
            switch (tag) {
                case 0: {
                    // Tag 0 ends the loop. The entries collected in unknownFields are stored
                    // through c(...) before returning.
                    this.c(unknownFields.a());
                    return this;
                }
                default: {
                    // Tags with no case go to a(...) together with unknownFields. A false return
                    // ends parsing the same way tag 0 does, and keeps what was read so far.
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    continue;
                }
                case 10: {
                    // Each occurrence reads one nested TimestampPair through its own builder and
                    // appends it, so repeated entries keep their input order.
                    final TimestampPairBuilder timestampPair = TimestampPair.newBuilder();
                    input.a(timestampPair, extensionRegistry);
                    this.addItems(timestampPair.buildPartial());
                    continue;
                }
                case 16: {
                    // A later count in the input overwrites an earlier one. It also raises the
                    // flag that Batch6.b() requires.
                    this.setCount(input.j());
                    continue;
                }
                case 24: {
                    this.setTotal(input.x());
                    continue;
                }
            }
        }
    }
    
    public BatchBuilder6 addItems(final TimestampPair timestampPair) {
        // Null items are refused before anything is stored, so the list never holds null.
        if (timestampPair == null) {
            throw new NullPointerException();
        }
        if (this.result.items.isEmpty()) {
            this.result.items = new ArrayList<TimestampPair>();
        }
        this.result.items.add(timestampPair);
        return this;
    }
    
    public BatchBuilder6 setCount(final int count) {
        this.result.hasFlag = true;
        this.result.count = count;
        return this;
    }
    
    public BatchBuilder6 setTotal(final long total) {
        this.result.hasTotal = true;
        this.result.total = total;
        return this;
    }
}
