// Stand-in for com.google.protobuf.ProtocolMessageEnum (obfuscated).
package com.google.a;

public interface bv {
    // getNumber
    int a();
}
