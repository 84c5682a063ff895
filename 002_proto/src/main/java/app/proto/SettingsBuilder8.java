/*
 * Builds Counters5 messages that hold four optional numeric counters, each with its own presence
 * flag. A usable builder comes only from create, fills its single Counters5 by merging another
 * message or by reading the wire stream, and hands it out through build, buildChecked or
 * buildPartial, all of which end in buildPartial. The letter-named overrides only forward
 * base-class hooks to the named methods. clone copies by merging the current result into a fresh
 * builder.
 */
package app.proto;

/**
 * Builder for Counters5. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class SettingsBuilder8 extends com.google.a.bh<SettingsBuilder8> {
  /**
   * This is the message being filled. It is null only after a build, and any later read or write
   * through it fails with a NullPointerException.
   */
  private Counters5 result;

  /**
   * This constructor leaves result null, so create is the only way to get a builder that can be
   * filled.
   */
  private SettingsBuilder8() {}

  static SettingsBuilder8 create() {
    SettingsBuilder8 builder = new SettingsBuilder8();
    builder.result = new Counters5();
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

  public SettingsBuilder8 clone() {
    return create().mergeFromSettings(result);
  }

  public com.google.a.an g() {
    return Counters5.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Counters5 build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  /**
   * There is no null guard here, so on a spent builder this fails inside k(). On a failed check it
   * throws what a(result).a() returns, not a(result) itself as build does.
   */
  Counters5 buildChecked() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  public Counters5 buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Counters5 returnMe = result;
    result = null;
    return returnMe;
  }

  public SettingsBuilder8 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Counters5) {
      return mergeFromSettings((Counters5) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Present scalars in other overwrite, message fields merge, repeated fields append.
   */
  public SettingsBuilder8 mergeFromSettings(Counters5 other) {
    // The default instance is skipped by identity. A distinct empty Counters5 still runs every
    // check and only merges its unknown fields.
    if (other == Counters5.getDefaultInstance()) {
      return this;
    }
    if (other.hasTotalValue()) {
      result.hasTotal = true;
      result.total = other.total;
    }
    if (other.hasErrorsValue()) {
      result.hasErrors = true;
      result.errors = other.errors;
    }
    if (other.hasRetriesValue()) {
      result.hasRetries = true;
      result.retries = other.retries;
    }
    if (other.hasSkippedValue()) {
      result.hasSkipped = true;
      result.skipped = other.skipped;
    }
    // Unknown fields are merged after all known fields.
    b(other.c_());
    return this;
  }

  public SettingsBuilder8 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
    // Unknown fields start from the builder's current set, so parsing adds to them rather than
    // replacing them.
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      // Each tag is (field number << 3) | wire type, so 8, 16, 24 and 32 are fields 1 to 4 as
      // varints; for example, 24 = 3 << 3 | 0.
      int tag = input.v();
      switch (tag) {
        case 0:
          // Tag 0 ends the input, and the collected unknown fields are stored back before
          // returning.
          c(unknownFields.a());
          return this;
        default:
          // Unknown tags are kept; a false result ends the message as tag 0 does.
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        case 8: {
          // A field that repeats in the stream overwrites its earlier value, and its flag stays
          // set.
          result.hasTotal = true;
          result.total = input.x();
          break;
        }
        case 16: {
          result.hasErrors = true;
          result.errors = input.x();
          break;
        }
        case 24: {
          result.hasRetries = true;
          result.retries = input.j();
          break;
        }
        case 32: {
          result.hasSkipped = true;
          result.skipped = input.j();
          break;
        }
      }
    }
  }
}
