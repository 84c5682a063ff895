/*
 * Batch6 is a message holding a list of TimestampPair items, an optional int count and an optional
 * long total, and BatchBuilder6 builds and parses it. Only the count has to be present: b()
 * returns hasFlag alone, so parseFrom rejects bytes that never set the count. a(output) writes the
 * items in list order, then the count and the total when their flags are set, then c_(). a() adds
 * up the same parts once and caches the sum in memoizedSize.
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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Batch6 extends com.google.a.bg
{
    /**
     * This shared instance is built before the static block below runs, because static
     * initializers execute in textual order. BatchBuilder6.mergeFrom compares against it by
     * identity and skips it.
     */
    private static final Batch6 defaultInstance = new Batch6();
    
    /**
     * Only BatchBuilder6.setCount raises this flag, and it is the only condition b() checks.
     */
    boolean hasFlag;
    boolean hasTotal;
    List<TimestampPair> items;
    int count;
    long total;
    /**
     * A value of -1 means the size has not been computed yet. a() fills this field once and never
     * resets it.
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
    
    Batch6() {
        // Every instance starts on the shared immutable empty list. The builder swaps in an
        // ArrayList before the first add, and buildPartial tests for this exact list by identity.
        this.items = Collections.emptyList();
        this.count = 0;
        this.total = 0L;
        this.memoizedSize = -1;
    }
    
    public static Batch6 getDefaultInstance() {
        return Batch6.defaultInstance;
    }
    
    public Batch6 getDefaultInstanceForType() {
        return Batch6.defaultInstance;
    }
    
    public static final an getDescriptor() {
        return Descriptors2.secondDescriptor;
    }
    
    protected bl q() {
        return Descriptors2.secondAccessorTable;
    }
    
    public List<TimestampPair> getItemsList() {
        return this.items;
    }
    
    public boolean hasFlag() {
        return this.hasFlag;
    }
    
    public int getCount() {
        return this.count;
    }
    
    public boolean hasTotal() {
        return this.hasTotal;
    }
    
    public long getTotal() {
        return this.total;
    }
    
    public final boolean b() {
        return this.hasFlag;
    }
    
    /**
     * Fields are written in ascending field number. Items are written first, one entry per list
     * element.
     */
    public void a(final g output) {
        for (final TimestampPair timestampPair : this.getItemsList()) {
            output.e(1, timestampPair);
        }
        if (this.hasFlag()) {
            output.h(2, this.getCount());
        }
        if (this.hasTotal()) {
            output.f(3, this.getTotal());
        }
        ((bg)this).c_().a(output);
    }
    
    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            size = 0;
            final Iterator<TimestampPair> iterator = this.getItemsList().iterator();
            while (iterator.hasNext()) {
                size += g.c(1, iterator.next());
            }
            if (this.hasFlag()) {
                size += g.c(2, this.getCount());
            }
            if (this.hasTotal()) {
                size += g.c(3, this.getTotal());
            }
            size += ((bg)this).c_().a();
            this.memoizedSize = size;
        }
        return size;
    }
    
    public static Batch6 parseFrom(final byte[] array) {
        // The builder's buildStrict is used, so a message missing its count throws here instead of
        // being returned.
        return ((BatchBuilder6)((bh<BatchBuilder6>)newBuilder()).a(array)).buildStrict();
    }
    
    public static BatchBuilder6 newBuilder() {
        return BatchBuilder6.create();
    }
    
    public BatchBuilder6 newBuilderForType() {
        return newBuilder();
    }
    
    public BatchBuilder6 toBuilder2() {
        return toBuilderFrom(this);
    }
    
    public static BatchBuilder6 toBuilderFrom(final Batch6 message) {
        return newBuilder().mergeFrom(message);
    }
    
    static {
        // Runs when the class is first initialized, so Descriptors2 is loaded before
        // getDescriptor() or q() read its fields.
        Descriptors2.getFileDescriptor();
        Descriptors2.initialize();
    }
}
