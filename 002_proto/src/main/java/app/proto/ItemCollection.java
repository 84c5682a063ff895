/*
 * Holds three repeated fields: Summary2 items as field 1, Request refs as field 2 and long ids as
 * field 3. a(out) writes each list in that field order and then c_(). a() sums the same pieces and
 * caches the total. b() checks every item and ref. Instances come from ItemCollectionBuilder,
 * which parseFrom drives through buildChecked.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ItemCollection 
  extends com.google.a.bg
{
    ItemCollection()
    {
    }

    private static final ItemCollection DEFAULT_INSTANCE = new ItemCollection();

    public static ItemCollection getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public ItemCollection getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the first
     * add and wraps it unmodifiable in buildPartial.
     */
    List<Summary2> items = Collections.emptyList();
    public List<Summary2> getItemsList()
    {
        return items;
    }

    List<Request> refs = Collections.emptyList();
    public List<Request> getRefsList()
    {
        return refs;
    }

    List<Long> ids = Collections.emptyList();
    public List<Long> getIdsList()
    {
        return ids;
    }

    /**
     * Runs at class load, so both ProviderRegistry calls finish before getDescriptor or q() can
     * read descriptor18 or accessorTable18.
     */
    static
    {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    public static final com.google.a.an getDescriptor()
    {
        return ProviderRegistry.descriptor18;
    }

    protected com.google.a.bl q()
    {
        return ProviderRegistry.accessorTable18;
    }

    /**
     * Stops at the first item or ref whose b() is false. Ids are plain longs with nothing to
     * check, so an empty collection yields true.
     */
    public final boolean b()
    {
        for (Summary2 ignored : getItemsList())
        {
            if (!ignored.b()) return false;
        }
        for (Request ignored : getRefsList())
        {
            if (!ignored.b()) return false;
        }

        return true;
    }

    public void a(com.google.a.g out)
    {
        for (Summary2 entry : getItemsList())
        {
            out.e(1, entry);
        }
        for (Request entry : getRefsList())
        {
            out.e(2, entry);
        }
        for (long entry : getIdsList())
        {
            out.f(3, entry);
        }

        c_().a(out);
    }

    /**
     * -1 means not yet computed; a real size is zero or more, so the two cannot collide.
     */
    private int memoizedSize = -1;

    public int a()
    {
        int size = memoizedSize;
        // The cached value assumes the lists do not change after the first call.
        if (size != -1) return size;

        size = 0;
        for (Summary2 entry : getItemsList())
        {
            size += com.google.a.g.c(1, entry);
        }
        for (Request entry : getRefsList())
        {
            size += com.google.a.g.c(2, entry);
        }
        int dataSize = 0;
        for (long entry : getIdsList())
        {
            dataSize += com.google.a.g.f(entry);
        }
        size += dataSize;
        // Each id adds a fixed 1 on top of its share of dataSize; for example, three ids with
        // dataSize 4 add 4 + 3 = 7.
        size += 1 * getIdsList().size();
        memoizedSize = size += c_().a();
        return size;
    }

    public static ItemCollection parseFrom(byte[] data)
    {
        // Throws through buildChecked when any nested item or ref fails b().
        return ((ItemCollectionBuilder)newBuilder().a(data)).buildChecked();
    }

    /**
     * t() hands out a fresh empty builder, u() the shared default and v() a builder already filled
     * from this instance.
     */
    @Override
    public com.google.a.bs t() {
        return newBuilderInstance();
    }

    public ItemCollectionBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static ItemCollectionBuilder newBuilder()
    {
        return ItemCollectionBuilder.create();
    }

    public static ItemCollectionBuilder newBuilder(ItemCollection parent)
    {
        return newBuilder().mergeFrom(parent);
    }

    public ItemCollectionBuilder toBuilder()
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
