/*
 * Holds the shared descriptor state for ResultStatus and the other messages whose descriptor and
 * accessor-table fields sit here. The static block runs once, on first use of the class, and
 * passes the descriptor strings, the dependency array and a callback to av.a. That callback is
 * what stores descriptorFile, which getDescriptor then returns. Message classes call getDescriptor
 * and initialize in their own static blocks so that this setup has run before they read these
 * fields.
 */
package app.proto;

public final  class ProtoDescriptors {


    static
    com.google.a.an messageDescriptor1;
    static
    com.google.a.bl messageAccessorTable1;
    static
    com.google.a.an resultStatusDescriptor;
    static
    com.google.a.bl resultStatusAccessorTable;

    public static com.google.a.av getDescriptor() {
        return descriptorFile;
    }

    /**
     * Assigned in this class only by the callback in the static block below, so getDescriptor
     * returns null until that callback has run.
     */
    private static com.google.a.av descriptorFile;

    static {
        String[] descriptorData = {"",
                "",
                "",
                "",
                "",
                "",
                "",
                ""};
        // Calling DependencyDescriptors.getFileDescriptor here makes that class initialize before
        // this class finishes its own static setup.
        com.google.a.av[] dependencies = new com.google.a.av[]{
                DependencyDescriptors.getFileDescriptor()
        };
        DescriptorAssigner assigner = new DescriptorAssigner() {
            // Keeps whatever root it is given as descriptorFile and returns null.
            public com.google.a.ax a(com.google.a.av root) {
                descriptorFile = root;
                return null;
            }
        };
        com.google.a.av.a(descriptorData, dependencies, assigner);
    }

    static
    com.google.a.an messageDescriptor2;
    static
    com.google.a.bl messageAccessorTable2;
    static
    com.google.a.an messageDescriptor3;
    static
    com.google.a.bl messageAccessorTable3;
    static
    com.google.a.an messageDescriptor4;
    static
    com.google.a.bl messageAccessorTable4;
    static
    com.google.a.an messageDescriptor5;
    static
    com.google.a.bl messageAccessorTable5;
    static
    com.google.a.an messageDescriptor6;
    static
    com.google.a.bl messageAccessorTable6;
    static
    com.google.a.an messageDescriptor7;
    static
    com.google.a.bl messageAccessorTable7;
    static
    com.google.a.an messageDescriptor8;
    static
    com.google.a.bl messageAccessorTable8;
    static
    com.google.a.an messageDescriptor9;
    static
    com.google.a.bl messageAccessorTable9;
    static
    com.google.a.an messageDescriptor10;
    static
    com.google.a.bl messageAccessorTable10;
    static
    com.google.a.an messageDescriptor11;
    static
    com.google.a.bl messageAccessorTable11;
    static
    com.google.a.an messageDescriptor12;
    static
    com.google.a.bl messageAccessorTable12;
    static
    com.google.a.an messageDescriptor13;
    static
    com.google.a.bl messageAccessorTable13;
    static
    com.google.a.an messageDescriptor14;
    static
    com.google.a.bl messageAccessorTable14;


    /**
     * Has no body, but calling it still forces this class's static block to run first, as any
     * static method call does.
     */
    public static void initialize() {
    }
}
