/*
 * Static holder for descriptor and accessor-table fields used by message classes such as Stats9,
 * plus the file-level av, which is set up once in the static initializer.
 */
package app.proto;

import com.google.a.an;
import com.google.a.av;
import com.google.a.bl;

public final class DescriptorHolder2 {

    static an recordDescriptor;

    static bl recordAccessorTable;

    static an flagDescriptor;

    static bl flagAccessorTable;

    static an statsDescriptor;

    static bl statsAccessorTable;

    static an extraDescriptor;

    static bl extraAccessorTable;

    private static av descriptor;

    static {
        String[] descriptorData = {"",
                ""};
        // The anonymous assigner's a stores the av it receives into descriptor and returns null.
        DescriptorAssigner13 assigner = new DescriptorAssigner13() {
            public com.google.a.ax a(av root) {
                descriptor = root;
                return null;
            }
        };
        // The two dependency descriptors are fetched before av.a is called, so those classes
        // initialize first.
        av.a(descriptorData, new av[]{DependencyDescriptors.getFileDescriptor(), ProtoDescriptors5.getDescriptor()}, assigner);
    }

    /**
     * Calling this or initialize, like any static method, runs the static block once first, which
     * is why Stats9 calls both.
     */
    public static av getDescriptor() {
        return descriptor;
    }

    /**
     * Forces initialization of this file.
     */
    public static void initialize() {
    }
}
