/*
 * Assembles a Snapshot2 by changing the one instance held in result and releasing it on build.
 * Values come from the setters, from a merge with another Snapshot2 (scalars overwrite, the list
 * appends, the header merges), or from mergeFrom's loop over encoded input. That loop dispatches
 * on tags 8 to 40 and builds the nested header through a RecordBuilder2. build and buildParsed
 * require id, and buildPartial freezes the list and nulls result, so each builder produces one
 * message.
 */
package app.proto;

public final class SnapshotBuilder2
        extends com.google.a.bh<SnapshotBuilder2> {

    /**
     * Null once buildPartial has handed the message out, after which build throws
     * IllegalStateException.
     */
    private Snapshot2 result;

    // Library-typed entry points that delegate to the typed ones below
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
        return internalGetResult();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return clone();
    }

    // Construct using Snapshot2.newBuilder()
    private SnapshotBuilder2() {
    }

    static SnapshotBuilder2 create() {
        SnapshotBuilder2 builder = new SnapshotBuilder2();
        builder.result = new Snapshot2();
        return builder;
    }

    protected Snapshot2 internalGetResult() {
        return result;
    }

    /**
     * Copies by merging, so the list is duplicated into a fresh ArrayList rather than shared with
     * the source builder.
     */
    public SnapshotBuilder2 clone() {
        return create().mergeFrom(result);
    }

    public com.google.a.an g() {
        return Snapshot2.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public Snapshot2 build() {
        // A null result skips the check, so that buildPartial can report the reuse instead.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildPartial();
    }

    final Snapshot2 buildParsed()
            throws com.google.a.ac {
        if (!k()) {
            throw a((com.google.a.br)
                    result).a();
        }
        return buildPartial();
    }

    public Snapshot2 buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // The shared empty list is already immutable and is kept as it is. Any ArrayList built up
        // by adds is wrapped, so the released message's list cannot be changed through
        // getDirtyHandlersList.
        if (result.dirtyHandlers != java.util.Collections.EMPTY_LIST) {
            result.dirtyHandlers =
                    java.util.Collections.unmodifiableList(
                            result.dirtyHandlers);
        }
        Snapshot2 returnMe = result;
        result = null;
        return returnMe;
    }

    public SnapshotBuilder2 mergeFrom(com.google.a.br other) {
        if (other instanceof Snapshot2) {
            return mergeFrom((Snapshot2) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public SnapshotBuilder2 mergeFrom(Snapshot2 other) {
        // The default instance has nothing set, so it is skipped by identity.
        if (other == Snapshot2.getDefaultInstance()) return this;
        if (other.hasId()) {
            setId(other.getId());
        }
        // Lists are joined rather than replaced, and duplicates are kept: [1, 2] merged with [2,
        // 3] gives [1, 2, 2, 3]. The empty-list check swaps out the immutable initial list before
        // addAll.
        if (!other.dirtyHandlers.isEmpty()) {
            if (result.dirtyHandlers.isEmpty()) {
                result.dirtyHandlers =
                        new java.util.ArrayList<Integer>();
            }
            result.dirtyHandlers.addAll(other.dirtyHandlers);
        }
        // When both sides have a header, mergeHeader combines them instead of replacing one with
        // the other.
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        if (other.hasFlush()) {
            setFlush(other.getFlush());
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        b(other.c_());
        return this;
    }

    public SnapshotBuilder2 mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        while (true) {
            // Tags are the field number times eight plus the wire type. So 8, 16, 32 and 40 are
            // fields 1, 2, 4 and 5 with wire type 0, and 26 is field 3 with wire type 2, the
            // length-delimited form used for a nested message. Each occurrence of field 2 appends
            // one value.
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8: {
                    setId(input.j());
                    break;
                }
                case 16: {
                    addDirtyHandlers(input.j());
                    break;
                }
                case 26: {
                    // Seeding the sub-builder with the current header means that a header already
                    // present, whether from the builder or from an earlier field 3 in the input,
                    // is combined with the new one rather than dropped.
                    RecordBuilder2 subBuilder =
                            Preferences.newBuilderInstance();
                    if (hasHeader()) {
                        subBuilder.mergeRecord(getHeader());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildTarget());
                    break;
                }
                case 32: {
                    setFlush(input.c());
                    break;
                }
                case 40: {
                    setTimestamp(input.k());
                    break;
                }
                default: {
                    // Unrecognized tags go to a(...) along with unknownFields. When it returns
                    // false, reading stops, and both exits pass unknownFields.a() to c before
                    // returning.
                    if (!a(input, unknownFields,
                            extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public SnapshotBuilder2 setId(int value) {
        result.hasId = true;
        result.id = value;
        return this;
    }

    public SnapshotBuilder2 addDirtyHandlers(int value) {
        // Replaces the list when it is empty because the initial Collections.emptyList() rejects
        // add with UnsupportedOperationException. An empty ArrayList is also replaced, which loses
        // nothing.
        if (result.dirtyHandlers.isEmpty()) {
            result.dirtyHandlers = new java.util.ArrayList<Integer>();
        }
        result.dirtyHandlers.add(value);
        return this;
    }

    /**
     * These read through result, so they are usable only before build releases it.
     */
    public boolean hasHeader() {
        return result.hasHeader();
    }

    public Preferences getHeader() {
        return result.getHeader();
    }

    public SnapshotBuilder2 setHeader(Preferences value) {
        // Null is rejected here. To combine a new value with an existing header instead of
        // replacing it, use mergeHeader.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasHeader = true;
        result.header = value;
        return this;
    }

    public SnapshotBuilder2 mergeHeader(Preferences value) {
        // An unset or default header is replaced outright by value. Otherwise the current header
        // is copied to a builder, merged with value and rebuilt.
        if (result.hasHeader() &&
                result.header != Preferences.getDefault()) {
            result.header =
                    Preferences.copyToBuilder(result.header).mergeRecord(value).buildTarget();
        } else {
            result.header = value;
        }
        result.hasHeader = true;
        return this;
    }

    /**
     * Each setter marks its field present even for false or 0L, so those values are still written
     * and still counted in the size.
     */
    public SnapshotBuilder2 setFlush(boolean value) {
        result.hasFlush = true;
        result.flush = value;
        return this;
    }

    public SnapshotBuilder2 setTimestamp(long value) {
        result.hasTimestamp = true;
        result.timestamp = value;
        return this;
    }
}
