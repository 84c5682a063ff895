/*
 * Builds Settings8 messages by writing straight into one Settings8 instance held in result.
 * newBuilder creates that instance. The fifteen setters, mergeFrom and mergeFromStream set each
 * field's value and flag together. build, buildChecked and buildPartial return the instance and
 * null result, after which the builder cannot be reused. The actual behaviour lives in
 * mergeFromStream, mergeFrom, the build methods and cloneBuilder.
 */
package app.proto;

public final class SettingsBuilder15 extends com.google.a.bh<SettingsBuilder15> {
   /**
    * Non-null from newBuilder until a build method hands it out; every setter dereferences it.
    */
   private Settings8 result;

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

   private SettingsBuilder15() {
   }

   static SettingsBuilder15 newBuilder() {
      SettingsBuilder15 builder = new SettingsBuilder15();
      builder.result = new Settings8();
      return builder;
   }

   protected Settings8 getPartial() {
      return this.result;
   }

   public SettingsBuilder15 cloneBuilder() {
      // Produces an independent builder holding the same set fields. After a build, result is
      // null, and mergeFrom throws NullPointerException on it.
      return newBuilder().mergeFrom(this.result);
   }

   public com.google.a.an g() {
      return Settings8.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public Settings8 build() {
      // A null result means a build already happened. The check is then skipped, so buildPartial
      // reports IllegalStateException instead of k() throwing NullPointerException.
      if(this.result != null && !this.k()) {
         throw a((com.google.a.br)this.result);
      } else {
         return this.buildPartial();
      }
   }

   final Settings8 buildChecked() {
      // Called by Settings8.parseFrom. Because Settings8.b() returns true, this returns
      // buildPartial's result, while a null result makes k() throw NullPointerException.
      if(!this.k()) {
         throw a((com.google.a.br)this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   public Settings8 buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         Settings8 built = this.result;
         // The same object is handed out, not a copy. Clearing result is what stops later setters
         // on this builder from changing a built message.
         this.result = null;
         return built;
      }
   }

   public SettingsBuilder15 mergeFromMessage(com.google.a.br message) {
      SettingsBuilder15 builder = this;
      // A Settings8 argument takes the field-by-field path; any other message goes to the
      // superclass b(message).
      if(message instanceof Settings8) {
         builder = this.mergeFrom((Settings8)message);
      } else {
         super.b(message);
      }
      return builder;
   }

   public SettingsBuilder15 mergeFrom(Settings8 other) {
      // The default instance is skipped by identity. For any other message, each set flag copies
      // its value and overwrites what this builder holds, so merging A and then B keeps B's width
      // when both set one.
      if(other == Settings8.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasWidth()) {
            this.setWidth(other.getWidth());
         }

         if(other.hasHeight()) {
            this.setHeight(other.getHeight());
         }

         if(other.hasDepth()) {
            this.setDepth(other.getDepth());
         }

         if(other.hasWeight()) {
            this.setWeight(other.getWeight());
         }

         if(other.hasCount()) {
            this.setCount(other.getCount());
         }

         if(other.hasLimit()) {
            this.setLimit(other.getLimit());
         }

         if(other.hasOffset()) {
            this.setOffset(other.getOffset());
         }

         if(other.hasRate()) {
            this.setRate(other.getRate());
         }

         if(other.hasTimeout()) {
            this.setTimeout(other.getTimeout());
         }

         if(other.hasRetries()) {
            this.setRetries(other.getRetries());
         }

         if(other.hasPort()) {
            this.setPort(other.getPort());
         }

         if(other.hasBuffer()) {
            this.setBuffer(other.getBuffer());
         }

         if(other.hasQuota()) {
            this.setQuota(other.getQuota());
         }

         if(other.hasLevel()) {
            this.setLevel(other.getLevel());
         }

         if(other.hasMode()) {
            this.setMode(other.getMode());
         }

         // Runs even when no flag was set on other, so a non-default message with no set fields
         // still has its c_() passed to b().
         this.b(other.c_());
         return this;
      }
   }

   public SettingsBuilder15 mergeFromStream(com.google.a.f input, com.google.a.bd registry) {
      // unknownFields starts from the builder's current d_() via bz.a. Before each return, c()
      // receives unknownFields.a().
      com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

      while(true) {
         // Each case is the field number times 8, for example width 1 is 8 and mode 15 is 120,
         // matching Settings8.a(output). Every field is read through j(), and a tag seen twice
         // keeps the later value.
         int tag = input.v();
         switch(tag) {
         // Tag 0 marks the end of the input.
         case 0:
            this.c(unknownFields.a());
            return this;
         case 8:
            this.setWidth(input.j());
            break;
         case 16:
            this.setHeight(input.j());
            break;
         case 24:
            this.setDepth(input.j());
            break;
         case 32:
            this.setWeight(input.j());
            break;
         case 40:
            this.setCount(input.j());
            break;
         case 48:
            this.setLimit(input.j());
            break;
         case 56:
            this.setOffset(input.j());
            break;
         case 64:
            this.setRate(input.j());
            break;
         case 72:
            this.setTimeout(input.j());
            break;
         case 80:
            this.setRetries(input.j());
            break;
         case 88:
            this.setPort(input.j());
            break;
         case 96:
            this.setBuffer(input.j());
            break;
         case 104:
            this.setQuota(input.j());
            break;
         case 112:
            this.setLevel(input.j());
            break;
         case 120:
            this.setMode(input.j());
            break;
         default:
            // Unlisted tags, such as 128 for field 16, go to a(...); a false return stops parsing
            // early.
            if(!this.a(input, unknownFields, registry, tag)) {
               this.c(unknownFields.a());
               return this;
            }
         }
      }
   }

   public SettingsBuilder15 setWidth(int value) {
      // Every setter sets the flag along with the value, so setWidth(0) still makes hasWidth true
      // and the field gets written.
      this.result.widthSet = true;
      this.result.width = value;
      return this;
   }

   public SettingsBuilder15 setHeight(int value) {
      this.result.heightSet = true;
      this.result.height = value;
      return this;
   }

   public SettingsBuilder15 setDepth(int value) {
      this.result.depthSet = true;
      this.result.depth = value;
      return this;
   }

   public SettingsBuilder15 setWeight(int value) {
      this.result.weightSet = true;
      this.result.weight = value;
      return this;
   }

   public SettingsBuilder15 setCount(int value) {
      this.result.countSet = true;
      this.result.count = value;
      return this;
   }

   public SettingsBuilder15 setLimit(int value) {
      this.result.limitSet = true;
      this.result.limit = value;
      return this;
   }

   public SettingsBuilder15 setOffset(int value) {
      this.result.offsetSet = true;
      this.result.offset = value;
      return this;
   }

   public SettingsBuilder15 setRate(int value) {
      this.result.rateSet = true;
      this.result.rate = value;
      return this;
   }

   public SettingsBuilder15 setTimeout(int value) {
      this.result.timeoutSet = true;
      this.result.timeout = value;
      return this;
   }

   public SettingsBuilder15 setRetries(int value) {
      this.result.retriesSet = true;
      this.result.retries = value;
      return this;
   }

   public SettingsBuilder15 setPort(int value) {
      this.result.portSet = true;
      this.result.port = value;
      return this;
   }

   public SettingsBuilder15 setBuffer(int value) {
      this.result.bufferSet = true;
      this.result.buffer = value;
      return this;
   }

   public SettingsBuilder15 setQuota(int value) {
      this.result.quotaSet = true;
      this.result.quota = value;
      return this;
   }

   public SettingsBuilder15 setLevel(int value) {
      this.result.levelSet = true;
      this.result.level = value;
      return this;
   }

   public SettingsBuilder15 setMode(int value) {
      this.result.modeSet = true;
      this.result.mode = value;
      return this;
   }
}
