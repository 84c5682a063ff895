/*
 * Holds static descriptor and accessor slots that message classes such as FlagLong and ItemList2
 * read through their getDescriptor and q methods. The static initializer passes a string array,
 * two dependency descriptors and an anonymous DescriptorAssigner3 to av.a, and the callback stores
 * the av it receives in fileDescriptor. Message classes call getFileDescriptor and initialize from
 * their own static blocks, which makes this initializer run before they are used.
 */
package app.proto;

public final class DescriptorTable {
    static com.google.a.an descriptor1;
    static com.google.a.bl accessors1;
    static com.google.a.an descriptor2;
    static com.google.a.bl accessors2;
    static com.google.a.an descriptor3;
    static com.google.a.bl accessors3;
    static com.google.a.an descriptor4;
    static com.google.a.bl accessors4;
    static com.google.a.an descriptor5;
    static com.google.a.bl accessors5;
    static com.google.a.an descriptor6;
    static com.google.a.bl accessors6;
    private static com.google.a.av fileDescriptor;
    static com.google.a.an pairDescriptor;
    static com.google.a.bl pairAccessors;
    static com.google.a.an descriptor7;
    static com.google.a.bl accessors7;
    static com.google.a.an descriptor8;
    static com.google.a.bl accessors8;
    static com.google.a.an descriptor9;
    static com.google.a.bl accessors9;
    static com.google.a.an descriptor10;
    static com.google.a.bl accessors10;
    static com.google.a.an descriptor11;
    static com.google.a.bl accessors11;
    static com.google.a.an descriptor12;
    static com.google.a.bl accessors12;
    static com.google.a.an descriptor13;
    static com.google.a.bl accessors13;
    static com.google.a.an descriptor14;
    static com.google.a.bl accessors14;
    static com.google.a.an descriptor15;
    static com.google.a.bl accessors15;
    static com.google.a.an descriptor16;
    static com.google.a.bl accessors16;
    static com.google.a.an flagLongDescriptor;
    static com.google.a.bl flagLongAccessors;
    static com.google.a.an itemListDescriptor;
    static com.google.a.bl itemListAccessors;

    static {
        String[] descriptorData = { "", "", "", "", "", "", "", "", "", "" };

        DescriptorAssigner3 assigner = new DescriptorAssigner3() {
            // Callback body: records the root it is given so getFileDescriptor can return it, and
            // returns null.
            public com.google.a.ax a(com.google.a.av root) {
                fileDescriptor = root;
                return null;
            }
        };

        // Dependencies go in this order, DependencyDescriptors first and then ProtoDescriptors5;
        // calling their static getters also makes those classes initialize first.
        com.google.a.av.a(descriptorData,
                new com.google.a.av[] { DependencyDescriptors.getFileDescriptor(),
                        ProtoDescriptors5.getDescriptor() }, assigner);
    }



    /**
     * Returns whatever the callback stored; null if the callback has not run.
     */
    public static com.google.a.av getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Has no body; calling it only guarantees that this class, and so its static initializer, has
     * been initialized.
     */
    public static void initialize() {
    }
}
