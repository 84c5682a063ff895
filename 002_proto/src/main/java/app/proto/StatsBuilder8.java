/*
 * Builds Settings7 messages with the same single-result lifecycle as the other builders, for ten
 * optional fields: one long and nine ints. Setter names do not match the Settings7 fields they
 * fill; the mapping is in the setter bodies: setDuration writes count, setPriority limit, setLevel
 * priority, setRetries flags, setLimit revision, setOffset size, setWindow duration, setDepth
 * delay, and setSize retries. mergeFrom and mergeFromStream both go through these setters.
 */
package app.proto;

public final class StatsBuilder8 extends com.google.a.bh<StatsBuilder8> {
   private Settings7 result;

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

   private StatsBuilder8() {
   }

   static StatsBuilder8 newBuilder() {
      StatsBuilder8 builder = new StatsBuilder8();
      // The new Settings7 starts empty. The setters reach its has* flags and values through
      // package access.
      builder.result = new Settings7();
      return builder;
   }

   protected Settings7 getPartial() {
      return this.result;
   }

   public StatsBuilder8 cloneBuilder() {
      return newBuilder().mergeFrom(this.result);
   }

   public com.google.a.an g() {
      return Settings7.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public Settings7 build() {
      // Settings7.b() decides whether the throw branch runs. With result already null, the check
      // is skipped and buildPartial throws IllegalStateException.
      if(this.result != null && !this.k()) {
         throw a((com.google.a.br)this.result);
      } else {
         return this.buildPartial();
      }
   }

   final Settings7 buildChecked() {
      // There is no null test on result here, so a call after a build fails inside k() with
      // NullPointerException.
      if(!this.k()) {
         throw a((com.google.a.br)this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   public Settings7 buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Settings7 built = this.result;
         // The same object is returned, and clearing result stops later setters from changing it;
         // the builder is single-use.
         this.result = null;
         return built;
      }
   }

   public StatsBuilder8 mergeFromMessage(com.google.a.br message) {
      StatsBuilder8 builder = this;
      if(message instanceof Settings7) {
         builder = this.mergeFrom((Settings7)message);
      } else {
         super.b(message);
      }
      return builder;
   }

   public StatsBuilder8 mergeFrom(Settings7 other) {
      // Each Settings7 accessor is paired with the setter that writes the like-named field. For
      // example, hasCount/getCount feeds setDuration, which writes count.
      if(other == Settings7.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasTimestamp()) {
            this.setStartTime(other.getTimestamp());
         }

         if(other.hasCount()) {
            this.setDuration(other.getCount());
         }

         if(other.hasLimit()) {
            this.setPriority(other.getLimit());
         }

         if(other.hasPriority()) {
            this.setLevel(other.getPriority());
         }

         if(other.hasFlags()) {
            this.setRetries(other.getFlags());
         }

         if(other.hasRevision()) {
            this.setLimit(other.getRevision());
         }

         if(other.hasSize()) {
            this.setOffset(other.getSize());
         }

         if(other.hasDuration()) {
            this.setWindow(other.getDuration());
         }

         if(other.hasDelay()) {
            this.setDepth(other.getDelay());
         }

         if(other.hasRetries()) {
            this.setSize(other.getRetries());
         }

         this.b(other.c_());
         return this;
      }
   }

   public StatsBuilder8 mergeFromStream(com.google.a.f input, com.google.a.bd registry) {
      com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

      while(true) {
         int tag = input.v();
         // Tags equal the field number times 8, and some field numbers are skipped: 8, 16, 32 and
         // 40 are fields 1, 2, 4 and 5; 104 and 112 are 13 and 14; 152 to 176 are 19 to 22. Field
         // 3 (tag 24) or field 6 (tag 48) falls to default. Tag 8 is read as a long through x(),
         // the others through j().
         switch(tag) {
         // Tag 0 marks the end of the input.
         case 0:
            this.c(unknownFields.a());
            return this;
         case 8:
            this.setStartTime(input.x());
            break;
         case 16:
            this.setDuration(input.j());
            break;
         case 32:
            this.setPriority(input.j());
            break;
         case 40:
            this.setLevel(input.j());
            break;
         case 104:
            this.setRetries(input.j());
            break;
         case 112:
            this.setLimit(input.j());
            break;
         case 152:
            this.setOffset(input.j());
            break;
         case 160:
            this.setWindow(input.j());
            break;
         case 168:
            this.setDepth(input.j());
            break;
         case 176:
            this.setSize(input.j());
            break;
         default:
            // Unlisted tags go to a(...) with unknownFields. A false return ends parsing, after
            // c() receives unknownFields.a().
            if(!this.a(input, unknownFields, registry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   public StatsBuilder8 setStartTime(long value) {
      // The flag and value are set together, so an explicit 0 is still recorded as present.
      this.result.hasTimestamp = true;
      this.result.timestamp = value;
      return this;
   }

   public StatsBuilder8 setDuration(int value) {
      this.result.hasCount = true;
      this.result.count = value;
      return this;
   }

   public StatsBuilder8 setPriority(int value) {
      this.result.hasLimit = true;
      this.result.limit = value;
      return this;
   }

   public StatsBuilder8 setLevel(int value) {
      this.result.hasPriority = true;
      this.result.priority = value;
      return this;
   }

   public StatsBuilder8 setRetries(int value) {
      this.result.hasFlags = true;
      this.result.flags = value;
      return this;
   }

   public StatsBuilder8 setLimit(int value) {
      this.result.hasRevision = true;
      this.result.revision = value;
      return this;
   }

   public StatsBuilder8 setOffset(int value) {
      this.result.hasSize = true;
      this.result.size = value;
      return this;
   }

   public StatsBuilder8 setWindow(int value) {
      this.result.hasDuration = true;
      this.result.duration = value;
      return this;
   }

   public StatsBuilder8 setDepth(int value) {
      this.result.hasDelay = true;
      this.result.delay = value;
      return this;
   }

   public StatsBuilder8 setSize(int value) {
      this.result.hasRetries = true;
      this.result.retries = value;
      return this;
   }
}
