/*
 * Assembles one Batch3 at a time by changing a private result object in place and then handing
 * that same object out. create pairs a new builder with an empty Batch3. addItems, both mergeFrom
 * overloads and the stream reader append to result.items. buildChecked, buildStrict and
 * buildPartial end the cycle by nulling result, so each builder yields one message. The
 * single-letter methods near the top forward the runtime's calls to these named methods.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BatchBuilder4 extends com.google.a.bh<BatchBuilder4> {
    private Batch3 result;

    // Bridges for the protobuf runtime's method names.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return this.mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return this.mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return this.mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return this.getResult();
    }

    public com.google.a.bt m() {
        return this.buildChecked();
    }

    public com.google.a.br n() {
        return this.buildChecked();
    }

    public com.google.a.bh o() {
        return this.clone();
    }

    private BatchBuilder4() {
    }

    /**
     * This is the only way to obtain a builder, since the constructor is private. result stays
     * non-null until the first build.
     */
    static BatchBuilder4 create() {
        BatchBuilder4 builder = new BatchBuilder4();
        builder.result = new Batch3();
        return builder;
    }

    protected Batch3 getResult() {
        return this.result;
    }

    /**
     * Copies by merging the live result into a new builder. The clone therefore allocates its own
     * ArrayList, and later adds on either side stay apart.
     */
    public BatchBuilder4 clone() {
        return create().mergeFrom(this.result);
    }

    // Descriptor for this builder's message type.
    public com.google.a.an g() {
        return Batch3.getDescriptor();
    }

    // Whether all required fields are set.
    public boolean k() {
        return this.result.b();
    }

    public Batch3 buildChecked() {
        // When result is already null this check is skipped, so buildPartial raises its
        // IllegalStateException instead.
        if (this.result != null && !this.k()) {
            throw a((com.google.a.br) this.result);
        } else {
            return this.buildPartial();
        }
    }

    final Batch3 buildStrict() {
        if (!this.k()) {
            throw a((com.google.a.br) this.result).a();
        } else {
            return this.buildPartial();
        }
    }

    public Batch3 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        } else {
            // Identity test against the shared empty list. An untouched field still holds that
            // singleton, so only a list the builder allocated gets wrapped.
            if (this.result.items != Collections.<IntMessage>emptyList()) {
                this.result.items = Collections.unmodifiableList(this.result.items);
            }

            Batch3 built = this.result;
            // Detaching result stops the builder from reaching the returned message. A second
            // build then hits the null check above.
            this.result = null;
            return built;
        }
    }

    public BatchBuilder4 mergeFrom(com.google.a.br other) {
        if (other instanceof Batch3) {
            return this.mergeFrom((Batch3) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public BatchBuilder4 mergeFrom(final Batch3 other) {
        if (other != Batch3.getDefaultInstance()) {
            if (!other.items.isEmpty()) {
                // An empty list here may be the immutable Collections.emptyList(), so a new
                // ArrayList replaces it before addAll. A non-empty list was allocated by this
                // builder and is already growable.
                if (this.result.items.isEmpty()) {
                    this.result.items = new ArrayList<IntMessage>();
                }

                this.result.items.addAll(other.items);
            }

            this.b(other.c_());
        }

        return this;
    }

    public BatchBuilder4 mergeFrom(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10, which is the
                // length-delimited form an embedded IntMessage uses. Each such entry appends
                // exactly one item.
                case 10: {
                    IntMessageBuilder itemBuilder = IntMessage.newBuilder();
                    input.a(itemBuilder, extensionRegistry);
                    this.addItems(itemBuilder.buildRaw());
                    break;
                }
                default: {
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public BatchBuilder4 addItems(final IntMessage item) {
        if (item == null) {
            throw new NullPointerException();
        } else {
            if (this.result.items.isEmpty()) {
                this.result.items = new ArrayList<IntMessage>();
            }

            List<IntMessage> items = this.result.items;
            items.add(item);
            return this;
        }
    }
}
