// Stand-in for com.google.protobuf.ExtensionRegistryLite (obfuscated); passed through, never read.
package com.google.a;

public class bd {
    static final bd EMPTY = new bd();
}
