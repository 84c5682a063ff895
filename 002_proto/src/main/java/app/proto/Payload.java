/*
 * Holds six lists of Limits2 and two lists of ints, and checks, writes and sizes them.
 * PayloadBuilder fills a fresh instance and freezes its lists on build. b() walks the six Limits2
 * lists, a(output) writes all eight lists as fields 1 to 8, and a() adds up the same fields and
 * caches the total. Field numbers follow declaration order rather than the names: firstItems to
 * thirdItems are 1 to 3, firstCodes and secondCodes 4 and 5, and fourthItems to sixthItems 6 to 8.
 */
package app.proto;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Payload extends com.google.a.bg
{
    /**
     * Shared instance returned by both getters and skipped by identity in
     * PayloadBuilder.mergeFromPayload.
     */
    private static final Payload DEFAULT_INSTANCE;

    /**
     * t, u and v return the same objects as newBuilderForType, defaultInstance and toBuilderFrom,
     * under the base-class return types.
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
     * Each list starts as the shared empty list rather than null; a memoizedSize of -1 means the
     * size has not been computed yet.
     */
    Payload()
    {
        firstItems = Collections.emptyList();
        secondItems = Collections.emptyList();
        thirdItems = Collections.emptyList();
        firstCodes = Collections.emptyList();
        secondCodes = Collections.emptyList();
        fourthItems = Collections.emptyList();
        fifthItems = Collections.emptyList();
        sixthItems = Collections.emptyList();
        memoizedSize = -1;
    }

    public static Payload getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public Payload defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor()
    {
        return ProtoDescriptors.messageDescriptor12;
    }

    protected com.google.a.bl q()
    {
        return ProtoDescriptors.messageAccessorTable12;
    }

    /**
     * The getters return the stored list itself; on a built instance that is a read-only wrapper
     * or the shared empty list, so adding through it throws.
     */
    public List<Limits2> getFirstItemsList()
    {
        return firstItems;
    }

    public List<Limits2> getSecondItemsList()
    {
        return secondItems;
    }

    public List<Limits2> getThirdItemsList()
    {
        return thirdItems;
    }

    public List<Integer> getFirstCodesList()
    {
        return firstCodes;
    }

    public List<Integer> getSecondCodesList()
    {
        return secondCodes;
    }

    public List<Limits2> getFourthItemsList()
    {
        return fourthItems;
    }

    public List<Limits2> getFifthItemsList()
    {
        return fifthItems;
    }

    public List<Limits2> getSixthItemsList()
    {
        return sixthItems;
    }

    /**
     * Stops at the first Limits2, checked in field order 1, 2, 3, 6, 7, 8, whose b() is false; the
     * two code lists are never inspected, and an instance with all lists empty passes.
     */
    public final boolean b()
    {
        for (Iterator<Limits2> iterator = getFirstItemsList().iterator(); iterator.hasNext();)
        {
            if (!iterator.next().b())
            {
                return false;
            }
        }

        for (Iterator<Limits2> iterator1 = getSecondItemsList().iterator(); iterator1.hasNext();)
        {
            if (!iterator1.next().b())
            {
                return false;
            }
        }

        for (Iterator<Limits2> iterator2 = getThirdItemsList().iterator(); iterator2.hasNext();)
        {
            if (!iterator2.next().b())
            {
                return false;
            }
        }

        for (Iterator<Limits2> iterator3 = getFourthItemsList().iterator(); iterator3.hasNext();)
        {
            if (!iterator3.next().b())
            {
                return false;
            }
        }

        for (Iterator<Limits2> iterator4 = getFifthItemsList().iterator(); iterator4.hasNext();)
        {
            if (!iterator4.next().b())
            {
                return false;
            }
        }

        for (Iterator<Limits2> iterator5 = getSixthItemsList().iterator(); iterator5.hasNext();)
        {
            if (!iterator5.next().b())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Fields go out in ascending number, each element written by the update clause of its loop
     * after the body fetched it; content from c_() follows last.
     */
    public void a(com.google.a.g output)
    {
        Limits2 limits2;
        for (Iterator<Limits2> iterator = getFirstItemsList().iterator(); iterator.hasNext(); output.e(1, limits2))
        {
            limits2 = iterator.next();
        }

        for (Iterator<Limits2> iterator1 = getSecondItemsList().iterator(); iterator1.hasNext(); output.e(2, limits2))
        {
            limits2 = iterator1.next();
        }

        for (Iterator<Limits2> iterator2 = getThirdItemsList().iterator(); iterator2.hasNext(); output.e(3, limits2))
        {
            limits2 = iterator2.next();
        }

        int i;
        for (Iterator<Integer> iterator3 = getFirstCodesList().iterator(); iterator3.hasNext(); output.h(4, i))
        {
            i = iterator3.next().intValue();
        }

        for (Iterator<Integer> iterator4 = getSecondCodesList().iterator(); iterator4.hasNext(); output.h(5, i))
        {
            i = iterator4.next().intValue();
        }

        for (Iterator<Limits2> iterator5 = getFourthItemsList().iterator(); iterator5.hasNext(); output.e(6, limits2))
        {
            limits2 = iterator5.next();
        }

        for (Iterator<Limits2> iterator6 = getFifthItemsList().iterator(); iterator6.hasNext(); output.e(7, limits2))
        {
            limits2 = iterator6.next();
        }

        for (Iterator<Limits2> iterator7 = getSixthItemsList().iterator(); iterator7.hasNext(); output.e(8, limits2))
        {
            limits2 = iterator7.next();
        }

        c_().a(output);
    }

    /**
     * Must count exactly what a(output) writes, so a field added to or reordered in one method
     * needs the same change in the other.
     */
    public int a()
    {
        int i = memoizedSize;
        if (i != -1)
        {
            return i;
        }
        int j = 0;
        for (Iterator<Limits2> iterator = getFirstItemsList().iterator(); iterator.hasNext();)
        {
            Limits2 limits2 = iterator.next();
            j += com.google.a.g.c(1, limits2);
        }

        for (Iterator<Limits2> iterator1 = getSecondItemsList().iterator(); iterator1.hasNext();)
        {
            Limits2 limits2 = iterator1.next();
            j += com.google.a.g.c(2, limits2);
        }

        for (Iterator<Limits2> iterator2 = getThirdItemsList().iterator(); iterator2.hasNext();)
        {
            Limits2 limits2 = iterator2.next();
            j += com.google.a.g.c(3, limits2);
        }

        // Example: firstCodes [1, 2, 3] adds the three c(int) results to k, and the next step adds
        // 3 tag bytes, one per element.
        int k = 0;
        for (Iterator<Integer> iterator3 = getFirstCodesList().iterator(); iterator3.hasNext();)
        {
            Integer integer = iterator3.next();
            k += com.google.a.g.c(integer.intValue());
        }

        // each repeated int field adds one tag byte per element
        j = (j + k) + 1 * getFirstCodesList().size();
        // secondCodes are sized the same way into l, plus one tag byte each.
        int l = 0;
        for (Iterator<Integer> iterator4 = getSecondCodesList().iterator(); iterator4.hasNext();)
        {
            Integer integer = iterator4.next();
            l += com.google.a.g.c(integer.intValue());
        }

        j = j + l + 1 * getSecondCodesList().size();
        for (Iterator<Limits2> iterator5 = getFourthItemsList().iterator(); iterator5.hasNext();)
        {
            Limits2 limits2 = iterator5.next();
            j += com.google.a.g.c(6, limits2);
        }

        for (Iterator<Limits2> iterator6 = getFifthItemsList().iterator(); iterator6.hasNext();)
        {
            Limits2 limits2 = iterator6.next();
            j += com.google.a.g.c(7, limits2);
        }

        for (Iterator<Limits2> iterator7 = getSixthItemsList().iterator(); iterator7.hasNext();)
        {
            Limits2 limits2 = iterator7.next();
            j += com.google.a.g.c(8, limits2);
        }

        // The cached total is kept for the life of the instance; the shown code resets
        // memoizedSize nowhere.
        j = c_().a() + j;
        memoizedSize = j;
        return j;
    }

    /**
     * A failed b() on any nested item in the parsed bytes makes buildOrThrow throw instead of
     * returning.
     */
    public static Payload parseFrom(byte data[])
    {
        return ((PayloadBuilder)newBuilder().a(data)).buildOrThrow();
    }

    public static PayloadBuilder newBuilder()
    {
        return PayloadBuilder.create();
    }

    public PayloadBuilder newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * Copies the lists' contents into a new builder; the Limits2 elements themselves are shared,
     * not copied.
     */
    public static PayloadBuilder newBuilderFrom(Payload payload)
    {
        return newBuilder().mergeFromPayload(payload);
    }

    public PayloadBuilder toBuilderFrom()
    {
        return newBuilderFrom(this);
    }

    /**
     * Package-private so PayloadBuilder can replace the shared empty lists with ArrayLists and
     * later with read-only wrappers.
     */
    List<Limits2> firstItems;
    List<Limits2> secondItems;
    List<Limits2> thirdItems;
    List<Integer> firstCodes;
    List<Integer> secondCodes;
    List<Limits2> fourthItems;
    List<Limits2> fifthItems;
    List<Limits2> sixthItems;
    private int memoizedSize;

    static 
    {
        DEFAULT_INSTANCE = new Payload();
        ProtoDescriptors.getDescriptor();
        ProtoDescriptors.initialize();
    }
}
