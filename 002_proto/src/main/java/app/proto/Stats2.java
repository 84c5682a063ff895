/*
 * Holds eight optional fields numbered 1 to 8: longs offset, limit, created and seed, ints weight
 * and priority, a string name and a nested Config3 timeout. Each field pairs a value with a has
 * flag. a(out) writes, and a() sizes, only the flagged fields in number order, then adds c_(). b()
 * always holds. Building and parsing go through ProfileBuilder, using its newBuilder, mergeFields
 * and buildStrict.
 */
package app.proto;

public final class Stats2 
  extends com.google.a.bg
{
    Stats2()
    {
    }

    private static final Stats2 DEFAULT_INSTANCE = new Stats2();

    public static Stats2 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public Stats2 getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public boolean hasOffset()
    {
        return hasOffset;
    }
    boolean hasOffset;
    /**
     * getOffset returns 0 both when unset and when set to 0; only hasOffset tells the two apart,
     * and the same holds for the other numeric fields.
     */
    long offset = 0L;
    public long getOffset()
    {
        return offset;
    }

    public boolean hasLimit()
    {
        return hasLimit;
    }
    boolean hasLimit;
    long limit = 0L;
    public long getLimit()
    {
        return limit;
    }

    public boolean hasWeight()
    {
        return hasWeight;
    }
    boolean hasWeight;
    int weight = 0;
    public int getWeight()
    {
        return weight;
    }

    public boolean hasName()
    {
        return hasName;
    }
    boolean hasName;
    String name = "";
    public String getName()
    {
        return name;
    }

    public boolean hasTimeout()
    {
        return hasTimeout;
    }
    boolean hasTimeout;
    /**
     * Starts as Config3's shared default rather than null; hasTimeout tells whether a value was
     * set.
     */
    Config3 timeout = Config3.getDefaultInstance();
    public Config3 getTimeout()
    {
        return timeout;
    }

    public boolean hasCreated()
    {
        return hasCreated;
    }
    boolean hasCreated;
    long created = 0L;
    public long getCreated()
    {
        return created;
    }

    public boolean hasPriority()
    {
        return hasPriority;
    }
    boolean hasPriority;
    int priority = 0;
    public int getPriority()
    {
        return priority;
    }

    public boolean hasSeed()
    {
        return hasSeed;
    }
    boolean hasSeed;
    long seed = 0L;
    public long getSeed()
    {
        return seed;
    }

    /**
     * Class load runs both ProviderRegistry calls before getDescriptor or q() can read
     * descriptor06 or accessorTable06.
     */
    static
    {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    public static final com.google.a.an getDescriptor()
    {
        return ProviderRegistry.descriptor06;
    }

    protected com.google.a.bl q()
    {
        return ProviderRegistry.accessorTable06;
    }

    /**
     * No field is checked and timeout is not visited, so this returns true for every instance.
     */
    public final boolean b()
    {
        return true;
    }

    public void a(com.google.a.g out)
    {
        // Fields go out in ascending number order, 1 to 8. An unset field, even one holding a
        // nonzero value, contributes nothing.
        if (hasOffset())
        {
            out.f(1, getOffset());
        }
        if (hasLimit())
        {
            out.f(2, getLimit());
        }
        if (hasWeight())
        {
            out.h(3, getWeight());
        }
        if (hasName())
        {
            out.b(4, getName());
        }
        if (hasTimeout())
        {
            out.e(5, getTimeout());
        }
        if (hasCreated())
        {
            out.f(6, getCreated());
        }
        if (hasPriority())
        {
            out.h(7, getPriority());
        }
        if (hasSeed())
        {
            out.e(8, getSeed());
        }

        c_().a(out);
    }

    /**
     * -1 marks a size not yet computed; later calls return the cached total.
     */
    private int memoizedSize = -1;

    public int a()
    {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (hasOffset())
        {
            size += com.google.a.g.c(1, getOffset());
        }
        if (hasLimit())
        {
            size += com.google.a.g.c(2, getLimit());
        }
        if (hasWeight())
        {
            size += com.google.a.g.c(3, getWeight());
        }
        if (hasName())
        {
            size += com.google.a.g.a(4, getName());
        }
        if (hasTimeout())
        {
            size += com.google.a.g.c(5, getTimeout());
        }
        if (hasCreated())
        {
            size += com.google.a.g.c(6, getCreated());
        }
        if (hasPriority())
        {
            size += com.google.a.g.c(7, getPriority());
        }
        if (hasSeed())
        {
            size += com.google.a.g.b(8, getSeed());
        }
        // With only name and priority set, the total is the name term plus the priority term plus
        // c_().a().
        memoizedSize = size += c_().a();
        return size;
    }

    public static Stats2 parseFrom(byte[] data)
    {
        // Parsing goes through ProfileBuilder's buildStrict instead of a buildChecked method.
        return ((ProfileBuilder)newBuilder().a(data)).buildStrict();
    }

    @Override
    public com.google.a.bs t() {
        return newBuilderInstance();
    }

    public ProfileBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static ProfileBuilder newBuilder()
    {
        return ProfileBuilder.newBuilder();
    }

    public static ProfileBuilder newBuilder(Stats2 parent)
    {
        // Copies a message by running mergeFields on a fresh ProfileBuilder; toBuilder uses this
        // path.
        return newBuilder().mergeFields(parent);
    }

    public ProfileBuilder toBuilder()
    {
        return newBuilder(this);
    }

    /**
     * u() returns the shared default and v() a builder filled from this instance.
     */
    @Override
    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.bu v() {
        return toBuilder();
    }
}
