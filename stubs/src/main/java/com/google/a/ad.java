// Stand-in for a com.google.protobuf.DescriptorProtos class (obfuscated); only a return type.
package com.google.a;

public class ad {
}
