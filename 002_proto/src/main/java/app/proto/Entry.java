/*
 * Holds one record of eight numeric fields plus an optional nested Config3, and pairs each field
 * with a flag that says whether it was set. Values arrive through SpanBuilder, by way of
 * newBuilder, toBuilder and parseFrom; this class itself only reads them. b() reports whether the
 * record is complete. a(g) writes every flagged field with its field number, 1 to 9, and then
 * c_(). a() sums the same parts once and caches the total.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Entry extends bg {
   /**
    * Shared instance with no flags set, returned by both default-instance getters. The constructor
    * is package-private, so filled instances are made inside this package.
    */
   private static final Entry defaultInstance = new Entry();
   /**
    * Each flag is set together with its value, and a(g) and a() skip any field whose flag is
    * false, so a stored 0 with a false flag counts as absent.
    */
   boolean hasId;
   boolean hasStamp;
   boolean hasKind;
   boolean hasCode;
   boolean hasRank;
   boolean hasScore;
   boolean hasWeight;
   boolean hasLimit;
   boolean hasMeta;
   long id = 0L;
   long stamp = 0L;
   int kind = 0;
   int code = 0;
   int rank = 0;
   long score = 0L;
   int weight = 0;
   int limit = 0;
   /**
    * Starts as Config3's default instance, so getMeta never returns null even when hasMeta is
    * false.
    */
   Config3 meta = Config3.getDefaultInstance();
   /**
    * -1 means "not yet computed". a() stores the first total here and returns it on every later
    * call, so field values must not change after the size is first taken.
    */
   private int memoizedSize = -1;

   /**
    * t, u and v return the typed newBuilderForType, default instance and toBuilder results under
    * the base type's return types.
    */
   public bs t() {
      return this.newBuilderForType();
   }

   public br u() {
      return this.getDefaultInstanceForType();
   }

   public bu v() {
      return this.toBuilder();
   }

   Entry() {
   }

   public static Entry getDefaultInstance() {
      return defaultInstance;
   }

   public Entry getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final an getDescriptor() {
      return DependencyDescriptors.descriptor9;
   }

   protected bl q() {
      return DependencyDescriptors.accessorTable9;
   }

   public boolean hasId() {
      return this.hasId;
   }

   public long getId() {
      return this.id;
   }

   public boolean hasStamp() {
      return this.hasStamp;
   }

   public long getStamp() {
      return this.stamp;
   }

   public boolean hasKind() {
      return this.hasKind;
   }

   public int getKind() {
      return this.kind;
   }

   public boolean hasCode() {
      return this.hasCode;
   }

   public int getCode() {
      return this.code;
   }

   public boolean hasRank() {
      return this.hasRank;
   }

   public int getRank() {
      return this.rank;
   }

   public boolean hasScore() {
      return this.hasScore;
   }

   public long getScore() {
      return this.score;
   }

   public boolean hasWeight() {
      return this.hasWeight;
   }

   public int getWeight() {
      return this.weight;
   }

   public boolean hasLimit() {
      return this.hasLimit;
   }

   public int getLimit() {
      return this.limit;
   }

   public boolean hasMeta() {
      return this.hasMeta;
   }

   public Config3 getMeta() {
      return this.meta;
   }

   /**
    * True only when all eight scalar flags are set. meta is neither required nor inspected, so an
    * Entry whose meta is incomplete still passes. Example: every flag set except hasLimit gives
    * false.
    */
   public final boolean b() {
      return this.hasId && this.hasStamp && this.hasKind && this.hasCode && this.hasRank && this.hasScore && this.hasWeight && this.hasLimit;
   }

   /**
    * Writes fields in ascending field-number order: longs (1, 2, 6) through f, ints (3, 4, 5, 7,
    * 8) through h, and meta through e. Unflagged fields are skipped, and c_() is written last.
    */
   public void a(g output) {
      if(this.hasId()) {
         output.f(1, this.getId());
      }

      if(this.hasStamp()) {
         output.f(2, this.getStamp());
      }

      if(this.hasKind()) {
         output.h(3, this.getKind());
      }

      if(this.hasCode()) {
         output.h(4, this.getCode());
      }

      if(this.hasRank()) {
         output.h(5, this.getRank());
      }

      if(this.hasScore()) {
         output.f(6, this.getScore());
      }

      if(this.hasWeight()) {
         output.h(7, this.getWeight());
      }

      if(this.hasLimit()) {
         output.h(8, this.getLimit());
      }

      if(this.hasMeta()) {
         output.e(9, this.getMeta());
      }

      this.c_().a(output);
   }

   /**
    * Mirrors a(g) field for field so the computed length matches what is written; a field added to
    * one method must be added to the other.
    */
   public int a() {
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.hasId()) {
            // size is still 0 here, so this line simply assigns the first term.
            size = 0 + g.c(1, this.getId());
         }

         if(this.hasStamp()) {
            size += g.c(2, this.getStamp());
         }

         if(this.hasKind()) {
            size += g.c(3, this.getKind());
         }

         if(this.hasCode()) {
            size += g.c(4, this.getCode());
         }

         if(this.hasRank()) {
            size += g.c(5, this.getRank());
         }

         if(this.hasScore()) {
            size += g.c(6, this.getScore());
         }

         if(this.hasWeight()) {
            size += g.c(7, this.getWeight());
         }

         if(this.hasLimit()) {
            size += g.c(8, this.getLimit());
         }

         if(this.hasMeta()) {
            size += g.c(9, this.getMeta());
         }

         size += this.c_().a();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Decodes through a new SpanBuilder and finishes with buildStrict, which decides how missing
    * required fields are handled.
    */
   public static Entry parseFrom(byte[] data) {
      return ((SpanBuilder)newBuilder().a(data)).buildStrict();
   }

   public static SpanBuilder newBuilder() {
      return SpanBuilder.createBuilder();
   }

   public SpanBuilder newBuilderForType() {
      return newBuilder();
   }

   public static SpanBuilder toBuilder(Entry prototype) {
      return newBuilder().mergeValue(prototype);
   }

   public SpanBuilder toBuilder() {
      return toBuilder(this);
   }

   static {
      // Runs on class load, calling getFileDescriptor before init on DependencyDescriptors.
      // getDescriptor and q read descriptor9 and accessorTable9 from that class.
      DependencyDescriptors.getFileDescriptor();
      DependencyDescriptors.init();
   }
}
