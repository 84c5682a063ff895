/*
 * Holds file-level descriptor state read by Settings9. The static block passes descriptorData, an
 * empty dependency array and an assigner to av.a.
 */
package app.proto;

public final class ProtoDescriptorsA {
  public static void registerAllExtensions() {
  }
  static com.google.a.an
    descriptor;
  static
    com.google.a.bl
      fieldAccessorTable;
  private static com.google.a.av
    fileDescriptor;
  public static com.google.a.av
      getDescriptor() {
    return fileDescriptor;
  }
  static {
    String[] descriptorData = {"",
      ""};
    DescriptorAssignerA assigner =
      new DescriptorAssignerA() {
        public com.google.a.ax a(com.google.a.av root) {
          // This is the only write to fileDescriptor, so getDescriptor returns null until this
          // method has run.
          fileDescriptor = root;
          return null;
        }
      };
    com.google.a.av.
      a(descriptorData, new com.google.a.av[] {
      }, assigner);
  }
}
