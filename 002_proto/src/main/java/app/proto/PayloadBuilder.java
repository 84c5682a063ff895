/*
 * Collects the contents of one Payload and hands it over once. create() gives a fresh result, and
 * the eight add methods, mergeFromPayload and mergeFromStreamFull append to its lists. build,
 * buildOrThrow and buildPartialResult wrap the filled lists read-only, clear result and return the
 * instance. Each list starts as the shared empty list and is replaced by an ArrayList before the
 * first append, since the empty list rejects adds. The one-letter overrides near the top forward
 * to these typed methods, so base-class callers reach the same logic.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class PayloadBuilder extends com.google.a.bh<PayloadBuilder>
{

    /**
     * Both stream overloads lead to mergeFromStreamFull and both message overloads to
     * mergeFromAny.
     */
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

    /**
     * Gives base-class code, through l(), the same pending Payload the typed methods work on.
     */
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

    private PayloadBuilder()
    {
    }

    /**
     * The private constructor leaves result null; create() is where each builder gets its starting
     * Payload.
     */
    static PayloadBuilder create()
    {
        PayloadBuilder payloadbuilder = new PayloadBuilder();
        payloadbuilder.result = new Payload();
        return payloadbuilder;
    }

    protected Payload getResult()
    {
        return result;
    }

    /**
     * The copy's lists are new ArrayLists holding the same Limits2 and Integer references, so
     * later appends stay in one builder.
     */
    public PayloadBuilder clone()
    {
        return create().mergeFromPayload(result);
    }

    public com.google.a.an g()
    {
        return Payload.getDescriptor();
    }

    /**
     * Reflects Payload.b() for the pending result, so one invalid nested Limits2 in any of the six
     * item lists makes it false.
     */
    public boolean k()
    {
        return result.b();
    }

    public Payload build()
    {
        // Checking result for null first keeps k() from dereferencing it after a previous build;
        // buildPartialResult then reports the reuse as IllegalStateException.
        if (result != null && !k())
        {
            throw a(((com.google.a.br) (result)));
        } else
        {
            return buildPartialResult();
        }
    }

    /**
     * Package-private and used by Payload.parseFrom; unlike build it throws the value of
     * a(result).a() when the check fails.
     */
    final Payload buildOrThrow()
    {
        if (!k())
        {
            throw a(((com.google.a.br) (result))).a();
        } else
        {
            return buildPartialResult();
        }
    }

    public Payload buildPartialResult()
    {
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Lists still identical to Collections.EMPTY_LIST, which Collections.emptyList() returns,
        // were never appended to and are left alone; every other list is wrapped read-only.
        if (result.firstItems != Collections.EMPTY_LIST)
        {
            result.firstItems = Collections.unmodifiableList(result.firstItems);
        }
        if (result.secondItems != Collections.EMPTY_LIST)
        {
            result.secondItems = Collections.unmodifiableList(result.secondItems);
        }
        if (result.thirdItems != Collections.EMPTY_LIST)
        {
            result.thirdItems = Collections.unmodifiableList(result.thirdItems);
        }
        if (result.firstCodes != Collections.EMPTY_LIST)
        {
            result.firstCodes = Collections.unmodifiableList(result.firstCodes);
        }
        if (result.secondCodes != Collections.EMPTY_LIST)
        {
            result.secondCodes = Collections.unmodifiableList(result.secondCodes);
        }
        if (result.fourthItems != Collections.EMPTY_LIST)
        {
            result.fourthItems = Collections.unmodifiableList(result.fourthItems);
        }
        if (result.fifthItems != Collections.EMPTY_LIST)
        {
            result.fifthItems = Collections.unmodifiableList(result.fifthItems);
        }
        if (result.sixthItems != Collections.EMPTY_LIST)
        {
            result.sixthItems = Collections.unmodifiableList(result.sixthItems);
        }
        // Nulling result transfers the instance to the caller, so later appends through this
        // builder cannot change a built Payload.
        Payload payload = result;
        result = null;
        return payload;
    }

    /**
     * Only a Payload is merged list by list; any other message type goes to the base-class
     * b(message).
     */
    public PayloadBuilder mergeFromAny(com.google.a.br message)
    {
        if (message instanceof Payload)
        {
            return mergeFromPayload((Payload)message);
        } else
        {
            super.b(message);
            return this;
        }
    }

    public PayloadBuilder mergeFromPayload(Payload payload)
    {
        // The identity check skips the shared default instance, whose lists are all empty, so
        // merging it would change nothing.
        if (payload != Payload.getDefaultInstance())
        {
            if (!payload.firstItems.isEmpty())
            {
                // A target list that is still empty is swapped for a new ArrayList before addAll,
                // because it may be the shared immutable empty list; the same step repeats for
                // each of the eight lists, and new elements go after any already present.
                if (result.firstItems.isEmpty())
                {
                    result.firstItems = new ArrayList<>();
                }
                result.firstItems.addAll(payload.firstItems);
            }
            if (!payload.secondItems.isEmpty())
            {
                if (result.secondItems.isEmpty())
                {
                    result.secondItems = new ArrayList<>();
                }
                result.secondItems.addAll(payload.secondItems);
            }
            if (!payload.thirdItems.isEmpty())
            {
                if (result.thirdItems.isEmpty())
                {
                    result.thirdItems = new ArrayList<>();
                }
                result.thirdItems.addAll(payload.thirdItems);
            }
            if (!payload.firstCodes.isEmpty())
            {
                if (result.firstCodes.isEmpty())
                {
                    result.firstCodes = new ArrayList<>();
                }
                result.firstCodes.addAll(payload.firstCodes);
            }
            if (!payload.secondCodes.isEmpty())
            {
                if (result.secondCodes.isEmpty())
                {
                    result.secondCodes = new ArrayList<>();
                }
                result.secondCodes.addAll(payload.secondCodes);
            }
            if (!payload.fourthItems.isEmpty())
            {
                if (result.fourthItems.isEmpty())
                {
                    result.fourthItems = new ArrayList<>();
                }
                result.fourthItems.addAll(payload.fourthItems);
            }
            if (!payload.fifthItems.isEmpty())
            {
                if (result.fifthItems.isEmpty())
                {
                    result.fifthItems = new ArrayList<>();
                }
                result.fifthItems.addAll(payload.fifthItems);
            }
            if (!payload.sixthItems.isEmpty())
            {
                if (result.sixthItems.isEmpty())
                {
                    result.sixthItems = new ArrayList<>();
                }
                result.sixthItems.addAll(payload.sixthItems);
            }
            b(payload.c_());
        }
        return this;
    }

    public PayloadBuilder mergeFromStreamFull(com.google.a.f input, com.google.a.bd extensionRegistry)
    {
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        // Reads tags until case 0 or the default handler ends the message; fields may arrive in
        // any order, and each repeat appends another element.
        while (true)
        {
            int tag = input.v();
            switch (tag)
            {
            case 0:
                // end of input
                c(unknownFields.a());
                return this;

            // Case values are the field number times eight plus a wire type. 10, 18 and 26 are
            // fields 1 to 3, and 50, 58 and 66 are fields 6 to 8, each a nested Limits2 parsed
            // into its own builder. 32 and 40 are fields 4 and 5, each carrying one int.
            case 10:
            {
                LimitsBuilder2 limits2Builder = Limits2.newBuilder();
                input.a(limits2Builder, extensionRegistry);
                addFirstItem(limits2Builder.buildUnchecked());
                break;
            }

            case 18:
            {
                LimitsBuilder2 limits2Builder = Limits2.newBuilder();
                input.a(limits2Builder, extensionRegistry);
                addSecondItem(limits2Builder.buildUnchecked());
                break;
            }

            case 26:
            {
                LimitsBuilder2 limits2Builder = Limits2.newBuilder();
                input.a(limits2Builder, extensionRegistry);
                addThirdItem(limits2Builder.buildUnchecked());
                break;
            }

            // Each tag 32 carries one int, appended to firstCodes in arrival order; tag 40 does
            // the same for secondCodes.
            case 32:
                addFirstCode(input.j());
                break;

            case 40:
                addSecondCode(input.j());
                break;

            case 50:
            {
                LimitsBuilder2 limits2Builder = Limits2.newBuilder();
                input.a(limits2Builder, extensionRegistry);
                addFourthItem(limits2Builder.buildUnchecked());
                break;
            }

            case 58:
            {
                LimitsBuilder2 limits2Builder = Limits2.newBuilder();
                input.a(limits2Builder, extensionRegistry);
                addFifthItem(limits2Builder.buildUnchecked());
                break;
            }

            case 66:
            {
                LimitsBuilder2 limits2Builder = Limits2.newBuilder();
                input.a(limits2Builder, extensionRegistry);
                addSixthItem(limits2Builder.buildUnchecked());
                break;
            }

            default:
                // unknown fields are kept; a false result ends the message
                if (!a(input, unknownFields, extensionRegistry, tag))
                {
                    c(unknownFields.a());
                    return this;
                }
                break;
            }
        }
    }

    /**
     * Null is rejected before the list is touched, so a failed call leaves the builder unchanged;
     * duplicates are kept and order is preserved.
     */
    public PayloadBuilder addFirstItem(Limits2 limits2)
    {
        if (limits2 == null)
        {
            throw new NullPointerException();
        }
        if (result.firstItems.isEmpty())
        {
            result.firstItems = new ArrayList<>();
        }
        result.firstItems.add(limits2);
        return this;
    }

    public PayloadBuilder addSecondItem(Limits2 limits2)
    {
        if (limits2 == null)
        {
            throw new NullPointerException();
        }
        if (result.secondItems.isEmpty())
        {
            result.secondItems = new ArrayList<>();
        }
        result.secondItems.add(limits2);
        return this;
    }

    public PayloadBuilder addThirdItem(Limits2 limits2)
    {
        if (limits2 == null)
        {
            throw new NullPointerException();
        }
        if (result.thirdItems.isEmpty())
        {
            result.thirdItems = new ArrayList<>();
        }
        result.thirdItems.add(limits2);
        return this;
    }

    /**
     * A primitive int has no null case; the value is boxed and appended after earlier codes.
     */
    public PayloadBuilder addFirstCode(int i)
    {
        if (result.firstCodes.isEmpty())
        {
            result.firstCodes = new ArrayList<>();
        }
        result.firstCodes.add(Integer.valueOf(i));
        return this;
    }

    public PayloadBuilder addSecondCode(int i)
    {
        if (result.secondCodes.isEmpty())
        {
            result.secondCodes = new ArrayList<>();
        }
        result.secondCodes.add(Integer.valueOf(i));
        return this;
    }

    /**
     * fourthItems is field 6 on the wire, so the name does not give the field number.
     */
    public PayloadBuilder addFourthItem(Limits2 limits2)
    {
        if (limits2 == null)
        {
            throw new NullPointerException();
        }
        if (result.fourthItems.isEmpty())
        {
            result.fourthItems = new ArrayList<>();
        }
        result.fourthItems.add(limits2);
        return this;
    }

    /**
     * Same pattern for fifthItems, which is written and read as field 7.
     */
    public PayloadBuilder addFifthItem(Limits2 limits2)
    {
        if (limits2 == null)
        {
            throw new NullPointerException();
        }
        if (result.fifthItems.isEmpty())
        {
            result.fifthItems = new ArrayList<>();
        }
        result.fifthItems.add(limits2);
        return this;
    }

    /**
     * Same pattern for sixthItems, field 8, the last of the lists written by Payload.a(output).
     */
    public PayloadBuilder addSixthItem(Limits2 limits2)
    {
        if (limits2 == null)
        {
            throw new NullPointerException();
        }
        if (result.sixthItems.isEmpty())
        {
            result.sixthItems = new ArrayList<>();
        }
        result.sixthItems.add(limits2);
        return this;
    }

    /**
     * The Payload under construction; null once a build method has returned, after which add and
     * merge calls dereference null.
     */
    private Payload result;
}
