/*
 * Stores a record of scalar, string, nested-message and list fields, each non-list field paired
 * with a has-flag, and converts it to bytes. A RecordBuilder4 fills the package-private fields.
 * a(output) writes flagged fields and every list element in ascending field number, and a() sums
 * the same fields under the same tests and caches the total. b() gates building by checking the
 * nested messages it covers. Several accessors read a differently named field: getPriority reads
 * title_, getSource reads hostname_, isEnabled reads origin_, and getSummaryCount reads summary_.
 */
package app.proto;

public final class Profile5 extends
        com.google.a.bg {

    public com.google.a.bs t() {
        return createBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    // Use Profile5.newBuilder() to construct.
    Profile5() {
    }

    public static Profile5 getDefaultInstance() {
        return defaultInstance;
    }

    public Profile5 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Shared empty instance returned by both default getters. All of its has-flags are false and
     * all of its lists are empty.
     */
    private static final Profile5 defaultInstance;

    static {
        defaultInstance = new Profile5();
        ConfigProto.getDescriptor();
        ConfigProto.assignDescriptors();
    }

    public static final com.google.a.an getDescriptor() {
        return ConfigProto.descriptor15;
    }

    protected com.google.a.bl q() {
        return ConfigProto.accessorTable15;
    }

    boolean hasTimestamp;
    long timestamp_ = 0L;

    public boolean hasTimestamp() {
        return hasTimestamp;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    boolean hasLevel;
    int level_ = 0;

    public boolean hasLevel() {
        return hasLevel;
    }

    public int getLevel() {
        return level_;
    }

    /**
     * header_ starts as the CacheOptions default instance rather than null. An unset header
     * therefore reads as that default, and hasHeader is the only way to tell it from a set one.
     */
    boolean hasHeader;
    CacheOptions header_ = CacheOptions.getDefaultInstance();

    public boolean hasHeader() {
        return hasHeader;
    }

    public CacheOptions getHeader() {
        return header_;
    }

    boolean hasFooter;
    CacheOptions footer_ = CacheOptions.getDefaultInstance();

    public boolean hasFooter() {
        return hasFooter;
    }

    public CacheOptions getFooter() {
        return footer_;
    }

    /**
     * Field 5. Its value is read through isEnabled.
     */
    boolean hasOrigin;
    boolean origin_ = false;

    public boolean hasOrigin() {
        return hasOrigin;
    }

    public boolean isEnabled() {
        return origin_;
    }

    /**
     * The lists start as the immutable shared empty list and have no has-flag. An empty list
     * writes nothing and adds nothing to the size.
     */
    java.util.List<Options2> items_ =
            java.util.Collections.emptyList();

    public java.util.List<Options2> getItems() {
        return items_;
    }

    java.util.List<Snapshot8> records_ =
            java.util.Collections.emptyList();

    public java.util.List<Snapshot8> getRecords() {
        return records_;
    }

    java.util.List<Snapshot8> extras_ =
            java.util.Collections.emptyList();

    public java.util.List<Snapshot8> getExtras() {
        return extras_;
    }

    boolean hasSummary;
    int summary_ = 0;

    public boolean hasSummary() {
        return hasSummary;
    }

    public int getSummaryCount() {
        return summary_;
    }

    boolean hasLabel;
    String label_ = "";

    public boolean hasLabel() {
        return hasLabel;
    }

    public String getLabel() {
        return label_;
    }

    /**
     * Field 11. It is read through getPriority, not a title getter.
     */
    boolean hasTitle;
    int title_ = 0;

    public boolean hasTitle() {
        return hasTitle;
    }

    public int getPriority() {
        return title_;
    }

    boolean hasOwner;
    String owner_ = "";

    public boolean hasOwner() {
        return hasOwner;
    }

    public String getOwner() {
        return owner_;
    }

    /**
     * Field 14. It is read through getSource, not a hostname getter.
     */
    boolean hasHostname;
    Record7 hostname_ = Record7.getDefaultInstance();

    public boolean hasHostname() {
        return hasHostname;
    }

    public Record7 getSource() {
        return hostname_;
    }

    boolean hasTarget;
    Record7 target_ = Record7.getDefaultInstance();

    public boolean hasTarget() {
        return hasTarget;
    }

    public Record7 getTarget() {
        return target_;
    }

    java.util.List<SyncState4> attachments_ =
            java.util.Collections.emptyList();

    public java.util.List<SyncState4> getAttachments() {
        return attachments_;
    }

    /**
     * Both methods read attachments_ directly. getAttachment throws IndexOutOfBoundsException for
     * an index outside 0 to getAttachmentCount()-1.
     */
    public int getAttachmentCount() {
        return attachments_.size();
    }

    public SyncState4 getAttachment(int index) {
        return attachments_.get(index);
    }

    boolean hasRegion;
    int region_ = 0;

    public boolean hasRegion() {
        return hasRegion;
    }

    public int getRegion() {
        return region_;
    }

    boolean hasRank;
    int rank_ = 0;

    public boolean hasRank() {
        return hasRank;
    }

    public int getRank() {
        return rank_;
    }

    boolean hasSeed;
    long seed_ = 0L;

    public boolean hasSeed() {
        return hasSeed;
    }

    public long getSeed() {
        return seed_;
    }

    boolean hasDepth;
    int depth_ = 0;

    public boolean hasDepth() {
        return hasDepth;
    }

    public int getDepth() {
        return depth_;
    }

    boolean hasWidth;
    int width_ = 0;

    public boolean hasWidth() {
        return hasWidth;
    }

    public int getWidth() {
        return width_;
    }

    boolean hasHeight;
    int height_ = 0;

    public boolean hasHeight() {
        return hasHeight;
    }

    public int getHeight() {
        return height_;
    }

    boolean hasDuration;
    int duration_ = 0;

    public boolean hasDuration() {
        return hasDuration;
    }

    public int getDuration() {
        return duration_;
    }

    boolean hasTotal;
    long total_ = 0L;

    public boolean hasTotal() {
        return hasTotal;
    }

    public long getTotal() {
        return total_;
    }

    /**
     * Returns false as soon as a set header or footer, or any element of records, extras or
     * attachments, fails its own b(). An unset header or footer is not consulted, and empty lists
     * pass. Items, source and target are not consulted here.
     */
    public final boolean b() {
        if (hasHeader()) {
            if (!getHeader().b()) return false;
        }
        if (hasFooter()) {
            if (!getFooter().b()) return false;
        }
        for (Snapshot8 element : getRecords()) {
            if (!element.b()) return false;
        }
        for (Snapshot8 element : getExtras()) {
            if (!element.b()) return false;
        }
        for (SyncState4 element : getAttachments()) {
            if (!element.b()) return false;
        }
        return true;
    }

    /**
     * Writes in ascending field number, with no numbers 13 or 16 to 18. Each list element goes out
     * under its list's field number in list order, so the order is kept.
     */
    public void a(com.google.a.g output)
            throws java.io.IOException {
        if (hasTimestamp()) {
            output.f(1, getTimestamp());
        }
        if (hasLevel()) {
            output.h(2, getLevel());
        }
        if (hasHeader()) {
            output.e(3, getHeader());
        }
        if (hasFooter()) {
            output.e(4, getFooter());
        }
        if (hasOrigin()) {
            output.b(5, isEnabled());
        }
        for (Options2 element : getItems()) {
            output.e(6, element);
        }
        for (Snapshot8 element : getRecords()) {
            output.e(7, element);
        }
        for (Snapshot8 element : getExtras()) {
            output.e(8, element);
        }
        if (hasSummary()) {
            output.h(9, getSummaryCount());
        }
        if (hasLabel()) {
            output.b(10, getLabel());
        }
        if (hasTitle()) {
            output.h(11, getPriority());
        }
        if (hasOwner()) {
            output.b(12, getOwner());
        }
        if (hasHostname()) {
            output.e(14, getSource());
        }
        if (hasTarget()) {
            output.e(15, getTarget());
        }
        for (SyncState4 element : getAttachments()) {
            output.e(19, element);
        }
        if (hasRegion()) {
            output.h(20, getRegion());
        }
        if (hasRank()) {
            output.h(21, getRank());
        }
        if (hasSeed()) {
            output.f(22, getSeed());
        }
        if (hasDepth()) {
            output.h(23, getDepth());
        }
        if (hasWidth()) {
            output.h(24, getWidth());
        }
        if (hasHeight()) {
            output.h(25, getHeight());
        }
        if (hasDuration()) {
            output.h(26, getDuration());
        }
        if (hasTotal()) {
            output.e(27, getTotal());
        }
        c_()
                .a(output);
    }

    /**
     * -1 marks the size as not yet computed. A real size is never negative.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Applies the same has-flag tests and list loops as a(output), in the same order, so the
     * cached total matches the bytes written. It is computed once and then returned unchanged, so
     * fields must not change after the first call.
     */
    public int a() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (hasTimestamp()) {
            size += com.google.a.g
                    .c(1, getTimestamp());
        }
        if (hasLevel()) {
            size += com.google.a.g
                    .c(2, getLevel());
        }
        if (hasHeader()) {
            size += com.google.a.g
                    .c(3, getHeader());
        }
        if (hasFooter()) {
            size += com.google.a.g
                    .c(4, getFooter());
        }
        if (hasOrigin()) {
            size += com.google.a.g
                    .a(5, isEnabled());
        }
        for (Options2 element : getItems()) {
            size += com.google.a.g
                    .c(6, element);
        }
        for (Snapshot8 element : getRecords()) {
            size += com.google.a.g
                    .c(7, element);
        }
        for (Snapshot8 element : getExtras()) {
            size += com.google.a.g
                    .c(8, element);
        }
        if (hasSummary()) {
            size += com.google.a.g
                    .c(9, getSummaryCount());
        }
        if (hasLabel()) {
            size += com.google.a.g
                    .a(10, getLabel());
        }
        if (hasTitle()) {
            size += com.google.a.g
                    .c(11, getPriority());
        }
        if (hasOwner()) {
            size += com.google.a.g
                    .a(12, getOwner());
        }
        if (hasHostname()) {
            size += com.google.a.g
                    .c(14, getSource());
        }
        if (hasTarget()) {
            size += com.google.a.g
                    .c(15, getTarget());
        }
        for (SyncState4 element : getAttachments()) {
            size += com.google.a.g
                    .c(19, element);
        }
        if (hasRegion()) {
            size += com.google.a.g
                    .c(20, getRegion());
        }
        if (hasRank()) {
            size += com.google.a.g
                    .c(21, getRank());
        }
        if (hasSeed()) {
            size += com.google.a.g
                    .c(22, getSeed());
        }
        if (hasDepth()) {
            size += com.google.a.g
                    .c(23, getDepth());
        }
        if (hasWidth()) {
            size += com.google.a.g
                    .c(24, getWidth());
        }
        if (hasHeight()) {
            size += com.google.a.g
                    .c(25, getHeight());
        }
        if (hasDuration()) {
            size += com.google.a.g
                    .c(26, getDuration());
        }
        if (hasTotal()) {
            size += com.google.a.g
                    .b(27, getTotal());
        }
        size += c_().a();
        memoizedSerializedSize = size;
        return size;
    }

    public static Profile5 parseFrom(byte[] data)
            throws com.google.a.bq {
        return ((RecordBuilder4) newBuilder().a(data))
                .buildOrThrow();
    }

    public static RecordBuilder4 newBuilder() {
        return RecordBuilder4.newBuilder();
    }

    public RecordBuilder4 createBuilder() {
        return newBuilder();
    }

    /**
     * toBuilder goes through here, so each call yields a new builder seeded from the given message
     * by mergeRecord.
     */
    public static RecordBuilder4 newBuilderFrom(final Profile5 prototype) {
        return newBuilder()
                .mergeRecord(prototype);
    }

    public RecordBuilder4 toBuilder() {
        return newBuilderFrom(this);
    }

}
