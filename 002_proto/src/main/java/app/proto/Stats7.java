/*
 * Stores nine optional counters and timings plus one nested Config3 called duration, each with a
 * has-flag, and converts them to bytes. StatsBuilder6 assigns the package-private fields.
 * a(output) writes flagged fields in field order 1 to 9, and a() sums the same fields and caches
 * the total. parseFrom runs bytes through a new StatsBuilder6 and returns the result of its
 * buildChecked. b() always returns true, so a set duration is never checked before a build.
 */
package app.proto;

public final class Stats7 extends
        com.google.a.bg {

    public com.google.a.bs t() {
        return createBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    // Use Stats7.newBuilder() to construct.
    Stats7() {
    }

    public static Stats7 getDefaultInstance() {
        return defaultInstance;
    }

    public Stats7 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Shared empty instance. StatsBuilder6.mergeFrom returns at once when given it, compared by
     * identity.
     */
    private static final Stats7 defaultInstance;

    static {
        defaultInstance = new Stats7();
        ConfigProto.getDescriptor();
        ConfigProto.assignDescriptors();
    }

    public static final com.google.a.an getDescriptor() {
        return ConfigProto.descriptor14;
    }

    protected com.google.a.bl q() {
        return ConfigProto.accessorTable14;
    }

    /**
     * Each has-flag tells a set 0 apart from an unset field, since only flagged fields are written
     * and counted.
     */
    boolean hasLatency;
    long latency_ = 0L;

    public boolean hasLatency() {
        return hasLatency;
    }

    public long getLatency() {
        return latency_;
    }

    boolean hasRetries;
    int retries_ = 0;

    public boolean hasRetries() {
        return hasRetries;
    }

    public int getRetries() {
        return retries_;
    }

    boolean hasBytes;
    long bytes_ = 0L;

    public boolean hasBytes() {
        return hasBytes;
    }

    public long getBytes() {
        return bytes_;
    }

    boolean hasHits;
    int hits_ = 0;

    public boolean hasHits() {
        return hasHits;
    }

    public int getHits() {
        return hits_;
    }

    /**
     * misses_ is a long, unlike hits_. StatsBuilder6 reads it from input with the same call used
     * for latency and bytes.
     */
    boolean hasMisses;
    long misses_ = 0L;

    public boolean hasMisses() {
        return hasMisses;
    }

    public long getMisses() {
        return misses_;
    }

    boolean hasErrors;
    int errors_ = 0;

    public boolean hasErrors() {
        return hasErrors;
    }

    public int getErrors() {
        return errors_;
    }

    boolean hasEvictions;
    int evictions_ = 0;

    public boolean hasEvictions() {
        return hasEvictions;
    }

    public int getEvictions() {
        return evictions_;
    }

    boolean hasSize;
    int size_ = 0;

    public boolean hasSize() {
        return hasSize;
    }

    public int getSize() {
        return size_;
    }

    /**
     * duration_ is a nested Config3 message, not a number. It starts as Config3's default
     * instance, so getDuration returns that default for an unset field, and StatsBuilder6 merges
     * repeated occurrences into it.
     */
    boolean hasDuration;
    Config3 duration_ = Config3.getDefaultInstance();

    public boolean hasDuration() {
        return hasDuration;
    }

    public Config3 getDuration() {
        return duration_;
    }

    /**
     * Always true, so StatsBuilder6.build and buildChecked never throw through this check for this
     * type.
     */
    public final boolean b() {
        return true;
    }

    /**
     * Fields 1 to 9 go out in ascending order. duration (field 9) is written as a nested message,
     * and only when hasDuration is true.
     */
    public void a(com.google.a.g output)
            throws java.io.IOException {
        if (hasLatency()) {
            output.f(1, getLatency());
        }
        if (hasRetries()) {
            output.h(2, getRetries());
        }
        if (hasBytes()) {
            output.f(3, getBytes());
        }
        if (hasHits()) {
            output.h(4, getHits());
        }
        if (hasMisses()) {
            output.f(5, getMisses());
        }
        if (hasErrors()) {
            output.h(6, getErrors());
        }
        if (hasEvictions()) {
            output.h(7, getEvictions());
        }
        if (hasSize()) {
            output.h(8, getSize());
        }
        if (hasDuration()) {
            output.e(9, getDuration());
        }
        c_()
                .a(output);
    }

    /**
     * -1 means not yet computed. A real size is never negative.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Uses the same has-flag tests as a(output). The value cached on the first call is returned
     * from then on, so fields must not change after the first call.
     */
    public int a() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (hasLatency()) {
            size += com.google.a.g
                    .c(1, getLatency());
        }
        if (hasRetries()) {
            size += com.google.a.g
                    .c(2, getRetries());
        }
        if (hasBytes()) {
            size += com.google.a.g
                    .c(3, getBytes());
        }
        if (hasHits()) {
            size += com.google.a.g
                    .c(4, getHits());
        }
        if (hasMisses()) {
            size += com.google.a.g
                    .c(5, getMisses());
        }
        if (hasErrors()) {
            size += com.google.a.g
                    .c(6, getErrors());
        }
        if (hasEvictions()) {
            size += com.google.a.g
                    .c(7, getEvictions());
        }
        if (hasSize()) {
            size += com.google.a.g
                    .c(8, getSize());
        }
        if (hasDuration()) {
            size += com.google.a.g
                    .c(9, getDuration());
        }
        size += c_().a();
        memoizedSerializedSize = size;
        return size;
    }

    public static Stats7 parseFrom(byte[] data)
            throws com.google.a.bq {
        return ((StatsBuilder6) newBuilder().a(data))
                .buildChecked();
    }

    public static StatsBuilder6 newBuilder() {
        return StatsBuilder6.create();
    }

    public StatsBuilder6 createBuilder() {
        return newBuilder();
    }

    public static StatsBuilder6 newBuilderFrom(final Stats7 prototype) {
        return newBuilder()
                .mergeFrom(prototype);
    }

    public StatsBuilder6 toBuilder() {
        return newBuilderFrom(this);
    }

}
