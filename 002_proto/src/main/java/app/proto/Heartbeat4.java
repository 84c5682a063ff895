/*
 * Heartbeat4 declares no fields and carries only what c_() holds, and HeartbeatBuilder4 builds and
 * parses it. b() is fixed at true, so parseFrom succeeds on any input the builder reads through.
 * a(output) just writes c_(), and a() asks c_() for its size once, then reuses that value from
 * memoizedSize. getDescriptor() and q() return the third entries of Descriptors2.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Heartbeat4 extends com.google.a.bg
{
    /**
     * The builder's mergeFrom treats this exact object as nothing to merge.
     */
    private static final Heartbeat4 defaultInstance = new Heartbeat4();
    
    /**
     * The -1 sentinel separates a size not yet computed from a real size of 0.
     */
    private int memoizedSize;
    
    // Library-facing overrides delegating to the typed methods below.
    public bs t() {
        return this.newBuilderForType();
    }
    
    public br u() {
        return this.getDefaultInstanceForType();
    }
    
    public bu v() {
        return this.toBuilder2();
    }
    
    Heartbeat4() {
        this.memoizedSize = -1;
    }
    
    public static Heartbeat4 getDefaultInstance() {
        return Heartbeat4.defaultInstance;
    }
    
    public Heartbeat4 getDefaultInstanceForType() {
        return Heartbeat4.defaultInstance;
    }
    
    public static final an getDescriptor() {
        return Descriptors2.thirdDescriptor;
    }
    
    protected bl q() {
        return Descriptors2.thirdAccessorTable;
    }
    
    public final boolean b() {
        return true;
    }
    
    public void a(final g output) {
        ((bg)this).c_().a(output);
    }
    
    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            // The size is computed on the first call only. Changes to c_() after that call are not
            // reflected.
            this.memoizedSize = (size = 0 + ((bg)this).c_().a());
        }
        return size;
    }
    
    public static Heartbeat4 parseFrom(final byte[] array) {
        return ((HeartbeatBuilder4)((bh<HeartbeatBuilder4>)newBuilder()).a(array)).buildStrict();
    }
    
    public static HeartbeatBuilder4 newBuilder() {
        return HeartbeatBuilder4.create();
    }
    
    public HeartbeatBuilder4 newBuilderForType() {
        return newBuilder();
    }
    
    public HeartbeatBuilder4 toBuilder2() {
        return toBuilderFrom(this);
    }
    
    public static HeartbeatBuilder4 toBuilderFrom(final Heartbeat4 message) {
        return newBuilder().mergeFrom(message);
    }
    
    static {
        // Runs on first initialization, after defaultInstance has been created.
        Descriptors2.getFileDescriptor();
        Descriptors2.initialize();
    }
}
