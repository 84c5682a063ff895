/*
 * Builds Heartbeat6 messages, which declare no fields, so the only content it gathers is what
 * mergeFrom and mergeFromInput pass on through b and c. mergeFromInput reads tags until tag 0 or
 * until the helper a(...) returns false, sending every nonzero tag to that helper along with
 * unknownFields. Either way, unknownFields go to c before it returns. buildPartial hands out the
 * one private Heartbeat6 and clears result, so each builder yields one message. The one-letter
 * overrides forward to the typed methods.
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

public final class HeartbeatBuilder5 extends bh<HeartbeatBuilder5> {
   /**
    * Becomes null after buildPartial, so the builder can't be used again after building.
    */
   private Heartbeat6 result;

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

   private HeartbeatBuilder5() {
   }

   static HeartbeatBuilder5 newInstance() {
      HeartbeatBuilder5 builder = new HeartbeatBuilder5();
      builder.result = new Heartbeat6();
      return builder;
   }

   protected Heartbeat6 getMessage() {
      return this.result;
   }

   public HeartbeatBuilder5 copy() {
      return newInstance().mergeFrom(this.result);
   }

   public an g() {
      return Heartbeat6.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public Heartbeat6 buildChecked() {
      // Heartbeat6.b() returns true, so this always goes on to buildPartial.
      if (this.result != null && !this.k()) {
         throw a(this.result);
      } else {
         return this.buildPartial();
      }
   }

   final Heartbeat6 buildOrThrow() {
      if (!this.k()) {
         throw a(this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   public Heartbeat6 buildPartial() {
      if (this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Heartbeat6 returnMe = this.result;
         // Clearing result makes a second build throw IllegalStateException.
         this.result = null;
         return returnMe;
      }
   }

   public HeartbeatBuilder5 mergeFromPartial(br other) {
      if (other instanceof Heartbeat6) {
         return this.mergeFrom((Heartbeat6)other);
      } else {
         super.b(other);
         return this;
      }
   }

   public HeartbeatBuilder5 mergeFrom(Heartbeat6 other) {
      // The shared default instance is skipped by identity, since merging it would add nothing.
      if (other != Heartbeat6.getDefaultInstance()) {
         this.b(other.c_());
      }

      return this;
   }

   public HeartbeatBuilder5 mergeFromInput(f input, bd extensionRegistry) {
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         // No field tags are declared, so every tag except 0 falls through to default.
         switch (tag) {
            case 0:
               this.c(unknownFields.a());
               return this;
            default:
               if (!a(input, unknownFields, extensionRegistry, tag)) {
                  this.c(unknownFields.a());
                  return this;
               }
         }
      }
   }
}
