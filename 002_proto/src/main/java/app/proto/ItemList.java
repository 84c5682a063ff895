/*
 * Holds one repeated field, Snapshot8 items as field 1, and is built by ItemListBuilder. a(out)
 * writes each item and then c_(). a() sums the same parts and caches the total. b() holds only
 * when every item's b() does. Descriptor data comes from MessageDescriptors, which is set up in
 * the static block at class load.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ItemList 
  extends com.google.a.bg
{
    ItemList()
    {
    }

    private static final ItemList DEFAULT_INSTANCE = new ItemList();

    public static ItemList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public ItemList getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays the shared empty list until a builder adds the first item.
     */
    List<Snapshot8> items = Collections.emptyList();
    public List<Snapshot8> getItemsList()
    {
        return items;
    }

    static
    {
        MessageDescriptors.getDescriptor();
        MessageDescriptors.registerAllExtensions();
    }

    public static final com.google.a.an getDescriptor()
    {
        return MessageDescriptors.checkpointAccessorA;
    }

    protected com.google.a.bl q()
    {
        return MessageDescriptors.checkpointFieldB;
    }

    /**
     * An empty list yields true; any single failing item yields false.
     */
    public final boolean b()
    {
        for (Snapshot8 ignored : getItemsList())
        {
            if (!ignored.b()) return false;
        }

        return true;
    }

    public void a(com.google.a.g out)
    {
        for (Snapshot8 item : getItemsList())
        {
            out.e(1, item);
        }
        c_().a(out);
    }

    /**
     * -1 marks a size not computed yet; later calls return the stored total unchanged.
     */
    private int memoizedSize = -1;

    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (Snapshot8 item : getItemsList())
        {
            size += com.google.a.g.c(1, item);
        }
        memoizedSize = size += c_().a();
        return size;
    }

    public static ItemList parseFrom(byte[] data)
    {
        // Throws through buildChecked when any nested item fails b().
        return ((ItemListBuilder)newBuilder().a(data)).buildChecked();
    }

    @Override
    public com.google.a.bs t() {
        return newBuilderInstance();
    }

    public ItemListBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static ItemListBuilder newBuilder()
    {
        return ItemListBuilder.create();
    }

    public static ItemListBuilder newBuilder(ItemList parent)
    {
        return newBuilder().mergeFrom(parent);
    }

    public ItemListBuilder toBuilder()
    {
        return newBuilder(this);
    }

    @Override
    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.bu v() {
        return toBuilder();
    }
}
