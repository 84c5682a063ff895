// Stand-in for com.google.protobuf (a Descriptors class, obfuscated); named only in throws clauses, never thrown.
package com.google.a;

public class aq extends RuntimeException {
}
