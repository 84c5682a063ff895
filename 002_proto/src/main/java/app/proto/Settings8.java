/*
 * Holds fifteen optional int fields, each paired with a boolean recording whether it was set;
 * SettingsBuilder15 fills both directly through package access. a(output) writes and a() sizes the
 * fields in the same order, field numbers 1 through 15. Both emit only fields whose flag is true
 * and end with c_(). parseFrom feeds bytes to a new SettingsBuilder15 and finishes with
 * buildChecked. The static block loads ProtoDescriptors5 before getDescriptor and q() return its
 * descriptor2 and accessor2.
 */
package app.proto;

public final class Settings8 extends com.google.a.bg {
   /**
    * Shared instance with every flag false. SettingsBuilder15.mergeFrom compares against it by
    * identity and skips it.
    */
   private static final Settings8 DEFAULT_INSTANCE = new Settings8();
   /**
    * Each xSet flag is the only record of presence. A field set to 0 has its flag true and is
    * written; an unset field also reads 0 but its flag stays false.
    */
   boolean widthSet;
   int width = 0;
   boolean heightSet;
   int height = 0;
   boolean depthSet;
   int depth = 0;
   boolean weightSet;
   int weight = 0;
   boolean countSet;
   int count = 0;
   boolean limitSet;
   int limit = 0;
   boolean offsetSet;
   int offset = 0;
   boolean rateSet;
   int rate = 0;
   boolean timeoutSet;
   int timeout = 0;
   boolean retriesSet;
   int retries = 0;
   boolean portSet;
   int port = 0;
   boolean bufferSet;
   int buffer = 0;
   boolean quotaSet;
   int quota = 0;
   boolean levelSet;
   int level = 0;
   boolean modeSet;
   int mode = 0;
   // Cached serialized size; -1 until computed.
   private int sizeCache = -1;

   public com.google.a.bs t() {
      return this.newBuilderForType();
   }

   public com.google.a.br u() {
      return this.getDefaultInstanceForType();
   }

   public com.google.a.bu v() {
      return this.toBuilder();
   }

   Settings8() {
   }

   public static Settings8 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public Settings8 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public static final com.google.a.an getDescriptor() {
      return ProtoDescriptors5.descriptor2;
   }

   protected com.google.a.bl q() {
      return ProtoDescriptors5.accessor2;
   }

   public boolean hasWidth() {
      return this.widthSet;
   }

   public int getWidth() {
      return this.width;
   }

   public boolean hasHeight() {
      return this.heightSet;
   }

   public int getHeight() {
      return this.height;
   }

   public boolean hasDepth() {
      return this.depthSet;
   }

   public int getDepth() {
      return this.depth;
   }

   public boolean hasWeight() {
      return this.weightSet;
   }

   public int getWeight() {
      return this.weight;
   }

   public boolean hasCount() {
      return this.countSet;
   }

   public int getCount() {
      return this.count;
   }

   public boolean hasLimit() {
      return this.limitSet;
   }

   public int getLimit() {
      return this.limit;
   }

   public boolean hasOffset() {
      return this.offsetSet;
   }

   public int getOffset() {
      return this.offset;
   }

   public boolean hasRate() {
      return this.rateSet;
   }

   public int getRate() {
      return this.rate;
   }

   public boolean hasTimeout() {
      return this.timeoutSet;
   }

   public int getTimeout() {
      return this.timeout;
   }

   public boolean hasRetries() {
      return this.retriesSet;
   }

   public int getRetries() {
      return this.retries;
   }

   public boolean hasPort() {
      return this.portSet;
   }

   public int getPort() {
      return this.port;
   }

   public boolean hasBuffer() {
      return this.bufferSet;
   }

   public int getBuffer() {
      return this.buffer;
   }

   public boolean hasQuota() {
      return this.quotaSet;
   }

   public int getQuota() {
      return this.quota;
   }

   public boolean hasLevel() {
      return this.levelSet;
   }

   public int getLevel() {
      return this.level;
   }

   public boolean hasMode() {
      return this.modeSet;
   }

   public int getMode() {
      return this.mode;
   }

   /**
    * Always true, so SettingsBuilder15.k() never blocks build or buildChecked while a result
    * exists.
    */
   public final boolean b() {
      return true;
   }

   /**
    * Field numbers are fixed here by position, width 1 through mode 15.
    * SettingsBuilder15.mergeFromStream expects these same numbers times 8 as tags, so any
    * renumbering here must be mirrored there.
    */
   public void a(com.google.a.g output) {
      if(this.hasWidth()) {
         output.h(1, this.getWidth());
      }

      if(this.hasHeight()) {
         output.h(2, this.getHeight());
      }

      if(this.hasDepth()) {
         output.h(3, this.getDepth());
      }

      if(this.hasWeight()) {
         output.h(4, this.getWeight());
      }

      if(this.hasCount()) {
         output.h(5, this.getCount());
      }

      if(this.hasLimit()) {
         output.h(6, this.getLimit());
      }

      if(this.hasOffset()) {
         output.h(7, this.getOffset());
      }

      if(this.hasRate()) {
         output.h(8, this.getRate());
      }

      if(this.hasTimeout()) {
         output.h(9, this.getTimeout());
      }

      if(this.hasRetries()) {
         output.h(10, this.getRetries());
      }

      if(this.hasPort()) {
         output.h(11, this.getPort());
      }

      if(this.hasBuffer()) {
         output.h(12, this.getBuffer());
      }

      if(this.hasQuota()) {
         output.h(13, this.getQuota());
      }

      if(this.hasLevel()) {
         output.h(14, this.getLevel());
      }

      if(this.hasMode()) {
         output.h(15, this.getMode());
      }

      this.c_().a(output);
   }

   public int a() {
      int size = this.sizeCache;
      // The sum is computed once. For example, with only height and port set, the total is c(2,
      // height) + c(11, port) + c_().a(), kept in sizeCache for every later call.
      if(size == -1) {
         size = 0;
         if(this.hasWidth()) {
            // Plain assignment is equivalent to += here because size was just set to 0; the later
            // fields add with +=.
            size = 0 + com.google.a.g.c(1, this.getWidth());
         }

         if(this.hasHeight()) {
            size += com.google.a.g.c(2, this.getHeight());
         }

         if(this.hasDepth()) {
            size += com.google.a.g.c(3, this.getDepth());
         }

         if(this.hasWeight()) {
            size += com.google.a.g.c(4, this.getWeight());
         }

         if(this.hasCount()) {
            size += com.google.a.g.c(5, this.getCount());
         }

         if(this.hasLimit()) {
            size += com.google.a.g.c(6, this.getLimit());
         }

         if(this.hasOffset()) {
            size += com.google.a.g.c(7, this.getOffset());
         }

         if(this.hasRate()) {
            size += com.google.a.g.c(8, this.getRate());
         }

         if(this.hasTimeout()) {
            size += com.google.a.g.c(9, this.getTimeout());
         }

         if(this.hasRetries()) {
            size += com.google.a.g.c(10, this.getRetries());
         }

         if(this.hasPort()) {
            size += com.google.a.g.c(11, this.getPort());
         }

         if(this.hasBuffer()) {
            size += com.google.a.g.c(12, this.getBuffer());
         }

         if(this.hasQuota()) {
            size += com.google.a.g.c(13, this.getQuota());
         }

         if(this.hasLevel()) {
            size += com.google.a.g.c(14, this.getLevel());
         }

         if(this.hasMode()) {
            size += com.google.a.g.c(15, this.getMode());
         }

         size += this.c_().a();
         this.sizeCache = size;
      }

      return size;
   }

   public static Settings8 parseFrom(byte[] data) {
      // The cast is needed because a(data) returns a library type. The message is returned only
      // through buildChecked, which tests k() before handing out the result.
      return ((SettingsBuilder15)newBuilderStatic().a(data)).buildChecked();
   }

   /**
    * newBuilderForType, builderFrom and toBuilder all route through this method, so each call
    * makes a separate SettingsBuilder15 with its own fresh Settings8.
    */
   public static SettingsBuilder15 newBuilderStatic() {
      return SettingsBuilder15.newBuilder();
   }

   public SettingsBuilder15 newBuilderForType() {
      return newBuilderStatic();
   }

   /**
    * Copies into the new builder only the fields whose flag is set on prototype. Passing the
    * default instance therefore gives an empty builder.
    */
   public static SettingsBuilder15 builderFrom(Settings8 prototype) {
      return newBuilderStatic().mergeFrom(prototype);
   }

   public SettingsBuilder15 toBuilder() {
      return builderFrom(this);
   }

   static {
      // Although this block comes after the fields, Java runs static initializers in textual
      // order, so DEFAULT_INSTANCE is constructed before ProtoDescriptors5 is touched here.
      ProtoDescriptors5.getDescriptor();
      ProtoDescriptors5.ensureInit();
   }
}
