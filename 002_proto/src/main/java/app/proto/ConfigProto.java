/*
 * At class initialisation, ConfigProto passes descriptorData and eight dependency descriptors to
 * av.a together with an assigner. The assigner stores whatever root it receives in fileDescriptor,
 * and getDescriptor returns that stored value. The numbered descriptor and accessor-table fields
 * are declared as statics but are not assigned in this class.
 */
package app.proto;

import com.google.a.an;
import com.google.a.av;
import com.google.a.aw;
import com.google.a.bl;

public final class ConfigProto {
    static an descriptor1;
    static bl accessorTable1;
    static an descriptor10;
    static bl accessorTable10;
    static an descriptor11;
    static bl accessorTable11;
    static an descriptor12;
    static bl accessorTable12;
    static an descriptor13;
    static bl accessorTable13;
    static an descriptor14;
    static bl accessorTable14;
    static an descriptor15;
    static bl accessorTable15;
    static an descriptor16;
    static bl accessorTable16;
    static an descriptor17;
    static bl accessorTable17;
    static an descriptor2;
    static bl accessorTable2;
    static an descriptor3;
    static bl accessorTable3;
    static an descriptor4;
    static bl accessorTable4;
    static an descriptor5;
    static bl accessorTable5;
    static an descriptor6;
    static bl accessorTable6;
    static an descriptor7;
    static bl accessorTable7;
    static an descriptor8;
    static bl accessorTable8;
    static an descriptor9;
    static bl accessorTable9;
    private static av fileDescriptor;

    static {
        String[] descriptorData = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        aw assigner = new DescriptorAssigner8() {
            // Keeps the received root for getDescriptor and returns null instead of an extension
            // registry.
            public com.google.a.ax a(av root) {
                fileDescriptor = root;
                return null;
            }
        };
        // Calling each dependency's getDescriptor here makes the JVM initialise those classes
        // before the array is passed on.
        av.a(descriptorData, new av[]{ProviderRegistry.getRegistry(), ProtoDescriptors3.getDescriptor(), ProtoDescriptors5.getDescriptor(), DescriptorHolder2.getDescriptor(), ProtoDescriptorsA.getDescriptor(), DependencyDescriptors.getFileDescriptor(), DescriptorTable.getFileDescriptor(), Descriptors.getDescriptor()}, assigner);
    }

    public static av getDescriptor() {
        return fileDescriptor;
    }

    public static void assignDescriptors() {
    }
}
