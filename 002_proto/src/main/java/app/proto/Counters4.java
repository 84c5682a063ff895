/*
 * Holds three optional int fields, each as a set-flag plus a value that CountersBuilder3 fills in,
 * and writes them under field numbers 1, 4 and 5. Writing and size computation use the same
 * presence checks, and the size is cached after the first call. Parsing and copying both go
 * through CountersBuilder3.
 */
package app.proto;

public final class Counters4 extends com.google.a.bg {

    /**
     * A shared empty instance that the builders compare against by identity to skip merging.
     */
    private static final Counters4 DEFAULT_INSTANCE = new Counters4();

    static {
        // Static initializers run in textual order, so these calls run after DEFAULT_INSTANCE has
        // been created.
        DescriptorHolder.getDescriptor();
        DescriptorHolder.initDescriptors(); }

    @Override public com.google.a.bs t()
       {return newBuilderInstance();}
    @Override public com.google.a.br u()
       {return getDefaultInstanceForType();}
    @Override public com.google.a.bu v()
       {return toBuilder();}

    Counters4() {}

    public static Counters4 getDefaultInstance()
       {return DEFAULT_INSTANCE;}

    public Counters4 getDefaultInstanceForType()
       {return DEFAULT_INSTANCE;}

    public static final com.google.a.an getDescriptor()
       {return DescriptorHolder.descriptor22;}

    protected com.google.a.bl q()
       {return DescriptorHolder.accessorTable22;}

    public boolean hasFirst() {
        return firstSet;}

    /**
     * The flag separates an explicit 0 from an unset field: after setFirst(0), hasFirst is true
     * and field 1 is written even though first equals its default.
     */
    boolean firstSet;
    int first = 0;
    public int getFirst() {
        return first;}

    public boolean hasSecond() {
        return secondSet;}

    boolean secondSet;
    int second = 0;
    public int getSecond() {
        return second;}

    public boolean hasThird() {
        return thirdSet;}

    boolean thirdSet;
    int third = 0;
    public int getThird() {
        return third;}

    /**
     * No field is required, so the checks in buildChecked and buildExact never fail for this type.
     */
    public final boolean b()
       {return true;}

    public void a(final com.google.a.g _put) {
        if (hasFirst())
           {_put.h(1, getFirst());}
        if (hasSecond())
           {_put.h(4, getSecond());}
        if (hasThird())
           {_put.h(5, getThird());}
        c_().a(_put);}

    /**
     * -1 means the size is not yet computed; the first call stores the sum, and later calls return
     * it unchanged.
     */
    private int memoizedSize = -1;
    public int a() {
        int z = memoizedSize;
        if (z != -1)
           {return z;}
        z = 0;
        if (hasFirst())
           {z += com.google.a.g.c(1, getFirst());}
        if (hasSecond())
           {z += com.google.a.g.c(4, getSecond());}
        if (hasThird())
           {z += com.google.a.g.c(5, getThird());}
        z += c_().a();
        memoizedSize = z;
        return z;}

    public static Counters4 parseFrom(final byte[] _bb)
            throws com.google.a.bq {
        return ((CountersBuilder3)newBuilder().a(_bb)).buildExact();}

    public static CountersBuilder3 newBuilder()
       {return CountersBuilder3.create();}
    public CountersBuilder3 newBuilderInstance()
       {return newBuilder();}

    public static CountersBuilder3 newBuilderFrom(final Counters4 _that) {
        return newBuilder().mergeFromMessage(_that);}

    public CountersBuilder3 toBuilder()
       {return newBuilderFrom(this);}

}
