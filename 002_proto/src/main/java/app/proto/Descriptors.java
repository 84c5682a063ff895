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
    ExtensionHolder internalDescriptorAssigner = new ExtensionHolder();
    com.google.a.av
      .a(descriptorData,
        new com.google.a.av[] {  }, internalDescriptorAssigner);
  }
  
}
