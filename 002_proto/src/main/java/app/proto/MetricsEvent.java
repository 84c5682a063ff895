/*
 * Records an event with two long times, three int counts and an optional nested Config3 filter, as
 * fields 1 to 6, each with a flag telling whether it was set. MetricsEventBuilder fills a fresh
 * instance. a(output) writes the flagged fields in number order, including the nested filter, and
 * a() sums the same terms once and caches them. Here toBuilder returns an empty builder while
 * toBuilderCopy seeds one from this instance, and the bridge methods t and v follow that split.
 */
package app.proto;

public final class MetricsEvent extends com.google.a.bg
{
  private static final MetricsEvent defaultInstance = new MetricsEvent();
  boolean startTimeSet;
  long startTime;
  boolean endTimeSet;
  long endTime;
  boolean countSet;
  int count;
  boolean limitSet;
  int limit;
  boolean offsetSet;
  int offset;
  boolean filterSet;
  /**
   * Defaults to Config3's shared default, so getFilter returns a usable object even when filterSet
   * is false.
   */
  Config3 filter;
  private int memoizedSize;

  static
  {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  // Typed bridges for the library's message interfaces.
  public com.google.a.bs t() {
    // Returns an empty builder, because toBuilder delegates to newBuilder without this message's
    // values.
    return toBuilder();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderCopy();
  }

  MetricsEvent() {
    startTime = 0;

    endTime = 0;

    count = 0;

    limit = 0;

    offset = 0;

    filter = Config3.getDefaultInstance();

    memoizedSize = -1;
  }

  public static MetricsEvent getDefaultInstance() {
    return defaultInstance;
  }

  public MetricsEvent getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DependencyDescriptors.descriptor7;
  }

  protected com.google.a.bl q() {
    return DependencyDescriptors.accessorTable7;
  }

  public boolean hasStartTime() {
    return startTimeSet;
  }

  public long getStartTime() {
    return this.startTime;
  }

  public boolean hasEndTime() {
    return endTimeSet;
  }

  public long getEndTime() {
    return this.endTime;
  }

  public boolean hasCount() {
    return countSet;
  }

  public int getCount() {
    return this.count;
  }

  public boolean hasLimit() {
    return limitSet;
  }

  public int getLimit() {
    return this.limit;
  }

  public boolean hasOffset() {
    return offsetSet;
  }

  public int getOffset() {
    return this.offset;
  }

  public boolean hasFilter() {
    return filterSet;
  }

  public Config3 getFilter() {
    return this.filter;
  }

  public final boolean b() {
    return true;
  }

  /**
   * Fields are written in number order 1 to 6. The filter is written only when filterSet is true,
   * not merely when it differs from the default.
   */
  public void a(com.google.a.g output)
  {
    if (hasStartTime()) {
      output.f(1, getStartTime());
    }
    if (hasEndTime()) {
      output.f(2, getEndTime());
    }
    if (hasCount()) {
      output.h(3, getCount());
    }
    if (hasLimit()) {
      output.h(4, getLimit());
    }
    if (hasOffset()) {
      output.h(5, getOffset());
    }
    if (hasFilter()) {
      output.e(6, getFilter());
    }
    c_().a(output);
  }

  public int a() {
    // -1 marks no cached size. Example: with only count and filter set, the first call stores the
    // field-3 term plus the field-6 term for the filter plus c_().a().
    int builtMessage = this.memoizedSize;

    if (builtMessage == -1) {
      builtMessage = 0;
      if (hasStartTime()) {
        builtMessage += com.google.a.g.c(1, getStartTime());
      }
      if (hasEndTime()) {
        builtMessage += com.google.a.g.c(2, getEndTime());
      }
      if (hasCount()) {
        builtMessage += com.google.a.g.c(3, getCount());
      }
      if (hasLimit()) {
        builtMessage += com.google.a.g.c(4, getLimit());
      }
      if (hasOffset()) {
        builtMessage += com.google.a.g.c(5, getOffset());
      }
      if (hasFilter()) {
        builtMessage += com.google.a.g.c(6, getFilter());
      }
      builtMessage += c_().a();
      this.memoizedSize = builtMessage;
    }
    return builtMessage;
  }
  public static MetricsEvent parseFrom(byte[] data) {
    // Reads the bytes into a new builder and returns its buildChecked result. Because b() always
    // returns true, that check does not reject.
    return ((MetricsEventBuilder)newBuilder().a(data)).buildChecked();
  }

  public static MetricsEventBuilder newBuilder() {
    return MetricsEventBuilder.create();
  }
  public MetricsEventBuilder toBuilder() {
    // Gives a blank builder; toBuilderCopy is the one that starts from this message's values.
    return newBuilder();
  }

  public static MetricsEventBuilder newBuilderFrom(MetricsEvent prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public MetricsEventBuilder toBuilderCopy() {
    return newBuilderFrom(this);
  }
}
