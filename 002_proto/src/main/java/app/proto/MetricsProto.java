/*
 * Keeps the static file descriptor: the static initializer passes the embedded descriptor data to
 * com.google.a.av.a, along with an anonymous MetricsProtoAssigner whose a() stores the root it
 * receives.
 */
package app.proto;

@SuppressWarnings("PMD")
public final class MetricsProto {
  static com.google.a.an tagDescriptor;
  static com.google.a.bl tagFieldAccessorTable;

  public static com.google.a.av
      getDescriptor() {
    return descriptor;
  }
  private static com.google.a.av
      descriptor;
  static {
    final String[] descriptorData = {
      ""
    };
    // descriptor is assigned only in this callback, so getDescriptor returns null until the
    // callback runs.
    final MetricsProtoAssigner assigner = new MetricsProtoAssigner() {
      public com.google.a.ax a(com.google.a.av root) {
        descriptor = root;
        return null;
      }
    };

    com.google.a.av.a(
      descriptorData, new com.google.a.av[] {}, assigner);
  }


  // No extensions are registered.
  public static void registerAllExtensions() {
  }
}
