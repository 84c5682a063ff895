/*
 * Holds two ordered lists of Profile2, items and extraItems, and passes their elements to output.e
 * with field numbers 1 and 2. Both lists start as Collections.emptyList() and are filled through
 * ReportBuilder. ReportBuilder swaps in an ArrayList on the first add and wraps it in an
 * unmodifiable view when building. a() caches its total in memoizedSize.
 */
package app.proto;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Report3 extends com.google.a.bg {
   private static final Report3 defaultInstance = new Report3();
   /**
    * Package-private so ReportBuilder can replace and append to them. The two getters return these
    * references without copying.
    */
   List<Profile2> items;
   List<Profile2> extraItems;
   private int memoizedSize;

   static {
      DescriptorHolder.getDescriptor();
      DescriptorHolder.initDescriptors();
   }

   public com.google.a.bs t() {
      return this.createBuilder();
   }

   public com.google.a.br u() {
      return this.getDefaultInstanceForType();
   }

   public com.google.a.bu v() {
      return this.toBuilder();
   }

   Report3() {
      this.items = Collections.emptyList();
      this.extraItems = Collections.emptyList();
      this.memoizedSize = -1;
   }

   public static Report3 getDefaultInstance() {
      return defaultInstance;
   }

   public Report3 getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final com.google.a.an getDescriptor() {
      return DescriptorHolder.descriptor18;
   }

   protected com.google.a.bl q() {
      return DescriptorHolder.accessorTable18;
   }

   public List<Profile2> getItemsList() {
      return this.items;
   }

   public List<Profile2> getExtraItemsList() {
      return this.extraItems;
   }

   /**
    * Returns true whatever the lists hold, so the throwing branch of ReportBuilder.build and
    * buildChecked is never taken.
    */
   public final boolean b() {
      return true;
   }

   /**
    * All items go to output.e with 1 before any extraItems go with 2, each list in its own order.
    * c_() receives output last.
    */
   public void a(com.google.a.g output) {
      Iterator iterator = this.getItemsList().iterator();

      Profile2 item;
      while(iterator.hasNext()) {
         item = (Profile2)iterator.next();
         output.e(1, item);
      }

      iterator = this.getExtraItemsList().iterator();

      while(iterator.hasNext()) {
         item = (Profile2)iterator.next();
         output.e(2, item);
      }

      this.c_().a(output);
   }

   /**
    * Adds com.google.a.g.c for every element of both lists plus c_().a(), then caches the total.
    * With both lists empty, the total is c_().a() alone.
    */
   public int a() {
      int size = this.memoizedSize;
      if(size == -1) {
         size = 0;

         Profile2 item;
         for(Iterator iterator = this.getItemsList().iterator(); iterator.hasNext(); size += com.google.a.g.c(1, item)) {
            item = (Profile2)iterator.next();
         }

         Iterator extraIterator = this.getExtraItemsList().iterator();

         while(extraIterator.hasNext()) {
            Profile2 extraItem = (Profile2)extraIterator.next();
            size += com.google.a.g.c(2, extraItem);
         }

         size += this.c_().a();
         this.memoizedSize = size;
      }

      return size;
   }

   public static Report3 parseFrom(byte[] data) {
      return ((ReportBuilder)newBuilder().a(data)).buildChecked();
   }

   public static ReportBuilder newBuilder() {
      return ReportBuilder.create();
   }

   public ReportBuilder createBuilder() {
      return newBuilder();
   }

   public static ReportBuilder newBuilderFrom(Report3 prototype) {
      return newBuilder().mergeReport(prototype);
   }

   public ReportBuilder toBuilder() {
      return newBuilderFrom(this);
   }
}
