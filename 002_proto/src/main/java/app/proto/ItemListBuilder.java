/*
 * Builds one ItemList in place. addItem, mergeFrom and mergeFromStream all append to result.items,
 * and buildPartial freezes that list and gives up result. build and buildChecked run result.b()
 * first and throw when it is false. Once result has been returned the field is null, so later
 * builds throw IllegalStateException.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class ItemListBuilder 
  extends com.google.a.bh<ItemListBuilder>
{
    /**
     * Null once buildPartial has handed the message out.
     */
    private ItemList result;

    public com.google.a.b a(com.google.a.f in, com.google.a.bd withExtensions)
    {
        return mergeFromStream(in, withExtensions);
    }

    public com.google.a.bu b(com.google.a.f in, com.google.a.bd withExtensions)
    {
        return mergeFromStream(in, withExtensions);
    }

    public com.google.a.bs c(com.google.a.br other)
    {
        return mergeFrom(other);
    }

    protected com.google.a.bg l()
    {
        return internalGetResult();
    }

    public com.google.a.bt m()
    {
        return build();
    }

    @Override
    public com.google.a.bh o() {
        return cloneBuilder();
    }

    /**
     * Merges the current result into a new builder, which gets its own ArrayList holding the same
     * items.
     */
    public ItemListBuilder cloneBuilder() {
        return create().mergeFrom(result);
    }

    private ItemListBuilder()
    {

    }

    static ItemListBuilder create()
    {
        ItemListBuilder result = new ItemListBuilder();
        result.result = new ItemList();
        return result;
    }

    protected ItemList internalGetResult()
    {
        return result;
    }

    public com.google.a.an g()
    {
        return ItemList.getDescriptor();
    }

    public boolean k()
    {
        return result.b();
    }

    public ItemList build()
    {
        // The check is skipped on a spent builder, so buildPartial can report the reuse.
        if (result != null && !k())
        {
            throw a(result);
        }
        return buildPartial();
    }

    public com.google.a.br n()
    {
        return build();
    }

    // used by parseFrom: missing required fields are reported as a parse error
    final ItemList buildChecked()
    {
        if (!k())
        {
            throw a(result).a();
        }
        return buildPartial();
    }

    public ItemList buildPartial()
    {
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }

        // The identity test skips the shared empty list. A filled list is wrapped unmodifiable, so
        // the built ItemList cannot change through it.
        if (result.items != Collections.EMPTY_LIST)
        {
            result.items = Collections.unmodifiableList(result.items);
        }

        ItemList returnMe = result;
        result = null;
        return returnMe;
    }

    public ItemListBuilder mergeFrom(com.google.a.br other)
    {
        if (other instanceof ItemList)
        {
            return mergeFrom((ItemList)other);
        }
        else
        {
            super.b(other);
            return this;
        }
    }

    public ItemListBuilder mergeFrom(ItemList other)
    {
        // The default holds no items, so returning early gives the same result.
        if (other == ItemList.getDefaultInstance())
        {
            return this;
        }

        if (!other.items.isEmpty())
        {
            // Replaces a possibly immutable empty list before addAll. Merged items follow those
            // already held.
            if (result.items.isEmpty())
            {
                result.items = new ArrayList<Snapshot8>();
            }

            result.items.addAll(other.items);
        }

        // Runs after the items are merged.
        this.b(other.c_());
        return this;
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public ItemListBuilder mergeFromStream(com.google.a.f in, com.google.a.bd withExtensions)
    {
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true)
        {
            // Tag 10 matches field 1 in ItemList.a(out), since 10 >> 3 = 1. Any other nonzero tag
            // goes to a(...), and reading stops when that returns false.
            int tag = in.v();
            switch (tag)
            {
                case 0: // end of input
                    c(unknownFields.a());
                    return this;

                default:
                    if (a(in, unknownFields, withExtensions, tag)) continue;
                    c(unknownFields.a());
                    return this;

                case 10: // each '10' is an instance of repeated Snapshot8 for which we delegate parser
                    ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
                    in.a(subBuilder, withExtensions);
                    // Each entry adds one item, in stream order.
                    addItem(subBuilder.buildPartial());
                    break;
            }
        }
    }

    public ItemListBuilder addItem(Snapshot8 item)
    {
        // Null is rejected before the list is replaced, so a failed call leaves result unchanged.
        if (item == null)
        {
            throw new NullPointerException();
        }

        if (result.items.isEmpty())
        {
            result.items = new ArrayList<Snapshot8>();
        }

        result.items.add(item);
        return this;
    }
}
