/*
 * Holds static descriptor and field-accessor references for the message types, plus the file-level
 * descriptor. The static block passes descriptorData, an array holding
 * DependencyDescriptors.getFileDescriptor(), and an anonymous DescriptorAssigner10 to av.a. That
 * assigner's a(root) stores root in fileDescriptor and returns null. Flag3, HandlerList and Item2
 * call getDescriptor() and init() in their own static blocks, which ensures this class's
 * initializer has run before they continue.
 */
package app.proto;

public final class ProtoDescriptors4 {
    /**
     * Flag3, Item2 and HandlerList read their descriptor and accessor pairs from these fields.
     */
    static com.google.a.an flagDescriptor;
    static com.google.a.bl flagFieldAccessors;
    static com.google.a.an snapshotDescriptor;
    static com.google.a.bl snapshotFieldAccessors;
    static com.google.a.an regionDescriptor;
    static com.google.a.bl regionFieldAccessors;
    static com.google.a.an layoutDescriptor;
    static com.google.a.bl layoutFieldAccessors;
    static com.google.a.an itemDescriptor;
    static com.google.a.bl itemFieldAccessors;
    static com.google.a.an handlerListDescriptor;
    static com.google.a.bl handlerListFieldAccessors;
    static com.google.a.an themeDescriptor;
    static com.google.a.bl themeFieldAccessors;
    static com.google.a.an eighthDescriptor;
    static com.google.a.bl eighthFieldAccessors;
    static com.google.a.an ninthDescriptor;
    static com.google.a.bl ninthFieldAccessors;
    static com.google.a.an tenthDescriptor;
    static com.google.a.bl tenthFieldAccessors;
    static com.google.a.an eleventhDescriptor;
    static com.google.a.bl eleventhFieldAccessors;
    static com.google.a.an twelfthDescriptor;
    static com.google.a.bl twelfthFieldAccessors;
    private static com.google.a.av fileDescriptor;

    public static com.google.a.av getDescriptor() {
        return fileDescriptor;
    }

    /**
     * Empty; calling it only forces this class to be initialized, which runs the static block
     * once.
     */
    public static void init() {
    }

    static {
        String[] descriptorData =
                {"","",""};

        com.google.a.aw assigner =
                new DescriptorAssigner10() {
                    public com.google.a.ax a(com.google.a.av root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        com.google.a.av.a(descriptorData,
                new com.google.a.av[] {
                        DependencyDescriptors.getFileDescriptor()
                }, assigner);
    }
}
