/*
 * Builds a RecordList by filling one private RecordList in result. Records come from addRecord,
 * from mergeFromRecordList, or from nested Metrics read by mergeFromStream under tag 10. The first
 * addition replaces the shared empty list with an ArrayList. Building wraps that list as
 * unmodifiable and clears result, so a builder yields exactly one message. The one-letter
 * overrides route the base class's calls to these typed methods.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.util.ArrayList;
import java.util.Collections;

public final class RecordListBuilder extends bh<RecordListBuilder> {
   /**
    * The message under construction. It is null once any build method has returned it.
    */
   private RecordList result;

   // Library-facing overrides that delegate to the typed implementations below.
   public b a(f input, bd extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   @Override
   public b b(br message) {
      return this.mergeFromMessage(message);
   }

   public bu b(f input, bd extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   public bs c(br message) {
      return this.mergeFromMessage(message);
   }

   protected bg l() {
      return this.getResult();
   }

   public bt m() {
      return this.build();
   }

   public br n() {
      return this.build();
   }

   public bh o() {
      return this.copyBuilder();
   }

   private RecordListBuilder() {
   }

   /**
    * A private constructor plus this factory guarantees that a new builder starts with a fresh,
    * empty RecordList.
    */
   static RecordListBuilder newBuilder() {
      RecordListBuilder builder = new RecordListBuilder();
      builder.result = new RecordList();
      return builder;
   }

   protected RecordList getResult() {
      return this.result;
   }

   public RecordListBuilder copyBuilder() {
      // Merging the current result into a fresh builder gives the copy its own ArrayList. Records
      // added afterward stay separate.
      return newBuilder().mergeFromRecordList(this.result);
   }

   public an g() {
      return RecordList.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public RecordList build() {
      // k() calls RecordList.b(), which returns true. A non-null result therefore goes straight to
      // buildPartialUnchecked, and a null one is rejected there.
      if(this.result != null && !this.k()) {
         throw a(this.result);
      } else {
         return this.buildPartialUnchecked();
      }
   }

   final RecordList buildChecked() {
      // This path calls k() on result with no null check in front of it.
      if(!this.k()) {
         throw a(this.result).a();
      } else {
         return this.buildPartialUnchecked();
      }
   }

   public RecordList buildPartialUnchecked() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         // The shared empty list is left as is. Any other list is sealed, so callers of getRecords
         // cannot change the built message.
         if(this.result.records != Collections.EMPTY_LIST) {
            this.result.records = Collections.unmodifiableList(this.result.records);
         }

         RecordList built = this.result;
         // Clearing the field transfers ownership and makes a second build throw
         // IllegalStateException.
         this.result = null;
         return built;
      }
   }

   public RecordListBuilder mergeFromMessage(br message) {
      RecordListBuilder builder = this;
      if(message instanceof RecordList) {
         builder = this.mergeFromRecordList((RecordList)message);
      } else {
         super.b(message);
      }

      return builder;
   }

   public RecordListBuilder mergeFromRecordList(RecordList other) {
      // Merging the default instance does nothing, decided by an identity check.
      if(other != RecordList.getDefaultInstance()) {
         if(!other.records.isEmpty()) {
            // The empty list at this point is the immutable shared one. For example, merging 2
            // records into a fresh builder allocates an ArrayList and ends with 2 records.
            if(this.result.records.isEmpty()) {
               this.result.records = new ArrayList<>();
            }

            // Records are appended after any existing ones. Only the references are copied, not
            // the Metrics objects.
            this.result.records.addAll(other.records);
         }

         // Unknown fields of the other list are merged after its records.
         this.b(other.c_());
      }

      return this;
   }

   public RecordListBuilder mergeFromStream(f input, bd extensionRegistry) {
      // Holds unhandled tags until parsing ends. Each exit passes the finished set to c().
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch(tag) {
         case 0:
            this.c(unknownFields.a());
            return this;
         // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each one yields one Metrics, which is
         // read through its own builder and appended.
         case 10:
            MetricsBuilder metricsBuilder = Metrics.newBuilder();
            input.a(metricsBuilder, extensionRegistry);
            this.addRecord(metricsBuilder.buildPartialImpl());
            break;
         default:
            // If the base-class handler does not accept the tag, parsing ends with the unknown
            // fields collected so far.
            if(!this.a(input, unknownFields, extensionRegistry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   public RecordListBuilder addRecord(Metrics record) {
      // A null record throws before the list is replaced or changed.
      if(record == null) {
         throw new NullPointerException();
      } else {
         // The first add replaces the immutable empty list. Later adds reuse the ArrayList.
         if(this.result.records.isEmpty()) {
            this.result.records = new ArrayList<>();
         }

         this.result.records.add(record);
         return this;
      }
   }
}
