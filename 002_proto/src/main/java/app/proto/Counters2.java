/*
 * Holds 22 long counters, each paired with a boolean flag that records whether it was set.
 * a(output) passes each set counter to output.e with a field number from 5 through 26, and a()
 * sums the sizes for the same set counters. The flags and values are package-private and start as
 * false and 0, and the getters return them without checking anything. a() caches its total in
 * memoizedSize, so the fields must not change after the first call. parseFrom, newBuilderFrom and
 * toBuilder all start from newBuilder(), which is MetricsBuilder2's, then fill it from bytes or
 * from an existing instance.
 */
package app.proto;

public final class Counters2 extends com.google.a.bg {
   /**
    * Shared instance returned by both default-instance accessors; SettingsBuilder7.mergeCounters
    * compares against it by identity. It is built before the static block below runs, because
    * static initializers run in textual order.
    */
   private static final Counters2 defaultInstance = new Counters2();
   /**
    * Presence flags, one per counter. A flag left false keeps its counter out of both a(output)
    * and a(), even when the value is nonzero. Nothing in this class sets them.
    */
   boolean missesSet;
   boolean evictionsSet;
   boolean loadsSet;
   boolean storesSet;
   boolean readsSet;
   boolean writesSet;
   boolean flushesSet;
   boolean lookupsSet;
   boolean resetsSet;
   boolean startTimeSet;
   boolean endTimeSet;
   boolean durationSet;
   boolean offsetSet;
   boolean sampleCountSet;
   boolean byteCountSet;
   boolean errorCountSet;
   boolean retryCountSet;
   boolean latencySet;
   boolean queueDepthSet;
   boolean bytesInSet;
   boolean bytesOutSet;
   boolean hitsSet;
   /**
    * Counter values. A getter returns 0 both when a counter was never set and when it was set to
    * 0, so callers tell the two apart with the matching hasX method.
    */
   long startTime;
   long endTime;
   long duration;
   long offset;
   long sampleCount;
   long byteCount;
   long errorCount;
   long retryCount;
   long latency;
   long queueDepth;
   long bytesIn;
   long bytesOut;
   long hits;
   long misses;
   long evictions;
   long loads;
   long stores;
   long reads;
   long writes;
   long flushes;
   long lookups;
   long resets;
   /**
    * Cached result of a(); -1 means not yet computed.
    */
   private int memoizedSize;

   static {
      // Runs once at class initialization, before any static method here can return
      // DescriptorHolder.descriptor17.
      DescriptorHolder.getDescriptor();
      DescriptorHolder.initDescriptors();
   }

   /**
    * t, u and v hand back the same objects as createBuilder, getDefaultInstanceForType and
    * toBuilder, under the wider com.google.a return types.
    */
   public com.google.a.bs t() {
      return this.createBuilder();
   }

   public com.google.a.br u() {
      return this.getDefaultInstanceForType();
   }

   public com.google.a.bu v() {
      return this.toBuilder();
   }

   /**
    * The constructor is package-private, so instances come from defaultInstance or from code in
    * app.proto. memoizedSize starts at -1 so the first a() call computes the total.
    */
   Counters2() {
      this.startTime = 0L;
      this.endTime = 0L;
      this.duration = 0L;
      this.offset = 0L;
      this.sampleCount = 0L;
      this.byteCount = 0L;
      this.errorCount = 0L;
      this.retryCount = 0L;
      this.latency = 0L;
      this.queueDepth = 0L;
      this.bytesIn = 0L;
      this.bytesOut = 0L;
      this.hits = 0L;
      this.misses = 0L;
      this.evictions = 0L;
      this.loads = 0L;
      this.stores = 0L;
      this.reads = 0L;
      this.writes = 0L;
      this.flushes = 0L;
      this.lookups = 0L;
      this.resets = 0L;
      this.memoizedSize = -1;
   }

   public static Counters2 getDefaultInstance() {
      return defaultInstance;
   }

   public Counters2 getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final com.google.a.an getDescriptor() {
      return DescriptorHolder.descriptor17;
   }

   protected com.google.a.bl q() {
      return DescriptorHolder.accessorTable17;
   }

   /**
    * Each hasX/getX pair reads one flag and one value directly. getX never consults the flag, so
    * an unset counter reads as the constructor's 0.
    */
   public boolean hasStartTime() {
      return this.startTimeSet;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public boolean hasEndTime() {
      return this.endTimeSet;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public boolean hasDuration() {
      return this.durationSet;
   }

   public long getDuration() {
      return this.duration;
   }

   public boolean hasOffset() {
      return this.offsetSet;
   }

   public long getOffset() {
      return this.offset;
   }

   public boolean hasSampleCount() {
      return this.sampleCountSet;
   }

   public long getSampleCount() {
      return this.sampleCount;
   }

   public boolean hasByteCount() {
      return this.byteCountSet;
   }

   public long getByteCount() {
      return this.byteCount;
   }

   public boolean hasErrorCount() {
      return this.errorCountSet;
   }

   public long getErrorCount() {
      return this.errorCount;
   }

   public boolean hasRetryCount() {
      return this.retryCountSet;
   }

   public long getRetryCount() {
      return this.retryCount;
   }

   public boolean hasLatency() {
      return this.latencySet;
   }

   public long getLatency() {
      return this.latency;
   }

   public boolean hasQueueDepth() {
      return this.queueDepthSet;
   }

   public long getQueueDepth() {
      return this.queueDepth;
   }

   public boolean hasBytesIn() {
      return this.bytesInSet;
   }

   public long getBytesIn() {
      return this.bytesIn;
   }

   public boolean hasBytesOut() {
      return this.bytesOutSet;
   }

   public long getBytesOut() {
      return this.bytesOut;
   }

   public boolean hasHits() {
      return this.hitsSet;
   }

   public long getHits() {
      return this.hits;
   }

   public boolean hasMisses() {
      return this.missesSet;
   }

   public long getMisses() {
      return this.misses;
   }

   public boolean hasEvictions() {
      return this.evictionsSet;
   }

   public long getEvictions() {
      return this.evictions;
   }

   public boolean hasLoads() {
      return this.loadsSet;
   }

   public long getLoads() {
      return this.loads;
   }

   public boolean hasStores() {
      return this.storesSet;
   }

   public long getStores() {
      return this.stores;
   }

   public boolean hasReads() {
      return this.readsSet;
   }

   public long getReads() {
      return this.reads;
   }

   public boolean hasWrites() {
      return this.writesSet;
   }

   public long getWrites() {
      return this.writes;
   }

   public boolean hasFlushes() {
      return this.flushesSet;
   }

   public long getFlushes() {
      return this.flushes;
   }

   public boolean hasLookups() {
      return this.lookupsSet;
   }

   public long getLookups() {
      return this.lookups;
   }

   public boolean hasResets() {
      return this.resetsSet;
   }

   public long getResets() {
      return this.resets;
   }

   /**
    * Returns true whichever flags are set, so an instance with none set also passes this check.
    */
   public final boolean b() {
      return true;
   }

   /**
    * Checks the counters in ascending field order, 5 through 26, then passes output to the object
    * returned by c_(). Example: with only hits set to 42, the calls are output.e(17, 42) and then
    * c_().a(output). The other 21 counters are skipped even though their getters return 0.
    */
   public void a(com.google.a.g output) {
      if(this.hasStartTime()) {
         output.e(5, this.getStartTime());
      }

      if(this.hasEndTime()) {
         output.e(6, this.getEndTime());
      }

      if(this.hasDuration()) {
         output.e(7, this.getDuration());
      }

      if(this.hasOffset()) {
         output.e(8, this.getOffset());
      }

      if(this.hasSampleCount()) {
         output.e(9, this.getSampleCount());
      }

      if(this.hasByteCount()) {
         output.e(10, this.getByteCount());
      }

      if(this.hasErrorCount()) {
         output.e(11, this.getErrorCount());
      }

      if(this.hasRetryCount()) {
         output.e(12, this.getRetryCount());
      }

      if(this.hasLatency()) {
         output.e(13, this.getLatency());
      }

      if(this.hasQueueDepth()) {
         output.e(14, this.getQueueDepth());
      }

      if(this.hasBytesIn()) {
         output.e(15, this.getBytesIn());
      }

      if(this.hasBytesOut()) {
         output.e(16, this.getBytesOut());
      }

      if(this.hasHits()) {
         output.e(17, this.getHits());
      }

      if(this.hasMisses()) {
         output.e(18, this.getMisses());
      }

      if(this.hasEvictions()) {
         output.e(19, this.getEvictions());
      }

      if(this.hasLoads()) {
         output.e(20, this.getLoads());
      }

      if(this.hasStores()) {
         output.e(21, this.getStores());
      }

      if(this.hasReads()) {
         output.e(22, this.getReads());
      }

      if(this.hasWrites()) {
         output.e(23, this.getWrites());
      }

      if(this.hasFlushes()) {
         output.e(24, this.getFlushes());
      }

      if(this.hasLookups()) {
         output.e(25, this.getLookups());
      }

      if(this.hasResets()) {
         output.e(26, this.getResets());
      }

      this.c_().a(output);
   }

   /**
    * Adds com.google.a.g.b(fieldNumber, value) for each set counter, using the same numbers as
    * a(output), plus c_().a(), and stores the sum in memoizedSize. Later calls return the stored
    * sum without rechecking the flags, so a counter changed after the first call is not reflected.
    */
   public int a() {
      int size = this.memoizedSize;
      if(size == -1) {
         size = 0;
         if(this.hasStartTime()) {
            size = 0 + com.google.a.g.b(5, this.getStartTime());
         }

         if(this.hasEndTime()) {
            size += com.google.a.g.b(6, this.getEndTime());
         }

         if(this.hasDuration()) {
            size += com.google.a.g.b(7, this.getDuration());
         }

         if(this.hasOffset()) {
            size += com.google.a.g.b(8, this.getOffset());
         }

         if(this.hasSampleCount()) {
            size += com.google.a.g.b(9, this.getSampleCount());
         }

         if(this.hasByteCount()) {
            size += com.google.a.g.b(10, this.getByteCount());
         }

         if(this.hasErrorCount()) {
            size += com.google.a.g.b(11, this.getErrorCount());
         }

         if(this.hasRetryCount()) {
            size += com.google.a.g.b(12, this.getRetryCount());
         }

         if(this.hasLatency()) {
            size += com.google.a.g.b(13, this.getLatency());
         }

         if(this.hasQueueDepth()) {
            size += com.google.a.g.b(14, this.getQueueDepth());
         }

         if(this.hasBytesIn()) {
            size += com.google.a.g.b(15, this.getBytesIn());
         }

         if(this.hasBytesOut()) {
            size += com.google.a.g.b(16, this.getBytesOut());
         }

         if(this.hasHits()) {
            size += com.google.a.g.b(17, this.getHits());
         }

         if(this.hasMisses()) {
            size += com.google.a.g.b(18, this.getMisses());
         }

         if(this.hasEvictions()) {
            size += com.google.a.g.b(19, this.getEvictions());
         }

         if(this.hasLoads()) {
            size += com.google.a.g.b(20, this.getLoads());
         }

         if(this.hasStores()) {
            size += com.google.a.g.b(21, this.getStores());
         }

         if(this.hasReads()) {
            size += com.google.a.g.b(22, this.getReads());
         }

         if(this.hasWrites()) {
            size += com.google.a.g.b(23, this.getWrites());
         }

         if(this.hasFlushes()) {
            size += com.google.a.g.b(24, this.getFlushes());
         }

         if(this.hasLookups()) {
            size += com.google.a.g.b(25, this.getLookups());
         }

         if(this.hasResets()) {
            size += com.google.a.g.b(26, this.getResets());
         }

         size += this.c_().a();
         this.memoizedSize = size;
      }

      return size;
   }

   /**
    * Fills a fresh builder from data through a(data) and casts the result back to MetricsBuilder2,
    * which raises ClassCastException if a returns another type. It then finishes with buildChecked
    * rather than build.
    */
   public static Counters2 parseFrom(byte[] data) {
      return ((MetricsBuilder2)newBuilder().a(data)).buildChecked();
   }

   public static MetricsBuilder2 newBuilder() {
      return MetricsBuilder2.newBuilder();
   }

   public MetricsBuilder2 createBuilder() {
      return newBuilder();
   }

   /**
    * Starts from a new empty builder and merges prototype into it. toBuilder passes this, so the
    * builder it returns begins with this instance's counters.
    */
   public static MetricsBuilder2 newBuilderFrom(Counters2 prototype) {
      return newBuilder().mergeMetrics(prototype);
   }

   public MetricsBuilder2 toBuilder() {
      return newBuilderFrom(this);
   }
}
