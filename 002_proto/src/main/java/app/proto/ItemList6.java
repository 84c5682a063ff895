/*
 * Holds two lists of sub-messages and an optional int total, passes them to an output under
 * numbers 1, 2 and 3, and sums and caches their size. ItemListBuilder6 fills the package-private
 * fields of a fresh instance and hands it over on build, and parseFrom runs that builder over a
 * byte array.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ItemList6 extends bg {
    private static final ItemList6 DEFAULT_INSTANCE = new ItemList6();
    /**
     * Kept apart from total so that an explicit setTotal(0) is still output under number 3, while
     * an unset total is skipped.
     */
    boolean hasTotal;
    List<SyncStatus> items = Collections.emptyList();
    List<Sample6> entries = Collections.emptyList();
    int total = 0;
    /**
     * -1 means not yet computed; a() stores its sum here and returns it on later calls.
     */
    private int memoizedSize = -1;

    static {
        // Calling into ProtoDescriptors6 at class load runs its static initialization before
        // getDescriptor() and q() read its type2 fields.
        ProtoDescriptors6.getDescriptor();
        ProtoDescriptors6.initialize();
    }

    // Library-typed overrides that delegate to the typed methods below
    public bs t() {
        // toBuilder() ignores this message and yields an empty builder; v() below is the one that
        // copies.
        return toBuilder();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderFromThis();
    }

    /**
     * No field is required here, so ItemListBuilder6.k(), which reads this, always sees true.
     */
    public final boolean b() {
        return true;
    }

    /**
     * Items go to output under number 1 and entries under 2, each in list order, then total under
     * 3 only when hasTotal is set; a() must count the same elements under the same conditions.
     */
    public void a(g output) {
        Iterator it = getItemsList().iterator();
        while (it.hasNext()) {
            output.e(1, (SyncStatus) it.next());
        }
        it = getEntriesList().iterator();
        while (it.hasNext()) {
            output.e(2, (Sample6) it.next());
        }
        if (hasTotal()) {
            output.h(3, getTotal());
        }
        c_().a(output);
    }

    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (SyncStatus element : getItemsList()) {
            size += g.c(1, element);
        }
        for (Sample6 element2 : getEntriesList()) {
            size += g.c(2, element2);
        }
        if (hasTotal()) {
            size += g.c(3, getTotal());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static ItemList6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ItemList6 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors6.type2Descriptor;
    }

    protected bl q() {
        return ProtoDescriptors6.type2AccessorTable;
    }

    ItemList6() {
    }

    /**
     * Returns the stored list itself; after ItemListBuilder6.buildPartial it is an unmodifiable
     * view or the shared empty list.
     */
    public List<SyncStatus> getItemsList() {
        return this.items;
    }

    public List<Sample6> getEntriesList() {
        return this.entries;
    }

    public boolean hasTotal() {
        return this.hasTotal;
    }

    public int getTotal() {
        return this.total;
    }

    public static ItemList6 parseFrom(byte[] data) {
        return ((ItemListBuilder6) newBuilder().a(data)).buildParsed();
    }

    public static ItemListBuilder6 newBuilder() {
        return ItemListBuilder6.create();
    }

    public ItemListBuilder6 toBuilder() {
        return newBuilder();
    }

    public static ItemListBuilder6 newBuilder(ItemList6 proto) {
        return newBuilder().mergeFrom(proto);
    }

    public ItemListBuilder6 toBuilderFromThis() {
        return newBuilder(this);
    }
}
