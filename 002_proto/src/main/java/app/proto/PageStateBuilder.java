/*
 * PageStateBuilder builds a PageState by mutating one private result instance in place. Setters
 * set the presence flag and store the value. The merge methods combine another PageState, a
 * generic message or a coded stream into it. Building hands result out and sets it to null, so
 * each builder yields one message; after that, buildUnchecked throws IllegalStateException and any
 * setter or merge dereferences null.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class PageStateBuilder extends com.google.a.bh<PageStateBuilder> {
  private PageState result;
  
  /**
   * These one-letter overrides only forward: a and the stream form of b go to
   * mergeFromCodedStream, the message form of b and c go to mergeFromGeneric, and m and n go to
   * buildPartial.
   */
  public com.google.a.b a(
      com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }
  
  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromGeneric(other);
  }
  
  public com.google.a.bu b(
      com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }
  
  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromGeneric(other);
  }
  
  protected com.google.a.bg l() {
    return getDefaultInstanceForType();
  }
  
  public com.google.a.bt m() {
    return buildPartial();
  }
  
  public com.google.a.br n() {
    return buildPartial();
  }
  
  public com.google.a.bh o() {
    return clone();
  }
  
  // Construct using PageState.newBuilder()
  private PageStateBuilder() {}
  
  /**
   * The constructor is private, so this is the only way to get a builder, and each one owns a new
   * PageState.
   */
  static PageStateBuilder newBuilder() {
    PageStateBuilder builder = new PageStateBuilder();
    builder.result = new PageState();
    return builder;
  }
  
  /**
   * Returns the in-progress result, not PageState's shared default, so l() sees the values set so
   * far.
   */
  protected PageState getDefaultInstanceForType() {
    return result;
  }
  
  /**
   * Needs a builder that has not been built yet, since result is null afterwards. The copy gets
   * its own ArrayList through mergeFromPageState but shares the nested message objects.
   */
  public PageStateBuilder clone() {
    return newBuilder().mergeFromPageState(result);
  }
  
  public com.google.a.an g() {
    return PageState.getDescriptor();
  }
  
  public boolean k() {
    return result.b();
  }
  
  public PageState buildPartial() {
    // When result is null this check is skipped, and buildUnchecked then throws the
    // IllegalStateException.
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildUnchecked();
  }
  
  final PageState buildChecked() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildUnchecked();
  }
  
  public PageState buildUnchecked() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // The identity test against the shared empty list leaves an untouched list as it is; any list
    // the builder created is wrapped so callers cannot change it through getDirtyHandlersList.
    if (result.dirtyHandlers != Collections.<Integer> emptyList()) {
      result.dirtyHandlers =
        Collections.unmodifiableList(result.dirtyHandlers);
    }
    PageState returnMe = result;
    // Clearing result stops this builder from changing the instance it has just handed out.
    result = null;
    return returnMe;
  }
  
  public PageStateBuilder mergeFromGeneric(com.google.a.br other) {
    if (other instanceof PageState) {
      return mergeFromPageState((PageState)other);
    } else {
      super.b(other);
      return this;
    }
  }
  
  /**
   * Merging the default instance changes nothing. Nested messages merge, list elements are
   * appended (a result holding [1, 2] merged with [3] holds [1, 2, 3]), and count is overwritten
   * only when set in other.
   */
  public PageStateBuilder mergeFromPageState(PageState other) {
    if (other == PageState.getDefaultInstance()) return this;
    if (other.getDimensionsSet()) {
      mergeDimensions(other.getDimensions());
    }
    if (!other.dirtyHandlers.isEmpty()) {
      // The shared empty list cannot be appended to, so it is replaced by a fresh ArrayList first.
      if (result.dirtyHandlers.isEmpty()) {
        result.dirtyHandlers = new ArrayList<Integer>();
      }
      result.dirtyHandlers.addAll(other.dirtyHandlers);
    }
    if (other.getHeaderSet()) {
      mergeHeader(other.getHeader());
    }
    if (other.getCountSet()) {
      setCount(other.getCount());
    }
    
    this.b(other.c_());
    return this;
  }
  
  public PageStateBuilder mergeFromCodedStream(
      com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    
    final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
    while (true) {
      // Each tag packs the field number and a wire type as number × 8 + type: 10 is field 1 with
      // type 2, 16 is field 2 with type 0, 26 is field 3 with type 2, and 32 is field 4 with type
      // 0. A tag of 0 ends the loop.
      int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        
        case 10: {
          // The sub-builder starts from the current dimensions when they are set, so the stored
          // result is built from both the earlier value and the newly read input.
          ProfileBuilder4 subBuilder =
            Snapshot8.newBuilder();
          if (hasDimensions()) {
            subBuilder.mergeFrom(getDimensions());
          }
          input.a(subBuilder, extensionRegistry);
          setDimensions(subBuilder.buildPartial());
          
          break;
        } // case 10
        case 16: {
          // Each occurrence of tag 16 appends a single value, keeping the order in which the
          // values arrive.
          addDirtyHandler(input.j());
          break;
        } // case 16
        case 26: {
          RecordBuilder2 subBuilder =
            Preferences.newBuilderInstance();
          if (hasHeader()) {
            subBuilder.mergeRecord(getHeader());
          }
          input.a(subBuilder, extensionRegistry);
          setHeader(subBuilder.buildTarget());
          
          break;
        } // case 26
        case 32: {
          setCount(input.j());
          break;
        } // case 32
        default: {
          // Any other tag goes to a together with unknownFields; when a returns false, parsing
          // stops exactly as it does for tag 0.
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }
  
  public boolean hasDimensions() {
    return result.getDimensionsSet();
  }
  public Snapshot8 getDimensions() {
    return result.getDimensions();
  }
  public PageStateBuilder setDimensions(Snapshot8 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.dimensionsSet = true;
    result.dimensions = value;
    return this;
  }
  /**
   * The first merge, or a merge onto the default instance, stores value by reference; later merges
   * build a new Snapshot8 from the current value merged with value. Either way the flag ends up
   * true.
   */
  public PageStateBuilder mergeDimensions(Snapshot8 value) {
     if (result.getDimensionsSet() &&
         result.dimensions != Snapshot8.getDefaultInstance()) {
       result.dimensions =
         Snapshot8.toBuilderFrom(result.dimensions)
         .mergeFrom(value).buildPartial();
     } else {
       result.dimensions = value;
     }
     result.dimensionsSet = true;
    return this;
  }
  /**
   * The same empty-list swap as in mergeFromPageState, needed before the first add.
   */
  public PageStateBuilder addDirtyHandler(int value) {
    if (result.dirtyHandlers.isEmpty()) {
      result.dirtyHandlers = new ArrayList<Integer>();
    }
    result.dirtyHandlers.add(value);
    return this;
  }
  
  public boolean hasHeader() {
    return result.getHeaderSet();
  }
  public Preferences getHeader() {
    return result.getHeader();
  }
  public PageStateBuilder setHeader(Preferences value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.headerSet = true;
    result.header = value;
    return this;
  }
  /**
   * Follows the same rule as mergeDimensions, using the Preferences builder methods.
   */
  public PageStateBuilder mergeHeader(Preferences value) {
     if (result.getHeaderSet() &&
         result.header != Preferences.getDefault()) {
       result.header =
         Preferences.copyToBuilder(result.header)
         .mergeRecord(value).buildTarget();
     } else {
       result.header = value;
     }
     result.headerSet = true;
    return this;
  }
  /**
   * No null check is needed here, since count is a primitive int; repeated calls keep only the
   * last value.
   */
  public PageStateBuilder setCount(int value) {
    result.countSet = true;
    result.count = value;
    return this;
  }
}
