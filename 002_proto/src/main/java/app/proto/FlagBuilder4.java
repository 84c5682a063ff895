/*
 * Builds Flag4 messages by writing straight into a private Flag4 and handing that object over on
 * build. Input comes from setEnabled, from another Flag4 through mergeFromFlag or mergeFromAny, or
 * from a stream. In the stream, tag 8 sets enabled and any other tag goes to the inherited
 * handling in the default branch. After buildUnchecked the builder holds null and must not be
 * reused.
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

public final class FlagBuilder4 extends bh<FlagBuilder4> {

    /**
     * Owned by this builder until build. ConfigBuilder14 creates one builder per settings merge
     * and discards it after building.
     */
    private Flag4 result;

    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromAny(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromAny(other);
    }

    protected bg l() {
        return getBuildingMessage();
    }

    public bt m() {
        return buildChecked();
    }

    public br n() {
        return buildChecked();
    }

    public bh o() {
        return copy();
    }

    private FlagBuilder4() {
    }

    /**
     * The constructor is private, so every builder comes from here, paired with a fresh Flag4.
     */
    static FlagBuilder4 createBuilder() {
        FlagBuilder4 builder = new FlagBuilder4();
        builder.result = new Flag4();
        return builder;
    }

    protected Flag4 getBuildingMessage() {
        return result;
    }

    /**
     * Creates a new builder for the same type with the same field values as this builder.
     */
    public FlagBuilder4 copy() {
        // Copies only an enabled value that is set, so a copy of a builder without one stays
        // unset.
        return createBuilder().mergeFromFlag(result);
    }

    public an g() {
        return Flag4.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    /**
     * Builds the message, performing the required field initialization check.
     */
    public Flag4 buildChecked() {
        // The null test lets reuse surface as the IllegalStateException from buildUnchecked.
        // Because Flag4.b() always returns true, the throw below is never reached.
        if (result != null && !k()) {
            throw a((br) result);
        }
        return buildUnchecked();
    }

    /**
     * Builds a parsed message; a missing required field is converted to the parse error before it is thrown.
     */
    final Flag4 buildStrict() {
        if (!k()) {
            throw a((br) result).a();
        }
        return buildUnchecked();
    }

    /**
     * Creates a new instance of the built message, but does not perform the required field initialization check. Consider
     * using {@link #buildChecked()} instead.
     */
    public Flag4 buildUnchecked() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The builder gives up its reference before returning, so a later setEnabled call cannot
        // alter the returned message.
        Flag4 returnMessage = result;
        result = null;
        return returnMessage;
    }

    public FlagBuilder4 mergeFromAny(br other) {
        if (other instanceof Flag4) {
            return mergeFromFlag((Flag4) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public FlagBuilder4 mergeFromFlag(Flag4 other) {
        // The shared default instance is skipped by identity. Otherwise enabled is copied only
        // when present, so merging an unset Flag4 keeps an existing true.
        if (other == Flag4.getDefaultInstance()) {
            return this;
        }
        if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
        }
        this.b(other.c_());
        return this;
    }

    public FlagBuilder4 mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            // Each tag 8 overwrites enabled, so the last one wins. Tag 0, or a tag refused by the
            // inherited a(...), ends the loop after unknownFields are passed to c.
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                case 8: {
                    setEnabled(input.c());
                    break;
                }
                default: {
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Marks enabled as present even when value is false, so hasEnabled becomes true and field 1 is
     * written.
     */
    public FlagBuilder4 setEnabled(boolean value) {
        result.enabledSet = true;
        result.enabled = value;
        return this;
    }

}
