/*
 * Holds a repeated list of Metrics records under field 1. The write method a(g) emits each record
 * in list order, and the size method a() adds up each record's share. Both put the unknown fields
 * at the end, and the size is stored after its first computation. RecordListBuilder fills the
 * package-private records list. parseFrom, newBuilderFrom and toBuilder all go through that
 * builder.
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

public final class RecordList extends bg {
   private static final RecordList defaultInstance = new RecordList();
   /**
    * Starts as the shared empty list. RecordListBuilder swaps it for an ArrayList on the first
    * add, and for an unmodifiable view when building.
    */
   List<Metrics> records = Collections.emptyList();
   /**
    * -1 means no size has been stored yet.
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

   RecordList() {
   }

   public static RecordList getDefaultInstance() {
      return defaultInstance;
   }

   public RecordList getDefaultInstanceView() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return DescriptorTable.descriptor15;
   }

   // Field accessor table used for reflection.
   protected bl q() {
      return DescriptorTable.accessors15;
   }

   public List<Metrics> getRecords() {
      return this.records;
   }

   public int getRecordCount() {
      // Counts the elements in the current list, which is 0 for the default instance.
      return this.records.size();
   }

   public final boolean b() {
      return true;
   }

   // Writes the records followed by the unknown fields.
   public void a(g output) {
      // Each record is passed to output as its own field 1 entry, in list order, so an empty list
      // writes nothing before the unknown fields.
      Iterator<Metrics> iterator = this.getRecords().iterator();

      while(iterator.hasNext()) {
         Metrics record = iterator.next();
         output.e(1, record);
      }

      this.c_().a(output);
   }

   // Computes the serialized size once and caches it.
   public int a() {
      int size = 0;
      // The stored size is checked before the loop, so the records are walked only once per
      // instance.
      int cachedSize = this.memoizedSize;
      if(cachedSize != -1) {
         return cachedSize;
      } else {
         for(Iterator<Metrics> iterator = this.getRecords().iterator(); iterator.hasNext(); ) {
            Metrics record = iterator.next();
            // Each record contributes its own g.c(1, record) amount. For example, three records
            // give three terms summed into size.
            size = g.c(1, record) + size;
         }

         size += this.c_().a();
         this.memoizedSize = size;
         return size;
      }
   }

   public static RecordList parseFrom(byte[] data) {
      // Parses through a fresh RecordListBuilder and finishes with buildChecked, which hands over
      // the builder's result.
      return ((RecordListBuilder)newBuilder().a(data)).buildChecked();
   }

   public static RecordListBuilder newBuilder() {
      return RecordListBuilder.newBuilder();
   }

   public RecordListBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static RecordListBuilder newBuilderFrom(RecordList prototype) {
      return newBuilder().mergeFromRecordList(prototype);
   }

   public RecordListBuilder toBuilder() {
      return newBuilderFrom(this);
   }
}
