/*
 * Builds a Counters6 by changing one private result instance and handing it over on build. Values
 * arrive through setCount and setTimeout, through mergeFrom with another Counters6, or through
 * mergeFromStream, which reads tags until tag 0 or an unknown tag that is rejected. The build
 * methods check result.b() through k() and then call buildPartial, which gives up the result, so
 * each builder yields at most one message. The one-letter overrides at the top only forward to
 * these named methods.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bd;
import com.google.a.br;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;

public final class CountersBuilder4
    extends com.google.a.bh<CountersBuilder4>
{

    public com.google.a.b a(f input, bd registry)
    {
        return mergeFromStream(input, registry);
    }

    @Override
    public com.google.a.b b(br message)
    {
        return mergeFromMessage(message);
    }

    public com.google.a.bu b(f input, bd registry)
    {
        return mergeFromStream(input, registry);
    }

    public com.google.a.bs c(br message)
    {
        return mergeFromMessage(message);
    }

    protected com.google.a.bg l()
    {
        return getInternalResult();
    }

    public com.google.a.bt m()
    {
        return buildChecked();
    }

    public com.google.a.br n()
    {
        return buildChecked();
    }

    public com.google.a.bh o()
    {
        return copyBuilder();
    }

    private CountersBuilder4()
    {
    }

    /**
     * This is the only way to get an instance, because the constructor is private; each builder
     * gets its own new Counters6 to fill.
     */
    static CountersBuilder4 create()
    {
        CountersBuilder4 countersbuilder4 = new CountersBuilder4();
        countersbuilder4.result = new Counters6();
        return countersbuilder4;
    }

    protected Counters6 getInternalResult()
    {
        return result;
    }

    /**
     * Starts a new builder and merges the current result into it, so the copy keeps only fields
     * whose has-flag is set; call it only before a build, while result is not null.
     */
    public CountersBuilder4 copyBuilder()
    {
        return create().mergeFrom(result);
    }

    public an g()
    {
        return Counters6.getDescriptor();
    }

    public boolean k()
    {
        return result.b();
    }

    /**
     * If result is already null, the check is skipped and buildPartial throws
     * IllegalStateException; if count or timeout is missing, the value from a(result) is thrown
     * instead.
     */
    public Counters6 buildChecked()
    {
        if (result != null && !k())
        {
            throw a((br)result);
        } else
        {
            return buildPartial();
        }
    }

    /**
     * Used by Counters6.parseFrom; when k() fails it throws a(result).a(), where buildChecked
     * throws a(result) itself.
     */
    final Counters6 buildStrict()
    {
        if (!k())
        {
            throw a((br)result).a();
        } else
        {
            return buildPartial();
        }
    }

    /**
     * Returns the message without checking the has-flags and clears result, so a second build on
     * the same builder throws IllegalStateException.
     */
    public Counters6 buildPartial()
    {
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else
        {
            Counters6 counters6 = result;
            result = null;
            return counters6;
        }
    }

    public CountersBuilder4 mergeFromMessage(br message)
    {
        if (message instanceof Counters6)
        {
            return mergeFrom((Counters6)message);
        } else
        {
            super.b(message);
            return this;
        }
    }

    /**
     * Returns at once when given the shared default instance, compared by identity. Only the
     * fields that are flagged in the source overwrite this builder's values, so a source field
     * that is not set never clears a value already set here.
     */
    public CountersBuilder4 mergeFrom(Counters6 counters6)
    {
        if (counters6 == Counters6.getDefaultInstance())
        {
            return this;
        }
        if (counters6.getHasCount())
        {
            setCount(counters6.getCount());
        }
        if (counters6.getHasTimeout())
        {
            setTimeout(counters6.getTimeout());
        }
        b(counters6.c_());
        return this;
    }

    /**
     * Loops until tag 0 or until a(...) returns false for an unrecognised tag; both exits first
     * pass the collected unknownFields to c(...). Tag 8 is read with input.j() into count and tag
     * 16 with input.x() into timeout; a repeated tag overwrites the earlier value.
     */
    public CountersBuilder4 mergeFromStream(f input, bd registry)
    {
        ca unknownFields = bz.a(d_());
        do
        {
            int i = input.v();
            switch (i)
            {
            default:
                if (!a(input, unknownFields, registry, i))
                {
                    c(unknownFields.a());
                    return this;
                }
                break;

            case 0:
                c(unknownFields.a());
                return this;

            case 8:
                setCount(input.j());
                break;

            case 16:
                setTimeout(input.x());
                break;
            }
        } while (true);
    }

    /**
     * Sets the value and its has-flag together, so that serialization and k() both see the field;
     * result must not be null, which means no build has happened yet.
     */
    public CountersBuilder4 setCount(int i)
    {
        result.hasCount = true;
        result.count = i;
        return this;
    }

    public CountersBuilder4 setTimeout(long l)
    {
        result.hasTimeout = true;
        result.timeout = l;
        return this;
    }

    private Counters6 result;
}
