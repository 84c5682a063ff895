/*
 * Holds the file descriptor and, per message type, a descriptor and an accessor table as
 * package-private statics. Message classes such as Envelope9, SampleRecord and Telemetry2 return
 * these from getDescriptor and q. All setup happens in the static initializer, which runs the
 * first time any member is touched. initialize has an empty body, so calling it only triggers that
 * initialization.
 */
package app.proto;

import com.google.a.an;
import com.google.a.av;
import com.google.a.aw;
import com.google.a.bl;

public final class ProtoDescriptors6 {
    private static av fileDescriptor;
    static an recordDescriptor;
    static bl recordAccessorTable;
    static an type1Descriptor;
    static bl type1AccessorTable;
    static an type2Descriptor;
    static bl type2AccessorTable;
    static an type3Descriptor;
    static bl type3AccessorTable;
    static an type4Descriptor;
    static bl type4AccessorTable;
    static an type5Descriptor;
    static bl type5AccessorTable;
    static an type6Descriptor;
    static bl type6AccessorTable;
    static an type7Descriptor;
    static bl type7AccessorTable;
    static an type8Descriptor;
    static bl type8AccessorTable;
    static an telemetryDescriptor;
    static bl telemetryAccessorTable;
    static an type10Descriptor;
    static bl type10AccessorTable;
    static an type11Descriptor;
    static bl type11AccessorTable;
    static an type12Descriptor;
    static bl type12AccessorTable;
    static an type13Descriptor;
    static bl type13AccessorTable;
    static an sampleRecordDescriptor;
    static bl sampleRecordAccessorTable;
    static an envelopeDescriptor;
    static bl envelopeAccessorTable;
    static an type16Descriptor;
    static bl type16AccessorTable;
    static an type17Descriptor;
    static bl type17AccessorTable;
    static an type18Descriptor;
    static bl type18AccessorTable;
    static an type19Descriptor;
    static bl type19AccessorTable;
    static an type20Descriptor;
    static bl type20AccessorTable;
    static an type21Descriptor;
    static bl type21AccessorTable;
    static an type22Descriptor;
    static bl type22AccessorTable;
    static an type23Descriptor;
    static bl type23AccessorTable;

    public static av getDescriptor() {
        return fileDescriptor;
    }

    public static void initialize() {
    }

    // Builds the file descriptor from its serialized parts and its dependencies.
    static {
        String[] descriptorData = new String[] {
                "",
                "",
                "",
                "",
                "",
                ""
        };
        // The callback receives the built root and stores it in fileDescriptor, which is what
        // getDescriptor returns afterwards.
        aw assigner = new DescriptorAssigner14() {
            public com.google.a.ax a(av root) {
                fileDescriptor = root;
                return null;
            }
        };
        // Evaluating these getters initializes the dependency classes before av.a receives their
        // descriptors.
        av[] interdeps = new av[] {
            DependencyDescriptors.getFileDescriptor(), ProtoDescriptors5.getDescriptor()
        };
        // Hands the string parts, dependencies and callback over together; fileDescriptor is
        // assigned only inside the callback.
        av.a(descriptorData, interdeps, assigner);
    }
}
