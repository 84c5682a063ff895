/*
 * ToggleBuilder fills in one Toggle and gives it up once. newBuilder creates the Toggle, setState
 * and the merges change it in place, and buildUnchecked returns it and clears the builder's
 * reference, so any later build throws IllegalStateException. The one-letter overrides lead to
 * mergeFromParser, mergeFromAny, buildPartial and newBuilderCopy. mergeFromParser reads tags until
 * tag 0 or a false result from a(...), and stores unknownFields through c(...) on either exit.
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

public final class ToggleBuilder extends bh<ToggleBuilder> {
    /**
     * This becomes null after buildUnchecked hands it out.
     */
    private Toggle message;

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

    private ToggleBuilder() {
    }

    static ToggleBuilder newBuilder() {
        ToggleBuilder builder = new ToggleBuilder();
        builder.message = new Toggle();
        return builder;
    }

    protected Toggle getMessage() {
        return this.message;
    }

    /**
     * The copy is made by merging into a new builder, so state carries over only when present is
     * set.
     */
    public ToggleBuilder newBuilderCopy() {
        return newBuilder().mergeToggle(this.message);
    }

    public an g() {
        return Toggle.getDescriptor();
    }

    /**
     * Returns Toggle.b(), which always returns true.
     */
    public boolean k() {
        return this.message.b();
    }

    /**
     * Throws a(message) only for a non-null message with k() false; otherwise buildUnchecked
     * decides, including the IllegalStateException on a second build.
     */
    public Toggle buildPartial() {
        if (this.message != null && !k()) {
            throw a((br) this.message);
        }
        return buildUnchecked();
    }

    /**
     * Toggle.parseFrom finishes with this. When k() is true it builds through buildUnchecked;
     * otherwise it throws a(message).a().
     */
    final Toggle buildOrThrow() {
        if (k()) {
            return buildUnchecked();
        }
        throw a((br) this.message).a();
    }

    /**
     * Clearing the field means the same Toggle is never returned by two builds.
     */
    public Toggle buildUnchecked() {
        if (this.message != null) {
            Toggle built = this.message;
            this.message = null;
            return built;
        }
        throw new IllegalStateException("build() has already been called on this Builder.");
    }

    /**
     * A Toggle is merged field by field; any other message type goes to the superclass b(message).
     */
    public ToggleBuilder mergeFromAny(br message) {
        if (message instanceof Toggle) {
            return mergeToggle((Toggle) message);
        }
        super.b(message);
        return this;
    }

    public ToggleBuilder mergeToggle(Toggle toMerge) {
        // This compares references, so the shared default instance is skipped without any change.
        if (toMerge != Toggle.defaultInstance()) {
            // Only a present state overwrites. Example: merging state 2 with present over state 5
            // gives 2, while merging one without present leaves 5.
            if (toMerge.isPresent()) {
                setState(toMerge.getState());
            }
            b(toMerge.c_());
        }
        return this;
    }

    public ToggleBuilder mergeFromParser(f input, bd extensionRegistry) {
        int tag;
        ca unknownFields = bz.a(d_());
        // Each pass reads one tag. Tag 0, or a false result from a(...), stores unknownFields
        // through c(...) and returns.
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
                // Tag 8 is the only tag read here; setState stores input.j() and sets present.
                case 8:
                    setState(input.j());
                    break;
            }
        } while (tag != 0);
        return this;
    }

    public ToggleBuilder setState(int value) {
        // Setting present is what lets a state of 0 be written and copied by later merges.
        this.message.present = true;
        this.message.state = value;
        return this;
    }
}
