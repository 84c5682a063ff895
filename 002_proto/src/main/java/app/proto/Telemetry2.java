/*
 * Holds a message with six fields: an optional long timestamp, optional int count, limit and
 * offset, a repeated long list, and an optional boolean. Each scalar is paired with a has flag.
 * Serialization and size walk fields 1 to 6 in number order, skipping unset scalars and emitting
 * one entry per list element, then add the c_() data. Building and parsing go through
 * MetricsBuilder5.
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

public final class Telemetry2 extends bg {
    private static final Telemetry2 defaultInstance = new Telemetry2();

    static {
        // Forces ProtoDescriptors6's static setup before getDescriptor and q read its fields.
        ProtoDescriptors6.getDescriptor();
        ProtoDescriptors6.initialize();
    }

    public bs t() {
        return newBuilderForType();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    Telemetry2() {
    }

    public static Telemetry2 getDefaultInstance() {
        return defaultInstance;
    }

    public Telemetry2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors6.telemetryDescriptor;
    }

    protected bl q() {
        return ProtoDescriptors6.telemetryAccessorTable;
    }

    boolean hasTimestamp;
    long timestamp = 0L;
    public boolean hasTimestamp() {
        return hasTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    boolean hasCount;
    int count = 0;
    public boolean hasCount() {
        return hasCount;
    }

    public int getCount() {
        return count;
    }

    boolean hasLimit;
    int limit = 0;
    public boolean hasLimit() {
        return hasLimit;
    }

    public int getLimit() {
        return limit;
    }

    boolean hasOffset;
    int offset = 0;
    public boolean hasOffset() {
        return hasOffset;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Starts as the shared empty list, so a message with no values added returns an empty list
     * rather than null.
     */
    List<Long> values = Collections.emptyList();
    public List<Long> getValuesList() {
        return values;
    }

    boolean hasEnabled;
    /**
     * Read by getEnabled and written as field 6.
     */
    boolean active = false;
    public boolean hasEnabled() {
        return hasEnabled;
    }

    public boolean getEnabled() {
        return active;
    }

    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (hasTimestamp()) {
            output.f(1, getTimestamp());
        }
        if (hasCount()) {
            output.h(2, getCount());
        }
        if (hasLimit()) {
            output.h(3, getLimit());
        }
        if (hasOffset()) {
            output.h(4, getOffset());
        }

        // Field 5 repeats once per element in list order, placed between offset and the boolean so
        // output stays in field-number order.
        for (Long element : getValuesList()) {
            output.f(5, element.longValue());
        }
        if (hasEnabled()) {
            output.b(6, getEnabled());
        }
        c_().a(output);
    }

    /**
     * -1 means not yet computed; the first call stores the total and later calls return it
     * directly.
     */
    private int memoizedSerializedSize = -1;
    public int a() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (hasTimestamp()) {
            size += g.c(1, getTimestamp());
        }

        if (hasCount()) {
            size += g.c(2, getCount());
        }

        if (hasLimit()) {
            size += g.c(3, getLimit());
        }

        if (hasOffset()) {
            size += g.c(4, getOffset());
        }

        for (Long element : getValuesList()) {
            size += g.f(element.longValue());
        }
        // Adds one per element beside the g.f values above, so three values add g.f of each plus
        // 3.
        size += 1 * getValuesList().size();

        if (hasEnabled()) {
            size += g.a(6, getEnabled());
        }
        size += c_().a();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Parsing finishes with MetricsBuilder5's buildStrict, where the other messages here use
     * buildChecked.
     */
    public static Telemetry2 parseFrom(byte[] data) {
        return ((MetricsBuilder5) newBuilder().a(data)).buildStrict();
    }

    public static MetricsBuilder5 newBuilder() {
        return MetricsBuilder5.create();
    }

    public MetricsBuilder5 newBuilderForType() {
        return newBuilder();
    }

    public static MetricsBuilder5 newBuilder(Telemetry2 prototype) {
        return newBuilder().mergeMetrics(prototype);
    }

    public MetricsBuilder5 toBuilder() {
        return newBuilder(this);
    }
}
