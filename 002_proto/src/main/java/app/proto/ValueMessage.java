package app.proto;

/**
 * ValueMessage - A simple message with value and enabled flag.
 */
public final class ValueMessage extends com.google.a.bg {

    /**
     * Built before the static block below runs, since static initializers run in text order.
     */
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private int memoizedSize;

    /**
     * boolean enabled
     */
    boolean enabled;
    /**
     * long value
     */
    long value;

    static { DescriptorTable.getFileDescriptor();DescriptorTable.initialize(); }
    ValueMessage() {

        // enabled is left false, so a new message reports value as unset.
        value = 0L;
        memoizedSize = -1;
    }

    /**
     * com.google.a.an getDescriptor()
     */
    public static final com.google.a.an getDescriptor() {
        return DescriptorTable.descriptor7;
    }

    /**
     * boolean isEnabled()
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * long getValue()
     */
    public long getValue() {
        return value;
    }

    /**
     * No required fields, so always initialized.
     */
    public final boolean b() {
        return true;
    }

    /**
     * ValueMessage defaultInstance()
     */
    public ValueMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * ValueBuilder newBuilderInstance()
     */
    public static ValueBuilder newBuilderInstance() {
        return ValueBuilder.create();
    }

    public com.google.a.bs t() {
        return toBuilder();
    }

    /**
     * ValueBuilder toBuilder()
     */
    public ValueBuilder toBuilder() {
        // Returns an empty builder. Use toBuilderFromThis to get a copy of this message.
        return newBuilderInstance();
    }

    /**
     * Serializes the value if set, followed by the unknown fields.
     */
    public void a(com.google.a.g output) {
        // enabled acts as the presence flag. A set value of 0 is still written; an unset one is
        // not.
        if(isEnabled()) {
            output.f(1, getValue());
        }
        c_().a(output);
    }

    /**
     * Serialized size, computed once and cached.
     */
    public int a() {
        int size = memoizedSize;
        // -1 means the size is not computed yet. The cache is never cleared, so fields must not
        // change after the first call.
        if (size != -1) return size;
        size = 0;
        if (isEnabled()) {
            size += com.google.a.g.c(1, getValue());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * ValueMessage parseFrom(byte[] bs)
     */
    public static ValueMessage parseFrom(byte[] bs) {
        // b() always returns true, so the initialization check in buildStrict never fails here.
        return ((ValueBuilder) newBuilderInstance()
                .a(bs)).buildStrict();
    }

    /**
     * ValueBuilder builderFrom(ValueMessage src)
     */
    public static ValueBuilder builderFrom(ValueMessage src) {
        return ValueMessage.newBuilderInstance()
                                          .mergeValue(src);
    }

    /**
     * ValueBuilder toBuilderFromThis()
     */
    public ValueBuilder toBuilderFromThis() {
        return builderFrom(this);
    }

    /**
     * ValueMessage getDefaultInstance()
     */
    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Field accessor table of this message type.
     */
    protected com.google.a.bl q() {
        return DescriptorTable.accessors7;
    }

    @Override
    public com.google.a.br u() {
        return defaultInstance();
    }

    @Override
    public com.google.a.bu v() {
        return toBuilderFromThis();
    }

}
