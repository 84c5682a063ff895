/*
 * Accumulates a Bundle2 in the private result field until a build method hands that object out and
 * clears the field, so each builder yields at most one message. Items arrive through addItem,
 * through mergeBundle from another Bundle2, or through mergeFromStream, which reads tags until it
 * sees 0 or until a(...) returns false for one. build and buildParsed first check that every item
 * passes its own b(), then call buildPartial, which freezes the item list. The one-letter
 * overrides only forward to these named methods.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class BundleBuilder
        extends com.google.a.bh<BundleBuilder> {

    public com.google.a.b a(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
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
        return cloneBuilder();
    }

    private BundleBuilder() {}

    private Bundle2 result;

    /**
     * The constructor is private, so create() is the only way to get a builder, and it always
     * starts with a non-null result.
     */
    static BundleBuilder create() {
        BundleBuilder builder = new BundleBuilder();
        builder.result = new Bundle2();
        return builder;
    }

    protected Bundle2 getResult() {
        return result;
    }

    /**
     * Copies through mergeBundle, so the clone gets its own ArrayList and later adds to it do not
     * reach this builder's list.
     */
    public BundleBuilder cloneBuilder() {
        return create().mergeBundle(result);
    }

    public com.google.a.an g() {
        return Bundle2.getFieldAccessorTable();
    }

    public boolean k() {
        return result.b();
    }

    public Bundle2 build() {
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildPartial();
    }

    final Bundle2 buildParsed()
            throws com.google.a.aq {
        if (!k()) {
            throw a((com.google.a.br) result).a();
        }
        return buildPartial();
    }

    /**
     * After this call result is null, so calling build or buildPartial again throws the
     * IllegalStateException below.
     */
    public Bundle2 buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Only a list that addItem or mergeBundle replaced gets wrapped. The shared empty list
        // stays as it is, since it cannot be changed anyway.
        if (result.items != Collections.EMPTY_LIST) {
            result.items =
                    Collections.unmodifiableList(result.items);
        }
        Bundle2 returnMe = result;
        result = null;
        return returnMe;
    }

    public BundleBuilder mergeFromMessage(com.google.a.br other) {
        if (other instanceof Bundle2) {
            return mergeBundle((Bundle2)other);
        } else {
            super.b(other);
            return this;
        }
    }

    public BundleBuilder mergeBundle(Bundle2 other) {
        // Merging the default instance adds nothing, so it returns at once and skips even the
        // b(other.c_()) step.
        if (other == Bundle2.getDefaultInstance()) return this;
        if (!other.items.isEmpty()) {
            // A fresh ArrayList replaces the shared empty list before the first add. For example,
            // merging a bundle with 2 items into an empty builder gives a new list of size 2
            // holding the same Request objects.
            if (result.items.isEmpty()) {
              result.items = new ArrayList<Request>();
            }
            result.items.addAll(other.items);
        }
        this.b(other.c_());
        return this;
    }

    public BundleBuilder mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        // unknownFields starts from this.d_(), is passed to a(...) for every unmatched tag, and is
        // handed to this.c on both exits of the loop.
        com.google.a.ca unknownFields =
            com.google.a.bz.a(this.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                    this.c(unknownFields.a());
                    return this;
                default: {
                    // When a(...) returns false the loop ends just as it does at tag 0, and
                    // everything read so far is kept.
                    if (!a(input, unknownFields,
                                                extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Each entry is read into its own Request builder and finished with
                    // buildPartial. An incomplete Request is therefore accepted here and is caught
                    // only later, by the b() check in build or buildParsed.
                    RequestBuilder subBuilder = Request.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addItem(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    
    /**
     * Null is rejected before the list is touched, so a failed call leaves result unchanged.
     */
    public BundleBuilder addItem(Request element) {
        if (element == null) {
          throw new NullPointerException();
        }
        if (result.items.isEmpty()) {
          result.items = new ArrayList<Request>();
        }
        result.items.add(element);
        return this;
    }
}
