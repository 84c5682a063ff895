/*
 * Holds three repeated lists: first and last of Metrics, and sizes of Integer. b() accepts the
 * batch only when every Metrics element in first and last passes its own b(). a(output) passes
 * elements to output in the order first, sizes, last, under numbers 1, 2 and 3, and a() sums the
 * matching sizes once and caches the total. Builders come from BatchBuilder, and toBuilder seeds
 * one from this batch.
 */
package app.descriptors;

import java.util.Collections;
import java.util.List;

public final class Batch extends com.google.a.bg {
    /**
     * Built by the field initializer, which runs before the static block below sets up
     * Descriptors; this works because the constructor only assigns fields.
     */
    private static final Batch DEFAULT_INSTANCE = new Batch();
    List first;
    List last;
    private int memoizedSerializedSize;
    List sizes;

    static {
        Descriptors.initDescriptors();
        Descriptors.initFieldAccessors();
    }

    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    /**
     * Every list starts as the shared empty list, so a fresh or default Batch has no elements; -1
     * marks the size as not yet computed.
     */
    Batch() {
        this.first = Collections.emptyList();
        this.sizes = Collections.emptyList();
        this.last = Collections.emptyList();
        this.memoizedSerializedSize = -1;
    }

    public static Batch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Batch getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return Descriptors.batchDescriptor;
    }

    protected com.google.a.bl q() {
        return Descriptors.batchFieldAccessorTable;
    }

    public List getFirstList() {
        return this.first;
    }

    public List getSizesList() {
        return this.sizes;
    }

    public List getLastList() {
        return this.last;
    }

    /**
     * Stops at the first failing element and returns false; empty lists pass, and sizes is not
     * checked because it holds Integers.
     */
    public final boolean b() {
        for (Metrics element : (List<Metrics>) getFirstList()) {
            if (!element.b()) {
                return false;
            }
        }
        for (Metrics element2 : (List<Metrics>) getLastList()) {
            if (!element2.b()) {
                return false;
            }
        }
        return true;
    }

    public void a(com.google.a.g output) {
        for (Metrics element : (List<Metrics>) getFirstList()) {
            output.e(1, element);
        }
        for (Integer element2 : (List<Integer>) getSizesList()) {
            output.h(2, element2.intValue());
        }
        for (Metrics element3 : (List<Metrics>) getLastList()) {
            output.e(3, element3);
        }
        c_().a(output);
    }

    public int a() {
        // A stored value is returned as is; the cache is filled once and never reset here, so the
        // lists must not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (Metrics element : (List<Metrics>) getFirstList()) {
            size += com.google.a.g.c(1, element);
        }
        int dataSize = 0;
        for (Integer element2 : (List<Integer>) getSizesList()) {
            dataSize += com.google.a.g.c(element2.intValue());
        }
        // Each Integer in sizes adds one byte on top of what c returns for its value; with three
        // sizes, 3 is added beyond dataSize.
        size = (size + dataSize) + (getSizesList().size() * 1);
        for (Metrics element3 : (List<Metrics>) getLastList()) {
            size += com.google.a.g.c(3, element3);
        }
        size += c_().a();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Batch parseFrom(byte[] data) {
        // Chains the builder's a(data) with buildParsed; the cast is what makes buildParsed
        // reachable on the returned builder.
        return ((BatchBuilder) newBuilder().a(data)).buildParsed();
    }

    public static BatchBuilder newBuilder() {
        return BatchBuilder.create();
    }

    public BatchBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges prototype into it; toBuilder uses this to copy the
     * current batch.
     */
    public static BatchBuilder newBuilder(Batch prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public BatchBuilder toBuilder() {
        return newBuilder(this);
    }
}
