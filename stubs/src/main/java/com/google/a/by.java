// Stand-in for com.google.protobuf.UninitializedMessageException (obfuscated).
package com.google.a;

public class by extends RuntimeException {
    public by(br message) {
        super("Message missing required fields: " + message.getClass().getName());
    }

    // asInvalidProtocolBufferException: throws it (undeclared), for `throw a(result).a();`
    public RuntimeException a() {
        throw bq.x(new bq(getMessage()));
    }
}
