/*
 * Builds a ToggleValue in place and hands out that same object on build, keeping null afterwards.
 * The only field setter, setTimestamp, also turns enabled on, so a timestamp set through this
 * builder is present even at 0. mergeMessage copies the timestamp only from an enabled message,
 * and mergeFromStreamInto reads tag 8 as the timestamp, stopping on tag 0 or on a tag the
 * superclass's a declines.
 */
package app.proto;

public final class ToggleValueBuilder extends com.google.a.bh<app.proto.ToggleValueBuilder> {
  /**
   * Non-null from newBuilder until build sets it to null; setTimestamp after build throws
   * NullPointerException.
   */
  private app.proto.ToggleValue message;
  
  public final com.google.a.b a(
                                                  com.google.a.f input,
                                                  com.google.a.bd extensionRegistry) {
    return mergeFromStreamInto(input, extensionRegistry);
  }
  
  @Override
  public final com.google.a.b b(com.google.a.br defaultInstance) {
    return mergeFromBuilder(defaultInstance);
  }
  
  public final com.google.a.bu b(
                                                  com.google.a.f input,
                                                  com.google.a.bd extensionRegistry) {
    return mergeFromStreamInto(input, extensionRegistry);
  }
  
  public final com.google.a.bs c(
                                                   com.google.a.br defaultInstance) {
    return mergeFromBuilder(defaultInstance);
  }
  
  protected final com.google.a.bg l() {
    return getMessage();
  }
  
  public final com.google.a.bt m() {
    return build();
  }
  
  public final com.google.a.br n() {
    return build();
  }
  
  public final com.google.a.bh o() {
    return copyBuilder();
  }
  
  private ToggleValueBuilder() {}
  
  static final app.proto.ToggleValueBuilder newBuilder() {
    final app.proto.ToggleValueBuilder builder =
        new app.proto.ToggleValueBuilder();
    builder.message = new app.proto.ToggleValue();
    return builder;
  }
  
  protected final app.proto.ToggleValue getMessage() {
    return message;
  }
  
  public final app.proto.ToggleValueBuilder copyBuilder() {
    return newBuilder().mergeMessage(message);
  }
  
  public final com.google.a.an g() {
    return app.proto.ToggleValue.getDescriptor();
  }
  
  public final boolean k() {
    return message.b();
  }
  
  public app.proto.ToggleValue build() {
    // A null message skips the check so buildUnchecked can throw its reuse error.
    if (message != null && !k()) {
      throw a(message);
    }
    return buildUnchecked();
  }
  
  final app.proto.ToggleValue buildChecked() {
    // ToggleValue.b() returns true, so this branch is not taken.
    if (!k()) {
      throw a(message).a();
    }
    return buildUnchecked();
  }
  
  public app.proto.ToggleValue buildUnchecked() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    final app.proto.ToggleValue buildMessage = message;
    // Handing over the object and dropping it stops later setTimestamp calls from changing the
    // built message.
    message = null;
    return buildMessage;
  }
  
  public app.proto.ToggleValueBuilder mergeFromBuilder(com.google.a.br other) {
    if (other instanceof app.proto.ToggleValue) {
      return mergeMessage((app.proto.ToggleValue)other);
    }
    
    super.b(other);
    return this;
  }
  
  public app.proto.ToggleValueBuilder mergeMessage(app.proto.ToggleValue other) {
    // The shared default is disabled, so merging it would change nothing.
    if (other == app.proto.ToggleValue.getDefaultInstance()) return this;
    // A disabled other leaves this builder's timestamp and flag untouched; an enabled one with
    // timestamp 0 overwrites and enables.
    if (other.isEnabled()) {
      this.setTimestamp(other.getTimestamp());
    }
    this.b(other.c_());
    return this;
  }
  
  public app.proto.ToggleValueBuilder mergeFromStreamInto(final com.google.a.f input,
      final com.google.a.bd extensionRegistry) {
    final com.google.a.ca unknownFields =
        com.google.a.bz.a(this.d_());
    
    // Tag 0 marks the end of the input.
    final int DEFAULT = 0;
    
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 8: {
          // A repeated tag 8 replaces the earlier timestamp.
          this.setTimestamp(input.x());
          break;
        }
        case DEFAULT: {
          this.c(unknownFields.a());
          return this;
        }
        default: {
          if (!this.a(input, unknownFields, extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }
  
  public app.proto.ToggleValueBuilder setTimestamp(long value) {
    message.enabled = true;
    message.timestamp = value;
    return this;
  }
}
