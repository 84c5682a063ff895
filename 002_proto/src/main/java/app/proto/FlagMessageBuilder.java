/*
 * Fills one private FlagMessage2 and hands it over when built. setCount, mergeFrom and
 * mergeFromStream all write through result, setting hasFlag together with count. buildChecked and
 * buildStrict refuse a message without hasFlag, then call buildPartial, which gives up result so
 * the builder cannot build twice. The one-letter overrides at the top only forward to the named
 * methods.
 */
package app.proto;

import com.google.a.an;
import com.google.a.ca;

public final class FlagMessageBuilder
    extends com.google.a.bh<FlagMessageBuilder>
{

    public com.google.a.b a(com.google.a.f input, com.google.a.bd registry)
    {
        return mergeFromStream(input, registry);
    }

    @Override
    public com.google.a.b b(com.google.a.br message)
    {
        return mergeFromMessage(message);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd registry)
    {
        return mergeFromStream(input, registry);
    }

    public com.google.a.bs c(com.google.a.br message)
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

    private FlagMessageBuilder()
    {
    }

    /**
     * Each builder owns a new FlagMessage2; the private constructor makes this the only way to
     * obtain one.
     */
    static FlagMessageBuilder create()
    {
        FlagMessageBuilder flagmessagebuilder = new FlagMessageBuilder();
        flagmessagebuilder.result = new FlagMessage2();
        return flagmessagebuilder;
    }

    protected FlagMessage2 getInternalResult()
    {
        return result;
    }

    /**
     * The copy receives the current count only if hasFlag is set; it must run before any build,
     * because result is null afterwards.
     */
    public FlagMessageBuilder copyBuilder()
    {
        return create().mergeFrom(result);
    }

    public an g()
    {
        return FlagMessage2.getDescriptor();
    }

    public boolean k()
    {
        return result.b();
    }

    /**
     * A null result skips the completeness check and ends in buildPartial's IllegalStateException;
     * a result without hasFlag throws a(result).
     */
    public FlagMessage2 buildChecked()
    {
        if (result != null && !k())
        {
            throw a((com.google.a.br)result);
        } else
        {
            return buildPartial();
        }
    }

    /**
     * Used by FlagMessage2.parseFrom; when k() fails it throws a(result).a() instead of a(result).
     */
    final FlagMessage2 buildStrict()
    {
        if (!k())
        {
            throw a((com.google.a.br)result).a();
        } else
        {
            return buildPartial();
        }
    }

    /**
     * Hands the message over without checks and sets result to null, so a later build throws
     * IllegalStateException.
     */
    public FlagMessage2 buildPartial()
    {
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else
        {
            FlagMessage2 flagmessage2 = result;
            result = null;
            return flagmessage2;
        }
    }

    public FlagMessageBuilder mergeFromMessage(com.google.a.br message)
    {
        if (message instanceof FlagMessage2)
        {
            return mergeFrom((FlagMessage2)message);
        } else
        {
            super.b(message);
            return this;
        }
    }

    /**
     * The shared default instance is skipped by identity; otherwise count is copied only when the
     * source has hasFlag set, so an unset source never clears this builder's value.
     */
    public FlagMessageBuilder mergeFrom(FlagMessage2 flagmessage2)
    {
        if (flagmessage2 == FlagMessage2.getDefaultInstance())
        {
            return this;
        }
        if (flagmessage2.getHasFlag())
        {
            setCount(flagmessage2.getCount());
        }
        b(flagmessage2.c_());
        return this;
    }

    /**
     * Tag 8 goes to setCount via input.j(); tag 0 ends the read, and so does a false return from
     * a(...) for any other tag, each exit first passing the unknownFields to c(...).
     */
    public FlagMessageBuilder mergeFromStream(com.google.a.f input, com.google.a.bd registry)
    {
        ca unknownFields = com.google.a.bz.a(d_());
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
            }
        } while (true);
    }

    /**
     * Sets hasFlag along with count, because the flag decides both serialization and k(); it must
     * not run after a build has cleared result.
     */
    public FlagMessageBuilder setCount(int i)
    {
        result.hasFlag = true;
        result.count = i;
        return this;
    }

    private FlagMessage2 result;
}
