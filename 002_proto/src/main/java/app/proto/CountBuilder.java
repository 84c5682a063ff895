/*
 * CountBuilder fills in a private Count and hands it out only once. newBuilder creates the Count,
 * and setCount and the merge methods change it in place. buildUnchecked returns it and clears the
 * reference, so any later build throws IllegalStateException. The one-letter overrides lead to
 * mergeFromParser, mergeFromAny, buildPartial and newBuilderCopy. mergeFromParser reads tags until
 * tag 0 or until a(...) returns false, and on either exit it passes the collected unknownFields to
 * c(...).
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

public final class CountBuilder extends bh<CountBuilder> {
    /**
     * This becomes null after buildUnchecked. buildPartial checks for null, so in that case the
     * call reaches the IllegalStateException in buildUnchecked.
     */
    private Count message;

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

    private CountBuilder() {
    }

    static CountBuilder newBuilder() {
        CountBuilder builder = new CountBuilder();
        builder.message = new Count();
        return builder;
    }

    protected Count getMessage() {
        return this.message;
    }

    /**
     * The copy merges the current message into a new builder, so count carries over only when
     * present is set.
     */
    public CountBuilder newBuilderCopy() {
        return newBuilder().mergeCount(this.message);
    }

    public an g() {
        return Count.getDescriptor();
    }

    /**
     * Returns whatever Count.b() returns, and for Count that is always true.
     */
    public boolean k() {
        return this.message.b();
    }

    /**
     * Throws a(message) only when a message exists and k() is false; otherwise buildUnchecked
     * gives the result.
     */
    public Count buildPartial() {
        if (this.message != null && !k()) {
            throw a((br) this.message);
        }
        return buildUnchecked();
    }

    /**
     * Count.parseFrom uses this after parsing. When k() is true the message is finished through
     * buildUnchecked; otherwise a(message).a() is thrown.
     */
    final Count buildOrThrow() {
        if (k()) {
            return buildUnchecked();
        }
        throw a((br) this.message).a();
    }

    /**
     * Giving up the reference means the same Count is never returned twice from one builder.
     */
    public Count buildUnchecked() {
        if (this.message != null) {
            Count built = this.message;
            this.message = null;
            return built;
        }
        throw new IllegalStateException("build() has already been called on this Builder.");
    }

    /**
     * A Count is merged field by field; any other message type is passed to the superclass
     * b(message).
     */
    public CountBuilder mergeFromAny(br message) {
        if (message instanceof Count) {
            return mergeCount((Count) message);
        }
        super.b(message);
        return this;
    }

    public CountBuilder mergeCount(Count toMerge) {
        // This compares references, so merging the shared default instance changes nothing, not
        // even through c_().
        if (toMerge != Count.defaultInstance()) {
            // Only a present count overwrites. Example: merging a Count with count 7 and present
            // true over count 3 gives 7, while merging one without present leaves 3.
            if (toMerge.isPresent()) {
                setCount(toMerge.getCount());
            }
            b(toMerge.c_());
        }
        return this;
    }

    public CountBuilder mergeFromParser(f input, bd extensionRegistry) {
        int tag;
        ca unknownFields = bz.a(d_());
        // Each pass reads one tag. Tag 0 ends the loop, and so does a(...) returning false; either
        // way unknownFields is stored first.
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
                // Tag 8 is the only tag this builder reads itself, and input.j() gives the value.
                case 8:
                    setCount(input.j());
                    break;
            }
        } while (tag != 0);
        return this;
    }

    public CountBuilder setCount(int value) {
        // Setting present is what makes even a value of 0 get written and copied by later merges.
        this.message.present = true;
        this.message.count = value;
        return this;
    }
}
