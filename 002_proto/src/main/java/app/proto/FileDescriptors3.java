/*
 * Holds the static descriptor state that Snapshot11 reads, and captures a registry through a
 * callback handed to av.a when this class initializes.
 */
package app.proto;

import com.google.a.an;
import com.google.a.av;
import com.google.a.bl;

public final class FileDescriptors3 {
    static an descriptor;
    static bl descriptorTable;
    private static av registry;

    public static av getRegistry() {
        return registry;
    }

    public static void registerAllExtensions() {
    }

    static {
        DescriptorAssigner15 descriptorAssigner = new DescriptorAssigner15() {
            // The callback only stores root in registry, so getRegistry() returns null until it
            // has run.
            public com.google.a.ax a(av root) {
                registry = root;
                return null;
            }
        };
        av.a(new String[]{"", "", "", "", ""}, new av[]{DependencyDescriptors.getFileDescriptor(), ProtoDescriptors5.getDescriptor()}, descriptorAssigner);
    }
}
