/*
 * Gathers Profile6 items into one private Batch9 and hands that same object out once when built.
 * Items arrive through addItems, through mergeFrom(Batch9), or through mergeFromInput, which reads
 * tags until tag 0 or until the helper a(...) declines one. The first write swaps the shared empty
 * list for a new ArrayList, so the list the builder appends to is always its own. buildPartial
 * wraps that list as unmodifiable and clears result. The one-letter overrides at the top forward
 * to these typed methods.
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

public final class BatchBuilder7 extends bh<BatchBuilder7> {
   /**
    * The message under construction; it is null after buildPartial has handed it out.
    */
   private Batch9 result;

   public b a(f input, bd extensionRegistry) {
      return this.mergeFromInput(input, extensionRegistry);
   }

   @Override
   public b b(br other) {
      return this.mergeFromPartial(other);
   }

   public bu b(f input, bd extensionRegistry) {
      return this.mergeFromInput(input, extensionRegistry);
   }

   public bs c(br other) {
      return this.mergeFromPartial(other);
   }

   protected bg l() {
      return this.getMessage();
   }

   public bt m() {
      return this.buildChecked();
   }

   public br n() {
      return this.buildChecked();
   }

   public bh o() {
      return this.copy();
   }

   private BatchBuilder7() {
   }

   static BatchBuilder7 newInstance() {
      BatchBuilder7 builder = new BatchBuilder7();
      builder.result = new Batch9();
      return builder;
   }

   protected Batch9 getMessage() {
      return this.result;
   }

   public BatchBuilder7 copy() {
      return newInstance().mergeFrom(this.result);
   }

   public an g() {
      return Batch9.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public Batch9 buildChecked() {
      // Batch9.b() returns true, so k() is true and this always reaches buildPartial, which throws
      // IllegalStateException on a second build.
      if (this.result != null && !this.k()) {
         throw a(this.result);
      } else {
         return this.buildPartial();
      }
   }

   final Batch9 buildOrThrow() {
      if (!this.k()) {
         throw a(this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   public Batch9 buildPartial() {
      if (this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         // The identity check leaves the shared empty list as it is. Any other list is this
         // builder's ArrayList and is wrapped, so the built message can't be changed through it.
         if (this.result.items != Collections.EMPTY_LIST) {
            this.result.items = Collections.unmodifiableList(this.result.items);
         }

         Batch9 returnMe = this.result;
         // Clearing result keeps later builder calls from reaching the returned message.
         this.result = null;
         return returnMe;
      }
   }

   public BatchBuilder7 mergeFromPartial(br other) {
      if (other instanceof Batch9) {
         return this.mergeFrom((Batch9)other);
      } else {
         super.b(other);
         return this;
      }
   }

   public BatchBuilder7 mergeFrom(Batch9 other) {
      // Merging the default instance would add nothing, so it is skipped by identity.
      if (other != Batch9.getDefaultInstance()) {
         if (!other.items.isEmpty()) {
            // Collections.emptyList() rejects adds, so a fresh ArrayList goes in first, and
            // other's list is never shared. Merging a batch of 2 items into one of 3 gives 5, with
            // the existing 3 first.
            if (this.result.items.isEmpty()) {
               this.result.items = new ArrayList<>();
            }

            this.result.items.addAll(other.items);
         }

         this.b(other.c_());
      }

      return this;
   }

   public BatchBuilder7 mergeFromInput(f input, bd extensionRegistry) {
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch (tag) {
            case 0:
               this.c(unknownFields.a());
               return this;
            // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10. It is read through a
            // Profile6 sub-builder and then appended.
            case 10:
               ProfileBuilder5 subBuilder = Profile6.newBuilder();
               input.a(subBuilder, extensionRegistry);
               this.addItems(subBuilder.buildUnchecked());
               break;
            default:
               if (!a(input, unknownFields, extensionRegistry, tag)) {
                  this.c(unknownFields.a());
                  return this;
               }
         }
      }
   }

   public BatchBuilder7 addItems(Profile6 value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         if (this.result.items.isEmpty()) {
            this.result.items = new ArrayList<>();
         }

         this.result.items.add(value);
         return this;
      }
   }

   public BatchBuilder7 addItems(ProfileBuilder5 value) {
      if (this.result.items.isEmpty()) {
         this.result.items = new ArrayList<>();
      }

      this.result.items.add(value.buildChecked());
      return this;
   }
}
