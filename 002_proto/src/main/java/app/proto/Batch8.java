/*
 * Holds an optional long timestamp and a list of Stats8 entries, and builds and parses through
 * ItemBatchBuilder. b() passes only when the timestamp is present and every entry passes its own
 * b(). a(g) writes the timestamp as field 1, then each entry as field 2, then the c_() content.
 * a() computes the size of that same layout once and caches it, and one shared default instance
 * backs both default getters.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Batch8 extends bg {
    private static final Batch8 defaultInstance = new Batch8();
    boolean hasTimestamp;
    long timestamp = 0L;
    List<Stats8> entries = Collections.emptyList();
    /**
     * Cached result of a(). The value -1 means it has not been computed yet, so the first a() call
     * fills it in and later calls return it unchanged.
     */
    private int memoizedSize = -1;

    static {
        // Forces Descriptors3 to initialize and register its extensions as part of Batch8's class
        // initialization. This runs after the field initializer above has already created
        // defaultInstance.
        Descriptors3.getDescriptor();
        Descriptors3.registerAllExtensions();
    }

    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderInstance();
    }

    Batch8() {
    }

    public static Batch8 getDefaultInstance() {
        return defaultInstance;
    }

    public Batch8 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return Descriptors3.statsDescriptor;
    }

    protected bl q() {
        return Descriptors3.statsFieldAccessorTable;
    }

    public boolean hasTimestampField() {
        return this.hasTimestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public List<Stats8> getEntriesList() {
        return this.entries;
    }

    public final boolean b() {
        // The timestamp acts as required: without it the batch fails no matter what the entries
        // are. With it set, an empty entry list passes.
        if (!this.hasTimestamp) {
            return false;
        }
        for (Stats8 element : getEntriesList()) {
            if (!element.b()) {
                return false;
            }
        }
        return true;
    }

    public void a(g output) throws IOException {
        if (hasTimestampField()) {
            output.f(1, getTimestamp());
        }
        for (Stats8 element : getEntriesList()) {
            output.e(2, element);
        }
        c_().a(output);
    }

    public int a() {
        // Adds the field-1 size when the timestamp is present, one field-2 size per entry, and
        // c_().a(). For example, a batch with no timestamp and no entries costs only c_().a().
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasTimestampField()) {
            size = 0 + g.c(1, getTimestamp());
        }
        for (Stats8 element : getEntriesList()) {
            size += g.c(2, element);
        }
        size += c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static Batch8 parseFrom(byte[] data) throws IOException {
        // The bytes go into a new ItemBatchBuilder through a(data), and its buildChecked() decides
        // what parsing returns.
        return ((ItemBatchBuilder) newBuilder().a(data)).buildChecked();
    }

    public static ItemBatchBuilder newBuilder() {
        return ItemBatchBuilder.newBuilder();
    }

    public ItemBatchBuilder newBuilderInstance() {
        return Batch8.newBuilder();
    }

    public static ItemBatchBuilder newBuilderFrom(Batch8 prototype) {
        return newBuilder().mergeBatch(prototype);
    }

    public ItemBatchBuilder toBuilderInstance() {
        return Batch8.newBuilderFrom(this);
    }
}
