/*
 * Message with one optional int, interval, plus a flag that records whether it was set;
 * HeartbeatBuilder writes both fields directly. a(g) emits interval as field 1 when it is set,
 * then c_(). a() computes the matching length once and caches it in memoizedSize. b() is always
 * true, so buildChecked in parseFrom never rejects a decoded Heartbeat for a missing field.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Heartbeat extends bg {
   private static final Heartbeat defaultInstance = new Heartbeat();
   boolean intervalSet;
   /**
    * Stays 0 when unset; check hasInterval to tell a real 0 from absence.
    */
   int interval = 0;
   /**
    * -1 means no size is cached yet; the first call to a() fills it in.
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

   Heartbeat() {
   }

   public static Heartbeat getDefaultInstance() {
      return defaultInstance;
   }

   public Heartbeat getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return DependencyDescriptors.descriptor19;
   }

   protected bl q() {
      return DependencyDescriptors.accessorTable19;
   }

   public boolean hasInterval() {
      return this.intervalSet;
   }

   public int getInterval() {
      return this.interval;
   }

   /**
    * Nothing is required, so every instance counts as complete.
    */
   public final boolean b() {
      return true;
   }

   public void a(g output) {
      if(this.hasInterval()) {
         output.h(1, this.getInterval());
      }

      this.c_().a(output);
   }

   public int a() {
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.hasInterval()) {
            size = 0 + g.c(1, this.getInterval());
         }

         size += this.c_().a();
         this.memoizedSize = size;
         return size;
      }
   }

   public static Heartbeat parseFrom(byte[] data) {
      return ((HeartbeatBuilder)newBuilder().a(data)).buildChecked();
   }

   public static HeartbeatBuilder newBuilder() {
      return HeartbeatBuilder.create();
   }

   public HeartbeatBuilder newBuilderForType() {
      return newBuilder();
   }

   public static HeartbeatBuilder toBuilder(Heartbeat prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public HeartbeatBuilder toBuilder() {
      return toBuilder(this);
   }

   static {
      // On class load, DependencyDescriptors is set up, getFileDescriptor first and then init,
      // before descriptor19 or accessorTable19 are read.
      DependencyDescriptors.getFileDescriptor();
      DependencyDescriptors.init();
   }
}
