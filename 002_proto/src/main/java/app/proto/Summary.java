/*
 * Holds a long count, an int level, a nested Preferences header and an int total, each with a
 * presence flag that SummaryBuilder writes directly. a(output) writes the flagged ones as fields
 * 1, 2, 4 and 5, then c_() data. a() caches the matching byte size in memoizedSize. parseFrom runs
 * bytes through a fresh SummaryBuilder and takes the result with buildChecked().
 */
package app.proto;

public final class Summary extends com.google.a.bg {

    private static final Summary defaultInstance = new Summary();

    boolean hasCount;
    boolean hasLevel;
    boolean hasHeader;
    boolean hasTotal;

    long count = 0L;
    int level = 0;
    /**
     * SummaryBuilder.mergeHeader compares against this default reference to choose between storing
     * a header and merging into it.
     */
    Preferences header = Preferences.getDefault();
    int total = 0;

    /**
     * -1 means not yet computed; a() returns the stored total on every call after the first.
     */
    private int memoizedSize = -1;

    static {
        ProtoDescriptors5.getDescriptor();
        ProtoDescriptors5.ensureInit();
    }

    // Base-class entry points, forwarding to the typed methods below
    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return copyToBuilder();
    }

    Summary() {}

    public static Summary getDefaultInstance() {
        return defaultInstance;
    }

    public Summary getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors5.descriptor16;
    }

    protected com.google.a.bl q() {
        return ProtoDescriptors5.accessor16;
    }

    public boolean hasCount() { return hasCount; }
    public long getCount() { return count; }

    public boolean hasLevel() { return hasLevel; }
    public int getLevel() { return level; }

    public boolean hasHeader() { return hasHeader; }
    public Preferences getHeader() { return header; }

    public boolean hasTotal() { return hasTotal; }
    public int getTotal() { return total; }

    public final boolean b() {
        return true;
    }

    /**
     * No field 3 is written: only 1, 2, 4 and 5, in that order, matching the tags readSummary
     * handles.
     */
    public void a(com.google.a.g output) {
        if (hasCount()) {
            output.f(1, getCount());
        }
        if (hasLevel()) {
            output.h(2, getLevel());
        }
        if (hasHeader()) {
            output.e(4, getHeader());
        }
        if (hasTotal()) {
            output.h(5, getTotal());
        }
        c_().a(output);
    }

    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;

        if (hasCount()) {
            size += com.google.a.g.c(1, getCount());
        }
        if (hasLevel()) {
            size += com.google.a.g.c(2, getLevel());
        }
        if (hasHeader()) {
            size += com.google.a.g.c(4, getHeader());
        }
        if (hasTotal()) {
            size += com.google.a.g.c(5, getTotal());
        }

        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Summary parseFrom(byte[] data) {
        // buildChecked calls k(), which returns b() and so true for a Summary; then buildPartial
        // hands over the parsed object.
        return ((SummaryBuilder) newBuilder().a(data)).buildChecked();
    }

    public static SummaryBuilder newBuilder() {
        return SummaryBuilder.create();
    }

    /**
     * create() gives an empty Summary, so the returned builder carries none of this instance's
     * values. copyToBuilder() is the path that copies them.
     */
    public SummaryBuilder toBuilder() {
        return newBuilder();
    }

    public static SummaryBuilder newBuilderFrom(Summary prototype) {
        return newBuilder().mergeSummary(prototype);
    }

    public SummaryBuilder copyToBuilder() {
        return newBuilderFrom(this);
    }
}
