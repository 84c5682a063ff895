// Stand-in for com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner (obfuscated).
package com.google.a;

public interface aw {
    default ax a(av root) {
        return null;
    }
}
