// Stand-in for com.google.protobuf (a DescriptorProtos class, obfuscated); named only in throws clauses, never thrown.
package com.google.a;

public class ab extends RuntimeException {
}
