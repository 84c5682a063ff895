/*
 * Holds the static descriptor and accessor slots that message classes read, and builds the root
 * descriptor once in the static initializer. That initializer passes twelve string pieces, the
 * DependencyDescriptors file descriptor and an anonymous DescriptorAssigner11 to av.a. The
 * assigner's callback stores the root it receives in descriptor, which getDescriptor returns.
 * Settings6 reads settingsDescriptor and settingsAccessor from here.
 */
package app.proto;

public final class ProtoDescriptors5 {
    static com.google.a.an settingsDescriptor;
    static com.google.a.bl settingsAccessor;
    static com.google.a.an descriptor2;
    static com.google.a.bl accessor2;
    static com.google.a.an descriptor3;
    static com.google.a.bl accessor3;
    static com.google.a.an descriptor4;
    static com.google.a.bl accessor4;
    static com.google.a.an descriptor5;
    static com.google.a.bl accessor5;
    static com.google.a.an descriptor6;
    static com.google.a.bl accessor6;
    static com.google.a.an descriptor7;
    static com.google.a.bl accessor7;
    static com.google.a.an descriptor8;
    static com.google.a.bl accessor8;
    private static com.google.a.av descriptor;
    static com.google.a.an descriptor1;
    static com.google.a.bl accessor1;
    static com.google.a.an descriptor9;
    static com.google.a.bl accessor9;
    static com.google.a.an descriptor10;
    static com.google.a.bl accessor10;
    static com.google.a.an descriptor11;
    static com.google.a.bl accessor11;
    static com.google.a.an descriptor12;
    static com.google.a.bl accessor12;
    static com.google.a.an descriptor13;
    static com.google.a.bl accessor13;
    static com.google.a.an descriptor14;
    static com.google.a.bl accessor14;
    static com.google.a.an descriptor15;
    static com.google.a.bl accessor15;
    static com.google.a.an descriptor16;
    static com.google.a.bl accessor16;
    static com.google.a.an descriptor17;
    static com.google.a.bl accessor17;
    static com.google.a.an descriptor18;
    static com.google.a.bl accessor18;
    static com.google.a.an descriptor19;
    static com.google.a.bl accessor19;
    static com.google.a.an descriptor20;
    static com.google.a.bl accessor20;

    public static com.google.a.av getDescriptor() { return descriptor; }

    /**
     * Has no body, but calling it still forces class initialization, which runs the static block
     * once.
     */
    public static void ensureInit() {}

    static {
        String[] descriptorData = new String[10 + 2];
        descriptorData[0] = "";
        descriptorData[1] = "";
        descriptorData[2] = "";
        descriptorData[3] = "";
        descriptorData[4] = "";
        descriptorData[5] = "";
        descriptorData[6] = "";
        descriptorData[7] = "";
        descriptorData[8] = "";
        descriptorData[9] = "";
        descriptorData[10] = "";
        descriptorData[11] = "";
        // The callback returns null after recording root; descriptor stays null until this
        // callback runs.
        DescriptorAssigner11 assigner = new DescriptorAssigner11() {
            public com.google.a.ax a(com.google.a.av root) {
                descriptor = root;
                return null;
            }
        };
        // Calling DependencyDescriptors.getFileDescriptor() here initializes that class first, so
        // its descriptor exists before it is passed in.
        com.google.a.av.a(descriptorData, new com.google.a.av[] { DependencyDescriptors.getFileDescriptor(), }, assigner);
    }
}
