/*
 * Message type with no fields of its own: serializing writes only c_(), and a() returns c_().a(),
 * cached in memoizedSize. The static block creates the single default instance before it calls the
 * ProtoDescriptors6 setup. HandshakeBuilder produces every other instance, either through
 * newBuilder or through parseFrom.
 */
package app.proto;

public final class Handshake extends com.google.a.bg
{
    private static final Handshake defaultInstance;
    /**
     * -1 until a() first runs. After that it holds the cached size and is never reset.
     */
    private int memoizedSize;
    
    static {
        defaultInstance = new Handshake();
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
    
    Handshake() {
        this.memoizedSize = -1;
    }
    
    public static Handshake getDefaultInstance() {
        return Handshake.defaultInstance;
    }
    
    public Handshake getDefaultInstanceForType() {
        return Handshake.defaultInstance;
    }
    
    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors6.type6Descriptor;
    }
    
    protected com.google.a.bl q() {
        return ProtoDescriptors6.type6AccessorTable;
    }
    
    public final boolean b() {
        // Always true, so the checks in HandshakeBuilder never throw for this type.
        return true;
    }
    
    public void a(final com.google.a.g output) {
        this.c_().a(output);
    }
    
    public int a() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        final int size = 0 + this.c_().a();
        this.memoizedSize = size;
        return size;
    }
    
    public static Handshake parseFrom(final byte[] array) {
        // Uses a new builder for each call, and buildPartialInternal takes that builder's message
        // as the result.
        return ((HandshakeBuilder)newBuilder().a(array)).buildPartialInternal();
    }
    
    public static HandshakeBuilder newBuilder() {
        return HandshakeBuilder.create();
    }
    
    public HandshakeBuilder newBuilderForType() {
        return newBuilder();
    }
    
    public static HandshakeBuilder newBuilderFrom(final Handshake handshake) {
        return newBuilder().mergeFrom(handshake);
    }
    
    public HandshakeBuilder toBuilder() {
        // The copy is made through mergeFrom, so the new builder gets its own Handshake rather
        // than this instance.
        return newBuilderFrom(this);
    }
}
