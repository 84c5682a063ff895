/*
 * Accumulates one ItemCollection in place and hands it out once. The add methods and mergeFrom
 * append to result's lists, and mergeFromStream reads tags and routes them to the same add
 * methods. build, buildChecked or buildPartial then freeze the lists and release result. After
 * that, result is null, so the builder cannot produce a second message.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class ItemCollectionBuilder extends com.google.a.bh<ItemCollectionBuilder>
{
    /**
     * The message under construction; it is null once buildPartial has returned it.
     */
    private ItemCollection result;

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
    public com.google.a.bh o()
    {
        return cloneBuilder();
    }

    /**
     * Merges the current result into a fresh builder, so the copy gets its own ArrayLists holding
     * the same elements instead of sharing lists.
     */
    public ItemCollectionBuilder cloneBuilder()
    {
        return create().mergeFrom(result);
    }

    private ItemCollectionBuilder()
    {

    }

    /**
     * The constructor is private, so this is the only way to get a builder whose result is
     * non-null.
     */
    static ItemCollectionBuilder create()
    {
        ItemCollectionBuilder result = new ItemCollectionBuilder();
        result.result = new ItemCollection();
        return result;
    }

    protected ItemCollection internalGetResult()
    {
        return result;
    }

    public com.google.a.an g()
    {
        return ItemCollection.getDescriptor();
    }

    public boolean k()
    {
        return result.b();
    }

    public ItemCollection build()
    {
        // When result is already null, the check is skipped and buildPartial raises the
        // IllegalStateException instead.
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
    final ItemCollection buildChecked()
    {
        if (!k())
        {
            throw a(result).a();
        }
        return buildPartial();
    }

    public ItemCollection buildPartial()
    {
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }

        // The identity test leaves the shared empty list alone. A list this builder filled is
        // wrapped unmodifiable, so the built message cannot be changed through it.
        if (result.items != Collections.EMPTY_LIST)
        {
            result.items = Collections.unmodifiableList(result.items);
        }
        if (result.refs != Collections.EMPTY_LIST)
        {
            result.refs = Collections.unmodifiableList(result.refs);
        }
        if (result.ids != Collections.EMPTY_LIST)
        {
            result.ids = Collections.unmodifiableList(result.ids);
        }

        ItemCollection returnMe = result;
        // Dropping the reference makes a second build call fail instead of handing out the same
        // object twice.
        result = null;
        return returnMe;
    }

    public ItemCollectionBuilder mergeFrom(com.google.a.br other)
    {
        if (other instanceof ItemCollection)
        {
            return mergeFrom((ItemCollection)other);
        }
        else
        {
            super.b(other);
            return this;
        }
    }

    public ItemCollectionBuilder mergeFrom(ItemCollection other)
    {
        // This is an identity check on the shared default only. The default has every list empty,
        // so returning early skips work without changing the outcome.
        if (other == ItemCollection.getDefaultInstance())
        {
            return this;
        }

        if (!other.items.isEmpty())
        {
            // An empty list here may be the immutable Collections.emptyList, whose addAll would
            // throw UnsupportedOperationException, so it is replaced first. Merged entries land
            // after those already held, in their own order.
            if (result.items.isEmpty())
            {
                result.items = new ArrayList<Summary2>();
            }

            result.items.addAll(other.items);
        }
        if (!other.refs.isEmpty())
        {
            if (result.refs.isEmpty())
            {
                result.refs = new ArrayList<Request>();
            }

            result.refs.addAll(other.refs);
        }
        if (!other.ids.isEmpty())
        {
            if (result.ids.isEmpty())
            {
                result.ids = new ArrayList<Long>();
            }

            result.ids.addAll(other.ids);
        }

        // Runs last, after all three lists are merged.
        b(other.c_());
        return this;
    }

    @Override
    public com.google.a.b b(com.google.a.br other)
    {
        return mergeFrom(other);
    }

    public ItemCollectionBuilder mergeFromStream(com.google.a.f in, com.google.a.bd withExtensions)
    {
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        // Tags 10, 18 and 24 match field numbers 1, 2 and 3 written in ItemCollection.a(out): 10
        // >> 3 = 1, 18 >> 3 = 2, 24 >> 3 = 3. The loop ends on tag 0, or when a(...) returns false
        // for an unlisted tag. Both exits call c(unknownFields.a()) first.
        while (true)
        {
            int tag = in.v();
            switch (tag)
            {
                case 0:
                    c(unknownFields.a());
                    return this;

                default: if (a(in, unknownFields, withExtensions, tag)) continue;
                    c(unknownFields.a());
                    return this;

                case 10:
                    MetricsBuilder4 itemBuilder = Summary2.newBuilder();
                    in.a(itemBuilder, withExtensions);
                    // Each tag 10 entry appends one more item, so a stream with two such entries
                    // yields a two-item list in stream order. ItemCollection.b() still visits
                    // every added item when buildChecked runs.
                    addItem(itemBuilder.buildPartial());
                    break;
                case 18:
                    RequestBuilder refBuilder = Request.newBuilder();
                    in.a(refBuilder, withExtensions);
                    addRef(refBuilder.buildPartial());
                    break;
                case 24:
                    // One id is read per tag 24 entry.
                    addId(in.x());
                    break;
            }
        }
    }

    public ItemCollectionBuilder addItem(Summary2 item)
    {
        if (item == null)
        {
            throw new NullPointerException();
        }

        // Same empty-list replacement as in mergeFrom. The null check above throws before the list
        // is touched, so a failed call leaves result unchanged.
        if (result.items.isEmpty())
        {
            result.items = new ArrayList<Summary2>();
        }

        result.items.add(item);
        return this;
    }

    public ItemCollectionBuilder addRef(Request ref)
    {
        if (ref == null)
        {
            throw new NullPointerException();
        }

        if (result.refs.isEmpty())
        {
            result.refs = new ArrayList<Request>();
        }

        result.refs.add(ref);
        return this;
    }

    public ItemCollectionBuilder addId(long id)
    {
        // Takes a primitive, so no null check is needed; the value is boxed into the list.
        if (result.ids.isEmpty())
        {
            result.ids = new ArrayList<Long>();
        }

        result.ids.add(id);
        return this;
    }
}
