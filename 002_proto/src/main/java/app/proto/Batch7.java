/*
 * Holds a message with a level, a head record, repeated labels and points, and two time values;
 * each optional scalar is paired with its own presence flag. The fields are package-private so a
 * builder in the same package can fill them in. a(out) and a() walk the same fields in the same
 * order with the same field numbers 1, 2, 3, 6, 8 and 9, so a change to one needs the same change
 * to the other. Instances come from RecordBuilder3 through newBuilder, builderFrom or parseFrom,
 * and b() judges completeness from the points alone.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Batch7 extends com.google.a.bg {

    /**
     * Shared empty instance returned by both default-instance getters; it is created before the
     * static block below runs, since Java runs static initializers in source order.
     */
    private static final Batch7 DEFAULT_INSTANCE = new Batch7();
    long endTime = 0L;
    boolean hasBatch;
    boolean hasHead;
    boolean hasTail;
    boolean hasTotal;
    Record6 head = Record6.getDefaultInstance();
    int level = 0;
    List<Record6> labels = Collections.emptyList();
    /**
     * Cache for a(); -1 means not yet computed. Nothing shown clears it, so the cached sum stays
     * correct only if no field changes after the first call.
     */
    private int memoizedSize = -1;
    List<Limits5> points = Collections.emptyList();
    long startTime = 0L;

    static {
        AppProto.getDescriptor();
        AppProto.registerAllExtensions();
    }

    // Overloads declared by the message library, delegating to the typed methods below.
    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    Batch7() {}

    public static Batch7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Batch7 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return AppProto.sixthDescriptor;
    }

    protected com.google.a.bl q() {
        return AppProto.sixthAccessorTable;
    }

    public boolean hasBatch() {
        return hasBatch;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasHead() {
        return hasHead;
    }

    public Record6 getHead() {
        return head;
    }

    public List<Record6> getLabels() {
        return labels;
    }

    public int labelCount() {
        return labels.size();
    }

    public Record6 getLabel(int i) {
        return labels.get(i);
    }

    public List<Limits5> getPoints() {
        return points;
    }

    public boolean hasTail() {
        return hasTail;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean hasTotal() {
        return hasTotal;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * An empty points list gives true; otherwise the first point whose own b() is false ends the
     * loop with false. Level, head, labels and times play no part.
     */
    public final boolean b() {
        for (Limits5 part : getPoints()) {
            if (!part.b()) {
                return false;
            }
        }
        return true;
    }

    public void a(com.google.a.g out) {
        // level goes out under field 1 only when hasBatch is set, so a level whose flag is clear
        // is dropped; likewise startTime depends on hasTail and endTime on hasTotal below.
        if (hasBatch()) {
            out.h(1, getLevel());
        }
        if (hasHead()) {
            out.e(2, getHead());
        }
        for (Record6 part : getLabels()) {
            out.e(3, part);
        }
        for (Limits5 part2 : getPoints()) {
            out.e(6, part2);
        }
        if (hasTail()) {
            out.f(8, getStartTime());
        }
        if (hasTotal()) {
            out.f(9, getEndTime());
        }
        c_().a(out);
    }

    /**
     * Example: with only hasBatch set, this sums g.c(1, level) and c_().a(), stores the sum in
     * memoizedSize and returns it; a second call returns the cached value at once.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasBatch()) {
            size += com.google.a.g.c(1, getLevel());
        }
        if (hasHead()) {
            size += com.google.a.g.c(2, getHead());
        }
        for (Record6 part : getLabels()) {
            size += com.google.a.g.c(3, part);
        }
        for (Limits5 part2 : getPoints()) {
            size += com.google.a.g.c(6, part2);
        }
        if (hasTail()) {
            size += com.google.a.g.c(8, getStartTime());
        }
        if (hasTotal()) {
            size += com.google.a.g.c(9, getEndTime());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Batch7 parseFrom(byte[] data) {
        // The bytes go through the new builder's a(data), the result is cast back to
        // RecordBuilder3, and buildStrict produces the message.
        return ((RecordBuilder3) newBuilder().a(data)).buildStrict();
    }

    public static RecordBuilder3 newBuilder() {
        return RecordBuilder3.create();
    }

    public RecordBuilder3 newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it; toBuilder uses this to copy
     * the current message.
     */
    public static RecordBuilder3 builderFrom(Batch7 prototype) {
        return newBuilder().mergeFromRecord(prototype);
    }

    public RecordBuilder3 toBuilder() {
        return builderFrom(this);
    }
}
