/*
 * Builds an Item2 held in result, from the four setters, from another Item2 via mergeItem, or from
 * tagged input in mergeFromStream. Each of the overrides a, b, c, l, m, n and o forwards to a
 * named method. buildPartial hands result out and nulls the field, so one builder yields one Item2
 * and further build calls throw IllegalStateException. clone, mergeItem and the setters read
 * result, so they must run before that.
 */
package app.proto;

import java.io.IOException;

public final class ItemBuilder2
        extends com.google.a.bh<ItemBuilder2> {
    /**
     * Message in progress; null after buildPartial.
     */
    private Item2 result;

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

    private ItemBuilder2() {
    }

    static ItemBuilder2 create() {
        ItemBuilder2 builder = new ItemBuilder2();
        builder.result = new Item2();
        return builder;
    }

    protected Item2 getResult() {
        return this.result;
    }

    @Override
    public ItemBuilder2 clone() {
        // Copies only the flagged fields, so the clone's unset fields keep their defaults.
        return (ItemBuilder2.create().mergeItem(this.result));
    }

    public com.google.a.an g() {
        return Item2.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    public Item2 build() {
        // The null test stops k() from dereferencing a taken result, so buildPartial can report
        // the repeated build.
        if (this.result != null && !k()) {
            throw a((com.google.a.br) this.result);
        }
        return buildPartial();
    }

    final Item2 buildChecked()
            throws com.google.a.ab {
        if (!k()) {
            throw a((com.google.a.br) this.result).a();
        }
        return buildPartial();
    }

    public Item2 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        Item2 returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public ItemBuilder2 mergeFromMessage(com.google.a.br other) {
        if ((other instanceof Item2)) {
            return mergeItem((Item2) other);
        }
        super.b(other);
        return this;
    }

    public ItemBuilder2 mergeItem(Item2 other) {
        // Identity comparison with the shared empty Item2; a match returns this unchanged.
        if (other == Item2.getDefaultInstance()) {
            return this;
        }
        // Only fields flagged in other overwrite this builder's values. Example: if result has
        // name "a" and other has only count 5, the merge gives name "a" and count 5.
        if (other.hasNameField()) {
            setName(other.getName());
        }
        if (other.hasCountField()) {
            setCount(other.getCount());
        }
        if (other.hasIndexField()) {
            setIndex(other.getIndex());
        }
        if (other.hasTagField()) {
            setTag(other.getTag());
        }
        b(other.c_());
        return this;
    }

    public ItemBuilder2 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry)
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
                // Tags 10, 16, 24 and 34 each set one field through its setter, so a repeated tag
                // keeps its last value and sets that field's flag.
                case 10:
                    setName(input.u());
                    break;
                case 16:
                    setCount(input.j());
                    break;
                case 24:
                    setIndex(input.j());
                    break;
                case 34:
                    setTag(input.u());
                    break;
                default:
                    // Other tags go to the inherited a with unknownFields. A false return stores
                    // the collected set through c and ends parsing, just like tag 0.
                    if (!a(input, unknownFields, extensionRegistry,
                            tag)) {
                        c(unknownFields.a());
                        return this;
                    }
            }
        }
    }

    public ItemBuilder2 setName(String value) {
        // Null is refused so that name is never null for getName and a(). Empty strings are
        // allowed and are marked present.
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasName = true;
        this.result.name = value;
        return this;
    }

    public ItemBuilder2 setCount(int value) {
        // The flag is set along with the value, so a count of 0 set here is still written by
        // Item2.a.
        this.result.hasCount = true;
        this.result.count = value;
        return this;
    }

    public ItemBuilder2 setIndex(int value) {
        this.result.hasIndex = true;
        this.result.index = value;
        return this;
    }

    public ItemBuilder2 setTag(String value) {
        // Same null rule as setName.
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasTag = true;
        this.result.tag = value;
        return this;
    }
}
