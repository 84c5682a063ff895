/*
 * Holds eight scalar fields, each paired with a set flag, one nested SettingsMessage2 owner, and
 * eight lists of nested messages. SyncStateBuilder2 fills the package-private fields in place and
 * wraps the lists as unmodifiable at build time, and the getters return the stored lists
 * themselves. The writer and the sizer walk the fields in ascending field number from 1 to 18,
 * with no field 4. They emit only the set scalars and the owner, plus one entry for each list
 * element.
 */
package app.proto;

public final class SyncState4 extends com.google.a.bg {

  // Base-class entry points, delegating to the typed methods.
  public com.google.a.bs t() {
    return newBuilderInstance();
  }

  public com.google.a.br u() {
    return getDefaultInstanceObject();
  }

  public com.google.a.bu v() {
    return toBuilderCopy();
  }

  SyncState4() {}

  /**
   * The builder's mergeFrom returns early when it is handed this exact object.
   */
  private static final SyncState4 DEFAULT_INSTANCE = new SyncState4();

  static {
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }

  public static SyncState4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public SyncState4 getDefaultInstanceObject() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ConfigProto.descriptor8;
  }

  protected com.google.a.bl
      q() {
    return ConfigProto.accessorTable8;
  }

  boolean timestampSet;
  long timestamp_ = 0L;
  
  public boolean hasTimestamp() {
    return timestampSet;
  }
  public long getTimestamp() {
    return timestamp_;
  }
  
  boolean revisionSet;
  int revision_ = 0;
  
  public boolean hasRevision() {
    return revisionSet;
  }
  public int getRevision() {
    return revision_;
  }
  
  /**
   * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the first add,
   * and i() wraps that list as unmodifiable, so after build callers cannot change it through
   * getPages.
   */
  java.util.List<Session> pages_ =
    java.util.Collections.emptyList();

  public java.util.List<Session> getPages() {
    return pages_;
  }

  public int getPagesCount() {
    return pages_.size();
  }
  /**
   * Declared right after pages_ but numbered as field 5. No field 4 appears in the writer, the
   * sizer or the parser.
   */
  boolean pageCountSet;
  int pageCount_ = 0;
  
  public boolean hasPageCount() {
    return pageCountSet;
  }
  public int getPageCount() {
    return pageCount_;
  }
  
  java.util.List<Stats9> entries_ =
    java.util.Collections.emptyList();

  public java.util.List<Stats9> getEntries() {
    return entries_;
  }

  java.util.List<Stats9> deletions_ =
    java.util.Collections.emptyList();

  public java.util.List<Stats9> getDeletions() {
    return deletions_;
  }

  boolean ownerSet;
  /**
   * Starts as SettingsMessage2's default instance, so getOwner returns that object until an owner
   * is set or merged.
   */
  SettingsMessage2 owner_ = SettingsMessage2.getDefaultInstance();
  
  public boolean hasOwner() {
    return ownerSet;
  }
  public SettingsMessage2 getOwner() {
    return owner_;
  }
  
  boolean limitSet;
  int limit_ = 0;
  
  public boolean hasLimit() {
    return limitSet;
  }
  public int getLimit() {
    return limit_;
  }
  
  boolean expirySet;
  int expiry_ = 0;
  
  public boolean hasExpiry() {
    return expirySet;
  }
  public int getExpiry() {
    return expiry_;
  }
  
  java.util.List<Metrics2> tags_ =
    java.util.Collections.emptyList();

  public java.util.List<Metrics2> getTags() {
    return tags_;
  }

  java.util.List<Metrics2> hints_ =
    java.util.Collections.emptyList();

  public java.util.List<Metrics2> getHints() {
    return hints_;
  }

  java.util.List<Record2> alpha_ =
    java.util.Collections.emptyList();

  public java.util.List<Record2> getAlpha() {
    return alpha_;
  }

  java.util.List<Record2> beta_ =
    java.util.Collections.emptyList();

  public java.util.List<Record2> getBeta() {
    return beta_;
  }

  java.util.List<Record2> gamma_ =
    java.util.Collections.emptyList();

  public java.util.List<Record2> getGamma() {
    return gamma_;
  }

  boolean sizeSet;
  long size_ = 0L;
  
  public boolean hasSize() {
    return sizeSet;
  }
  public long getSize() {
    return size_;
  }
  
  boolean activeSet;
  boolean active_ = false;
  
  public boolean hasActive() {
    return activeSet;
  }
  public boolean getActive() {
    return active_;
  }
  
  boolean lockedSet;
  boolean locked_ = false;
  
  public boolean hasLocked() {
    return lockedSet;
  }
  public boolean getLocked() {
    return locked_;
  }
  

  // Checks that the required field and all nested required fields are set.
  public final boolean b() {
    // Timestamp is the only mandatory scalar: while it is unset, the message fails regardless of
    // anything else. The owner is checked only when present, and every element of alpha, beta and
    // gamma must pass its own b(). Pages, entries, deletions, tags and hints are not checked here.
    if (!timestampSet) return false;
    if (hasOwner()) {
      if (!getOwner().b()) return false;
    }
    for (Record2 element : getAlpha()) {
      if (!(element.b())) return false;
    }
    for (Record2 element : getBeta()) {
      if (!(element.b())) return false;
    }
    for (Record2 element : getGamma()) {
      if (!(element.b())) return false;
    }
    return true;
  }

  // Serializes the set fields to the given output stream.
  public void a(com.google.a.g output) {
    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }
    if (hasRevision()) {
      output.h(2, getRevision());
    }
    // Calls output.e once per element, all under field number 3. An empty list writes nothing.
    for (Session element : getPages()) {
      output.e(3, element);
    }
    if (hasPageCount()) {
      output.h(5, getPageCount());
    }
    for (Stats9 element : getEntries()) {
      output.e(6, element);
    }
    for (Stats9 element : getDeletions()) {
      output.e(7, element);
    }
    if (hasOwner()) {
      output.e(8, getOwner());
    }
    if (hasLimit()) {
      output.h(9, getLimit());
    }
    if (hasExpiry()) {
      output.h(10, getExpiry());
    }
    for (Metrics2 element : getTags()) {
      output.e(11, element);
    }
    for (Metrics2 element : getHints()) {
      output.e(12, element);
    }
    for (Record2 element : getAlpha()) {
      output.e(13, element);
    }
    for (Record2 element : getBeta()) {
      output.e(14, element);
    }
    for (Record2 element : getGamma()) {
      output.e(15, element);
    }
    // Fields 16 to 18 follow the lists, which keeps the output in ascending field-number order.
    if (hasSize()) {
      output.f(16, getSize());
    }
    if (hasActive()) {
      output.b(17, getActive());
    }
    if (hasLocked()) {
      output.b(18, getLocked());
    }
    c_().a(output);
  }

  /**
   * -1 means not yet computed. Once a size is stored, later calls return it without reading the
   * fields again.
   */
  private int memoizedSize = -1;
  // Returns the serialized size, computed once and cached.
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    // Must cover the same fields, under the same conditions, as the writer above; otherwise the
    // cached size disagrees with what a(output) emits.
    size = 0;
    if (hasTimestamp()) {
      size += com.google.a.g
        .c(1, getTimestamp());
    }
    if (hasRevision()) {
      size += com.google.a.g
        .c(2, getRevision());
    }
    for (Session element : getPages()) {
      size += com.google.a.g
        .c(3, element);
    }
    if (hasPageCount()) {
      size += com.google.a.g
        .c(5, getPageCount());
    }
    for (Stats9 element : getEntries()) {
      size += com.google.a.g
        .c(6, element);
    }
    for (Stats9 element : getDeletions()) {
      size += com.google.a.g
        .c(7, element);
    }
    if (hasOwner()) {
      size += com.google.a.g
        .c(8, getOwner());
    }
    if (hasLimit()) {
      size += com.google.a.g
        .c(9, getLimit());
    }
    if (hasExpiry()) {
      size += com.google.a.g
        .c(10, getExpiry());
    }
    for (Metrics2 element : getTags()) {
      size += com.google.a.g
        .c(11, element);
    }
    for (Metrics2 element : getHints()) {
      size += com.google.a.g
        .c(12, element);
    }
    for (Record2 element : getAlpha()) {
      size += com.google.a.g
        .c(13, element);
    }
    for (Record2 element : getBeta()) {
      size += com.google.a.g
        .c(14, element);
    }
    for (Record2 element : getGamma()) {
      size += com.google.a.g
        .c(15, element);
    }
    if (hasSize()) {
      size += com.google.a.g
        .c(16, getSize());
    }
    if (hasActive()) {
      size += com.google.a.g
        .a(17, getActive());
    }
    if (hasLocked()) {
      size += com.google.a.g
        .a(18, getLocked());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static SyncState4 parseFrom(
      byte[] data) {
    // Parses into a new builder and finishes with buildChecked, which throws when b() fails, for
    // example when the data lacks field 1.
    return ((SyncStateBuilder2) newBuilder().a(data)).buildChecked();
  }

  public SyncStateBuilder2 newBuilderInstance() {
    return newBuilder();
  }

  public static SyncStateBuilder2 newBuilder() {
    return SyncStateBuilder2.create();
  }

  public SyncStateBuilder2 toBuilderCopy() {
    return newBuilderFrom(this);
  }

  public static SyncStateBuilder2 newBuilderFrom(
      SyncState4 prototype) {
    // Merging into a fresh builder copies the list contents into new ArrayLists, so the returned
    // builder does not alter this message's lists.
    return newBuilder().mergeFrom(prototype);
  }
}
