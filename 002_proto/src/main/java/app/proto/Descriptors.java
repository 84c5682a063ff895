/*
 * Exposes one static com.google.a.av, which the anonymous ExtensionHolder's a method stores from
 * the root it receives once it is passed to av.a during class initialization.
 */
package app.proto;

public final class Descriptors {
  private static com.google.a.av descriptor;
  public static com.google.a.av
      getDescriptor() {
    return descriptor;
  }
  static {
    String[] descriptorData = {
      "",
      ""
    };
    ExtensionHolder internalDescriptorAssigner = new ExtensionHolder() {
      public com.google.a.ax a(com.google.a.av root) {
        descriptor = root;
        return null;
      }
    };
    com.google.a.av
      .a(descriptorData,
        new com.google.a.av[] {  }, internalDescriptorAssigner);
  }
  
}
