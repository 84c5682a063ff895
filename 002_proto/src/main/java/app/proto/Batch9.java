/*
 * Holds an ordered list of Profile6 items as field number 1, and writes, sizes and copies itself
 * with help from BatchBuilder7. A built instance gets its list from BatchBuilder7.buildPartial,
 * which wraps any non-empty list as unmodifiable; the shared defaultInstance keeps
 * Collections.emptyList(). a(g) writes each item with field number 1 in list order and then passes
 * output to c_(). a() adds up the same parts once and caches the total in memoizedSize. toBuilder
 * copies the items into a fresh builder, so later edits there leave this instance alone.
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

public final class Batch9 extends bg {
   private static final Batch9 defaultInstance = new Batch9();
   /**
    * Package-private so BatchBuilder7 can swap it for its own ArrayList and later wrap it. It
    * starts as the shared empty list and is never null.
    */
   List<Profile6> items;
   /**
    * -1 marks the size as not yet computed; the first call to a() stores the total here.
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

   Batch9() {
      this.items = Collections.emptyList();
      this.memoizedSize = -1;
   }

   public static Batch9 getDefaultInstance() {
      return defaultInstance;
   }

   public Batch9 getDefaultInstanceRef() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return ProtoDescriptors6.type22Descriptor;
   }

   protected bl q() {
      return ProtoDescriptors6.type22AccessorTable;
   }

   public List<Profile6> getItemsList() {
      return this.items;
   }

   public final boolean b() {
      return true;
   }

   public void a(g output) {
      Iterator<Profile6> iterator = this.getItemsList().iterator();

      while(iterator.hasNext()) {
         Profile6 element = iterator.next();
         output.e(1, element);
      }

      this.c_().a(output);
   }

   public int a() {
      int size = this.memoizedSize;
      if (size == -1) {
         size = 0;

         Profile6 element;
         for(Iterator<Profile6> iterator = this.getItemsList().iterator(); iterator.hasNext(); size += g.c(1, element)) {
            element = iterator.next();
         }

         size += this.c_().a();
         this.memoizedSize = size;
      }

      return size;
   }

   public static Batch9 parseFrom(byte[] data) {
      return ((BatchBuilder7)newBuilder().a(data)).buildOrThrow();
   }

   public static BatchBuilder7 newBuilder() {
      return BatchBuilder7.newInstance();
   }

   public BatchBuilder7 newBuilderInstance() {
      return newBuilder();
   }

   public static BatchBuilder7 newBuilder(Batch9 prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public BatchBuilder7 toBuilder() {
      return newBuilder(this);
   }

   static {
      // Calling into ProtoDescriptors6 when this class loads makes the JVM initialize that class
      // before getDescriptor or q read its fields.
      ProtoDescriptors6.getDescriptor();
      ProtoDescriptors6.initialize();
   }
}
