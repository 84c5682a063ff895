/*
 * Holds an optional int count and an optional long timeout, each paired with its own has-flag, as
 * a message that CountersBuilder4 fills in. Writing in a(g) and sizing in a() look only at fields
 * whose flag is set, using field numbers 1 and 2, and the size is cached in memoizedSize after the
 * first call. parseFrom hands the bytes to a fresh builder and finishes with buildStrict, which
 * rejects the message unless b() reports both flags set.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bl;
import com.google.a.g;

public final class Counters6
    extends com.google.a.bg
{

    /**
     * Package-private, so in the shown code only CountersBuilder4.create and the static
     * initializer make instances; memoizedSize starts at -1, meaning not yet computed.
     */
    Counters6()
    {
        count = 0;
        timeout = 0L;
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

    public static Counters6 getDefaultInstance()
    {
        return defaultInstance;
    }

    public Counters6 getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final an getDescriptor()
    {
        return Descriptors2.fourthDescriptor;
    }

    protected bl q()
    {
        return Descriptors2.fourthAccessorTable;
    }

    public boolean getHasCount()
    {
        return hasCount;
    }

    public int getCount()
    {
        return count;
    }

    public boolean getHasTimeout()
    {
        return hasTimeout;
    }

    public long getTimeout()
    {
        return timeout;
    }

    /**
     * True only when both count and timeout were set; builders reach this through k() to decide
     * whether a build may succeed.
     */
    public final boolean b()
    {
        return hasCount && hasTimeout;
    }

    /**
     * Each field is passed to output only when its has-flag is set, so a field left at its default
     * of 0 is not written unless it was set explicitly.
     */
    public void a(g output)
    {
        if (getHasCount())
        {
            output.h(1, getCount());
        }
        if (getHasTimeout())
        {
            output.f(2, getTimeout());
        }
        c_().a(output);
    }

    /**
     * Returns the cached value when memoizedSize is not -1; otherwise it sums g.c terms for the
     * set fields plus c_().a() and stores the total. Example: with only timeout set, the result is
     * g.c(2, timeout) + c_().a().
     */
    public int a()
    {
        int i = memoizedSize;
        if (i != -1)
        {
            return i;
        }
        i = 0;
        if (getHasCount())
        {
            i = 0 + g.c(1, getCount());
        }
        int j = i;
        if (getHasTimeout())
        {
            j = i + g.c(2, getTimeout());
        }
        i = j + c_().a();
        memoizedSize = i;
        return i;
    }

    public static Counters6 parseFrom(byte data[])
    {
        return ((CountersBuilder4)newBuilder().a(data)).buildStrict();
    }

    public static CountersBuilder4 newBuilder()
    {
        return CountersBuilder4.create();
    }

    /**
     * Returns an empty builder, not a copy; newBuilderForThis is the method that carries this
     * message's fields over.
     */
    public CountersBuilder4 toBuilder()
    {
        return newBuilder();
    }

    public static CountersBuilder4 newBuilder(Counters6 counters6)
    {
        return newBuilder().mergeFrom(counters6);
    }

    public CountersBuilder4 newBuilderForThis()
    {
        return newBuilder(this);
    }

    private static final Counters6 defaultInstance;
    boolean hasCount;
    int count;
    boolean hasTimeout;
    long timeout;
    private int memoizedSize;

    /**
     * The default instance is made before the two Descriptors2 calls, whose results are dropped;
     * calling them makes sure Descriptors2 is initialised together with this class.
     */
    static 
    {
        defaultInstance = new Counters6();
        Descriptors2.getFileDescriptor();
        Descriptors2.initialize();
    }
}
