/*
 * Builds an ItemList2 whose items list holds Metrics records. The builder writes into one private
 * ItemList2 in result. addRecord and mergeFromRecordBatch replace the shared empty list with an
 * ArrayList before the first add. mergeFromStream reads repeated field 1 as nested Metrics
 * messages. buildPartialUnchecked wraps a non-empty list as unmodifiable and clears result, so
 * each builder yields one message. The one-letter overrides route the base class's calls to the
 * typed methods.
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

public final class RecordBatchBuilder extends bh<RecordBatchBuilder> {
   /**
    * The message being assembled. It is null after a build, and any later build fails.
    */
   private ItemList2 result;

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

   private RecordBatchBuilder() {
   }

   /**
    * This is the only shown way to get a builder with a non-null result, because the constructor
    * is private.
    */
   static RecordBatchBuilder create() {
      RecordBatchBuilder builder = new RecordBatchBuilder();
      builder.result = new ItemList2();
      return builder;
   }

   protected ItemList2 getResult() {
      return this.result;
   }

   public RecordBatchBuilder copyBuilder() {
      // Copies the current records into a fresh builder. Because mergeFromRecordBatch adds them to
      // a new ArrayList, the two builders' lists are separate.
      return create().mergeFromRecordBatch(this.result);
   }

   public an g() {
      return ItemList2.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public ItemList2 build() {
      // k() forwards to ItemList2.b(). With a null result this falls through to
      // buildPartialUnchecked, which throws IllegalStateException.
      if(this.result != null && !this.k()) {
         throw a(this.result);
      } else {
         return this.buildPartialUnchecked();
      }
   }

   final ItemList2 buildChecked() {
      // It calls k() without checking result for null first.
      if(!this.k()) {
         throw a(this.result).a();
      } else {
         return this.buildPartialUnchecked();
      }
   }

   public ItemList2 buildPartialUnchecked() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         // The identity check leaves the shared empty list alone. Any list this builder created is
         // wrapped, so the built message's items cannot be changed through it.
         if(this.result.items != Collections.EMPTY_LIST) {
            this.result.items = Collections.unmodifiableList(this.result.items);
         }

         ItemList2 built = this.result;
         // Once result is cleared, the builder keeps no reference to the list it just sealed.
         this.result = null;
         return built;
      }
   }

   public RecordBatchBuilder mergeFromMessage(br message) {
      RecordBatchBuilder builder = this;
      if(message instanceof ItemList2) {
         builder = this.mergeFromRecordBatch((ItemList2)message);
      } else {
         super.b(message);
      }

      return builder;
   }

   public RecordBatchBuilder mergeFromRecordBatch(ItemList2 other) {
      // An identity comparison skips the default instance.
      if(other != ItemList2.getDefaultInstance()) {
         if(!other.items.isEmpty()) {
            // An empty list here is still the shared immutable empty list, which cannot be added
            // to. For example, merging a batch of 2 into a fresh builder creates a new ArrayList
            // and ends with 2 items.
            if(this.result.items.isEmpty()) {
               this.result.items = new ArrayList<>();
            }

            // addAll copies the references into this list, so later adds do not change the other
            // message's list.
            this.result.items.addAll(other.items);
         }

         // Unknown fields from the other message are merged after the items.
         this.b(other.c_());
      }

      return this;
   }

   public RecordBatchBuilder mergeFromStream(f input, bd extensionRegistry) {
      // Gathers unrecognized tags. Every return passes the collected set to c().
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch(tag) {
         case 0:
            this.c(unknownFields.a());
            return this;
         // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each occurrence reads one nested
         // Metrics through its own builder and appends it.
         case 10:
            MetricsBuilder metricsBuilder = Metrics.newBuilder();
            input.a(metricsBuilder, extensionRegistry);
            // Going through addRecord reuses its lazy list creation and null check.
            this.addRecord(metricsBuilder.buildPartialImpl());
            break;
         default:
            // When the base-class handler rejects a tag, parsing ends like tag 0 and keeps what
            // has been read so far.
            if(!this.a(input, unknownFields, extensionRegistry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   public RecordBatchBuilder addRecord(Metrics record) {
      // A null record is rejected before the list is touched, so a failed add leaves the builder
      // unchanged.
      if(record == null) {
         throw new NullPointerException();
      } else {
         // The first add swaps the immutable empty list for an ArrayList. Later adds reuse that
         // list.
         if(this.result.items.isEmpty()) {
            this.result.items = new ArrayList<>();
         }

         this.result.items.add(record);
         return this;
      }
   }
}
