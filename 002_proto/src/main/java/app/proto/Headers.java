/*
 * Holds three int and three boolean fields, each paired with a presence flag that HeadersBuilder
 * sets directly. The flags decide which fields a(output) writes and which fields a() counts, and
 * a() caches its length in memoizedSize. The static block runs DependencyDescriptors setup before
 * any descriptor is handed out, and the single-letter overrides route inherited calls to the
 * builder and default-instance methods.
 */
package app.proto;

public final class Headers extends com.google.a.bg {

  /**
   * Shared empty instance; every builder's mergeFrom skips it by identity, so merging it changes
   * nothing.
   */
  private static final Headers DEFAULT_INSTANCE = new Headers();

  /**
   * -1 means not yet computed; encoded sizes are never negative, so the sentinel cannot collide
   * with a real size.
   */
  private int memoizedSize = -1;

  static {
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  public com.google.a.bs t() {
    return newBuilderForType();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderInstance();
  }

  Headers() {
  }

  public static Headers getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Headers getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return DependencyDescriptors.descriptor2;
  }

  protected com.google.a.bl
      q() {
    return DependencyDescriptors.accessorTable2;
  }

  public static HeadersBuilder newBuilder() {
    return builder();
  }

  public static HeadersBuilder builder() {
    return HeadersBuilder.create();
  }

  public HeadersBuilder newBuilderForType() {
    return builder();
  }

  /**
   * Returns a new builder filled with every present field of prototype.
   */
  public static HeadersBuilder toBuilder(final Headers prototype) {
    return builder().mergeFrom(prototype);
  }

  public HeadersBuilder toBuilderInstance() {
    return toBuilder(this);
  }

  boolean hasFirst;
  int first = 0;
  public boolean hasFirst() { return hasFirst; }
  public int getFirst() { return first; }

  boolean hasSecond;
  int second = 0;
  public boolean hasSecond() { return hasSecond; }
  public int getSecond() { return second; }
  /**
   * Alias of getSecond; setPrimaryColor in HeadersBuilder writes the same field, as
   * getSecondaryColor and setSecondaryColor share third.
   */
  public int getPrimaryColor() { return getSecond(); }

  boolean hasThird;
  int third = 0;
  public boolean hasThird() { return hasThird; }
  public int getThird() { return third; }
  public int getSecondaryColor() { return getThird(); }

  boolean hasFourth;
  boolean fourth = false;
  public boolean hasFourth() { return hasFourth; }
  public boolean getFourth() { return fourth; }

  boolean hasFifth;
  boolean fifth = false;
  public boolean hasFifth() { return hasFifth; }
  public boolean getFifth() { return fifth; }

  boolean hasSixth;
  boolean sixth = false;
  public boolean hasSixth() { return hasSixth; }
  public boolean getSixth() { return sixth; }

  /**
   * Returns true unconditionally, so the validation branch in HeadersBuilder's buildChecked and
   * buildStrict never throws.
   */
  @Override
  public final boolean b() {
    return true;
  }

  /**
   * Writes fields in ascending field-number order, ints through h and booleans through b, each
   * only when its flag is set; a field that holds 0 or false but has its flag set is still
   * written.
   */
  public void a(final com.google.a.g output)
                      {
    if (hasFirst()) {
      output.h(1, getFirst());
    }
    if (hasSecond()) {
      output.h(2, getSecond());
    }
    if (hasThird()) {
      output.h(3, getThird());
    }
    if (hasFourth()) {
      output.b(4, getFourth());
    }
    if (hasFifth()) {
      output.b(5, getFifth());
    }
    if (hasSixth()) {
      output.b(6, getSixth());
    }
    c_().a(output);
  }

  /**
   * Sums the sizes of the present fields plus c_().a() and keeps the total for the object's
   * lifetime, so the cached value matches the content only if the first call comes after the last
   * field change.
   */
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasFirst()) {
      size += com.google.a.g
        .c(1, getFirst());
    }
    if (hasSecond()) {
      size += com.google.a.g
        .c(2, getSecond());
    }
    if (hasThird()) {
      size += com.google.a.g
        .c(3, getThird());
    }
    if (hasFourth()) {
      size += com.google.a.g
        .a(4, getFourth());
    }
    if (hasFifth()) {
      size += com.google.a.g
        .a(5, getFifth());
    }
    if (hasSixth()) {
      size += com.google.a.g
        .a(6, getSixth());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * Fills a fresh builder through the inherited a overload, casts it back, and finishes with
   * buildStrict, whose validity check passes because b() is true.
   */
  public static Headers parseFrom(final byte[] data) {
    return ((HeadersBuilder) builder().a(data)).buildStrict();
  }
}
