/*
 * Builds one Options in place. Setters, mergeFrom and mergeFromStream all write through to result,
 * setting a value and its has flag together. buildPartial hands result out and nulls the field.
 * Because Options.b() is always true, build and buildChecked differ from buildPartial only by
 * running that check first. Each builder yields one message; a second build throws
 * IllegalStateException.
 */
package app.proto;

public final class OptionsBuilder
  extends com.google.a.bh<OptionsBuilder>
{
    /**
     * Null after buildPartial has returned the message.
     */
    private Options result;

    public com.google.a.b a(com.google.a.f in, com.google.a.bd withExtensions)
    {
        return mergeFromStream(in, withExtensions);
    }

    public com.google.a.bu b(com.google.a.f in, com.google.a.bd withExtensions)
    {
        return mergeFromStream(in, withExtensions);
    }

    public com.google.a.bs c(com.google.a.br other)
    {
        return mergeFrom(other);
    }

    protected com.google.a.bg l()
    {
        return internalGetResult();
    }

    public com.google.a.bt m()
    {
        return build();
    }

    @Override
    public com.google.a.bh o() {
        return cloneBuilder();
    }

    /**
     * Merges the current fields into a fresh builder. Only fields whose flag is set are carried
     * over.
     */
    public OptionsBuilder cloneBuilder() {
        return create().mergeFrom(result);
    }

    private OptionsBuilder()
    {

    }

    static OptionsBuilder create()
    {
        OptionsBuilder result = new OptionsBuilder();
        // The private constructor leaves result null; this line is what gives a new builder an
        // empty Options to fill.
        result.result = new Options();
        return result;
    }

    protected Options internalGetResult()
    {
        return result;
    }

    public com.google.a.an g()
    {
        return Options.getDescriptor();
    }

    public boolean k()
    {
        return result.b();
    }

    public Options build()
    {
        // A spent builder skips the check, so buildPartial can report the reuse.
        if (result != null && !k())
        {
            throw a(result);
        }
        return buildPartial();
    }

    public com.google.a.br n()
    {
        return build();
    }

    // used by parseFrom: missing required fields are reported as a parse error
    final Options buildChecked()
    {
        if (!k())
        {
            throw a(result).a();
        }
        return buildPartial();
    }

    public Options buildPartial()
    {
        // There are no lists to freeze here, so building only hands over result.
        if (result == null)
        {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }

        Options returnMe = result;
        result = null;
        return returnMe;
    }

    public OptionsBuilder mergeFrom(com.google.a.br other)
    {
        if (other instanceof Options)
        {
            return mergeFrom((Options)other);
        }
        else
        {
            super.b(other);
            return this;
        }
    }

    public OptionsBuilder mergeFrom(Options other)
    {
        // The default has every flag false, so merging it would change nothing.
        if (other == Options.getDefaultInstance())
        {
            return this;
        }

        // Only fields set in other overwrite; fields set only here keep their values. For example,
        // merging {key=a} into {key=b, host=h} gives key=a, host=h.
        if (other.hasKey())
        {
            setKey(other.getKey());
        }
        if (other.hasValue())
        {
            setValue(other.getValue());
        }
        if (other.hasLabel())
        {
            setLabel(other.getLabel());
        }
        if (other.hasHost())
        {
            setHost(other.getHost());
        }
        if (other.hasPath())
        {
            setPath(other.getPath());
        }
        if (other.hasQuery())
        {
            setQuery(other.getQuery());
        }
        if (other.hasFlag())
        {
            setFlag(other.getFlag());
        }
        if (other.hasCount())
        {
            setCount(other.getCount());
        }

        // Runs after the eight fields are merged.
        this.b(other.c_());
        return this;
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public OptionsBuilder mergeFromStream(com.google.a.f in, com.google.a.bd withExtensions)
    {
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true)
        {
            // Tags 10 to 50, in steps of 8, match fields 1 to 6 (10 >> 3 = 1, 50 >> 3 = 6), and
            // tags 56 and 64 match fields 7 and 8. A field seen twice is set twice, so the last
            // value read wins. Reading stops on tag 0, or when a(...) returns false for an
            // unlisted tag.
            int tag = in.v();
            switch (tag)
            {
                case 0: // end of input
                    c(unknownFields.a());
                    return this;

                default:
                    if (a(in, unknownFields, withExtensions, tag)) continue;
                    c(unknownFields.a());
                    return this;

                case 10:
                    setKey(in.u());
                    break;

                case 18:
                    setValue(in.u());
                    break;

                case 26:
                    setLabel(in.u());
                    break;

                case 34:
                    setHost(in.u());
                    break;

                case 42:
                    setPath(in.u());
                    break;

                case 50:
                    setQuery(in.u());
                    break;

                case 56:
                    setFlag(in.c());
                    break;

                case 64:
                    setCount(in.j());
                    break;
            }
        }
    }

    public OptionsBuilder setKey(String value)
    {
        // Null is rejected before either field changes, so a failed call leaves the flag as it
        // was.
        if (value == null)
        {
            throw new NullPointerException();
        }

        // The flag and the value are set together, so setKey("") still marks the key as present.
        result.hasKey = true;
        result.key = value;
        return this;
    }

    public OptionsBuilder setValue(String value)
    {
        if (value == null)
        {
            throw new NullPointerException();
        }

        result.hasValue = true;
        result.value = value;
        return this;
    }

    public OptionsBuilder setLabel(String value)
    {
        if (value == null)
        {
            throw new NullPointerException();
        }

        result.hasLabel = true;
        result.label = value;
        return this;
    }

    public OptionsBuilder setHost(String value)
    {
        if (value == null)
        {
            throw new NullPointerException();
        }

        result.hasHost = true;
        result.host = value;
        return this;
    }

    public OptionsBuilder setPath(String value)
    {
        if (value == null)
        {
            throw new NullPointerException();
        }

        result.hasPath = true;
        result.path = value;
        return this;
    }

    public OptionsBuilder setQuery(String value)
    {
        if (value == null)
        {
            throw new NullPointerException();
        }

        result.hasQuery = true;
        result.query = value;
        return this;
    }

    public OptionsBuilder setFlag(boolean value)
    {

        // Primitives cannot be null, so neither this setter nor setCount has a check.
        result.hasFlag = true;
        result.flag = value;
        return this;
    }

    public OptionsBuilder setCount(int value)
    {

        result.hasCount = true;
        result.count = value;
        return this;
    }
}
