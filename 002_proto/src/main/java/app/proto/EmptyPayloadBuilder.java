/*
 * Builds an EmptyPayload with the same single-use pattern as the other builders. create() sets
 * result, the merge methods carry over only c_() content, and the build methods return result and
 * then null it out. With no declared fields, parsing sends every nonzero tag to the inherited
 * a(...) handler.
 */
package app.proto;

public final class EmptyPayloadBuilder extends com.google.a.bh<EmptyPayloadBuilder>
{

    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry)
    {
        return mergeFromStreamFull(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br message)
    {
        return mergeFromAny(message);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry)
    {
        return mergeFromStreamFull(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br message)
    {
        return mergeFromAny(message);
    }

    protected com.google.a.bg l()
    {
        return getResult();
    }

    public com.google.a.bt m()
    {
        return build();
    }

    public com.google.a.br n()
    {
        return build();
    }

    public com.google.a.bh o()
    {
        return clone();
    }

    private EmptyPayloadBuilder()
    {
    }

    static EmptyPayloadBuilder create()
    {
        EmptyPayloadBuilder emptypayloadbuilder = new EmptyPayloadBuilder();
        emptypayloadbuilder.result = new EmptyPayload();
        return emptypayloadbuilder;
    }

    protected EmptyPayload getResult()
    {
        return result;
    }

    public EmptyPayloadBuilder clone()
    {
        return create().mergeFromEmpty(result);
    }

    public com.google.a.an g()
    {
        return EmptyPayload.getDescriptor();
    }

    public boolean k()
    {
        return result.b();
    }

    /**
     * A null result skips k() and reaches buildPartialResult, which reports the second build as
     * IllegalStateException.
     */
    public EmptyPayload build()
    {
        if (result != null && !k())
        {
            throw a(((com.google.a.br) (result)));
        } else
        {
            return buildPartialResult();
        }
    }

    final EmptyPayload buildOrThrow()
    {
        if (!k())
        {
            throw a(((com.google.a.br) (result))).a();
        } else
        {
            return buildPartialResult();
        }
    }

    /**
     * No lists need freezing here; the only step is handing over result and clearing it so the
     * builder cannot build twice.
     */
    public EmptyPayload buildPartialResult()
    {
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else
        {
            EmptyPayload emptypayload = result;
            result = null;
            return emptypayload;
        }
    }

    public EmptyPayloadBuilder mergeFromAny(com.google.a.br message)
    {
        if (message instanceof EmptyPayload)
        {
            return mergeFromEmpty((EmptyPayload)message);
        } else
        {
            super.b(message);
            return this;
        }
    }

    /**
     * Only a non-default source passes its c_() value on to b(); there are no lists to copy.
     */
    public EmptyPayloadBuilder mergeFromEmpty(EmptyPayload emptypayload)
    {
        if (emptypayload != EmptyPayload.getDefaultInstance())
        {
            b(emptypayload.c_());
        }
        return this;
    }

    public EmptyPayloadBuilder mergeFromStreamFull(com.google.a.f input, com.google.a.bd extensionRegistry)
    {
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        int i;
        // A true result from a(...) makes continue jump to the always-true loop test and read the
        // next tag. A false result falls through into case 0, which stores the collected unknown
        // fields, and the trailing break then leaves the loop. Tag 0 takes the same exit directly.
        do
        {
            i = input.v();
            switch (i)
            {
            default:
                if (a(input, unknownFields, extensionRegistry, i))
                {
                    continue;
                }
                // fall through

            case 0:
                c(unknownFields.a());
                break;
            }
            break;
        } while (true);
        return this;
    }

    private EmptyPayload result;
}
