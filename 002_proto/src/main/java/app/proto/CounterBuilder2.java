/*
 * Builds Counter objects by writing into one Counter held in result until that object is handed
 * out. newBuilder creates the builder with a fresh Counter. setValue, mergeFrom and
 * mergeFromStream write into it. build, buildChecked and buildPartial return that same object and
 * null the field, so each builder yields one message.
 */
package app.proto;

public final class CounterBuilder2 extends com.google.a.bh<CounterBuilder2> {
   private Counter result;

   // Library-typed entry points that forward to the typed methods below.
   public com.google.a.b a(com.google.a.f input, com.google.a.bd registry) {
      return this.mergeFromStream(input, registry);
   }

   @Override
   public com.google.a.b b(com.google.a.br message) {
      return this.mergeFromMessage(message);
   }

   public com.google.a.bu b(com.google.a.f input, com.google.a.bd registry) {
      return this.mergeFromStream(input, registry);
   }

   public com.google.a.bs c(com.google.a.br message) {
      return this.mergeFromMessage(message);
   }

   protected com.google.a.bg l() {
      return this.getPartial();
   }

   public com.google.a.bt m() {
      return this.build();
   }

   public com.google.a.br n() {
      return this.build();
   }

   public com.google.a.bh o() {
      return this.cloneBuilder();
   }

   private CounterBuilder2() {
   }

   static CounterBuilder2 newBuilder() {
      CounterBuilder2 builder = new CounterBuilder2();
      builder.result = new Counter();
      return builder;
   }

   protected Counter getPartial() {
      return this.result;
   }

   public CounterBuilder2 cloneBuilder() {
      return newBuilder().mergeFrom(this.result);
   }

   public com.google.a.an g() {
      return Counter.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public Counter build() {
      // A non-null result passes k() because Counter.b() is always true. After a build, result is
      // null, so the check is skipped and buildPartial raises IllegalStateException.
      if(this.result != null && !this.k()) {
         throw a((com.google.a.br)this.result);
      } else {
         return this.buildPartial();
      }
   }

   final Counter buildChecked() {
      // Unlike build, this has no null test, so calling it after the message was handed out throws
      // NullPointerException from k().
      if(!this.k()) {
         throw a((com.google.a.br)this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   public Counter buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Counter built = this.result;
         // Clearing result makes the builder single-use: setters, cloneBuilder and k() all
         // dereference it afterwards and fail.
         this.result = null;
         return built;
      }
   }

   public CounterBuilder2 mergeFromMessage(com.google.a.br message) {
      CounterBuilder2 builder = this;
      if(message instanceof Counter) {
         builder = this.mergeFrom((Counter)message);
      } else {
         super.b(message);
      }
      return builder;
   }

   public CounterBuilder2 mergeFrom(Counter other) {
      // The shared empty instance is skipped by identity. For any other Counter, value is copied
      // only when its flag is set, overwriting what this builder holds.
      if(other == Counter.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasValue()) {
            this.setValue(other.getValue());
         }

         this.b(other.c_());
         return this;
      }
   }

   public CounterBuilder2 mergeFromStream(com.google.a.f input, com.google.a.bd registry) {
      com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

      while(true) {
         // Each case value is the field number times 8, so tag 8 is field 1, read as a long
         // through x(). If tag 8 appears twice, setValue runs twice and the later value is kept.
         int tag = input.v();
         switch(tag) {
         // Tag 0 marks the end of the input.
         case 0:
            this.c(unknownFields.a());
            return this;
         case 8:
            this.setValue(input.x());
            break;
         default:
            if(!this.a(input, unknownFields, registry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   public CounterBuilder2 setValue(long value) {
      this.result.valueSet = true;
      this.result.value = value;
      return this;
   }
}
