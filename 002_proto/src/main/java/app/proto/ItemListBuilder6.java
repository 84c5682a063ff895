/*
 * Assembles an ItemList6 by writing into one mutable instance held in result, from the add and set
 * methods, from another message, or by reading tags from a stream until tag 0. buildPartial
 * freezes the lists, hands the instance over and clears result, so a second buildPartial throws
 * IllegalStateException. clone copies the current state into a fresh builder through mergeFrom,
 * which puts the elements into new lists.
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

public final class ItemListBuilder6 extends bh<ItemListBuilder6> {
    /**
     * Null once buildPartial has run; until then it is the instance that every add, set and merge
     * writes into.
     */
    private ItemList6 result;

    // Library-typed overrides that delegate to the typed methods below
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
        return getMessage();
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

    protected ItemList6 getMessage() {
        return this.result;
    }

    public ItemListBuilder6 mergeFromMessage(br other) {
        if (other instanceof ItemList6) {
            return mergeFrom((ItemList6) other);
        }
        super.b(other);
        return this;
    }

    public ItemListBuilder6 mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            // Tags follow the protobuf wire encoding, field number times 8 plus wire type: 10 =
            // 1*8+2 adds an item, 18 = 2*8+2 adds an entry and 24 = 3*8+0 sets the total; tag 0
            // returns after handing unknownFields.a() to c.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 10:
                    SyncStatusBuilder subBuilder = SyncStatus.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addItems(subBuilder.buildPartial());
                    break;
                case 18:
                    SampleBuilder6 subBuilder2 = Sample6.newBuilder();
                    input.a(subBuilder2, extensionRegistry);
                    addEntries(subBuilder2.buildUnchecked());
                    break;
                case 24:
                    setTotal(input.j());
                    break;
                default:
                    // For any other tag, a true result from the inherited a keeps reading, while
                    // false ends parsing the same way as tag 0.
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    public boolean k() {
        return this.result.b();
    }

    public ItemList6 buildChecked() {
        // A null result goes straight to buildPartial, so reuse after building raises its
        // IllegalStateException instead of failing inside k().
        if (this.result == null || k()) {
            return buildPartial();
        }
        throw a(this.result);
    }

    final ItemList6 buildParsed() {
        if (k()) {
            return buildPartial();
        }
        throw a(this.result).a();
    }

    private ItemListBuilder6() {
    }

    static ItemListBuilder6 create() {
        ItemListBuilder6 builder = new ItemListBuilder6();
        builder.result = new ItemList6();
        return builder;
    }

    public ItemListBuilder6 clone() {
        return create().mergeFrom(this.result);
    }

    public ItemList6 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The shared Collections.emptyList() is left as it is; a list built up here is wrapped
        // unmodifiable so the finished message's lists cannot be changed through it.
        if (this.result.items != Collections.EMPTY_LIST) {
            this.result.items = Collections.unmodifiableList(this.result.items);
        }
        if (this.result.entries != Collections.EMPTY_LIST) {
            this.result.entries = Collections.unmodifiableList(this.result.entries);
        }
        ItemList6 returnMe = this.result;
        // Clearing result makes the builder single-use; the caller now owns the returned instance.
        this.result = null;
        return returnMe;
    }

    public ItemListBuilder6 mergeFrom(ItemList6 other) {
        // Skips the shared default instance. Lists are appended, not replaced: merging [B, C] into
        // [A] gives [A, B, C]; total is copied only when other has it set, overwriting any earlier
        // value.
        if (other != ItemList6.getDefaultInstance()) {
            if (!other.items.isEmpty()) {
                // An empty list here may be the immutable Collections.emptyList(), so it is
                // swapped for a new ArrayList before addAll.
                if (this.result.items.isEmpty()) {
                    this.result.items = new ArrayList();
                }
                this.result.items.addAll(other.items);
            }
            if (!other.entries.isEmpty()) {
                if (this.result.entries.isEmpty()) {
                    this.result.entries = new ArrayList();
                }
                this.result.entries.addAll(other.entries);
            }
            if (other.hasTotal()) {
                setTotal(other.getTotal());
            }
            b(other.c_());
        }
        return this;
    }

    public an g() {
        return ItemList6.getDescriptor();
    }

    public ItemListBuilder6 addItems(SyncStatus value) {
        // Null is rejected up front so no null element is added through this method.
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.result.items.isEmpty()) {
            this.result.items = new ArrayList();
        }
        this.result.items.add(value);
        return this;
    }

    public ItemListBuilder6 addEntries(Sample6 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.result.entries.isEmpty()) {
            this.result.entries = new ArrayList();
        }
        this.result.entries.add(value);
        return this;
    }

    public ItemListBuilder6 setTotal(int value) {
        // Flag and value are set together, so even setTotal(0) makes hasTotal() true and the total
        // gets output.
        this.result.hasTotal = true;
        this.result.total = value;
        return this;
    }
}
