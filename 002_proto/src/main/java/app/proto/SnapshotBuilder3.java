/*
 * Assembles a Snapshot3 by writing into a private instance from create, including the entry list
 * and the nested payload. Setters overwrite scalars, while entries only grow, through addEntries
 * or mergeFrom. The payload is either replaced by setPayload or combined with the current one by
 * mergePayload. The parse loop feeds each field into these same methods and builds nested Entry
 * and Settings3 values with their own builders. Once buildUnchecked runs, the list is wrapped
 * read-only and message becomes null, so the builder is spent.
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

public final class SnapshotBuilder3 extends bh<SnapshotBuilder3> {
   private Snapshot3 message;

   public b a(f input, bd extensionRegistry) {
      return this.mergeFrom(input, extensionRegistry);
   }

   @Override
   public b b(br other) {
      return this.mergeFrom(other);
   }

   public bu b(f input, bd extensionRegistry) {
      return this.mergeFrom(input, extensionRegistry);
   }

   public bs c(br other) {
      return this.mergeFrom(other);
   }

   protected bg l() {
      return this.getMessage();
   }

   public bt m() {
      return this.build();
   }

   public br n() {
      return this.build();
   }

   public bh o() {
      return this.copy();
   }

   private SnapshotBuilder3() {
   }

   static SnapshotBuilder3 create() {
      SnapshotBuilder3 builder = new SnapshotBuilder3();
      builder.message = new Snapshot3();
      return builder;
   }

   protected Snapshot3 getMessage() {
      return this.message;
   }

   public SnapshotBuilder3 copy() {
      return create().mergeFrom(this.message);
   }

   public an g() {
      return Snapshot3.getDescriptor();
   }

   public boolean k() {
      return this.message.b();
   }

   public Snapshot3 build() {
      if(this.message != null && !this.k()) {
         throw a((br)this.message);
      } else {
         return this.buildUnchecked();
      }
   }

   /**
    * Taken by Snapshot3.parseFrom. It throws a(message).a() when a required scalar or any entry is
    * incomplete.
    */
   Snapshot3 buildChecked() {
      if(!this.k()) {
         throw a((br)this.message).a();
      } else {
         return this.buildUnchecked();
      }
   }

   public Snapshot3 buildUnchecked() {
      if(this.message == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         // A list that is still Collections.EMPTY_LIST is left alone. Any other list is replaced
         // by a read-only wrapper, so readers of getEntriesList cannot add or remove entries.
         if(this.message.entries != Collections.EMPTY_LIST) {
            this.message.entries = Collections.unmodifiableList(this.message.entries);
         }

         Snapshot3 returnMe = this.message;
         this.message = null;
         return returnMe;
      }
   }

   public SnapshotBuilder3 mergeFrom(br other) {
      SnapshotBuilder3 builder = this;
      if(other instanceof Snapshot3) {
         builder = this.mergeFrom((Snapshot3)other);
      } else {
         super.b(other);
      }

      return builder;
   }

   /**
    * Scalars present in other overwrite this builder's values. Entries are appended after the
    * existing ones, and the payload is merged rather than replaced. Example: this has entries [A]
    * and other has [B, C], giving [A, B, C].
    */
   public SnapshotBuilder3 mergeFrom(Snapshot3 other) {
      if(other == Snapshot3.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasVersion()) {
            this.setVersion(other.getVersion());
         }

         if(other.hasTimestamp()) {
            this.setTimestamp(other.getTimestamp());
         }

         if(other.hasSize()) {
            this.setSize(other.getSize());
         }

         if(other.hasCount()) {
            this.setCount(other.getCount());
         }

         if(!other.entries.isEmpty()) {
            // When empty, the list may still be the immutable one from Snapshot3's initializer, so
            // a new ArrayList is swapped in before addAll. Entries are copied into this list and
            // never share other's list.
            if(this.message.entries.isEmpty()) {
               this.message.entries = new ArrayList<>();
            }

            this.message.entries.addAll(other.entries);
         }

         if(other.hasPayload()) {
            this.mergePayload(other.getPayload());
         }

         this.b(other.c_());
         return this;
      }
   }

   public SnapshotBuilder3 mergeFrom(f input, bd extensionRegistry) {
      // Tags the switch does not handle are collected here, and the collection is passed to c on
      // both exits from the loop.
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch(tag) {
         case 0:
            this.c(unknownFields.a());
            return this;
         case 8:
            this.setVersion(input.x());
            break;
         case 16:
            this.setTimestamp(input.x());
            break;
         case 24:
            this.setSize(input.x());
            break;
         case 32:
            this.setCount(input.j());
            break;
         case 42:
            // Each occurrence of this tag yields a new Entry finished with buildNoCheck, so an
            // incomplete entry is accepted at this point; Snapshot3.b() rejects it later when
            // buildChecked runs.
            SpanBuilder subBuilder = Entry.newBuilder();
            input.a(subBuilder, extensionRegistry);
            this.addEntries(subBuilder.buildNoCheck());
            break;
         case 50:
            PairBuilder payloadBuilder = Settings3.newSettingsBuilder();
            // Seeding the builder with the current payload makes a repeated payload field merge
            // into the earlier data instead of discarding it.
            if(this.hasPayload()) {
               payloadBuilder.mergeMessage(this.getPayload());
            }

            input.a(payloadBuilder, extensionRegistry);
            this.setPayload(payloadBuilder.buildInternal());
            break;
         default:
            if(!this.a(input, unknownFields, extensionRegistry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   public SnapshotBuilder3 setVersion(long value) {
      this.message.hasVersion = true;
      this.message.version = value;
      return this;
   }

   public SnapshotBuilder3 setTimestamp(long value) {
      this.message.hasTimestamp = true;
      this.message.timestamp = value;
      return this;
   }

   public SnapshotBuilder3 setSize(long value) {
      this.message.hasSize = true;
      this.message.size = value;
      return this;
   }

   public SnapshotBuilder3 setCount(int value) {
      this.message.hasCount = true;
      this.message.count = value;
      return this;
   }

   /**
    * Null is rejected before the list is touched. The lazy ArrayList swap mirrors the one in
    * mergeFrom.
    */
   public SnapshotBuilder3 addEntries(Entry value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         if(this.message.entries.isEmpty()) {
            this.message.entries = new ArrayList<>();
         }

         this.message.entries.add(value);
         return this;
      }
   }

   public boolean hasPayload() {
      return this.message.hasPayload();
   }

   public Settings3 getPayload() {
      return this.message.getPayload();
   }

   /**
    * Replaces any earlier payload outright; use mergePayload to combine instead.
    */
   public SnapshotBuilder3 setPayload(Settings3 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.message.hasPayload = true;
         this.message.payload = value;
         return this;
      }
   }

   public SnapshotBuilder3 mergePayload(Settings3 value) {
      // If no real payload is present yet, because it is unset or still the default instance,
      // value is stored as is. Otherwise the old payload starts a Settings3 builder, value is
      // merged over it, and the result replaces it.
      if(this.message.hasPayload() && this.message.payload != Settings3.defaultInstance()) {
         this.message.payload = Settings3.startBuilder(this.message.payload).mergeMessage(value).buildInternal();
      } else {
         this.message.payload = value;
      }

      this.message.hasPayload = true;
      return this;
   }
}
