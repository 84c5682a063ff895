/*
 * Message type with no declared fields. Its output and size come only from c_(), and b() always
 * reports true. Both default-instance getters return one shared defaultInstance, and building goes
 * through Summary3.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class EmptyMessage6 extends bg {

    private static final EmptyMessage6 defaultInstance = new EmptyMessage6();

    static {
        // Calling into MessageDescriptors runs that class's static setup when EmptyMessage6 is
        // first initialized, before getDescriptor and q read its fields.
        MessageDescriptors.getDescriptor();
        MessageDescriptors.registerAllExtensions();
    }

    /**
     * Cached result of a(). The value -1 marks it as not yet computed.
     */
    private int memoizedSize = -1;

    /**
     * t returns an empty builder, u returns the shared default instance and v returns a builder
     * prefilled from this message.
     */
    public bs t() {
        return createBuilder();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    EmptyMessage6() {
    }

    public static EmptyMessage6 getDefaultInstance() {
        return defaultInstance;
    }

    public EmptyMessage6 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return MessageDescriptors.nodeAccessorO;
    }

    protected bl q() {
        return MessageDescriptors.nodeFieldP;
    }

    public final boolean b() {
        return true;
    }

    public void a(g output) {

        c_().a(output);
    }

    /**
     * Computed on the first call and read from memoizedSize after that.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * Finishes with buildStrict. Because b() is always true, that check never throws here.
     */
    public static EmptyMessage6 parseFrom(byte[] data) {
        return ((Summary3) newBuilder().a(data)).buildStrict();
    }

    public static Summary3 newBuilder() {
        return Summary3.create();
    }

    public Summary3 createBuilder() {
        return newBuilder();
    }

    public static Summary3 builderFrom(EmptyMessage6 prototype) {
        return newBuilder().mergeEmptyMessage(prototype);
    }

    public Summary3 toBuilder() {
        return builderFrom(this);
    }
}
