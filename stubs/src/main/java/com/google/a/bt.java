// Stand-in for com.google.protobuf.MessageLite (obfuscated).
package com.google.a;

import java.io.IOException;

public interface bt {
    // getSerializedSize
    int a();

    // writeTo
    void a(g output) throws IOException;

    // isInitialized
    boolean b();

    // toBuilder
    bu v();
}
