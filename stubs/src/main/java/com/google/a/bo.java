// Stand-in for com.google.protobuf (Internal.EnumLite, obfuscated); named only in throws clauses, never thrown.
package com.google.a;

public class bo extends RuntimeException {
}
