/*
 * Holds one message with three optional fields: a sequence number, a Preferences header and flags.
 * Each field is paired with a has flag. EnvelopeBuilder9 sets the flags and values directly, since
 * they are package-private. Serialization writes only the fields whose flag is set, in
 * field-number order, followed by the c_() data, and the computed size is cached on first use.
 * Loading the class runs ProtoDescriptors6's static setup, so getDescriptor and q return built
 * values.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Envelope9 extends bg {
    private static final Envelope9 defaultInstance = new Envelope9();

    static {
        // Calling a static method forces ProtoDescriptors6 to initialize, so its descriptor fields
        // are set before getDescriptor or q read them.
        ProtoDescriptors6.getDescriptor();
        ProtoDescriptors6.initialize();
    }

    public bs t() {
        return newBuilderForType();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    Envelope9() {
    }

    public static Envelope9 getDefaultInstance() {
        return defaultInstance;
    }

    public Envelope9 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors6.envelopeDescriptor;
    }

    protected bl q() {
        return ProtoDescriptors6.envelopeAccessorTable;
    }

    boolean hasSequenceNumber;
    int sequenceNumber = 0;
    public boolean hasSequenceNumber() {
        return hasSequenceNumber;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    boolean hasHeader;
    /**
     * Starts as the shared default, so getHeader returns a usable value even when hasHeader is
     * false.
     */
    Preferences header = Preferences.getDefault();
    public boolean hasHeader() {
        return hasHeader;
    }

    public Preferences getHeader() {
        return header;
    }

    boolean hasFlags;
    int flags = 0;
    public boolean hasFlags() {
        return hasFlags;
    }

    public int getFlags() {
        return flags;
    }

    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (hasSequenceNumber()) {
            output.h(1, getSequenceNumber());
        }
        if (hasHeader()) {
            output.e(2, getHeader());
        }
        if (hasFlags()) {
            output.h(3, getFlags());
        }
        c_().a(output);
    }

    /**
     * -1 means not yet computed; the first call stores the sum and later calls return it without
     * walking the fields again.
     */
    private int memoizedSerializedSize = -1;
    public int a() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (hasSequenceNumber()) {
            size += g.c(1, getSequenceNumber());
        }

        if (hasHeader()) {
            size += g.c(2, getHeader());
        }

        if (hasFlags()) {
            size += g.c(3, getFlags());
        }

        size += c_().a();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * The message returned is the one the fresh builder held after taking data, handed over
     * through buildChecked.
     */
    public static Envelope9 parseFrom(byte[] data) {
        return ((EnvelopeBuilder9) newBuilder().a(data)).buildChecked();
    }

    public static EnvelopeBuilder9 newBuilder() {
        return EnvelopeBuilder9.create();
    }

    public EnvelopeBuilder9 newBuilderForType() {
        return newBuilder();
    }

    public static EnvelopeBuilder9 newBuilder(Envelope9 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public EnvelopeBuilder9 toBuilder() {
        return newBuilder(this);
    }
}
