/*
 * Builds Heartbeat2 by writing directly into one private Heartbeat2 held in result, and hands that
 * same object out when building. Values come from three places: setTimestamp, merging another
 * Heartbeat2 with mergeFromHeartbeat, or reading tags in mergeFromStream. The one-letter overrides
 * route the base class's calls to these typed methods. Once build, buildChecked or
 * buildPartialUnchecked returns, result is null, so the builder cannot be used again for another
 * message.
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

public final class HeartbeatBuilder2 extends bh<HeartbeatBuilder2> {
   /**
    * The message being filled in place. It is null after a build, and every later build attempt
    * then fails.
    */
   private Heartbeat2 result;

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

   private HeartbeatBuilder2() {
   }

   /**
    * The private constructor leaves result unset, so this factory is the only shown way to get a
    * usable builder.
    */
   static HeartbeatBuilder2 newBuilder() {
      HeartbeatBuilder2 builder = new HeartbeatBuilder2();
      builder.result = new Heartbeat2();
      return builder;
   }

   protected Heartbeat2 getResult() {
      return this.result;
   }

   /**
    * Produces an independent builder by merging the current result into a fresh one. Later
    * setTimestamp calls on either builder do not affect the other.
    */
   public HeartbeatBuilder2 copyBuilder() {
      return newBuilder().mergeFromHeartbeat(this.result);
   }

   public an g() {
      return Heartbeat2.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public Heartbeat2 build() {
      // k() forwards to Heartbeat2.b(), which returns true. With a non-null result, this therefore
      // goes straight to buildPartialUnchecked. A null result also reaches it, and that call
      // raises the IllegalStateException.
      if(this.result != null && !this.k()) {
         throw a(this.result);
      } else {
         return this.buildPartialUnchecked();
      }
   }

   /**
    * Used by Heartbeat2.parseFrom. Unlike build, it calls k() without first checking result for
    * null.
    */
   final Heartbeat2 buildChecked() {
      if(!this.k()) {
         throw a(this.result).a();
      } else {
         return this.buildPartialUnchecked();
      }
   }

   public Heartbeat2 buildPartialUnchecked() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Heartbeat2 built = this.result;
         // Clearing result hands ownership of the message to the caller. Any later build then hits
         // the check above.
         this.result = null;
         return built;
      }
   }

   public HeartbeatBuilder2 mergeFromMessage(br message) {
      HeartbeatBuilder2 builder = this;
      if(message instanceof Heartbeat2) {
         builder = this.mergeFromHeartbeat((Heartbeat2)message);
      } else {
         super.b(message);
      }

      return builder;
   }

   public HeartbeatBuilder2 mergeFromHeartbeat(Heartbeat2 other) {
      // Merging the shared default instance is skipped by an identity check, because it carries
      // nothing to copy.
      if(other != Heartbeat2.getDefaultInstance()) {
         // Only a timestamp that was set overwrites this builder's value, so an unset timestamp on
         // the other message leaves an earlier one in place.
         if(other.hasTimestamp()) {
            this.setTimestamp(other.getTimestamp());
         }

         // The other message's unknown fields are merged in as well.
         this.b(other.c_());
      }

      return this;
   }

   public HeartbeatBuilder2 mergeFromStream(f input, bd extensionRegistry) {
      // Collects tags this builder does not handle. Every exit passes the collected set to c()
      // before returning.
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch(tag) {
         // A tag of 0 ends parsing normally.
         case 0:
            this.c(unknownFields.a());
            return this;
         // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the same field number a(g) uses for
         // timestamp. If the tag repeats, the last value wins.
         case 8:
            this.setTimestamp(input.x());
            break;
         default:
            // Other tags go to the base-class handler. When it returns false, parsing stops the
            // same way as at tag 0.
            if(!this.a(input, unknownFields, extensionRegistry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   public HeartbeatBuilder2 setTimestamp(long value) {
      // The presence flag is set together with the value, so hasTimestamp is true even for 0.
      this.result.timestampSet = true;
      this.result.timestamp = value;
      return this;
   }
}
