/*
 * Message with seven optional fields numbered 1 to 7: two ints, two longs, a double, a String and
 * an e value, each paired with a package-private has-flag that other classes in the package can
 * set. a(g) serializes the flagged fields in number order and then c_(), while a() computes the
 * same byte count once and caches it. Builders come from SettingsBuilder12. The static block
 * initializes FileDescriptors2 before getDescriptor and q read its extraDescriptor7 and
 * extraAccessorTable7.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.e;
import com.google.a.g;

public final class Metrics3 extends bg
{
    /**
     * t, u and v forward the library's untyped factory calls to the typed newBuilderForType,
     * getDefaultInstanceForType and toBuilder.
     */
    public bs t()
    {
        return newBuilderForType();
    }

    public br u()
    {
        return getDefaultInstanceForType();
    }

    public bu v()
    {
        return toBuilder();
    }

    /**
     * Until a field is set, its value keeps its initializer, so an unset field reads as 0, "" or
     * e.a.
     */
    boolean hasValue1;
    int value1 = 0;

    public boolean hasValue1()
    {
        return hasValue1;
    }

    public int getValue1()
    {
        return value1;
    }

    boolean hasValue2;
    long value2 = 0L;

    public boolean hasValue2()
    {
        return hasValue2;
    }

    public long getValue2()
    {
        return value2;
    }

    boolean hasValue3;
    double value3 = 0.0D;

    public boolean hasValue3()
    {
        return hasValue3;
    }

    public double getValue3()
    {
        return value3;
    }

    boolean hasValue4;
    String name = "";

    public boolean hasName()
    {
        return hasValue4;
    }

    public String getName()
    {
        return name;
    }

    boolean hasValue5;
    e data = e.a;

    public boolean hasData()
    {
        return hasValue5;
    }

    public e getData()
    {
        return data;
    }

    boolean hasValue6;
    long value6 = 0L;

    public boolean hasValue6()
    {
        return hasValue6;
    }

    public long getValue6()
    {
        return value6;
    }

    boolean hasValue7;
    int value7 = 0;

    public boolean hasValue7()
    {
        return hasValue7;
    }

    public int getValue7()
    {
        return value7;
    }

    public final boolean b()
    {
        return true;
    }

    /**
     * Only flagged fields are written. Fields 2 and 6 are both long yet use different writers (e
     * and f), matching the different sizers (b and c) in a().
     */
    public void a(g output)
    {
        if (hasValue1())
        {
            output.h(1, getValue1());
        }
        if (hasValue2())
        {
            output.e(2, getValue2());
        }
        if (hasValue3())
        {
            output.b(3, getValue3());
        }
        if (hasName())
        {
            output.b(4, getName());
        }
        if (hasData())
        {
            output.c(5, getData());
        }
        if (hasValue6())
        {
            output.f(6, getValue6());
        }
        if (hasValue7())
        {
            output.h(7, getValue7());
        }
        c_().a(output);
    }

    /**
     * -1 means not yet computed; after the first a() call the stored total is returned without
     * rereading the fields.
     */
    private int memoizedSerializedSize = -1;

    public int a()
    {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (hasValue1())
        {
            size += g.c(1, getValue1());
        }
        if (hasValue2())
        {
            size += g.b(2, getValue2());
        }
        if (hasValue3())
        {
            size += g.a(3, getValue3());
        }
        if (hasName())
        {
            size += g.a(4, getName());
        }
        if (hasData())
        {
            size += g.a(5, getData());
        }
        if (hasValue6())
        {
            size += g.c(6, getValue6());
        }
        if (hasValue7())
        {
            size += g.c(7, getValue7());
        }
        // Counts c_()'s bytes so the total matches what a(g) writes after the fields.
        size += c_().a();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Feeds the bytes to a fresh builder's a(data), then finishes with buildStrict on the cast
     * SettingsBuilder12.
     */
    public static Metrics3 parseFrom(byte[] data)
    {
        return ((SettingsBuilder12)newBuilder().a(data)).buildStrict();
    }

    public static SettingsBuilder12 newBuilder()
    {
        return SettingsBuilder12.newBuilder();
    }

    public SettingsBuilder12 newBuilderForType()
    {
        return newBuilder();
    }

    public static SettingsBuilder12 newBuilder(Metrics3 prototype)
    {
        return newBuilder().mergeSettings(prototype);
    }

    public SettingsBuilder12 toBuilder()
    {
        return newBuilder(this);
    }

    Metrics3()
    {
    }

    /**
     * Created before the static block below runs, since static initializers execute in textual
     * order.
     */
    private static final Metrics3 DEFAULT_INSTANCE = new Metrics3();

    static
    {
        FileDescriptors2.getDescriptor();
        FileDescriptors2.internalForceInit();
    }

    public static Metrics3 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public Metrics3 getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor()
    {
        return FileDescriptors2.extraDescriptor7;
    }

    protected bl q()
    {
        return FileDescriptors2.extraAccessorTable7;
    }
}
