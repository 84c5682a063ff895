/*
 * Fills one private Checkpoint3 through setRevision, setIndex, mergeFrom and mergeFromInput, then
 * hands that object out from buildPartial. Each setter writes the value and raises its has-flag,
 * so every path marks a field as present. mergeFromInput reads tags in a loop. Tags 8 and 16 are
 * fields 1 and 2 as varints, since (1 << 3) | 0 = 8 and (2 << 3) | 0 = 16. Tag 0 ends the loop,
 * and any other tag goes to the helper a(...), stopping when it returns false. The one-letter
 * overrides forward to these typed methods.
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

public final class CheckpointBuilder2 extends bh<CheckpointBuilder2> {
   /**
    * The setters write through this field, so they only work before buildPartial sets it to null.
    */
   private Checkpoint3 result;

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

   private CheckpointBuilder2() {
   }

   static CheckpointBuilder2 newInstance() {
      CheckpointBuilder2 builder = new CheckpointBuilder2();
      builder.result = new Checkpoint3();
      return builder;
   }

   protected Checkpoint3 getMessage() {
      return this.result;
   }

   public CheckpointBuilder2 copy() {
      return newInstance().mergeFrom(this.result);
   }

   public an g() {
      return Checkpoint3.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public Checkpoint3 buildChecked() {
      // Checkpoint3.b() returns true, so no check fails here and the call always goes on to
      // buildPartial.
      if (this.result != null && !this.k()) {
         throw a(this.result);
      } else {
         return this.buildPartial();
      }
   }

   final Checkpoint3 buildOrThrow() {
      if (!this.k()) {
         throw a(this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   public Checkpoint3 buildPartial() {
      if (this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Checkpoint3 returnMe = this.result;
         // After this, a second build throws IllegalStateException instead of handing out the same
         // object twice.
         this.result = null;
         return returnMe;
      }
   }

   public CheckpointBuilder2 mergeFromPartial(br other) {
      if (other instanceof Checkpoint3) {
         return this.mergeFrom((Checkpoint3)other);
      } else {
         super.b(other);
         return this;
      }
   }

   public CheckpointBuilder2 mergeFrom(Checkpoint3 other) {
      // Identity check: merging the default instance changes nothing.
      if (other != Checkpoint3.getDefaultInstance()) {
         // Only fields set in other overwrite this builder's values. For example, if this has
         // revision 3 and index 7 and other has only index 9, the result is revision 3 and index
         // 9.
         if (other.hasRevision()) {
            this.setRevision(other.getRevision());
         }

         if (other.hasIndex()) {
            this.setIndex(other.getIndex());
         }

         this.b(other.c_());
      }

      return this;
   }

   public CheckpointBuilder2 mergeFromInput(f input, bd extensionRegistry) {
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch (tag) {
            case 0:
               // The unknownFields collected so far are passed to c before returning, and the
               // early exit below does the same.
               this.c(unknownFields.a());
               return this;
            case 8:
               this.setRevision(input.j());
               break;
            case 16:
               this.setIndex(input.j());
               break;
            default:
               if (!a(input, unknownFields, extensionRegistry, tag)) {
                  this.c(unknownFields.a());
                  return this;
               }
         }
      }
   }

   public CheckpointBuilder2 setRevision(int value) {
      this.result.hasRevision = true;
      this.result.revision = value;
      return this;
   }

   public CheckpointBuilder2 setIndex(int value) {
      this.result.hasIndex = true;
      this.result.index = value;
      return this;
   }
}
