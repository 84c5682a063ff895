// Stand-in for com.google.protobuf.Internal.EnumLiteMap (obfuscated).
package com.google.a;

public interface bp<T> {
}
