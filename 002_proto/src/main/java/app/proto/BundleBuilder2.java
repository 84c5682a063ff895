/*
 * Accumulates one Bundle3 and hands it over once. create() makes a fresh result, and the add
 * methods, mergeFromBundle and mergeFromStreamFull append to its lists. build, buildOrThrow and
 * buildPartialResult wrap the filled lists read-only, clear result and return the instance. Each
 * list starts as the shared empty list and is replaced by an ArrayList before the first append,
 * since the empty list rejects adds. The one-letter overrides at the top forward to these typed
 * methods.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class BundleBuilder2 extends com.google.a.bh<BundleBuilder2>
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

    private BundleBuilder2()
    {
    }

    /**
     * The private constructor leaves result null; create() is where each builder gets its starting
     * Bundle3.
     */
    static BundleBuilder2 create()
    {
        BundleBuilder2 bundlebuilder2 = new BundleBuilder2();
        bundlebuilder2.result = new Bundle3();
        return bundlebuilder2;
    }

    protected Bundle3 getResult()
    {
        return result;
    }

    /**
     * The copy's lists are new ArrayLists holding the same element references, so later appends to
     * either builder do not show up in the other.
     */
    public BundleBuilder2 clone()
    {
        return create().mergeFromBundle(result);
    }

    public com.google.a.an g()
    {
        return Bundle3.getDescriptor();
    }

    /**
     * Reports whether the pending result passes Bundle3.b(), so one invalid Limits2 in items or
     * extraItems makes it false.
     */
    public boolean k()
    {
        return result.b();
    }

    public Bundle3 build()
    {
        // When result is already null, k() is skipped and buildPartialResult reports the reuse as
        // IllegalStateException.
        if (result != null && !k())
        {
            throw a(((com.google.a.br) (result)));
        } else
        {
            return buildPartialResult();
        }
    }

    /**
     * Package-private and used by Bundle3.parseFrom; unlike build it throws the value of
     * a(result).a() when the check fails.
     */
    final Bundle3 buildOrThrow()
    {
        if (!k())
        {
            throw a(((com.google.a.br) (result))).a();
        } else
        {
            return buildPartialResult();
        }
    }

    public Bundle3 buildPartialResult()
    {
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Collections.emptyList() returns the EMPTY_LIST constant, so a list never appended to is
        // left as is, and only lists this builder filled are wrapped read-only.
        if (result.items != Collections.EMPTY_LIST)
        {
            result.items = Collections.unmodifiableList(result.items);
        }
        if (result.codes != Collections.EMPTY_LIST)
        {
            result.codes = Collections.unmodifiableList(result.codes);
        }
        if (result.extraItems != Collections.EMPTY_LIST)
        {
            result.extraItems = Collections.unmodifiableList(result.extraItems);
        }
        // Clearing result hands the instance to the caller, so later appends through this builder
        // cannot change a built Bundle3.
        Bundle3 bundle3 = result;
        result = null;
        return bundle3;
    }

    public BundleBuilder2 mergeFromAny(com.google.a.br message)
    {
        if (message instanceof Bundle3)
        {
            return mergeFromBundle((Bundle3)message);
        } else
        {
            super.b(message);
            return this;
        }
    }

    public BundleBuilder2 mergeFromBundle(Bundle3 bundle3)
    {
        // Merging the shared default instance changes nothing, since all its lists are empty.
        if (bundle3 != Bundle3.getDefaultInstance())
        {
            if (!bundle3.items.isEmpty())
            {
                // An empty target may be the shared immutable empty list, so it is replaced before
                // addAll; with items [a] and a source of [b, c] the result is [a, b, c].
                if (result.items.isEmpty())
                {
                    result.items = new ArrayList<>();
                }
                result.items.addAll(bundle3.items);
            }
            if (!bundle3.codes.isEmpty())
            {
                if (result.codes.isEmpty())
                {
                    result.codes = new ArrayList<>();
                }
                result.codes.addAll(bundle3.codes);
            }
            if (!bundle3.extraItems.isEmpty())
            {
                if (result.extraItems.isEmpty())
                {
                    result.extraItems = new ArrayList<>();
                }
                result.extraItems.addAll(bundle3.extraItems);
            }
            b(bundle3.c_());
        }
        return this;
    }

    public BundleBuilder2 mergeFromStreamFull(com.google.a.f input, com.google.a.bd extensionRegistry)
    {
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true)
        {
            int tag = input.v();
            switch (tag)
            {
            case 0:
                // end of input
                c(unknownFields.a());
                return this;

            // Case values are the field number times eight plus a wire type, so 10 and 26 are
            // fields 1 and 3, each a nested Limits2 parsed into its own builder, and 16 is field
            // 2, one int, matching what Bundle3.a(output) writes.
            case 10:
            {
                LimitsBuilder2 limits2Builder = Limits2.newBuilder();
                input.a(limits2Builder, extensionRegistry);
                addItem(limits2Builder.buildUnchecked());
                break;
            }

            case 16:
                addCode(input.j());
                break;

            case 26:
            {
                LimitsBuilder2 limits2Builder = Limits2.newBuilder();
                input.a(limits2Builder, extensionRegistry);
                addExtraItem(limits2Builder.buildUnchecked());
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
    public BundleBuilder2 addItem(Limits2 limits2)
    {
        if (limits2 == null)
        {
            throw new NullPointerException();
        }
        if (result.items.isEmpty())
        {
            result.items = new ArrayList<>();
        }
        result.items.add(limits2);
        return this;
    }

    /**
     * A primitive int has no null case; the value is boxed and appended after earlier codes.
     */
    public BundleBuilder2 addCode(int i)
    {
        if (result.codes.isEmpty())
        {
            result.codes = new ArrayList<>();
        }
        result.codes.add(Integer.valueOf(i));
        return this;
    }

    public BundleBuilder2 addExtraItem(Limits2 limits2)
    {
        if (limits2 == null)
        {
            throw new NullPointerException();
        }
        if (result.extraItems.isEmpty())
        {
            result.extraItems = new ArrayList<>();
        }
        result.extraItems.add(limits2);
        return this;
    }

    /**
     * The Bundle3 under construction; null once a build method has returned, after which add and
     * merge calls dereference null.
     */
    private Bundle3 result;
}
