// Stand-in for com.google.protobuf.MessageLite.Builder (obfuscated).
package com.google.a;

import java.io.IOException;

public interface bu {
    // mergeFrom(CodedInputStream, ExtensionRegistryLite)
    bu b(f input, bd extensionRegistry) throws IOException;

    // build
    bt m();

    // isInitialized
    boolean k();
}
