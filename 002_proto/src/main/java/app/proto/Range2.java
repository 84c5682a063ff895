/*
 * A Range2 message has two optional 64-bit fields: from as field 1 and to as field 2, each with
 * its own presence flag. RangeBuilder2 sets the package-private fields and then hands the object
 * over. A shared default instance holds both values at 0 with no flags set. a(output) writes only
 * fields whose flags are set, and a() sums their sizes once and caches the result in memoizedSize.
 */
package app.proto;

public final class Range2 extends com.google.a.bg {
    boolean hasFrom;
    boolean hasTo;
    /**
     * Holds -1 until the first a() call stores the computed size; the constructor sets the -1.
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

    public static Range2 getDefaultInstance() { return defaultInstance; }
    public Range2 defaultInstance()  { return defaultInstance; }
    public static final com.google.a.an getDescriptor() { return MetricsProto2.rangeDescriptor; }
    protected com.google.a.bl q()  { return MetricsProto2.rangeAccessors; }
    public boolean hasFrom() { return hasFrom; }
    public long getFrom() { return from; }
    public boolean hasTo() { return hasTo; }
    public long getTo() { return to; }
    public final boolean b() { return true; }

    public void a(com.google.a.g output)  {
        // Presence decides what is written, so a from of 0 with hasFrom set is still written.
        if (hasFrom()) { output.f(1, getFrom()); }
        if (hasTo()) { output.f(2, getTo()); }
        c_().a(output);
    }

    public int a() {
        int size = memoizedSize;
        if (size == -1) {
            size = 0;
            if (hasFrom()) { size += com.google.a.g.c(1, getFrom()); }
            if (hasTo()) { size += com.google.a.g.c(2, getTo()); }
            size += c_().a();
            memoizedSize = size;
        }
        return size;
    }

    public static Range2 parseFrom(byte[] data) { return ((RangeBuilder2) newBuilder().a(data)).buildOrThrow(); }
    public static RangeBuilder2 newBuilder() { return RangeBuilder2.create(); }
    public static RangeBuilder2 mergeFromPrototype(Range2 with) { return newBuilder().mergeFromRange(with); }
    public RangeBuilder2 createBuilder() { return newBuilder(); }
    public RangeBuilder2 toBuilderImpl() { return mergeFromPrototype(this);}

    /**
     * Static members run in textual order, so this instance is created after the static block
     * above.
     */
    private static final Range2 defaultInstance = new Range2();
    long from;
    long to;

    Range2() {
        from = 0L;
        to = 0L;
        memoizedSize = -1;
    }
}
