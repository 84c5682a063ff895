/*
 * Defines a protobuf message with an optional int id at field 1 and an optional Preferences header
 * at field 2, each with a has-flag written by EnvelopeBuilder4. b() always returns true, so
 * building never fails for a missing field. Serialization and the cached size both include a field
 * only when its flag is set.
 */
package app.proto;

public final class Envelope4 extends com.google.a.bg {
    /**
     * EnvelopeBuilder4.mergeFrom compares against this exact instance so that merging it can be
     * skipped.
     */
    private static final Envelope4 defaultInstance = new Envelope4();

    // Bridges for the protobuf runtime's method names.
    public com.google.a.bs t() {
        return this.newBuilderForType();
    }

    public com.google.a.br u() {
        return this.getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return this.toBuilder();
    }

    public static Envelope4 getDefaultInstance() {
        return defaultInstance;
    }

    public Envelope4 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder.descriptor9;
    }

    // Field accessor table.
    protected com.google.a.bl q() {
        return DescriptorHolder.accessorTable9;
    }

    boolean hasId;

    int id = 0;

    public boolean hasId() {
        return this.hasId;
    }

    /**
     * Returns 0 when unset; check hasId to tell an explicit 0 apart from no id.
     */
    public int getId() {
        return this.id;
    }

    boolean hasHeader;

    /**
     * Holds Preferences.getDefault() until a header is set. So getHeader returns that default
     * rather than null while hasHeader is false.
     */
    Preferences header;

    public boolean hasHeader() {
        return this.hasHeader;
    }

    public Preferences getHeader() {
        return this.header;
    }

    private int memoizedSerializedSize;

    // No required fields.
    public final boolean b() {
        return true;
    }

    // Writes the set fields.
    public void a(com.google.a.g output) {
        if (this.hasId()) {
            output.h(1, this.getId());
        }

        if (this.hasHeader()) {
            // Gated by hasHeader alone. A header set to Preferences.getDefault() through setHeader
            // is therefore still written.
            output.e(2, this.getHeader());
        }

        this.c_().a(output);
    }

    // Encoded size, computed once and cached.
    public int a() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize == -1) {
            serializedSize = 0;
            if (this.hasId()) {
                serializedSize += com.google.a.g.c(1, this.getId());
            }

            if (this.hasHeader()) {
                serializedSize += com.google.a.g.c(2, this.getHeader());
            }

            serializedSize += this.c_().a();
            this.memoizedSerializedSize = serializedSize;
        }

        return serializedSize;
    }

    public static Envelope4 parseFrom(byte[] bytes) {
        // For this type buildStrict's required-field throw cannot fire, because b() always returns
        // true.
        return ((EnvelopeBuilder4) newBuilder().a(bytes)).buildStrict();
    }

    public static EnvelopeBuilder4 newBuilder() {
        return EnvelopeBuilder4.create();
    }

    public EnvelopeBuilder4 newBuilderForType() {
        return newBuilder();
    }

    public static EnvelopeBuilder4 newBuilder(Envelope4 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public EnvelopeBuilder4 toBuilder() {
        return newBuilder(this);
    }

    /**
     * Only header and the size sentinel are assigned here. id stays 0, both flags stay false, and
     * -1 marks the size as not yet computed.
     */
    Envelope4() {
        this.header = Preferences.getDefault();
        this.memoizedSerializedSize = -1;
    }

    static {
        DescriptorHolder.getDescriptor();
        DescriptorHolder.initDescriptors();
    }
}
