/*
 * Empty2 is a message with no fields of its own, only what c_() holds, and EmptyBuilder2 builds
 * and parses it. b() always returns true, so parseFrom's buildStrict never fails its completeness
 * check. Its size is whatever c_().a() reports, worked out on the first a() call and kept in
 * memoizedSize. a(output) writes only c_().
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

public final class Empty2 extends com.google.a.bg
{
    /**
     * EmptyBuilder2.mergeFrom returns early when given this exact object.
     */
    private static final Empty2 defaultInstance = new Empty2();
    
    /**
     * A value of -1 means the size has not been computed. A message whose size is 0 caches 0,
     * which the -1 test keeps separate.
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
    
    Empty2() {
        this.memoizedSize = -1;
    }
    
    public static Empty2 getDefaultInstance() {
        return Empty2.defaultInstance;
    }
    
    public Empty2 getDefaultInstanceForType() {
        return Empty2.defaultInstance;
    }
    
    public static final an getDescriptor() {
        return Descriptors2.eighthDescriptor;
    }
    
    protected bl q() {
        return Descriptors2.eighthAccessorTable;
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
            // This one assignment both stores and returns the size, so later calls go straight to
            // the return.
            this.memoizedSize = (size = 0 + ((bg)this).c_().a());
        }
        return size;
    }
    
    public static Empty2 parseFrom(final byte[] array) {
        return ((EmptyBuilder2)((bh<EmptyBuilder2>)newBuilder()).a(array)).buildStrict();
    }
    
    public static EmptyBuilder2 newBuilder() {
        return EmptyBuilder2.create();
    }
    
    public EmptyBuilder2 newBuilderForType() {
        return newBuilder();
    }
    
    public EmptyBuilder2 toBuilder2() {
        return toBuilderFrom(this);
    }
    
    public static EmptyBuilder2 toBuilderFrom(final Empty2 message) {
        return newBuilder().mergeFrom(message);
    }
    
    static {
        // Runs when the class is first initialized. By then defaultInstance above already exists.
        Descriptors2.getFileDescriptor();
        Descriptors2.initialize();
    }
}
