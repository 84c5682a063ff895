/*
 * Message value with three optional fields: a long sequence (field 1), a Preferences header (field
 * 2) and an int count (field 3). Each field has a has-flag that only EntryBuilder sets. a(output)
 * writes the flagged fields in field-number order and then the data from c_(). a() adds up the
 * same pieces into a byte count and caches it. parseFrom passes bytes to a fresh EntryBuilder and
 * returns the result of buildParsed. The static block makes ProtoDescriptors5 initialize before
 * getDescriptor and q read its descriptor6 and accessor6 fields.
 */
package app.proto;

public final class Entry2 extends com.google.a.bg {
    Entry2() {
    }
    
    /**
     * Shared instance with every has-flag false. EntryBuilder.mergeFrom compares against it by
     * identity and returns without copying anything.
     */
    private static final Entry2 defaultInstance = new Entry2();

    static {
        ProtoDescriptors5.getDescriptor();
        ProtoDescriptors5.ensureInit();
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

    public static Entry2 getDefaultInstance() {
        return defaultInstance;
    }
    
    public Entry2 getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    public static final com.google.a.an
            getDescriptor() {
        return ProtoDescriptors5.descriptor6;
    }
    
    protected com.google.a.bl
    q() {
        return ProtoDescriptors5.accessor6;
    }
    
    /**
     * Presence depends on the flag, not the value: a sequence of 0 with hasSequence true is still
     * written and counted in the size.
     */
    boolean hasSequence;
    long sequence_ = 0L;
    public boolean hasSequence() { return hasSequence; }
    public long getSequence() { return sequence_; }
    
    boolean hasHeader;
    /**
     * Starts as the shared Preferences default. EntryBuilder.mergeHeader uses that identity to
     * decide between replacing the header and merging into it.
     */
    Preferences header_ = Preferences.getDefault();
    public boolean hasHeader() { return hasHeader; }
    public Preferences getHeader() { return header_; }
    
    boolean hasCount;
    int count_ = 0;
    public boolean hasCount() { return hasCount; }
    public int getCount() { return count_; }
    
    /**
     * No field is required, so this check always passes and build or buildParsed never reject an
     * Entry2.
     */
    public final boolean b() {
        return true;
    }
    
    /**
     * Writes fields in the same order and under the same conditions as a() counts them, so the
     * cached size matches what is written.
     */
    public void a(com.google.a.g output)
            throws java.io.IOException {
        if (hasSequence()) {
            output.f(1, getSequence());
        }
        if (hasHeader()) {
            output.e(2, getHeader());
        }
        if (hasCount()) {
            output.h(3, getCount());
        }
        c_().a(output);
    }
    
    /**
     * -1 marks a size that has not been computed yet.
     */
    private int memoizedSize = -1;
    /**
     * After the first call the cached value is returned without recounting. A later change made
     * through the builder's setters is not reflected, so the size should be asked for only after
     * building is finished.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;
        
        size = 0;
        if (hasSequence()) {
            size += com.google.a.g
                    .c(1, getSequence());
        }
        if (hasHeader()) {
            size += com.google.a.g
                    .c(2, getHeader());
        }
        if (hasCount()) {
            size += com.google.a.g
                    .c(3, getCount());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }
    
    public static Entry2 parseFrom(
            byte[] data)
            throws java.io.IOException {
        return ((EntryBuilder) newBuilder().a(data)).buildParsed();
    }
    
    public static EntryBuilder newBuilder() { return EntryBuilder.create(); }
    public EntryBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's flagged fields into a new builder; the prototype itself is not
     * changed.
     */
    public static EntryBuilder newBuilder(Entry2 prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public EntryBuilder toBuilder() { return newBuilder(this); }
}
