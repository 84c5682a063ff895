/*
 * Builds a Sample6 in place through setters that turn on each field's has-flag along with its
 * value, then gives that object to the caller on build and keeps null. mergeMessage copies only
 * fields present in the other message, and mergeFromStreamInto maps tags 8, 16 and 24 to stamp,
 * count and level, eight times the field numbers the writer uses, stopping on tag 0 or a tag the
 * superclass's a turns down. Unlike ProfileBuilder5 it has no getters.
 */
package app.proto;

public final class SampleBuilder6 extends com.google.a.bh<app.proto.SampleBuilder6> {
  /**
   * Set by newBuilder, nulled on build; setters after build throw NullPointerException.
   */
  private app.proto.Sample6 message;
  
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
  
  private SampleBuilder6() {}
  
  static final app.proto.SampleBuilder6 newBuilder() {
    final app.proto.SampleBuilder6 builder =
        new app.proto.SampleBuilder6();
    builder.message = new app.proto.Sample6();
    return builder;
  }
  
  protected final app.proto.Sample6 getMessage() {
    return message;
  }
  
  public final app.proto.SampleBuilder6 copyBuilder() {
    return newBuilder().mergeMessage(message);
  }
  
  public final com.google.a.an g() {
    return app.proto.Sample6.getDescriptor();
  }
  
  public final boolean k() {
    return message.b();
  }
  
  public app.proto.Sample6 build() {
    // Skips the check on a null message so buildUnchecked reports reuse with
    // IllegalStateException.
    if (message != null && !k()) {
      throw a(message);
    }
    return buildUnchecked();
  }
  
  final app.proto.Sample6 buildChecked() {
    // Sample6.b() returns true, so this check passes for every Sample6.
    if (!k()) {
      throw a(message).a();
    }
    return buildUnchecked();
  }
  
  public app.proto.Sample6 buildUnchecked() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    final app.proto.Sample6 buildMessage = message;
    // Handing out the object itself, then dropping it, keeps the builder from altering a built
    // message.
    message = null;
    return buildMessage;
  }
  
  public app.proto.SampleBuilder6 mergeFromBuilder(com.google.a.br other) {
    if (other instanceof app.proto.Sample6) {
      return mergeMessage((app.proto.Sample6)other);
    }
    
    super.b(other);
    return this;
  }
  
  public app.proto.SampleBuilder6 mergeMessage(app.proto.Sample6 other) {
    // The shared default has no flags on, so the merge would change nothing.
    if (other == app.proto.Sample6.getDefaultInstance()) return this;
    // Present fields overwrite: merging an other with level 0 and its flag on into a builder with
    // level 7 leaves level 0 and present.
    if (other.hasStamp()) {
      this.setStamp(other.getStamp());
    }
    if (other.hasCount()) {
      this.setCount(other.getCount());
    }
    if (other.hasLevel()) {
      this.setLevel(other.getLevel());
    }
    this.b(other.c_());
    return this;
  }
  
  public app.proto.SampleBuilder6 mergeFromStreamInto(final com.google.a.f input,
      final com.google.a.bd extensionRegistry) {
    final com.google.a.ca unknownFields =
        com.google.a.bz.a(this.d_());
    
    // Tag 0 marks the end of the input.
    final int DEFAULT = 0;
    
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 8: {
          // A repeated tag replaces the earlier value.
          this.setStamp(input.x());
          break;
        }
        case 16: {
          this.setCount(input.j());
          break;
        }
        case 24: {
          this.setLevel(input.j());
          break;
        }
        case DEFAULT: {
          this.c(unknownFields.a());
          return this;
        }
        default: {
          // On false the read ends as for tag 0; c gets unknownFields.a() on both exits.
          if (!this.a(input, unknownFields, extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }
  
  public app.proto.SampleBuilder6 setStamp(long value) {
    message.hasStamp = true;
    message.stamp = value;
    return this;
  }
  
  public app.proto.SampleBuilder6 setCount(int value) {
    message.hasCount = true;
    message.count = value;
    return this;
  }
  
  public app.proto.SampleBuilder6 setLevel(int value) {
    message.hasLevel = true;
    message.level = value;
    return this;
  }
}
