/*
 * Accumulates into the one EmptyMessage5 held in result and hands it out once. create() allocates
 * the builder together with its message, and the merge methods add content from another message or
 * from an input stream. build or buildPartial return the message and clear result, after which
 * another build() or buildPartial() call throws IllegalStateException. The short-named overrides
 * at the top forward the base type's entry points to these typed methods.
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
import java.io.IOException;

public final class EmptyMessageBuilder5 extends bh<EmptyMessageBuilder5> {
    private EmptyMessage5 result;

    public b a(f input, bd extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFrom(other);
    }

    public bu b(f input, bd extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFrom(other);
    }

    protected bg l() {
        return getResult();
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

    /**
     * Private, so instances come only from create(), which guarantees result is non-null at the
     * start.
     */
    private EmptyMessageBuilder5() {
    }

    static EmptyMessageBuilder5 create() {
        EmptyMessageBuilder5 builder = new EmptyMessageBuilder5();
        builder.result = new EmptyMessage5();
        return builder;
    }

    protected EmptyMessage5 getResult() {
        return this.result;
    }

    public EmptyMessageBuilder5 cloneBuilder() {
        return EmptyMessageBuilder5.create().mergeFromEmpty(this.result);
    }

    public an g() {
        return EmptyMessage5.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public EmptyMessage5 build() {
        // A null result skips the k() check and lets buildPartial raise IllegalStateException.
        // Otherwise, a message that fails b() makes this throw whatever a(...) returns.
        if (this.result == null || k()) {
            return buildPartial();
        }
        throw a((br) this.result);
    }

    /**
     * Used by EmptyMessage5.parseFrom. On failure it throws the value of a(...).a() instead of the
     * a(...) value itself.
     */
    final EmptyMessage5 buildParsed() throws IOException {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.result).a();
    }

    public EmptyMessage5 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Nulling result after handing the message out keeps the builder from changing a message
        // that has already been returned.
        EmptyMessage5 returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public EmptyMessageBuilder5 mergeFrom(br other) {
        if (other instanceof EmptyMessage5) {
            return mergeFromEmpty((EmptyMessage5) other);
        }
        super.b(other);
        return this;
    }

    public EmptyMessageBuilder5 mergeFromEmpty(EmptyMessage5 other) {
        // Merging the shared default instance returns at once, skipping the b(other.c_()) step.
        if (other == EmptyMessage5.getDefaultInstance()) {
            return this;
        }
        b(other.c_());
        return this;
    }

    public EmptyMessageBuilder5 mergeFrom(f input, bd extensionRegistry) throws IOException {
        // Reads tags until tag 0, or until a(...) returns false for a tag. In both cases c(...)
        // receives unknownFields.a() before returning. Since this message declares no fields,
        // every nonzero tag goes to the default branch.
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                default:
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
            }
        }
    }
}
