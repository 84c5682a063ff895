/*
 * Stats6 is a message with an int id, a long count and an int size, each optional with its own
 * presence flag. Its builder is StatsBuilder5. Its descriptor and accessor table come from
 * MessageDescriptors, and parseFrom ends with buildChecked instead of buildStrict. b() always
 * returns true, so that check never rejects input. a(output) writes id and size through output.h
 * and the long count through output.f, each only when present, then c_(). a() sums the matching
 * g.c(...) sizes and caches them.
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

public final class Stats6 extends com.google.a.bg
{
    private static final Stats6 defaultInstance = new Stats6();
    
    /**
     * Only these flags separate a field explicitly set to 0 from one never set.
     */
    boolean hasId;
    boolean hasCount;
    boolean hasSize;
    int id;
    /**
     * count is a long, unlike the int fields beside it, so it goes through output.f and the long
     * overload of g.c.
     */
    long count;
    int size;
    /**
     * Holds -1 until a() first runs, then the cached size.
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
    
    Stats6() {
        this.id = 0;
        this.count = 0L;
        this.size = 0;
        this.memoizedSize = -1;
    }
    
    public static Stats6 getDefaultInstance() {
        return Stats6.defaultInstance;
    }
    
    public Stats6 getDefaultInstanceForType() {
        return Stats6.defaultInstance;
    }
    
    public static final an getDescriptor() {
        return MessageDescriptors.nodeAccessorQ;
    }
    
    protected bl q() {
        return MessageDescriptors.nodeFieldR;
    }
    
    public boolean hasId() {
        return this.hasId;
    }
    
    public int getId() {
        return this.id;
    }
    
    public boolean hasCount() {
        return this.hasCount;
    }
    
    public long getCount() {
        return this.count;
    }
    
    public boolean hasSize() {
        return this.hasSize;
    }
    
    public int getSize() {
        return this.size;
    }
    
    /**
     * No field is required, so this is fixed at true.
     */
    public final boolean b() {
        return true;
    }
    
    public void a(final g output) {
        if (this.hasId()) {
            output.h(1, this.getId());
        }
        if (this.hasCount()) {
            output.f(2, this.getCount());
        }
        if (this.hasSize()) {
            output.h(3, this.getSize());
        }
        ((bg)this).c_().a(output);
    }
    
    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            size = 0;
            if (this.hasId()) {
                size += g.c(1, this.getId());
            }
            if (this.hasCount()) {
                size += g.c(2, this.getCount());
            }
            if (this.hasSize()) {
                size += g.c(3, this.getSize());
            }
            size += ((bg)this).c_().a();
            this.memoizedSize = size;
        }
        return size;
    }
    
    public static Stats6 parseFrom(final byte[] array) {
        // On failure buildChecked throws a(result), not the a(result).a() that buildStrict throws.
        // Since b() is always true, neither throw can happen here.
        return ((StatsBuilder5)((bh<StatsBuilder5>)newBuilder()).a(array)).buildChecked();
    }
    
    public static StatsBuilder5 newBuilder() {
        // This delegates to StatsBuilder5.newBuilder(), not to a create() factory as the other
        // messages do.
        return StatsBuilder5.newBuilder();
    }
    
    public StatsBuilder5 newBuilderForType() {
        return newBuilder();
    }
    
    public StatsBuilder5 toBuilder2() {
        return toBuilderFrom(this);
    }
    
    public static StatsBuilder5 toBuilderFrom(final Stats6 message) {
        return newBuilder().mergeFrom(message);
    }
    
    static {
        // Loads MessageDescriptors when Stats6 is first initialized, after defaultInstance above
        // has been built.
        MessageDescriptors.getDescriptor();
        MessageDescriptors.registerAllExtensions();
    }
}
