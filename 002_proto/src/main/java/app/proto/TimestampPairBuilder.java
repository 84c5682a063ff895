/*
 * Fills one private TimestampPair and hands it over on build. setStart, setEnd, mergeFrom and
 * mergeFromStream all write into result, setting each has-flag with its value. k() forwards to
 * TimestampPair.b(), which is always true, so building fails only when the builder has already
 * been built. buildPartial clears result, so one builder gives at most one message. The one-letter
 * overrides at the top forward to the named methods.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bd;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;

public final class TimestampPairBuilder
    extends com.google.a.bh<TimestampPairBuilder>
{

    public com.google.a.b a(f input, bd registry)
    {
        return mergeFromStream(input, registry);
    }

    @Override
    public com.google.a.b b(com.google.a.br message)
    {
        return mergeFromMessage(message);
    }

    public com.google.a.bu b(f input, bd registry)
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

    private TimestampPairBuilder()
    {
    }

    /**
     * The constructor is private; each builder comes from here with its own new TimestampPair.
     */
    static TimestampPairBuilder create()
    {
        TimestampPairBuilder timestamppairbuilder = new TimestampPairBuilder();
        timestamppairbuilder.result = new TimestampPair();
        return timestamppairbuilder;
    }

    protected TimestampPair getInternalResult()
    {
        return result;
    }

    /**
     * Copies only the flagged values into the new builder; it must run before any build, because
     * result is null afterwards.
     */
    public TimestampPairBuilder copyBuilder()
    {
        return create().mergeFrom(result);
    }

    public an g()
    {
        return TimestampPair.getDescriptor();
    }

    public boolean k()
    {
        return result.b();
    }

    /**
     * k() is always true for this message, so the outcome is buildPartial's: the message, or
     * IllegalStateException when result is already null.
     */
    public TimestampPair buildChecked()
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
     * Used by TimestampPair.parseFrom; if k() failed it would throw a(result).a() rather than
     * a(result).
     */
    final TimestampPair buildExact()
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
     * Returns the message and sets result to null, so the builder cannot produce a second one; a
     * further call throws IllegalStateException.
     */
    public TimestampPair buildPartial()
    {
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else
        {
            TimestampPair timestamppair = result;
            result = null;
            return timestamppair;
        }
    }

    public TimestampPairBuilder mergeFromMessage(com.google.a.br message)
    {
        if (message instanceof TimestampPair)
        {
            return mergeFrom((TimestampPair)message);
        } else
        {
            super.b(message);
            return this;
        }
    }

    /**
     * Returns at once for the shared default instance, compared by identity. start and end are
     * copied separately and only when flagged, so merging a pair with only end set keeps this
     * builder's start.
     */
    public TimestampPairBuilder mergeFrom(TimestampPair timestamppair)
    {
        if (timestamppair == TimestampPair.getDefaultInstance())
        {
            return this;
        }
        if (timestamppair.getHasStart())
        {
            setStart(timestamppair.getStart());
        }
        if (timestamppair.getHasEnd())
        {
            setEnd(timestamppair.getEnd());
        }
        b(timestamppair.c_());
        return this;
    }

    /**
     * Both tag 8 and tag 16 are read with input.x(), into start and end. Tag 0 ends the loop, as
     * does a false return from a(...) on any other tag; both exits first pass the collected
     * unknownFields to c(...). A repeated tag keeps the last value read.
     */
    public TimestampPairBuilder mergeFromStream(f input, bd registry)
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
                setStart(input.x());
                break;

            case 16:
                setEnd(input.x());
                break;
            }
        } while (true);
    }

    /**
     * Sets hasStart together with start, so serialization and merging see the field; result must
     * still be present, meaning no build has happened yet.
     */
    public TimestampPairBuilder setStart(long l)
    {
        result.hasStart = true;
        result.start = l;
        return this;
    }

    /**
     * Same as setStart but for end and hasEnd; it also must run before any build clears result.
     */
    public TimestampPairBuilder setEnd(long l)
    {
        result.hasEnd = true;
        result.end = l;
        return this;
    }

    private TimestampPair result;
}
