/*
 * Holds one message made of two lists of Limits2 and one list of ints, and turns it into bytes.
 * BundleBuilder2 fills a fresh instance's lists and hands it over. On the built message, b()
 * validates the nested items, and a(output) writes the three lists as fields 1, 2 and 3 in list
 * order. a() adds up the same fields and caches the total. An instance nobody appended to keeps
 * the shared empty lists and writes only what c_() holds.
 */
package app.proto;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Bundle3 extends com.google.a.bg
{

    /**
     * t, u and v return the same objects as newBuilderForType, defaultInstance and toBuilderFrom,
     * under the return types the base class declares.
     */
    public com.google.a.bs t()
    {
        return newBuilderForType();
    }

    public com.google.a.br u()
    {
        return defaultInstance();
    }

    public com.google.a.bu v()
    {
        return toBuilderFrom();
    }

    /**
     * Package-private, so outside the package instances come from BundleBuilder2.create(); a
     * memoizedSize of -1 marks the size as not yet computed.
     */
    Bundle3()
    {
        items = Collections.emptyList();
        codes = Collections.emptyList();
        extraItems = Collections.emptyList();
        memoizedSize = -1;
    }

    public static Bundle3 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public Bundle3 defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor()
    {
        return ProtoDescriptors.messageDescriptor6;
    }

    protected com.google.a.bl q()
    {
        return ProtoDescriptors.messageAccessorTable6;
    }

    public List<Limits2> getItemsList()
    {
        return items;
    }

    public List<Integer> getCodesList()
    {
        return codes;
    }

    public List<Limits2> getExtraItemsList()
    {
        return extraItems;
    }

    /**
     * Returns false at the first Limits2 in items or extraItems whose own b() is false; the int
     * codes are never inspected, and empty lists pass.
     */
    public final boolean b()
    {
        for (Iterator<Limits2> iterator = getItemsList().iterator(); iterator.hasNext();)
        {
            if (!iterator.next().b())
            {
                return false;
            }
        }

        for (Iterator<Limits2> iterator1 = getExtraItemsList().iterator(); iterator1.hasNext();)
        {
            if (!iterator1.next().b())
            {
                return false;
            }
        }

        return true;
    }

    public void a(com.google.a.g output)
    {
        Limits2 limits2;
        // Each element is written in the loop's update clause, after the body has fetched it; the
        // field order 1, 2, 3 here must stay in step with the sizes summed in a().
        for (Iterator<Limits2> iterator = getItemsList().iterator(); iterator.hasNext(); output.e(1, limits2))
        {
            limits2 = iterator.next();
        }

        int i;
        for (Iterator<Integer> iterator1 = getCodesList().iterator(); iterator1.hasNext(); output.h(2, i))
        {
            i = iterator1.next().intValue();
        }

        for (Iterator<Limits2> iterator2 = getExtraItemsList().iterator(); iterator2.hasNext(); output.e(3, limits2))
        {
            limits2 = iterator2.next();
        }

        c_().a(output);
    }

    public int a()
    {
        // After the first call the total sits in memoizedSize, so later calls return it without
        // walking the lists again.
        int i = memoizedSize;
        if (i != -1)
        {
            return i;
        }
        int j = 0;
        for (Iterator<Limits2> iterator = getItemsList().iterator(); iterator.hasNext();)
        {
            Limits2 limits2 = iterator.next();
            j += com.google.a.g.c(1, limits2);
        }

        // Example: with codes [7, 9], k is the sum of the two c(int) results, and j then gains k
        // plus 2 tag bytes.
        int k = 0;
        for (Iterator<Integer> iterator1 = getCodesList().iterator(); iterator1.hasNext();)
        {
            Integer integer = iterator1.next();
            k += com.google.a.g.c(integer.intValue());
        }

        // one tag byte per repeated int element
        j = (j + k) + 1 * getCodesList().size();
        for (Iterator<Limits2> iterator2 = getExtraItemsList().iterator(); iterator2.hasNext();)
        {
            Limits2 limits2 = iterator2.next();
            j += com.google.a.g.c(3, limits2);
        }

        j += c_().a();
        memoizedSize = j;
        return j;
    }

    public static Bundle3 parseFrom(byte data[])
    {
        // A failed b() on any nested item in the parsed bytes makes buildOrThrow throw instead of
        // returning a message.
        return ((BundleBuilder2)newBuilder().a(data)).buildOrThrow();
    }

    public static BundleBuilder2 newBuilder()
    {
        return BundleBuilder2.create();
    }

    public BundleBuilder2 newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * Copies the list contents of bundle3 into a new builder; the source is left unchanged and the
     * Limits2 elements are shared, not copied.
     */
    public static BundleBuilder2 newBuilderFrom(Bundle3 bundle3)
    {
        return newBuilder().mergeFromBundle(bundle3);
    }

    public BundleBuilder2 toBuilderFrom()
    {
        return newBuilderFrom(this);
    }

    /**
     * Shared instance returned by both getters and skipped by identity in
     * BundleBuilder2.mergeFromBundle.
     */
    private static final Bundle3 DEFAULT_INSTANCE;
    /**
     * Package-private so BundleBuilder2 can swap in ArrayLists and later read-only wrappers; the
     * constructor sets each one to the empty list, and the shown code only assigns non-null lists.
     */
    List<Limits2> items;
    List<Integer> codes;
    List<Limits2> extraItems;
    private int memoizedSize;

    static 
    {
        DEFAULT_INSTANCE = new Bundle3();
        ProtoDescriptors.getDescriptor();
        ProtoDescriptors.initialize();
    }
}
