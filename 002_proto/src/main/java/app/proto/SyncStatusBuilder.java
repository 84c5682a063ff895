/*
 * Fills one private SyncStatus through five setters, mergeFrom and mergeFromInput, then hands that
 * object out once from buildPartial. Every setter writes the value and raises the matching
 * has-flag, so a field set by any path counts as present on the built message. mergeFromInput maps
 * the varint tags 8, 16, 24, 32 and 40 to fields 1 to 5 (field << 3 with wire type 0). It reads
 * the timestamp with x() and the ints with j(). Tag 0 ends the loop, and other tags go to the
 * helper a(...). The one-letter overrides forward to the typed methods.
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

public final class SyncStatusBuilder extends bh<SyncStatusBuilder> {
   /**
    * Setters and merges write through this field, so they only work before buildPartial sets it to
    * null.
    */
   private SyncStatus result;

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

   private SyncStatusBuilder() {
   }

   static SyncStatusBuilder newInstance() {
      SyncStatusBuilder builder = new SyncStatusBuilder();
      builder.result = new SyncStatus();
      return builder;
   }

   protected SyncStatus getMessage() {
      return this.result;
   }

   public SyncStatusBuilder copy() {
      return newInstance().mergeFrom(this.result);
   }

   public an g() {
      return SyncStatus.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public SyncStatus buildChecked() {
      // SyncStatus.b() returns true, so this always goes on to buildPartial.
      if (this.result != null && !this.k()) {
         throw a(this.result);
      } else {
         return this.buildPartial();
      }
   }

   final SyncStatus buildOrThrow() {
      if (!this.k()) {
         throw a(this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   public SyncStatus buildPartial() {
      if (this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         SyncStatus returnMe = this.result;
         // Clearing result makes a second build throw IllegalStateException instead of handing out
         // the same object twice.
         this.result = null;
         return returnMe;
      }
   }

   public SyncStatusBuilder mergeFromPartial(br other) {
      if (other instanceof SyncStatus) {
         return this.mergeFrom((SyncStatus)other);
      } else {
         super.b(other);
         return this;
      }
   }

   public SyncStatusBuilder mergeFrom(SyncStatus other) {
      // Merging the shared default instance is skipped by identity, since it was constructed with
      // no flags set.
      if (other != SyncStatus.getDefaultInstance()) {
         // Each field is copied only when it is set in other. With limit 10 and offset 5 here and
         // only offset 20 in other, the result is limit 10 and offset 20.
         if (other.hasTimestamp()) {
            this.setTimestamp(other.getTimestamp());
         }

         if (other.hasCount()) {
            this.setCount(other.getCount());
         }

         if (other.hasLimit()) {
            this.setLimit(other.getLimit());
         }

         if (other.hasOffset()) {
            this.setOffset(other.getOffset());
         }

         if (other.hasFlags()) {
            this.setFlags(other.getFlags());
         }

         this.b(other.c_());
      }

      return this;
   }

   public SyncStatusBuilder mergeFromInput(f input, bd extensionRegistry) {
      // unknownFields starts from d_() and is passed to c on every exit, whether after tag 0 or
      // when a(...) returns false.
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch (tag) {
            case 0:
               this.c(unknownFields.a());
               return this;
            // Tag 8 = (1 << 3) | 0 is the varint form of field 1; it is read as a long with x(),
            // unlike the int fields that follow.
            case 8:
               this.setTimestamp(input.x());
               break;
            case 16:
               this.setCount(input.j());
               break;
            // Tag 24 = (3 << 3) | 0 is the varint form of field 3, limit.
            case 24:
               this.setLimit(input.j());
               break;
            case 32:
               this.setOffset(input.j());
               break;
            case 40:
               this.setFlags(input.j());
               break;
            default:
               if (!a(input, unknownFields, extensionRegistry, tag)) {
                  this.c(unknownFields.a());
                  return this;
               }
         }
      }
   }

   public SyncStatusBuilder setTimestamp(long value) {
      this.result.hasTimestamp = true;
      this.result.timestamp = value;
      return this;
   }

   public SyncStatusBuilder setCount(int value) {
      this.result.hasCount = true;
      this.result.count = value;
      return this;
   }

   public SyncStatusBuilder setLimit(int value) {
      this.result.hasLimit = true;
      this.result.limit = value;
      return this;
   }

   public SyncStatusBuilder setOffset(int value) {
      this.result.hasOffset = true;
      this.result.offset = value;
      return this;
   }

   /**
    * As with every setter here, raising the flag makes flags count as present even when the value
    * is 0.
    */
   public SyncStatusBuilder setFlags(int value) {
      this.result.hasFlags = true;
      this.result.flags = value;
      return this;
   }
}
