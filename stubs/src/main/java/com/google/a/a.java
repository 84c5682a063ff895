// Stand-in for com.google.protobuf (AbstractMessage, obfuscated); named only in throws clauses, never thrown.
package com.google.a;

public class a extends RuntimeException {
}
