// Stand-in for com.google.protobuf.ExtensionRegistry (obfuscated); returned by aw.a.
package com.google.a;

public class ax extends bd {
}
