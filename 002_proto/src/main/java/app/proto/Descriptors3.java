/*
 * Holds static descriptor and accessor-table slots for several message types, plus one root object
 * of type com.google.a.av that callers read through getDescriptor. The static initializer builds
 * that root by passing the descriptorData array, the roots of DependencyDescriptors and AppProto,
 * and an anonymous DescriptorAssigner12 to com.google.a.av.a. The callback stores the root it
 * receives in descriptorAssigner. Message classes such as Stats8 and Summary2 call getDescriptor
 * and registerAllExtensions from their own static blocks, so this class is initialized before they
 * use any of its slots.
 */
package app.proto;

public final class Descriptors3 {
    static com.google.a.an recordDescriptor;
    static com.google.a.bl recordFieldAccessorTable;
    static com.google.a.an entryDescriptor;
    static com.google.a.bl entryFieldAccessorTable;
    static com.google.a.an statsDescriptor;
    static com.google.a.bl statsFieldAccessorTable;
    static com.google.a.an summaryDescriptor;
    static com.google.a.bl summaryFieldAccessorTable;
    static com.google.a.an headerDescriptor;
    static com.google.a.bl headerFieldAccessorTable;
    static com.google.a.an countDescriptor;
    static com.google.a.bl countFieldAccessorTable;
    static com.google.a.an pageDescriptor;
    static com.google.a.bl pageFieldAccessorTable;

    /**
     * Assigned only inside the callback built in the static initializer; getDescriptor returns
     * whatever that callback stored.
     */
    private static com.google.a.av descriptorAssigner;

    public static com.google.a.av
    getDescriptor() {
        return descriptorAssigner;
    }

    /**
     * Empty body, so calling it has no effect beyond making sure Descriptors3 has been
     * initialized.
     */
    public static void registerAllExtensions() {
    }
    
    static {
        String descriptorData[] = {
                "",
                "",
                ""};
        DescriptorAssigner12 assigner =
                new DescriptorAssigner12() {
                    // Receives the built root from com.google.a.av.a and records it before
                    // returning.
                    public com.google.a.ax a(com.google.a.av root) {
                        descriptorAssigner = root;
                        return null;
                    }
                };
        // Java evaluates the array arguments first, so DependencyDescriptors and AppProto run
        // their getter calls before this call begins.
        com.google.a.av
                .a(descriptorData,
                        new com.google.a.av[] {
                                DependencyDescriptors.getFileDescriptor(),AppProto.getDescriptor()
                        },
                        assigner);
    }
}
