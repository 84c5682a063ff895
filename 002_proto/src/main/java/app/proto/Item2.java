/*
 * Message with four optional fields, name, count, index and tag, each paired with a has flag that
 * ItemBuilder2's setters set. a() writes only the flagged fields, in field-number order 1 to 4,
 * with strings going to output.b and ints to output.h. The size method adds the matching g.a or
 * g.c amounts and caches the sum in memoizedSize. v() goes to newBuilderForType, which copies this
 * message, whereas toBuilder returns an empty builder.
 */
package app.proto;

import java.io.IOException;

public final class Item2 extends com.google.a.bg {
    private static final Item2 DEFAULT_INSTANCE = new Item2();
    /**
     * A field counts as present only through its flag, so an empty name or a zero count that was
     * set is still written and sized.
     */
    boolean hasName;
    boolean hasCount;
    boolean hasIndex;
    boolean hasTag;
    String name = "";
    int count = 0;
    int index = 0;
    String tag = "";
    /**
     * -1 marks a size not yet computed; later calls return the cached sum unchanged.
     */
    private int memoizedSize = -1;

    static {
        ProtoDescriptors4.getDescriptor();
        ProtoDescriptors4.init();
    }

    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return newBuilderForType();
    }

    Item2() {
    }

    public static Item2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Item2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors4.itemDescriptor;
    }

    @Override
    protected com.google.a.bl q() {
        return ProtoDescriptors4.itemFieldAccessors;
    }

    public boolean hasNameField() {
        return this.hasName;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasCountField() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasIndexField() {
        return this.hasIndex;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean hasTagField() {
        return this.hasTag;
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * Always true, so the k() check in ItemBuilder2.build and buildChecked never takes its throw
     * branch.
     */
    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output)
            throws IOException {
        if (hasNameField()) {
            output.b(1, getName());
        }
        if (hasCountField()) {
            output.h(2, getCount());
        }
        if (hasIndexField()) {
            output.h(3, getIndex());
        }
        if (hasTagField()) {
            output.b(4, getTag());
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Example: with only count set, the total is g.c(2, count) plus the c_() part.
        size = 0;
        if (hasNameField()) {
            size += com.google.a.g.a(1, getName());
        }
        if (hasCountField()) {
            size += com.google.a.g.c(2, getCount());
        }
        if (hasIndexField()) {
            size += com.google.a.g.c(3, getIndex());
        }
        if (hasTagField()) {
            size += com.google.a.g.a(4, getTag());
        }
        size += c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static Item2 parseFrom(byte[] data)
            throws com.google.a.ab {
        return ((ItemBuilder2) newBuilder().a(data)).buildChecked();
    }

    public static ItemBuilder2 newBuilder() {
        return ItemBuilder2.create();
    }

    public ItemBuilder2 toBuilder() {
        return newBuilder();
    }

    /**
     * Copies only the flagged fields of prototype into a new builder, via mergeItem.
     */
    public static ItemBuilder2 builderFrom(Item2 prototype) {
        return newBuilder().mergeItem(prototype);
    }

    public ItemBuilder2 newBuilderForType() {
        return builderFrom(this);
    }
}
