/*
 * Message value with an int total (field 1, flagged by hasActive), an int errors (field 2) and a
 * long latest (field 3). b reports the message complete only when total and latest are both
 * present; errors is optional. a(output) and a() handle the flagged fields in field-number order,
 * then the data from c_(), and a() caches its total. Descriptor lookups go through Descriptors3's
 * summaryDescriptor and summaryFieldAccessorTable, and the static block makes Descriptors3
 * initialize first.
 */
package app.proto;

public final class Stats8 extends com.google.a.bg {
    Stats8() {
    }
    
    /**
     * Shared instance with no flags set. It would fail b, but it is used only as the identity that
     * StatsBuilder9.mergeFrom skips.
     */
    private static final Stats8 defaultInstance = new Stats8();

    static {
        Descriptors3.getDescriptor();
        Descriptors3.registerAllExtensions();
    }

    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    public static Stats8 getDefaultInstance() {
        return defaultInstance;
    }
    
    public Stats8 getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    public static final com.google.a.an
            getDescriptor() {
        return Descriptors3.summaryDescriptor;
    }
    
    protected com.google.a.bl
    q() {
        return Descriptors3.summaryFieldAccessorTable;
    }
    
    /**
     * hasActive is the presence flag for total_; StatsBuilder9.setTotal is what sets it.
     */
    boolean hasActive;
    int total_ = 0;
    public boolean hasActive() { return hasActive; }
    public int getTotal() { return total_; }
    
    boolean hasErrors;
    int errors_ = 0;
    public boolean hasErrors() { return hasErrors; }
    public int getErrors() { return errors_; }
    
    boolean hasLatest;
    long latest_ = 0L;
    public boolean hasLatest() { return hasLatest; }
    public long getLatest() { return latest_; }
    
    /**
     * Example: total and latest set with errors unset gives true, and a missing latest gives
     * false. build and buildParsed throw in that case.
     */
    public final boolean b() {
        if (!hasActive()) return false;
        if (!hasLatest()) return false;
        return true;
    }
    
    public void a(com.google.a.g output)
            throws java.io.IOException {
        if (hasActive()) {
            output.h(1, getTotal());
        }
        if (hasErrors()) {
            output.h(2, getErrors());
        }
        if (hasLatest()) {
            output.f(3, getLatest());
        }
        c_().a(output);
    }
    
    /**
     * -1 means not yet computed. The first call to a() stores the total, and later calls return it
     * unchanged.
     */
    private int memoizedSize = -1;
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;
        
        size = 0;
        if (hasActive()) {
            size += com.google.a.g
                    .c(1, getTotal());
        }
        if (hasErrors()) {
            size += com.google.a.g
                    .c(2, getErrors());
        }
        if (hasLatest()) {
            size += com.google.a.g
                    .c(3, getLatest());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }
    
    public static Stats8 parseFrom(
            byte[] data)
            throws java.io.IOException {
        // Unlike Entry2 and Record5, this can fail: input that lacks field 1 or field 3 makes
        // buildParsed throw.
        return ((StatsBuilder9) newBuilder().a(data)).buildParsed();
    }
    
    public static StatsBuilder9 newBuilder() { return StatsBuilder9.create(); }
    public StatsBuilder9 newBuilderForType() { return newBuilder(); }
    public static StatsBuilder9 newBuilder(Stats8 prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public StatsBuilder9 toBuilder() { return newBuilder(this); }
}
