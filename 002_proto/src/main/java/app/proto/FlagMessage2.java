/*
 * Carries a single int, stored in count but guarded by the has-flag hasFlag, as a message filled
 * in by FlagMessageBuilder. Serialization and the cached size in a() include field 1 only when
 * hasFlag is set. b() reports the message complete only in that case, so parseFrom, which ends
 * with buildStrict, rejects input that lacks the field.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.g;

public final class FlagMessage2
    extends bg
{

    FlagMessage2()
    {
        count = 0;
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

    public static FlagMessage2 getDefaultInstance()
    {
        return defaultInstance;
    }

    public FlagMessage2 getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final an getDescriptor()
    {
        return Descriptors2.fifthDescriptor;
    }

    protected bl q()
    {
        return Descriptors2.fifthAccessorTable;
    }

    public boolean getHasFlag()
    {
        return hasFlag;
    }

    public int getCount()
    {
        return count;
    }

    /**
     * Completeness depends only on hasFlag; a count of 0 with hasFlag set still counts as present.
     */
    public final boolean b()
    {
        return hasFlag;
    }

    public void a(g output)
    {
        if (getHasFlag())
        {
            output.h(1, getCount());
        }
        c_().a(output);
    }

    /**
     * Computes the size once and caches it in memoizedSize, where -1 means not yet computed; with
     * hasFlag unset the size is just c_().a().
     */
    public int a()
    {
        int j = memoizedSize;
        int i = j;
        if (j == -1)
        {
            i = 0;
            if (getHasFlag())
            {
                i = 0 + g.c(1, getCount());
            }
            i += c_().a();
            memoizedSize = i;
        }
        return i;
    }

    public static FlagMessage2 parseFrom(byte data[])
    {
        return ((FlagMessageBuilder)newBuilder().a(data)).buildStrict();
    }

    public static FlagMessageBuilder newBuilder()
    {
        return FlagMessageBuilder.create();
    }

    /**
     * Gives an empty builder; newBuilderForThis is the method that copies this message.
     */
    public FlagMessageBuilder toBuilder()
    {
        return newBuilder();
    }

    public static FlagMessageBuilder newBuilder(FlagMessage2 flagmessage2)
    {
        return newBuilder().mergeFrom(flagmessage2);
    }

    public FlagMessageBuilder newBuilderForThis()
    {
        return newBuilder(this);
    }

    private static final FlagMessage2 defaultInstance;
    boolean hasFlag;
    int count;
    private int memoizedSize;

    /**
     * Creates the default instance first, then calls Descriptors2 so that class is initialised
     * alongside this one.
     */
    static 
    {
        defaultInstance = new FlagMessage2();
        Descriptors2.getFileDescriptor();
        Descriptors2.initialize();
    }
}
