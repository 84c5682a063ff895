/*
 * Holds the static descriptor for this group of messages, set while the class initializes. The
 * static block passes a string array, three descriptors from DependencyDescriptors,
 * ProviderRegistry and ProtoDescriptors5, and an assigner callback to av.a. The callback stores
 * the root it receives in descriptor and returns null. getDescriptor returns that stored value, so
 * it reflects the static block's outcome once class initialization has finished.
 */
package app.proto;

public final class MessageDescriptors {
    public static void registerAllExtensions() {
    }
    
    /**
     * Written only by the assigner callback in the static block; it stays null if av.a does not
     * invoke that callback.
     */
    private static com.google.a.av descriptor;
    public static com.google.a.av
            getDescriptor() {
        return descriptor;
    }
    
    static com.google.a.an fileAccessorA3;
    static com.google.a.bl itemsFieldB;
    static com.google.a.an itemsAccessorC;
    static com.google.a.bl nodeFieldD;
    static com.google.a.an nodeAccessorE;
    static com.google.a.bl nodeFieldF;
    static com.google.a.an nodeAccessorG;
    static com.google.a.bl nodeFieldH;
    static com.google.a.an nodeAccessorI;
    static com.google.a.bl nodeFieldJ;
    static com.google.a.an nodeAccessorK;
    static com.google.a.bl nodeFieldL;
    static com.google.a.an nodeAccessorM;
    static com.google.a.bl nodeFieldN;
    static com.google.a.an nodeAccessorO;
    static com.google.a.bl nodeFieldP;
    static com.google.a.an nodeAccessorQ;
    static com.google.a.bl nodeFieldR;
    static com.google.a.an nodeAccessorS;
    static com.google.a.bl nodeFieldT;
    static com.google.a.an nodeAccessorU;
    static com.google.a.bl nodeFieldV;
    static com.google.a.an nodeAccessorW;
    static com.google.a.bl nodeFieldX;
    static com.google.a.an nodeAccessorY;
    static com.google.a.bl nodeFieldZ;
    static com.google.a.an manifestAccessorC;
    static com.google.a.bl manifestFieldD;
    static com.google.a.an manifestEntriesAccessorE;
    static com.google.a.bl manifestEntriesFieldF;
    static com.google.a.an manifestExtrasAccessorG;
    static com.google.a.bl manifestExtrasFieldH;
    static com.google.a.an checkpointAccessorA;
    static com.google.a.bl checkpointFieldB;
    static com.google.a.an bundleAccessorI;
    static com.google.a.bl bundleFieldJ;
    // Builds the file descriptor from its data and dependencies; the assigner fills the fields above.
    static {
        String[] deps = new String[] {
          "",
          "",
          "",
          "",
          "",
          "",
          "",
        };
        // After storing root the callback returns null; the assignment to descriptor is its only
        // effect here.
        DescriptorAssigner assigner = new DescriptorAssigner() {
            public com.google.a.ax a(com.google.a.av root) {
                descriptor = root;
                return null;
            }
        };
        com.google.a.av
                    .a(deps, new com.google.a.av[] {
          DependencyDescriptors.getFileDescriptor(),
          ProviderRegistry.getRegistry(),
          ProtoDescriptors5.getDescriptor(),
        }, assigner);
    }
}
