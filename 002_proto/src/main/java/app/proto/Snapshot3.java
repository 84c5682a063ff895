/*
 * Holds four scalar numbers, a repeated list of Entry records and an optional Settings3 payload,
 * with a presence flag for each scalar; SnapshotBuilder3 fills these fields directly. b() requires
 * the four scalars and every listed Entry to be complete. a(g) writes the scalars as fields 1 to
 * 4, each entry as field 5 and the payload as field 6. a() computes the matching size in the same
 * order and caches it. parseFrom runs the bytes through SnapshotBuilder3 and its buildChecked.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Snapshot3 extends bg {
   private static final Snapshot3 defaultInstance = new Snapshot3();
   boolean hasVersion;
   boolean hasTimestamp;
   boolean hasSize;
   boolean hasCount;
   boolean hasPayload;
   long version = 0L;
   long timestamp = 0L;
   long size = 0L;
   int count = 0;
   /**
    * Starts as the shared empty list, so getEntriesList never returns null. Builders swap in their
    * own list before adding.
    */
   List<Entry> entries = Collections.emptyList();
   /**
    * Default payload, so getPayload is non-null even when hasPayload is false.
    */
   Settings3 payload = Settings3.defaultInstance();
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

   Snapshot3() {
   }

   public static Snapshot3 getDefaultInstance() {
      return defaultInstance;
   }

   public Snapshot3 getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return DependencyDescriptors.descriptor11;
   }

   protected bl q() {
      return DependencyDescriptors.accessorTable11;
   }

   public boolean hasVersion() {
      return this.hasVersion;
   }

   public long getVersion() {
      return this.version;
   }

   public boolean hasTimestamp() {
      return this.hasTimestamp;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public boolean hasSize() {
      return this.hasSize;
   }

   public long getSize() {
      return this.size;
   }

   public boolean hasCount() {
      return this.hasCount;
   }

   public int getCount() {
      return this.count;
   }

   /**
    * Returns the stored list itself. On a built message, that is either the read-only wrapper from
    * SnapshotBuilder3.buildUnchecked or the original empty list.
    */
   public List<Entry> getEntriesList() {
      return this.entries;
   }

   public boolean hasPayload() {
      return this.hasPayload;
   }

   public Settings3 getPayload() {
      return this.payload;
   }

   /**
    * Checks the four required flags in order, then walks the entries. The loop returns true once
    * the iterator is exhausted and false at the first Entry whose b() is false. Example: entries
    * [complete, missing hasStamp] gives false, and an empty list gives true. payload is not
    * checked.
    */
   public final boolean b() {
      if(!this.hasVersion) {
         return false;
      } else if(!this.hasTimestamp) {
         return false;
      } else if(!this.hasSize) {
         return false;
      } else if(!this.hasCount) {
         return false;
      } else {
         Iterator<Entry> iterator = this.getEntriesList().iterator();

         Entry element;
         do {
            if(!iterator.hasNext()) {
               return true;
            }

            element = iterator.next();
         } while(element.b());

         return false;
      }
   }

   public void a(g output) {
      if(this.hasVersion()) {
         output.f(1, this.getVersion());
      }

      if(this.hasTimestamp()) {
         output.f(2, this.getTimestamp());
      }

      if(this.hasSize()) {
         output.f(3, this.getSize());
      }

      if(this.hasCount()) {
         output.h(4, this.getCount());
      }

      // Entries are written one by one under field 5 in list order, so their sequence is kept.
      Iterator<Entry> iterator = this.getEntriesList().iterator();

      while(iterator.hasNext()) {
         Entry element = iterator.next();
         output.e(5, element);
      }

      if(this.hasPayload()) {
         output.e(6, this.getPayload());
      }

      this.c_().a(output);
   }

   public int a() {
      // This local size shadows the size field; the field is read only through getSize().
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.hasVersion()) {
            size = 0 + g.c(1, this.getVersion());
         }

         if(this.hasTimestamp()) {
            size += g.c(2, this.getTimestamp());
         }

         if(this.hasSize()) {
            size += g.c(3, this.getSize());
         }

         if(this.hasCount()) {
            size += g.c(4, this.getCount());
         }

         Entry element;
         // Adds one term per entry. The increment sits in the loop header, so the body only
         // fetches the next element.
         for(Iterator<Entry> iterator = this.getEntriesList().iterator(); iterator.hasNext(); size += g.c(5, element)) {
            element = iterator.next();
         }

         if(this.hasPayload()) {
            size += g.c(6, this.getPayload());
         }

         size += this.c_().a();
         this.memoizedSize = size;
         return size;
      }
   }

   public static Snapshot3 parseFrom(byte[] data) {
      return ((SnapshotBuilder3)newBuilder().a(data)).buildChecked();
   }

   public static SnapshotBuilder3 newBuilder() {
      return SnapshotBuilder3.create();
   }

   public SnapshotBuilder3 newBuilderForType() {
      return newBuilder();
   }

   public static SnapshotBuilder3 toBuilder(Snapshot3 prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public SnapshotBuilder3 toBuilder() {
      return toBuilder(this);
   }

   static {
      // On class load, DependencyDescriptors is set up, getFileDescriptor then init, before
      // descriptor11 and accessorTable11 are read.
      DependencyDescriptors.getFileDescriptor();
      DependencyDescriptors.init();
   }
}
