/*
 * A message holding a list of Metrics, which is written as repeated field 1. The static block
 * loads the shared descriptor table before descriptor2 and accessors2 are used. ItemListBuilder2
 * creates, fills and freezes instances, and parseFrom runs bytes through that builder.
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
import java.util.List;

public final class ItemList3 extends bg {
    private static final ItemList3 DEFAULT_INSTANCE = new ItemList3();
    List<Metrics> items = Collections.emptyList();
    /**
     * -1 means not yet computed. a() fills the cache on its first call and returns the stored
     * total after that, which relies on items not changing after that first call.
     */
    private int memoizedSize = -1;

    static {
        DescriptorTable.getFileDescriptor();
        DescriptorTable.initialize();
    }

    public bs t() {
        return newBuilderForType();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    ItemList3() {
    }

    public static ItemList3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ItemList3 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return DescriptorTable.descriptor2;
    }

    protected bl q() {
        return DescriptorTable.accessors2;
    }

    public List<Metrics> getItems() {
        return this.items;
    }

    /**
     * Always returns true, so ItemListBuilder2.k() is always true and its build never reaches the
     * throw.
     */
    public final boolean b() {
        return true;
    }

    public void a(g output) {
        for (Metrics element : getItems()) {
            output.e(1, element);
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int itemsSize = 0;
        for (Metrics item : getItems()) {
            itemsSize += g.c(1, item);
        }
        int total = c_().a() + itemsSize;
        this.memoizedSize = total;
        return total;
    }

    /**
     * With b() always true, buildChecked here returns the parsed message.
     */
    public static ItemList3 parseFrom(byte[] data) {
        return ((ItemListBuilder2) ((ItemListBuilder2) newBuilder().a(data))).buildChecked();
    }

    public static ItemListBuilder2 newBuilder() {
        return ItemListBuilder2.newDefaultInstance();
    }

    public ItemListBuilder2 newBuilderForType() {
        return newBuilder();
    }

    public ItemListBuilder2 toBuilder() {
        return newBuilderFrom(this);
    }

    public static ItemListBuilder2 newBuilderFrom(ItemList3 prototype) {
        return newBuilder().mergeFrom(prototype);
    }
}
