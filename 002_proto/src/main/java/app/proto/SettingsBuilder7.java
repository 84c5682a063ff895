/*
 * Builds a StateReport in place, the same way ReportBuilder builds a Report3, from four nested
 * messages and a list of integer codes. The builder's names differ from the report's: its Range is
 * the report's timing_, Counters is geometry_, Report is options_ and Options is scale_. addCode
 * appends to dirtyHandlers_. mergeSettings and mergeFromStream combine nested messages with the
 * value already held rather than replacing it, through the mergeX methods or through a builder
 * seeded with the current value.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class SettingsBuilder7 extends com.google.a.bh<SettingsBuilder7> {
   /**
    * The StateReport under construction. buildPartial returns it and sets this to null, after
    * which build throws IllegalStateException.
    */
   private StateReport result;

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

   private SettingsBuilder7() {
   }

   static SettingsBuilder7 create() {
      SettingsBuilder7 builder = new SettingsBuilder7();
      builder.result = new StateReport();
      return builder;
   }

   protected StateReport getResult() {
      return this.result;
   }

   /**
    * Clones by merging this report into a fresh target. Nested messages go through the mergeX
    * methods, and dirtyHandlers_ gets a new ArrayList holding the same Integer values.
    */
   public SettingsBuilder7 clone() {
      return create().mergeSettings(this.result);
   }

   public com.google.a.an g() {
      return StateReport.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public StateReport build() {
      if(this.result != null && !this.k()) {
         throw a((com.google.a.br)this.result);
      } else {
         return this.buildPartial();
      }
   }

   /**
    * Unlike build, there is no null check, so after a build k() dereferences the null result and a
    * NullPointerException is thrown.
    */
   final StateReport buildChecked() {
      if(!this.k()) {
         throw a((com.google.a.br)this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   /**
    * Only dirtyHandlers_ is wrapped in an unmodifiable view; nested messages are stored as they
    * are.
    */
   public StateReport buildPartial() {
      if(this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         if(this.result.dirtyHandlers_ != Collections.EMPTY_LIST) {
            StateReport report = this.result;
            report.dirtyHandlers_ = Collections.unmodifiableList(this.result.dirtyHandlers_);
         }

         StateReport built = this.result;
         this.result = null;
         return built;
      }
   }

   public SettingsBuilder7 mergeFromMessage(com.google.a.br other) {
      if(other instanceof StateReport) {
         return this.mergeSettings((StateReport)other);
      }

      super.b(other);
      return this;
   }

   /**
    * Skips the default instance by identity. Each nested message that other has is merged through
    * the mergeX method that follows the name mapping: other.getOptions() goes to mergeReport and
    * other.getScale() goes to mergeOptions. Codes are appended after the existing ones.
    */
   public SettingsBuilder7 mergeSettings(StateReport other) {
      if(other != StateReport.getDefaultInstance()) {
         if(other.hasTiming()) {
            this.mergeRange(other.getTiming());
         }

         if(other.hasGeometry()) {
            this.mergeCounters(other.getGeometry());
         }

         if(other.hasOptions()) {
            this.mergeReport(other.getOptions());
         }

         if(other.hasScale()) {
            this.mergeOptions(other.getScale());
         }

         if(!other.dirtyHandlers_.isEmpty()) {
            if(this.result.dirtyHandlers_.isEmpty()) {
               this.result.dirtyHandlers_ = new ArrayList();
            }

            this.result.dirtyHandlers_.addAll(other.dirtyHandlers_);
         }

         this.b(other.c_());
      }

      return this;
   }

   /**
    * Reads until tag 0, or until this.a(...) returns false for any other tag. Tags 10, 18, 26 and
    * 34 each seed a nested builder with the value already held before input.a fills it, so a
    * repeated occurrence starts from the earlier value. The result is then stored with the
    * matching setX, which also sets its flag. Tag 40 reads one int with input.j() and appends it
    * through addCode.
    */
   public SettingsBuilder7 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
      com.google.a.ca fieldSetBuilder = com.google.a.bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch(tag) {
         case 0:
            this.c(fieldSetBuilder.a());
            return this;
         case 10:
            TimingBuilder timingBuilder = Timing.newBuilder();
            if(this.hasRange()) {
               timingBuilder.mergeTiming(this.getRange());
            }

            input.a(timingBuilder, extensionRegistry);
            this.setRange(timingBuilder.buildPartial());
            break;
         case 18:
            MetricsBuilder2 countersBuilder = Counters2.newBuilder();
            if(this.hasCounters()) {
               countersBuilder.mergeMetrics(this.getCounters());
            }

            input.a(countersBuilder, extensionRegistry);
            this.setCounters(countersBuilder.buildPartial());
            break;
         case 26:
            ReportBuilder reportBuilder = Report3.newBuilder();
            if(this.hasReport()) {
               reportBuilder.mergeReport(this.getReport());
            }

            input.a(reportBuilder, extensionRegistry);
            this.setReport(reportBuilder.buildPartial());
            break;
         case 34:
            BatchBuilder4 batchBuilder = Batch3.newBuilder();
            if(this.hasOptions()) {
               batchBuilder.mergeFrom(this.getOptions());
            }

            input.a(batchBuilder, extensionRegistry);
            this.setOptions(batchBuilder.buildPartial());
            break;
         case 40:
            this.addCode(input.j());
            break;
         default:
            if(!this.a(input, fieldSetBuilder, extensionRegistry, tag)) {
               this.c(fieldSetBuilder.a());
               return this;
            }
         }
      }
   }

   public boolean hasRange() {
      return this.result.hasTiming();
   }

   public Timing getRange() {
      return this.result.getTiming();
   }

   /**
    * Replaces timing_ outright and marks it present. Null is rejected before either field changes.
    */
   public SettingsBuilder7 setRange(Timing value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.timingSet = true;
         this.result.timing_ = value;
         return this;
      }
   }

   /**
    * When a non-default timing is already held, builds a new Timing from it merged with value and
    * leaves the held object unchanged. Otherwise it stores value itself. Example: with nothing
    * held, timing_ becomes value by reference.
    */
   public SettingsBuilder7 mergeRange(Timing value) {
      if(this.result.hasTiming() && this.result.timing_ != Timing.getDefaultInstance()) {
         this.result.timing_ = Timing.newBuilderFrom(this.result.timing_).mergeTiming(value).buildPartial();
      } else {
         this.result.timing_ = value;
      }

      this.result.timingSet = true;
      return this;
   }

   public boolean hasCounters() {
      return this.result.hasGeometry();
   }

   public Counters2 getCounters() {
      return this.result.getGeometry();
   }

   public SettingsBuilder7 setCounters(Counters2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.geometrySet = true;
         this.result.geometry_ = value;
         return this;
      }
   }

   /**
    * Same pattern as mergeRange, applied to geometry_ through Counters2.newBuilderFrom and
    * mergeMetrics.
    */
   public SettingsBuilder7 mergeCounters(Counters2 value) {
      if(this.result.hasGeometry() && this.result.geometry_ != Counters2.getDefaultInstance()) {
         this.result.geometry_ = Counters2.newBuilderFrom(this.result.geometry_).mergeMetrics(value).buildPartial();
      } else {
         this.result.geometry_ = value;
      }

      this.result.geometrySet = true;
      return this;
   }

   public boolean hasReport() {
      return this.result.hasOptions();
   }

   public Report3 getReport() {
      return this.result.getOptions();
   }

   public SettingsBuilder7 setReport(Report3 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.optionsSet = true;
         this.result.options_ = value;
         return this;
      }
   }

   /**
    * Same pattern for options_, which holds a Report3, so merging appends value's items and
    * extraItems after the held ones.
    */
   public SettingsBuilder7 mergeReport(Report3 value) {
      if(this.result.hasOptions() && this.result.options_ != Report3.getDefaultInstance()) {
         this.result.options_ = Report3.newBuilderFrom(this.result.options_).mergeReport(value).buildPartial();
      } else {
         this.result.options_ = value;
      }

      this.result.optionsSet = true;
      return this;
   }

   /**
    * hasOptions and getOptions read the report's scale, not its options. The report's options are
    * reached through hasReport and getReport.
    */
   public boolean hasOptions() {
      return this.result.hasScale();
   }

   public Batch3 getOptions() {
      return this.result.getScale();
   }

   public SettingsBuilder7 setOptions(Batch3 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.result.scaleSet = true;
         this.result.scale_ = value;
         return this;
      }
   }

   /**
    * Same pattern for scale_, except that the Batch3 builder comes from Batch3.newBuilder(scale_)
    * and combines the two through mergeFrom.
    */
   public SettingsBuilder7 mergeOptions(Batch3 value) {
      if(this.result.hasScale() && this.result.scale_ != Batch3.getDefaultInstance()) {
         this.result.scale_ = Batch3.newBuilder(this.result.scale_).mergeFrom(value).buildPartial();
      } else {
         this.result.scale_ = value;
      }

      this.result.scaleSet = true;
      return this;
   }

   /**
    * Boxes code with Integer.valueOf and appends it. The first code replaces the empty list with
    * an ArrayList, so codes keep the order in which they were added.
    */
   public SettingsBuilder7 addCode(int code) {
      if(this.result.dirtyHandlers_.isEmpty()) {
         this.result.dirtyHandlers_ = new ArrayList();
      }

      this.result.dirtyHandlers_.add(Integer.valueOf(code));
      return this;
   }
}
