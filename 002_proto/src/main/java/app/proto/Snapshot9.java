/*
 * Holds a repeated list of Config7 entries as field 1 and an optional int version as field 2 with
 * a has-flag, and is built by SnapshotBuilder8. a(g) writes every entry with field number 1 in
 * list order, then the version if it is flagged, and then passes output to c_(). a() sums the same
 * parts once and caches the total in memoizedSize. The list is Collections.emptyList() until a
 * builder adds to it, and buildPartial wraps a non-empty list as unmodifiable.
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

public final class Snapshot9 extends bg {
   private static final Snapshot9 defaultInstance = new Snapshot9();
   /**
    * Never null; package-private so SnapshotBuilder8 can swap it for its own list and then wrap
    * it.
    */
   List<Config7> entries;
   /**
    * Set only through SnapshotBuilder8.setVersion; it separates an explicit 0 from an absent
    * version.
    */
   boolean hasVersion;
   int version;
   /**
    * -1 marks the size as not yet computed.
    */
   private int memoizedSize;

   public bs t() {
      return newBuilderInstance();
   }

   public br u() {
      return getDefaultInstanceRef();
   }

   public bu v() {
      return toBuilder();
   }

   Snapshot9() {
      this.entries = Collections.emptyList();
      this.version = 0;
      this.memoizedSize = -1;
   }

   public static Snapshot9 getDefaultInstance() {
      return defaultInstance;
   }

   public Snapshot9 getDefaultInstanceRef() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return ProtoDescriptors6.recordDescriptor;
   }

   protected bl q() {
      return ProtoDescriptors6.recordAccessorTable;
   }

   public List<Config7> getEntriesList() {
      return this.entries;
   }

   public boolean hasVersion() {
      return this.hasVersion;
   }

   public int getVersion() {
      return this.version;
   }

   public final boolean b() {
      return true;
   }

   public void a(g output) {
      Iterator<Config7> iterator = this.getEntriesList().iterator();

      while(iterator.hasNext()) {
         Config7 element = iterator.next();
         output.e(1, element);
      }

      if (this.hasVersion()) {
         output.h(2, this.getVersion());
      }

      this.c_().a(output);
   }

   public int a() {
      int size = this.memoizedSize;
      if (size == -1) {
         size = 0;

         Config7 element;
         // Each entry adds one g.c(1, element) term, matching the one output.e(1, element) call
         // per entry in a(g).
         for(Iterator<Config7> iterator = this.getEntriesList().iterator(); iterator.hasNext(); size += g.c(1, element)) {
            element = iterator.next();
         }

         if (this.hasVersion()) {
            size += g.c(2, this.getVersion());
         }

         size += this.c_().a();
         this.memoizedSize = size;
      }

      return size;
   }

   public static Snapshot9 parseFrom(byte[] data) {
      return ((SnapshotBuilder8)newBuilder().a(data)).buildOrThrow();
   }

   public static SnapshotBuilder8 newBuilder() {
      return SnapshotBuilder8.newInstance();
   }

   public SnapshotBuilder8 newBuilderInstance() {
      return newBuilder();
   }

   public static SnapshotBuilder8 newBuilder(Snapshot9 prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public SnapshotBuilder8 toBuilder() {
      return newBuilder(this);
   }

   static {
      // Calling into ProtoDescriptors6 at class load makes the JVM initialize that class before
      // recordDescriptor or recordAccessorTable is read.
      ProtoDescriptors6.getDescriptor();
      ProtoDescriptors6.initialize();
   }
}
