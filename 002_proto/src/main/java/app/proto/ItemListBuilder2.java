/*
 * Fills one ItemList3 and hands it out once. Items come from addItem, from mergeFrom with another
 * ItemList3, or from mergeFromStream, where each tag-10 record is parsed into a Metrics through
 * its own builder and appended. buildPartial wraps the list read-only and clears the builder's
 * reference, so a second build() throws IllegalStateException. The generic overrides at the top
 * only forward to these methods.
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

public final class ItemListBuilder2 extends bh<ItemListBuilder2> {
    private ItemList3 message;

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
        return getInternalMessage();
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

    private ItemListBuilder2() {
    }

    static ItemListBuilder2 newDefaultInstance() {
        ItemListBuilder2 builder = new ItemListBuilder2();
        builder.message = new ItemList3();
        return builder;
    }

    protected ItemList3 getInternalMessage() {
        return this.message;
    }

    /**
     * mergeFrom appends into a new ArrayList, so the copy's items list is separate from this
     * builder's, although the Metrics elements themselves are shared.
     */
    public ItemListBuilder2 clone() {
        return newDefaultInstance().mergeFrom(this.message);
    }

    public an g() {
        return ItemList3.getDescriptor();
    }

    public boolean k() {
        return this.message.b();
    }

    /**
     * ItemList3.b() is always true, so this either returns the message or, after an earlier build,
     * throws IllegalStateException from buildPartial.
     */
    public ItemList3 build() {
        if (this.message == null || k()) {
            return buildPartial();
        }
        throw a((br) this.message);
    }

    final ItemList3 buildChecked() {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.message).a();
    }

    public ItemList3 buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Only the shared Collections.EMPTY_LIST is left unwrapped; an empty ArrayList still gets
        // wrapped.
        if (this.message.items != Collections.EMPTY_LIST) {
            this.message.items = Collections.unmodifiableList(this.message.items);
        }
        ItemList3 result = this.message;
        this.message = null;
        return result;
    }

    public ItemListBuilder2 mergeFromMessage(br other) {
        if (other instanceof ItemList3) {
            return mergeFrom((ItemList3) other);
        }
        super.b(other);
        return this;
    }

    public ItemListBuilder2 mergeFrom(ItemList3 other) {
        if (other == ItemList3.getDefaultInstance()) {
            return this;
        }
        // Appends rather than replaces, so merging a two-item list into a three-item one yields
        // five items, with the existing ones first.
        if (!other.items.isEmpty()) {
            if (this.message.items.isEmpty()) {
                this.message.items = new ArrayList();
            }
            this.message.items.addAll(other.items);
        }
        b(other.c_());
        return this;
    }

    // Reads tagged fields until the end tag or an unknown field that cannot be kept.
    public ItemListBuilder2 mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type; each occurrence yields
                // one new Metrics, appended in stream order.
                case 10:
                    MetricsBuilder subBuilder = Metrics.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addItem(subBuilder.buildPartialImpl());
                    break;
                // Other tags go to a(...); a false result ends parsing the same way as tag 0.
                default:
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    } else {
                        c(unknownFields.a());
                        return this;
                    }
            }
        }
    }

    /**
     * Null is rejected before the list is swapped, so a failed call leaves items as it was.
     */
    public ItemListBuilder2 addItem(Metrics v) {
        if (v == null) {
            throw new NullPointerException();
        }
        if (this.message.items.isEmpty()) {
            this.message.items = new ArrayList();
        }
        this.message.items.add(v);
        return this;
    }
}
