/*
 * Holds a sample message: an id, a repeated list of long weights, a nested Config8 tag, note and
 * unit strings, a rate and a kind, each optional one with a presence flag. The flags do not follow
 * the getter names: hasTag reads hasWeight, hasNote reads hasRate, hasRate reads hasTag, hasUnit
 * reads hasBlob and hasKind reads hasFlag, and SampleBuilder4's setters set those same flags.
 * a(out) and a() visit fields 1, 3, 4, 5, 6, 7 and 8 in the same order.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Sample4 extends com.google.a.bg {

    private static final Sample4 DEFAULT_INSTANCE = new Sample4();
    int kind = 0;
    private int memoizedSize = -1;
    String note = "";
    long rate = 0L;
    long sampleId = 0L;
    Config8 tag = Config8.defaultInstance();
    String unit = "";
    /**
     * Starts as the shared empty list; the builder swaps in an ArrayList on the first add, and
     * take() wraps it unmodifiable.
     */
    List<Long> weights = Collections.emptyList();
    boolean hasBlob;
    boolean hasFlag;
    boolean hasRate;
    boolean hasSample;
    boolean hasTag;
    boolean hasWeight;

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

    Sample4() {}

    public static Sample4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Sample4 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return AppProto.fifthDescriptor;
    }

    protected com.google.a.bl q() {
        return AppProto.fifthAccessorTable;
    }

    public boolean hasSample() {
        return hasSample;
    }

    public long getSampleId() {
        return sampleId;
    }

    public List<Long> getWeights() {
        return weights;
    }

    public boolean hasTag() {
        return hasWeight;
    }

    public Config8 getTag() {
        return tag;
    }

    public boolean hasNote() {
        return hasRate;
    }

    public String getNote() {
        return note;
    }

    public boolean hasRate() {
        return hasTag;
    }

    public long getRate() {
        return rate;
    }

    public boolean hasUnit() {
        return hasBlob;
    }

    public String getUnit() {
        return unit;
    }

    public boolean hasKind() {
        return hasFlag;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Nothing is required here, so completeness checks on a Sample4 always pass and its builder's
     * buildChecked never throws on that account.
     */
    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g out) {
        if (hasSample()) {
            out.f(1, getSampleId());
        }
        // Each weight goes out through its own out.f call with field number 3, in list order.
        for (Long part : getWeights()) {
            out.f(3, part.longValue());
        }
        if (hasTag()) {
            out.e(4, getTag());
        }
        if (hasNote()) {
            out.b(5, getNote());
        }
        if (hasRate()) {
            out.e(6, getRate());
        }
        if (hasUnit()) {
            out.b(7, getUnit());
        }
        if (hasKind()) {
            out.h(8, getKind());
        }
        c_().a(out);
    }

    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasSample()) {
            size += com.google.a.g.c(1, getSampleId());
        }
        // Weights are sized apart: g.f of each value plus one per element, the extra one matching
        // the key for field 3, which is 24 and fits one byte. Example: three weights add their
        // three g.f results plus 3.
        int idSize = 0;
        for (Long part : getWeights()) {
            idSize += com.google.a.g.f(part.longValue());
        }
        size += (idSize + (getWeights().size() * 1));
        if (hasTag()) {
            size += com.google.a.g.c(4, getTag());
        }
        if (hasNote()) {
            size += com.google.a.g.a(5, getNote());
        }
        if (hasRate()) {
            size += com.google.a.g.b(6, getRate());
        }
        if (hasUnit()) {
            size += com.google.a.g.a(7, getUnit());
        }
        if (hasKind()) {
            size += com.google.a.g.c(8, getKind());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Sample4 parseFrom(byte[] data) {
        return ((SampleBuilder4) newBuilder().a(data)).buildChecked();
    }

    public static SampleBuilder4 newBuilder() {
        return SampleBuilder4.create();
    }

    public SampleBuilder4 newBuilderForType() {
        return newBuilder();
    }

    public static SampleBuilder4 builderFrom(Sample4 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public SampleBuilder4 toBuilder() {
        return builderFrom(this);
    }
}
