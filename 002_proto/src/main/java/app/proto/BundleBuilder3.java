/*
 * Collects fields into one Bundle5 and releases it once. create() makes the target, setLevel,
 * addItem, addRecord, mergeBundle and mergeFromStream fill it, and takeResult hands it over and
 * drops the builder's reference. The short overridden methods forward to these named ones. After
 * takeResult the builder holds null, so any further build call fails.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class BundleBuilder3 extends com.google.a.bh<BundleBuilder3> {
    /**
     * The message being built. It is null after takeResult, which is how a second build is
     * detected.
     */
    private Bundle5 config;

    @Override
    public com.google.a.b a(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(final com.google.a.br other) {
        return mergeFrom(other);
    }

    @Override
    public com.google.a.bu b(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.bs c(final com.google.a.br other) {
        return mergeFrom(other);
    }

    @Override
    protected com.google.a.bg l() {
        return getResult();
    }

    @Override
    public com.google.a.bt m() {
        return buildOrThrow();
    }

    @Override
    public com.google.a.br n() {
        return buildOrThrow();
    }

    @Override
    public com.google.a.bh o() {
        return copy();
    }

    private BundleBuilder3() {}

    static BundleBuilder3 create() {
        BundleBuilder3 builder = new BundleBuilder3();
        builder.config = new Bundle5();
        return builder;
    }

    protected Bundle5 getResult() {
        return config;
    }

    public BundleBuilder3 copy() {
        // Creates a fresh builder and merges the current fields into it, so the copy has its own
        // lists while the Snapshot8 and Record7 elements are shared.
        return create().mergeBundle(config);
    }

    @Override
    public com.google.a.an g() {
        return Bundle5.getDescriptor();
    }

    @Override
    public boolean k() {
        return config.b();
    }

    public Bundle5 buildOrThrow() {
        // When config is already null the check is skipped, and takeResult throws
        // IllegalStateException instead.
        if (config != null && !k()) {
            throw a((com.google.a.br) config);
        }
        return takeResult();
    }

    final Bundle5 buildChecked() {
        if (!k()) {
            throw a((com.google.a.br) config).a();
        }
        return takeResult();
    }

    public Bundle5 takeResult() {
        if (config == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Lists still identical to Collections.EMPTY_LIST are left as they are. Any ArrayList the
        // builder filled is wrapped read-only, so the lists returned by the getters reject
        // changes.
        if (config.items != Collections.EMPTY_LIST) {
            config.items = Collections.unmodifiableList(config.items);
        }
        if (config.records != Collections.EMPTY_LIST) {
            config.records = Collections.unmodifiableList(config.records);
        }
        final Bundle5 returnMe = config;
        config = null;
        return returnMe;
    }

    public BundleBuilder3 mergeFrom(final com.google.a.br other) {
        if (other instanceof Bundle5) {
            return mergeBundle((Bundle5) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public BundleBuilder3 mergeBundle(final Bundle5 other) {
        // Identity check against the shared default instance, which has nothing to merge.
        if (other == Bundle5.getDefaultInstance()) return this;
        // Lists append rather than replace: merging items [B, C] into a builder holding [A] gives
        // [A, B, C]. An empty target list is first replaced by a new ArrayList, because it may be
        // the shared immutable empty list.
        if (!other.items.isEmpty()) {
            if (config.items.isEmpty()) {
                config.items = new ArrayList<Snapshot8>();
            }
            config.items.addAll(other.items);
        }
        if (!other.records.isEmpty()) {
            if (config.records.isEmpty()) {
                config.records = new ArrayList<Record7>();
            }
            config.records.addAll(other.records);
        }
        // Level is overwritten only when the other message has one. A target level of 2 merged
        // with level 5 becomes 5, and merged with an unset level it stays 2.
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        b(other.c_());
        return this;
    }

    public BundleBuilder3 mergeFromStream(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while (true) {
            // Each tag is field number × 8 + wire type. 10 and 18 are fields 1 and 2 with wire
            // type 2, carrying nested messages, and 24 is field 3 with wire type 0. Tag 0 ends the
            // input.
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    c(unknownFields.a());
                    return this;
                }
                default: {
                    // Tags not handled here go to a(...). When it returns false, reading stops
                    // just as it does for tag 0, and both exits store unknownFields through
                    // c(...).
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    c(unknownFields.a());
                    return this;
                }
                case 10: {
                    final ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    // Repeated entries append, so two field-1 entries give two items. A repeated
                    // tag 24 overwrites, so the last level read wins.
                    addItem(subBuilder.buildPartial());
                    continue;
                }
                case 18: {
                    final RecordBuilder10 subBuilder2 = Record7.newBuilder();
                    input.a(subBuilder2, extensionRegistry);
                    addRecord(subBuilder2.takeResult());
                    continue;
                }
                case 24: {
                    setLevel(input.j());
                    continue;
                }
            }
        }
    }

    public BundleBuilder3 addItem(final Snapshot8 value) {
        // A null value throws before the list is touched, leaving the builder unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        if (config.items.isEmpty()) {
            config.items = new ArrayList<Snapshot8>();
        }
        config.items.add(value);
        return this;
    }

    public BundleBuilder3 addRecord(final Record7 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (config.records.isEmpty()) {
            config.records = new ArrayList<Record7>();
        }
        config.records.add(value);
        return this;
    }

    public BundleBuilder3 setLevel(final int value) {
        // Marks level present even for 0, so it is written on output.
        config.hasLevel = true;
        config.level = value;
        return this;
    }
}
