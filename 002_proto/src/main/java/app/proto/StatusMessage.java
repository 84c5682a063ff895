/*
 * Holds a single optional 64-bit value, field 1, whose presence is tracked by flag. The value is
 * written and counted only when flag is true, so a value set to 0 is still sent while an unset
 * value is left out. StatusMessageBuilder.setValue is the only shown code that sets flag.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class StatusMessage extends bg {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    /**
     * Presence marker for value; a() and a(g) test this flag rather than value itself.
     */
    boolean flag;
    private int memoizedSize = -1;
    long value = 0;

    static {
        DescriptorTable.getFileDescriptor();
        DescriptorTable.initialize();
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

    StatusMessage() {
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public StatusMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return DescriptorTable.descriptor1;
    }

    protected bl q() {
        return DescriptorTable.accessors1;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public long getValue() {
        return this.value;
    }

    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (getFlag()) {
            output.f(1, getValue());
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // For example, an unset value gives a fieldsSize of 0, so the total is just the size from
        // c_(); the result is cached in memoizedSize.
        int fieldsSize = getFlag() ? g.c(1, getValue()) + 0 : 0;
        int total = c_().a() + fieldsSize;
        this.memoizedSize = total;
        return total;
    }

    public static StatusMessage parseFrom(byte[] data) {
        return ((StatusMessageBuilder) ((StatusMessageBuilder) newBuilder().a(data))).buildChecked();
    }

    public static StatusMessageBuilder newBuilder() {
        return StatusMessageBuilder.newDefaultInstance();
    }

    public StatusMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static StatusMessageBuilder newBuilderFrom(StatusMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public StatusMessageBuilder toBuilder() {
        return newBuilderFrom(this);
    }
}
