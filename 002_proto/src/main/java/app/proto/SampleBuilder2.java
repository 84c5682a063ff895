/*
 * Builds Sample2 by writing into one private Sample2 in result. The setters mark each field as
 * set. mergeFromSample copies only the fields the other message has set. mergeFromStream reads
 * tags 8, 16 and 24 for fields 1 to 3. Building returns that same object and clears result, so a
 * builder yields one message. The one-letter overrides route the base class's calls to these typed
 * methods.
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

public final class SampleBuilder2 extends bh<SampleBuilder2> {
   /**
    * The Sample2 being filled. It is null once a build method has returned it.
    */
   private Sample2 result;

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

   private SampleBuilder2() {
   }

   /**
    * This factory is the only shown way to create a builder with a result, because the constructor
    * is private.
    */
   static SampleBuilder2 newBuilder() {
      SampleBuilder2 builder = new SampleBuilder2();
      builder.result = new Sample2();
      return builder;
   }

   protected Sample2 getResult() {
      return this.result;
   }

   public SampleBuilder2 copyBuilder() {
      // Makes an independent builder that holds the same set fields. Later setters on one builder
      // do not affect the other.
      return newBuilder().mergeFromSample(this.result);
   }

   public an g() {
      return Sample2.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public Sample2 build() {
      // k() forwards to Sample2.b(), which returns true. A non-null result therefore goes straight
      // to buildPartialUnchecked, and that method rejects a null result.
      if(this.result != null && !this.k()) {
         throw a(this.result);
      } else {
         return this.buildPartialUnchecked();
      }
   }

   final Sample2 buildChecked() {
      // It calls k() on result without first checking it for null.
      if(!this.k()) {
         throw a(this.result).a();
      } else {
         return this.buildPartialUnchecked();
      }
   }

   public Sample2 buildPartialUnchecked() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Sample2 built = this.result;
         // Clearing result hands the object to the caller. A second build then throws
         // IllegalStateException.
         this.result = null;
         return built;
      }
   }

   public SampleBuilder2 mergeFromMessage(br message) {
      SampleBuilder2 builder = this;
      if(message instanceof Sample2) {
         builder = this.mergeFromSample((Sample2)message);
      } else {
         super.b(message);
      }

      return builder;
   }

   public SampleBuilder2 mergeFromSample(Sample2 other) {
      // An identity check skips merging the default instance.
      if(other != Sample2.getDefaultInstance()) {
         // Each field is copied only when set on the other message, so unset fields there keep
         // this builder's values. For example, merging a message with only count 7 changes count
         // and nothing else.
         if(other.hasTimestamp()) {
            this.setTimestamp(other.getTimestamp());
         }

         if(other.hasCount()) {
            this.setCount(other.getCount());
         }

         if(other.hasSize()) {
            this.setSize(other.getSize());
         }

         // Unknown fields are merged after the known fields.
         this.b(other.c_());
      }

      return this;
   }

   public SampleBuilder2 mergeFromStream(f input, bd extensionRegistry) {
      // Accumulates tags that are not handled. Each return passes the collected set to c().
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch(tag) {
         // A tag of 0 ends parsing normally.
         case 0:
            this.c(unknownFields.a());
            return this;
         // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Tags 16 and 24 below are fields 2 and 3
         // (2 << 3 and 3 << 3), matching the numbers a(g) writes.
         case 8:
            this.setTimestamp(input.x());
            break;
         case 16:
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            this.setCount(input.j());
            break;
         case 24:
            this.setSize(input.j());
            break;
         default:
            // When the base-class handler refuses a tag, parsing stops like tag 0 and keeps the
            // fields already read.
            if(!this.a(input, unknownFields, extensionRegistry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   public SampleBuilder2 setTimestamp(long value) {
      // Setting the flag together with the value makes hasTimestamp true even when the value is 0.
      this.result.timestampSet = true;
      this.result.timestamp = value;
      return this;
   }

   public SampleBuilder2 setCount(int value) {
      // Marks count as present, so it is written and counted even when it is 0.
      this.result.countSet = true;
      this.result.count = value;
      return this;
   }

   public SampleBuilder2 setSize(int value) {
      // Writes the message's size field and its flag, not the serialized size.
      this.result.sizeSet = true;
      this.result.size = value;
      return this;
   }
}
