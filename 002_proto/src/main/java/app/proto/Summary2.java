/*
 * Message value with six int fields, A to F, at field numbers 1 to 6, each with its own has-flag.
 * b requires all six, so a message missing any one of them fails build and buildParsed. a(output)
 * and a() go through the flagged fields in number order and then the data from c_(), and a()
 * caches its result. Descriptor lookups read Descriptors3's headerDescriptor and
 * headerFieldAccessorTable once Descriptors3 has been initialized. Builders come from
 * MetricsBuilder4.
 */
package app.proto;

public final class Summary2 extends com.google.a.bg {
    Summary2() {
    }
    
    /**
     * Shared instance with all six flags false; it is returned by both default-instance getters.
     */
    private static final Summary2 defaultInstance = new Summary2();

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

    public static Summary2 getDefaultInstance() {
        return defaultInstance;
    }
    
    public Summary2 getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    public static final com.google.a.an
            getDescriptor() {
        return Descriptors3.headerDescriptor;
    }
    
    protected com.google.a.bl
    q() {
        return Descriptors3.headerFieldAccessorTable;
    }
    
    boolean hasA;
    int a_ = 0;
    public boolean hasA() { return hasA; }
    public int getA() { return a_; }
    
    boolean hasB;
    int b_ = 0;
    public boolean hasB() { return hasB; }
    public int getB() { return b_; }
    
    boolean hasC;
    /**
     * This int field c_ sits beside the inherited c_() method. Java keeps field and method names
     * apart, so the c_() calls in a(output) and a() still reach the method.
     */
    int c_ = 0;
    public boolean hasC() { return hasC; }
    public int getC() { return c_; }
    
    boolean hasD;
    int d_ = 0;
    public boolean hasD() { return hasD; }
    public int getD() { return d_; }
    
    boolean hasE;
    int e_ = 0;
    public boolean hasE() { return hasE; }
    public int getE() { return e_; }
    
    boolean hasF;
    int f_ = 0;
    public boolean hasF() { return hasF; }
    public int getF() { return f_; }
    
    /**
     * Checks are made in field order. For example, A to E set with F unset gives false, and so
     * does any single missing field.
     */
    public final boolean b() {
        if (!hasA()) return false;
        if (!hasB()) return false;
        if (!hasC()) return false;
        if (!hasD()) return false;
        if (!hasE()) return false;
        if (!hasF()) return false;
        return true;
    }
    
    public void a(com.google.a.g output)
            throws java.io.IOException {
        if (hasA()) {
            output.h(1, getA());
        }
        if (hasB()) {
            output.h(2, getB());
        }
        if (hasC()) {
            output.h(3, getC());
        }
        if (hasD()) {
            output.h(4, getD());
        }
        if (hasE()) {
            output.h(5, getE());
        }
        if (hasF()) {
            output.h(6, getF());
        }
        c_().a(output);
    }
    
    /**
     * -1 marks a size that has not been computed yet; after the first a() the stored value is
     * returned unchanged.
     */
    private int memoizedSize = -1;
    /**
     * The total is each flagged field's size from com.google.a.g.c plus c_().a(), the same pieces
     * that a(output) writes.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;
        
        size = 0;
        if (hasA()) {
            size += com.google.a.g
                    .c(1, getA());
        }
        if (hasB()) {
            size += com.google.a.g
                    .c(2, getB());
        }
        if (hasC()) {
            size += com.google.a.g
                    .c(3, getC());
        }
        if (hasD()) {
            size += com.google.a.g
                    .c(4, getD());
        }
        if (hasE()) {
            size += com.google.a.g
                    .c(5, getE());
        }
        if (hasF()) {
            size += com.google.a.g
                    .c(6, getF());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }
    
    public static Summary2 parseFrom(
            byte[] data)
            throws java.io.IOException {
        // Input that lacks any of the six fields makes buildParsed throw instead of returning a
        // partial Summary2.
        return ((MetricsBuilder4) newBuilder().a(data)).buildParsed();
    }
    
    public static MetricsBuilder4 newBuilder() { return MetricsBuilder4.create(); }
    public MetricsBuilder4 newBuilderForType() { return newBuilder(); }
    /**
     * Starts a fresh builder and passes the prototype to mergeFromMetrics; the prototype itself is
     * not changed.
     */
    public static MetricsBuilder4 newBuilder(Summary2 prototype) {
        return newBuilder().mergeFromMetrics(prototype);
    }
    public MetricsBuilder4 toBuilder() { return newBuilder(this); }
}
