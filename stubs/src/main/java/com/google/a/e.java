// Stand-in for com.google.protobuf.ByteString (obfuscated); wraps the real one.
package com.google.a;

import com.google.protobuf.ByteString;

public final class e {
    // EMPTY
    public static final e a = new e(ByteString.EMPTY);

    final ByteString bytes;

    e(ByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e && bytes.equals(((e) o).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
