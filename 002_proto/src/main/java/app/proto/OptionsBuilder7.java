/*
 * Builds TimedToggle messages with a long field 1 and a boolean field 2. It uses the same
 * single-result lifecycle as the other builders: newBuilder seeds a fresh TimedToggle, setters and
 * merges write into it, and buildPartial hands it over and clears result. The setter names differ
 * from the fields they fill: setDeadline writes timestamp_ with hasTimestamp, and setEnabled
 * writes flag_ with hasFlag. mergeFrom reads the source through hasTimestampField/getTimestamp and
 * hasFlagField/getFlag.
 */
package app.proto;

public final class OptionsBuilder7 extends com.google.a.bh<OptionsBuilder7> {
   private TimedToggle result;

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

   private OptionsBuilder7() {
   }

   static OptionsBuilder7 newBuilder() {
      OptionsBuilder7 builder = new OptionsBuilder7();
      builder.result = new TimedToggle();
      return builder;
   }

   protected TimedToggle getPartial() {
      return this.result;
   }

   public OptionsBuilder7 cloneBuilder() {
      return newBuilder().mergeFrom(this.result);
   }

   public com.google.a.an g() {
      return TimedToggle.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public TimedToggle build() {
      // TimedToggle.b() decides whether the throw branch runs. Once result is null after a build,
      // the check is skipped and buildPartial throws IllegalStateException.
      if(this.result != null && !this.k()) {
         throw a((com.google.a.br)this.result);
      } else {
         return this.buildPartial();
      }
   }

   final TimedToggle buildChecked() {
      // There is no null test on result here, so a second call fails inside k() with
      // NullPointerException.
      if(!this.k()) {
         throw a((com.google.a.br)this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   public TimedToggle buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         TimedToggle built = this.result;
         // The builder is spent from here on: cloneBuilder passes null to mergeFrom, and the
         // setters dereference result, so both fail.
         this.result = null;
         return built;
      }
   }

   public OptionsBuilder7 mergeFromMessage(com.google.a.br message) {
      OptionsBuilder7 builder = this;
      if(message instanceof TimedToggle) {
         builder = this.mergeFrom((TimedToggle)message);
      } else {
         super.b(message);
      }
      return builder;
   }

   public OptionsBuilder7 mergeFrom(TimedToggle other) {
      // Only the shared default instance is skipped by identity. A distinct empty TimedToggle
      // still goes through the flag checks and the b(other.c_()) call.
      if(other == TimedToggle.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasTimestampField()) {
            this.setDeadline(other.getTimestamp());
         }

         if(other.hasFlagField()) {
            this.setEnabled(other.getFlag());
         }

         this.b(other.c_());
         return this;
      }
   }

   public OptionsBuilder7 mergeFromStream(com.google.a.f input, com.google.a.bd registry) {
      com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch(tag) {
         // Tag 0 marks the end of the input.
         case 0:
            this.c(unknownFields.a());
            return this;
         // Case values are the field number times 8: 8 is field 1, read as a long through x(), and
         // 16 is field 2, read as a boolean through c().
         case 8:
            this.setDeadline(input.x());
            break;
         case 16:
            this.setEnabled(input.c());
            break;
         default:
            // Tags not listed go to a(...) together with unknownFields. A false return ends
            // parsing early, after c() receives unknownFields.a().
            if(!this.a(input, unknownFields, registry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   public OptionsBuilder7 setDeadline(long value) {
      this.result.hasTimestamp = true;
      this.result.timestamp_ = value;
      return this;
   }

   public OptionsBuilder7 setEnabled(boolean value) {
      this.result.hasFlag = true;
      this.result.flag_ = value;
      return this;
   }
}
