/*
 * Holds an optional long timestamp and an optional boolean flag, each tracked by its own has-flag,
 * with its descriptor and accessor table taken from MessageDescriptors. Output and size include
 * only the flagged fields, as fields 1 and 2, followed by the c_() data, so a flag explicitly set
 * to false is still emitted while an unset one is not. All builders come from OptionsBuilder7:
 * newBuilder starts empty, newBuilderFrom merges a prototype, and parseFrom finishes with
 * buildChecked.
 */
package app.proto;

public final class TimedToggle extends com.google.a.bg  {
  private static final  TimedToggle defaultInstance =
      new TimedToggle();

  static {
    // Runs after defaultInstance exists, since static initializers execute in textual order; both
    // MessageDescriptors calls happen the first time this class is initialized.
    MessageDescriptors.getDescriptor();
    MessageDescriptors.registerAllExtensions();
  }

  @Override
  public com.google.a.bs t() {
    return toBuilder();
  }

  @Override
  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  @Override
  public com.google.a.bu v() {
    return toBuilderInstance();
  }


  TimedToggle() {
  }

  public static TimedToggle getDefaultInstance() {
    return defaultInstance;
  }

  public TimedToggle getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final  com.google.a.an
      getDescriptor() {
    return MessageDescriptors.nodeAccessorK;
  }

  @Override
  protected com.google.a.bl q() {
    return MessageDescriptors.nodeFieldL;
  }

  /**
   * <pre>
   * True if the timestamp is set, false otherwise.
   * </pre>
   */
  public boolean hasTimestampField() {
    return hasTimestamp;
  }
  boolean hasTimestamp;
  long timestamp_ = 0L;

  public long getTimestamp() {
    return timestamp_;
  }

  /**
   * <pre>
   * True if the flag is set, false otherwise.
   * </pre>
   */
  public boolean hasFlagField() {
    return hasFlag;
  }
  boolean hasFlag;
  /**
   * Presence is recorded by hasFlag, not by this value, so a default false and an explicit false
   * differ only in that flag.
   */
  boolean flag_ = false;

  public boolean getFlag() {
    return flag_;
  }

  public final boolean b() {

    // With no required field, the initialization check always passes.
    return true;
  }

  public void a(com.google.a.g output) {

    if (hasTimestampField()) {
      output.f(1, getTimestamp());
    }

    if (hasFlagField()) {
      output.b(2, getFlag());
    }

    c_()
      .a(output);
  }

  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;

    if (hasTimestampField()) {
      size += com.google.a.g.c( 1, getTimestamp());
    }

    if (hasFlagField()) {
      size += com.google.a.g.a(2, getFlag());
    }

    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static TimedToggle parseFrom(
      final byte[] data) {
    return ((OptionsBuilder7) newBuilder().a(data))
        .buildChecked();
  }

  /**
   * Creates a new builder for that type.
   */
  public static OptionsBuilder7 newBuilder() {
    return OptionsBuilder7.newBuilder();
  }
  public OptionsBuilder7 toBuilder() {
    return newBuilder();
  }
  public static OptionsBuilder7 newBuilderFrom(
      final TimedToggle prototype) {
    return newBuilder()
        .mergeFrom(
            prototype);
  }
  public OptionsBuilder7 toBuilderInstance() {
    return newBuilderFrom(this);
  }
}
