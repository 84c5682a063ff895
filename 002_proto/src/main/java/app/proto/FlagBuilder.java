/*
 * FlagBuilder builds a single Flag. newBuilder creates it, setValue and the merge methods change
 * it in place, and buildUnchecked hands it out and clears the builder's reference, so a second
 * build throws IllegalStateException. The one-letter overrides lead to mergeFromParser,
 * mergeFromAny, buildPartial and newBuilderCopy. mergeFromParser reads tags until tag 0 or until
 * a(...) returns false, and stores unknownFields through c(...) on both exits.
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

public final class FlagBuilder extends bh<FlagBuilder> {
    /**
     * This is null once a build has taken it.
     */
    private Flag message;

    public b a(f input, bd extensionRegistry) {
        return mergeFromParser(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromAny(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromParser(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromAny(other);
    }

    protected bg l() {
        return getMessage();
    }

    public bt m() {
        return buildPartial();
    }

    public br n() {
        return buildPartial();
    }

    public bh o() {
        return newBuilderCopy();
    }

    private FlagBuilder() {
    }

    static FlagBuilder newBuilder() {
        FlagBuilder builder = new FlagBuilder();
        builder.message = new Flag();
        return builder;
    }

    protected Flag getMessage() {
        return this.message;
    }

    /**
     * Copying goes through mergeFlag, so value is copied only when enabled is set.
     */
    public FlagBuilder newBuilderCopy() {
        return newBuilder().mergeFlag(this.message);
    }

    public an g() {
        return Flag.getDescriptor();
    }

    /**
     * Returns Flag.b(), which always returns true.
     */
    public boolean k() {
        return this.message.b();
    }

    /**
     * Throws a(message) only when a message exists and k() is false; a null message goes on to
     * buildUnchecked, which throws IllegalStateException.
     */
    public Flag buildPartial() {
        if (this.message != null && !k()) {
            throw a((br) this.message);
        }
        return buildUnchecked();
    }

    final Flag buildOrThrow() {
        // With a null message this goes straight to buildUnchecked, so a second call throws
        // IllegalStateException and k() is never reached. Otherwise it builds when k() is true and
        // throws a(message).a() when it is false.
        if (this.message == null || k()) {
            return buildUnchecked();
        }
        throw a((br) this.message).a();
    }

    /**
     * Clearing the reference keeps one Flag from being handed out twice.
     */
    public Flag buildUnchecked() {
        if (this.message != null) {
            Flag built = this.message;
            this.message = null;
            return built;
        }
        throw new IllegalStateException("build() has already been called on this Builder.");
    }

    /**
     * A Flag merges field by field; any other message type goes to the superclass b(message).
     */
    public FlagBuilder mergeFromAny(br message) {
        if (message instanceof Flag) {
            return mergeFlag((Flag) message);
        }
        super.b(message);
        return this;
    }

    public FlagBuilder mergeFlag(Flag toMerge) {
        // This compares references, so the shared default instance is skipped entirely.
        if (toMerge != Flag.defaultInstance()) {
            // Only a set value overwrites. Example: merging value 4 with enabled over value 9
            // gives 4; merging an unset value leaves 9.
            if (toMerge.isEnabled()) {
                setValue(toMerge.getValue());
            }
            b(toMerge.c_());
        }
        return this;
    }

    public FlagBuilder mergeFromParser(f input, bd extensionRegistry) {
        int tag;
        ca unknownFields = bz.a(d_());
        // The loop runs one tag at a time. Tag 0, or a false result from a(...), stores
        // unknownFields through c(...) and returns.
        do {
            tag = input.v();
            switch (tag) {
                default:
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                case 0:
                    c(unknownFields.a());
                    return this;
                // Tag 8 is the only tag handled here; setValue stores input.j() and sets enabled.
                case 8:
                    setValue(input.j());
                    break;
            }
        } while (tag != 0);
        return this;
    }

    public FlagBuilder setValue(int value) {
        // Setting enabled makes a value of 0 count as set for writing and merging.
        this.message.enabled = true;
        this.message.value = value;
        return this;
    }
}
