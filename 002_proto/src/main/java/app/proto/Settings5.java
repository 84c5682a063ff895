/*
 * Message holding thirteen optional int fields numbered 1 to 13, each stored as a value plus a
 * has-flag that SettingsBuilder11's setters turn on. a(g) writes every flagged field with g.h and
 * then c_(), and a() sums the matching g.c sizes once and caches the result. New instances come
 * from SettingsBuilder11: empty, parsed from bytes, or seeded from an existing message through
 * mergeSettings. The static block initializes ConfigProto before getDescriptor and q hand out its
 * descriptor9 and accessorTable9.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Settings5 extends bg
{
    /**
     * t, u and v satisfy the base type's untyped signatures by forwarding to the typed methods
     * further down.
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

    Settings5()
    {
    }

    /**
     * All flags are false here. SettingsBuilder11.mergeSettings compares against this exact object
     * and skips it without copying anything.
     */
    private static final Settings5 DEFAULT_INSTANCE = new Settings5();

    /**
     * Runs after DEFAULT_INSTANCE is assigned. Calling ConfigProto here runs its static
     * initialization before getDescriptor or q read descriptor9 or accessorTable9.
     */
    static
    {
        ConfigProto.getDescriptor();
        ConfigProto.assignDescriptors();
    }

    public static Settings5 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public Settings5 getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor()
    {
        return ConfigProto.descriptor9;
    }

    protected bl q()
    {
        return ConfigProto.accessorTable9;
    }

    /**
     * Each flag stays false until its SettingsBuilder11 setter runs. While it is false the getter
     * still returns the initial 0, so hasValueN is what tells an absent field from an explicit 0.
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
    int value2 = 0;

    public boolean hasValue2()
    {
        return hasValue2;
    }

    public int getValue2()
    {
        return value2;
    }

    boolean hasValue3;
    int value3 = 0;

    public boolean hasValue3()
    {
        return hasValue3;
    }

    public int getValue3()
    {
        return value3;
    }

    boolean hasValue4;
    int value4 = 0;

    public boolean hasValue4()
    {
        return hasValue4;
    }

    public int getValue4()
    {
        return value4;
    }

    boolean hasValue5;
    int value5 = 0;

    public boolean hasValue5()
    {
        return hasValue5;
    }

    public int getValue5()
    {
        return value5;
    }

    boolean hasValue6;
    int value6 = 0;

    public boolean hasValue6()
    {
        return hasValue6;
    }

    public int getValue6()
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

    boolean hasValue8;
    int value8 = 0;

    public boolean hasValue8()
    {
        return hasValue8;
    }

    public int getValue8()
    {
        return value8;
    }

    boolean hasValue9;
    int value9 = 0;

    public boolean hasValue9()
    {
        return hasValue9;
    }

    public int getValue9()
    {
        return value9;
    }

    boolean hasValue10;
    int value10 = 0;

    public boolean hasValue10()
    {
        return hasValue10;
    }

    public int getValue10()
    {
        return value10;
    }

    boolean hasValue11;
    int value11 = 0;

    public boolean hasValue11()
    {
        return hasValue11;
    }

    public int getValue11()
    {
        return value11;
    }

    boolean hasValue12;
    int value12 = 0;

    public boolean hasValue12()
    {
        return hasValue12;
    }

    public int getValue12()
    {
        return value12;
    }

    boolean hasValue13;
    int value13 = 0;

    public boolean hasValue13()
    {
        return hasValue13;
    }

    public int getValue13()
    {
        return value13;
    }

    /**
     * Returns true with no field checks, so SettingsBuilder11.k() never reports this message as
     * incomplete.
     */
    public final boolean b()
    {
        return true;
    }

    /**
     * Writes flagged fields in ascending number order, all through g.h, and unflagged fields emit
     * nothing. For example, with only value3 = 7 set, the body is one h(3, 7) call followed by
     * c_().a(output).
     */
    public void a(g output)
    {
        if (hasValue1())
        {
            output.h(1, getValue1());
        }
        if (hasValue2())
        {
            output.h(2, getValue2());
        }
        if (hasValue3())
        {
            output.h(3, getValue3());
        }
        if (hasValue4())
        {
            output.h(4, getValue4());
        }
        if (hasValue5())
        {
            output.h(5, getValue5());
        }
        if (hasValue6())
        {
            output.h(6, getValue6());
        }
        if (hasValue7())
        {
            output.h(7, getValue7());
        }
        if (hasValue8())
        {
            output.h(8, getValue8());
        }
        if (hasValue9())
        {
            output.h(9, getValue9());
        }
        if (hasValue10())
        {
            output.h(10, getValue10());
        }
        if (hasValue11())
        {
            output.h(11, getValue11());
        }
        if (hasValue12())
        {
            output.h(12, getValue12());
        }
        if (hasValue13())
        {
            output.h(13, getValue13());
        }
        c_().a(output);
    }

    /**
     * -1 means not computed; the first a() call stores the total, and later calls return it as is.
     */
    private int memoizedSerializedSize = -1;

    public int a()
    {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Each flagged field adds g.c(number, value), mirroring the g.h writes in a(g) one for
        // one.
        size = 0;
        if (hasValue1())
        {
            size += g.c(1, getValue1());
        }
        if (hasValue2())
        {
            size += g.c(2, getValue2());
        }
        if (hasValue3())
        {
            size += g.c(3, getValue3());
        }
        if (hasValue4())
        {
            size += g.c(4, getValue4());
        }
        if (hasValue5())
        {
            size += g.c(5, getValue5());
        }
        if (hasValue6())
        {
            size += g.c(6, getValue6());
        }
        if (hasValue7())
        {
            size += g.c(7, getValue7());
        }
        if (hasValue8())
        {
            size += g.c(8, getValue8());
        }
        if (hasValue9())
        {
            size += g.c(9, getValue9());
        }
        if (hasValue10())
        {
            size += g.c(10, getValue10());
        }
        if (hasValue11())
        {
            size += g.c(11, getValue11());
        }
        if (hasValue12())
        {
            size += g.c(12, getValue12());
        }
        if (hasValue13())
        {
            size += g.c(13, getValue13());
        }
        // Includes c_()'s bytes so the size covers the trailing write in a(g).
        size += c_().a();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Runs the bytes through a fresh builder's a(data), then buildParsed, which hands over the
     * builder's own Settings5 rather than a copy.
     */
    public static Settings5 parseFrom(byte[] data)
    {
        return ((SettingsBuilder11)newBuilder().a(data)).buildParsed();
    }

    public static SettingsBuilder11 newBuilder()
    {
        return SettingsBuilder11.create();
    }

    public SettingsBuilder11 newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * Copies only the flagged fields of prototype; passing the default instance returns an empty
     * builder.
     */
    public static SettingsBuilder11 newBuilder(Settings5 prototype)
    {
        return newBuilder().mergeSettings(prototype);
    }

    /**
     * The builder fills its own new Settings5, so later setter calls leave this instance
     * unchanged.
     */
    public SettingsBuilder11 toBuilder()
    {
        return newBuilder(this);
    }
}
