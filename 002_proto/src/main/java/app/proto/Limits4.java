/*
 * Limits4 holds three optional int fields, minCount, maxCount and timeout, each paired with a flag
 * that LimitsBuilder3's setters raise. None of them is required: b() returns true, so a message
 * with nothing set still parses and builds. Unset fields read as 0, so only the has-methods tell
 * an explicit 0 from a missing value. a(output) writes the fields present in order 1, 2, 3 through
 * output.h, then c_(). a() sums the matching sizes and caches the total. No check relates minCount
 * to maxCount.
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

public final class Limits4 extends com.google.a.bg
{
    private static final Limits4 defaultInstance = new Limits4();
    
    /**
     * These flags are the only way to tell an explicit 0 from a field that was never set.
     */
    boolean hasMinCount;
    boolean hasMaxCount;
    boolean hasTimeout;
    int minCount;
    int maxCount;
    int timeout;
    /**
     * A value of -1 means not yet computed. a() stores the total on first use.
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
    
    Limits4() {
        this.minCount = 0;
        this.maxCount = 0;
        this.timeout = 0;
        this.memoizedSize = -1;
    }
    
    public static Limits4 getDefaultInstance() {
        return Limits4.defaultInstance;
    }
    
    public Limits4 getDefaultInstanceForType() {
        return Limits4.defaultInstance;
    }
    
    public static final an getDescriptor() {
        return Descriptors2.seventhDescriptor;
    }
    
    protected bl q() {
        return Descriptors2.seventhAccessorTable;
    }
    
    public boolean hasMinCount() {
        return this.hasMinCount;
    }
    
    public int getMinCount() {
        return this.minCount;
    }
    
    public boolean hasMaxCount() {
        return this.hasMaxCount;
    }
    
    public int getMaxCount() {
        return this.maxCount;
    }
    
    public boolean hasTimeout() {
        return this.hasTimeout;
    }
    
    public int getTimeout() {
        return this.timeout;
    }
    
    /**
     * All three fields are optional, so completeness always holds and buildStrict never throws for
     * missing values.
     */
    public final boolean b() {
        return true;
    }
    
    public void a(final g output) {
        // A field is written only when its flag is set, so an explicit 0 is written and an unset
        // field is not.
        if (this.hasMinCount()) {
            output.h(1, this.getMinCount());
        }
        if (this.hasMaxCount()) {
            output.h(2, this.getMaxCount());
        }
        if (this.hasTimeout()) {
            output.h(3, this.getTimeout());
        }
        ((bg)this).c_().a(output);
    }
    
    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            size = 0;
            if (this.hasMinCount()) {
                size += g.c(1, this.getMinCount());
            }
            if (this.hasMaxCount()) {
                size += g.c(2, this.getMaxCount());
            }
            if (this.hasTimeout()) {
                size += g.c(3, this.getTimeout());
            }
            size += ((bg)this).c_().a();
            this.memoizedSize = size;
        }
        return size;
    }
    
    public static Limits4 parseFrom(final byte[] array) {
        return ((LimitsBuilder3)((bh<LimitsBuilder3>)newBuilder()).a(array)).buildStrict();
    }
    
    public static LimitsBuilder3 newBuilder() {
        return LimitsBuilder3.create();
    }
    
    public LimitsBuilder3 newBuilderForType() {
        return newBuilder();
    }
    
    public LimitsBuilder3 toBuilder2() {
        return toBuilderFrom(this);
    }
    
    public static LimitsBuilder3 toBuilderFrom(final Limits4 message) {
        return newBuilder().mergeFrom(message);
    }
    
    static {
        // Runs on first initialization, after defaultInstance has been built.
        Descriptors2.getFileDescriptor();
        Descriptors2.initialize();
    }
}
