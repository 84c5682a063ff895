/*
 * Holds a list of Integer dirtyHandlers_, a Preferences header guarded by hasDirty, and an
 * optional int flag, as a message built by PageBuilder. a(g) writes each list element as field 1,
 * then the header as field 2 when hasDirty is set, then flag as field 3. a() computes the matching
 * size and caches it in memoizedSize. Since b() always returns true, parseFrom's buildStrict does
 * not reject input for a missing field.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.g;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SyncState2
    extends bg
{

    /**
     * The list starts as the shared immutable Collections.emptyList() and the header as
     * Preferences.getDefault(), so the getters never return null on a new instance.
     */
    SyncState2()
    {
        dirtyHandlers_ = Collections.emptyList();
        header = Preferences.getDefault();
        flag = 0;
        memoizedSize = -1;
    }

    public com.google.a.bs t()
    {
        return toBuilder();
    }

    public com.google.a.br u()
    {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v()
    {
        return newBuilderForThis();
    }

    public static SyncState2 getDefaultInstance()
    {
        return defaultInstance;
    }

    public SyncState2 getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final an getDescriptor()
    {
        return ProtoDescriptors3.descriptor5;
    }

    protected bl q()
    {
        return ProtoDescriptors3.accessorTable5;
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<Integer> getDirtyHandlersList()
    {
        return dirtyHandlers_;
    }

    public boolean getHasDirty()
    {
        return hasDirty;
    }

    public Preferences getHeader()
    {
        return header;
    }

    public boolean getHasFlag()
    {
        return hasFlag;
    }

    public int getFlag()
    {
        return flag;
    }

    public final boolean b()
    {
        return true;
    }

    /**
     * The for-loop's update clause does the writing: the body fetches the next element and the
     * update passes it to output.h with field number 1, so elements go out in list order.
     */
    public void a(g output)
    {
        Integer integer;
        for (Iterator iterator = getDirtyHandlersList().iterator(); iterator.hasNext(); output.h(1, integer.intValue()))
        {
            integer = (Integer)iterator.next();
        }

        if (getHasDirty())
        {
            output.e(2, getHeader());
        }
        if (getHasFlag())
        {
            output.h(3, getFlag());
        }
        c_().a(output);
    }

    /**
     * The list term is the sum of g.c(value) over the elements plus one per element. For example,
     * [3, 5] adds g.c(3) + g.c(5) + 2, before the header and flag terms and c_().a() are added;
     * the total is cached and later calls return it.
     */
    public int a()
    {
        int j = memoizedSize;
        int i = j;
        if (j == -1)
        {
            int k = 0;
            for (Iterator iterator = getDirtyHandlersList().iterator(); iterator.hasNext();)
            {
                k += g.c(((Integer)iterator.next()).intValue());
            }

            int l = 0 + k;
            i = l + getDirtyHandlersList().size();
            j = i;
            if (getHasDirty())
            {
                j = i + g.c(2, getHeader());
            }
            k = j;
            if (getHasFlag())
            {
                k = j + g.c(3, getFlag());
            }
            i = k + c_().a();
            memoizedSize = i;
        }
        return i;
    }

    public static SyncState2 parseFrom(byte data[])
    {
        return ((PageBuilder)newBuilder().a(data)).buildStrict();
    }

    public static PageBuilder newBuilder()
    {
        return PageBuilder.newBuilder();
    }

    /**
     * Returns an empty PageBuilder; newBuilderForThis is the one that merges this message in
     * through mergeFromValue.
     */
    public PageBuilder toBuilder()
    {
        return newBuilder();
    }

    public static PageBuilder newBuilder(SyncState2 syncstate)
    {
        return newBuilder().mergeFromValue(syncstate);
    }

    public PageBuilder newBuilderForThis()
    {
        return newBuilder(this);
    }

    private static final SyncState2 defaultInstance;
    List<Integer> dirtyHandlers_;
    boolean hasDirty;
    Preferences header;
    boolean hasFlag;
    int flag;
    private int memoizedSize;

    static 
    {
        defaultInstance = new SyncState2();
        ProtoDescriptors3.getDescriptor();
        ProtoDescriptors3.assignDescriptors();
    }
}
