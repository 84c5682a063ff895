/*
 * Fills a private Throttle made in create and returns that exact object from build; afterwards the
 * builder holds null and cannot build again. setLimit, the merge methods and the stream parser all
 * store into the same pair, limit and limitSet. The single-letter overrides forward the base
 * class's generic calls to the typed build, copy and mergeFrom methods here.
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

public final class ThrottleBuilder extends bh<ThrottleBuilder> {
   private Throttle message;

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

   private ThrottleBuilder() {
   }

   static ThrottleBuilder create() {
      ThrottleBuilder builder = new ThrottleBuilder();
      builder.message = new Throttle();
      return builder;
   }

   protected Throttle getMessage() {
      return this.message;
   }

   /**
    * Produces a separate builder whose new Throttle receives this one's limit through mergeFrom.
    */
   public ThrottleBuilder copy() {
      return create().mergeFrom(this.message);
   }

   public an g() {
      return Throttle.getDescriptor();
   }

   public boolean k() {
      return this.message.b();
   }

   /**
    * An incomplete Throttle would be refused with a(message), but b() is always true. This
    * therefore reduces to buildUnchecked, which throws IllegalStateException on a second call.
    */
   public Throttle build() {
      if(this.message != null && !this.k()) {
         throw a((br)this.message);
      } else {
         return this.buildUnchecked();
      }
   }

   /**
    * Package-private path taken by Throttle.parseFrom.
    */
   Throttle buildChecked() {
      if(!this.k()) {
         throw a((br)this.message).a();
      } else {
         return this.buildUnchecked();
      }
   }

   public Throttle buildUnchecked() {
      if(this.message == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Throttle returnMe = this.message;
         this.message = null;
         return returnMe;
      }
   }

   public ThrottleBuilder mergeFrom(br other) {
      ThrottleBuilder builder = this;
      if(other instanceof Throttle) {
         builder = this.mergeFrom((Throttle)other);
      } else {
         super.b(other);
      }

      return builder;
   }

   /**
    * Skips the default instance by identity. A set limit in other overwrites this builder's limit,
    * and an unset one leaves it unchanged.
    */
   public ThrottleBuilder mergeFrom(Throttle other) {
      if(other == Throttle.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasLimit()) {
            this.setLimit(other.getLimit());
         }

         this.b(other.c_());
         return this;
      }
   }

   public ThrottleBuilder mergeFrom(f input, bd extensionRegistry) {
      // Tags other than 0 and 8 go to the inherited handler along with this collector, which is
      // stored back through c when the loop ends.
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch(tag) {
         case 0:
            this.c(unknownFields.a());
            return this;
         case 8:
            this.setLimit(input.j());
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
    * Must be called before build, because buildUnchecked leaves message null. The flag is set even
    * for 0, so the value will be written.
    */
   public ThrottleBuilder setLimit(int value) {
      this.message.limitSet = true;
      this.message.limit = value;
      return this;
   }
}
