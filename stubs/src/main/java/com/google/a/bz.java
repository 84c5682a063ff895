// Stand-in for com.google.protobuf.UnknownFieldSet (obfuscated); wraps the real one.
package com.google.a;

import com.google.protobuf.UnknownFieldSet;

/**
 * Unlike UnknownFieldSet, which compares by content, bz keeps Object's identity equals and
 * hashCode.
 */
public final class bz {
    static final bz EMPTY = new bz(UnknownFieldSet.getDefaultInstance());

    final UnknownFieldSet fields;

    bz(UnknownFieldSet fields) {
        this.fields = fields;
    }

    // newBuilder(copyFrom)
    public static ca a(bz copyFrom) {
        return new ca(UnknownFieldSet.newBuilder(copyFrom.fields));
    }

    // getSerializedSize
    public int a() {
        return fields.getSerializedSize();
    }

    // writeTo
    public void a(g output) {
        bq.x(() -> fields.writeTo(output.out));
    }
}
