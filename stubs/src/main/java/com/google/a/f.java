// Stand-in for com.google.protobuf.CodedInputStream (obfuscated); hands each read on to the real one.
package com.google.a;

import com.google.protobuf.CodedInputStream;

public final class f {
    final CodedInputStream in;

    private f(CodedInputStream in) {
        this.in = in;
    }

    static f a(byte[] data) {
        return new f(CodedInputStream.newInstance(data));
    }

    void checkLastTag(int tag) {
        bq.x(() -> in.checkLastTagWas(tag));
    }

    public int v() { return bq.x(in::readTag); }              // readTag
    public int j() { return bq.x(in::readInt32); }            // readInt32
    public long x() { return bq.x(in::readUInt64); }          // readUInt64
    public long k() { return bq.x(in::readInt64); }           // readInt64
    public boolean c() { return bq.x(in::readBool); }         // readBool
    public String u() { return bq.x(in::readString); }        // readString
    public e d() { return new e(bq.x(in::readBytes)); }       // readBytes
    public double e() { return bq.x(in::readDouble); }        // readDouble
    public int f() { return bq.x(in::readEnum); }             // readEnum
    public int s() { return bq.x(in::readSInt32); }           // readSInt32

    // readMessage: the length, then the builder's own mergeFrom inside that limit
    public void a(bu builder, bd extensionRegistry) {
        bq.x(() -> {
            int oldLimit = in.pushLimit(in.readRawVarint32());
            builder.b(this, extensionRegistry);
            in.checkLastTagWas(0);
            in.popLimit(oldLimit);
        });
    }
}
