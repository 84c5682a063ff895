// Stand-in for com.google.protobuf.GeneratedMessage.Builder (protobuf-java 2.3, obfuscated).
package com.google.a;

@SuppressWarnings("unchecked")
public abstract class bh<BuilderType extends bh> extends b<BuilderType> {
    protected bh() {
    }

    // internalGetResult
    protected abstract bg l();

    // clone
    public abstract bh o();

    // isInitialized
    public boolean k() {
        return l().b();
    }

    // getUnknownFields
    public bz d_() {
        return l().unknownFields;
    }

    // setUnknownFields
    public BuilderType c(bz unknownFields) {
        l().unknownFields = unknownFields;
        return (BuilderType) this;
    }

    // mergeUnknownFields
    public BuilderType b(bz unknownFields) {
        bg result = l();
        result.unknownFields = bz.a(result.unknownFields).merge(unknownFields).a();
        return (BuilderType) this;
    }

    // parseUnknownField
    protected boolean a(f input, ca unknownFields, bd extensionRegistry, int tag) {
        return unknownFields.mergeField(tag, input);
    }

    // buildPartial, for builders that declare none
    public <M extends br> M i() {
        // Unlike protobuf's generated buildPartial, which clears the result so a second call
        // throws, this never clears it; repeated calls keep returning l().
        bg result = l();
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        return (M) result;
    }
}
