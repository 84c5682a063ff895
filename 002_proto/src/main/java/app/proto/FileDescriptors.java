/*
 * FileDescriptors holds a root descriptor set once during class initialization, plus static
 * descriptor and accessor slots. The static block passes three things to av.a: a three-entry
 * string array, a dependency array whose only entry is ProviderRegistry.getRegistry(), and an
 * anonymous DescriptorAssigner5. That callback stores the root it receives into fileDescriptor.
 * Result's static block calls getFileDescriptor and assignDescriptors to force this initialization
 * before Result is used.
 */
package app.proto;

public final class FileDescriptors {
    private static com.google.a.av fileDescriptor;

    public static com.google.a.av getFileDescriptor() {
        return fileDescriptor;
    }

    // Does nothing; calling it loads the class so the static initializer runs.
    public static void assignDescriptors() { }

    static {
        String[] different = new String[3];
        different[0] = "";
        different[1] = "";
        different[2] = "";
        // The callback's only effect is storing root, and it returns null. Until the callback is
        // invoked, getFileDescriptor returns null.
        DescriptorAssigner5 assigner = new DescriptorAssigner5() {
            public com.google.a.ax a(com.google.a.av root) {
                fileDescriptor = root;
                return null;
            }
        };
        com.google.a.av.a(different, new com.google.a.av[]{ProviderRegistry.getRegistry()},
                assigner);

    }

    /**
     * Result reads snapshotDescriptor and snapshotAccessorTable for its getDescriptor and q().
     */
    static com.google.a.an descriptor0;
    static com.google.a.bl accessorTable0;
    static com.google.a.an descriptor1;
    static com.google.a.bl accessorTable1;
    static com.google.a.an snapshotDescriptor;
    static com.google.a.bl snapshotAccessorTable;
    static com.google.a.an descriptor3;
    static com.google.a.bl accessorTable3;


    static com.google.a.an descriptor4;
    static com.google.a.bl accessorTable4;
    static com.google.a.an descriptor5;
    static com.google.a.bl accessorTable5;
    static com.google.a.an descriptor6;
    static com.google.a.bl accessorTable6;
    static com.google.a.an descriptor7;
    static com.google.a.bl accessorTable7;
    static com.google.a.an descriptor8;
    static com.google.a.bl accessorTable8;
    static com.google.a.an descriptor9;
    static com.google.a.bl accessorTable9;
    static com.google.a.an descriptor10;
    static com.google.a.bl accessorTable10;
    static com.google.a.an descriptor11;
    static com.google.a.bl accessorTable11;
    static com.google.a.an descriptor12;
    static com.google.a.bl accessorTable12;
    static com.google.a.an descriptor13;
    static com.google.a.bl accessorTable13;
    static com.google.a.an descriptor14;
    static com.google.a.bl accessorTable14;

}
