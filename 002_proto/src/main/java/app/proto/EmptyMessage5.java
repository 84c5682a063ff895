/*
 * Message type with no declared fields, so its b() always passes and both writing and sizing
 * consist only of the c_() content. Instances come from EmptyMessageBuilder5, whose create() makes
 * a fresh EmptyMessage5. The shared defaultInstance is the one source that merging skips outright.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;

public final class EmptyMessage5 extends bg {
    private static final EmptyMessage5 defaultInstance = new EmptyMessage5();
    private int memoizedSize = -1;

    static {
        // Initializes Descriptors3 and registers its extensions during class initialization, after
        // defaultInstance has already been built above.
        Descriptors3.getDescriptor();
        Descriptors3.registerAllExtensions();
    }

    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderInstance();
    }

    EmptyMessage5() {
    }

    public static EmptyMessage5 getDefaultInstance() {
        return defaultInstance;
    }

    public EmptyMessage5 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return Descriptors3.entryDescriptor;
    }

    protected bl q() {
        return Descriptors3.entryFieldAccessorTable;
    }

    public final boolean b() {
        // With nothing to require, every instance passes, so build() and buildParsed() on a
        // builder that still holds its message never take their throw branch.
        return true;
    }

    public void a(g output) throws IOException {
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // The size is exactly c_().a(), cached in memoizedSize after the first call.
        size = c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static EmptyMessage5 parseFrom(byte[] data) throws IOException {
        return ((EmptyMessageBuilder5) newBuilder().a(data)).buildParsed();
    }

    public static EmptyMessageBuilder5 newBuilder() {
        return EmptyMessageBuilder5.create();
    }

    public EmptyMessageBuilder5 newBuilderInstance() {
        return EmptyMessage5.newBuilder();
    }

    public static EmptyMessageBuilder5 newBuilderFrom(EmptyMessage5 prototype) {
        return newBuilder().mergeFromEmpty(prototype);
    }

    public EmptyMessageBuilder5 toBuilderInstance() {
        return EmptyMessage5.newBuilderFrom(this);
    }
}
