/*
 * Builds a Report3 by changing one instance in place. create() makes the empty target, and
 * addItems, addExtraItems, mergeReport and mergeFromStream append to its lists. buildPartial then
 * hands the target over and drops the reference. After a build this builder holds no target:
 * building again throws IllegalStateException, and the other methods fail on the null result.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class ReportBuilder extends com.google.a.bh<ReportBuilder> {
   /**
    * The Report3 under construction; null once buildPartial has returned it.
    */
   private Report3 result;

   public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   @Override
   public com.google.a.b b(com.google.a.br other) {
      return this.mergeFromMessage(other);
   }

   public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   public com.google.a.bs c(com.google.a.br other) {
      return this.mergeFromMessage(other);
   }

   protected com.google.a.bg l() {
      return this.getResult();
   }

   public com.google.a.bt m() {
      return this.build();
   }

   public com.google.a.br n() {
      return this.build();
   }

   public com.google.a.bh o() {
      return this.clone();
   }

   private ReportBuilder() {
   }

   static ReportBuilder create() {
      ReportBuilder builder = new ReportBuilder();
      builder.result = new Report3();
      return builder;
   }

   protected Report3 getResult() {
      return this.result;
   }

   /**
    * Copies by merging into a fresh builder, so the clone gets new ArrayLists holding the same
    * Profile2 objects. Adding to one builder afterwards does not change the other's lists.
    */
   public ReportBuilder clone() {
      return create().mergeReport(this.result);
   }

   public com.google.a.an g() {
      return Report3.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   /**
    * The null test lets a second build fall through to buildPartial's IllegalStateException.
    * buildChecked lacks this test, so there k() dereferences the null result and a
    * NullPointerException is thrown first.
    */
   public Report3 build() {
      if(this.result != null && !this.k()) {
         throw a((com.google.a.br)this.result);
      } else {
         return this.buildPartial();
      }
   }

   final Report3 buildChecked() {
      if(!this.k()) {
         throw a((com.google.a.br)this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   /**
    * Lists still identical to Collections.EMPTY_LIST are left as they are. A list the builder
    * replaced is wrapped in an unmodifiable view over the same ArrayList, so the built report's
    * lists reject changes.
    */
   public Report3 buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         if(this.result.items != Collections.EMPTY_LIST) {
            Report3 report = this.result;
            report.items = Collections.unmodifiableList(this.result.items);
         }

         if(this.result.extraItems != Collections.EMPTY_LIST) {
            Report3 report = this.result;
            report.extraItems = Collections.unmodifiableList(this.result.extraItems);
         }

         Report3 built = this.result;
         this.result = null;
         return built;
      }
   }

   public ReportBuilder mergeFromMessage(com.google.a.br other) {
      if(other instanceof Report3) {
         return this.mergeReport((Report3)other);
      }

      super.b(other);
      return this;
   }

   /**
    * Skips the shared default instance by identity; otherwise it appends other's lists to this
    * one's in order. Example: this holds items [A] and other holds [B, C], so the result is [A, B,
    * C]. An empty target list is first replaced by a new ArrayList, because the immutable empty
    * list cannot be added to.
    */
   public ReportBuilder mergeReport(Report3 other) {
      if(other != Report3.getDefaultInstance()) {
         if(!other.items.isEmpty()) {
            if(this.result.items.isEmpty()) {
               this.result.items = new ArrayList();
            }

            this.result.items.addAll(other.items);
         }

         if(!other.extraItems.isEmpty()) {
            if(this.result.extraItems.isEmpty()) {
               this.result.extraItems = new ArrayList();
            }

            this.result.extraItems.addAll(other.extraItems);
         }

         this.b(other.c_());
      }

      return this;
   }

   /**
    * Reads tags until input.v() returns 0 or the default branch's this.a(...) returns false. Tag
    * 10 appends a Profile2 to items and tag 18 appends one to extraItems, each built from a nested
    * builder that input.a fills. Both exits pass fieldSetBuilder.a() to c(...), so whatever it
    * gathered is stored only when the loop ends.
    */
   public ReportBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
      com.google.a.ca fieldSetBuilder = com.google.a.bz.a(this.d_());

      while(true) {
         int tag = input.v();
         PartialConfigBuilder itemBuilder;
         switch(tag) {
         case 0:
            this.c(fieldSetBuilder.a());
            return this;
         case 10:
            itemBuilder = Profile2.newBuilder();
            input.a(itemBuilder, extensionRegistry);
            this.addItems(itemBuilder.buildInternal());
            break;
         case 18:
            itemBuilder = Profile2.newBuilder();
            input.a(itemBuilder, extensionRegistry);
            this.addExtraItems(itemBuilder.buildInternal());
            break;
         default:
            if(!this.a(input, fieldSetBuilder, extensionRegistry, tag)) {
               this.c(fieldSetBuilder.a());
               return this;
            }
         }
      }
   }

   /**
    * Null is rejected before anything changes. The first add replaces the empty list with an
    * ArrayList, and later adds append to it.
    */
   public ReportBuilder addItems(Profile2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         if(this.result.items.isEmpty()) {
            this.result.items = new ArrayList();
         }

         this.result.items.add(value);
         return this;
      }
   }

   public ReportBuilder addExtraItems(Profile2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         if(this.result.extraItems.isEmpty()) {
            this.result.extraItems = new ArrayList();
         }

         this.result.extraItems.add(value);
         return this;
      }
   }
}
