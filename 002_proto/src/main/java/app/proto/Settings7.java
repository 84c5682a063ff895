/*
 * Holds a long timestamp and nine int settings, each with its own presence flag that StatsBuilder8
 * sets. a(g) passes only the flagged fields to output, in ascending order under numbers 1, 2, 4,
 * 5, 13, 14 and 19 to 22. a() adds up their encoded sizes once and caches the total. Construction
 * from bytes goes through parseFrom and StatsBuilder8.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Settings7 extends bg {

    /**
     * Shared instance with every has-flag false and every value zero. Builders compare against it
     * by identity.
     */
    private static final Settings7 DEFAULT_INSTANCE = new Settings7();
    /**
     * -1 until a() first runs; from then on the cached value is returned, so the object must not
     * be altered after its size is first taken.
     */
    private int memoizedSize;
    boolean hasTimestamp;
    boolean hasCount;
    boolean hasLimit;
    boolean hasPriority;
    boolean hasFlags;
    boolean hasRevision;
    boolean hasSize;
    boolean hasDuration;
    boolean hasDelay;
    boolean hasRetries;
    long timestamp;
    int count;
    int limit;
    int priority;
    int flags;
    int revision;
    int size;
    int duration;
    int delay;
    int retries;

    static {
        ProtoDescriptors5.getDescriptor();
        ProtoDescriptors5.ensureInit();
    }

    // Library-facing entry points that delegate to the typed implementations below.
    public bs t() {
        return toBuilder();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderFrom();
    }

    /**
     * Zeroes every value and leaves every has-flag false. Only flagged fields are written, so a
     * zero set explicitly is still encoded.
     */
    Settings7() {
        this.timestamp = 0L;
        this.count = 0;
        this.limit = 0;
        this.priority = 0;
        this.flags = 0;
        this.revision = 0;
        this.size = 0;
        this.duration = 0;
        this.delay = 0;
        this.retries = 0;
        this.memoizedSize = -1;
    }

    public static Settings7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Settings7 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors5.descriptor14;
    }

    @Override
    protected bl q() {
        return ProtoDescriptors5.accessor14;
    }

    public boolean hasTimestamp() {
        return this.hasTimestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasLimit() {
        return this.hasLimit;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean hasPriority() {
        return this.hasPriority;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean hasFlags() {
        return this.hasFlags;
    }

    public int getFlags() {
        return this.flags;
    }

    public boolean hasRevision() {
        return this.hasRevision;
    }

    public int getRevision() {
        return this.revision;
    }

    public boolean hasSize() {
        return this.hasSize;
    }

    public int getSize() {
        return this.size;
    }

    public boolean hasDuration() {
        return this.hasDuration;
    }

    public int getDuration() {
        return this.duration;
    }

    public boolean hasDelay() {
        return this.hasDelay;
    }

    public int getDelay() {
        return this.delay;
    }

    public boolean hasRetries() {
        return this.hasRetries;
    }

    public int getRetries() {
        return this.retries;
    }

    /**
     * Always true, so no field has to be flagged for an instance to pass the check.
     */
    public final boolean b() {
        return true;
    }

    /**
     * The long timestamp goes through output.f, the same call Record4 uses for its long id, while
     * the int fields use output.h. The numbers passed here must stay equal to those in a(), or the
     * cached size would not describe what is written.
     */
    public void a(g output) {
        if (hasTimestamp()) {
            output.f(1, getTimestamp());
        }
        if (hasCount()) {
            output.h(2, getCount());
        }
        if (hasLimit()) {
            output.h(4, getLimit());
        }
        if (hasPriority()) {
            output.h(5, getPriority());
        }
        // Field numbers jump from 5 to 13 and from 14 to 19. Changing any of them changes the
        // bytes this method emits.
        if (hasFlags()) {
            output.h(13, getFlags());
        }
        if (hasRevision()) {
            output.h(14, getRevision());
        }
        if (hasSize()) {
            output.h(19, getSize());
        }
        if (hasDuration()) {
            output.h(20, getDuration());
        }
        if (hasDelay()) {
            output.h(21, getDelay());
        }
        if (hasRetries()) {
            output.h(22, getRetries());
        }
        // Extra fields held in c_() are written after all the numbered ones.
        c_().a(output);
    }

    /**
     * Worked example: with only count and retries flagged, the total is g.c(2, count) + g.c(22,
     * retries) + c_().a(), computed once; a second call returns memoizedSize directly.
     */
    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (hasTimestamp()) {
            size2 = 0 + g.c(1, getTimestamp());
        }
        if (hasCount()) {
            size2 += g.c(2, getCount());
        }
        if (hasLimit()) {
            size2 += g.c(4, getLimit());
        }
        if (hasPriority()) {
            size2 += g.c(5, getPriority());
        }
        if (hasFlags()) {
            size2 += g.c(13, getFlags());
        }
        if (hasRevision()) {
            size2 += g.c(14, getRevision());
        }
        if (hasSize()) {
            size2 += g.c(19, getSize());
        }
        if (hasDuration()) {
            size2 += g.c(20, getDuration());
        }
        if (hasDelay()) {
            size2 += g.c(21, getDelay());
        }
        if (hasRetries()) {
            size2 += g.c(22, getRetries());
        }
        int size3 = size2 + c_().a();
        this.memoizedSize = size3;
        return size3;
    }

    /**
     * Parses data into a new StatsBuilder8 and finishes with its buildChecked. The cast relies on
     * a(data) returning a StatsBuilder8.
     */
    public static Settings7 parseFrom(byte[] data) {
        return ((StatsBuilder8) newBuilder().a(data)).buildChecked();
    }

    public static StatsBuilder8 newBuilder() {
        return StatsBuilder8.newBuilder();
    }

    /**
     * Returns an empty builder, while toBuilderFrom starts from this message's values through
     * mergeFrom.
     */
    public StatsBuilder8 toBuilder() {
        return newBuilder();
    }

    public static StatsBuilder8 newBuilderFrom(Settings7 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public StatsBuilder8 toBuilderFrom() {
        return newBuilderFrom(this);
    }
}
