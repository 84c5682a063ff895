/*
 * Builds one StatusMessage from setValue, from another StatusMessage, or from an input stream
 * whose only known tag is 8. The generic overrides forward to mergeFromStreamTyped and
 * mergeFromMessage. buildPartial hands the message out and clears the builder's reference, so the
 * builder is single-use.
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

public final class StatusMessageBuilder extends bh<StatusMessageBuilder> {
    private StatusMessage message;

    public b a(f input, bd extensionRegistry) {
        return mergeFromStreamTyped(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromMessage(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStreamTyped(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromMessage(other);
    }

    protected bg l() {
        return getInternalMessage();
    }

    public bt m() {
        return build();
    }

    public br n() {
        return build();
    }

    public bh o() {
        return clone();
    }

    private StatusMessageBuilder() {
    }

    static StatusMessageBuilder newDefaultInstance() {
        StatusMessageBuilder builder = new StatusMessageBuilder();
        builder.message = new StatusMessage();
        return builder;
    }

    protected StatusMessage getInternalMessage() {
        return this.message;
    }

    /**
     * mergeFrom copies value only when the source has flag set, so a clone of an untouched builder
     * stays unset.
     */
    public StatusMessageBuilder clone() {
        return newDefaultInstance().mergeFrom(this.message);
    }

    public an g() {
        return StatusMessage.getDescriptor();
    }

    public boolean k() {
        return this.message.b();
    }

    /**
     * StatusMessage.b() always returns true, so the throw below is not reached; after an earlier
     * build, the null test sends control to buildPartial's IllegalStateException.
     */
    public StatusMessage build() {
        if (this.message == null || k()) {
            return buildPartial();
        }
        throw a((br) this.message);
    }

    final StatusMessage buildChecked() {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.message).a();
    }

    /**
     * There are no repeated fields here, so nothing needs wrapping before the message is handed
     * out.
     */
    public StatusMessage buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        StatusMessage result = this.message;
        this.message = null;
        return result;
    }

    public StatusMessageBuilder mergeFromMessage(br other) {
        if (other instanceof StatusMessage) {
            return mergeFrom((StatusMessage) other);
        }
        super.b(other);
        return this;
    }

    /**
     * Copies value only when the other message flags it: this holding 5 with an unflagged other
     * keeps 5, while an other flagged with 0 sets 0.
     */
    public StatusMessageBuilder mergeFrom(StatusMessage other) {
        if (other == StatusMessage.getDefaultInstance()) {
            return this;
        }
        if (other.getFlag()) {
            setValue(other.getValue());
        }
        b(other.c_());
        return this;
    }

    // Reads tagged fields until the end tag or an unknown field that cannot be kept.
    public StatusMessageBuilder mergeFromStreamTyped(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                // Tag 8 is field 1 in varint form; a later occurrence overwrites an earlier one.
                case 8:
                    setValue(input.x());
                    break;
                // Unmatched tags go to a(...); a false result ends parsing the same way as tag 0.
                default:
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    } else {
                        c(unknownFields.a());
                        return this;
                    }
            }
        }
    }

    /**
     * Sets flag together with value, so even a value of 0 is written and merged.
     */
    public StatusMessageBuilder setValue(long v) {
        this.message.flag = true;
        this.message.value = v;
        return this;
    }
}
