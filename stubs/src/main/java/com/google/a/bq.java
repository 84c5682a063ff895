// Stand-in for com.google.protobuf.InvalidProtocolBufferException (obfuscated). The generated code
// declares no throws, so the stand-in throws it (and other IOExceptions) undeclared.
package com.google.a;

import java.io.IOException;

public class bq extends IOException {
    public bq(String message) {
        super(message);
    }

    interface Read<T> {
        T call() throws IOException;
    }

    interface Write {
        void call() throws IOException;
    }

    static <T> T x(Read<T> read) {
        try {
            return read.call();
        } catch (IOException ex) {
            throw x(ex);
        }
    }

    static void x(Write write) {
        x(() -> {
            write.call();
            return null;
        });
    }

    // rethrows e undeclared, as bq when protobuf-java refused the input
    static RuntimeException x(IOException e) {
        if (e instanceof com.google.protobuf.InvalidProtocolBufferException) {
            bq mapped = new bq(e.getMessage());
            mapped.initCause(e);
            e = mapped;
        }
        throw bq.<RuntimeException>sneaky(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
