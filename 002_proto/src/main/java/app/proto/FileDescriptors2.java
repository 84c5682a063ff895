/*
 * Keeps static descriptor and accessor-table slots for message classes. When the class first
 * initializes, it passes the descriptor string array, an empty av array and an anonymous
 * DescriptorAssigner9 to av.a. That assigner's a(av) stores the root it receives into the private
 * descriptor field and returns null, and getDescriptor reads it back.
 */
package app.proto;

import com.google.a.an;
import com.google.a.av;
import com.google.a.bl;

public final class FileDescriptors2
{
    static an settingsDescriptor;
    static bl settingsFieldAccessorTable;
    static an metricsDescriptor;
    static bl metricsFieldAccessorTable;
    static an extraDescriptor1;
    static bl extraAccessorTable1;

    static an extraDescriptor2;
    static bl extraAccessorTable2;

    static an extraDescriptor3;
    static bl extraAccessorTable3;

    static an extraDescriptor4;
    static bl extraAccessorTable4;

    static an extraDescriptor5;
    static bl extraAccessorTable5;

    static an extraDescriptor6;
    static bl extraAccessorTable6;

    static an extraDescriptor7;
    static bl extraAccessorTable7;

     /**
      * Written only by the assigner callback, and null until av.a invokes it.
      */
     private static av descriptor;

    // Builds the file descriptor from the serialized descriptor data.
    static
    {
      String[] descriptorData = new String[] {
      "",
      "",
      "",
      "",
      "",
      "",
      ""
      };
      DescriptorAssigner9 assigner = new DescriptorAssigner9() {
          public com.google.a.ax a(av root) {
              descriptor = root;
              return null;
          }
      };
      com.google.a.av.a(descriptorData, new com.google.a.av[0], assigner);
    }

    /**
     * Any static call here runs the class initializer first.
     */
    public static av getDescriptor()
   {
   return descriptor;
   }

    // Called by the message classes only to make sure the static initializer has run.
    public static void internalForceInit()
   {
   }

}
