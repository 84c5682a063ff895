/*
 * Holds a registry value that the static block obtains by passing a string table, eleven
 * dependency registries and a callback to com.google.a.av.a. The callback is the only code that
 * writes the registry field, and getRegistry only reads it. The first call to getRegistry or
 * initialize makes the JVM run the static block, so that block runs before either method body.
 */
package app.proto;

public final class ProviderRegistry {

  /**
   * Because this is a static method, the first call makes the class run its static block before
   * returning. The result is whatever the callback stored, or null if the callback was never
   * invoked.
   */
  public static com.google.a.av getRegistry() {
    return registry;
  }

  // Empty on purpose: calling it forces the static initializer to run.
  public static void initialize() {
  }

  /**
   * Written only by the anonymous callback in the static block, and read through getRegistry.
   */
  private static com.google.a.av registry;

  /**
   * Twenty-two package-private pairs, each pairing a descriptorNN field with the accessorTableNN
   * field of the same number. Other classes in app.proto can read them.
   */
  static com.google.a.an descriptor01;
  static com.google.a.bl accessorTable01;
  static com.google.a.an descriptor02;
  static com.google.a.bl accessorTable02;
  static com.google.a.an descriptor03;
  static com.google.a.bl accessorTable03;
  static com.google.a.an descriptor04;
  static com.google.a.bl accessorTable04;
  static com.google.a.an descriptor05;
  static com.google.a.bl accessorTable05;
  static com.google.a.an descriptor06;
  static com.google.a.bl accessorTable06;
  static com.google.a.an descriptor07;
  static com.google.a.bl accessorTable07;
  static com.google.a.an descriptor08;
  static com.google.a.bl accessorTable08;
  static com.google.a.an descriptor09;
  static com.google.a.bl accessorTable09;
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
  static com.google.a.an descriptor15;
  static com.google.a.bl accessorTable15;
  static com.google.a.an descriptor16;
  static com.google.a.bl accessorTable16;
  static com.google.a.an descriptor17;
  static com.google.a.bl accessorTable17;
  static com.google.a.an descriptor18;
  static com.google.a.bl accessorTable18;
  static com.google.a.an descriptor19;
  static com.google.a.bl accessorTable19;
  static com.google.a.an descriptor20;
  static com.google.a.bl accessorTable20;
  static com.google.a.an descriptor21;
  static com.google.a.bl accessorTable21;
  static com.google.a.an descriptor22;
  static com.google.a.bl accessorTable22;

  static {
    // Thirty-one entries, passed as the first argument to av.a below.
    String[] data = {"",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""};
    // Its a method receives the root value, keeps it in the registry field and returns null.
    ExtensionHolder assigner = new ExtensionHolder() {
      public com.google.a.ax a(com.google.a.av root) {
        registry = root;
        return null;
      }
    };
    // Builds the registry from the serialized data and the registries it depends on.
    com.google.a.av.a(data,
        new com.google.a.av[]{DependencyDescriptors.getFileDescriptor(), ProtoDescriptors3.getDescriptor(),
            ProtoDescriptors5.getDescriptor(), Descriptors3.getDescriptor(),
            ProtoDescriptors.getDescriptor(), ProtoDescriptors4.getDescriptor(),
            ProtoDescriptors6.getDescriptor(), FileDescriptors2.getDescriptor(),
            DescriptorTable.getFileDescriptor(), DescriptorHolder2.getDescriptor(),
            AppProto.getDescriptor()}, assigner);
  }

}
