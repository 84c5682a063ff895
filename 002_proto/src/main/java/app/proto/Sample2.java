/*
 * Holds an optional timestamp (field 1), count (field 2) and size (field 3), each with its own set
 * flag. The write method a(g) and the size method a() check the same has-flags in the same order.
 * Only fields that were set are written and counted, followed by the unknown fields, and the size
 * is stored after its first computation. SampleBuilder2 fills the package-private fields.
 * parseFrom and toBuilder both go through that builder.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Sample2 extends bg {
   private static final Sample2 defaultInstance = new Sample2();
   /**
    * Presence flags such as this one let a value set to 0 be told apart from one that was never
    * set. Only SampleBuilder2's setters turn them on.
    */
   boolean timestampSet;
   long timestamp = 0L;
   boolean countSet;
   int count = 0;
   boolean sizeSet;
   /**
    * This is the message field named size. It is separate from memoizedSize, which holds the
    * serialized length.
    */
   int size = 0;
   /**
    * -1 means the serialized size has not been computed.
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

   Sample2() {
   }

   public static Sample2 getDefaultInstance() {
      return defaultInstance;
   }

   public Sample2 getDefaultInstanceView() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return DescriptorTable.descriptor14;
   }

   // Field accessor table used for reflection.
   protected bl q() {
      return DescriptorTable.accessors14;
   }

   public boolean hasTimestamp() {
      return this.timestampSet;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public boolean hasCount() {
      return this.countSet;
   }

   public int getCount() {
      return this.count;
   }

   public boolean hasSize() {
      return this.sizeSet;
   }

   public int getSize() {
      return this.size;
   }

   public final boolean b() {
      return true;
   }

   // Writes the set fields followed by the unknown fields.
   public void a(g output) {
      // Fields are written in number order, and each only if its flag is set.
      if(this.hasTimestamp()) {
         output.f(1, this.getTimestamp());
      }

      if(this.hasCount()) {
         output.h(2, this.getCount());
      }

      if(this.hasSize()) {
         output.h(3, this.getSize());
      }

      this.c_().a(output);
   }

   // Computes the serialized size once and caches it.
   public int a() {
      int size = this.memoizedSize;
      // A stored size returns immediately, without rechecking the flags.
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.hasTimestamp()) {
            // The "+ 0" begins the total with field 1's share. Fields 2 and 3 then add onto it.
            size = g.c(1, this.getTimestamp()) + 0;
         }

         if(this.hasCount()) {
            size += g.c(2, this.getCount());
         }

         // This uses the size field value, not the running total.
         if(this.hasSize()) {
            size += g.c(3, this.getSize());
         }

         // The unknown fields are counted after the three known fields.
         size += this.c_().a();
         this.memoizedSize = size;
         return size;
      }
   }

   public static Sample2 parseFrom(byte[] data) {
      // Parses through a fresh SampleBuilder2 and finishes with buildChecked, which takes over
      // that builder's result.
      return ((SampleBuilder2)newBuilder().a(data)).buildChecked();
   }

   public static SampleBuilder2 newBuilder() {
      return SampleBuilder2.newBuilder();
   }

   public SampleBuilder2 newBuilderInstance() {
      return newBuilder();
   }

   public static SampleBuilder2 newBuilderFrom(Sample2 prototype) {
      // Copies only the prototype's set fields and unknown fields into a new builder.
      return newBuilder().mergeFromSample(prototype);
   }

   public SampleBuilder2 toBuilder() {
      return newBuilderFrom(this);
   }
}
