/*
 * Holds five optional int thresholds (warning, error, critical, limit and maximum), each paired
 * with a presence flag. a(output) writes only the flagged ones with numbers 1, 2, 3, 5 and 6, in
 * that order, then c_(). a() adds up the same terms, caches the total in memoizedSize and returns
 * it on every later call. The static block makes the shared default instance before the
 * ProtoDescriptors6 setup. ThresholdsBuilder fills instances through direct field writes.
 */
package app.proto;

public final class Thresholds extends com.google.a.bg
{
    private static final Thresholds defaultInstance;
    boolean hasWarning;
    int warning;
    boolean hasError;
    int error;
    boolean hasCritical;
    int critical;
    boolean hasLimit;
    int limit;
    boolean hasMaximum;
    int maximum;
    /**
     * -1 means unknown. The first a() call replaces it with the computed total.
     */
    private int memoizedSize;
    
    static {
        defaultInstance = new Thresholds();
        ProtoDescriptors6.getDescriptor();
        ProtoDescriptors6.initialize();
    }
    
    // Base-class overrides that delegate to the typed methods below.
    public com.google.a.bs t() {
        return this.newBuilderForType();
    }
    
    public com.google.a.br u() {
        return this.getDefaultInstanceForType();
    }
    
    public com.google.a.bu v() {
        return this.toBuilder();
    }
    
    Thresholds() {
        this.warning = 0;
        this.error = 0;
        this.critical = 0;
        this.limit = 0;
        this.maximum = 0;
        // All values start at 0 with every flag false, so a new instance has no fields present.
        this.memoizedSize = -1;
    }
    
    public static Thresholds getDefaultInstance() {
        return Thresholds.defaultInstance;
    }
    
    public Thresholds getDefaultInstanceForType() {
        return Thresholds.defaultInstance;
    }
    
    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors6.type8Descriptor;
    }
    
    protected com.google.a.bl q() {
        return ProtoDescriptors6.type8AccessorTable;
    }
    
    public boolean hasWarning() {
        return this.hasWarning;
    }
    
    public int getWarning() {
        return this.warning;
    }
    
    public boolean hasError() {
        return this.hasError;
    }
    
    public int getError() {
        return this.error;
    }
    
    public boolean hasCritical() {
        return this.hasCritical;
    }
    
    public int getCritical() {
        return this.critical;
    }
    
    public boolean hasLimit() {
        return this.hasLimit;
    }
    
    public int getLimit() {
        return this.limit;
    }
    
    public boolean hasMaximum() {
        return this.hasMaximum;
    }
    
    public int getMaximum() {
        return this.maximum;
    }
    
    /**
     * Always true, so ThresholdsBuilder's validity checks never throw.
     */
    public final boolean b() {
        return true;
    }
    
    public void a(final com.google.a.g output) {
        if (this.hasWarning()) {
            output.h(1, this.getWarning());
        }
        if (this.hasError()) {
            output.h(2, this.getError());
        }
        if (this.hasCritical()) {
            output.h(3, this.getCritical());
        }
        if (this.hasLimit()) {
            // limit uses number 5 and maximum uses number 6. No field here is written with number
            // 4.
            output.h(5, this.getLimit());
        }
        if (this.hasMaximum()) {
            output.h(6, this.getMaximum());
        }
        this.c_().a(output);
    }
    
    public int a() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if (this.hasWarning()) {
            // Example: with only warning and maximum set, size is c(1, warning) + c(6, maximum),
            // and then c_().a() is added.
            size = 0 + com.google.a.g.c(1, this.getWarning());
        }
        if (this.hasError()) {
            size += com.google.a.g.c(2, this.getError());
        }
        if (this.hasCritical()) {
            size += com.google.a.g.c(3, this.getCritical());
        }
        if (this.hasLimit()) {
            size += com.google.a.g.c(5, this.getLimit());
        }
        if (this.hasMaximum()) {
            size += com.google.a.g.c(6, this.getMaximum());
        }
        // The total is cached without checking later changes, so it reflects the fields as they
        // were on the first call.
        final int total = size + this.c_().a();
        this.memoizedSize = total;
        return total;
    }
    
    public static Thresholds parseFrom(final byte[] array) {
        // Each call uses a new ThresholdsBuilder and ends with buildPartialInternal.
        return ((ThresholdsBuilder)newBuilder().a(array)).buildPartialInternal();
    }
    
    public static ThresholdsBuilder newBuilder() {
        return ThresholdsBuilder.create();
    }
    
    public ThresholdsBuilder newBuilderForType() {
        return newBuilder();
    }
    
    public static ThresholdsBuilder newBuilderFrom(final Thresholds thresholds) {
        // The new builder copies only the flagged thresholds and c_() from the given message.
        return newBuilder().mergeFrom(thresholds);
    }
    
    public ThresholdsBuilder toBuilder() {
        return newBuilderFrom(this);
    }
}
