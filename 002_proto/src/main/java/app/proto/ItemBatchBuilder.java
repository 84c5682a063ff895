/*
 * Builds one Batch8 from a timestamp and a list of Stats8 entries, all written into a single owned
 * instance held in batch. Data arrives through setters, through mergeBatch from another Batch8
 * (mergeMessage routes other types to the superclass), or through mergeFromStream reading tagged
 * fields. i() hands the instance out and clears batch, so each builder yields one message; the
 * single-letter overrides forward to these named methods.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.bo;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class ItemBatchBuilder extends bh<ItemBatchBuilder> {

	/**
	 * Null after i(); from then on i() throws IllegalStateException.
	 */
	private Batch8 batch;

    public com.google.a.b a(final f input_, final bd extensionRegistry_) throws IOException {
        return mergeFromStream(input_, extensionRegistry_);
    }

    @Override
    public com.google.a.b b(final br otherInstance_) {
        return mergeMessage(otherInstance_);
    }

    public bu b(final f input_, final bd extensionRegistry_) throws IOException {
        return mergeFromStream(input_, extensionRegistry_);
    }

    public bs c(final br otherInstance_) {
        return mergeMessage(otherInstance_);
    }

    protected bg l() {
        return getPartial();
    }

    public bt m() {
        return build128();
    }

    public br n() {
        return build128();
    }

    public bh o() {
        return copyBuilder();
    }

    private ItemBatchBuilder() {
    }

    static ItemBatchBuilder newBuilder() {
        final ItemBatchBuilder builder = new ItemBatchBuilder();
        builder.batch = new Batch8();
        return builder;
    }

    protected Batch8 getPartial() {
        return batch;
    }

    /**
     * Copies by merging the current batch into a fresh builder; this builder stays usable.
     */
    public ItemBatchBuilder copyBuilder() {
        return newBuilder().mergeBatch(batch);
    }

    @Override
    public an g() {
        return Batch8.getDescriptor();
    }

    @Override
    public boolean k() {
        return batch.b();
    }

    public Batch8 build128() {
        // Once built, batch is null, the check is skipped and i() throws IllegalStateException
        // instead.
        if (batch != null) {
            if (!k()) {
                throw a((br) batch);
            }
        }
        return i();
    }

    final Batch8 buildChecked() throws bo {
        if (!k()) {
            throw a((br) batch).a();
        }
        return i();
    }

    @Override
    public Batch8 i() {
        if (batch == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // The identity test leaves the shared empty list alone; any other list is wrapped so the
        // returned message's entries cannot be changed through it.
        if (batch.entries != Collections.EMPTY_LIST) {
            batch.entries = Collections.unmodifiableList(batch.entries);
        }
        final Batch8 returnMe = batch;
        batch = null;
        return returnMe;
    }

    public ItemBatchBuilder mergeMessage(final br otherMessage) {
        if (otherMessage instanceof Batch8) {
            return mergeBatch((Batch8) otherMessage);
        } else {
            super.b(otherMessage);
            return this;
        }
    }

    public ItemBatchBuilder mergeBatch(final Batch8 other) {
        // Identity check: only the shared default instance is skipped; an equal but separate
        // Batch8 is still merged.
        if (other == Batch8.getDefaultInstance()) {
            return this;
        }
        if (other.hasTimestampField()) {
            setTimestamp(other.getTimestamp());
        }
        // Entries are appended after existing ones: ours [a] merged with [b, c] gives [a, b, c].
        // An empty list is replaced first, so nothing is ever added to a shared or immutable empty
        // list.
        if (!other.entries.isEmpty()) {
            if (batch.entries.isEmpty()) {
                batch.entries = new ArrayList<Stats8>();
            }
            batch.entries.addAll(other.entries);
        }
        this.b(other.c_());
        return this;
    }

    public ItemBatchBuilder mergeFromStream(final f input, final bd extensionRegistry)
            throws IOException {
        // Unknown fields gather here and are stored back through c() on each of the two exit
        // paths.
        final ca unknownFields =
                bz.a(this.d_());
        while (true) {
            final int tag = input.v();
            switch (tag) {
                // tag 0 marks the end of the input
                case 0:
                    this.c(unknownFields.a());
                    return this;
                // A false result from a ends the read just as tag 0 does; break leaves only the
                // switch, so the loop reads the next tag.
                default:
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                // field 1, varint: timestamp
                case 8: {
                    this.setTimestamp(input.x());
                    break;
                }
                // field 2, length-delimited: one entry
                case 18: {
                    // Example: 18 is field 2 shifted left three bits plus wire type 2; each
                    // occurrence is parsed by its own sub-builder and appended in stream order.
                    final StatsBuilder9 subBuilder = Stats8.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    this.addItem(subBuilder.i());
                    break;
                }
            }
        }
    }

    public ItemBatchBuilder setTimestamp(final long value) {
        batch.hasTimestamp = true;
        batch.timestamp = value;
        return this;
    }

    public ItemBatchBuilder addItem(final Stats8 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (batch.entries.isEmpty()) {
            batch.entries = new ArrayList<Stats8>();
        }
        batch.entries.add(value);
        return this;
    }
}
