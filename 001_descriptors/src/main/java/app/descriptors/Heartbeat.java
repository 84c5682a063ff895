/*
 * Defines a message with no fields of its own. b() always accepts, a(output) only forwards output
 * to c_().a, and a() caches the size reported by c_().a(). HeartbeatBuilder creates and merges
 * instances, and getDefaultInstance and getDefaultInstanceForType return the same shared default.
 */
package app.descriptors;

public final class Heartbeat extends com.google.a.bg {
    private static final Heartbeat DEFAULT_INSTANCE;
    private int memoizedSerializedSize;

    static {
        // The default instance is built before Descriptors is set up; the constructor touches no
        // descriptor state, so this order works.
        DEFAULT_INSTANCE = new Heartbeat();
        Descriptors.initDescriptors();
        Descriptors.initFieldAccessors();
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

    Heartbeat() {
        this.memoizedSerializedSize = -1;
    }

    public static Heartbeat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Heartbeat getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return Descriptors.heartbeatDescriptor;
    }

    protected com.google.a.bl q() {
        return Descriptors.heartbeatFieldAccessorTable;
    }

    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output) {
        c_().a(output);
    }

    public int a() {
        // -1 means not yet computed; the first result is kept and returned by every later call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0 + c_().a();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Heartbeat parseFrom(byte[] data) {
        return ((HeartbeatBuilder) newBuilder().a(data)).buildParsed();
    }

    public static HeartbeatBuilder newBuilder() {
        return HeartbeatBuilder.create();
    }

    public HeartbeatBuilder newBuilderForType() {
        return newBuilder();
    }

    public HeartbeatBuilder toBuilder() {
        return newBuilder(this);
    }

    public static HeartbeatBuilder newBuilder(Heartbeat prototype) {
        return newBuilder().mergeFrom(prototype);
    }
}
