// Stand-in for com.google.protobuf.UnknownFieldSet.Builder (obfuscated); wraps the real one.
package com.google.a;

import com.google.protobuf.UnknownFieldSet;

public final class ca {
    final UnknownFieldSet.Builder builder;

    ca(UnknownFieldSet.Builder builder) {
        this.builder = builder;
    }

    // build
    public bz a() {
        return new bz(builder.build());
    }

    // mergeVarintField
    public ca a(int field, int value) {
        builder.mergeVarintField(field, value);
        return this;
    }

    ca merge(bz other) {
        builder.mergeFrom(other.fields);
        return this;
    }

    // mergeFieldFrom: false at an end-group tag
    boolean mergeField(int tag, f input) {
        return bq.x(() -> builder.mergeFieldFrom(tag, input.in));
    }
}
