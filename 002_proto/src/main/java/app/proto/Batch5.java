/*
 * A Batch5 message holds a header, a config, a priority whose presence bit is hasFlag, and a list
 * of integer handlers. BatchBuilder5 writes the package-private fields directly and then hands the
 * object over. A shared default instance stands for the empty message. The presence booleans
 * decide which fields a(output) writes and which fields a() counts. a() caches its total in
 * memoizedSize, so the fields must not change once a size has been taken.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Batch5 extends com.google.a.bg {

    Preferences header;
    Config4 config;
    int priority;
    List<Integer> dirtyHandlers;
    boolean hasHeader;
    boolean hasConfig;
    boolean hasFlag;
    /**
     * Holds -1 until the first a() call computes the size and stores it here; the constructor sets
     * the -1.
     */
    private int memoizedSize;

    public com.google.a.bs t() {
        return createBuilder();
    }

    public com.google.a.br u() {
        return defaultInstance();
    }

    public com.google.a.bu v() {
        return toBuilderImpl();
    }

    static {
        MetricsProto2.getFileDescriptor();
        MetricsProto2.registerAllExtensions();
    }

    public static Batch5 getDefaultInstance() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return MetricsProto2.gaugeDescriptor;
    }

    protected com.google.a.bl q() {
        return MetricsProto2.gaugeAccessors;
    }

    public boolean hasHeader() {
        return hasHeader;
    }
    public Preferences getHeader() {
        return header;
    }

    public boolean hasConfig() {
        return hasConfig;
    }

    public Config4 getConfig() {
        return config;
    }

    public boolean hasFlag() {
        return hasFlag;
    }

    public int getPriority() {
        return priority;
    }

    public List<Integer> getDirtyHandlersList() {
        return dirtyHandlers;
    }

    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output) {
        if (hasHeader()) {
            output.e(1, getHeader());
        }
        if (hasConfig()) {
            output.e(2, getConfig());
        }
        if (hasFlag()) {
            output.h(3, getPriority());
        }
        // Each handler is written as its own field-4 entry, in list order.
        for (Integer nid : getDirtyHandlersList()) { output.h(4, nid); }
        c_().a(output);
    }

    public int a() {
        int size = memoizedSize;
        if (size == -1) {
            size = 0;
            if (hasHeader()) { size += com.google.a.g.c(1, getHeader());  }
            if (hasConfig()) {  size += com.google.a.g.c(2, getConfig());  }
            if (hasFlag()) {  size += com.google.a.g.c(3, getPriority());  }
            int dataSize = 0;
            for (Integer nid : getDirtyHandlersList()) {
                dataSize += com.google.a.g.c(nid);
            }
            size += dataSize;
            // Adds one byte per element for its tag. The field-4 tag value is 32, which is under
            // 128, so its varint takes one byte; three handlers add 3.
            size += getDirtyHandlersList().size() * 1;
            size += c_().a();
            memoizedSize = size;
        }
        return size;
    }





    public static BatchBuilder5 newBuilder() { return BatchBuilder5.create(); }
    public static BatchBuilder5 mergeFromPrototype(Batch5 with) { return Batch5.newBuilder().mergeFromBatch(with); }
    public Batch5 defaultInstance() { return defaultInstance; }

    public static Batch5 parseFrom(byte[] data) {
        // The cast is needed because buildOrThrow is declared only on BatchBuilder5.
        return ((BatchBuilder5) newBuilder().a(data)).buildOrThrow();
    }

    public BatchBuilder5 createBuilder() { return newBuilder(); }
    public BatchBuilder5 toBuilderImpl() { return mergeFromPrototype(this);}

    /**
     * mergeFromBatch compares against this shared empty message by reference and skips merging it.
     */
    private static final Batch5 defaultInstance = new Batch5();

    /**
     * Starts every field at its default with all presence flags false. The list is the shared
     * immutable empty list, which BatchBuilder5 replaces with an ArrayList before its first add.
     */
    Batch5() {
        header = Preferences.getDefault();
        config = Config4.getDefaultInstanceStatic();
        priority = 0;
        dirtyHandlers = Collections.emptyList();
        memoizedSize = -1;
    }
}
