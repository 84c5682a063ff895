/*
 * Wraps a single optional Sample4 under field number 2 and treats the message as complete only
 * once that sample is present. EnvelopeBuilder6 fills the package-private fields and hands the
 * message over. parseFrom decodes bytes through that builder and ends in buildChecked, which
 * throws when the sample is missing.
 */
package app.proto;

public final class Envelope6 extends com.google.a.bg {

    private static final Envelope6 DEFAULT_INSTANCE = new Envelope6();
    boolean hasSample;
    private int memoizedSize = -1;
    Sample4 sample = Sample4.getDefaultInstance();

    static {
        AppProto.getDescriptor();
        AppProto.registerAllExtensions();
    }

    // Overloads declared by the message library, delegating to the typed methods below.
    public com.google.a.bs t() {
        // Unlike the sibling classes, this overload yields an empty builder, because toBuilder
        // here returns newBuilder() without copying; v() goes through toBuilderInstance, which
        // does copy.
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilderInstance();
    }

    Envelope6() {}

    public static Envelope6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Envelope6 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return AppProto.twelfthDescriptor;
    }

    protected com.google.a.bl q() {
        return AppProto.twelfthAccessorTable;
    }

    public boolean hasSample() {
        return hasSample;
    }

    public Sample4 getSample() {
        return sample;
    }

    /**
     * Completeness rests on hasSample alone, so an envelope without a sample makes the builder's
     * buildPartial and buildChecked throw.
     */
    public final boolean b() {
        return hasSample;
    }

    public void a(com.google.a.g out) {
        if (hasSample()) {
            out.e(2, getSample());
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
            size += com.google.a.g.c(2, getSample());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Envelope6 parseFrom(byte[] data) {
        return ((EnvelopeBuilder6) newBuilder().a(data)).buildChecked();
    }

    public static EnvelopeBuilder6 newBuilder() {
        return EnvelopeBuilder6.create();
    }

    public EnvelopeBuilder6 toBuilder() {
        return newBuilder();
    }

    public static EnvelopeBuilder6 builderFrom(Envelope6 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public EnvelopeBuilder6 toBuilderInstance() {
        return builderFrom(this);
    }
}
