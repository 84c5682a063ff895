/*
 * Holds one message's values as pairs of a value field and a presence flag. a(output) encodes the
 * message and a() computes its size, and both handle a field only when its flag is set. The
 * getters return the stored value even when its flag is clear, so callers check the matching
 * has-method first to tell an unset field from a default. parseFrom feeds bytes into a new
 * ConfigBuilder4 and finishes it with buildStrict, while toBuilderInstance copies this record into
 * such a builder. The shared default instance is created once and returned by both
 * default-instance methods.
 */
package app.proto;

public final class Record extends
    com.google.a.bg {
  /**
   * Each hasX flag marks whether the value field beside it was set; a clear flag keeps that field
   * out of both a(output) and a().
   */
  boolean hasNote;
  long timestamp = 0L;
  boolean hasTimestamp;
  int count = 0;
  boolean hasCount;
  long duration = 0L;
  boolean hasDuration;
  boolean active = false;
  boolean hasActive;
  boolean enabled = false;
  boolean hasEnabled;
  long priority = 0L;
  boolean hasPriority;
  /**
   * Guarded by hasHidden rather than a flag of its own name; together they make up field 7.
   */
  Config3 source = Config3.getDefaultInstance();
  boolean hasHidden;
  String label = "";
  boolean hasLabel;
  /**
   * Written as field 13, after note, although it is declared before delta.
   */
  Headers size = Headers.getDefaultInstance();
  boolean hasSize;
  long delta = 0L;
  boolean hasDelta;
  Config3 meta = Config3.getDefaultInstance();
  boolean hasMeta;
  String tag = "";
  boolean hasTag;
  Headers flags = Headers.getDefaultInstance();
  boolean hasFlags;
  /**
   * Field 12, flagged by hasNote at the top of the field list.
   */
  long note = 0L;

  /**
   * Returns an empty builder, not a copy of this record; v() is the one that copies.
   */
  public com.google.a.bs
      t() {
    return this.toRecordBuilderLite();
  }

  public com.google.a.br u() {
    return this.getDefaultInstanceBase();
  }

  public com.google.a.bu v() {
    return this.toBuilderInstance();
  }

  /**
   * Static fields run in textual order, so DEFAULT_INSTANCE is built before the static block loads
   * DependencyDescriptors.
   */
  private static final Record DEFAULT_INSTANCE =
      new Record();

  static {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  Record() {
  }

  public static Record getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Record getDefaultInstanceBase() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptorLite() {
    return DependencyDescriptors.descriptor1;
  }

  protected com.google.a.bl
      q() {
    return DependencyDescriptors.accessorTable1;
  }

  /**
   * Each has/get pair below reads one flag and its field directly; if nothing has assigned the
   * field, the getter returns its initial value: 0, false, an empty string or the type's default
   * instance.
   */
  public boolean hasTimestampValue() {
    return hasTimestamp;
  }
  public long getTimestampValue() {
    return timestamp;
  }

  public boolean hasCountValue() {
    return hasCount;
  }
  public int getCountValue() {
    return count;
  }

  public boolean hasDurationValue() {
    return hasDuration;
  }
  public long getDurationValue() {
    return duration;
  }

  public boolean hasActiveValue() {
    return hasActive;
  }
  public boolean getActiveValue() {
    return active;
  }

  public boolean hasEnabledValue() {
    return hasEnabled;
  }
  public boolean getEnabledValue() {
    return enabled;
  }

  public boolean hasPriorityValue() {
    return hasPriority;
  }
  public long getPriorityValue() {
    return priority;
  }

  /**
   * Reports the presence of source under this name; a(output) and a() use it to decide whether to
   * include field 7.
   */
  public boolean hasHiddenValue() {
    return hasHidden;
  }
  public Config3 getSource() {
    return source;
  }

  public boolean hasLabelValue() {
    return hasLabel;
  }
  public String getLabel() {
    return label;
  }

  public boolean hasSizeValue() {
    return hasSize;
  }
  public Headers getSize() {
    return size;
  }

  public boolean hasDeltaValue() {
    return hasDelta;
  }
  public long getDeltaValue() {
    return delta;
  }

  public boolean hasMetaValue() {
    return hasMeta;
  }
  public Config3 getMeta() {
    return meta;
  }

  public boolean hasTagValue() {
    return hasTag;
  }
  public String getTag() {
    return tag;
  }

  public boolean hasFlagsValue() {
    return hasFlags;
  }
  public Headers getFlags() {
    return flags;
  }

  public boolean hasNoteValue() {
    return hasNote;
  }
  public long getNoteValue() {
    return note;
  }

  /**
   * Always returns true without looking at any field.
   */
  public final boolean b() {
    return true;
  }

  /**
   * Writes the present fields in number order 1 to 14, then passes the same output to c_()'s
   * result, so that call comes after every known field.
   */
  public void a(
                       com.google.a.g output)
                       {
    if (hasTimestampValue()) {
      // Example: with only hasTimestamp and hasLabel set, exactly two writes happen, for field 1
      // and then field 8.
      output.f(1, getTimestampValue());
    }
    if (hasCountValue()) {
      output.h(2, getCountValue());
    }
    if (hasDurationValue()) {
      output.f(3, getDurationValue());
    }
    if (hasActiveValue()) {
      output.b(4, getActiveValue());
    }
    if (hasEnabledValue()) {
      output.b(5, getEnabledValue());
    }
    if (hasPriorityValue()) {
      output.f(6, getPriorityValue());
    }
    if (hasHiddenValue()) {
      output.e(7, getSource());
    }
    if (hasLabelValue()) {
      output.b(8, getLabel());
    }
    if (hasDeltaValue()) {
      output.f(9, getDeltaValue());
    }
    if (hasMetaValue()) {
      output.e(10, getMeta());
    }
    if (hasTagValue()) {
      output.b(11, getTag());
    }
    if (hasNoteValue()) {
      output.f(12, getNoteValue());
    }
    if (hasSizeValue()) {
      output.e(13, getSize());
    }
    if (hasFlagsValue()) {
      output.e(14, getFlags());
    }
    c_().a(output);
  }

  /**
   * -1 marks that a() has not yet computed the size.
   */
  private int memoizedSize = -1;
  /**
   * Sums a size for each field that a(output) would write, using the same flags, and adds
   * c_().a(). The total is cached on the first call, and later calls return the cached value
   * without reading the fields again.
   */
  public int a() {
    int currentSize = memoizedSize;
    if (currentSize != -1) {
      return currentSize;
    }

    currentSize = 0;
    if (hasTimestampValue()) {
      currentSize
        += com.google.a.g
          .c(1, getTimestampValue());
    }
    if (hasCountValue()) {
      currentSize
        += com.google.a.g
          .c(2, getCountValue());
    }
    if (hasDurationValue()) {
      currentSize
        += com.google.a.g
          .c(3, getDurationValue());
    }
    if (hasActiveValue()) {
      currentSize
        += com.google.a.g
          .a(4, getActiveValue());
    }
    if (hasEnabledValue()) {
      currentSize
        += com.google.a.g
          .a(5, getEnabledValue());
    }
    if (hasPriorityValue()) {
      currentSize
        += com.google.a.g
          .c(6, getPriorityValue());
    }
    if (hasHiddenValue()) {
      currentSize
        += com.google.a.g
          .c(7, getSource());
    }
    if (hasLabelValue()) {
      currentSize
        += com.google.a.g
          .a(8, getLabel());
    }
    if (hasDeltaValue()) {
      currentSize
        += com.google.a.g
          .c(9, getDeltaValue());
    }
    if (hasMetaValue()) {
      currentSize
        += com.google.a.g
          .c(10, getMeta());
    }
    if (hasTagValue()) {
      currentSize
        += com.google.a.g
          .a(11, getTag());
    }
    if (hasNoteValue()) {
      currentSize
        += com.google.a.g
          .c(12, getNoteValue());
    }
    if (hasSizeValue()) {
      currentSize
        += com.google.a.g
          .c(13, getSize());
    }
    if (hasFlagsValue()) {
      currentSize
        += com.google.a.g
          .c(14, getFlags());
    }
    currentSize += c_().a();
    memoizedSize = currentSize;
    return currentSize;
  }




  /**
   * Passes the bytes to a fresh builder's a(data), casts the result back to ConfigBuilder4 and
   * finishes with its buildStrict, so any failure there propagates out of parseFrom.
   */
  public static Record parseFrom(
      byte[] data)
           {
    return ((ConfigBuilder4) newRecordBuilderLite()
            .a(data))
        .buildStrict();
  }

  public static ConfigBuilder4 newRecordBuilderLite() {
    return ConfigBuilder4.create();
  }

  public ConfigBuilder4 toRecordBuilderLite() {
    return newRecordBuilderLite();
  }

  /**
   * Starts from an empty builder and merges copyFrom into it; mergeItem and mergeMeta in
   * RecordBuilder2 use this to combine two records.
   */
  public static ConfigBuilder4 toRecordBuilder(Record copyFrom) {
    return newRecordBuilderLite().mergeFromConfig(copyFrom);
  }

  public ConfigBuilder4 toBuilderInstance() {
    return toRecordBuilder(this);
  }

}
