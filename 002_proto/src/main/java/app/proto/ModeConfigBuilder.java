/*
 * Creates ModeConfig values, either by merging another message or by reading tagged input until
 * tag 0 or until the default branch signals the end. One ModeConfig held in result collects every
 * change. build and buildParsed both finish in buildPartialValue, which hands that instance over
 * and nulls the field. The switch has only case 0 and default, so every non-zero tag goes to the
 * default branch.
 */
package app.proto;

/**
 * Builder for ModeConfig. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class ModeConfigBuilder extends com.google.a.bh<ModeConfigBuilder> {
  /**
   * This builder owns it until buildPartialValue returns it; it is null afterwards, which is how a
   * spent builder is detected.
   */
  private ModeConfig result;

  private ModeConfigBuilder() {}

  /**
   * The constructor is private, and this is the method that pairs a new builder with a fresh
   * ModeConfig; clone also goes through it.
   */
  static ModeConfigBuilder create() {
    ModeConfigBuilder builder = new ModeConfigBuilder();
    builder.result = new ModeConfig();
    return builder;
  }

  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return result;
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return clone();
  }

  public ModeConfigBuilder clone() {
    return create().mergeFrom(result);
  }

  public com.google.a.an g() {
    return ModeConfig.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public ModeConfig build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartialValue();
  }

  ModeConfig buildParsed() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartialValue();
  }

  /**
   * It does not call k(), so it returns the message without the check that build runs first.
   */
  public ModeConfig buildPartialValue() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    ModeConfig returnMe = result;
    result = null;
    return returnMe;
  }

  public ModeConfigBuilder mergeFromMessage(com.google.a.br other) {
    if (other instanceof ModeConfig) {
      return mergeFrom((ModeConfig) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Present scalars in other overwrite, message fields merge, repeated fields append.
   */
  public ModeConfigBuilder mergeFrom(ModeConfig other) {
    // Identity check against the shared default instance: merging it is skipped entirely.
    if (other == ModeConfig.getDefaultInstance()) {
      return this;
    }
    b(other.c_());
    return this;
  }

  public ModeConfigBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default:
          // Unknown tags are kept; a false result ends the message as tag 0 does.
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
      }
    }
  }
}
