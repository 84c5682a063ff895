// Stand-in for com.google.protobuf.Message (obfuscated).
package com.google.a;

public interface br extends bt {
    // newBuilderForType
    bs t();

    // getDefaultInstanceForType
    br u();
}
