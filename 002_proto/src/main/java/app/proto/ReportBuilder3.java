/*
 * Builds a Report5 by changing one private instance and then handing it over, after which the
 * builder refuses to build again. Values come from the setters, from mergeReport copying the
 * present fields of another Report5, or from mergeFromStreamFields reading tags from a
 * com.google.a.f stream. Scalar fields overwrite, while levels accumulates: merges and repeated
 * stream tags both append. On build, the levels list is wrapped unmodifiable before the message
 * leaves the builder.
 */
package app.proto;

import java.util.Collections;

public final class ReportBuilder3 extends com.google.a.bh<ReportBuilder3> {

  /**
   * The message being filled; it is null after buildInstance.
   */
  private Report5 report;
  
  public com.google.a.b a(com.google.a.f input,
      com.google.a.bd bdVar) {
    return mergeFromStreamFields(input, bdVar);
  }
  @Override
  public com.google.a.b b(com.google.a.br message) {
    return mergeFromMessage(message);
  }
  public com.google.a.bu b(com.google.a.f input,
      com.google.a.bd bdVar) {
    return mergeFromStreamFields(input, bdVar);
  }
  public com.google.a.bs c(com.google.a.br message) {
    return mergeFromMessage(message);
  }
  protected com.google.a.bg l() {
    return getReport();
  }
  
  public com.google.a.bt m() {
    return buildPartial();
  }
  public com.google.a.br n() {
    return buildPartial();
  }
  public com.google.a.bh o() {
    return toBuilder();
  }
  
  
  private ReportBuilder3() {}
  
  /**
   * The private constructor forces creation here, where a new Report5 is attached so report starts
   * non-null.
   */
  static ReportBuilder3 newBuilder() {
    ReportBuilder3 builder = new ReportBuilder3();
    builder.report = new Report5();
    return builder;
  }
  protected Report5 getReport() {
    return report;
  }
  /**
   * Copies the current report into a new builder via mergeReport; this builder keeps its own
   * instance.
   */
  public ReportBuilder3 toBuilder() { return newBuilder().mergeReport(report); }
  
  public com.google.a.an g() {
    return Report5.getDescriptor();
  }  

  public boolean k() {
    return report.b();
  }
  /**
   * k() delegates to Report5.b(), which always returns true, so this throw is never reached for
   * this message type.
   */
  public Report5 buildPartial() {
    if (report != null && !k()) {
      throw a(report);
    }
    return buildInstance();
  }
  final Report5 buildUnchecked() {
    if (!k()) {
      throw a(report).a();
    }
    return buildInstance();
  }
  /**
   * Wraps a list that was replaced by an ArrayList, so callers of getLevels cannot change the
   * returned message. The shared empty list is left as is, since it is already immutable. Nulling
   * report afterwards makes a second build throw.
   */
  public Report5 buildInstance() {
    if (report == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    if (report.levels != Collections.EMPTY_LIST) {
      report.levels =
        Collections.unmodifiableList(report.levels);
    }
    Report5 returnMe = report;
    report = null;
    return returnMe;
  }
  public ReportBuilder3 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Report5) {
      return mergeReport((Report5) other);
    } else {
      super.b(other);
      return this;
    }
  }
  
  /**
   * Skips the shared default by identity. Only present scalar fields are copied, so a field absent
   * in other keeps this builder's value.
   */
  public ReportBuilder3 mergeReport(Report5 other) {
    if (other == Report5.getDefaultInstance()) {
		return this;
	}
    if (other.hasCountField()) {
      setCount(other.getCount());
    }
    if (other.hasLimitField()) {
      setLimit(other.getLimit());
    }
    if (other.hasOffsetField()) {
      setOffset(other.getOffset());
    }
    if (other.hasWidthField()) {
      setWidth(other.getWidth());
    }
    if (other.hasHeightField()) {
      setHeight(other.getHeight());
    }
    if (other.hasDepthField()) {
      setDepth(other.getDepth());
    }
    if (other.hasScaleField()) {
      setScale(other.getScale());
    }
    // Appends rather than replaces: merging other levels [3, 4] into a builder holding [1] yields
    // [1, 3, 4]. An empty list is first swapped for a new ArrayList, because the initial list is
    // the immutable shared empty list.
    if (!other.levels.isEmpty()) {
      if (report.levels.isEmpty()) {
        report.levels = new java.util.ArrayList<Integer>();
      }
      report.levels.addAll(other.levels);
    }
    if (other.hasModeField()) {
      setMode(other.getMode());
    }
    if (other.hasFlagsField()) {
      setFlags(other.getFlags());
    }
    // Merges other's c_() value last, after all named fields.
    b(other.c_());
    return this;
  }
  
  /**
   * Loops on input.v(): 0 ends input, and unlisted tags go to a(...), which ends parsing when it
   * returns false. Both exits store unknownBuilder through c(...) before returning.
   */
  public ReportBuilder3 mergeFromStreamFields(com.google.a.f input, com.google.a.bd bdVar) {
    com.google.a.ca unknownBuilder = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0: c(unknownBuilder.a());
          return this;
        case 8: {
          setCount(input.j());
          break;
        }
        case 16: {
          setLimit(input.j());
          break;
        }
        case 24: {
          setOffset(input.j());
          break;
        }
        case 32: {
          setWidth(input.j());
          break;
        }
        case 40: {
          setHeight(input.j());
          break;
        }
        case 48: {
          setDepth(input.j());
          break;
        }
        case 56: {
          setScale(input.j());
          break;
        }
        // Each occurrence of this tag appends one value through addLevel, so repeats accumulate in
        // stream order.
        case 72: {
          addLevel(input.j());
          break;
        }
        case 80: {
          setMode(input.j());
          break;
        }
        case 88: {
          setFlags(input.j());
          break;
        }
        default: {
          if (!a(input, unknownBuilder, bdVar, tag)) {
            c(unknownBuilder.a());
            return this;
          }
          // A true result means the tag was consumed, so the loop reads the next one.
          break;
        } 
      }
    }
}
  
  /**
   * Each setter marks presence together with the value, so even 0 counts as set. Nothing can be
   * rejected, since the fields are primitives.
   */
  public ReportBuilder3 setCount(int value) {
    report.hasCount = true;
    report.count = value;
    return this;
  }
  public ReportBuilder3 setLimit(int value) {
    report.hasLimit = true;
    report.limit = value;
    return this;
  }
  public ReportBuilder3 setOffset(int value) {
    report.hasOffset = true;
    report.offset = value;
    return this;
  }
  public ReportBuilder3 setWidth(int value) {
    report.hasWidth = true;
    report.width = value;
    return this;
  }
  public ReportBuilder3 setHeight(int value) {
    report.hasHeight = true;
    report.height = value;
    return this;
  }
  public ReportBuilder3 setDepth(int value) {
    report.hasDepth = true;
    report.depth = value;
    return this;
  }
  public ReportBuilder3 setScale(int value) {
    report.hasScale = true;
    report.scale = value;
    return this;
  }
  /**
   * Same swap as in mergeReport; calling add on the initial Collections.emptyList() would throw
   * UnsupportedOperationException.
   */
  public ReportBuilder3 addLevel(int value) {
    if (report.levels.isEmpty()) {
      report.levels = new java.util.ArrayList<Integer>();
    }
    report.levels.add(value);
    return this;
  }
  public ReportBuilder3 setMode(int value) {
    report.hasMode = true;
    report.mode = value;
    return this;
  }
  public ReportBuilder3 setFlags(int value) {
    report.hasFlags = true;
    report.flags = value;
    return this;
  }
}
