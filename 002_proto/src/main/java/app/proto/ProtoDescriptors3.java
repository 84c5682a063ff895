/*
 * Holds descriptor state shared by the message classes. fileDescriptor is set only when the
 * assigner's a(root) is called back, so getDescriptor returns null until that happens. ModeMessage
 * and SyncState2 call getDescriptor and the empty assignDescriptors from their static
 * initializers, which only makes sure this class is initialised first.
 */
package app.proto;

import com.google.a.an;
import com.google.a.av;
import com.google.a.aw;

public final class ProtoDescriptors3
{

    public static av getDescriptor()
    {
        return fileDescriptor;
    }

    public static void assignDescriptors()
    {
    }

    static an descriptor1;
    static com.google.a.bl accessorTable1;
    static an descriptor2;
    static com.google.a.bl accessorTable2;
    static an descriptor3;
    static com.google.a.bl accessorTable3;
    static an descriptor4;
    static com.google.a.bl accessorTable4;
    static an descriptor5;
    static com.google.a.bl accessorTable5;
    static an descriptor6;
    static com.google.a.bl accessorTable6;
    static an descriptor7;
    static com.google.a.bl accessorTable7;
    static an descriptor8;
    static com.google.a.bl accessorTable8;
    static an descriptor9;
    static com.google.a.bl accessorTable9;
    private static av fileDescriptor;

    /**
     * Overrides DescriptorAssigner6.a to keep the root it receives, then passes this assigner to
     * av.a along with the dependency array.
     */
    static 
    {
        aw assigner = new DescriptorAssigner6() {
            public com.google.a.ax a(av root) {
                fileDescriptor = root;
                return null;
            }
        };
        av.a(new String[] {
            "", "", ""
        }, new av[] {
            DependencyDescriptors.getFileDescriptor()
        }, assigner);
    }
}
