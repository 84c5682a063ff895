package app.proto;

/** An immutable message. */
public final class NestedRecord extends com.google.a.bg {

    /**
     * Static initializers run in textual order, so this is created before the static block below.
     */
    private static final NestedRecord DEFAULT_INSTANCE =
        new NestedRecord();

    /** Returns the shared default instance. */
    public NestedRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** Returns the shared default instance. */
    public static NestedRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    boolean hasNested;
    /**
     * Starts at Request's default instance, not null, so getNested() on an unset field returns
     * that instance.
     */
    Request nested = Request
        .getDefaultInstance();

    private int memoizedSize = -1;

    static {
        FileDescriptors.getFileDescriptor();
        FileDescriptors.assignDescriptors();
    }

    // Use NestedRecord.newBuilder() to construct.
    NestedRecord() {}

    /** Returns the descriptor of this message type. */
    public static final com.google.a.an getDescriptor() {
        return FileDescriptors.descriptor1;
    }

    protected com.google.a.bl q() {
        return FileDescriptors.accessorTable1;
    }

    /**
     * Returns whether the field 'nested' is set.
     */
    public boolean hasNested() {
        return hasNested;
    }

    /**
     * Returns the field 'nested'.
     */
    public Request getNested() {
        return nested;
    }

    public final boolean b() {
        // An unset nested field passes. A set one passes only if its own b() does.
        if ((!hasNested() || getNested().b())) {
            return true;
        }
        return false;
    }

    public void a(com.google.a.g output) {
        // Written only when hasNested is set, even if nested holds the default Request.
        if (hasNested()) {
                output.e(1, getNested());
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
        if (hasNested()) {
            size += com.google.a.g.c(1, getNested());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * Constructs a new builder for a NestedRecord.
     */
    public static NestedRecordBuilder newBuilder() {
        return NestedRecordBuilder.newBuilder();
    }

    /** Returns a new, empty builder. */
    public NestedRecordBuilder toBuilder() {
        // A fresh, empty builder, not a copy; toBuilderInstance() is the copying form.
        return newBuilder();
    }

    /**
     * Constructs a new builder for a NestedRecord with the same field
     * values as the given instance.
     */
    public static NestedRecordBuilder newBuilderFrom(NestedRecord prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    public NestedRecordBuilder toBuilderInstance() {
        return newBuilderFrom(this);
    }

    public static NestedRecord parseFrom(byte[] in)  {
        // The result of a(in) is cast back to NestedRecordBuilder. buildStrict then checks k(),
        // which also checks a set nested value.
        return ((NestedRecordBuilder) newBuilder().a(in)).buildStrict();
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
