/*
 * Builds a Tick by storing two values straight into a private Tick created in create, and returns
 * that object from build. setRetries fills Tick's id and idSet, and setTimeout fills time and
 * timeSet. mergeFrom(Tick) copies those same two pairs, and the stream parser sets them from tags
 * 8 and 16. build checks k(), which asks the Tick's b(). buildUnchecked then hands the Tick over
 * and clears message, so the builder cannot build again.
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

public final class SettingsBuilder5 extends bh<SettingsBuilder5> {
   private Tick message;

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

   private SettingsBuilder5() {
   }

   static SettingsBuilder5 create() {
      SettingsBuilder5 builder = new SettingsBuilder5();
      builder.message = new Tick();
      return builder;
   }

   protected Tick getMessage() {
      return this.message;
   }

   public SettingsBuilder5 copy() {
      return create().mergeFrom(this.message);
   }

   public an g() {
      return Tick.getDescriptor();
   }

   public boolean k() {
      return this.message.b();
   }

   /**
    * Throws a(message) when the Tick's b() is false. On an already-built builder, control reaches
    * buildUnchecked's IllegalStateException instead.
    */
   public Tick build() {
      if(this.message != null && !this.k()) {
         throw a((br)this.message);
      } else {
         return this.buildUnchecked();
      }
   }

   /**
    * Package-private variant that throws a(message).a() instead of a(message) when the Tick is
    * incomplete.
    */
   Tick buildChecked() {
      if(!this.k()) {
         throw a((br)this.message).a();
      } else {
         return this.buildUnchecked();
      }
   }

   public Tick buildUnchecked() {
      if(this.message == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         // Clearing message gives the caller sole ownership of the Tick; any later setter call on
         // this builder reaches a null message.
         Tick returnMe = this.message;
         this.message = null;
         return returnMe;
      }
   }

   public SettingsBuilder5 mergeFrom(br other) {
      SettingsBuilder5 builder = this;
      if(other instanceof Tick) {
         builder = this.mergeFrom((Tick)other);
      } else {
         super.b(other);
      }

      return builder;
   }

   /**
    * Identity with the default instance short-circuits. Otherwise only fields whose flags are set
    * in other overwrite this builder's values, so an unset time in other leaves the current time
    * in place.
    */
   public SettingsBuilder5 mergeFrom(Tick other) {
      if(other == Tick.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasId()) {
            // setRetries writes Tick's id, so other's id feeds it directly.
            this.setRetries(other.getId());
         }

         if(other.hasTime()) {
            this.setTimeout(other.getTime());
         }

         this.b(other.c_());
         return this;
      }
   }

   public SettingsBuilder5 mergeFrom(f input, bd extensionRegistry) {
      // Unrecognised tags are collected here, and the collection is passed to c on every return
      // from the loop.
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch(tag) {
         case 0:
            this.c(unknownFields.a());
            return this;
         case 8:
            // Tag 8 is read with input.j() as an int and tag 16 with input.x() as a long, matching
            // the two setter parameter types.
            this.setRetries(input.j());
            break;
         case 16:
            this.setTimeout(input.x());
            break;
         default:
            if(!this.a(input, unknownFields, extensionRegistry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   /**
    * Sets the flag together with the value, so even 0 counts as present.
    */
   public SettingsBuilder5 setRetries(int value) {
      this.message.idSet = true;
      this.message.id = value;
      return this;
   }

   public SettingsBuilder5 setTimeout(long value) {
      this.message.timeSet = true;
      this.message.time = value;
      return this;
   }
}
