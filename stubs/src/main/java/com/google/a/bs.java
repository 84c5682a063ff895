// Stand-in for com.google.protobuf.Message.Builder (obfuscated).
package com.google.a;

public interface bs extends bu {
    // mergeFrom(Message)
    bs c(br other);

    // build
    br n();

    // getDescriptorForType
    an g();
}
