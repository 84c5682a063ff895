/*
 * Message with a single optional long, timestamp, whose presence is tracked in enabled. b() always
 * returns true because nothing here is required. a(output) writes the timestamp through output.f
 * under number 1 only when enabled is set, then hands output to c_().a; a() makes the same choice
 * and caches the total. Instances come from CheckpointBuilder, whose setTimestamp is the method
 * that sets both fields.
 */
package app.proto;

public final class Checkpoint extends com.google.a.bg {
    Checkpoint() {}
    private static final Checkpoint defaultInstance = new Checkpoint();
    public static Checkpoint getDefaultInstance() {
        return defaultInstance;
    }

    public com.google.a.bs t() {
        return getBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }
    
    public Checkpoint getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getFieldAccessorTable() {
        
        return ProviderRegistry.descriptor05;
    }

    protected com.google.a.bl q() {
        return ProviderRegistry.accessorTable05;
    }

    // Set when the timestamp field is present.
    boolean enabled;
    public boolean isEnabled() { return enabled; }
    
    /**
     * A timestamp of 0 with enabled false is the unset state. An explicit setTimestamp(0) also
     * leaves timestamp at 0 but sets enabled, so that value is still written and counted.
     */
    long timestamp = 0L;
    public long getTimestamp() { return timestamp; }
    
    public final boolean b() {
        return true;
    }
    
    public void a(com.google.a.g output) throws java.io.IOException {
        
        if (isEnabled()) {
            output.f(1, getTimestamp());
        }
        c_().a(output);
    }
    
    /**
     * -1 marks a size that has not been computed; the first a() call stores the sum and later
     * calls return it.
     */
    private int memoizedSize = -1;
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (isEnabled()) {
            size += com.google.a.g
                     .c(1, getTimestamp());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }
    
    public static Checkpoint parseFrom(byte[] bb) throws com.google.a.aq {
        return ((CheckpointBuilder) newBuilder().a(bb)).buildParsed();
    }
    
    public static CheckpointBuilder newBuilder() {
        return CheckpointBuilder.create();
    }
    public CheckpointBuilder getBuilder() {
        return newBuilder();
    }
    public static CheckpointBuilder newBuilderFrom(Checkpoint prototype) {
        return newBuilder().mergeCheckpoint(prototype);
    }
    public CheckpointBuilder toBuilder() { return newBuilderFrom(this); }
    
    static {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }
}
