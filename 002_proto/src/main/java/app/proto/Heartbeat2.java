/*
 * Holds one optional timestamp and records whether it was set, using timestampSet. The write
 * method a(g) and the size method a() both check hasTimestamp before they touch field 1, and both
 * put the unknown fields last. The size is stored after its first computation. HeartbeatBuilder2
 * fills the package-private fields. parseFrom and toBuilder both go through that builder.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Heartbeat2 extends bg {
   private static final Heartbeat2 defaultInstance = new Heartbeat2();
   /**
    * Set to true by HeartbeatBuilder2.setTimestamp. It lets an explicit 0 be told apart from "not
    * set", so an explicit 0 is still written.
    */
   boolean timestampSet;
   long timestamp = 0L;
   /**
    * -1 marks "not computed". a() replaces it with the total on its first call.
    */
   private int memoizedSize = -1;

   static {
      DescriptorTable.getFileDescriptor();
      DescriptorTable.initialize();
   }

   // Library-facing overrides that delegate to the typed implementations below.
   public bs t() {
      return this.newBuilderInstance();
   }

   public br u() {
      return this.getDefaultInstanceView();
   }

   public bu v() {
      return this.toBuilder();
   }

   Heartbeat2() {
   }

   public static Heartbeat2 getDefaultInstance() {
      return defaultInstance;
   }

   public Heartbeat2 getDefaultInstanceView() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return DescriptorTable.descriptor8;
   }

   // Field accessor table used for reflection.
   protected bl q() {
      return DescriptorTable.accessors8;
   }

   public boolean hasTimestamp() {
      return this.timestampSet;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public final boolean b() {
      return true;
   }

   // Writes the set fields followed by the unknown fields.
   public void a(g output) {
      // Field 1 is written only when a timestamp was set, so an unset timestamp adds nothing to
      // the output.
      if(this.hasTimestamp()) {
         output.f(1, this.getTimestamp());
      }

      this.c_().a(output);
   }

   // Computes the serialized size once and caches it.
   public int a() {
      int size = this.memoizedSize;
      // A stored size is returned directly, and the field is not looked at again.
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.hasTimestamp()) {
            size += g.c(1, this.getTimestamp());
         }

         // The unknown fields add their own size after the known field, in the same order that
         // a(g) writes them.
         size += this.c_().a();
         this.memoizedSize = size;
         return size;
      }
   }

   public static Heartbeat2 parseFrom(byte[] data) {
      // Parses through a fresh builder and finishes with buildChecked. The builder's result is
      // handed over, and the builder cannot build again.
      return ((HeartbeatBuilder2)newBuilder().a(data)).buildChecked();
   }

   public static HeartbeatBuilder2 newBuilder() {
      return HeartbeatBuilder2.newBuilder();
   }

   public HeartbeatBuilder2 newBuilderInstance() {
      return newBuilder();
   }

   public static HeartbeatBuilder2 newBuilderFrom(Heartbeat2 prototype) {
      // Merges the prototype into a new builder. Because the prototype is read only, the instance
      // behind toBuilder stays unchanged.
      return newBuilder().mergeFromHeartbeat(prototype);
   }

   public HeartbeatBuilder2 toBuilder() {
      return newBuilderFrom(this);
   }
}
