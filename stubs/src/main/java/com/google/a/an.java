// Stand-in for com.google.protobuf.Descriptors.Descriptor (obfuscated); a type only, never dereferenced.
package com.google.a;

public final class an {
}
