/*
 * Holds a timestamp and an active flag, each gated by its own boolean: enabled gates timestamp and
 * flagged gates active. The write method a(g) and the size method a() test the same two guards in
 * the same order, so a value is written and counted only when its guard is true. The size is
 * computed once and then reused. Instances come from OptionBuilder through newBuilder, toBuilder
 * or parseFrom. When the class is initialized, the static block calls
 * MessageDescriptors.getDescriptor() and then registerAllExtensions().
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Checkpoint2 extends bg {
   /**
    * Shared empty instance: every getDefaultInstance call and u() return this same object.
    */
   private static final Checkpoint2 defaultInstance = new Checkpoint2();
   /**
    * Guard for timestamp. It is package-private so a builder in app.proto can set it directly.
    * While it is false, timestamp is neither written nor counted in the size.
    */
   boolean enabled;
   long timestamp = 0L;
   /**
    * Guard for active, used the same way that enabled guards timestamp.
    */
   boolean flagged;
   boolean active = false;
   /**
    * -1 means the size has not been computed yet. After the first a() call it holds the stored
    * total.
    */
   private int memoizedSize = -1;

   static {
      MessageDescriptors.getDescriptor();
      MessageDescriptors.registerAllExtensions();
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

   Checkpoint2() {
   }

   public static Checkpoint2 getDefaultInstance() {
      return defaultInstance;
   }

   public Checkpoint2 getDefaultInstanceView() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return MessageDescriptors.nodeAccessorG;
   }

   // Field accessor table used for reflection.
   protected bl q() {
      return MessageDescriptors.nodeFieldH;
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public boolean getFlagged() {
      return this.flagged;
   }

   public boolean getActive() {
      return this.active;
   }

   public final boolean b() {
      return true;
   }

   // Writes the set fields followed by the unknown fields.
   public void a(g output) {
      // Field 1 is emitted only while enabled is true, even when timestamp is 0.
      if(this.getEnabled()) {
         output.f(1, this.getTimestamp());
      }

      if(this.getFlagged()) {
         output.b(2, this.getActive());
      }

      this.c_().a(output);
   }

   // Computes the serialized size once and caches it.
   public int a() {
      // If a cached value exists it is returned at once, and none of the guards are checked again.
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.getEnabled()) {
            // The "+ 0" starts the running total at this field's share, so the next guarded field
            // adds onto it.
            size = g.c(1, this.getTimestamp()) + 0;
         }

         if(this.getFlagged()) {
            size += g.a(2, this.getActive());
         }

         // The unknown fields are counted last, matching their position at the end of a(g).
         size += this.c_().a();
         this.memoizedSize = size;
         return size;
      }
   }

   public static Checkpoint2 parseFrom(byte[] data) {
      // The bytes go into a fresh builder through a(data). The result is cast back to
      // OptionBuilder so that buildStrict can produce the finished message.
      return ((OptionBuilder)newBuilder().a(data)).buildStrict();
   }

   public static OptionBuilder newBuilder() {
      return OptionBuilder.create();
   }

   public OptionBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static OptionBuilder newBuilderFrom(Checkpoint2 prototype) {
      // Starts from an empty builder and merges the prototype into it, so the prototype itself is
      // left untouched.
      return newBuilder().mergeOption(prototype);
   }

   public OptionBuilder toBuilder() {
      return newBuilderFrom(this);
   }
}
