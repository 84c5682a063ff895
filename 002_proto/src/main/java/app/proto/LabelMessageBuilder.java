/*
 * Builder that fills one LabelMessage in place and releases it on build, after which it can't be
 * used again. The label comes from setLabel, from mergeFromLabel, or from mergeFromStream reading
 * tag 10, and the bridge methods route the library's generic builder calls to these typed methods.
 * A merged or parsed label overwrites the current one.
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

public final class LabelMessageBuilder extends bh<LabelMessageBuilder> {
    /**
     * Null after build; a later buildPartial then throws IllegalStateException.
     */
    private LabelMessage message;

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

    public LabelMessageBuilder mergeFromMessage(br other) {
        // Same-type messages use the typed merge; any other message falls back to the inherited
        // generic merge.
        if (other instanceof LabelMessage) {
            return mergeFromLabel((LabelMessage) other);
        }
        super.b(other);
        return this;
    }

    public LabelMessageBuilder setLabel(String value) {
        // Rejecting null first keeps hasLabel from claiming a label that isn't there.
        if (value == null) {
            throw new NullPointerException();
        }
        message.hasLabel = true;
        message.label = value;
        return this;
    }

    public LabelMessageBuilder cloneBuilder() {
        // Copies the pending label into a fresh builder; the String itself is shared as is.
        return create().mergeFromLabel(message);
    }

    static LabelMessageBuilder create() {
        LabelMessageBuilder builder = new LabelMessageBuilder();
        builder.message = new LabelMessage();
        return builder;
    }

    private LabelMessageBuilder() {}

    public an g() {
        return LabelMessage.getDescriptor();
    }

    public LabelMessage build() {
        // A null message goes to buildPartial so reuse is reported as IllegalStateException;
        // otherwise k() decides.
        if (message == null || k()) {
            return buildPartial();
        }
        throw a(message);
    }

    final LabelMessage buildChecked() {
        if (!k()) {
            throw a(message).a();
        }
        return buildPartial();
    }

    public LabelMessage buildPartial() {
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        LabelMessage buildMessage = message;
        // Nulling the field ends this builder's use, so the returned message can't be changed
        // through it.
        message = null;
        return buildMessage;
    }

    public LabelMessageBuilder mergeFromLabel(LabelMessage other) {
        if (other != LabelMessage.getDefaultInstance()) {
            if (other.hasLabel()) {
                // The label is a single value: the other message's label replaces the current one,
                // so the last merge wins.
                setLabel(other.getLabel());
            }
            b(other.c_());
        }
        return this;
    }

    public LabelMessageBuilder mergeFromStream(f input, bd extensionRegistry) {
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
                    setLabel(input.u());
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

    protected LabelMessage getMessage() {
        return message;
    }

    public boolean k() {
        return message.b();
    }
}
