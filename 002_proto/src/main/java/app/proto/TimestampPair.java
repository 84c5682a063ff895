/*
 * Holds two optional long values, start and end, each with a has-flag, as a message that
 * TimestampPairBuilder fills in. a(g) writes start as field 1 and end as field 2, only when
 * flagged, and a() caches the matching size in memoizedSize. b() always returns true, so
 * parseFrom's buildExact accepts input with either or both fields missing.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.g;

public final class TimestampPair
    extends bg
{

    /**
     * Both values default to 0 with their flags false; memoizedSize of -1 marks the size as not
     * yet computed.
     */
    TimestampPair()
    {
        start = 0L;
        end = 0L;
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

    public static TimestampPair getDefaultInstance()
    {
        return defaultInstance;
    }

    public TimestampPair getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final an getDescriptor()
    {
        return Descriptors2.firstDescriptor;
    }

    protected bl q()
    {
        return Descriptors2.firstAccessorTable;
    }

    public boolean getHasStart()
    {
        return hasStart;
    }

    public long getStart()
    {
        return start;
    }

    public boolean getHasEnd()
    {
        return hasEnd;
    }

    public long getEnd()
    {
        return end;
    }

    /**
     * Neither field is required, so any instance, including one with end before start, counts as
     * complete.
     */
    public final boolean b()
    {
        return true;
    }

    public void a(g output)
    {
        if (getHasStart())
        {
            output.f(1, getStart());
        }
        if (getHasEnd())
        {
            output.f(2, getEnd());
        }
        c_().a(output);
    }

    /**
     * Example: with only end set, the size is g.c(2, end) + c_().a(); this is stored in
     * memoizedSize and returned unchanged on later calls.
     */
    public int a()
    {
        int j = memoizedSize;
        int i = j;
        if (j == -1)
        {
            i = 0;
            if (getHasStart())
            {
                i = 0 + g.c(1, getStart());
            }
            int k = i;
            if (getHasEnd())
            {
                k = i + g.c(2, getEnd());
            }
            i = k + c_().a();
            memoizedSize = i;
        }
        return i;
    }

    public static TimestampPair parseFrom(byte data[])
    {
        return ((TimestampPairBuilder)newBuilder().a(data)).buildExact();
    }

    public static TimestampPairBuilder newBuilder()
    {
        return TimestampPairBuilder.create();
    }

    /**
     * Gives an empty builder; newBuilderForThis copies start and end.
     */
    public TimestampPairBuilder toBuilder()
    {
        return newBuilder();
    }

    public static TimestampPairBuilder newBuilder(TimestampPair timestamppair)
    {
        return newBuilder().mergeFrom(timestamppair);
    }

    public TimestampPairBuilder newBuilderForThis()
    {
        return newBuilder(this);
    }

    private static final TimestampPair defaultInstance;
    boolean hasStart;
    long start;
    boolean hasEnd;
    long end;
    private int memoizedSize;

    /**
     * Creates the default instance, then calls Descriptors2 so that class is initialised with this
     * one.
     */
    static 
    {
        defaultInstance = new TimestampPair();
        Descriptors2.getFileDescriptor();
        Descriptors2.initialize();
    }
}
