/*
 * Holds a nested HandlerSnapshot at field 1, a repeated int list at field 2 and a nested
 * Preferences at field 3, and writes and sizes them in that order. Nested fields start as their
 * types' default instances and the list starts as the shared empty list, so the getters have a
 * value before anything is set. Values are filled through HandlerStateBuilder2, which also makes
 * the list unmodifiable when building.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class HandlerState2 extends com.google.a.bg {

    private static final HandlerState2 DEFAULT_INSTANCE = new HandlerState2();

    static {
        DescriptorHolder.getDescriptor();
        DescriptorHolder.initDescriptors(); }

    @Override public com.google.a.bs t()
       {return newBuilderInstance();}
    @Override public com.google.a.br u()
       {return getDefaultInstanceForType();}
    @Override public com.google.a.bu v()
       {return toBuilderCopy();}

    HandlerState2() {}

    public static HandlerState2 getDefaultInstance()
       {return DEFAULT_INSTANCE;}

    public HandlerState2 getDefaultInstanceForType()
       {return DEFAULT_INSTANCE;}

    public static final com.google.a.an getDescriptor()
       {return DescriptorHolder.descriptor2;}

    protected com.google.a.bl q()
       {return DescriptorHolder.accessorTable2;}

    public boolean hasState() {
        return stateSet;}

    boolean stateSet;
    HandlerSnapshot state = HandlerSnapshot.getDefaultInstance();
    public HandlerSnapshot getState() {
        return state;}

    public List<Integer> getDirtyHandlersList() {
        return dirtyHandlers;}

    /**
     * Starts as the immutable shared empty list. The builder swaps in an ArrayList before its
     * first add and wraps it as unmodifiable on build, and the getter hands out the list itself.
     */
    List<Integer> dirtyHandlers = Collections.emptyList();
    public boolean hasHeader() {
        return headerSet;}

    boolean headerSet;
    Preferences header = Preferences.getDefault();
    public Preferences getHeader() {
        return header;}

    public final boolean b()
       {return true;}

    public void a(final com.google.a.g _put) {
        if (hasState())
           {_put.e(1, getState());}
        // Each element is written on its own under field 2, which matches the reader's tag 16
        // taking one value per occurrence.
        for (final Integer x : getDirtyHandlersList())
           {_put.h(2, x);}
        if (hasHeader())
           {_put.e(3, getHeader());}
        c_().a(_put);}

    private int memoizedSize = -1;
    public int a() {
        int z = memoizedSize;
        if (z != -1)
           {return z;}
        z = 0;
        if (hasState())
           {z += com.google.a.g.c(1, getState());}
        // Tag 16 (field 2 << 3, wire type 0) is below 128 and fits in one byte, so each element
        // adds exactly one byte for its tag; 3 entries add 3 bytes beyond their values.
        int foo = 0;
        for (final Integer x : getDirtyHandlersList())
           {foo += com.google.a.g.c(x.intValue());}
        z += foo;
        // one tag byte per repeated entry
        z += 1 * getDirtyHandlersList().size();
        if (hasHeader())
           {z += com.google.a.g.c(3, getHeader());}
        z += c_().a();
        memoizedSize = z;
        return z;}

    public static HandlerState2 parseFrom(final byte[] _bb)
            throws com.google.a.bq {
        return ((HandlerStateBuilder2)newBuilder().a(_bb)).buildExact();}

    public static HandlerStateBuilder2 newBuilder()
       {return HandlerStateBuilder2.create();}
    public HandlerStateBuilder2 newBuilderInstance()
       {return newBuilder();}

    public static HandlerStateBuilder2 newBuilderFrom(final HandlerState2 _that) {
        return newBuilder().mergeFromMessage(_that);}

    public HandlerStateBuilder2 toBuilderCopy()
       {return newBuilderFrom(this);}

}
