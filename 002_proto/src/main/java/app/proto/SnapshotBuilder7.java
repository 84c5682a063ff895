/*
 * Builds a Bundle4 held in result, which has three scalars set by setEnabled, setValue and setName
 * and three lists grown by addRegion, addLayout and addTheme. It is filled by direct calls, by
 * merging another Bundle4, or from tagged input whose nested Group, Value and Metrics3 entries go
 * through their own builders. Unlike the other builders here, buildPartial performs the k() check,
 * and buildPartialResult makes the lists read-only, hands result out and nulls the field. m() and
 * n() both go through buildPartial. A builder yields one Bundle4, and later builds fail with
 * IllegalStateException.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class SnapshotBuilder7
        extends com.google.a.bh<SnapshotBuilder7> {
    /**
     * Bundle4 under construction. It is null once buildPartialResult has returned it, and merges,
     * setters and clone rely on it being non-null.
     */
    private Bundle4 result;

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
        return buildPartial();
    }

    @Override
    public com.google.a.br n() {
        return buildPartial();
    }

    @Override
    public com.google.a.bh o() {
        return clone();
    }

    private SnapshotBuilder7() {
    }

    static SnapshotBuilder7 createBuilder() {
        SnapshotBuilder7 builder = new SnapshotBuilder7();
        builder.result = new Bundle4();
        return builder;
    }

    protected Bundle4 getResult() {
        return this.result;
    }

    @Override
    public SnapshotBuilder7 clone() {
        return SnapshotBuilder7.createBuilder().mergeFromSnapshot(this.result);
    }

    public com.google.a.an g() {
        return Bundle4.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    public Bundle4 buildPartial() {
        // Throws what a builds from result when k() reports false. The null test lets
        // buildPartialResult report a repeated build instead of k() failing.
        if (this.result != null && !k()) {
            throw a((com.google.a.br) this.result);
        }
        return buildPartialResult();
    }

    final Bundle4 buildChecked()
            throws com.google.a.ab {
        // Has no null guard, so it expects that result has not been taken yet.
        if (!k()) {
            throw a((com.google.a.br) this.result).a();
        }
        return buildPartialResult();
    }

    public Bundle4 buildPartialResult() {
        if (this.result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Lists still identical to Collections.EMPTY_LIST stay as they are. Every other list is
        // wrapped, so the built Bundle4 cannot be altered through it.
        if (this.result.groups != Collections.EMPTY_LIST)
            this.result.groups = Collections
                    .unmodifiableList(this.result.groups);
        if (this.result.values != Collections.EMPTY_LIST)
            this.result.values = Collections
                    .unmodifiableList(this.result.values);
        if (this.result.annotations != Collections.EMPTY_LIST) {
            this.result.annotations = Collections.unmodifiableList(this.result.annotations);
        }
        Bundle4 returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public SnapshotBuilder7 mergeFromMessage(com.google.a.br other) {
        if ((other instanceof Bundle4)) {
            return mergeFromSnapshot((Bundle4) other);
        }
        super.b(other);
        return this;
    }

    public SnapshotBuilder7 mergeFromSnapshot(Bundle4 other) {
        if (other == Bundle4.getDefaultInstance()) {
            return this;
        }
        // The setter names differ from the fields they write: setEnabled stores major, setValue
        // stores minor and setName stores label, each together with its has flag.
        if (other.hasMajor()) {
            setEnabled(other.getMajor());
        }
        if (other.hasMinor()) {
            setValue(other.getMinor());
        }
        if (other.hasLabel()) {
            setName(other.getLabel());
        }
        // Lists are appended to, not replaced; for example, groups [g1] merged with other's [g2,
        // g3] becomes [g1, g2, g3]. An empty list on result is first swapped for a new ArrayList,
        // so addAll goes to a list this builder made.
        if (!other.groups.isEmpty()) {
            if (this.result.groups.isEmpty()) {
                this.result.groups = new ArrayList<Group>();
            }
            this.result.groups.addAll(other.groups);
        }
        if (!other.values.isEmpty()) {
            if (this.result.values.isEmpty()) {
                this.result.values = new ArrayList<Value>();
            }
            this.result.values.addAll(other.values);
        }
        if (!other.annotations.isEmpty()) {
            if (this.result.annotations.isEmpty()) {
                this.result.annotations = new ArrayList<Metrics3>();
            }
            this.result.annotations.addAll(other.annotations);
        }
        b(other.c_());
        return this;
    }

    public SnapshotBuilder7 mergeFromStream(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws IOException {
        com.google.a.ca unknownFields = com.google.a.bz
                .a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                // tag 0 marks the end of the input
                case 0:
                    c(unknownFields.a());
                    return this;
                // Scalar tags overwrite, so a repeated tag 8, 16 or 26 keeps its last value.
                case 8:
                    setEnabled(input.j());
                    break;
                case 16:
                    setValue(input.j());
                    break;
                case 26:
                    setName(input.u());
                    break;
                case 34: {
                    // A fresh sub-builder goes to input.a and its result is appended. So each tag
                    // 34, 42 or 50 adds one element to its list, in stream order.
                    GroupBuilder subBuilder = Group.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addRegion(subBuilder.finishBuild());
                    break;
                }
                case 42: {
                    ValueBuilder2 subBuilder = Value.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addLayout(subBuilder.finishBuild());
                    break;
                }
                case 50: {
                    // Metrics3 entries are finished with the sub-builder's buildPartial, while
                    // Group and Value entries use finishBuild.
                    SettingsBuilder12 subBuilder = Metrics3.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addTheme(subBuilder.buildPartial());
                    break;
                }
                default:
                    // Any other tag is offered to the inherited a with unknownFields. A false
                    // return stores the collected set through c and ends parsing, like tag 0.
                    if (!a(input, unknownFields, extensionRegistry,
                            tag)) {
                        c(unknownFields.a());
                        return this;
                    }
            }
        }
    }

    public SnapshotBuilder7 setEnabled(int value) {
        this.result.hasMajor = true;
        this.result.major = value;
        return this;
    }

    public SnapshotBuilder7 setValue(int value) {
        this.result.hasMinor = true;
        this.result.minor = value;
        return this;
    }

    public SnapshotBuilder7 setName(String value) {
        // Null is refused before any state changes, so label and hasLabel stay untouched on
        // failure.
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasLabel = true;
        this.result.label = value;
        return this;
    }

    public SnapshotBuilder7 addRegion(Group value) {
        // Null elements are rejected, so the lists hold no nulls; the first add swaps an empty
        // list for a new ArrayList.
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.result.groups.isEmpty()) {
            this.result.groups = new ArrayList<Group>();
        }
        this.result.groups.add(value);
        return this;
    }

    public SnapshotBuilder7 addLayout(Value value) {
        // Same null rule and first-add swap as addRegion, applied to values.
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.result.values.isEmpty()) {
            this.result.values = new ArrayList<Value>();
        }
        this.result.values.add(value);
        return this;
    }

    public SnapshotBuilder7 addTheme(Metrics3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.result.annotations.isEmpty()) {
            this.result.annotations = new ArrayList<Metrics3>();
        }
        this.result.annotations.add(value);
        return this;
    }
}
