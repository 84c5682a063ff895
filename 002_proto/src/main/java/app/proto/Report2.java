/*
 * Holds a repeated list of Event items, a priority gated by flagged, a level gated by verified,
 * and a repeated list of integer codes. The write method a(g) emits them in that order, with the
 * codes written one by one under field 4. The size method a() walks the same parts in the same
 * order and stores the total. BatchBuilder3 creates and fills instances for newBuilder, toBuilder
 * and parseFrom. Both lists start as the shared empty list.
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

public final class Report2 extends bg {
   private static final Report2 defaultInstance = new Report2();
   /**
    * Field 1. It stays the shared empty list until a builder replaces it.
    */
   List<Event> items = Collections.emptyList();
   /**
    * Guard for priority: field 2 is written and counted only while this is true.
    */
   boolean flagged;
   int priority = 0;
   /**
    * Guard for level, used the same way as flagged for field 3.
    */
   boolean verified;
   int level = 0;
   /**
    * Field 4, holding boxed integers, which are unboxed with intValue when written and sized.
    */
   List<Integer> codes = Collections.emptyList();
   /**
    * -1 marks the size as not yet computed.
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

   Report2() {
   }

   public static Report2 getDefaultInstance() {
      return defaultInstance;
   }

   public Report2 getDefaultInstanceView() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return DescriptorTable.descriptor9;
   }

   // Field accessor table used for reflection.
   protected bl q() {
      return DescriptorTable.accessors9;
   }

   public List<Event> getItems() {
      return this.items;
   }

   public int getItemCount() {
      return this.items.size();
   }

   public boolean getFlagged() {
      return this.flagged;
   }

   public int getPriority() {
      return this.priority;
   }

   public boolean getVerified() {
      return this.verified;
   }

   public int getLevel() {
      return this.level;
   }

   public List<Integer> getCodes() {
      return this.codes;
   }

   public final boolean b() {
      return true;
   }

   // Writes the set fields followed by the unknown fields.
   public void a(g output) {
      Iterator<Event> iterator = this.getItems().iterator();

      while(iterator.hasNext()) {
         Event item = iterator.next();
         // Each item is passed as a separate field 1 entry, in list order.
         output.e(1, item);
      }

      // The priority is emitted only when flagged, even when it is 0.
      if(this.getFlagged()) {
         output.h(2, this.getPriority());
      }

      if(this.getVerified()) {
         output.h(3, this.getLevel());
      }

      // Each code becomes its own field 4 entry, so n codes give n entries.
      Iterator<Integer> codeIterator = this.getCodes().iterator();

      while(codeIterator.hasNext()) {
         Integer code = codeIterator.next();
         output.h(4, code.intValue());
      }

      this.c_().a(output);
   }

   // Computes the serialized size once and caches it.
   public int a() {
      int size = 0;
      int cachedSize = this.memoizedSize;
      // A stored size returns before any list is walked.
      if(cachedSize != -1) {
         return cachedSize;
      } else {
         for(Iterator<Event> iterator = this.getItems().iterator(); iterator.hasNext(); ) {
            Event item = iterator.next();
            // Each item's g.c(1, item) amount is added, so the size grows with the number of
            // items.
            size = g.c(1, item) + size;
         }

         if(this.getFlagged()) {
            size += g.c(2, this.getPriority());
         }

         if(this.getVerified()) {
            size += g.c(3, this.getLevel());
         }

         // The codes are sized apart from the fields above: g.c of each value goes into dataSize,
         // and the per-element extra is added afterward.
         int dataSize = 0;

         for(Iterator<Integer> codeIterator = this.getCodes().iterator(); codeIterator.hasNext(); ) {
            Integer code = codeIterator.next();
            dataSize += g.c(code.intValue());
         }

         // Adds the code data plus one unit per code. For example, three codes add dataSize + 3.
         size = size + dataSize + this.getCodes().size() * 1;
         // The unknown fields come last, matching the end of a(g).
         size += this.c_().a();
         this.memoizedSize = size;
         return size;
      }
   }

   public static Report2 parseFrom(byte[] data) {
      // The bytes go into a fresh BatchBuilder3 through a(data), and the result is cast back so
      // that buildStrict can finish it.
      return ((BatchBuilder3)newBuilder().a(data)).buildStrict();
   }

   public static BatchBuilder3 newBuilder() {
      return BatchBuilder3.create();
   }

   public BatchBuilder3 newBuilderInstance() {
      return newBuilder();
   }

   public static BatchBuilder3 newBuilderFrom(Report2 prototype) {
      return newBuilder().mergeFromBatch(prototype);
   }

   public BatchBuilder3 toBuilder() {
      return newBuilderFrom(this);
   }
}
