/*
 * Builder that fills one TitledMessage in place and hands it out on build, after which it can't be
 * used again. The name comes from setName, from mergeFromTitled, or from mergeFromStream reading
 * tag 10, and the bridge methods send the library's generic builder calls to these typed methods.
 * A merged or parsed name overwrites the current one, and cloneBuilder copies pending state into a
 * new builder.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;

public final class TitledMessageBuilder extends bh<TitledMessageBuilder> {
    /**
     * Null after build; a later buildPartial then throws IllegalStateException.
     */
    private TitledMessage message;

    // Bridges for the library's builder interfaces.
    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromMessage(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromMessage(other);
    }

    protected bg l() {
        return getMessage();
    }

    public bt m() {
        return build();
    }

    public br n() {
        return build();
    }

    public bh o() {
        return cloneBuilder();
    }

    public TitledMessageBuilder mergeFromMessage(br other) {
        // Same-type messages take the typed merge; others go to the inherited generic merge.
        if (other instanceof TitledMessage) {
            return mergeFromTitled((TitledMessage) other);
        }
        super.b(other);
        return this;
    }

    public TitledMessageBuilder cloneBuilder() {
        // Copies the pending name into a fresh builder through mergeFromTitled; the String itself
        // is shared as is.
        return create().mergeFromTitled(message);
    }

    public TitledMessageBuilder setName(String value) {
        // Rejecting null first keeps hasName from claiming a name that isn't there.
        if (value == null) {
            throw new NullPointerException();
        }
        message.hasName = true;
        message.name = value;
        return this;
    }

    static TitledMessageBuilder create() {
        TitledMessageBuilder builder = new TitledMessageBuilder();
        builder.message = new TitledMessage();
        return builder;
    }

    private TitledMessageBuilder() {}

    public an g() {
        return TitledMessage.getDescriptor();
    }

    public TitledMessage build() {
        // A null message is handed to buildPartial so reuse is reported as IllegalStateException;
        // otherwise k() decides.
        if (message == null || k()) {
            return buildPartial();
        }
        throw a(message);
    }

    final TitledMessage buildChecked() {
        // Used by parseFrom: the message is checked with k() before buildPartial detaches it.
        if (!k()) {
            throw a(message).a();
        }
        return buildPartial();
    }

    public TitledMessage buildPartial() {
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        TitledMessage buildMessage = message;
        // Clearing the field makes this builder single-use, so the returned message can't be
        // changed through it.
        message = null;
        return buildMessage;
    }

    public TitledMessageBuilder mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form
                // carrying the string.
                case 10:
                    setName(input.u());
                    break;
                default:
                    // Unhandled tags go to the inherited handler; a false result stops parsing and
                    // stores the unknown fields, as tag 0 does.
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    public TitledMessageBuilder mergeFromTitled(TitledMessage other) {
        if (other != TitledMessage.getDefaultInstance()) {
            if (other.hasName()) {
                // The name is a single value: the other message's name replaces the current one,
                // so the last merge wins.
                setName(other.getName());
            }
            b(other.c_());
        }
        return this;
    }

    public boolean k() {
        return message.b();
    }

    protected TitledMessage getMessage() {
        return message;
    }
}
