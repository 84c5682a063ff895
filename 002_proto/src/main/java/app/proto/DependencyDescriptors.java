/*
 * Builds one root object while the class is being initialized, and exposes it through
 * getFileDescriptor. The static block passes the string chunks, an empty dependency array and a
 * callback to the static method av.a. The callback stores the root it is given into
 * fileDescriptor. The static block and the callback are the only code shown that writes
 * fileDescriptor, and the numbered descriptor and accessor fields are declared here but never
 * assigned.
 */
package app.proto;

public final class DependencyDescriptors {

  static com.google.a.an descriptor1;
  static com.google.a.bl accessorTable1;
  static com.google.a.an descriptor2;
  static com.google.a.bl accessorTable2;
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
  static com.google.a.an descriptor15;

  static com.google.a.bl accessorTable14;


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
  static com.google.a.an descriptor23;
  static com.google.a.bl accessorTable23;
  static com.google.a.an descriptor24;
  static com.google.a.bl accessorTable24;
  static com.google.a.an descriptor25;
  static com.google.a.bl accessorTable25;
  static com.google.a.an descriptor26;
  static com.google.a.bl accessorTable26;
  static com.google.a.an descriptor27;

  static com.google.a.bl accessorTable27;

  /**
   * The body is empty, so a call only forces this class to load and initialize, and that runs the
   * static block once.
   */
  public static void init() {
  }

  /**
   * Stays null until the callback in the static block stores the root, so a read that comes
   * earlier returns null.
   */
  private static com.google.a.av fileDescriptor;

  public static com.google.a.av getFileDescriptor() {
    return fileDescriptor;
  }

  // Builds the file descriptor from its serialized form, with no dependencies.
  static {
    // The chunks go to av.a as one array in this order, so their order matters.
    String[] descriptorData = {
            "" +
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
    };
    // Anonymous subclass whose a method keeps the root it receives and returns null.
    DescriptorAssigner2 assigner = new DescriptorAssigner2() {
      public com.google.a.ax a(com.google.a.av root) {
        fileDescriptor = root;
        return null;
      }
    };
    // The empty array means no other av roots are supplied to av.a.
    com.google.a.av.a(descriptorData,
            new com.google.a.av[]{
            }, assigner);
  }
}
