/*
 * Represents a message with no declared fields: b() always passes, a(output) writes only what c_()
 * holds, and a() caches that size. Instances come from EmptyPayloadBuilder or the shared
 * DEFAULT_INSTANCE.
 */
package app.proto;

public final class EmptyPayload extends com.google.a.bg
{

    public com.google.a.bs t()
    {
        return newBuilderForType();
    }

    public com.google.a.br u()
    {
        return defaultInstance();
    }

    public com.google.a.bu v()
    {
        return toBuilderFrom();
    }

    EmptyPayload()
    {
        memoizedSize = -1;
    }

    public static EmptyPayload getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public EmptyPayload defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor()
    {
        return ProtoDescriptors.messageDescriptor8;
    }

    protected com.google.a.bl q()
    {
        return ProtoDescriptors.messageAccessorTable8;
    }

    /**
     * With no nested messages there is nothing that can fail this check.
     */
    public final boolean b()
    {
        return true;
    }

    public void a(com.google.a.g output)
    {
        c_().a(output);
    }

    /**
     * The first call stores the size of c_() content in memoizedSize, and later calls reuse it; no
     * declared fields add bytes.
     */
    public int a()
    {
        int i = memoizedSize;
        if (i != -1)
        {
            return i;
        } else
        {
            i = c_().a() + 0;
            memoizedSize = i;
            return i;
        }
    }

    /**
     * The builder recognises no tags besides 0, so every field in the bytes is handled by the
     * inherited default path.
     */
    public static EmptyPayload parseFrom(byte data[])
    {
        return ((EmptyPayloadBuilder)newBuilder().a(data)).buildOrThrow();
    }

    public static EmptyPayloadBuilder newBuilder()
    {
        return EmptyPayloadBuilder.create();
    }

    public EmptyPayloadBuilder newBuilderForType()
    {
        return newBuilder();
    }

    public static EmptyPayloadBuilder newBuilderFrom(EmptyPayload emptypayload)
    {
        return newBuilder().mergeFromEmpty(emptypayload);
    }

    public EmptyPayloadBuilder toBuilderFrom()
    {
        return newBuilderFrom(this);
    }

    private static final EmptyPayload DEFAULT_INSTANCE;
    private int memoizedSize;

    static 
    {
        DEFAULT_INSTANCE = new EmptyPayload();
        ProtoDescriptors.getDescriptor();
        ProtoDescriptors.initialize();
    }
}
