/*
 * Defines a protobuf message with four optional fields, each with a has-flag: int index (1), long
 * timestamp (2), int revision (3) and int size (4). Its descriptor and accessor table come from
 * MessageDescriptors rather than DescriptorHolder. Its builder is ConfigBuilder7, reached through
 * mergeFromMessage and buildExact. Output and size sums include a field only when it is flagged,
 * in field-number order.
 */
package app.proto;

public final class Telemetry extends com.google.a.bg {
    private static final Telemetry defaultInstance = new Telemetry();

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

    public static Telemetry getDefaultInstance() {
        return defaultInstance;
    }

    public Telemetry getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return MessageDescriptors.fileAccessorA3;
    }

    // Field accessor table.
    protected com.google.a.bl q() {
        return MessageDescriptors.itemsFieldB;
    }

    boolean hasIndex;

    int index = 0;

    public boolean hasIndex() {
        return this.hasIndex;
    }

    public int getIndex() {
        return this.index;
    }

    boolean hasTimestamp;

    /**
     * The only long field here. It is written with output.f instead of output.h, and its size call
     * resolves to g.c's long overload.
     */
    long timestamp = 0L;

    public boolean hasTimestamp() {
        return this.hasTimestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    boolean hasRevision;

    int revision = 0;

    public boolean hasRevision() {
        return this.hasRevision;
    }

    public int getRevision() {
        return this.revision;
    }

    boolean hasSize;

    int size = 0;

    public boolean hasSize() {
        return this.hasSize;
    }

    public int getSize() {
        return this.size;
    }

    /**
     * Initialized inline to -1. Any computed size is zero or more, so -1 cannot be mistaken for a
     * real total.
     */
    private int memoizedSerializedSize = -1;

    // No required fields.
    public final boolean b() {
        // With no required field, any combination of flags, including none, counts as complete.
        return true;
    }

    // Writes the set fields.
    public void a(com.google.a.g output) {
        if (this.hasIndex()) {
            output.h(1, this.getIndex());
        }

        if (this.hasTimestamp()) {
            output.f(2, this.getTimestamp());
        }

        if (this.hasRevision()) {
            output.h(3, this.getRevision());
        }

        if (this.hasSize()) {
            output.h(4, this.getSize());
        }

        this.c_().a(output);
    }

    // Encoded size, computed once and cached.
    public int a() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize == -1) {
            serializedSize = 0;
            if (this.hasIndex()) {
                serializedSize += com.google.a.g.c(1, this.getIndex());
            }

            if (this.hasTimestamp()) {
                serializedSize += com.google.a.g.c(2, this.getTimestamp());
            }

            if (this.hasRevision()) {
                serializedSize += com.google.a.g.c(3, this.getRevision());
            }

            if (this.hasSize()) {
                serializedSize += com.google.a.g.c(4, this.getSize());
            }

            serializedSize += this.c_().a();
            this.memoizedSerializedSize = serializedSize;
        }

        return serializedSize;
    }

    /**
     * Unlike the other messages here, this declares com.google.a.bq and finishes with
     * ConfigBuilder7.buildExact instead of buildStrict.
     */
    public static Telemetry parseFrom(byte[] bytes) throws com.google.a.bq {
        return ((ConfigBuilder7) newBuilder().a(bytes)).buildExact();
    }

    public static ConfigBuilder7 newBuilder() {
        return ConfigBuilder7.create();
    }

    public ConfigBuilder7 newBuilderForType() {
        return newBuilder();
    }

    public static ConfigBuilder7 newBuilder(Telemetry prototype) {
        // Copies the prototype by passing it to mergeFromMessage on an empty builder.
        return newBuilder().mergeFromMessage(prototype);
    }

    public ConfigBuilder7 toBuilder() {
        return newBuilder(this);
    }

    Telemetry() {
    }

    static {
        // Runs after defaultInstance is created, since static initializers run in source order. It
        // calls registerAllExtensions where the DescriptorHolder-based messages call
        // initDescriptors.
        MessageDescriptors.getDescriptor();
        MessageDescriptors.registerAllExtensions();
    }
}
