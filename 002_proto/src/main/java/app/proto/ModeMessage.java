/*
 * Carries one optional int, mode, with its has-flag hasMode, as a message that ModeMessageBuilder
 * fills in. a(g) writes field 1 only when hasMode is set, and a() caches the matching size in
 * memoizedSize. Because b() always returns true, parseFrom's buildExact never fails on a missing
 * field.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.g;

public final class ModeMessage
    extends bg
{

    ModeMessage()
    {
        mode = 0;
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

    public static ModeMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    public ModeMessage getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final an getDescriptor()
    {
        return ProtoDescriptors3.descriptor4;
    }

    protected bl q()
    {
        return ProtoDescriptors3.accessorTable4;
    }

    public boolean getHasMode()
    {
        return hasMode;
    }

    public int getMode()
    {
        return mode;
    }

    /**
     * No field is required, so every instance counts as complete, including the default one.
     */
    public final boolean b()
    {
        return true;
    }

    public void a(g output)
    {
        if (getHasMode())
        {
            output.h(1, getMode());
        }
        c_().a(output);
    }

    /**
     * memoizedSize of -1 means not yet computed; after the first call, later calls return the
     * stored sum. With hasMode unset, the sum is just c_().a().
     */
    public int a()
    {
        int j = memoizedSize;
        int i = j;
        if (j == -1)
        {
            i = 0;
            if (getHasMode())
            {
                i = 0 + g.c(1, getMode());
            }
            i += c_().a();
            memoizedSize = i;
        }
        return i;
    }

    public static ModeMessage parseFrom(byte data[])
    {
        return ((ModeMessageBuilder)newBuilder().a(data)).buildExact();
    }

    public static ModeMessageBuilder newBuilder()
    {
        return ModeMessageBuilder.create();
    }

    /**
     * Returns an empty builder rather than a copy; newBuilderForThis copies this message's mode.
     */
    public ModeMessageBuilder toBuilder()
    {
        return newBuilder();
    }

    public static ModeMessageBuilder newBuilder(ModeMessage modemessage)
    {
        return newBuilder().mergeFrom(modemessage);
    }

    public ModeMessageBuilder newBuilderForThis()
    {
        return newBuilder(this);
    }

    private static final ModeMessage defaultInstance;
    boolean hasMode;
    int mode;
    private int memoizedSize;

    /**
     * Makes the default instance, then calls ProtoDescriptors3 so that class is initialised with
     * this one.
     */
    static 
    {
        defaultInstance = new ModeMessage();
        ProtoDescriptors3.getDescriptor();
        ProtoDescriptors3.assignDescriptors();
    }
}
