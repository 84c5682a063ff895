/*
 * Message holding a list of long values at field 1, built and parsed through PackedLongsBuilder.
 * b() always passes. a(g) writes each value separately under field 1, followed by the c_()
 * content. a() sizes that same layout once and caches the result in memoizedSize.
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

public final class PackedLongs extends bg {
    private static final PackedLongs defaultInstance = new PackedLongs();
    /**
     * Starts as the shared immutable empty list. The builder swaps in its own ArrayList before the
     * first add and wraps it as unmodifiable in buildPartial.
     */
    List<Long> values = Collections.emptyList();
    private int memoizedSize = -1;

    static {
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

    PackedLongs() {
    }

    public static PackedLongs getDefaultInstance() {
        return defaultInstance;
    }

    public PackedLongs getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return Descriptors3.recordDescriptor;
    }

    protected bl q() {
        return Descriptors3.recordFieldAccessorTable;
    }

    public List<Long> getValuesList() {
        return values;
    }

    /**
     * There are no required fields, so parsing or building never fails this check.
     */
    public final boolean b() {
        return true;
    }

    public void a(g output) throws IOException {
        for (long element : getValuesList()) {
            output.f(1, element);
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (long element : getValuesList()) {
            dataSize += g.f(element);
        }
        // The size times one adds a byte per element for its field-1 tag. Example: three values
        // whose g.f results are 1, 1 and 2 give 4 + 3 = 7, plus c_().a().
        size = (dataSize + (getValuesList().size() * 1)) + c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static PackedLongs parseFrom(byte[] data) throws IOException {
        return ((PackedLongsBuilder) newBuilder().a(data)).buildParsed();
    }

    public static PackedLongsBuilder newBuilder() {
        return PackedLongsBuilder.create();
    }

    public PackedLongsBuilder newBuilderInstance() {
        return PackedLongs.newBuilder();
    }

    public static PackedLongsBuilder newBuilderFrom(PackedLongs prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public PackedLongsBuilder toBuilderInstance() {
        return PackedLongs.newBuilderFrom(this);
    }
}
