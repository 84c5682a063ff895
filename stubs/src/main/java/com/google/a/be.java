// Stand-in for com.google.protobuf (a GeneratedMessage class, obfuscated); named only in throws clauses, never thrown.
package com.google.a;

public class be extends RuntimeException {
}
