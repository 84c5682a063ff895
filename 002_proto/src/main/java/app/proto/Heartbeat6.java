/*
 * Defines a message with no declared fields, so its encoded form and its size come only from what
 * c_() holds. a(g) passes output straight to c_(), and a() takes c_().a() once and keeps it in
 * memoizedSize. HeartbeatBuilder5 creates, merges and hands out instances, and defaultInstance is
 * the shared empty one.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Heartbeat6 extends bg {
   private static final Heartbeat6 defaultInstance = new Heartbeat6();
   /**
    * -1 marks the size as not yet computed; the first call to a() replaces it.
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

   Heartbeat6() {
   }

   public static Heartbeat6 getDefaultInstance() {
      return defaultInstance;
   }

   public Heartbeat6 getDefaultInstanceRef() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return ProtoDescriptors6.type16Descriptor;
   }

   protected bl q() {
      return ProtoDescriptors6.type16AccessorTable;
   }

   public final boolean b() {
      return true;
   }

   public void a(g output) {
      this.c_().a(output);
   }

   public int a() {
      int size = this.memoizedSize;
      if (size == -1) {
         size = 0;
         // With no fields, the total is exactly c_().a().
         size += this.c_().a();
         this.memoizedSize = size;
      }

      return size;
   }

   public static Heartbeat6 parseFrom(byte[] data) {
      return ((HeartbeatBuilder5)newBuilder().a(data)).buildOrThrow();
   }

   public static HeartbeatBuilder5 newBuilder() {
      return HeartbeatBuilder5.newInstance();
   }

   public HeartbeatBuilder5 newBuilderInstance() {
      return newBuilder();
   }

   public static HeartbeatBuilder5 newBuilder(Heartbeat6 prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public HeartbeatBuilder5 toBuilder() {
      return newBuilder(this);
   }

   static {
      // Calling into ProtoDescriptors6 when this class loads makes the JVM initialize that class
      // before getDescriptor or q read its fields.
      ProtoDescriptors6.getDescriptor();
      ProtoDescriptors6.initialize();
   }
}
