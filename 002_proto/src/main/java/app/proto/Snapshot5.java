/*
 * Holds a repeated int list at field 2, a nested Preferences at field 3 and an int count at field
 * 4, and writes nothing under field 1. Writing and size computation walk the fields in that order
 * with the same presence checks, and the size is cached after the first call. Building, parsing
 * and copying all go through SnapshotBuilder4.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Snapshot5 extends com.google.a.bg {

    /**
     * A shared empty instance that the builders compare against by identity to skip merging.
     */
    private static final Snapshot5 DEFAULT_INSTANCE = new Snapshot5();

    static {
        DescriptorHolder.getDescriptor();
        // Static initializers run in textual order, so this runs after DEFAULT_INSTANCE has been
        // created.
        DescriptorHolder.initDescriptors(); }

    @Override public com.google.a.bs t()
       {return newBuilderInstance();}
    @Override public com.google.a.br u()
       {return getDefaultInstanceForType();}
    @Override public com.google.a.bu v()
       {return toBuilder();}

    Snapshot5() {}

    public static Snapshot5 getDefaultInstance()
       {return DEFAULT_INSTANCE;}

    public Snapshot5 getDefaultInstanceForType()
       {return DEFAULT_INSTANCE;}

    public static final com.google.a.an getDescriptor()
       {return DescriptorHolder.descriptor1;}

    protected com.google.a.bl q()
       {return DescriptorHolder.accessorTable1;}

    public List<Integer> getDirtyHandlersList() {
        return dirtyHandlers;}

    /**
     * Starts as the immutable shared empty list. SnapshotBuilder4 replaces it before adding and
     * wraps it as unmodifiable on build, and the getter returns it directly.
     */
    List<Integer> dirtyHandlers = Collections.emptyList();
    public boolean hasHeader() {
        return headerSet;}

    boolean headerSet;
    Preferences header = Preferences.getDefault();
    public Preferences getHeader() {
        return header;}

    public boolean hasCount() {
        return countSet;}

    /**
     * A count of 0 is still written under field 4 when countSet is true, as after setCount(0).
     */
    boolean countSet;
    int count = 0;
    public int getCount() {
        return count;}

    public final boolean b()
       {return true;}

    public void a(final com.google.a.g _put) {
        for (final Integer x : getDirtyHandlersList())
           {_put.h(2, x);}
        if (hasHeader())
           {_put.e(3, getHeader());}
        if (hasCount())
           {_put.h(4, getCount());}
        c_().a(_put);}

    /**
     * -1 marks the size as not yet computed; the first result is stored and then returned on every
     * later call.
     */
    private int memoizedSize = -1;
    public int a() {
        int z = memoizedSize;
        if (z != -1)
           {return z;}
        z = 0;
        // The values are sized one by one, and the tag bytes are added after; tag 16 for field 2
        // is under 128, so it takes one byte per element.
        int foo = 0;
        for (final Integer x : getDirtyHandlersList())
           {foo += com.google.a.g.c(x.intValue());}
        z += foo;
        // one tag byte per repeated entry
        z += 1 * getDirtyHandlersList().size();
        if (hasHeader())
           {z += com.google.a.g.c(3, getHeader());}
        if (hasCount())
           {z += com.google.a.g.c(4, getCount());}
        z += c_().a();
        memoizedSize = z;
        return z;}

    public static Snapshot5 parseFrom(final byte[] _bb)
            throws com.google.a.bq {
        return ((SnapshotBuilder4)newBuilder().a(_bb)).buildExact();}

    public static SnapshotBuilder4 newBuilder()
       {return SnapshotBuilder4.create();}
    public SnapshotBuilder4 newBuilderInstance()
       {return newBuilder();}

    public static SnapshotBuilder4 newBuilderFrom(final Snapshot5 _that) {
        return newBuilder().mergeFromMessage(_that);}

    public SnapshotBuilder4 toBuilder()
       {return newBuilderFrom(this);}

}
