/*
 * Holds one optional int, value, whose presence is tracked by enabled; FlagBuilder3.setValue sets
 * both fields together. FlagBuilder3 fills instances through create, merges or stream parsing. a()
 * passes field number 1 and the value to output.h only when enabled is set, and the size method
 * caches its total in memoizedSize. toBuilder returns an empty builder, while toBuilderInstance
 * copies this message's set field into a new one.
 */
package app.proto;

import java.io.IOException;

public final class Flag3 extends com.google.a.bg {
    /**
     * Shared empty instance; FlagBuilder3.mergeFrom compares against it by identity and returns
     * without any change.
     */
    private static final Flag3 DEFAULT_INSTANCE = new Flag3();
    boolean enabled;
    int value = 0;
    /**
     * -1 means not yet computed; the size method stores its first total here and returns that
     * total on later calls.
     */
    private int memoizedSize = -1;

    static {
        ProtoDescriptors4.getDescriptor();
        ProtoDescriptors4.init();
    }

    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilderInstance();
    }

    Flag3() {
    }

    public static Flag3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Flag3 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors4.flagDescriptor;
    }

    @Override
    protected com.google.a.bl q() {
        return ProtoDescriptors4.flagFieldAccessors;
    }

    public boolean hasEnabled() {
        return this.enabled;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns true unconditionally, so the k() check in FlagBuilder3.build and buildChecked always
     * passes.
     */
    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output)
            throws IOException {
        // A value explicitly set to 0 is still written, because the test is on enabled rather than
        // on the value.
        if (hasEnabled()) {
            output.h(1, getValue());
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasEnabled()) {
            size += com.google.a.g.c(1, getValue());
        }
        size += c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static Flag3 parseFrom(byte[] data)
            throws com.google.a.ab {
        return ((FlagBuilder3) Flag3.newBuilder().a(data)).buildChecked();
    }

    public static FlagBuilder3 newBuilder() {
        return FlagBuilder3.create();
    }

    /**
     * Returns a new empty builder that does not carry this message's value.
     */
    public FlagBuilder3 toBuilder() {
        return newBuilder();
    }

    public static FlagBuilder3 newBuilderFrom(Flag3 prototype) {
        return Flag3.newBuilder().mergeFrom(prototype);
    }

    public FlagBuilder3 toBuilderInstance() {
        return newBuilderFrom(this);
    }
}
