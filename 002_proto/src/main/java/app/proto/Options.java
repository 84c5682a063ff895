/*
 * Holds eight optional scalar fields: six strings as fields 1 to 6, a boolean as field 7 and an
 * int as field 8. Each field pairs a value with a has flag. a(out) writes, and a() sizes, only the
 * fields whose flag is set, then adds c_(). b() is always true, so building never fails its check.
 * Instances come from OptionsBuilder.
 */
package app.proto;

public final class Options
  extends com.google.a.bg
{
    Options()
    {
    }

    private static final Options DEFAULT_INSTANCE = new Options();

    public static Options getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public Options getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public boolean hasKey()
    {
        return hasKey;
    }
    /**
     * Presence is tracked apart from the value. An explicit empty string counts as set and is
     * written, while an unset key also reads as empty.
     */
    boolean hasKey;
    String key = "";
    public String getKey()
    {
        return key;
    }

    public boolean hasValue()
    {
        return hasValue;
    }
    boolean hasValue;
    String value = "";
    public String getValue()
    {
        return value;
    }

    public boolean hasLabel()
    {
        return hasLabel;
    }
    boolean hasLabel;
    String label = "";
    public String getLabel()
    {
        return label;
    }

    public boolean hasHost()
    {
        return hasHost;
    }
    boolean hasHost;
    String host = "";
    public String getHost()
    {
        return host;
    }

    public boolean hasPath()
    {
        return hasPath;
    }
    boolean hasPath;
    String path = "";
    public String getPath()
    {
        return path;
    }

    public boolean hasQuery()
    {
        return hasQuery;
    }
    boolean hasQuery;
    String query = "";
    public String getQuery()
    {
        return query;
    }

    public boolean hasFlag()
    {
        return hasFlag;
    }
    boolean hasFlag;
    /**
     * getFlag returns false both when the field is unset and when it is set to false; only hasFlag
     * tells the two apart.
     */
    boolean flag = false;
    public boolean getFlag()
    {
        return flag;
    }

    public boolean hasCount()
    {
        return hasCount;
    }
    boolean hasCount;
    /**
     * getCount returns 0 both when unset and when set to 0; check hasCount to tell them apart.
     */
    int count = 0;
    public int getCount()
    {
        return count;
    }

    /**
     * Class load runs both ProviderRegistry calls before getDescriptor or q() can read
     * descriptor12 or accessorTable12.
     */
    static
    {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    public static final com.google.a.an getDescriptor()
    {
        return ProviderRegistry.descriptor12;
    }

    protected com.google.a.bl q()
    {
        return ProviderRegistry.accessorTable12;
    }

    /**
     * No field here is checked, so this holds for any instance.
     */
    public final boolean b()
    {
        return true;
    }

    public void a(com.google.a.g out)
    {
        // Fields go out in ascending number order, 1 to 8. A field whose flag is false contributes
        // nothing.
        if (hasKey())
        {
            out.b(1, getKey());
        }
        if (hasValue())
        {
            out.b(2, getValue());
        }
        if (hasLabel())
        {
            out.b(3, getLabel());
        }
        if (hasHost())
        {
            out.b(4, getHost());
        }
        if (hasPath())
        {
            out.b(5, getPath());
        }
        if (hasQuery())
        {
            out.b(6, getQuery());
        }
        if (hasFlag())
        {
            out.b(7, getFlag());
        }
        if (hasCount())
        {
            out.h(8, getCount());
        }

        c_().a(out);
    }

    /**
     * Holds -1 until the first a() call; later calls return the cached sum.
     */
    private int memoizedSize = -1;

    public int a()
    {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (hasKey())
        {
            size += com.google.a.g.a(1, getKey());
        }
        if (hasValue())
        {
            size += com.google.a.g.a(2, getValue());
        }
        if (hasLabel())
        {
            size += com.google.a.g.a(3, getLabel());
        }
        if (hasHost())
        {
            size += com.google.a.g.a(4, getHost());
        }
        if (hasPath())
        {
            size += com.google.a.g.a(5, getPath());
        }
        if (hasQuery())
        {
            size += com.google.a.g.a(6, getQuery());
        }
        if (hasFlag())
        {
            size += com.google.a.g.a(7, getFlag());
        }
        if (hasCount())
        {
            size += com.google.a.g.c(8, getCount());
        }
        // With only key and count set, the size is the key term plus the count term plus c_().a().
        memoizedSize = size += c_().a();
        return size;
    }

    public static Options parseFrom(byte[] data)
    {
        // Because b() is always true, buildChecked never raises its check failure here.
        return ((OptionsBuilder)newBuilder().a(data)).buildChecked();
    }

    @Override
    public com.google.a.bs t() {
        return newBuilderInstance();
    }

    public OptionsBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static OptionsBuilder newBuilder()
    {
        return OptionsBuilder.create();
    }

    public static OptionsBuilder newBuilder(Options parent)
    {
        return newBuilder().mergeFrom(parent);
    }

    public OptionsBuilder toBuilder()
    {
        return newBuilder(this);
    }

    @Override
    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.bu v() {
        return toBuilder();
    }
}
