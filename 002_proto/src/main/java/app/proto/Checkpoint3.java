/*
 * Carries two optional int fields, revision as field 1 and index as field 2, each paired with a
 * has-flag that records whether it was set. CheckpointBuilder2 fills these fields directly, so a
 * built message is the builder's own object. a(g) writes only the fields whose flag is set and
 * then passes output to c_(). a() sums the same parts once and caches the total in memoizedSize. A
 * field set to 0 is still written when its flag is true, while an unset field reads as 0 and is
 * left out.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Checkpoint3 extends bg {
   private static final Checkpoint3 defaultInstance = new Checkpoint3();
   /**
    * Set by CheckpointBuilder2.setRevision; it tells an explicit 0 apart from an absent revision.
    */
   boolean hasRevision;
   int revision = 0;
   boolean hasIndex;
   int index = 0;
   /**
    * -1 means the size is not yet computed; the first call to a() fills it in.
    */
   private int memoizedSize = -1;

   public bs t() {
      return newBuilderInstance();
   }

   public br u() {
      return getDefaultInstanceRef();
   }

   public bu v() {
      return toBuilder();
   }

   Checkpoint3() {
   }

   public static Checkpoint3 getDefaultInstance() {
      return defaultInstance;
   }

   public Checkpoint3 getDefaultInstanceRef() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return ProtoDescriptors6.type17Descriptor;
   }

   protected bl q() {
      return ProtoDescriptors6.type17AccessorTable;
   }

   public boolean hasRevision() {
      return this.hasRevision;
   }

   public int getRevision() {
      return this.revision;
   }

   public boolean hasIndex() {
      return this.hasIndex;
   }

   public int getIndex() {
      return this.index;
   }

   public final boolean b() {
      return true;
   }

   public void a(g output) {
      // Fields go out in ascending field number, revision before index.
      if (this.hasRevision()) {
         output.h(1, this.getRevision());
      }

      if (this.hasIndex()) {
         output.h(2, this.getIndex());
      }

      this.c_().a(output);
   }

   public int a() {
      int size = this.memoizedSize;
      if (size == -1) {
         size = 0;
         if (this.hasRevision()) {
            // The size is added only for flagged fields, matching what a(g) writes.
            size += g.c(1, this.getRevision());
         }

         if (this.hasIndex()) {
            size += g.c(2, this.getIndex());
         }

         size += this.c_().a();
         this.memoizedSize = size;
      }

      return size;
   }

   public static Checkpoint3 parseFrom(byte[] data) {
      return ((CheckpointBuilder2)newBuilder().a(data)).buildOrThrow();
   }

   public static CheckpointBuilder2 newBuilder() {
      return CheckpointBuilder2.newInstance();
   }

   public CheckpointBuilder2 newBuilderInstance() {
      return newBuilder();
   }

   public static CheckpointBuilder2 newBuilder(Checkpoint3 prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public CheckpointBuilder2 toBuilder() {
      return newBuilder(this);
   }

   static {
      // Calling into ProtoDescriptors6 at class load makes the JVM initialize that class before
      // its descriptor fields are read here.
      ProtoDescriptors6.getDescriptor();
      ProtoDescriptors6.initialize();
   }
}
