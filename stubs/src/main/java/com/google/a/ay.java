// Stand-in for com.google.protobuf (FieldSet, obfuscated); named only in throws clauses, never thrown.
package com.google.a;

public class ay extends RuntimeException {
}
