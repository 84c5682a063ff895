// Stand-in for com.google.protobuf.AbstractMessage.Builder (obfuscated).
package com.google.a;

import java.io.IOException;
import java.util.Collection;

public abstract class b<BuilderType extends b> implements bs {
    // mergeFrom(CodedInputStream, ExtensionRegistryLite)
    public abstract b a(f input, bd extensionRegistry) throws IOException;

    // mergeFrom(Message) for another message type: no descriptors here, so it goes through the wire bytes
    public b b(br other) {
        return a(g.a(other));
    }

    // mergeFrom(byte[])
    @SuppressWarnings("unchecked")
    public BuilderType a(byte[] data) {
        f input = f.a(data);
        bq.x(() -> a(input, bd.EMPTY));
        input.checkLastTag(0);
        return (BuilderType) this;
    }

    // newUninitializedMessageException
    protected static by a(br message) {
        return new by(message);
    }

    // addAll
    protected static <T> void a(Iterable<T> values, Collection<? super T> list) {
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }
}
