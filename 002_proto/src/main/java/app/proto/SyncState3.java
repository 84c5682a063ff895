/*
 * Holds a sync-state message with five optional fields (timestamp 1, header 3, retry 4, count 5,
 * state 6), each behind a presence flag, plus a repeated list of integers as field 2. a(g) writes
 * them in field order, and a() computes and caches the matching size from the same flags. b()
 * always returns true, so no field is required for a build check to pass. MetricBuilder creates,
 * copies and parses instances, and the descriptors come from MessageDescriptors.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;
import java.util.List;

public final class SyncState3 extends bg {
    private static final SyncState3 defaultInstance = new SyncState3();
    int count_;
    List<Integer> dirtyHandlers_;
    /**
     * Presence flag for count_ (field 5), read by hasFlag.
     */
    boolean flag;
    Preferences header_;
    private int memoizedSize;
    /**
     * Holds the value of field 4; snapshot, not this, decides whether it is written.
     */
    boolean retry;
    /**
     * Presence flag for header_ (field 3), read by hasHeader.
     */
    boolean sessionl;
    boolean snapshot;
    boolean state;
    Ledger state_;
    boolean timestamp;
    long timestamp_;

    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderInstance();
    }

    static {
        MessageDescriptors.getDescriptor();
        MessageDescriptors.registerAllExtensions();
    }

    /**
     * Defaults are zero timestamp and count, retry false, the default Preferences and Ledger, and
     * the shared empty list; all flags stay false, so no numbered field is written.
     */
    SyncState3() {
        this.timestamp_ = 0;
        this.dirtyHandlers_ = Collections.emptyList();
        this.header_ = Preferences.getDefault();
        this.retry = false;
        this.count_ = 0;
        this.state_ = Ledger.defaultInstance();
        this.memoizedSize = -1;
    }

    public boolean hasTimestamp() {
        return this.timestamp;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public List<Integer> getDirtyHandlersList() {
        return this.dirtyHandlers_;
    }

    public boolean hasHeader() {
        return this.sessionl;
    }

    public Preferences getHeader() {
        return this.header_;
    }

    public boolean hasSnapshot() {
        return this.snapshot;
    }

    public boolean isRetry() {
        return this.retry;
    }

    public boolean hasFlag() {
        return this.flag;
    }

    public int getCount() {
        return this.count_;
    }

    public boolean hasState() {
        return this.state;
    }

    public Ledger getState() {
        return this.state_;
    }

    /**
     * No field is required, so every instance counts as complete, the default one included.
     */
    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (hasTimestamp()) {
            output.f(1, getTimestamp());
        }
        // One field-2 entry per list element; an empty list writes nothing.
        for (Integer element : getDirtyHandlersList()) {
            output.h(2, element.intValue());
        }
        if (hasHeader()) {
            output.e(3, getHeader());
        }
        // Field 4 is written from retry whenever snapshot is set, even when retry is false.
        if (hasSnapshot()) {
            output.b(4, isRetry());
        }
        if (hasFlag()) {
            output.h(5, getCount());
        }
        if (hasState()) {
            output.e(6, getState());
        }
        c_().a(output);
    }

    // Computed once and cached in memoizedSize.
    public int a() {
        int handlersSize = 0;
        int size = this.memoizedSize;
        if (size == -1) {
            int total = hasTimestamp() ? g.c(1, getTimestamp()) + 0 : 0;
            for (Integer element : getDirtyHandlersList()) {
                handlersSize += g.c(element.intValue());
            }
            // One tag byte per repeated entry.
            int withHandlers = total + handlersSize + getDirtyHandlersList().size() * 1;
            if (hasHeader()) {
                withHandlers += g.c(3, getHeader());
            }
            if (hasSnapshot()) {
                withHandlers += g.a(4, isRetry());
            }
            if (hasFlag()) {
                withHandlers += g.c(5, getCount());
            }
            size = (hasState() ? withHandlers + g.c(6, getState()) : withHandlers) + c_().a();
            this.memoizedSize = size;
            return size;
        }
        return size;
    }

    /**
     * Parses the bytes with a new MetricBuilder and completes with its buildStrict.
     */
    public static SyncState3 parseFrom(byte[] data) {
        return ((MetricBuilder) newBuilderStatic().a(data)).buildStrict();
    }

    public static MetricBuilder newBuilderStatic() {
        return MetricBuilder.create();
    }

    public MetricBuilder newBuilderInstance() {
        return newBuilderStatic();
    }

    /**
     * Seeds a fresh builder with the prototype's fields through mergeMetric.
     */
    public static MetricBuilder newBuilderFrom(SyncState3 prototype) {
        return newBuilderStatic().mergeMetric(prototype);
    }

    public MetricBuilder toBuilderInstance() {
        return newBuilderFrom(this);
    }

    public static SyncState3 getDefaultInstance() {
        return defaultInstance;
    }

    public SyncState3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return MessageDescriptors.nodeAccessorS;
    }

    protected bl q() {
        return MessageDescriptors.nodeFieldT;
    }
}
