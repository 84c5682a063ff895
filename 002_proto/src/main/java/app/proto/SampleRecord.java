/*
 * Holds a message with an optional long timestamp and a repeated list of ints, filled by
 * SampleRecordBuilder through its package-private fields. Serialization writes the timestamp if
 * present, then each list element under field 2, then the c_() data. The byte count is computed by
 * the same walk and cached.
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

public final class SampleRecord extends bg {
    private static final SampleRecord defaultInstance = new SampleRecord();

    static {
        // Forces ProtoDescriptors6's static setup before the descriptor getters below read its
        // fields.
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

    SampleRecord() {
    }

    public static SampleRecord getDefaultInstance() {
        return defaultInstance;
    }

    public SampleRecord getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors6.sampleRecordDescriptor;
    }

    protected bl q() {
        return ProtoDescriptors6.sampleRecordAccessorTable;
    }

    boolean hasTimestamp;
    long timestamp = 0L;
    public boolean hasTimestamp() {
        return hasTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Starts as the shared immutable empty list. The builder swaps in an ArrayList before the
     * first add and wraps it unmodifiable on build.
     */
    List<Integer> values = Collections.emptyList();
    public List<Integer> getValuesList() {
        return values;
    }

    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (hasTimestamp()) {
            output.f(1, getTimestamp());
        }

        // Each element becomes its own field-2 entry, so list order is kept and an empty list
        // writes nothing.
        for (Integer element : getValuesList()) {
            output.h(2, element);
        }
        c_().a(output);
    }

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

        for (Integer element : getValuesList()) {
            size += g.c(element);
        }
        // Adds one byte per element for its field-2 tag on top of the loop's g.c values; for
        // values [5, 300] the list part is g.c(5) + g.c(300) + 2.
        size += 1 * getValuesList().size();

        size += c_().a();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static SampleRecord parseFrom(byte[] data) {
        return ((SampleRecordBuilder) newBuilder().a(data)).buildChecked();
    }

    public static SampleRecordBuilder newBuilder() {
        return SampleRecordBuilder.create();
    }

    public SampleRecordBuilder newBuilderForType() {
        return newBuilder();
    }

    public static SampleRecordBuilder newBuilder(SampleRecord prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public SampleRecordBuilder toBuilder() {
        return newBuilder(this);
    }
}
