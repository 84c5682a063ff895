package app.proto;

/** An immutable message. */
public final class IntRecord extends com.google.a.bg {

    /**
     * Static initializers run in textual order, so this is created before the static block below.
     */
    private static final IntRecord DEFAULT_INSTANCE =
        new IntRecord();

    /** Returns the shared default instance. */
    public IntRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** Returns the shared default instance. */
    public static IntRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * hasValue separates an unset field from one set to 0. Only a set field is written and sized,
     * so setValue(0) still adds output bytes.
     */
    boolean hasValue;
    int value = 0;

    private int memoizedSize = -1;

    static {
        FileDescriptors.getFileDescriptor();
        FileDescriptors.assignDescriptors();
    }

    // Use IntRecord.newBuilder() to construct.
    IntRecord() {}

    /** Returns the descriptor of this message type. */
    public static final com.google.a.an getDescriptor() {
        return FileDescriptors.descriptor10;
    }

    protected com.google.a.bl q() {
        return FileDescriptors.accessorTable10;
    }

    /**
     * Returns whether the field 'value' is set.
     */
    public boolean hasValue() {
        return hasValue;
    }

    /**
     * Returns the field 'value'.
     */
    public int getValue() {
        return value;
    }

    /**
     * Always true, so the builder's k() is always true and its build methods never throw on that
     * check.
     */
    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output) {
        if (hasValue()) {
                output.h(1, getValue());
        }
        c_().a(output);
    }

    public int a() {
        // -1 means not yet computed. Once stored, the size is returned as is, so fields must not
        // change after the first call.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (hasValue()) {
            size += com.google.a.g.c(1, getValue());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * Constructs a new builder for a IntRecord.
     */
    public static IntRecordBuilder newBuilder() {
        return IntRecordBuilder.newBuilder();
    }

    /** Returns a new, empty builder. */
    public IntRecordBuilder toBuilder() {
        // A fresh, empty builder, not a copy; toBuilderInstance() is the copying form.
        return newBuilder();
    }

    /**
     * Constructs a new builder for a IntRecord with the same field
     * values as the given instance.
     */
    public static IntRecordBuilder newBuilderFrom(IntRecord prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    public IntRecordBuilder toBuilderInstance() {
        return newBuilderFrom(this);
    }

    public static IntRecord parseFrom(byte[] in)  {
        // The result of a(in) is cast back to IntRecordBuilder. buildStrict then checks k() before
        // handing out the message.
        return ((IntRecordBuilder) newBuilder().a(in)).buildStrict();
    }

    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return defaultInstance();
    }

    public com.google.a.bu v() {
        return toBuilderInstance();
    }
}
