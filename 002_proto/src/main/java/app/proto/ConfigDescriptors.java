/*
 * Keeps static descriptor and accessor slots; the static block hands descriptor data and three
 * dependency descriptors to av.a, whose assigner callback stores the root that getFileDescriptor
 * returns. registerAllExtensions does nothing.
 */
package app.proto;

import com.google.a.an;
import com.google.a.av;
import com.google.a.bl;

public final class ConfigDescriptors {

    static an itemBatchDescriptor;
    static bl itemBatchFieldAccessors;
    static an configDescriptor;
    static bl configFieldAccessors;
    static an itemEntryDescriptor;
    static bl itemEntryFieldAccessors;
    private static av descriptor;

    public static av getFileDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions() {
    }

    static {
        final String[] descriptorData = {"", "", "", "", "", "", "", "", "", "", "", ""};
        final ConfigDescriptorAssigner assigner = new ConfigDescriptorAssigner() {
            // Until this callback runs, descriptor stays null and getFileDescriptor returns null.
            public com.google.a.ax a(av root) {
                descriptor = root;
                return null;
            }
        };
        av.a(descriptorData, new av[]{ProtoDescriptors.getDescriptor(), DependencyDescriptors.getFileDescriptor(), FileDescriptors2.getDescriptor()}, assigner);
    }
}
