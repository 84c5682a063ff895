/*
 * Has the same shape as ItemList3, a list of Metrics written as repeated field 1, but is bound to
 * descriptor16 and accessors16. It is built through ListMessageBuilder, so its builder-side
 * behaviour comes from that class.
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

public final class ItemSet extends bg {
    private static final ItemSet DEFAULT_INSTANCE = new ItemSet();
    List<Metrics> items = Collections.emptyList();
    /**
     * -1 marks an unset cache. The first a() call sums each item's size plus the size from c_()
     * and stores the total, so items must not change afterwards.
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

    ItemSet() {
    }

    public static ItemSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ItemSet getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return DescriptorTable.descriptor16;
    }

    protected bl q() {
        return DescriptorTable.accessors16;
    }

    public List<Metrics> getItems() {
        return this.items;
    }

    /**
     * Always returns true, so the builder's completeness check never blocks building this message.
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
     * Fills a fresh ListMessageBuilder from data, then finishes through that builder's
     * buildChecked.
     */
    public static ItemSet parseFrom(byte[] data) {
        return ((ListMessageBuilder) ((ListMessageBuilder) newBuilder().a(data))).buildChecked();
    }

    public static ListMessageBuilder newBuilder() {
        return ListMessageBuilder.newBuilder();
    }

    public ListMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public ListMessageBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * toBuilder goes through here, passing the prototype to ListMessageBuilder.mergeItems on a
     * fresh builder.
     */
    public static ListMessageBuilder newBuilderFrom(ItemSet prototype) {
        return newBuilder().mergeItems(prototype);
    }
}
