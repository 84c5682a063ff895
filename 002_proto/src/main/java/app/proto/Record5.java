/*
 * Message value with one optional long timestamp at field number 1, marked present by
 * hasTimestamp. a(output) writes the timestamp only when it is flagged, then the data from c_().
 * a() counts the same pieces and caches the total. parseFrom reads bytes through RecordBuilder8
 * and returns buildParsed's result. The static block makes ProtoDescriptors5 initialize before
 * getDescriptor and q read descriptor5 and accessor5.
 */
package app.proto;

public final class Record5 extends com.google.a.bg {
    Record5() {
    }
    
    /**
     * Shared instance with hasTimestamp false; RecordBuilder8.mergeFrom returns at once when given
     * it.
     */
    private static final Record5 defaultInstance = new Record5();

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

    public static Record5 getDefaultInstance() {
        return defaultInstance;
    }
    
    public Record5 getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    public static final com.google.a.an
            getDescriptor() {
        return ProtoDescriptors5.descriptor5;
    }
    
    protected com.google.a.bl
    q() {
        return ProtoDescriptors5.accessor5;
    }
    
    /**
     * Set only by RecordBuilder8.setTimestamp. A timestamp of 0L with the flag true is still
     * written.
     */
    boolean hasTimestamp;
    long timestamp_ = 0L;
    public boolean hasTimestamp() { return hasTimestamp; }
    public long getTimestamp() { return timestamp_; }
    
    /**
     * The timestamp is optional, so this always returns true and building never fails its check.
     */
    public final boolean b() {
        return true;
    }
    
    public void a(com.google.a.g output)
            throws java.io.IOException {
        if (hasTimestamp()) {
            output.f(1, getTimestamp());
        }
        c_().a(output);
    }
    
    /**
     * -1 means not yet computed. Once it is set, a() returns the stored value without recounting.
     */
    private int cachedSize = -1;
    public int a() {
        int size = cachedSize;
        if (size != -1) return size;
        
        size = 0;
        if (hasTimestamp()) {
            size += com.google.a.g
                    .c(1, getTimestamp());
        }
        size += c_().a();
        cachedSize = size;
        return size;
    }
    
    public static Record5 parseFrom(
            byte[] data)
            throws java.io.IOException {
        // The builder's a(data) result is cast back to RecordBuilder8 so that buildParsed can be
        // called on it.
        return ((RecordBuilder8) newBuilder().a(data)).buildParsed();
    }
    
    public static RecordBuilder8 newBuilder() { return RecordBuilder8.create(); }
    public RecordBuilder8 newBuilderForType() { return newBuilder(); }
    public static RecordBuilder8 newBuilder(Record5 prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public RecordBuilder8 toBuilder() { return newBuilder(this); }
}
