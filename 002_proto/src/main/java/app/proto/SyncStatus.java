/*
 * Carries five optional fields: a long timestamp as field 1, and int count, limit, offset and
 * flags as fields 2 to 5. Each has a has-flag that SyncStatusBuilder raises when it sets the
 * value. a(g) writes only the flagged fields, in field-number order, using output.f for the long
 * and output.h for the ints, then passes output to c_(). a() adds the matching g.c terms and
 * c_().a() once and caches the sum in memoizedSize. Unset fields read as 0 and are left out of
 * both the output and the size.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class SyncStatus extends bg {
   private static final SyncStatus defaultInstance = new SyncStatus();
   /**
    * The flags are package-private so SyncStatusBuilder can set them directly. True means the
    * paired value was set, even if it was set to 0.
    */
   boolean hasTimestamp;
   long timestamp = 0L;
   boolean hasCount;
   int count = 0;
   boolean hasLimit;
   int limit = 0;
   boolean hasOffset;
   int offset = 0;
   boolean hasFlags;
   int flags = 0;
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

   SyncStatus() {
   }

   public static SyncStatus getDefaultInstance() {
      return defaultInstance;
   }

   public SyncStatus getDefaultInstanceRef() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return ProtoDescriptors6.type12Descriptor;
   }

   protected bl q() {
      return ProtoDescriptors6.type12AccessorTable;
   }

   public boolean hasTimestamp() {
      return this.hasTimestamp;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public boolean hasCount() {
      return this.hasCount;
   }

   public int getCount() {
      return this.count;
   }

   public boolean hasLimit() {
      return this.hasLimit;
   }

   public int getLimit() {
      return this.limit;
   }

   public boolean hasOffset() {
      return this.hasOffset;
   }

   public int getOffset() {
      return this.offset;
   }

   public boolean hasFlags() {
      return this.hasFlags;
   }

   public int getFlags() {
      return this.flags;
   }

   public final boolean b() {
      return true;
   }

   public void a(g output) {
      // Fields go out in ascending field number, with timestamp first and flags last.
      if (this.hasTimestamp()) {
         output.f(1, this.getTimestamp());
      }

      if (this.hasCount()) {
         output.h(2, this.getCount());
      }

      if (this.hasLimit()) {
         output.h(3, this.getLimit());
      }

      if (this.hasOffset()) {
         output.h(4, this.getOffset());
      }

      if (this.hasFlags()) {
         output.h(5, this.getFlags());
      }

      this.c_().a(output);
   }

   public int a() {
      int size = this.memoizedSize;
      if (size == -1) {
         size = 0;
         if (this.hasTimestamp()) {
            // The long timestamp is sized with its own g.c overload, as a(g) writes it with
            // output.f rather than output.h.
            size += g.c(1, this.getTimestamp());
         }

         if (this.hasCount()) {
            size += g.c(2, this.getCount());
         }

         if (this.hasLimit()) {
            size += g.c(3, this.getLimit());
         }

         if (this.hasOffset()) {
            size += g.c(4, this.getOffset());
         }

         if (this.hasFlags()) {
            size += g.c(5, this.getFlags());
         }

         size += this.c_().a();
         this.memoizedSize = size;
      }

      return size;
   }

   public static SyncStatus parseFrom(byte[] data) {
      return ((SyncStatusBuilder)newBuilder().a(data)).buildOrThrow();
   }

   public static SyncStatusBuilder newBuilder() {
      return SyncStatusBuilder.newInstance();
   }

   public SyncStatusBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static SyncStatusBuilder newBuilder(SyncStatus prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public SyncStatusBuilder toBuilder() {
      return newBuilder(this);
   }

   static {
      // Calling into ProtoDescriptors6 when this class loads makes the JVM initialize that class
      // before its descriptor fields are read here.
      ProtoDescriptors6.getDescriptor();
      ProtoDescriptors6.initialize();
   }
}
