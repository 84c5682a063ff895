/*
 * Fills one private ModeMessage and gives it away on build. setMode, mergeFrom and mergeFromStream
 * all set mode together with hasMode on result. Since ModeMessage.b() is always true, k() never
 * blocks a build, and the build methods differ only in how they handle a null result. buildPartial
 * clears result, so each builder produces at most one message.
 */
package app.proto;

import com.google.a.an;
import com.google.a.ca;

public final class ModeMessageBuilder
    extends com.google.a.bh<ModeMessageBuilder>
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

    private ModeMessageBuilder()
    {
    }

    /**
     * The constructor is private, so each builder comes from here with its own new ModeMessage.
     */
    static ModeMessageBuilder create()
    {
        ModeMessageBuilder modemessagebuilder = new ModeMessageBuilder();
        modemessagebuilder.result = new ModeMessage();
        return modemessagebuilder;
    }

    protected ModeMessage getInternalResult()
    {
        return result;
    }

    /**
     * Copies mode only if hasMode is set; it must be called before any build, because result is
     * null afterwards.
     */
    public ModeMessageBuilder copyBuilder()
    {
        return create().mergeFrom(result);
    }

    public an g()
    {
        return ModeMessage.getDescriptor();
    }

    public boolean k()
    {
        return result.b();
    }

    /**
     * k() is always true here, so this reaches buildPartial whenever result is not null, and
     * buildPartial throws IllegalStateException when it is null.
     */
    public ModeMessage buildChecked()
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
     * Used by ModeMessage.parseFrom; unlike buildChecked it calls k() without first checking
     * result for null.
     */
    final ModeMessage buildExact()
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
     * Gives up the message and sets result to null, so a second build throws
     * IllegalStateException.
     */
    public ModeMessage buildPartial()
    {
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else
        {
            ModeMessage modemessage = result;
            result = null;
            return modemessage;
        }
    }

    public ModeMessageBuilder mergeFromMessage(com.google.a.br message)
    {
        if (message instanceof ModeMessage)
        {
            return mergeFrom((ModeMessage)message);
        } else
        {
            super.b(message);
            return this;
        }
    }

    /**
     * Skips the shared default instance by identity; otherwise mode is taken only when the source
     * has hasMode set, so an unset source leaves this builder's value alone.
     */
    public ModeMessageBuilder mergeFrom(ModeMessage modemessage)
    {
        if (modemessage == ModeMessage.getDefaultInstance())
        {
            return this;
        }
        if (modemessage.getHasMode())
        {
            setMode(modemessage.getMode());
        }
        b(modemessage.c_());
        return this;
    }

    /**
     * Tag 8 is read with input.j() into mode; tag 0, or a false return from a(...) on any other
     * tag, ends the loop after the unknownFields are passed to c(...). A repeated tag 8 keeps the
     * last value.
     */
    public ModeMessageBuilder mergeFromStream(com.google.a.f input, com.google.a.bd registry)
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
                setMode(input.j());
                break;
            }
        } while (true);
    }

    /**
     * Sets hasMode with the value so the field is serialized; it requires that no build has yet
     * cleared result.
     */
    public ModeMessageBuilder setMode(int i)
    {
        result.hasMode = true;
        result.mode = i;
        return this;
    }

    private ModeMessage result;
}
