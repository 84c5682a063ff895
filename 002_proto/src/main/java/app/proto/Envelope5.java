/*
 * An Envelope5 message has an optional Preferences header as field 2 and an optional int count as
 * field 3, each with its own presence flag. EnvelopeBuilder5 fills the package-private fields and
 * hands the object over. A shared default instance stands for the empty message. a(output) writes
 * only the present fields, and a() counts the same fields and caches the total in memoizedSize.
 */
package app.proto;

public final class Envelope5 extends com.google.a.bg {
    /**
     * Static members initialize in textual order, so this instance is created before the static
     * block below runs.
     */
    private static final Envelope5 defaultInstance = new Envelope5();
    Preferences header = Preferences.getDefault();
    int count;
    boolean hasHeader;
    boolean hasCount;
    /**
     * Holds -1 until the first a() call stores the computed size.
     */
    private int memoizedSize = -1;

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

    Envelope5() {}

    public static Envelope5 getDefaultInstance() {
        return defaultInstance;
    }

    public Envelope5 defaultInstance() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return MetricsProto2.timerDescriptor;
    }

    protected com.google.a.bl q() {
        return MetricsProto2.timerAccessors;
    }

    public boolean hasHeader() {
        return hasHeader;
    }
    public Preferences getHeader() {
        return header;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public int getCount() {
        return count;
    }


    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output) {
        // Numbering starts at field 2 and field 1 is never written. The builder parses the
        // matching tags 18 and 24.
        if (hasHeader()) {
            output.e(2, getHeader());
        }
        // Presence, not value, decides: a count of 0 with hasCount set is still written.
        if (hasCount()) {
            output.h(3, getCount());
        }
        c_().a(output);
    }

    public int a() {
        int size = memoizedSize;
        if (size == -1) {
            size = 0;
            if (hasHeader()) { size += com.google.a.g.c(2, getHeader());  }
            if (hasCount()) {  size += com.google.a.g.c(3, getCount());  }
            size += c_().a();
            memoizedSize = size;
        }
        return size;
    }



    public static Envelope5 parseFrom(byte[] data) {
        return ((EnvelopeBuilder5) newBuilder().a(data)).buildOrThrow();
    }


    public static EnvelopeBuilder5 newBuilder() { return EnvelopeBuilder5.create(); }
    public static EnvelopeBuilder5 mergeFromPrototype(Envelope5 with) { return Envelope5.newBuilder().mergeFromEnvelope(with); }
    public EnvelopeBuilder5 createBuilder() { return newBuilder(); }
    public EnvelopeBuilder5 toBuilderImpl() { return mergeFromPrototype(this);}
}
