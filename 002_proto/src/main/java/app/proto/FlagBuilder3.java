/*
 * Assembles a Flag3 in the result field, which is filled by setValue, by merging another Flag3, or
 * by reading tagged input in mergeFromStream. The overrides a, b, c, l, m, n and o forward to
 * those named methods. build and buildChecked hand result out through buildPartial, which then
 * sets result to null. So each builder yields one message, and any later build call ends in
 * IllegalStateException.
 */
package app.proto;

import java.io.IOException;

public final class FlagBuilder3
        extends com.google.a.bh<FlagBuilder3> {
    /**
     * Message under construction; null once buildPartial has returned it.
     */
    private Flag3 result;

    public com.google.a.b a(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    @Override
    protected com.google.a.bg l() {
        return getResult();
    }

    @Override
    public com.google.a.bt m() {
        return build();
    }

    @Override
    public com.google.a.br n() {
        return build();
    }

    @Override
    public com.google.a.bh o() {
        return clone();
    }

    private FlagBuilder3() {
    }

    static FlagBuilder3 create() {
        FlagBuilder3 builder = new FlagBuilder3();
        builder.result = new Flag3();
        return builder;
    }

    protected Flag3 getResult() {
        return this.result;
    }

    @Override
    public FlagBuilder3 clone() {
        return (FlagBuilder3.create().mergeFrom(this.result));
    }

    public com.google.a.an g() {
        return Flag3.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    public Flag3 build() {
        // The null test keeps k() from dereferencing a result that was already taken, so
        // buildPartial can report the repeated build instead.
        if (this.result != null && !k()) {
            throw a((com.google.a.br) this.result);
        }
        return buildPartial();
    }

    final Flag3 buildChecked()
            throws com.google.a.ab {
        // Has no null guard, so it expects a builder whose result has not been taken yet.
        if (!k()) {
            throw a((com.google.a.br) this.result).a();
        }
        return buildPartial();
    }

    public Flag3 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        Flag3 returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public FlagBuilder3 mergeFromMessage(com.google.a.br other) {
        if ((other instanceof Flag3)) {
            return mergeFrom((Flag3) other);
        }
        super.b(other);
        return this;
    }

    public FlagBuilder3 mergeFrom(Flag3 other) {
        // This is an identity check only: a distinct Flag3 with nothing set still goes through the
        // copy below, which then copies nothing.
        if (other == Flag3.getDefaultInstance()) {
            return this;
        }
        if (other.hasEnabled()) {
            setValue(other.getValue());
        }
        b(other.c_());
        return this;
    }

    public FlagBuilder3 mergeFromStream(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws IOException {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                // tag 0 marks the end of the input
                case 0:
                    c(unknownFields.a());
                    return this;
                // Tag 8 feeds setValue, so if it appears twice the later value wins; for example,
                // 3 then 7 leaves value 7 with enabled set.
                case 8:
                    setValue(input.j());
                    break;
                default:
                    // Other tags go to the inherited four-argument a together with unknownFields.
                    // A false return ends parsing the same way tag 0 does, storing what was
                    // collected through c.
                    if (!a(input, unknownFields, extensionRegistry,
                            tag)) {
                        c(unknownFields.a());
                        return this;
                    }
            }
        }
    }

    public FlagBuilder3 setValue(int value) {
        // Setting enabled here is what makes a() and the size method include the value, even when
        // that value is 0.
        this.result.enabled = true;
        this.result.value = value;
        return this;
    }
}
