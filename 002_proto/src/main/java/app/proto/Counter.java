/*
 * Holds one optional long, filled by CounterBuilder2, which writes valueSet and value directly
 * through package access. a(output) and a() both handle field 1 only when valueSet is true and
 * then hand off to c_(). parseFrom runs bytes through a new builder and finishes with
 * buildChecked. The static block loads ProtoDescriptors5 before getDescriptor and q() return its
 * descriptor7 and accessor7.
 */
package app.proto;

public final class Counter extends com.google.a.bg {
   private static final Counter DEFAULT_INSTANCE = new Counter();
   /**
    * True only after a builder's setValue, so an explicit 0L is told apart from an unset value.
    */
   boolean valueSet;
   long value = 0L;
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

   Counter() {
   }

   public static Counter getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public Counter getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public static final com.google.a.an getDescriptor() {
      return ProtoDescriptors5.descriptor7;
   }

   protected com.google.a.bl q() {
      return ProtoDescriptors5.accessor7;
   }

   public boolean hasValue() {
      return this.valueSet;
   }

   public long getValue() {
      return this.value;
   }

   /**
    * Always true, so CounterBuilder2.k() never blocks build or buildChecked while a result exists.
    */
   public final boolean b() {
      return true;
   }

   public void a(com.google.a.g output) {
      if(this.hasValue()) {
         output.f(1, this.getValue());
      }

      this.c_().a(output);
   }

   public int a() {
      int size = this.sizeCache;
      // Filled on the first call from the fields as they are then; nothing shown resets sizeCache
      // afterwards.
      if(size == -1) {
         size = 0;
         if(this.hasValue()) {
            size = 0 + com.google.a.g.c(1, this.getValue());
         }

         size += this.c_().a();
         this.sizeCache = size;
      }

      return size;
   }

   public static Counter parseFrom(byte[] data) {
      return ((CounterBuilder2)newBuilder().a(data)).buildChecked();
   }

   public static CounterBuilder2 newBuilder() {
      return CounterBuilder2.newBuilder();
   }

   public CounterBuilder2 newBuilderForType() {
      return newBuilder();
   }

   public static CounterBuilder2 builderFrom(Counter prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public CounterBuilder2 toBuilder() {
      return builderFrom(this);
   }
}
