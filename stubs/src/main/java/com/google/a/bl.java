// Stand-in for com.google.protobuf.GeneratedMessage.FieldAccessorTable (obfuscated); a type only.
package com.google.a;

public final class bl {
}
