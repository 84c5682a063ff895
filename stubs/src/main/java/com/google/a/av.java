// Stand-in for com.google.protobuf.Descriptors.FileDescriptor (obfuscated). The tree's descriptor data is
// blank and no descriptor is ever dereferenced, so the file is kept inert: its data and dependencies.
package com.google.a;

public final class av {
    final String data;
    final av[] dependencies;

    private av(String data, av[] dependencies) {
        this.data = data;
        this.dependencies = dependencies;
    }

    // internalBuildGeneratedFileFrom
    public static void a(String[] parts, av[] dependencies, aw assigner) {
        av file = new av(String.join("", parts), dependencies);
        if (assigner != null) {
            assigner.a(file);
        }
    }
}
