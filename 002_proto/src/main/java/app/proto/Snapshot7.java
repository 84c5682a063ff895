/*
 * Holds a snapshot message with a count, two long times, a label, repeated Limits5 points and a
 * flag, each optional scalar paired with a presence flag of matching name. a(out) writes fields 1
 * to 6 in order, and a() adds up the same fields in the same order and caches the total. b() is
 * true only while every point's own b() is true. SnapshotBuilder6 fills the package-private
 * fields; parseFrom decodes bytes through it and ends with buildChecked.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Snapshot7 extends com.google.a.bg {

    /**
     * Shared empty instance; the builder's mergeFrom treats it as having nothing to merge.
     */
    private static final Snapshot7 DEFAULT_INSTANCE = new Snapshot7();
    int count = 0;
    long end = 0L;
    int flag = 0;
    boolean hasCount;
    boolean hasEnd;
    boolean hasFlag;
    boolean hasLabel;
    boolean hasStamp;
    String label = "";
    /**
     * -1 marks the cached size as not computed; nothing shown resets it once set.
     */
    private int memoizedSize = -1;
    List<Limits5> points = Collections.emptyList();
    long stamp = 0L;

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

    Snapshot7() {}

    public static Snapshot7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Snapshot7 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return AppProto.thirteenthDescriptor;
    }

    protected com.google.a.bl q() {
        return AppProto.thirteenthAccessorTable;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public int getCount() {
        return count;
    }

    public boolean hasStamp() {
        return hasStamp;
    }

    public long getStamp() {
        return stamp;
    }

    public boolean hasEnd() {
        return hasEnd;
    }

    public long getEnd() {
        return end;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

    public String getLabel() {
        return label;
    }

    public List<Limits5> getPoints() {
        return points;
    }

    public boolean hasFlag() {
        return hasFlag;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * An empty points list counts as complete. Example: with three points where the second's b()
     * is false, the loop stops there and returns false without asking the third.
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
        if (hasCount()) {
            out.h(1, getCount());
        }
        if (hasStamp()) {
            out.f(2, getStamp());
        }
        if (hasEnd()) {
            out.f(3, getEnd());
        }
        if (hasLabel()) {
            out.b(4, getLabel());
        }
        // Each point is written separately under field 5, in list order.
        for (Limits5 part : getPoints()) {
            out.e(5, part);
        }
        if (hasFlag()) {
            out.h(6, getFlag());
        }
        c_().a(out);
    }

    /**
     * The first call sums every present field plus c_().a() and stores the total; later calls
     * return memoizedSize directly.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasCount()) {
            size += com.google.a.g.c(1, getCount());
        }
        if (hasStamp()) {
            size += com.google.a.g.c(2, getStamp());
        }
        if (hasEnd()) {
            size += com.google.a.g.c(3, getEnd());
        }
        if (hasLabel()) {
            size += com.google.a.g.a(4, getLabel());
        }
        for (Limits5 part : getPoints()) {
            size += com.google.a.g.c(5, part);
        }
        if (hasFlag()) {
            size += com.google.a.g.c(6, getFlag());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Snapshot7 parseFrom(byte[] data) {
        return ((SnapshotBuilder6) newBuilder().a(data)).buildChecked();
    }

    public static SnapshotBuilder6 newBuilder() {
        return SnapshotBuilder6.create();
    }

    public SnapshotBuilder6 newBuilderForType() {
        return newBuilder();
    }

    public static SnapshotBuilder6 builderFrom(Snapshot7 prototype) {
        // Copies by merging the prototype into an empty builder; toBuilder goes through here.
        return newBuilder().mergeFrom(prototype);
    }

    public SnapshotBuilder6 toBuilder() {
        return builderFrom(this);
    }
}
