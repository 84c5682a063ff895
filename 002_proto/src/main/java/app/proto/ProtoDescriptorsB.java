/*
 * Holds descriptor state read by Counter2 and EmptyMessage7. Its static block hands
 * descriptorData, six dependency descriptors and an assigner to av.a.
 */
package app.proto;

public final class ProtoDescriptorsB {
  public static void registerAllExtensions() {
  }
  static com.google.a.an
    recordDescriptor;
  static
    com.google.a.bl
      recordAccessorTable;
  static com.google.a.an
    nameDescriptor;
  static
    com.google.a.bl
      nameAccessorTable;
  private static com.google.a.av
    fileDescriptorB;
  public static com.google.a.av
      getDescriptor() {
    return fileDescriptorB;
  }
  static {
    String[] descriptorData = {"",
      "",
      ""};
    DescriptorAssignerB assigner =
      new DescriptorAssignerB() {
        public com.google.a.ax a(com.google.a.av root) {
          // This is the only write to fileDescriptorB, so getDescriptor returns null until this
          // method runs.
          fileDescriptorB = root;
          return null;
        }
      };
    // Array elements are evaluated left to right before av.a is called, so each listed class is
    // initialized first through its static call.
    com.google.a.av.
      a(descriptorData, new com.google.a.av[] {
        app.proto.ProviderRegistry.getRegistry(),
        app.proto.ProtoDescriptors5.getDescriptor(),
        app.proto.ConfigProto.getDescriptor(),
        app.proto.ProtoDescriptors3.getDescriptor(),
        app.proto.DescriptorHolder2.getDescriptor(),
        app.proto.DependencyDescriptors.getFileDescriptor(),
      }, assigner);
  }
}
