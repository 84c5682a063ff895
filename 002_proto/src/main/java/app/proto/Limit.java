/*
 * Holds one optional int max, using the same pattern as Counter, except that its builder type is
 * PageBuilder2. newBuilder, newBuilderForType, builderFrom and toBuilder all return PageBuilder2.
 * parseFrom ends in buildParsed and declares IOException. Field 1 is written through h and sized
 * through c only when maxSet is true, followed by c_().
 */
package app.proto;

public final class Limit extends com.google.a.bg {
   private static final Limit DEFAULT_INSTANCE = new Limit();
   /**
    * No setter is in this class; maxSet is what separates an explicit 0 from an unset max.
    */
   boolean maxSet;
   int max = 0;
   // Cached serialized size; -1 until computed.
   private int sizeCache = -1;

   static {
      ProtoDescriptors5.getDescriptor();
      ProtoDescriptors5.ensureInit();
   }

   public com.google.a.bs t() {
      return this.newBuilderForType();
   }

   public com.google.a.br u() {
      return this.getDefaultInstanceForType();
   }

   public com.google.a.bu v() {
      return this.toBuilder();
   }

   Limit() {
   }

   public static Limit getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public Limit getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public static final com.google.a.an getDescriptor() {
      return ProtoDescriptors5.descriptor8;
   }

   protected com.google.a.bl q() {
      return ProtoDescriptors5.accessor8;
   }

   public boolean hasMax() {
      return this.maxSet;
   }

   public int getMax() {
      return this.max;
   }

   public final boolean b() {
      return true;
   }

   public void a(com.google.a.g output) {
      if(this.hasMax()) {
         output.h(1, this.getMax());
      }

      this.c_().a(output);
   }

   public int a() {
      int size = this.sizeCache;
      // Computed once, from the fields as they are at the first call, then returned from
      // sizeCache.
      if(size == -1) {
         size = 0;
         if(this.hasMax()) {
            size = 0 + com.google.a.g.c(1, this.getMax());
         }

         size += this.c_().a();
         this.sizeCache = size;
      }

      return size;
   }

   public static Limit parseFrom(byte[] data) throws java.io.IOException {
      // Casts the library-typed result of a(data) back to PageBuilder2 so that buildParsed can
      // produce the Limit.
      return ((PageBuilder2)newBuilder().a(data)).buildParsed();
   }

   public static PageBuilder2 newBuilder() {
      return PageBuilder2.create();
   }

   public PageBuilder2 newBuilderForType() {
      return newBuilder();
   }

   public static PageBuilder2 builderFrom(Limit prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public PageBuilder2 toBuilder() {
      return builderFrom(this);
   }
}
