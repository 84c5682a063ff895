/*
 * Builds a SyncState4 by mutating one message object in place. Scalar setters store a value
 * together with its flag, add methods append to lists that start as the shared empty list and
 * become ArrayLists on first use, and the owner can be either set or merged. mergeFrom of a
 * message copies the set scalars, appends every list element and merges the owner. mergeFrom of a
 * stream reads tag by tag and builds each nested message with its own builder. i() wraps the lists
 * and hands the message over, after which the builder holds null.
 */
package app.proto;

public final class SyncStateBuilder2 extends
        com.google.a.bh<SyncStateBuilder2> {

    /**
     * The message under construction, written field by field. i() sets it to null, so any setter
     * or merge called afterwards dereferences null.
     */
    private SyncState4 result;

    // Base-class entry points, delegating to the typed methods.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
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
        return cloneBuilder();
    }

    private SyncStateBuilder2() {
    }

    static SyncStateBuilder2 create() {
        SyncStateBuilder2 builder = new SyncStateBuilder2();
        // The fresh message's lists stay the shared empty list until a setter or merge replaces
        // them.
        builder.result = new SyncState4();
        return builder;
    }

    protected SyncState4 getResult() {
        return result;
    }

    public SyncStateBuilder2 cloneBuilder() {
        // Copies through mergeFrom, so the clone gets its own ArrayLists, while the list elements
        // themselves are the same objects.
        return create().mergeFrom(result);
    }

    @Override
    public com.google.a.an
    g() {
        return SyncState4.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public SyncState4 build() {
        // Skipping the check when result is null lets i() report the repeated build with its own
        // message.
        if (result != null && !k()) {
            throw a(
                    (com.google.a.br) result);
        }
        return i();
    }

    final SyncState4 buildChecked() {
        // Called from SyncState4.parseFrom right after parsing, so result is the freshly filled
        // message. It fails when b() fails, for example when no timestamp was read.
        if (!k()) {
            throw a(
                    (com.google.a.br) result)
                    .a();
        }
        return i();
    }

    // Returns the message without checking required fields; the builder is unusable afterwards.
    public SyncState4 i() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Collections.emptyList() returns this same EMPTY_LIST instance, so only lists that a
        // builder has replaced get wrapped. The wrap stops users of the built message from adding
        // to the builder's ArrayList.
        if (result.pages_ != java.util.Collections.EMPTY_LIST) {
            result.pages_ =
                    java.util.Collections.unmodifiableList(result.pages_);
        }
        if (result.entries_ != java.util.Collections.EMPTY_LIST) {
            result.entries_ =
                    java.util.Collections.unmodifiableList(result.entries_);
        }
        if (result.deletions_ != java.util.Collections.EMPTY_LIST) {
            result.deletions_ =
                    java.util.Collections.unmodifiableList(result.deletions_);
        }
        if (result.tags_ != java.util.Collections.EMPTY_LIST) {
            result.tags_ =
                    java.util.Collections.unmodifiableList(result.tags_);
        }
        if (result.hints_ != java.util.Collections.EMPTY_LIST) {
            result.hints_ =
                    java.util.Collections.unmodifiableList(result.hints_);
        }
        if (result.alpha_ != java.util.Collections.EMPTY_LIST) {
            result.alpha_ =
                    java.util.Collections.unmodifiableList(result.alpha_);
        }
        if (result.beta_ != java.util.Collections.EMPTY_LIST) {
            result.beta_ =
                    java.util.Collections.unmodifiableList(result.beta_);
        }
        if (result.gamma_ != java.util.Collections.EMPTY_LIST) {
            result.gamma_ =
                    java.util.Collections.unmodifiableList(result.gamma_);
        }
        // Handing over the object and clearing the field means this builder never mutates the
        // returned message again.
        SyncState4 returnMe = result;
        result = null;
        return returnMe;
    }

    public SyncStateBuilder2 mergeFrom(com.google.a.br other) {
        if (other instanceof SyncState4) {
            return mergeFrom((SyncState4) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public SyncStateBuilder2 mergeFrom(SyncState4 other) {
        if (other == SyncState4.getDefaultInstance()) return this;
        // Scalars are overwritten only when set on other. For example, merging a message that has
        // revision 3 and no timestamp keeps this timestamp and sets the revision to 3.
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasRevision()) {
            setRevision(other.getRevision());
        }
        // Lists are appended to, not replaced: merging pages [a] into pages [b] gives [b, a]. The
        // isEmpty test swaps the shared empty list, which cannot grow, for a new ArrayList before
        // addAll runs.
        if (!other.pages_.isEmpty()) {
            if (result.pages_.isEmpty()) {
                result.pages_ = new java.util.ArrayList<Session>();
            }
            result.pages_.addAll(other.pages_);
        }
        if (other.hasPageCount()) {
            setPageCount(other.getPageCount());
        }
        if (!other.entries_.isEmpty()) {
            if (result.entries_.isEmpty()) {
                result.entries_ = new java.util.ArrayList<Stats9>();
            }
            result.entries_.addAll(other.entries_);
        }
        if (!other.deletions_.isEmpty()) {
            if (result.deletions_.isEmpty()) {
                result.deletions_ = new java.util.ArrayList<Stats9>();
            }
            result.deletions_.addAll(other.deletions_);
        }
        // The owner is combined through mergeOwner rather than overwritten.
        if (other.hasOwner()) {
            mergeOwner(other.getOwner());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        if (other.hasExpiry()) {
            setExpiry(other.getExpiry());
        }
        if (!other.tags_.isEmpty()) {
            if (result.tags_.isEmpty()) {
                result.tags_ = new java.util.ArrayList<Metrics2>();
            }
            result.tags_.addAll(other.tags_);
        }
        if (!other.hints_.isEmpty()) {
            if (result.hints_.isEmpty()) {
                result.hints_ = new java.util.ArrayList<Metrics2>();
            }
            result.hints_.addAll(other.hints_);
        }
        if (!other.alpha_.isEmpty()) {
            if (result.alpha_.isEmpty()) {
                result.alpha_ = new java.util.ArrayList<Record2>();
            }
            result.alpha_.addAll(other.alpha_);
        }
        if (!other.beta_.isEmpty()) {
            if (result.beta_.isEmpty()) {
                result.beta_ = new java.util.ArrayList<Record2>();
            }
            result.beta_.addAll(other.beta_);
        }
        if (!other.gamma_.isEmpty()) {
            if (result.gamma_.isEmpty()) {
                result.gamma_ = new java.util.ArrayList<Record2>();
            }
            result.gamma_.addAll(other.gamma_);
        }
        if (other.hasSize()) {
            setSize(other.getSize());
        }
        if (other.hasActive()) {
            setActive(other.getActive());
        }
        if (other.hasLocked()) {
            setLocked(other.getLocked());
        }
        b(other.c_());
        return this;
    }

    public SyncStateBuilder2 mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        while (true) {
            // Each tag packs the field number and the wire type as number << 3 | type. A tag of 0
            // returns from the loop.
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                // Matched only for tags that no case below matches, whatever its position in the
                // switch. A false result ends parsing after the same c(...) step as tag 0.
                default: {
                    if (!a(input, unknownFields,
                            extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 8: {
                    setTimestamp(input.x());
                    break;
                }
                case 16: {
                    setRevision(input.j());
                    break;
                }
                // 26 = 3 << 3 | 2, a length-delimited field 3. Each occurrence is parsed with its
                // own Session builder and appended, so repeated occurrences accumulate in input
                // order.
                case 26: {
                    SessionBuilder subBuilder =
                            Session.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addPages(subBuilder.i());
                    break;
                }
                // 40 = 5 << 3 | 0. A tag for field 4 has no case, so it goes to the default
                // branch.
                case 40: {
                    setPageCount(input.j());
                    break;
                }
                case 50: {
                    ItemBuilder3 subBuilder =
                            Stats9.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addEntries(subBuilder.i());
                    break;
                }
                // Entries and deletions share the Stats9 type and its builder but differ by field
                // number, 6 versus 7, so they land in separate lists.
                case 58: {
                    ItemBuilder3 subBuilder =
                            Stats9.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addDeletions(subBuilder.i());
                    break;
                }
                case 66: {
                    SettingsMessageBuilder subBuilder =
                            SettingsMessage2.newBuilder();
                    // Feeds the current owner to the sub-builder's mergeFrom before reading, so a
                    // repeated owner field does not start from an empty builder.
                    if (hasOwner()) {
                        subBuilder.mergeFrom(getOwner());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setOwner(subBuilder.i());
                    break;
                }
                case 72: {
                    setLimit(input.j());
                    break;
                }
                case 80: {
                    setExpiry(input.j());
                    break;
                }
                case 90: {
                    MetricsBuilder3 subBuilder =
                            Metrics2.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addTags(subBuilder.i());
                    break;
                }
                case 98: {
                    MetricsBuilder3 subBuilder =
                            Metrics2.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addHints(subBuilder.i());
                    break;
                }
                // Fields 13 to 15 share one element type: alpha, beta and gamma differ only in
                // their tags (106, 114, 122) and in the list they fill.
                case 106: {
                    RecordBuilder5 subBuilder =
                            Record2.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addAlpha(subBuilder.i());
                    break;
                }
                case 114: {
                    RecordBuilder5 subBuilder =
                            Record2.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addBeta(subBuilder.i());
                    break;
                }
                case 122: {
                    RecordBuilder5 subBuilder =
                            Record2.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addGamma(subBuilder.i());
                    break;
                }
                // 128 = 16 << 3 | 0. Tags 136 and 144 are fields 17 and 18, also with wire type 0.
                case 128: {
                    setSize(input.x());
                    break;
                }
                case 136: {
                    setActive(input.c());
                    break;
                }
                case 144: {
                    setLocked(input.c());
                    break;
                }
            }
        }
            }


    public SyncStateBuilder2 setTimestamp(long value) {
        // Writes straight into the object held in result, so anything already holding that object
        // through getResult sees the change.
        result.timestampSet = true;
        result.timestamp_ = value;
        return this;
    }

    public SyncStateBuilder2 setRevision(int value) {
        result.revisionSet = true;
        result.revision_ = value;
        return this;
    }

    public SyncStateBuilder2 addPages(Session value) {
        // Null is rejected before anything changes, so a failed add leaves the list as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        // The shared empty list cannot grow, so the first add replaces it with a private
        // ArrayList. No method here removes elements, so the swap happens once for each list.
        if (result.pages_.isEmpty()) {
            result.pages_ = new java.util.ArrayList<Session>();
        }
        result.pages_.add(value);
        return this;
    }

    public SyncStateBuilder2 setPageCount(int value) {
        result.pageCountSet = true;
        result.pageCount_ = value;
        return this;
    }

    /**
     * Same pattern as addPages: a null check, the swap of the shared empty list, then the append.
     */
    public SyncStateBuilder2 addEntries(Stats9 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.entries_.isEmpty()) {
            result.entries_ = new java.util.ArrayList<Stats9>();
        }
        result.entries_.add(value);
        return this;
    }

    public SyncStateBuilder2 addDeletions(Stats9 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.deletions_.isEmpty()) {
            result.deletions_ = new java.util.ArrayList<Stats9>();
        }
        result.deletions_.add(value);
        return this;
    }

    /**
     * Reads through to result, so it reflects the builder's current owner flag.
     */
    public boolean hasOwner() {
        return result.hasOwner();
    }
    public SettingsMessage2 getOwner() {
        return result.getOwner();
    }
    /**
     * Replaces any earlier owner outright, unlike mergeOwner, which combines the two.
     */
    public SyncStateBuilder2 setOwner(SettingsMessage2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.ownerSet = true;
        result.owner_ = value;
        return this;
    }
    public SyncStateBuilder2 mergeOwner(SettingsMessage2 value) {
        // Cases: with no owner set, value is stored as is, and with the owner set to the shared
        // default object, value is also stored as is. With any other owner set, the current owner
        // goes to SettingsMessage2.newBuilder, value is merged into that builder, and its i()
        // result is stored.
        if (result.hasOwner() &&
                result.owner_ !=
                        SettingsMessage2.getDefaultInstance()) {
            result.owner_ =
                    SettingsMessage2.newBuilder(result.owner_).mergeFrom(value).i();
        } else {
            result.owner_ = value;
        }
        // Set on both branches, so hasOwner is true after any merge.
        result.ownerSet = true;
        return this;
    }

    public SyncStateBuilder2 setLimit(int value) {
        result.limitSet = true;
        result.limit_ = value;
        return this;
    }

    public SyncStateBuilder2 setExpiry(int value) {
        result.expirySet = true;
        result.expiry_ = value;
        return this;
    }

    public SyncStateBuilder2 addTags(Metrics2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.tags_.isEmpty()) {
            result.tags_ = new java.util.ArrayList<Metrics2>();
        }
        result.tags_.add(value);
        return this;
    }

    public SyncStateBuilder2 addHints(Metrics2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.hints_.isEmpty()) {
            result.hints_ = new java.util.ArrayList<Metrics2>();
        }
        result.hints_.add(value);
        return this;
    }

    public SyncStateBuilder2 addAlpha(Record2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.alpha_.isEmpty()) {
            result.alpha_ = new java.util.ArrayList<Record2>();
        }
        result.alpha_.add(value);
        return this;
    }

    public SyncStateBuilder2 addBeta(Record2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.beta_.isEmpty()) {
            result.beta_ = new java.util.ArrayList<Record2>();
        }
        result.beta_.add(value);
        return this;
    }

    public SyncStateBuilder2 addGamma(Record2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.gamma_.isEmpty()) {
            result.gamma_ = new java.util.ArrayList<Record2>();
        }
        result.gamma_.add(value);
        return this;
    }

    /**
     * Field 16: parsed from tag 128 and written after all the lists.
     */
    public SyncStateBuilder2 setSize(long value) {
        result.sizeSet = true;
        result.size_ = value;
        return this;
    }

    public SyncStateBuilder2 setActive(boolean value) {
        // The flag and the value go together: setActive(false) still marks the field present, so
        // false is written, unlike a field that was never set.
        result.activeSet = true;
        result.active_ = value;
        return this;
    }

    public SyncStateBuilder2 setLocked(boolean value) {
        result.lockedSet = true;
        result.locked_ = value;
        return this;
    }
}
