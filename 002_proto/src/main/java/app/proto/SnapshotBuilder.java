/*
 * Builds a Snapshot in place inside result, growing its lists as ArrayLists and merging the nested
 * header. On build it wraps the non-empty lists unmodifiable and hands result out, leaving the
 * builder unusable. Data enters through the setters and add methods, through mergeFrom with
 * another Snapshot, or through mergeFromStream, which decodes nested Preferences, Range and
 * ResultStatus entries with their own builders. buildChecked and buildThrowing require k(), which
 * is Snapshot.b(), before calling buildUnchecked.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.be;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.io.IOException;

public final class SnapshotBuilder extends bh<SnapshotBuilder> {
  private Snapshot result;
  
  // Untyped views required by the base builder.
  public b a(f input, bd extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }
  
  @Override
  public b b(br other) {
    return mergeFromMessage(other);
  }
  
  public bu b(f input, bd extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }
  
  public bs c(br other) {
    return mergeFromMessage(other);
  }
  
  protected bg l() {
    return internalGetResult();
  }
  
  public bt m() {
    return buildChecked();
  }
  
  public br n() {
    return buildChecked();
  }
  
  public bh o() {
    return copy();
  }
  
  private SnapshotBuilder() {}
  
  static SnapshotBuilder create() {
    SnapshotBuilder builder = new SnapshotBuilder();
    builder.result = new Snapshot();
    return builder;
  }
  
  protected Snapshot internalGetResult() {
    return result;
  }
  
  public SnapshotBuilder copy() {
    // Copying merges the current fields and lists into a fresh Snapshot, so the lists become new
    // ArrayLists while their elements stay shared.
    return create().mergeFrom(result);
  }
  
  public an g() {
    return Snapshot.getDescriptor();
  }
  
  public boolean k() {
    return result.b();
  }
  
  public Snapshot buildChecked() {
    // Skipping k() when result is null lets a repeated build surface as an IllegalStateException
    // from buildUnchecked.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildUnchecked();
  }
  
  final Snapshot buildThrowing() throws be {
    if (!k()) {
      throw a(result).a();
    }
    return buildUnchecked();
  }
  
  public Snapshot buildUnchecked() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Lists are frozen before the message is handed out.
    if (result.dirtyHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.dirtyHandlers_ =
        java.util.Collections.unmodifiableList(result.dirtyHandlers_);
    }
    if (result.handlers_ != java.util.Collections.EMPTY_LIST) {
      result.handlers_ =
        java.util.Collections.unmodifiableList(result.handlers_);
    }
    if (result.entries_ != java.util.Collections.EMPTY_LIST) {
      result.entries_ =
        java.util.Collections.unmodifiableList(result.entries_);
    }
    Snapshot returnMe = result;
    result = null;
    return returnMe;
  }
  
  public SnapshotBuilder mergeFromMessage(br other) {
    if (other instanceof Snapshot) {
      return mergeFrom((Snapshot) other);
    } else {
      super.b(other);
      return this;
    }
  }
  
  public SnapshotBuilder mergeFrom(Snapshot other) {
    if (other == Snapshot.getDefaultInstance()) return this;
    if (other.hasFirst()) {
      setFirst(other.getFirst());
    }
    // Repeated fields append rather than replace: dirty handlers [7] merged with [8, 9] become [7,
    // 8, 9].
    if (!other.dirtyHandlers_.isEmpty()) {
      // An empty list here may be the shared immutable one, so a new ArrayList is installed before
      // addAll.
      if (result.dirtyHandlers_.isEmpty()) {
        result.dirtyHandlers_ = new java.util.ArrayList<Integer>();
      }
      result.dirtyHandlers_.addAll(other.dirtyHandlers_);
    }
    // The header merges field by field through mergeHeader, whereas the scalar fields overwrite.
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    if (other.hasCounter()) {
      setCounter(other.getCounter());
    }
    if (!other.handlers_.isEmpty()) {
      if (result.handlers_.isEmpty()) {
        result.handlers_ = new java.util.ArrayList<Range>();
      }
      result.handlers_.addAll(other.handlers_);
    }
    if (!other.entries_.isEmpty()) {
      if (result.entries_.isEmpty()) {
        result.entries_ = new java.util.ArrayList<ResultStatus>();
      }
      result.entries_.addAll(other.entries_);
    }
    b(other.c_());
    return this;
  }
  
  public SnapshotBuilder mergeFromStream(
      f input,  bd extensionRegistry)
      throws IOException {
    ca unknownFields =
      bz.a(d_());
    while (true) {
      int tag = input.v();
      // Tag 0 marks the end of the input.
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        // Tags other than 0, 8, 16, 26, 32, 42 and 50 reach default. A false result from a(...)
        // ends parsing after unknownFields.a() is passed to c.
        default: {
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        // Tags are the field number times eight plus a type code. 8, 16 and 32 carry fields 1, 2
        // and 4 with code 0, while 26, 42 and 50 carry nested fields 3, 5 and 6 with code 2.
        case 8: {
          setFirst(input.j());
          break;
        }
        case 16: {
          // Each occurrence of tag 16 appends one value, so the list grows in input order.
          addDirtyHandler(input.j());
          break;
        }
        case 26: {
          RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
          // Seeding the sub-builder with the existing header means a second header entry in the
          // same input merges into the first instead of replacing it.
          if (hasHeader()) {
            subBuilder.mergeRecord(getHeader());
          }
          input.a(subBuilder, extensionRegistry);
          setHeader(subBuilder.buildTarget());
          break;
        }
        case 32: {
          setCounter(input.j());
          break;
        }
        case 42: {
          RangeBuilder subBuilder = Range.newBuilder();
          input.a(subBuilder, extensionRegistry);
          // Snapshot.b() later checks each stored handler's b(), so buildThrowing still rejects an
          // incomplete Range parsed here.
          addHandler(subBuilder.buildPartial());
          break;
        }
        case 50: {
          ResultStatusBuilder subBuilder = ResultStatus.newBuilder();
          input.a(subBuilder, extensionRegistry);
          // Entries are appended in input order, and b() does not inspect them.
          addEntry(subBuilder.buildPartial());
          break;
        }
      }
    }
  }
  
  public SnapshotBuilder setFirst(int value) {
    result.hasFirst = true;
    result.first_ = value;
    return this;
  }
  
  public SnapshotBuilder addDirtyHandler(int value) {
    // isEmpty also matches the shared immutable empty list, which must be replaced before add; an
    // empty ArrayList is simply replaced as well.
    if (result.dirtyHandlers_.isEmpty()) {
      result.dirtyHandlers_ = new java.util.ArrayList<Integer>();
    }
    result.dirtyHandlers_.add(value);
    return this;
  }
  
  public boolean hasHeader() {
    return result.hasHeader();
  }
  public Preferences getHeader() {
    return result.getHeader();
  }
  public SnapshotBuilder setHeader(Preferences value) {
    // A null header throws NullPointerException before any flag changes.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasHeader = true;
    result.header_ = value;
    return this;
  }
  public SnapshotBuilder mergeHeader(Preferences value) {
    // With a present, non-default header, a copy of it is built and value is merged into that
    // copy. Otherwise value is stored as is; an unset header, for instance, simply adopts value.
    if (result.hasHeader() && result.header_ != Preferences.getDefault()) {
      result.header_ = Preferences.copyToBuilder(result.header_).mergeRecord(value).buildTarget();
    } else {
      result.header_ = value;
    }
    result.hasHeader = true;
    return this;
  }
  
  public SnapshotBuilder setCounter(int value) {
    result.hasCounter = true;
    result.counter_ = value;
    return this;
  }
  
  public SnapshotBuilder addHandler(Range value) {
    // Null throws before the list is touched, which keeps null out of handlers added this way.
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.handlers_.isEmpty()) {
      result.handlers_ = new java.util.ArrayList<Range>();
    }
    result.handlers_.add(value);
    return this;
  }
  
  public SnapshotBuilder addEntry(ResultStatus value) {
    // Follows the same null rule and lazy ArrayList creation as addHandler.
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.entries_.isEmpty()) {
      result.entries_ = new java.util.ArrayList<ResultStatus>();
    }
    result.entries_.add(value);
    return this;
  }
}
