/*
 * Message with one optional int, limit, whose presence the limitSet flag tracks; ThrottleBuilder
 * fills both fields. a(g) writes limit as field 1 only when it is set, and then c_(). a() sums the
 * same parts once and caches the total in memoizedSize. b() always returns true because nothing is
 * required, so buildChecked in parseFrom accepts any decoded Throttle, with or without a limit.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Throttle extends bg {
   private static final Throttle defaultInstance = new Throttle();
   boolean limitSet;
   /**
    * Reads as 0 when absent; hasLimit separates that case from an explicit 0.
    */
   int limit = 0;
   /**
    * -1 until a() first runs; later calls return the cached value.
    */
   private int memoizedSize = -1;

   public bs t() {
      return this.newBuilderForType();
   }

   public br u() {
      return this.getDefaultInstanceForType();
   }

   public bu v() {
      return this.toBuilder();
   }

   Throttle() {
   }

   public static Throttle getDefaultInstance() {
      return defaultInstance;
   }

   public Throttle getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return DependencyDescriptors.descriptor23;
   }

   protected bl q() {
      return DependencyDescriptors.accessorTable23;
   }

   public boolean hasLimit() {
      return this.limitSet;
   }

   public int getLimit() {
      return this.limit;
   }

   /**
    * No field is required, so every instance counts as complete.
    */
   public final boolean b() {
      return true;
   }

   public void a(g output) {
      if(this.hasLimit()) {
         output.h(1, this.getLimit());
      }

      this.c_().a(output);
   }

   public int a() {
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.hasLimit()) {
            size = 0 + g.c(1, this.getLimit());
         }

         size += this.c_().a();
         this.memoizedSize = size;
         return size;
      }
   }

   public static Throttle parseFrom(byte[] data) {
      return ((ThrottleBuilder)newBuilder().a(data)).buildChecked();
   }

   public static ThrottleBuilder newBuilder() {
      return ThrottleBuilder.create();
   }

   public ThrottleBuilder newBuilderForType() {
      return newBuilder();
   }

   public static ThrottleBuilder toBuilder(Throttle prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public ThrottleBuilder toBuilder() {
      return toBuilder(this);
   }

   static {
      // Class loading prepares DependencyDescriptors, calling getFileDescriptor before init,
      // before descriptor23 and accessorTable23 are read.
      DependencyDescriptors.getFileDescriptor();
      DependencyDescriptors.init();
   }
}
