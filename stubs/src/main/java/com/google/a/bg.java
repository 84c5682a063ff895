// Stand-in for com.google.protobuf.GeneratedMessage (with AbstractMessage folded in).
package com.google.a;

public abstract class bg implements br {
    bz unknownFields = bz.EMPTY;

    protected bg() {
    }

    // getUnknownFields
    public bz c_() {
        return unknownFields;
    }

    // internalGetFieldAccessorTable
    protected abstract bl q();

    public byte[] toByteArray() {
        return g.a(this);
    }
}
