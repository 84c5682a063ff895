/*
 * Empty message type whose only content is c_(): a(output) writes c_() and a() caches c_().a() in
 * memoizedSize. A single default instance is built in the static block before the
 * ProtoDescriptors6 setup calls. PingBuilder4 creates every other instance through newBuilder,
 * toBuilder or parseFrom.
 */
package app.proto;

public final class Ping4 extends com.google.a.bg
{
    private static final Ping4 defaultInstance;
    /**
     * Starts at -1 to mean not computed. The first call to a() stores the size, and later calls
     * return it.
     */
    private int memoizedSize;
    
    static {
        defaultInstance = new Ping4();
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
    
    Ping4() {
        this.memoizedSize = -1;
    }
    
    public static Ping4 getDefaultInstance() {
        return Ping4.defaultInstance;
    }
    
    public Ping4 getDefaultInstanceForType() {
        return Ping4.defaultInstance;
    }
    
    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors6.type10Descriptor;
    }
    
    protected com.google.a.bl q() {
        return ProtoDescriptors6.type10AccessorTable;
    }
    
    @Override
    public final boolean b() {
        return true;
    }
    
    @Override
    public void a(final com.google.a.g output) {
        this.c_().a(output);
    }
    
    @Override
    public int a() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        final int size = 0 + this.c_().a();
        this.memoizedSize = size;
        return size;
    }
    
    public static Ping4 parseFrom(final byte[] array) {
        // Each call parses into a new PingBuilder4 and takes its message through
        // buildPartialInternal.
        return ((PingBuilder4)newBuilder().a(array)).buildPartialInternal();
    }
    
    public static PingBuilder4 newBuilder() {
        return PingBuilder4.create();
    }
    
    public PingBuilder4 newBuilderForType() {
        return newBuilder();
    }
    
    public static PingBuilder4 newBuilderFrom(final Ping4 ping4) {
        return newBuilder().mergeFrom(ping4);
    }
    
    public PingBuilder4 toBuilder() {
        // Returns a builder holding a separate Ping4 filled from this one's c_(), leaving this
        // instance unchanged.
        return newBuilderFrom(this);
    }
}
