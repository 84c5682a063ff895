/*
 * Builds Limit values, whose one field, max, is an int at field number 1. It follows the same
 * single-use pattern as the other builders: create makes a new Limit, the setter changes it in
 * place, and buildPartial hands it over and clears the reference. mergeFrom(input, registry) reads
 * tag 8 into setEnabled and passes every other tag to the superclass a.
 */
package app.proto;

public final class PageBuilder2 extends com.google.a.bh<PageBuilder2> {

    public com.google.a.b a(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.bu b(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return getResult();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return copyBuilder();
    }

    private PageBuilder2() {
    }

    static PageBuilder2 create() {
        PageBuilder2 builder = new PageBuilder2();
        // Each builder owns a new Limit, so two builders never change the same object.
        builder.page = new Limit();
        return builder;
    }

    private Limit page;

    protected Limit getResult() {
        return page;
    }

    public PageBuilder2 copyBuilder() {
        return create().mergeFrom(page);
    }

    public com.google.a.an g() {
        return Limit.getDescriptor();
    }

    public boolean k() {
        return page.b();
    }

    public Limit build() {
        // Skipping k() when page is null lets a second build fail with the IllegalStateException
        // from buildPartial.
        if (page != null && !k()) {
            throw a((com.google.a.br) page);
        }
        return buildPartial();
    }

    /**
     * Used on the parse path: the object from a(page) is turned into the thrown value by its a()
     * call.
     */
    final Limit buildParsed() throws java.io.IOException {
        if (!k()) {
            throw a((com.google.a.br) page).a();
        }
        return buildPartial();
    }

    public Limit buildPartial() {
        if (page == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Clearing page makes the builder single-use; a setter called after this would fail on the
        // null reference.
        Limit returnMe = page;
        page = null;
        return returnMe;
    }

    public PageBuilder2 mergeFrom(com.google.a.br other) {
        if (other instanceof Limit) {
            return mergeFrom((Limit)other);
        } else {
            super.b(other);
            return this;
        }
    }

    public PageBuilder2 mergeFrom(Limit other) {
        // Identity comparison with the shared default skips a merge that would add nothing.
        if (other == Limit.getDefaultInstance()) return this;
        // setEnabled is the only setter and writes both maxSet and max. For example, merging a
        // Limit with max 10 leaves this builder's max at 10 and maxSet true.
        if (other.hasMax()) {
            setEnabled(other.getMax());
        }
        b(other.c_());
        return this;
    }

    public PageBuilder2 mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        // Unknown data starts from this.d_() and is written back through c before each return, so
        // tags the default case collects are not lost.
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                // Tag 8 is field 1 times eight plus 0, the same field number Limit's max uses.
                case 8: {
                    setEnabled(input.j());
                    break;
                }
                default: {
                    if (!a(input, unknownFields,
                                    extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }


    /**
     * Sets maxSet together with the value, so a 0 is still treated as present.
     */
    public PageBuilder2 setEnabled(int value) {
        page.maxSet = true;
        page.max = value;
        return this;
    }
}
