/*
 * Carries one optional Ledger as field 1, with hasUsers recording presence separately from the
 * value, which starts as Ledger.defaultInstance(). Writing and sizing include the Ledger only when
 * hasUsers is set, then add whatever c_() returns. EnvelopeBuilder writes these package-private
 * fields directly.
 */
package app.proto;

public final class Envelope
    extends com.google.a.bg {
  private static final Envelope defaultInstance = new Envelope();

  // Use Envelope.newBuilder() to construct.
  Envelope() {}

  public static Envelope getDefaultInstance() {
    return defaultInstance;
  }

  public Envelope defaultInstance() {
    return defaultInstance;
  }

 public static final com.google.a.an
      getDescriptor() {
    return app.proto.MessageDescriptors.bundleAccessorI;
  }

  protected com.google.a.bl
      q() {
    return app.proto.MessageDescriptors.bundleFieldJ;
  }

  // optional Ledger, field 1
  boolean hasUsers;
  /**
   * Starts as the Ledger default, so getUsers returns a Ledger even on a fresh message. hasUsers,
   * not this value, decides whether field 1 is written.
   */
  Ledger users_ = Ledger.defaultInstance();
  public boolean hasUsers() { return hasUsers; }
  public Ledger getUsers() { return users_; }

  public final boolean b() {
    return true;
  }

  public void a(final com.google.a.g output)
                      throws java.io.IOException {
    if (hasUsers()) {
      output.e(1, getUsers());
    }
    c_().a(output);
  }

  private int memoizedSerializedSize = -1;
  /**
   * -1 marks the size as not computed. For example, an Envelope without users sizes to just
   * c_().a(), and that number is kept for later calls.
   */
  public int a() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (hasUsers()) {
      size += com.google.a.g
        .c(1, getUsers());
    }
    size += c_().a();
    memoizedSerializedSize = size;
    return size;
  }

  public static Envelope parseFrom(final byte[] data)
      throws com.google.a.bq {
    return ((EnvelopeBuilder) newBuilder().a(data)).buildCheckedStrict();
  }
  public static EnvelopeBuilder newBuilder() {
    return EnvelopeBuilder.create();
  }
  public EnvelopeBuilder newBuilderForType() {
    return newBuilder();
  }

  public static EnvelopeBuilder newBuilderFrom(
      final Envelope prototype) {
    return newBuilder().mergeEnvelope(prototype);
  }
  public EnvelopeBuilder toBuilder() {
    return newBuilderFrom(this);
  }
  public com.google.a.bs t() {
    return newBuilderForType();
  }
  public com.google.a.br u() {
    return defaultInstance();
  }
  public com.google.a.bu v() {
    return toBuilder();
  }

  static {
    app.proto.MessageDescriptors.getDescriptor();
    app.proto.MessageDescriptors.registerAllExtensions();
  }
}
