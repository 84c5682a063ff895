/*
 * Builds SyncState2 values, which carry a list of ints in dirtyHandlers_, a Preferences header
 * marked by hasDirty, and an int flag marked by hasFlag. Entries from encoded input or from
 * another SyncState2 are appended to the list, merged into the header, or overwrite the flag. A
 * second header is merged into the first through Preferences' builder with mergeRecord rather than
 * replacing it. newBuilder() is the factory, and a build method gives out result once.
 */
package app.proto;

import com.google.a.br;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.util.ArrayList;
import java.util.Collections;

public final class PageBuilder
    extends com.google.a.bh<PageBuilder> {

  private SyncState2 result;

  // Construct using PageBuilder.newBuilder()
  private PageBuilder() {}

  static PageBuilder newBuilder() {
    PageBuilder builder = new PageBuilder();
    builder.result = new SyncState2();
    return builder;
  }

  protected SyncState2 getResult() {
    return result;
  }

  public PageBuilder copyBuilder() {
    return newBuilder().mergeFromValue(result);
  }

  public com.google.a.bs c(com.google.a.br other) {

    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }

  public com.google.a.an g() {
    return SyncState2.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public SyncState2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
      "build() has already been called on this Builder.");
    }
    // Skips wrapping while dirtyHandlers_ is still Collections.EMPTY_LIST; any other list is
    // wrapped, so the built message's list cannot be changed through it.
    if (result.dirtyHandlers_ != Collections.EMPTY_LIST) {
      result.dirtyHandlers_ =
      Collections.unmodifiableList(result.dirtyHandlers_);
    }
    SyncState2 returnMe = result;
    result = null;
    return returnMe;
  }

  public SyncState2 buildChecked() {
    if (result != null && !k()) {
      throw a((br)result);
    }
    return buildPartial();
  }

  final SyncState2 buildStrict() {
    if (!k()) {
      throw a((br)result).a();
    }
    return buildPartial();
  }

  public com.google.a.bt m() {
    return buildChecked();
  }

  public PageBuilder mergeFromMessage(com.google.a.br other) {
    if (other instanceof SyncState2) {
      return mergeFromValue((SyncState2)other);
    } else {
      super.b(other);
      return this;
    }
  }


  public PageBuilder mergeFromValue(SyncState2 other) {
    if (other == SyncState2.getDefaultInstance()) return this;

    // Handler numbers are appended in order, e.g. [4] merged with [7, 9] gives [4, 7, 9]; an empty
    // target list is first replaced by an ArrayList.
    if (!other.dirtyHandlers_.isEmpty()) {
      if (result.dirtyHandlers_.isEmpty()) {
        result.dirtyHandlers_ = new ArrayList<Integer>();
      }
      result.dirtyHandlers_.addAll(other.dirtyHandlers_);
    }

    // The header is merged, not copied over, and the flag below is overwritten only when other has
    // it set.
    if (other.getHasDirty()) {
      mergeHeader(other.getHeader());
    }
    if (other.getHasFlag()) {
      setValue(other.getFlag());
    }
    b(other.c_());
    return this;
  }

  public com.google.a.bh o() {
    return copyBuilder();
  }
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getResult();
  }

  public com.google.a.br n() {
    return buildChecked();
  }

  public PageBuilder mergeFromCodedStream(
      f input,
      com.google.a.bd extensionRegistry)
      {

    ca unknownFields = bz.a(d_());

    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;

        default:
          if (!a(input, unknownFields,
              extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        case 8: {
          addItem(input.j());
          break;
        }
        // Any header already present is merged into the new sub-builder before the entry is read,
        // so the entry is merged on top of the existing header instead of replacing it.
        case 18: {
          RecordBuilder2 subBuilder =
              Preferences.newBuilderInstance();
          if (hasHeader()) {
            subBuilder.mergeRecord(getHeader());
          }

          input.a(subBuilder, extensionRegistry);
          setHeader(subBuilder.buildTarget());
          break;
        }
        case 24: {
          setValue(input.j());
          break;
        }
      }
    }
  }


  /**
   * Each call appends one value, boxed to Integer; an empty list is first replaced by a new
   * ArrayList, so an empty list is never written to.
   */
  public PageBuilder addItem(int value) {
    if (result.dirtyHandlers_.isEmpty()) {
      result.dirtyHandlers_ = new ArrayList<Integer>();
    }
    result.dirtyHandlers_.add(value);
    return this;
  }

  /**
   * Uses getHasDirty as the header's presence test, the same test mergeHeader and mergeFromValue
   * make.
   */
  public boolean hasHeader() {
    return result.getHasDirty();
  }
  public Preferences getHeader() {
    return result.getHeader();
  }
  public PageBuilder setHeader(Preferences value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasDirty = true;
    result.header = value;
    return this;
  }
  public PageBuilder mergeHeader(Preferences value) {
    // Merges only into a header that is present and is not the Preferences.getDefault() instance;
    // otherwise value simply becomes the header. Either way hasDirty ends up true.
    if (result.getHasDirty() &&
        result.header != Preferences.getDefault()) {
      result.header = Preferences.copyToBuilder(result.header).mergeRecord(value).buildTarget();
    } else {
      result.header = value;
    }
    result.hasDirty = true;
    return this;
  }
  /**
   * Sets the flag value and its hasFlag marker; a later call, or a merged source with the flag
   * set, overwrites it.
   */
  public PageBuilder setValue(int value) {
    result.hasFlag = true;
    result.flag = value;
    return this;
  }

}
