// Stand-in for com.google.protobuf.CodedOutputStream (obfuscated); hands each write on to the real one.
// Messages are written by the stand-in itself (tag, length, fields), as the real one only takes MessageLite.
package com.google.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

public final class g {
    final CodedOutputStream out;

    private g(CodedOutputStream out) {
        this.out = out;
    }

    static byte[] a(bt message) {
        byte[] data = new byte[message.a()];
        CodedOutputStream out = CodedOutputStream.newInstance(data);
        // Unlike protobuf-java's toByteArray, which wraps an IOException in a RuntimeException,
        // bq.x rethrows it as is, say an out-of-space error when a() undercounts.
        bq.x(() -> {
            message.a(new g(out));
            out.checkNoSpaceLeft();
        });
        return data;
    }

    /**
     * These declare no IOException, unlike CodedOutputStream's writes, yet one raised by the real
     * stream still escapes undeclared through bq.x.
     */
    public void h(int field, int value) { bq.x(() -> out.writeInt32(field, value)); }
    public void i(int field, int value) { bq.x(() -> out.writeSInt32(field, value)); }
    public void f(int field, int value) { bq.x(() -> out.writeEnum(field, value)); }
    public void f(int field, long value) { bq.x(() -> out.writeUInt64(field, value)); }
    public void e(int field, long value) { bq.x(() -> out.writeInt64(field, value)); }
    public void b(int field, boolean value) { bq.x(() -> out.writeBool(field, value)); }
    public void b(int field, String value) { bq.x(() -> out.writeString(field, value)); }
    public void b(int field, double value) { bq.x(() -> out.writeDouble(field, value)); }
    public void c(int field, e value) { bq.x(() -> out.writeBytes(field, value.bytes)); }

    // writeMessage
    public void e(int field, bt value) {
        bq.x(() -> {
            out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            out.writeRawVarint32(value.a());
            value.a(this);
        });
    }

    public static int c(int field, int value) { return CodedOutputStream.computeInt32Size(field, value); }
    public static int d(int field, int value) { return CodedOutputStream.computeSInt32Size(field, value); }
    public static int a(int field, int value) { return CodedOutputStream.computeEnumSize(field, value); }
    public static int c(int field, long value) { return CodedOutputStream.computeUInt64Size(field, value); }
    public static int b(int field, long value) { return CodedOutputStream.computeInt64Size(field, value); }
    public static int a(int field, boolean value) { return CodedOutputStream.computeBoolSize(field, value); }
    public static int a(int field, String value) { return CodedOutputStream.computeStringSize(field, value); }
    public static int a(int field, double value) { return CodedOutputStream.computeDoubleSize(field, value); }
    public static int a(int field, e value) { return CodedOutputStream.computeBytesSize(field, value.bytes); }

    // computeMessageSize
    public static int c(int field, bt value) {
        int size = value.a();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeRawVarint32Size(size) + size;
    }

    public static int c(int value) { return CodedOutputStream.computeInt32SizeNoTag(value); }
    public static int f(long value) { return CodedOutputStream.computeUInt64SizeNoTag(value); }
    public static int b(long value) { return CodedOutputStream.computeInt64SizeNoTag(value); }
    public static int a(String value) { return CodedOutputStream.computeStringSizeNoTag(value); }
}
